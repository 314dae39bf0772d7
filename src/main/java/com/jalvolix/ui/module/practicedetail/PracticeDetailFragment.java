/*
 * Displays a practice in two linked ViewPagers, one paging through its chapters of questions and
 * one through the answer items of the current chapter, and drives a presenter that loads data,
 * zips audio and submits answers. setInitData must run before onCreateView, because view setup
 * reads mSource and asks the presenter for the practice at once. The presenter answers through
 * setPracticeData, and later chapters are fetched when their page is first selected and arrive
 * through setNextChapterData. Only the "STUDENT1" source gets audio recording, the answer lists
 * and the leave confirmation. Submitting runs from the confirm dialog through zipFiles,
 * showZipSuccess and submitAnswer2 with a progress listener, ending in showSubmitSuccess or
 * showSubmitError.
 */
package com.jalvolix.ui.module.practicedetail;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.answersheer.AnswerSheer;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.cusview.answersheer.AnswerSheerRecode2;
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.cusview.dialog.UpLoadDialog;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.ChapterEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.resource.ResourceTopicEntity;
import com.jalvolix.http.upload.UpLoadProgressListener;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter.AnswerInflateAdapter;
import com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.adapter.ChapterInflatePageAdapter;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.permissions.PermissionHelper;
import com.jalvolix.utils.recode.pcmrecode.ASRHelper;
import com.jalvolix.videoutils.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PracticeDetailFragment extends BaseFragment implements PracticeDetailContract.View{

    /**
     * Permissions checked together each time a recording is started; REQUEST_PERMISSIONS is the
     * request code passed with them.
     */
    public static String [] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE};

    private final int REQUEST_PERMISSIONS = 1001;

    private String mShowType;

    /**
     * Caller role string such as "STUDENT1" or "TEACHER1"; it must be set through setInitData
     * before the view is created, since onCreateView and initView call equals on it.
     */
    private String mSource;

    @BindView(R.id.iv_tips)
    View ivTips;
    @BindView(R.id.view_page_questions)
    ViewPager viewPageQuestions;

    @BindView(R.id.view_page_answer)
    ViewPager viewPageAnswer;
    @BindView(R.id.tv_current_type)
    TextView tvCurrentType;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    private String mPracticeId;//作业或者资料ID
    private String mPracticePlanId;//作业或者资料计划ID
    private String mClassId;//班级ID

    private ChapterInflatePageAdapter mQuestionPageAdapter;
    private AnswerInflateAdapter mAnswerInflateAdapter;

    private UpLoadDialog upLoadDialog;

    /**
     * Practice being shown; its chapter map caches each chapter's content by chapter id, and a
     * chapter is fetched only while it is missing from that map.
     */
    private PracticeEntity mShowPractice;
    private PracticeDetailContract.Presenter mPresenter;
    /**
     * Path of the last audio archive, kept so the previous archive can be deleted before a new one
     * is built and the sent one removed after a successful submit; it is set to an empty string
     * when there is no audio to send.
     */
    private String zipPath;
    private String zipName;
    private String mAnswerJson;
    /**
     * Carries upload progress from the listener in showZipSuccess to the upload dialog; a Handler
     * built without arguments delivers on the looper of the thread that creates the fragment, and
     * arg1 holds the percentage from 0 to 100.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(upLoadDialog!=null){ upLoadDialog.upDataProgress(msg.arg1);}
        }
    };
    Unbinder unbinder;
    /**
     * Recordings to zip, and all answered items to submit; both lists are created only for the
     * "STUDENT1" source and are refilled by gatherAnswers.
     */
    private List<AudioEntity> mRecodeAnswerList;
    private List<AnswerSheerAnswer> mAnswerSheerAnswerList;
    private int mCurrentChapterPosition;
    private ASRHelper mASRHelper;

    /**
     * Chapter id of the pending chapter request, set when a question page is selected and read
     * again in setNextChapterData to store the result under the same key.
     */
    private String mLoadingChapterId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_stu_practice_detail, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        initView();//初始化视图
        // Only the recording source gets a speech helper; it stays null otherwise, which the
        // answer pager's scroll listener and onDestroyView check for.
        if(mSource.equals("STUDENT1")) mASRHelper = ASRHelper.getInstance(getContext());
        return mRootView;
    }

    @Override
    public void hideError() {

    }

    @Override
    public void onReLoadData() {

    }

    private void initView() {
        // Both adapters start without data and receive the practice in setPracticeData.
        mQuestionPageAdapter = new ChapterInflatePageAdapter(getContext(),null);
        viewPageQuestions.setAdapter(mQuestionPageAdapter);
        viewPageQuestions.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentChapterPosition = position;
                // A page can be selected before the practice has loaded; nothing is requested
                // then.
                if(mShowPractice==null||mShowPractice.getPracticeChapterList()==null) return;
                if(position<mShowPractice.getPracticeChapterList().size()){
                    mLoadingChapterId = mShowPractice.getPracticeChapterList().get(position).getPracticeChapterId();
                    // Chapter not cached yet: paging is disabled and a request is sent, and
                    // setNextChapterData re-enables paging once any response arrives, even a null
                    // one.
                    if(mShowPractice.getChapterEntityMap().get(mLoadingChapterId)==null){
                        viewPageQuestions.setEnabled(false);
                        showLoading();
                        //如果章节未加载，则加载下章节
                        mPresenter.loadNextChapterData(UserInfoUtils.getToken(),mSource,mShowPractice.getPracticeId(),mLoadingChapterId,mPracticePlanId);
                    }else{
                        // Cached chapter: the answer pager switches to it straight away and the
                        // title is reset to its first item.
                        mAnswerInflateAdapter.switchChapterByPosition(position);
                        upDataAnswerTitle();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        boolean canRecode = mSource.equals("STUDENT1");

        mAnswerInflateAdapter = new AnswerInflateAdapter(getContext(),null,canRecode);
        viewPageAnswer.setAdapter(mAnswerInflateAdapter);
        viewPageAnswer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Any scroll of the answer pager ends a recording in progress, so audio is not
                // captured while the user moves to another item.
                if(mASRHelper!=null&&mASRHelper.getHelperState()==ASRHelper.ASRHelperState.STATE_RECODING){
                    mASRHelper.stopRecode();
                }
            }

            @Override
            public void onPageSelected(int position) {
                upDataAnswerTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if(canRecode){
            mAnswerInflateAdapter.setOnStartRecodeListener(new AnswerSheerRecode2.OnStartRecodeListener() {
                @Override
                public void onStartRecode() {
                    checkPermission();
                }
            });
            mRecodeAnswerList = new ArrayList<>();
            mAnswerSheerAnswerList = new ArrayList<>();
        }

        // Initial load; the presenter replies with setPracticeData, which hides this loading
        // state.
        showLoading();
        mPresenter.loadPracticeData(UserInfoUtils.getToken(),mSource,mPracticeId,mPracticePlanId);

        ivTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivTips.setVisibility(View.GONE);
            }
        });
    }

    private void checkPermission() {
        PermissionHelper.checkPermission(getActivity(),PERMISSIONS,REQUEST_PERMISSIONS);
    }

    /**
     * Stores the loaded practice and overwrites its id with the one this fragment was opened with.
     * When the response carries the first chapter's content in its chapter object, that object
     * takes the name and id of the first list entry and is cached under that id, so selecting page
     * 0 does not fetch it again; in that case the chapter list must not be empty.
     */
    @Override
    public void setPracticeData(PracticeEntity practice) {
        hideLoading();
        mShowPractice = practice;
        mShowPractice.setPracticeId(mPracticeId);
        if (mShowPractice.getPracticeChapterVo() != null) {
            ChapterEntity currentChapter = mShowPractice.getPracticeChapterList().get(0);
            mShowPractice.getPracticeChapterVo().setPracticeChapterName(currentChapter.getPracticeChapterName());
            mShowPractice.getPracticeChapterVo().setPracticeChapterId(currentChapter.getPracticeChapterId());
            mShowPractice.getChapterEntityMap().put(mShowPractice.getPracticeChapterVo().getPracticeChapterId(),mShowPractice.getPracticeChapterVo());
        }
        // The adapters get the practice only after the first chapter is cached, so the answer
        // pager can show it at once.
        mQuestionPageAdapter.setPracticeEntity(mShowPractice);
        mAnswerInflateAdapter.setPracticeEntity(mShowPractice);
        upDataAnswerTitle();
    }

    /**
     * Answer to the request sent from onPageSelected. Paging is re-enabled before the null check,
     * so a failed load leaves the chapter uncached and selecting it again sends a new request.
     */
    @Override
    public void setNextChapterData(ChapterEntity mNextChapterEntity) {
        hideLoading();
        viewPageQuestions.setEnabled(true);
        if(mNextChapterEntity==null) return;
        // Cached under the id saved at request time, then the question pager refreshes and the
        // answer pager moves to that chapter.
        mShowPractice.putChapterEntity(mLoadingChapterId,mNextChapterEntity);
        mQuestionPageAdapter.notifyDataSetChanged();
        mAnswerInflateAdapter.switchChapterById(mLoadingChapterId);
        upDataAnswerTitle();
    }


    /**
     * 更新题目标题
     */
    private void upDataAnswerTitle() {
        // Resets the answer pager to its first item and shows that item's type as position 1 of N;
        // for a chapter of 12 items the labels read "1" and "/12". An empty chapter leaves the
        // labels unchanged.
        List<ResourceTopicEntity> mCurrentList = mAnswerInflateAdapter.getCurrentChapterAttList();
        if(ArrayListUtils.isListEmpty(mCurrentList)) return;
        viewPageAnswer.setCurrentItem(0);//设置当前为第一项
        ResourceTopicEntity mCurrentTopic = mCurrentList.get(0);

        tvCurrentType.setText(mCurrentTopic.getCNType());
        tvIndex.setText(String.valueOf(1));
        tvTotal.setText("/" + mCurrentList.size());
    }

    /**
     * Same labels for a zero-based pager position: position 4 in a 12-item list shows "5" and
     * "/12". The position must lie within the current chapter's list.
     */
    private void upDataAnswerTitle(int mIndexOfAnswer) {
        List<ResourceTopicEntity> mCurrentList = mAnswerInflateAdapter.getCurrentChapterAttList();
        if(ArrayListUtils.isListEmpty(mCurrentList)) return;
        ResourceTopicEntity mCurrentTopic = mCurrentList.get(mIndexOfAnswer);
        tvCurrentType.setText(mCurrentTopic.getCNType());
        tvIndex.setText(String.valueOf(mIndexOfAnswer + 1));
        tvTotal.setText("/" + mCurrentList.size());
    }

    /**
     * Must be called before the view is created; the ids are later passed to the presenter
     * requests.
     */
    @Override
    public void setInitData(String showType, String source, String practiceId, String practicePlanId, String classId) {
        mShowType = showType;
        mSource = source;
        mPracticeId = practiceId;
        mPracticePlanId = practicePlanId;
        mClassId = classId;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        switch (mSource) {
            case "TEACHER1":

                break;
            case "TEACHER2":


                break;
            case "TEACHER3":


                break;
            case "STUDENT1":

                break;
            case "STUDENT2":



                break;
        }
    }



    /**
     * 开始收集所有的答案
     */
    private void gatherAnswers() {
        // Without an adapter there is nothing to gather, so both lists are emptied.
        if(mAnswerInflateAdapter==null){
            mRecodeAnswerList.clear();
            mAnswerSheerAnswerList.clear();
            return;
        }
        // Answer sheets are held per chapter, each as an array of items, and every chapter is
        // walked.
        Map<String, AnswerSheer[]> answerSheerMap = mAnswerInflateAdapter.getAnswerSheer();
        if(answerSheerMap==null||answerSheerMap.size()==0) return;
        Iterator<String> iterator = answerSheerMap.keySet().iterator();
        mRecodeAnswerList.clear();
        mAnswerSheerAnswerList.clear();
        while (iterator.hasNext()){//遍历所有章节
            AnswerSheer[] answerSheerMapItem = answerSheerMap.get(iterator.next());
            if(answerSheerMapItem==null||answerSheerMapItem.length==0) continue;
            for (int i = 0; i < answerSheerMapItem.length; i++) {//遍历所有的答题项

                AnswerSheer answerSheer = answerSheerMapItem[i];
                if(answerSheer==null) continue;
                AnswerSheerAnswer answerSheerAnswer = answerSheer.getAnswer();
                if(answerSheerAnswer==null) continue;

                // Audio items ("READ" and "AUDIO") count only with a recording, which goes to both
                // lists: the recording for zipping and the answer for submitting; other items
                // count only with a non-empty text answer. A chapter holding a recorded READ item,
                // a choice answered "B" and a blank text item yields one recording and two
                // answers.
                if(answerSheer.getQuestionType().equals("READ")||answerSheer.getQuestionType().equals("AUDIO")){
                    if(answerSheerAnswer.getAudioEntity() != null){
                        mRecodeAnswerList.add(answerSheerAnswer.getAudioEntity());
                        mAnswerSheerAnswerList.add(answerSheerAnswer);//当前录音题的上传列表
                    }
                }else{
                    if((!TextUtils.isEmpty(answerSheer.getAnswer().getAnswer())) && answerSheerAnswer.getAnswer() != null){//选择或文字题
                        mAnswerSheerAnswerList.add(answerSheerAnswer);//当前其他题的上传列表
                    }
                }

            }
        }
    }

    /**
     * 显示确定提交对话框
     */
    private void showSubmitDialog() {
        AlertDialog mAlertDialog = new AlertDialog(getContext(),"提示","答案提交后不可修改，确定提交吗？");
        mAlertDialog.setOnSureListener(new AlertDialog.OnSureListener() {
            @Override
            public void onSure() {
                // Blocking loading stays up while zipping; showZipSuccess or showZipError hides
                // it.
                showFragmentDialogLoading(false);
                // With no recordings the zip step is skipped: zipPath becomes empty and the upload
                // starts at once. Otherwise the previous archive is deleted and the presenter
                // builds a new one, named by the current milliseconds, in the audio zip folder.
                if(ArrayListUtils.isListEmpty(mRecodeAnswerList)){
                    zipPath = ""; showZipSuccess();
                }else{
                    if (!TextUtils.isEmpty(zipPath)) FileUtils.deleteFile(zipPath);//先删除上次压缩包
                    zipName = System.currentTimeMillis() + ".zip";
                    zipPath = FileUtils.getAudioZipFolder() + "/" + zipName;
                    mPresenter.zipFiles(mRecodeAnswerList,zipPath);
                }
            }
        });
        mAlertDialog.show();
    }

    /**
     * Runs once the audio archive is ready or skipped: opens the upload dialog, whose cancel calls
     * cancelSubmit, and submits the archive path and answer data with a progress listener.
     */
    @Override
    public void showZipSuccess(){
        hideFragmentDialogLoading();
        upLoadDialog = new UpLoadDialog(getContext());
        upLoadDialog.setOnCancelListener(new UpLoadDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                mPresenter.cancelSubmit();
            }
        });
        upLoadDialog.show();
        mPresenter.submitAnswer2(UserInfoUtils.getToken(),mPracticePlanId,mPracticeId,mClassId,zipPath,mAnswerJson, new UpLoadProgressListener() {
            @Override
            public void onProgress(long totalSize, long remainSize, boolean done) {
                // Progress is the sent fraction in percent: a total of 200 with 50 remaining gives
                // 0.75 and so 75. A zero total reports 0 rather than dividing by zero.
                double p = 0;
                if(totalSize!=0) p = (totalSize-remainSize)*1.0/totalSize;
                int mProgress = totalSize!=0?(int)(p*100):0;
                // The value is handed to the handler rather than written to the dialog here, so
                // the dialog is updated on the handler's thread.
                Message mMessage = Message.obtain();
                mMessage.arg1 = mProgress;
                handler.sendMessage(mMessage);
            }
        });
    }

    @Override
    public void showZipError(int errorFlag,String msg){
        hideFragmentDialogLoading();
        ToastUtils.showShortToast(getContext(),msg);
    }

    /**
     * Final step of a submit: closes the dialogs, deletes the archive if one was built, and
     * finishes the activity with RESULT_OK.
     */
    @Override
    public void showSubmitSuccess() {
        hideFragmentDialogLoading();
        if(upLoadDialog!=null)upLoadDialog.dismiss();
        ToastUtils.showShortToast(getContext(),"作业提交成功");
        if(!TextUtils.isEmpty(zipPath))FileUtils.deleteFile(zipPath);//删除压缩包
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * The archive is kept on failure and zipPath still names it, so the next confirmed submit
     * deletes it before building a new one.
     */
    @Override
    public void showSubmitError(int errorFlag,String msg) {
        hideFragmentDialogLoading();
        if(upLoadDialog!=null)upLoadDialog.dismiss();
        ToastUtils.showShortToast(getContext(),msg);
    }

    @Override
    public void showUploadSuccess() {
        hideFragmentDialogLoading();
        ToastUtils.showShortToast(getContext(),"作业提交成功");

        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showUploadFail(String msg) {
        hideFragmentDialogLoading();

        ToastUtils.showShortToast(getContext(),msg);
    }

    /**
     * Only the "STUDENT1" source can hold unsaved answers; other sources close at once. For it,
     * answers are gathered first and the user must confirm leaving only when at least one
     * recording or answered item exists.
     */
    @Override
    public void doOnBackPressed() {

        if(!mSource.equals("STUDENT1")){//只有学生做作业才需要提示
            getActivity().finish(); return;
        }

        gatherAnswers();
        if(ArrayListUtils.isListEmpty(mRecodeAnswerList)&&ArrayListUtils.isListEmpty(mAnswerSheerAnswerList)){
            getActivity().finish();
        }else {
            AlertDialog mAlertDialog = new AlertDialog(getContext(),"提示","退出后将清空所有答题数据，确定退出吗？");
            mAlertDialog.setOnSureListener(new AlertDialog.OnSureListener() {
                @Override
                public void onSure() {
                    getActivity().finish();
                }
            });
            mAlertDialog.show();
        }
    }

    @Override
    public void setPresenter(PracticeDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Active means the fragment is currently added to its activity.
     */
    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading();
    }

    @Override
    public void hideLoading() {
        hideFragmentDialogLoading();
    }

    /**
     * Loading is hidden before the error type and message go to disposeFlag.
     */
    @Override
    public void showError(int errorType,String msg) {
        hideLoading();
        disposeFlag(errorType,msg);
    }

    /**
     * Unbinds the views, then pauses and releases the shared video player and releases the speech
     * helper if one was created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        NiceVideoPlayerManager.instance().pauseNiceVideoPlayer();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        if(mASRHelper!=null){
            mASRHelper.release();
        }
    }

}
