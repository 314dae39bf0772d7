/*
 * Shows the user's avatar and name and links to the personal, resource and offline screens. Its
 * presenter arrives through setPresenter when the activity's component builds one. onCreateView
 * immediately asks that presenter for member data with the stored token, and the presenter later
 * calls showMemberData or showError. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.jalvolix.ui.module.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.cusview.RoundImageView;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.oldzkjs.oldmoduletec.resource.ResourceActivity;
import com.jalvolix.ui.module.offline.OffLineActivity;
import com.jalvolix.ui.module.person.PerSonActivity;
import com.jalvolix.utils.UserInfoUtils;

/**
 *************************************
 * 描述: 用户个人信息
 *************************************
 */

public class MyInfoFragment extends BaseFragment implements MyInfoContract.View{

     @BindView(R.id.fm_myinfo_icon)
     RoundImageView mRoundImageView;
     @BindView(R.id.fm_myinfo_name)
     TextView mNameView;

     /**
      * Set only through setPresenter. It must be non-null before onCreateView runs, since initView
      * calls it straight away.
      */
     MyInfoContract.Presenter mPresenter;

     Unbinder unbinder;

     @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
          mRootView = inflater.inflate(R.layout.fm_myinfo_view,container,false);
          // Binding comes before initView so the avatar and name fields exist by the time data is
          // delivered.
          unbinder = ButterKnife.bind(this,mRootView);

          setHasOptionsMenu(true);
          initView();

          return mRootView;
    }

    public void initView(){
         // The request is asynchronous; results come back on the main thread through
         // showMemberData or showError.
         mPresenter.getMemberData(UserInfoUtils.getToken());
    }

     @Override
     public void setPresenter(MyInfoContract.Presenter presenter) {
          mPresenter = presenter;
     }

     @Override
     public boolean isActive() {
          return false;
     }

     @Override
     public void showLoading() {

     }

     @Override
     public void hideLoading() {

     }

     @Override
     public void showError(int flag, String msg) {
          // Only a flag that the base class's isOffLine accepts leads to reLogin; any other error
          // code is ignored here.
          if(isOffLine(flag)){
               reLogin();
          }
     }

     @Override
     public void hideError() {

     }

     @Override
     public void showMemberData(OldMemberEntity entity) {
          // The entity's member object must be non-null here. Glide shows the default avatar when
          // the file path fails to load.
          hideFragmentDialogLoading();
          Glide.with(getActivity())
                  .load(entity.getMemberVo().getFilePath())
                  .error(R.mipmap.ic_default_avatar)
                  .into(mRoundImageView);

          mNameView.setText(entity.getMemberVo().getName());
     }

     @OnClick(R.id.fm_myinfo_icon)
     public void cilckIcon(){
          Intent intent = new Intent(getContext(), PerSonActivity.class);
          startActivity(intent);
     }

     @OnClick(R.id.fm_myinfo_resources)
     public void cilckResoures(){
          Intent intent = new Intent(getContext(), ResourceActivity.class);
          startActivity(intent);
     }

     @OnClick(R.id.fm_myinfo_offline)
     public void cilckOffline(){
          Intent intent = new Intent(getContext(), OffLineActivity.class);
          startActivity(intent);
     }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second onDestroyView from unbinding twice, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onReLoadData() {

    }
}
