/*
 * Shows a student's homework practice split into chapters and drives its submission. On creation
 * it asks the presenter for the local answer cache; setInitCacheMap then requests the homework,
 * showHomeWorkData lists the chapters, and the chapter callbacks fetch each chapter's sections one
 * after another through mCurrentLoadChapterIndex before building the page adapter once. Submitting
 * refreshes the cache, refetches chapters whose sections are still null, gathers answers from the
 * cache or else from the pages, and asks for confirmation. Confirmed answers become JSON,
 * recordings are zipped if any exist, and both are uploaded while a dialog shows progress.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalvolix.R;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.cusview.EnableScrollViewPage;
import com.jalvolix.cusview.answersheer.AnswerSheerAnswer;
import com.jalvolix.cusview.dialog.AlertDialog;
import com.jalvolix.cusview.dialog.UnSubmitPracticeDialog;
import com.jalvolix.cusview.dialog.UpLoadDialog;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.AudioEntity;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;
import com.jalvolix.entity.newstyle.PracticeDetailSectionEntity;
import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.http.upload.UpLoadProgressListener;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.adapter.StuChapterAdapter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.adapter.StuChapterPageAdapter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.childfragment.AnswerSheerAnswerGetter;
import com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.gradedetail.GradeDetailActivity;
import com.jalvolix.utils.ArrayListUtils;
import com.jalvolix.utils.FileUtils;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.TopicAnswerCacheUtils;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Listens to taps on the chapter strip itself, so choosing a chapter also switches the pager page.
 */
