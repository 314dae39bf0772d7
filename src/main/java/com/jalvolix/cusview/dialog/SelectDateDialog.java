/*
 * Shows a date-time picker from the PickerView library in one of two modes, chosen by constructor:
 * a single date, reported through onSelectDataListener, or a start/end interval, reported through
 * OnSelectIntervalListener once it passes validation. initCustomTimePicker builds the picker once,
 * and the library's layout callback wires the buttons of the custom layout that getResLayout
 * chose. The wheels hold only one value at a time, so in interval mode mTimeType records whether
 * they are editing the start or the end. returnData pushes the wheel value through onTimeSelect
 * and must run before mTimeType changes, so the value lands in the right field. Callers set
 * listeners, then call show.
 */
package com.jalvolix.cusview.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.jalvolix.R;
import com.jalvolix.utils.TimeUtils;
import com.jalvolix.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;

public class SelectDateDialog {

    /**
     * Built once in initCustomTimePicker; show, returnData, setDate and dismiss all go through
     * this instance.
     */
    private TimePickerView mTimePickerView;

    /**
     * Holds the single-mode selection as well as the interval start. It stays null until
     * onTimeSelect runs, and both confirm handlers then fall back to the current time.
     */
    private Date mStartDate;

    /**
     * Interval end. It is null until the wheel value is returned while the end tab is active, and
     * confirm treats null as a missing end.
     */
    private Date mEndDate;

    private onSelectDataListener monSelectDataListener;

    private OnSelectIntervalListener mOnSelectIntervalListener;

    private Context mContext;

    private boolean isShowToMin;

    /**
     * True only for the three-argument constructor. It decides the layout, the date range and
     * which confirm path runs.
     */
    private boolean isInterval;
    private static int TYPE_START = 0;
    private static int TYPE_END = 1;

    /**
     * TYPE_START or TYPE_END: which interval field the wheels are editing now. It starts at
     * TYPE_START to match the initial highlighting set in customLayoutByInterval.
     */
    int mTimeType = 0;

    private TextView tvTypeLeft, tvTypeRight;

    /**
     * Found by ID only when the picker inflates its custom layout, so they are null before that.
     * In single mode only sure and cancel are assigned.
     */
    private View sure, cancel, llLeft, lineLeft, llRight, lineRight;

    //结束时间必须大于开始时间,且结束时间不能为空，最小时间间隔
    private long mMinIntervalMillion;

    /**
     * 客户端 获取时间 点击确定事件
     */
    public interface onSelectDataListener {
        void onSelectDate(Date date);
    }

    /**
     * Returns this so the setter can be chained onto the constructor.
     */
    public SelectDateDialog setSelectDateListener(onSelectDataListener monSelectDataListener) {
        this.monSelectDataListener = monSelectDataListener;
        return this;
    }

    /**
     * 选择时间区间，开始，结束
     */
    public interface OnSelectIntervalListener {
        void onSelectIntervalData(Date startDate, Date endDate);
    }

    public SelectDateDialog setSelectIntervalListener(OnSelectIntervalListener onSelectIntervalListener) {
        this.mOnSelectIntervalListener = onSelectIntervalListener;
        return this;
    }

    /**
     * Single-date mode. The picker is built here, so listeners can be set afterwards, as long as
     * that happens before the user confirms.
     */
    public SelectDateDialog(Context context, boolean isShowToMin) {
        this.mContext = context;
        this.isShowToMin = isShowToMin;
        this.isInterval = false;
        initCustomTimePicker();
    }

    /**
     * Interval mode. minIntervalMillion is the smallest allowed gap in milliseconds between end
     * and start, and it is checked on confirm.
     */
    public SelectDateDialog(Context context, boolean isShowToMin, long minIntervalMillion) {
        this.mContext = context;
        this.isShowToMin = isShowToMin;
        this.isInterval = true;
        this.mMinIntervalMillion = minIntervalMillion;
        initCustomTimePicker();
    }

    /**
     * 是否可以选择开始时间
     */
    public void setCanSelectStart(boolean canSelectStart) {
        // Does nothing in single mode, or when the layout views have not been found yet.
        if (isInterval && llLeft != null) {
            llLeft.setEnabled(canSelectStart);

            // With the start locked, the dialog moves to the end tab. Because mTimeType is still
            // TYPE_START, the wheel value is first stored as the start.
            if (!canSelectStart) {
                showRightSelect();
            }
        }
    }

