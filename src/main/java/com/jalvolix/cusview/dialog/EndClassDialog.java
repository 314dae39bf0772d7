/*
 * Shows an end-of-class summary and sends the user's star grade for the current class session. The
 * constructor reads the session id and the service once. onCreate builds the views, wires the
 * confirm button and at once requests the summary, which showEndData writes into the text views on
 * the main thread. Confirm sends the grade from mRedStarGradeView through gradeTeacher. Whether
 * that request succeeds or fails, the listener is told and the dialog closes; these two callbacks
 * are the only places in this class that call dismiss.
 */
package com.jalvolix.cusview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.cusview.RedStarGradeView;
import com.jalvolix.entity.newstyle.AfterClassDataEntity;
import com.jalvolix.entity.newstyle.AfterClassEntity;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.http.services.OnClassingService;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jameson.io.library.util.ScreenUtil;

import java.text.DecimalFormat;

public class EndClassDialog extends Dialog{

    private OnClassingService mOnClassingService;
    /**
     * Read once in the constructor, so the summary request and the grade request both use the same
     * session id.
     */
    private String            mOnClassingId;

    private TextView mTvClassingTime;
    private TextView mTvActiveTimes;
    private TextView mTvJoinActiveTimes;
    private TextView mTvGrade;
    private RedStarGradeView mRedStarGradeView;
    private TextView mTvSure;


    /**
     * Optional; it is told when the grade request ends, on success or error.
     */
    private OnGradeListener mOnGradeListener;

    public EndClassDialog(@NonNull Context context) {
        super(context, R.style.ZKJS_Dialog);
        mOnClassingId = UserInfoUtils.getOnClassingId();
        mOnClassingService = ZKYJApplication.mApp.getAppComponent().getOnClassingService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_end_class);
        // Back presses and outside taps do not close the dialog; only the grade request's
        // callbacks dismiss it.
        setCancelable(false);

        // Sets the width to 80% of the screen width, e.g. a 1080 px screen gives 864 px. A missing
        // fl_parent or null layout params is only logged, and the layout's own width stays.
        try {
            FrameLayout flParent = findViewById(R.id.fl_parent);
            ViewGroup.LayoutParams params = flParent.getLayoutParams();
            params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
            flParent.setLayoutParams(params);
        }catch (Exception e){
            e.printStackTrace();
        }

        mTvClassingTime = findViewById(R.id.tv_classing_time);
        mTvActiveTimes = findViewById(R.id.tv_active_times);
        mTvJoinActiveTimes = findViewById(R.id.tv_join_active_times);
        mTvGrade = findViewById(R.id.tv_grade);
        mRedStarGradeView = findViewById(R.id.rsg_grade);
        mTvSure = findViewById(R.id.tv_sure);
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grade is read at tap time, so the stars selected at that moment are what
                // gets sent.
                gradeTeacher(mRedStarGradeView.getGrade());
            }
        });
        // The request starts only after every view is bound, because showEndData writes into those
        // views.
        getEndClassData();
    }

    private void getEndClassData(){
        // The request runs on the io scheduler and the result comes back on the main thread,
        // because the handlers touch views. Errors are ignored, so the fields keep whatever text
        // the layout gives them.
        mOnClassingService.getEndClassData(UserInfoUtils.getToken(),mOnClassingId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<AfterClassDataEntity>>() {

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onCatchNext(BaseEntity<AfterClassDataEntity> baseEntity) {
                        // A null or unsuccessful response leaves the dialog unchanged.
                        if (baseEntity != null && baseEntity.isSuccess()){
                            showEndData(baseEntity.getData());
                        }
                    }
                });
    }

    private void showEndData(AfterClassDataEntity afterClassDataEntity){
        // A missing payload or a missing course-activity object skips the whole update.
        if (afterClassDataEntity != null && afterClassDataEntity.getCourseActiveVo() != null){
            AfterClassEntity afterClassEntity = afterClassDataEntity.getCourseActiveVo();
            long timeLong = afterClassEntity.getTimeLong();
            // timeLong is treated as milliseconds and cut down to whole minutes: 150000 gives 2,
            // and 59999 gives 0.
            int minute = (int) (timeLong / 1000 / 60);
            mTvClassingTime.setText(String.format("%d分钟",minute));
            mTvActiveTimes.setText(afterClassEntity.getActiveNum() + "次");
            mTvJoinActiveTimes.setText(afterClassEntity.getJoinActiveNum() + "次");


            // "#0.##" always shows at least one integer digit and at most two decimals, with no
            // trailing zeros: 4.0 shows as 4, 4.5 as 4.5, and 3.456 as 3.46.
            DecimalFormat decimalFormat = new DecimalFormat("#0.##");

            mTvGrade.setText("得分:" + decimalFormat.format(afterClassEntity.getScore()));
        }
    }


    /**
     * Sends the grade with the stored token and session id, then ends the dialog in the same way
     * on both outcomes.
     */
    private void gradeTeacher(double grade){
        mOnClassingService.gradeTeacher(UserInfoUtils.getToken(),mOnClassingId,grade)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity<Void>>() {

                    @Override
                    public void onError(Throwable e) {
                        // An error is handled exactly like success, so a failed send still
                        // releases this non-cancelable dialog.
                        if (mOnGradeListener != null){
                            mOnGradeListener.onGradeFinish();
                        }
                        dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCatchNext(BaseEntity<Void> testEntityBaseEntity) {
                        if (mOnGradeListener != null){
                            mOnGradeListener.onGradeFinish();
                        }
                        dismiss();
                    }
                });
    }


    public void setOnGradeListener(OnGradeListener onGradeListener) {
        mOnGradeListener = onGradeListener;
    }

    /**
     * onGradeFinish runs just before dismiss, after the grade request either succeeds or fails.
     */
    public interface OnGradeListener{
        void onGradeFinish();
    }
}