public class StuHomeWorkPracticeDetailFragment extends StuPracticeDetailFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view_chapter)
    RecyclerView recyclerViewChapter;
    /**
     * Released in onDestroyView, which nulls the two bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.view_page)
    EnableScrollViewPage viewPage;
    private List<ResourceChapterEntity> mChapterEntityList;
    private StuChapterAdapter tecChapterAdapter;
    private StuChapterPageAdapter mPageAdapter;
    /**
     * Sections per chapter id. A null value marks a chapter whose load failed and must be fetched
     * again before submitting; an empty list marks a chapter that came back without sections.
     */
    private ArrayMap<String, List<PracticeDetailSectionEntity>> mChapterDataMap;
    /**
     * Cursor for the sequential chapter loads: the initial load starts it at 0, checkChapterData
     * moves it to the first missing chapter, and each chapter callback advances it by one.
     */
    private int mCurrentLoadChapterIndex;
    /**
     * Every chapter is requested as page 1 with this size, one request per chapter.
     */
    private int mPageSize = 999;
    private UpLoadDialog upLoadDialog;

    /**
     * These lists are filled by the presenter during answer gathering and emptied by
     * initAnswerVessel before each attempt.
     */
    private List<String> mEmptyPracticeTitle;
    private List<String> mEmptyPracticeIndex;
    /**
     * Number of unanswered topics, parsed from the string passed to onGatherAnswersFinish.
     */
    private int mEmptyTopicCount;
    /**
     * Path of the recordings zip; empty when there are no recordings, and deleted before a new zip
     * is made and after a successful upload.
     */
    private String zipPath;
    private String zipName;
    private List<AudioEntity> mRecodeAnswerList;
    private List<AnswerSheerAnswer> mAnswerSheerAnswerList;
    /**
     * JSON of mAnswerSheerAnswerList, built in doOnSubmit and sent with the zip.
     */
    private String mAnswerJson;

    /**
     * Answer cache; replaced at start-up and on each submit-time refresh, and handed to the page
     * adapter when it is built.
     */
    private HashMap<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> mCacheEntityHashMap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fm_tec_practice_detail, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        setHasOptionsMenu(true);
        init();

        showLoading();
        // The homework itself is requested from setInitCacheMap, so the cache map is stored before
        // any pages are built.
        mPresenter.initAnswerCache(mPracticePlanId,mPracticeId);
        return mRootView;
    }

    private void init() {

        mEmptyPracticeTitle = new ArrayList<>();
        mEmptyPracticeIndex = new ArrayList<>();
        mRecodeAnswerList = new ArrayList<>();
        mAnswerSheerAnswerList = new ArrayList<>();

        mChapterDataMap = new ArrayMap<>();
        mChapterEntityList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewChapter.setLayoutManager(layoutManager);
    }

    @Override
    public void showReadingData(PracticeDetailEntity data) {

    }

    @Override
    public void showHomeWorkData(PracticeDetailEntity data) {
        hideLoading();
        // The first-load flag is cleared even when data is null.
        if (isFragmentFistLoad()) {
            setFragmentFirstLoad(false);
        }
        if (data == null) {
            return;
        }


        mChapterEntityList = data.getPracticeChapterList();
        // With no chapters neither adapter is created and the pager stays empty.
        if (mChapterEntityList.size() == 0){
            return;
        }
        tecChapterAdapter = new StuChapterAdapter(mChapterEntityList);
        tecChapterAdapter.setOnItemClickListener(this);

        recyclerViewChapter.setAdapter(tecChapterAdapter);
        showLoading();
        // Starts the chain at the first chapter; setLoadHomeWorkChapterData and
        // showLoadHomeWorkChapterError request the rest.
        mCurrentLoadChapterIndex = 0;
        mPresenter.loadHomeWorkChapterData(UserInfoUtils.getToken(), mPracticePlanId, mPracticeId, mClassId,
                mChapterEntityList.get(mCurrentLoadChapterIndex).getPracticeChapterId(), 1, mPageSize);
        // The guide overlay appears one second later on the main thread, whether or not the
        // chapter loads have finished.
        Observable.just(1).delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                showGuideView();
            }
        });

    }

    /**
     * Shows a full-screen guide image only while the flag stored in SPUtils is false, and sets the
     * flag once the overlay is added. The image sits on the window's decor view with a bottom
     * margin equal to the navigation bar height, so the bar stays uncovered, and tapping the image
     * removes it. Any exception, such as the fragment having no activity when the delay fires, is
     * swallowed.
     */
    private void showGuideView() {
        try {
            boolean isShow = SPUtils.getInstance().getBoolean("stu_homeWork_detail", false);
            if (isShow) {
                return;
            }
            FrameLayout frameLayout = (FrameLayout) getActivity().getWindow().getDecorView();
            int navigationHeight = 0;
            if (BaseActivity.isHaveNavigationBar(getContext())) {
                navigationHeight = ((BaseActivity) getActivity()).getNavigationBarHeight(getActivity());
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, navigationHeight);
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.guide_home_work);
            frameLayout.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getParent() != null) {
                        ViewGroup mViewGroup = (ViewGroup) v.getParent();
                        mViewGroup.removeView(v);
                    }
                }
            });
            SPUtils.getInstance().put("stu_homeWork_detail", true);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the current chapter's sections, or an empty list when none came back, then requests
     * the next chapter or, after the last, hides loading and builds the page adapter. The adapter
     * is built only when mPageAdapter is still null. Example: with 3 chapters the index goes 0, 1,
     * 2, and the third call moves it to 3 and builds the pages.
     */
    @Override
    public void setLoadHomeWorkChapterData(PracticeDetailEntity practiceDetailEntity) {
        if (practiceDetailEntity == null || ArrayListUtils.isListEmpty(practiceDetailEntity.getSectionList())) {
            mChapterDataMap.put(mChapterEntityList.get(mCurrentLoadChapterIndex).getPracticeChapterId(), new ArrayList<>());
        } else {
            mChapterDataMap.put(mChapterEntityList.get(mCurrentLoadChapterIndex).getPracticeChapterId(), practiceDetailEntity.getSectionList());
        }

        mCurrentLoadChapterIndex++;
        if (mCurrentLoadChapterIndex < mChapterEntityList.size()) {
            mPresenter.loadHomeWorkChapterData(UserInfoUtils.getToken(), mPracticePlanId, mPracticeId, mClassId,
                    mChapterEntityList.get(mCurrentLoadChapterIndex).getPracticeChapterId(), 1, mPageSize);
        } else {
            hideLoading();
            if (mPageAdapter == null) {
                mPageAdapter = new StuChapterPageAdapter(getChildFragmentManager(), mChapterEntityList, mChapterDataMap, HomeWorkType.HomeWork.getTypeString(),mClassId,mPracticeId,mPracticePlanId);
                mPageAdapter.setCacheMap(mCacheEntityHashMap);
                viewPage.setAdapter(mPageAdapter);
            }
        }
    }

    @Override
    public void showLoadHomeWorkChapterError(int errorCode, String msg) {
        // Null, unlike the empty list on success, lets checkChapterData find this chapter and
        // refetch it at submit time; the chain still moves on, so one failure does not stop the
        // others.
        mChapterDataMap.put(mChapterEntityList.get(mCurrentLoadChapterIndex).getPracticeChapterId(), null);
        mCurrentLoadChapterIndex++;
        if (mCurrentLoadChapterIndex < mChapterEntityList.size()) {
            mPresenter.loadHomeWorkChapterData(UserInfoUtils.getToken(), mPracticePlanId, mPracticeId, mClassId,
                    mChapterEntityList.get(mCurrentLoadChapterIndex).getPracticeChapterId(), 1, mPageSize);
        } else {
            hideLoading();
            if (mPageAdapter == null) {
                mPageAdapter = new StuChapterPageAdapter(getChildFragmentManager(), mChapterEntityList, mChapterDataMap, HomeWorkType.HomeWork.getTypeString(),mClassId,mPracticeId,mPracticePlanId);
                mPageAdapter.setCacheMap(mCacheEntityHashMap);
                viewPage.setAdapter(mPageAdapter);
            }
        }
    }

    @Override
    public void setNewCacheMap(HashMap<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> mCacheEntityHashMap) {
        this.mCacheEntityHashMap = mCacheEntityHashMap;
        // If every chapter has sections, answers are gathered straight from the local cache;
        // otherwise the submit-time chain starts at the first missing chapter that
        // checkChapterData found.
        if (checkChapterData()) {
            mPresenter.gatherHomeWorkAnswerFromLocalCache(mEmptyPracticeTitle, mEmptyPracticeIndex, mRecodeAnswerList,
                    mAnswerSheerAnswerList,mChapterDataMap,mChapterEntityList);
        } else {
            // 重新加载缺失的章节数据
            mPresenter.loadSubmitChapterData(UserInfoUtils.getToken(), mPracticePlanId, mPracticeId, mClassId,
                    mChapterEntityList.get(mCurrentLoadChapterIndex).getPracticeChapterId(), 1, mPageSize);
        }
    }

    /**
     * Returns true only when every chapter id maps to a non-null list; at the first gap it also
     * points mCurrentLoadChapterIndex at that chapter. Example: map values [list, null, list] set
     * the index to 1 and return false.
     */
    private boolean checkChapterData() {
        for (int i = 0; i < mChapterEntityList.size(); i++) {
            ResourceChapterEntity chapterEntity = mChapterEntityList.get(i);
            if (mChapterDataMap.get(chapterEntity.getPracticeChapterId()) == null) {
                mCurrentLoadChapterIndex = i;
                return false;
            }
        }
        return true;
    }

    /**
     * Same sequence as setLoadHomeWorkChapterData but for submission: it runs from the first
     * missing chapter through every later chapter, refetching those as well, and then gathers
     * answers from the cache instead of building pages.
     */
    @Override
    public void setSubmitLoadChapterDataSuccess(PracticeDetailEntity practiceDetailEntity) {
        if (practiceDetailEntity == null || ArrayListUtils.isListEmpty(practiceDetailEntity.getSectionList())) {
            mChapterDataMap.put(mChapterEntityList.get(mCurrentLoadChapterIndex).getPracticeChapterId(), new ArrayList<>());
        } else {
            mChapterDataMap.put(mChapterEntityList.get(mCurrentLoadChapterIndex).getPracticeChapterId(), practiceDetailEntity.getSectionList());
        }

        mCurrentLoadChapterIndex++;
        if (mCurrentLoadChapterIndex < mChapterEntityList.size()) {
            mPresenter.loadSubmitChapterData(UserInfoUtils.getToken(), mPracticePlanId, mPracticeId, mClassId,
                    mChapterEntityList.get(mCurrentLoadChapterIndex).getPracticeChapterId(), 1, mPageSize);
        }else {
            mPresenter.gatherHomeWorkAnswerFromLocalCache(mEmptyPracticeTitle, mEmptyPracticeIndex, mRecodeAnswerList,
                    mAnswerSheerAnswerList,mChapterDataMap,mChapterEntityList);
        }
    }

    @Override
    public void setSubmitLoadChapterDataError(int code, String msg) {
        // A failed refetch ends this submit attempt; submit has to be pressed again.
        hideLoading();
        ToastUtils.showShortToast(getContext(),"获取章节数据失败");
    }

    /**
     * Runs after zipping, or directly from doOnSubmit when there are no recordings. Cancelling the
     * upload dialog asks the presenter to cancel the submission.
     */
    @Override
    public void showZipSuccess() {
        hideLoading();
        upLoadDialog = new UpLoadDialog(getContext());
        upLoadDialog.setOnCancelListener(new UpLoadDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                mPresenter.cancelSubmit();
            }
        });
        upLoadDialog.show();

        mPresenter.submitAnswer(UserInfoUtils.getToken(), mPracticePlanId, mPracticeId, mClassId,
                zipPath, mAnswerJson, new UpLoadProgressListener() {
                    @Override
                    public void onProgress(long total, long progress, boolean done) {

                        Message message = Message.obtain();
                        // arg1 carries (total - progress) / total as a whole percentage, or 0 when
                        // total is 0 so there is no division by zero; for example total 200 and
                        // progress 50 give 75.
                        message.arg1 = total == 0 ? 0 : (int) (((double) total - progress) / total * 100D);
                        handler.sendMessage(message);
                    }
                });
    }

    /**
     * Built with the no-argument constructor when the fragment is constructed, so messages run on
     * that thread's looper and progress from the upload listener reaches the dialog there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (upLoadDialog != null) {
                upLoadDialog.upDataProgress(msg.arg1);
            }
        }
    };

    @Override
    public void showZipError(int code, String msg) {
        hideLoading();
        ToastUtils.showShortToast(getContext(),msg);
    }

    @Override
    public void showSubmitSuccess() {
        hideLoading();
        if (upLoadDialog != null) {
            upLoadDialog.dismiss();
        }
        ToastUtils.showShortToast(getContext(), "作业提交成功");
        // zipPath is empty when nothing was zipped, so there is no file to delete.
        if (!TextUtils.isEmpty(zipPath)) {
            FileUtils.deleteFile(zipPath);
        }
        // Local answers and recordings are dropped only after the server has accepted the
        // submission.
        cleanCache();
        GradeDetailActivity.start(getContext(),mPracticeId,mPracticePlanId,mClassId,HomeWorkType.HomeWork.getTypeString());
        // The launching activity gets RESULT_OK and this screen closes while the grade screen
        // opens.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();

    }
    /**
     * Deletes the on-disk answer cache for this plan and practice, then clears the recording list;
     * errors are only logged.
     */
    private void cleanCache(){
        try {
            TopicAnswerCacheUtils.deleteCacheFolder(mPracticePlanId, mPracticeId);
            mRecodeAnswerList.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showSubmitError(int code, String msg) {
        hideLoading();
        if (upLoadDialog != null) {
            upLoadDialog.dismiss();
        }
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void onReLoadData() {
        // Repeats the same homework request that setInitCacheMap makes.
        mPresenter.loadHomeWorkData(UserInfoUtils.getToken(), mPracticePlanId, mPracticeId, mClassId, "", 1, 10);
    }

    @Override
    public HashMap<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> getCacheMap() {
        return mCacheEntityHashMap;
    }


    @Override
    public void setInitCacheMap(HashMap<String, TopicAnswerCacheUtils.TopicAnswerCacheEntity> hashMap) {
        this.mCacheEntityHashMap = hashMap;

        mPresenter.loadHomeWorkData(UserInfoUtils.getToken(), mPracticePlanId, mPracticeId, mClassId, "", 1, 10);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Highlight and pager page are changed together so the strip and the pages stay in step.
        tecChapterAdapter.setSelectPosition(position);
        tecChapterAdapter.notifyDataSetChanged();
        viewPage.setCurrentItem(position);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cm_submit, menu);
    }

    /**
     * Every menu item starts submission: loading is shown, the answer lists are emptied and a
     * fresh cache is requested, and setNewCacheMap or showNewCacheError continues from there.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 提交要先隐藏软键盘
        try {
            View view = viewPage.findFocus();
            if (view != null) {
                view.clearFocus();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        showLoading();
        initAnswerVessel();
        mPresenter.refreshAnswerCache(mPracticePlanId,mPracticeId);

        return super.onOptionsItemSelected(item);
    }

    /**
     * Empties the lists the presenter fills and resets the empty count, so a repeated submit does
     * not carry over answers or empty questions from an earlier attempt.
     */
    private void initAnswerVessel() {
        mEmptyPracticeTitle.clear();
        mEmptyPracticeIndex.clear();
        mRecodeAnswerList.clear();
        mAnswerSheerAnswerList.clear();
        mEmptyTopicCount = 0;
    }

    /**
     * When the cache cannot be refreshed, answers are read from the live pages through their
     * getters; with no page adapter, or no getters, nothing is gathered.
     */
    @Override
    public void showNewCacheError(int code, String msg) {
        initAnswerVessel();
        if (mPageAdapter != null) {
            AnswerSheerAnswerGetter[] answerGetter = mPageAdapter.getGetters();
            if (answerGetter == null) {
                return ;
            }
            if (answerGetter.length == 0) {
                return ;
            }
            mPresenter.gatherHomeWorkAnswerFromSheerView(answerGetter, mEmptyPracticeTitle,
                    mEmptyPracticeIndex,mRecodeAnswerList,mAnswerSheerAnswerList,mChapterEntityList);
        }
    }

    @Override
    public void onGatherAnswersFinish(String emptyCount) {
        hideLoading();
        // emptyCount must be a decimal integer string; anything else makes Integer.valueOf throw
        // NumberFormatException.
        mEmptyTopicCount = Integer.valueOf(emptyCount);
        // No empty questions leads to the confirm dialog; every topic empty leads to a blank-paper
        // refusal; some empty leads to a dialog listing them that can still submit.
        if (ArrayListUtils.isListEmpty(this.mEmptyPracticeIndex)) {
            showSubmitDialog();
        } else {
            if (isSubmitEmpty()) {
                showEmptyDialog();
            } else {
                showEmptyIndexDialog(mEmptyPracticeTitle,mEmptyPracticeIndex);
            }
        }
    }

    /**
     * Same fallback as showNewCacheError, but without pages it reports the failure, which also
     * hides loading.
     */
    @Override
    public void onGatherCacheAnswersError() {
        initAnswerVessel();
        if (mPageAdapter != null) {
            AnswerSheerAnswerGetter[] answerGetter = mPageAdapter.getGetters();
            if (answerGetter == null) {
                return ;
            }
            if (answerGetter.length == 0) {
                return ;
            }
            mPresenter.gatherHomeWorkAnswerFromSheerView(answerGetter, mEmptyPracticeTitle,
                    mEmptyPracticeIndex,mRecodeAnswerList,mAnswerSheerAnswerList,mChapterEntityList);
        }else {
            onGatherViewAnswersError();
        }
    }

    @Override
    public void onGatherViewAnswersError() {
        hideLoading();
        ToastUtils.showShortToast(getContext(),"获取答案失败");
    }

    /**
     * True when the empty count equals the sum of the chapters' topic counts, meaning nothing was
     * answered. Example: chapters with 5 and 3 topics and an empty count of 8 give true; 7 gives
     * false.
     */
    private boolean isSubmitEmpty() {
        int total = 0;
        for (int i = 0; i < mChapterEntityList.size(); i++) {
            total += mChapterEntityList.get(i).getTopicNum();
        }
        return total == mEmptyTopicCount;
    }

    private void showEmptyDialog() {
        AlertDialog alertDialog = new AlertDialog(getContext(), "不可提交白卷", "");
        alertDialog.show();
    }

    /**
     * 是否确定提交
     */
    private void showSubmitDialog() {
        AlertDialog dialog = new AlertDialog(getContext(), "答案提交后不可修改", "");
        dialog.setOnSureListener(new AlertDialog.OnSureListener() {
            @Override
            public void onSure() {
                doOnSubmit();
            }
        });
        dialog.show();
        dialog.setSureText("现在提交").setCancelText("稍后提交");
    }

    /**
     * 有空题目的提示
     */
    private void showEmptyIndexDialog(List<String> newPracticeTitle,List<String> newEmptyPracticeIndex) {
        // Confirming here submits even though the listed questions are still empty.
        UnSubmitPracticeDialog dialog = new UnSubmitPracticeDialog(getContext(), newPracticeTitle, newEmptyPracticeIndex,true);
        dialog.setOnSureListener(new AlertDialog.OnSureListener() {
            @Override
            public void onSure() {
                doOnSubmit();
            }
        });
        dialog.show();
    }

    /**
     * Serialises the gathered answers, then either uploads straight away with an empty zipPath
     * when there are no recordings, or deletes any earlier zip and asks the presenter to zip the
     * recordings into a new file named by the current milliseconds in the audio zip folder.
     */
    private void doOnSubmit() {
        showFragmentDialogLoading(false);
        //压缩录音文件
        mAnswerJson = new Gson().toJson(mAnswerSheerAnswerList);
        if (ArrayListUtils.isListEmpty(mRecodeAnswerList)) {
            zipPath = "";
            showZipSuccess();
        } else {

            if (!TextUtils.isEmpty(zipPath)) {
                FileUtils.deleteFile(zipPath);
            }
            zipName = System.currentTimeMillis() + ".zip";
            zipPath = FileUtils.getAudioZipFolder() + "/" + zipName;
            mPresenter.zipFiles(mRecodeAnswerList, zipPath);
        }
    }
}
