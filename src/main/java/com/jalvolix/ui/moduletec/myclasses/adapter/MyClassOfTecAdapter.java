/*
 * Binds each row, which holds all term records of one class, to a card with a term spinner.
 * convert picks the checked record and builds a new spinner adapter. secdata then wires a
 * selection listener, and convert sets the first spinner position from that record's term type.
 * Each selection writes the chosen record's name, counts, code, hours and current-term label into
 * the row's views. It also rebinds the row's mark area, so a tap reports that record's class id
 * and term id to the listener given through setClassClickListener.
 */
package com.jalvolix.ui.moduletec.myclasses.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvolix.R;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.ui.module.myclass.adapter.MyClassSpinnerAdapter;
import com.jalvolix.utils.StringUtils;

import java.util.List;

/**
 * 描述:教师我的班级
 */

public class MyClassOfTecAdapter extends BaseQuickAdapter<List<ClassEntity>, BaseViewHolder> {

    /**
     * Receives the class id and term id on taps; while it is null, taps on the mark area do
     * nothing.
     */
    private ClassClickListener mClassClickListener;

    public MyClassOfTecAdapter(int layoutResId, @Nullable List<List<ClassEntity>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, List<ClassEntity> classList) {

        // If several records are checked, the last one in the list wins; if none is checked,
        // classEntity stays null and the spinner falls back to position 1.
        ClassEntity classEntity = null;
        for (ClassEntity entity : classList) {
            if(entity.isCheck()){
                classEntity = entity;
            }
        }

        AppCompatSpinner spinner = baseViewHolder.getView(R.id.spinner_semester);
        // A new spinner adapter is made on every bind and stored in the shared field, so that
        // field only holds the adapter of the most recently bound row.
        myClassSpinnerAdapter= new MyClassSpinnerAdapter(mContext);
        spinner.setAdapter(myClassSpinnerAdapter);
        View editview = baseViewHolder.getView(R.id.tv_classmark_layout);
        TextView tvClassName = baseViewHolder.getView(R.id.tv_class_name);
        TextView tvEdit = baseViewHolder.getView(R.id.iv_edit);
        TextView tvClassNum = baseViewHolder.getView(R.id.tv_class_num);
        TextView tvClassingTime = baseViewHolder.getView(R.id.tv_classingtime);
        TextView tvClassingNum = baseViewHolder.getView(R.id.tv_classingnum);
        TextView tvClassingAttend = baseViewHolder.getView(R.id.tv_classingattend);
        TextView tvClassingActive = baseViewHolder.getView(R.id.tv_classingactive);
        TextView tvClassCorrect = baseViewHolder.getView(R.id.tv_class_corret);
        // The listener is installed before setSelection below, so the selection made there reaches
        // it and fills the text views.
        secdata(editview, spinner,classList, tvClassName, tvEdit, tvClassNum, tvClassingTime, tvClassingNum, tvClassingAttend, tvClassingActive,tvClassCorrect);

        // A term type of UPPER selects position 0; any other non-empty type, an empty type, or no
        // checked record selects position 1.
        if (classEntity != null && !StringUtils.isEmpty(classEntity.getTermType())) {
            if(classEntity.getTermType().equals("UPPER")){
                spinner.setSelection(0,true);
            }else {
                spinner.setSelection(1,true);
            }
        }else {
            spinner.setSelection(1,true);
        }

        // Registers the edit view for the quick adapter's child-click callback, which is handled
        // by whoever listens on this adapter.
        baseViewHolder.addOnClickListener(R.id.tv_classmark_edit);
    }

    MyClassSpinnerAdapter myClassSpinnerAdapter;

    /**
     * Installs the spinner listener that copies the selected record into the given views; each
     * row's listener captures that row's own views, so it only updates them.
     */
    private void secdata(View editview, AppCompatSpinner spinner, List<ClassEntity> classList, TextView tv_class_name, TextView iv_edit, TextView tv_class_num, TextView tv_classingtime, TextView tv_classingnum, TextView tv_classingattend, TextView tv_classingactive,TextView tvClassCorrect) {

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position indexes classList directly, so the list order must match
                // the spinner rows. A class with one row shows that row at either position.
                ClassEntity classEntity = classList.get(Math.min(i, classList.size() - 1));

                tv_class_name.setText(classEntity.getClassName());
                iv_edit.setText(classEntity.getStudentNum() + "");
                tv_class_num.setText("班级编号:" + classEntity.getClassCode());
                // getTimeLong is treated as milliseconds and divided by 3,600,000 with integer
                // division, so 5,400,000 shows 1 whole hour.
                tv_classingtime.setText(classEntity.getTimeLong()/(1000*60*60) + "");
                tv_classingnum.setText(classEntity.getOnClassingNum() + "");
                tv_classingattend.setText(classEntity.getAttendNum() + "");
                tv_classingactive.setText(classEntity.getActiveNum() + "");
                // Only the value Y shows the current-term label; null, empty or any other value
                // clears it, so a recycled row does not keep an old label.
                if (!StringUtils.isEmpty(classEntity.getIsCurrentTerm())) {
                    if(classEntity.getIsCurrentTerm().equals("Y")){
                        tvClassCorrect.setText("当前学期");
                    }else {
                        tvClassCorrect.setText("");
                    }
                }else {
                    tvClassCorrect.setText("");
                }
                // The mark area's click listener is replaced on every selection, so a tap always
                // reports the record currently shown.
                setStulistener(editview, classEntity.getClassId(),classEntity.getTermId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * 点击班级回调班级id和学期id
     */
    public interface ClassClickListener {
        /**
         * Called with the selected record's class id and term id.
         */
        void clickClassData(String classId,String termId);
    }

    /**
     * The ids are captured at selection time, but mClassClickListener is read when the tap
     * happens, so a listener set later still takes effect.
     */
    private void setStulistener(View v, final String classid, final String termId) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClassClickListener != null) {
                    mClassClickListener.clickClassData(classid,termId);
                }
            }
        });
    }

    /**
     * 点击事件
     *
     * @param classClickListener
     */
    public void setClassClickListener(ClassClickListener classClickListener) {
        // Passing null stops further callbacks.
        this.mClassClickListener = classClickListener;
    }
}
