/*
 * Lets a teacher submit a grade for a practice. The presenter receives the practice, plan, class
 * and member ids and the score at construction, and pushes them to the view once injection calls
 * setupListeners. Later it turns each correctPractice call into one multipart form POST, with an
 * optional zip attachment streamed from disk through a custom request body. The upload runs on the
 * io scheduler and its outcome returns to the view on the main thread; one response flag also
 * starts a background error-log request through the user system service.
 */
package com.jalvolix.ui.module.gradetable.correct;

import android.text.TextUtils;

import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.base.dagger.RetrofitModule;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;
import com.jalvolix.http.upload.UpLoadProgressListener;
import com.jalvolix.http.uploadfile.CusObservableOnSubscribe;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class CorrectPracticePresenter implements CorrectPracticeContract.Presenter {

    /**
     * Both handlers that touch the view check isActive() first, so a closed screen receives no
     * updates.
     */
    final CorrectPracticeContract.View mView;

    /**
     * Only stores its inputs; the view does not learn of the presenter until setupListeners runs
     * after construction.
     */
    @Inject
    CorrectPracticePresenter(CorrectPracticeContract.View view, @Named("PracticeId") String practiceId,
                             @Named("PracticePlanId") String practicePlanId, @Named("ClassId") String classId,
                             @Named("MemberId") String memberId, @Named("Score") double score,
                             UserSystemService userSystemService){
        mView = view;
        mPracticeId = practiceId;
        mPracticePlanId = practicePlanId;
        mClassId = classId;
        mMemberId = memberId;
        mScore = score;
        mUserSystemService = userSystemService; // 日志专用
        mCompositeDisposable = new CompositeDisposable();
    }


    private UserSystemService mUserSystemService;

    private String mPracticeId;
    private String mPracticePlanId;
    private String mClassId;
    private String mMemberId;
    private double mScore;
    /**
     * Replaced by each correctPractice call.
     */
    private DisposableErrObserver<BaseEntity> mUploadDisposable;//上传作业完成
    private CompositeDisposable mCompositeDisposable;

    /**
     * Member injection calls this right after the constructor, so every field it forwards is
     * already set; it registers this presenter with the view and hands the view the initial ids
     * and score.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
        mView.setInitData(mPracticeId,mPracticePlanId,mClassId,mMemberId,mScore);
    }

    /**
     * Builds the form from the arguments, not from the injected fields, so callers may send values
     * that differ from those given at construction; teacherId travels as the "token" field.
     */
    @Override
    public void correctPractice(String teacherId, String type, String practiceId, String practicePlanId,
                                String classId, String memberId, double score,
                                String comment, String zipFilePath, long pointTime) {
        // Concatenation uses Java's default number formatting, so a score of 85 is sent as "85.0"
        // and a pointTime of 1500 as "1500".
        MultipartBody.Builder builder = new MultipartBody.Builder()  //参数列表
                .setType(MultipartBody.FORM)
                .addFormDataPart("practicePlanId", practicePlanId)
                .addFormDataPart("token", teacherId)
                .addFormDataPart("type", type)
                .addFormDataPart("practiceId", practiceId)
                .addFormDataPart("classId", classId)
                .addFormDataPart("memberId", memberId)
                .addFormDataPart("score", score + "")
                .addFormDataPart("comment", comment)
                .addFormDataPart("timeLong",pointTime + "");  //标注时长

        // The attachment is optional: a null or empty path, or a path to a file that does not
        // exist, sends the form with no file part.
        if (!TextUtils.isEmpty(zipFilePath)) {
            File zipFile = new File(zipFilePath);
            if (zipFile.exists()){
                //上传附件
                RequestBody body = createCustomRequestBody(MediaType.parse("application/zip"), zipFile, new UpLoadProgressListener() {
                    @Override
                    public void onProgress(long currentBytesCount, long totalBytesCount, boolean isDone) {

                    }
                });

                builder.addFormDataPart("", zipFile.getName(), body);
            }
        }

        // The endpoint is the shared base URL plus a fixed path; subscribeOn moves the request off
        // the main thread, and observeOn brings the result back so the view is updated on the UI
        // thread.
        mUploadDisposable = Observable.create(new CusObservableOnSubscribe(
                RetrofitModule.getBaseUrl() + "app/member07/updateTeacherScore.go", builder, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity>() {
                    @Override
                    public void onCatchNext(BaseEntity result) {
                        // Drops the result if the screen is no longer active.
                        if (!mView.isActive()) {
                            return;
                        }
                        if (result != null){
                            if (result.isSuccess()){
                                mView.showSubmitSuccess();
                            }else if (result.getFlag() == 10002){
                                mView.showError(result.getFlag(), "网络错误。");
                                submitErrorLog(UserInfoUtils.getToken(),practiceId,practicePlanId,result.getMsg());
                            } else {
                                mView.showError(result.getFlag(), result.getMsg());
                            }
                        } else {
                            // A null body is reported as an unknown request error.
                            ApiException ex = ApiException.handleException(ApiCode.Request.UNKNOWN);
                            mView.showError(ex.getCode(), ex.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isActive()) {
                            //提交失败
                            ApiException ex = ApiException.handleException(e);
                            mView.showError(ex.getCode(), ex.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //发送日志
    private void submitErrorLog(String token, String practiceId, String planId, String msg) {
        // The reply and any error are ignored, and the returned subscription is not kept.
        mUserSystemService.saveErrorLog(token, practiceId, planId,msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseEntity<Void>>() {
                    @Override
                    public void onNext(BaseEntity<Void> baseResultEntity) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps a file as an OkHttp body whose length is the file's size and whose bytes are copied in
     * chunks, so progress can be reported per chunk.
     */
    private RequestBody createCustomRequestBody(final MediaType contentType, final File file, final UpLoadProgressListener listener) {
        RequestBody requestBody = new RequestBody() {

            @Override
            public MediaType contentType() {

                return contentType;
            }

            @Override
            public long contentLength() {
                // The size is read on every call, so it reflects the file at that moment; writeTo
                // calls this once per chunk.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {

                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    // Starts at the full file size and drops by each chunk. For example, a
                    // 5000-byte file reads 2048, 2048 and 904 bytes, leaving 2952, 904 and 0, so
                    // only the last callback gets isDone true.
                    Long remaining = contentLength();
                    // read returns -1 at end of file; 2048 is the most bytes taken per pass.
                    for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {

                        // Writing moves the bytes out of buf, leaving it empty for the next read.
                        sink.write(buf, readCount);
                        // The listener receives the full length as its first argument and the
                        // bytes still left as its second.
                        listener.onProgress(contentLength(),remaining -= readCount,remaining == 0L );
                    }
                    sink.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                } finally {
                    // source stays null if opening the file fails, which is why it is checked
                    // before closing.
                    if (source != null) {
                        source.close();
                    }
                }
            }
        };
        return requestBody;
    }
}
