/*
 * Lets the user edit a motto and saves it by resending the whole cached profile, with only the
 * motto taken from the edit box. onCreate reads the cached member entity, fills the field and
 * keeps a remaining-characters counter in step through a TextWatcher. Any options menu selection
 * calls saveMotto, which runs the request on an IO thread and handles its result on the main
 * thread. On success the new text goes back to the launching fragment under the extra "motto" with
 * RESULT_OK, and the screen closes.
 */
package com.jalvolix.ui.module.person.motto;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvolix.R;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.base.BaseActivity;
import com.jalvolix.base.DisposableErrObserver;
import com.jalvolix.cusview.dialog.LoadingDialog;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.http.ApiCode;
import com.jalvolix.http.ApiException;
import com.jalvolix.http.services.UserSystemService;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.utils.statusbar.StatusBarFontHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MottoActivity extends BaseActivity {

    @BindView(R.id.et_motto)
    EditText etMotto;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Used only to compute the remaining-count display: a 12-character motto shows 40 - 12 = 28.
     */
    private final int MAX_MOTTO_COUNT = 40;
    /**
     * Cached profile from UserInfoUtils. When it is null the field starts empty and saveMotto
     * returns without sending anything.
     */
    private OldMemberEntity oldMemberEntity;
    /**
     * Only one loading dialog is held at a time; showSaveLoading replaces any earlier one.
     */
    private LoadingDialog mLoadingDialog;
    private UserSystemService userSystemService;
    /**
     * Launches through the fragment, so the result carrying the saved motto reaches that
     * fragment's onActivityResult with the given requestCode.
     */
    public static void start(Fragment fragment, int requestCode){
        fragment.startActivityForResult(new Intent(fragment.getContext(),MottoActivity.class),requestCode);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_motto);
        ButterKnife.bind(this);
        StatusBarFontHelper.setStatusBarMode(this,true);
        setToolBar(R.id.toolbar,0,0);
        setToolbarTitle("座右铭");
        setToolbarNavigation(R.mipmap.ic_back_icon_black,null);
        oldMemberEntity= UserInfoUtils.getInstance();
        if(oldMemberEntity!=null){
            etMotto.setText(oldMemberEntity.getMotto());
        }
        // The initial count is set here because the TextWatcher is added afterwards and so does
        // not fire for the prefilled text.
        tvCount.setText((MAX_MOTTO_COUNT-etMotto.getText().toString().length())+"");
        userSystemService=ZKYJApplication.mApp.getAppComponent().getUserSystemService();
        etMotto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit from the full field text rather than from the change
                // ranges.
                tvCount.setText((MAX_MOTTO_COUNT-etMotto.getText().toString().length())+"");
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.set_person,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, whatever its id, starts a save, and the super call still runs afterwards.
        saveMotto();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the token and every profile field from the cached entity, so the server gets the
     * unchanged values plus the edited motto. The argument order must match saveUserInfo's
     * parameter order.
     */
    private void saveMotto() {
        if(oldMemberEntity==null){
            return;
        }
        showSaveLoading();
        userSystemService.saveUserInfo(UserInfoUtils.getToken(),oldMemberEntity.getName(),oldMemberEntity.getSex(),
                oldMemberEntity.getCode(),oldMemberEntity.getBirthday(),
                oldMemberEntity.getAddress(),oldMemberEntity.getNation(),oldMemberEntity.getInterest()
                ,oldMemberEntity.getSpecialty(),etMotto.getText().toString(),
                oldMemberEntity.getSchoolId(),oldMemberEntity.getSchoolName(),
                oldMemberEntity.getSubjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableErrObserver<BaseEntity>() {
                    @Override
                    public void onCatchNext(BaseEntity baseEntity) {
                        // UI work is skipped once the activity is finishing, because the response
                        // can arrive after the user has left.
                        if(isFinishing()){
                            return;
                        }
                        hideSaveLoading();
                        if(baseEntity!=null){
                            if(baseEntity.isSuccess()){
                                ToastUtils.showShortToast(MottoActivity.this,"保存成功");
                                Intent intent=new Intent();
                                intent.putExtra("motto",etMotto.getText().toString());
                                setResult(RESULT_OK,intent);
                                finish();
                            }else{
                                // Shows the server's message, then hands the flag and message to
                                // disposeFlag from BaseActivity for any further handling.
                                ToastUtils.showShortToast(MottoActivity.this,baseEntity.getMsg());
                                disposeFlag(baseEntity.getFlag(),baseEntity.getMsg());
                            }
                        }else{
                            // A null body is treated as an unknown request error, and its code and
                            // message go through the same disposeFlag path as a server failure. No
                            // toast is shown in this case.
                            ApiException apiException=ApiException.handleException(ApiCode.Request.UNKNOWN);
                            disposeFlag(apiException.getCode(),apiException.getMessage());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        if(isFinishing()){
                            return;
                        }
                        hideSaveLoading();
                        // Network and parse errors are mapped to an ApiException so that a
                        // readable message can be toasted. The screen stays open so the user can
                        // try again.
                        ApiException apiException=ApiException.handleException(e);
                        ToastUtils.showShortToast(MottoActivity.this,apiException.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void showSaveLoading() {
        // Dismisses any earlier dialog first, so repeated saves do not stack dialogs.
        if(mLoadingDialog!=null){
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();
    }

    private void hideSaveLoading() {
        if(mLoadingDialog!=null){
            mLoadingDialog.dismiss();
        }
    }
}
