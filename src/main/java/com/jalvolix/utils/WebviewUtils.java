/*
 * Turns HTML from the server into displayable Spanned text, with CustomTagHandler handling tags
 * that Html does not support, and into trimmed plain text built from that result.
 */
package com.jalvolix.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * 服务器返回的 html 文本转成可显示的文字
 */
public class WebviewUtils {

    /**
     * null is treated as "".
     */
    public static Spanned getHtmlToSpanned(String html) {
        if (html == null) {
            html = "";
        }
        // The overload that takes flags exists only from API 24; FROM_HTML_MODE_LEGACY matches the
        // behaviour of the older call below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, new CustomTagHandler());
        }
        return Html.fromHtml(html, null, new CustomTagHandler());
    }

    /**
     * 去掉标签后的纯文本，首尾空白（如段落结尾的换行）去掉
     */
    public static String getHtmlToString(String html) {
        return getHtmlToSpanned(html).toString().trim();
    }
}
