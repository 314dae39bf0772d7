// Stand-in for the WheelView library (com.pl.wheelview), written from this app's callers.
package com.pl.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/** A wheel of text items (an Android NumberPicker): the user turns it, the app reads the item shown. */
public class WheelView extends NumberPicker {
    private ArrayList<String> data = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** The items, top to bottom (null = none). */
    public void setData(ArrayList<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, this.data.size() - 1));
        if (!this.data.isEmpty()) {
            setDisplayedValues(this.data.toArray(new String[0]));
        }
        setWrapSelectorWheel(false);
    }

    /** Turns the wheel to this item. */
    public void setDefault(int index) {
        if (index >= 0 && index < data.size()) {
            setValue(index);
        }
    }

    /** The item shown in the middle, or "" when there are none. */
    public String getSelectedText() {
        return data.isEmpty() ? "" : data.get(getValue());
    }
}