    /**
     * Called from both constructors, so isInterval, isShowToMin and mMinIntervalMillion must be
     * assigned before this call.
     */
    public void initCustomTimePicker() {
        // The first three dash-separated fields of the formatted current time are read as year,
        // 1-based month and day.
        String startTime = TimeUtils.getDateTimeToString(System.currentTimeMillis()).replaceAll(" ", "");
        String[] start = startTime.split("-");

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        //区间模式: 去年年初至30年后; 单选模式: 100年前至今天
        if (isInterval) {
            // Calendar months are 0-based, so 0 is January and 11 is December. With current year
            // Y, the range runs from January 1 of Y-1 to December 28 of Y+30.
            startDate.set(Integer.valueOf(start[0]) - 1, 0, 1);
            endDate.set(Integer.valueOf(start[0]) + 30, 11, 28);

        } else {
            startDate.set(Integer.valueOf(start[0]) - 100, 0, 1);
            // The month is shifted down by one for Calendar, so the range ends today and future
            // days cannot be picked.
            endDate.set(Integer.valueOf(start[0]), Integer.valueOf(start[1]) - 1,
                    Integer.valueOf(start[2]));
        }

        //时间选择器
        mTimePickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {

            // Fires whenever returnData is called. In interval mode the value goes to the field
            // that mTimeType points at.
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isInterval) {
                    if (mTimeType == TYPE_START) {
                        mStartDate = date;
                    } else {
                        mEndDate = date;
                    }

                } else {
                    mStartDate = date;
                }
            }
        })
                .setRangDate(startDate, endDate)
                .setLayoutRes(getResLayout(), new CustomListener() {
                    // Runs when the picker inflates the custom layout, so the button views exist
                    // only after build.
                    @Override
                    public void customLayout(View v) {
                        if (isInterval) {
                            customLayoutByInterval(v);
                        } else {
                            customLayoutByDate(v);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, isShowToMin, isShowToMin, false})// 分别是 年月日 时分秒
                .isCenterLabel(true)
                .setDividerColor(Color.WHITE)
                .setContentSize(15)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .isCyclic(true) // 是否循环滚动
                .setOutSideCancelable(true) // 点击屏幕，点在控件外部范围时，是否取消显示
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)//非dialog模式下,设置ViewGroup,pickerview将会添加到这个ViewGroup中
                .isDialog(true) //是否显示为对话框样式
                .build();
    }

    /**
     * Every ID looked up in customLayoutByInterval and customLayoutByDate must exist in the layout
     * chosen here.
     */
    private int getResLayout() {
        return isInterval ? R.layout.dialog_doubletime : R.layout.dialog_select_date;
    }

    /**
     * No-op if the picker was not built.
     */
    public void show() {
        if (mTimePickerView != null) {
            mTimePickerView.show();
        }
    }

    /**
     * Wires the interval layout: the two tabs switch which field is being edited, and confirm
     * validates the pair before reporting it.
     */
    private void customLayoutByInterval(View v) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == llLeft) {
                    showLeftSelect();

                } else if (view == llRight) {
                    showRightSelect();

                } else if (view == cancel) {
                    if (mTimePickerView != null) {
                        mTimePickerView.dismiss();
                    }

                } else if (view == sure) {
                    // Stores the current wheel value into the active field first, so a value that
                    // was scrolled but never saved by a tab switch still counts.
                    mTimePickerView.returnData();
                    if (mStartDate == null) {
                        mStartDate = TimeUtils.getNowTimeDate();
                    }

                    // Switches to the end tab so the user can pick the missing end.
                    if (mEndDate == null) {
                        showRightSelect();
                        ToastUtils.showShortToast(mContext, "请选择结束时间");
                        return;
                    }
                    // Equal start and end pass this check; only the gap check below can reject
                    // them.
                    if (mEndDate.compareTo(mStartDate) < 0) {
                        ToastUtils.showShortToast(mContext, "结束时间必须大于开始时间");
                        return;
                    }

                    // Example: with a gap of 5400000 ms, second is 5400, hour is 1 and minute is
                    // 30, giving "间隔不能短于 1小时30分钟". With 1800000 ms, hour is 0 and only "30分钟"
                    // follows.
                    if (mEndDate.getTime() - mStartDate.getTime() < mMinIntervalMillion) {
                        float second = mMinIntervalMillion / 1000;
                        int hour = (int) Math.floor(second / 3600);
                        int minute = (int) Math.floor((second - hour * 3600) / 60);

                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("间隔不能短于 ");
                        if (hour != 0) {
                            stringBuilder.append(hour);
                            stringBuilder.append("小时");
                        }
                        stringBuilder.append(minute);
                        stringBuilder.append("分钟");

                        ToastUtils.showShortToast(mContext, stringBuilder);
                        return;
                    }

                    if (mOnSelectIntervalListener != null) {
                        mOnSelectIntervalListener.onSelectIntervalData(mStartDate, mEndDate);
                    }

                    // Reached only when every check passes; each failing branch returns and leaves
                    // the dialog open.
                    mTimePickerView.dismiss();
                }
            }
        };

        llLeft = v.findViewById(R.id.ll_type_left);
        tvTypeLeft = (TextView) v.findViewById(R.id.tv_type_left);
        lineLeft = v.findViewById(R.id.v_1);

        llRight = v.findViewById(R.id.ll_type_right);
        tvTypeRight = (TextView) v.findViewById(R.id.tv_type_right);
        lineRight = v.findViewById(R.id.v_2);

        cancel = v.findViewById(R.id.tv_cancle);
        sure = v.findViewById(R.id.tv_sure);

        llLeft.setOnClickListener(onClickListener);
        llRight.setOnClickListener(onClickListener);
        cancel.setOnClickListener(onClickListener);
        sure.setOnClickListener(onClickListener);

        //默认选择开始时间
        tvTypeLeft.setTextColor(mContext.getResources().getColor(R.color.color_main_blue));
        // Matches mTimeType starting at TYPE_START. lineLeft keeps whatever visibility the layout
        // gives it.
        tvTypeRight.setTextColor(mContext.getResources().getColor(R.color.color_text));
        lineRight.setVisibility(View.GONE);
    }

    private void showLeftSelect() {
        tvTypeLeft.setTextColor(mContext.getResources().getColor(R.color.color_main_blue));
        tvTypeRight.setTextColor(mContext.getResources().getColor(R.color.color_text));
        lineLeft.setVisibility(View.VISIBLE);
        lineRight.setVisibility(View.GONE);

        // Runs only when leaving the end tab. The wheel still shows the end, so it is stored into
        // mEndDate before mTimeType changes; tapping the start tab again does not overwrite the
        // start.
        if (mTimeType == TYPE_END) {
            mTimePickerView.returnData();
        }
        mTimeType = TYPE_START;

        // If no start was stored yet, the wheel keeps its current value.
        if (mStartDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mStartDate);
            mTimePickerView.setDate(calendar);
        }
    }

    private void showRightSelect() {
        tvTypeLeft.setTextColor(mContext.getResources().getColor(R.color.color_text));
        tvTypeRight.setTextColor(mContext.getResources().getColor(R.color.color_main_blue));
        lineLeft.setVisibility(View.GONE);
        lineRight.setVisibility(View.VISIBLE);

        // Mirror of showLeftSelect: the start is saved only when coming from the start tab, then
        // the wheel loads the stored end, if there is one.
        if (mTimeType == TYPE_START) {
            mTimePickerView.returnData();
        }
        mTimeType = TYPE_END;

        if (mEndDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mEndDate);
            mTimePickerView.setDate(calendar);
        }
    }

    /**
     * Single mode: confirm reports mStartDate, or the current time if nothing was returned, and
     * then closes.
     */
    private void customLayoutByDate(View v) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == cancel) {
                    if (mTimePickerView != null) {
                        mTimePickerView.dismiss();
                    }
                } else if (view == sure) {
                    mTimePickerView.returnData();
                    if (mStartDate == null) {
                        mStartDate = TimeUtils.getNowTimeDate();
                    }
                    if (monSelectDataListener != null) {
                        monSelectDataListener.onSelectDate(mStartDate);
                    }
                    mTimePickerView.dismiss();
                }
            }
        };

        cancel = v.findViewById(R.id.tv_cancle);
        sure = v.findViewById(R.id.tv_sure);
        cancel.setOnClickListener(onClickListener);
        sure.setOnClickListener(onClickListener);
    }
}
