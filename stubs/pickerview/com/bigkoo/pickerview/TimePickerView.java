// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), written from this app's callers.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A date / time picker shown as a dialog: one wheel (an Android NumberPicker) per field chosen
 * with setType, from year to second, kept within setRangDate. The content is the app's layout
 * (setLayoutRes): the wheels are put in its view with id "timepicker" (a ViewGroup), its other
 * views are the app's (bound in CustomListener.customLayout). returnData() hands the wheels' date
 * to the OnTimeSelectListener. Each wheel carries its field name as tag: "year", "month", "day",
 * "hour", "min", "second".
 */
public class TimePickerView {
    private static final String[] NAMES = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MIN = 4, SECOND = 5;

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Dialog dialog;
    private final boolean cyclic;

    private TimePickerView(Builder b) {
        listener = b.listener;
        start = b.start != null ? b.start : calendar(1900, 0, 1);
        end = b.end != null ? b.end : calendar(2100, 11, 31);
        cyclic = b.cyclic;
        Context context = b.context;

        View content = LayoutInflater.from(context).inflate(b.layoutRes, null);
        int containerId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        View container = containerId == 0 ? null : content.findViewById(containerId);
        if (!(container instanceof ViewGroup)) {
            throw new IllegalStateException("the picker layout has no ViewGroup with id timepicker");
        }
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel((ViewGroup) container, i, b);
        }
        if (b.customListener != null) {
            b.customListener.customLayout(content);
        }
        setDate(b.date != null ? b.date : Calendar.getInstance());

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(b.backgroundColor));
        }
    }

    private NumberPicker addWheel(ViewGroup container, final int field, Builder b) {
        Context context = container.getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setGravity(Gravity.CENTER);
        NumberPicker wheel = new NumberPicker(context);
        wheel.setTag(NAMES[field]);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (field <= MONTH) {
                    updateRanges(); // the months and days open to choice depend on year and month
                }
            }
        });
        TextView label = new TextView(context);
        label.setText(LABELS[field]);
        if (b.contentSize > 0) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.contentSize);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentSize,
                        context.getResources().getDisplayMetrics()));
            }
        }
        cell.addView(wheel);
        cell.addView(label);
        cell.setVisibility(b.type[field] ? View.VISIBLE : View.GONE);
        container.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    private static Calendar calendar(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    /** Sets the year / month / day bounds from the range and the chosen year and month. */
    private void updateRanges() {
        setRange(YEAR, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        int year = wheels[YEAR].getValue();
        boolean firstYear = year == start.get(Calendar.YEAR);
        boolean lastYear = year == end.get(Calendar.YEAR);
        setRange(MONTH, firstYear ? start.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12);
        int month = wheels[MONTH].getValue();
        int daysInMonth = calendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean firstMonth = firstYear && month == start.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && month == end.get(Calendar.MONTH) + 1;
        setRange(DAY, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? Math.min(end.get(Calendar.DAY_OF_MONTH), daysInMonth) : daysInMonth);
    }

    private void setRange(int field, int min, int max) {
        setRange(field, min, max, wheels[field].getValue());
    }

    /** Sets the wheel's bounds and puts it on the value (kept within them). */
    private void setRange(int field, int min, int max, int value) {
        NumberPicker wheel = wheels[field];
        value = Math.max(min, Math.min(max, value));
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(cyclic);
    }

    /** Puts the wheels on this date (kept within the range). */
    public void setDate(Calendar date) {
        Calendar c = date;
        if (c.before(start)) {
            c = start;
        } else if (c.after(end)) {
            c = end;
        }
        setRange(YEAR, start.get(Calendar.YEAR), end.get(Calendar.YEAR), c.get(Calendar.YEAR));
        setRange(MONTH, 1, 12, c.get(Calendar.MONTH) + 1);
        setRange(DAY, 1, 31, c.get(Calendar.DAY_OF_MONTH));
        setRange(HOUR, 0, 23, c.get(Calendar.HOUR_OF_DAY));
        setRange(MIN, 0, 59, c.get(Calendar.MINUTE));
        setRange(SECOND, 0, 59, c.get(Calendar.SECOND));
        updateRanges();
    }

    /** Hands the wheels' date to the OnTimeSelectListener. */
    public void returnData() {
        Calendar c = calendar(wheels[YEAR].getValue(), wheels[MONTH].getValue() - 1, wheels[DAY].getValue());
        c.set(Calendar.HOUR_OF_DAY, wheels[HOUR].getValue());
        c.set(Calendar.MINUTE, wheels[MIN].getValue());
        c.set(Calendar.SECOND, wheels[SECOND].getValue());
        if (listener != null) {
            listener.onTimeSelect(c.getTime(), null);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar start;
        private Calendar end;
        private Calendar date;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};
        private int contentSize;
        private boolean cyclic;
        private boolean outSideCancelable = true;
        private int backgroundColor = Color.TRANSPARENT;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The first and last dates that can be picked. */
        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /** The dialog's layout; it must hold a ViewGroup with id "timepicker" for the wheels. */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** Which wheels show: year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** The unit labels sit beside the wheels' centre rows (the only way this picker shows them). */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** The platform wheels draw their own dividers. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /** Text size of the wheels, in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** Whether the wheels wrap around. */
        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** Colour around the picker. */
        public Builder setBackgroundId(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** This picker always shows as a dialog, so it is not added to a ViewGroup. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        /** This picker always shows as a dialog. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
