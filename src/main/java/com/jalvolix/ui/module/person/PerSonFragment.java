/*
 * Shows and edits the signed-in user's profile: avatar, motto, name, sex, and either a student
 * code or a teacher's subject and school. On view creation it fills the screen from the locally
 * cached member, then asks the presenter for the server copy. showMemberData redraws from that
 * copy and, for teachers, requests the subject and school options that arrive in showRoleData. The
 * m* string fields hold the profile being edited, and saveUserInfo sends all of them whenever sex,
 * subject or school changes. The avatar, motto and school are picked in other activities and
 * return through onActivityResult.
 */
package com.jalvolix.ui.module.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.RoundImageView;
import com.jalvolix.entity.enums.SexType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.newstyle.SchoolEntity;
import com.jalvolix.entity.newstyle.SubjectEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.photo.PhotoSelectorActivity;
import com.jalvolix.ui.adapter.NormalSpinnerAdapter;
import com.jalvolix.ui.module.person.motto.MottoActivity;
import com.jalvolix.ui.module.schoollist.SchoolListActivity;
import com.jalvolix.utils.RxJavaUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class PerSonFragment extends BaseFragment implements PerSonContract.View{

    @BindView(R.id.person_icon)
    RoundImageView mRoundImageView;
    @BindView(R.id.person_motto)
    TextView mMottoView;
    @BindView(R.id.person_name)
    TextView mNameView;
    @BindView(R.id.person_code)
    TextView personCode;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;

    @BindView(R.id.spinner_school)
    TextView tvSchool;
    @BindView(R.id.spinner_sex)
    AppCompatSpinner spinnerSex;
    @BindView(R.id.spinner_subject)
    AppCompatSpinner spinnerSubject;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.ll_code)
    LinearLayout llCode;

    /**
     * Set through setPresenter. initView reads it inside onCreateView, so it must be set before
     * the view is created.
     */
    private PerSonContract.Presenter mPresenter;
    private Unbinder unbinder;
    private SexType selectSexType;
    private List<SexType> sexTypeList;
    private List<SubjectEntity> mSubjectList;
    private List<SchoolEntity> mSchoolList;
    /**
     * Server copy assigned in showMemberData. showRoleData reads its subject and school ids, which
     * is valid only because chooseTec is requested after this field is assigned.
     */
    private OldMemberEntity memberEntity;
    /**
     * Holds the delayed listener attachments so onDestroyView can cancel any that have not run
     * yet.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Current values of every field that saveUserInfo sends. They start from the local cache, are
     * then overwritten by server data, and finally by the user's edits.
     */
    private String mMotto;
    private String mName;
    private String mSex;
    private String mFilePath;
    private String mSchoolId;
    private String mSchoolName;
    private String mCode;
    private String mSubjectId;

    private String mBirthday;
    private String mAddress;
    private String mNation;
    private String mInterest;
    private String mSpecialty;

    /**
     * Request codes that onActivityResult tells apart, so each must be distinct.
     */
    private final int REQUEST_SELECT_IMG = 1001;
    private final int REQUEST_MOTTO = 1002;
    private final int REQUEST_SCHOOL = 1003;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_person, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Must be loaded before showLocalData, which searches this list to select the stored sex.
        sexTypeList = mPresenter.getSexListData();
        spinnerSex.setAdapter(new NormalSpinnerAdapter(getContext(), sexTypeList));
        OldMemberEntity memberEntity = UserInfoUtils.getInstance();

        //先显示存储在本地的用户的信息
        showLocalData(memberEntity);

        showLoading();
        //再去服务器上面拉取已经保存的个人信息
        mPresenter.getMemberData(UserInfoUtils.getToken());
        //如果是教师角色的人，才显示选择科目和所属学校的布局，学生则显示学号一栏
        if(UserInfoUtils.isTeacher()){//老师
            llCode.setVisibility(View.GONE);
            llSubject.setVisibility(View.VISIBLE);
        }else {//学生
            llCode.setVisibility(View.VISIBLE);
            llSubject.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the views and the m* fields from the cached member without sending anything. The
     * listener is removed before setSelection so that choosing the stored sex does not count as a
     * user edit and call saveUserInfo.
     */
    private void showLocalData(OldMemberEntity memberEntity) {
        Glide.with(getActivity())
                .load(memberEntity.getFilePath())
                .error(R.mipmap.ic_default_avatar)
                .into(mRoundImageView);
        if(!TextUtils.isEmpty(memberEntity.getMotto())){
            mMottoView.setText(memberEntity.getMotto());
        }else{
            mMottoView.setText("空空如也");
        }
        mName = memberEntity.getName();
        mNameView.setText(mName);

        spinnerSex.setOnItemSelectedListener(null);
        // Compares the stored sex text with each option's type string. If nothing matches, for
        // example when the sex is empty, the spinner keeps its current item, but mSex below still
        // takes the stored text.
        for(int i = 0; i < sexTypeList.size(); ++i){
            if(sexTypeList.get(i).getTypeString().equals(memberEntity.getSex())){
                spinnerSex.setSelection(i);
                break;
            }
        }
        // Only students have a code. A null code becomes "" so the text view and later saves get
        // an empty string; for teachers mCode keeps its previous value.
        if(!UserInfoUtils.isTeacher()) {
            mCode = memberEntity.getCode();
            if (mCode == null) mCode = "";
            personCode.setText(mCode);
        }
        mSchoolName = memberEntity.getSchoolName();
        tvSchool.setText(mSchoolName);

        mBirthday = memberEntity.getBirthday();
        mAddress = memberEntity.getAddress();
        mNation = memberEntity.getNation();
        mInterest = memberEntity.getInterest();
        mSpecialty = memberEntity.getSpecialty();
        mSex = memberEntity.getSex();
        mMotto = memberEntity.getMotto();
        mSchoolId = memberEntity.getSchoolId();
        mSubjectId = memberEntity.getSubjectId();
    }

    @Override
    public void showMemberData(OldMemberEntity result) {
        // Null means no server data, so the loading dialog closes here.
        if(result == null) {
            hideLoading();
            return;
        }
        memberEntity = result;
        if(result != UserInfoUtils.getInstance())
            UserInfoUtils.setMember(result);
        Glide.with(getActivity())
                .load(result.getFilePath())
                .error(R.mipmap.ic_default_avatar)
                .into(mRoundImageView);
        if(!TextUtils.isEmpty(result.getMotto())){
            mMottoView.setText(result.getMotto());
        }else{
            mMottoView.setText("空空如也");
        }

        mName = result.getName();
        mNameView.setText(mName);
        // Unlike showLocalData, mSex changes only on a match. An unknown server value therefore
        // keeps the earlier sex.
        for(int i = 0; i < sexTypeList.size(); i++){
            if(sexTypeList.get(i).getTypeString().equals(result.getSex())){
                spinnerSex.setSelection(i);
                mSex = sexTypeList.get(i).getTypeString();
                break;
            }
        }

        if(!UserInfoUtils.isTeacher()) {
            mCode = result.getCode();
            if (mCode == null) mCode = "";
            personCode.setText(mCode);
        }else{
            // Teachers need the subject and school lists. The reply goes to showRoleData, which
            // reads memberEntity, assigned above.
            mPresenter.chooseTec(UserInfoUtils.getToken());
        }

        mBirthday = result.getBirthday();
        mAddress = result.getAddress();
        mNation = result.getNation();
        mInterest = result.getInterest();
        mSpecialty = result.getSpecialty();
        mMotto = result.getMotto();
        mSchoolId = result.getSchoolId();
        mSubjectId = result.getSubjectId();

        // The sex listener is attached 500 ms later. By then the spinner has already reported the
        // setSelection above, so only a later user choice calls saveUserInfo. The disposable is
        // kept so onDestroyView can cancel a pending attachment.
        mDisposables.add(RxJavaUtils.delay(500L).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer t) throws Exception {
                spinnerSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                        // position indexes sexTypeList, the same list the adapter was built from.
                        SexType sexType = sexTypeList.get(position);
                        selectSexType = sexType;
                        mSex = selectSexType.getTypeString();
                        saveUserInfo();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }));
    }

    @Override
    public void showRoleData(BaseEntity<ChooseTecSchoolEntity> result) {
        hideLoading();
        if(result == null || result.getData() == null) {return;}

        mSubjectId = memberEntity.getSubjectId();
        mSubjectList = result.getData().getSubjectList();
        if(mSubjectList != null){
            spinnerSubject.setAdapter(new NormalSpinnerAdapter(getContext(), mSubjectList));
            for(int i = 0; i < mSubjectList.size(); i++){
                // The comparison is made on the list entry's id, so a null mSubjectId matches
                // nothing and no entry is chosen.
                if(mSubjectList.get(i).getSubjectId().equals(mSubjectId)){
                    spinnerSubject.setSelection(i);
                    break;
                }
            }
        }

        mSchoolId = memberEntity.getSchoolId();
        mSchoolList = result.getData().getSchoolList();
        if(mSchoolList != null){
            for(int i = 0; i < mSchoolList.size(); i++){
                if(mSchoolList.get(i).getSchoolId().equals(mSchoolId)){
                    // Only the label changes here. mSchoolName is not updated, so saves still send
                    // the name set in showLocalData or picked in SchoolListActivity.
                    tvSchool.setText(mSchoolList.get(i).getShowText());
                    break;
                }
            }
        }

        // Same 500 ms delay as for the sex spinner, so the subject selection made above does not
        // trigger a save.
        mDisposables.add(RxJavaUtils.delay(500L).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer t) throws Exception {
                spinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                        // position indexes mSubjectList, the list the subject adapter was built
                        // from.
                        SubjectEntity subjectEntity = mSubjectList.get(position);
                        mSubjectId = subjectEntity.getSubjectId();
                        saveUserInfo();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }));
    }

    /**
     * Sends the whole profile, not only the changed field, so every m* value must be current
     * before this call. The activity result is set to OK as soon as a save is requested, whatever
     * its outcome.
     */
    private void saveUserInfo(){
        showLoading();
        getActivity().setResult(Activity.RESULT_OK);
        mPresenter.saveInfo(UserInfoUtils.getToken(), mName, mSex,mCode, mBirthday, mAddress, mNation, mInterest, mSpecialty, mMotto,
                mSchoolId, mSchoolName,mSubjectId);
    }

    @Override
    public void showSaveInfoSuccess() {
        hideLoading();
        ToastUtils.showShortToast(getContext(), "保存成功");
    }

    @Override
    public void showSaveInfoError(int code, String message) {
        hideLoading();
        disposeFlag(code, message);
    }

    /**
     * Uploads the picked image path. The cached member's path is updated only on success, in
     * showSaveHeadImgSuccess.
     */
    private void saveHeadImg(){
        showLoading();
        mPresenter.saveHeadImg(UserInfoUtils.getToken(), mFilePath);
    }

    @Override
    public void showSaveHeadImgSuccess() {
        hideLoading();
        // The cache keeps the local file path that was uploaded, not a server address.
        UserInfoUtils.getInstance().setFilePath(mFilePath);
        ToastUtils.showShortToast(getContext(), "保存成功");
    }

    @Override
    public void showSaveHeadImgError(int code, String message) {
        hideLoading();
        disposeFlag(code, message);
    }

    @Override
    public void showUpMember(OldMemberEntity result) {
        hideLoading();
        if(result != UserInfoUtils.getInstance())
            UserInfoUtils.setMember(result);
    }

    @Override
    public void setPresenter(PerSonContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showLoading() {
        showFragmentDialogLoading(false);
    }

    @Override
    public void hideLoading() {
        hideFragmentDialogLoading();
    }

    @Override
    public void showError(int code, String message) {
        hideLoading();
        disposeFlag(code, message);
    }

    @Override
    public void hideError() {

    }

    @OnClick({R.id.person_icon, R.id.person_motto, R.id.ll_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_icon:
                PhotoSelectorActivity.start(this, REQUEST_SELECT_IMG, 1);
                break;
            case R.id.person_motto:
                MottoActivity.start(this, REQUEST_MOTTO);
                break;
            case R.id.ll_school:
                //只有第一次设置是才能点击进去选择学校
                if(TextUtils.isEmpty(mSchoolId) && UserInfoUtils.isTeacher()){
                    SchoolListActivity.start(this, REQUEST_SCHOOL);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. For RESULT_OK, data is read without a null check, so each
        // launched activity must return an Intent.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_SELECT_IMG:
                    String imagePath = data.getStringExtra("imagePath");
                    // An empty or nonexistent path is ignored: no preview is shown and no upload
                    // is made.
                    if(!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()){
                        Glide.with(getActivity())
                                .load(imagePath)
                                .error(R.mipmap.ic_default_avatar)
                                .into(mRoundImageView);
                        mFilePath = imagePath;
                        saveHeadImg();
                    }
                    break;
                case REQUEST_MOTTO:
                    // The motto is shown, cached locally and sent with the next profile save. No
                    // save request is sent from here.
                    String motto = data.getStringExtra("motto");
                    mMottoView.setText(motto);
                    mMotto = motto;
                    UserInfoUtils.getInstance().setMotto(motto);
                    break;
                case REQUEST_SCHOOL:
                    // The name and id come from extras set by the school picker. Both are sent by
                    // the save, but only the name is written to the cached member here.
                    mSchoolName = data.getStringExtra("request_school_name");
                    tvSchool.setText(mSchoolName);
                    mSchoolId = data.getStringExtra("request_school_id");
                    showLoading();
                    UserInfoUtils.getInstance().setSchoolName(mSchoolName);
                    saveUserInfo();
                    break;
            }
        }
    }

    @Override
    public void onReLoadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDisposables.clear();
        unbinder.unbind();
    }
}
