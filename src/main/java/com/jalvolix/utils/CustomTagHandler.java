/*
 * Html tag handler that ignores every unknown tag, so only the built-in formatting applies.
 */
package com.jalvolix.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class CustomTagHandler implements Html.TagHandler{
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }

}
