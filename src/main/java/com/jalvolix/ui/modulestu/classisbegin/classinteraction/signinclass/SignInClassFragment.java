/*
 * Shows the student's sign-in state for the current class and lets them sign in. Creating the view
 * registers for messages and asks the presenter for a check, and showSignInData picks one of three
 * layouts: not published, already signed with a ranking, or not signed with a countdown. A tap on
 * the sign-in image calls signIn, answered by showSignInSuccess. An ATTENDANCE message reruns the
 * check, an ENDCLASSING message closes the activity, and onDestroyView tears down the timer,
 * listener and bindings.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvolix.R;
import com.jalvolix.base.BaseFragment;
import com.jalvolix.entity.enums.BooleanType;
import com.jalvolix.entity.enums.RoleType;
import com.jalvolix.entity.newstyle.ClassSignInDataEntity;
import com.jalvolix.entity.newstyle.ClassSignInEntity;
import com.jalvolix.entity.oldstyle.EaseMoEntity;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.TimeUtils;
import com.jalvolix.utils.ToastUtils;
import com.jalvolix.utils.UserInfoUtils;
import com.jalvolix.videoutils.NiceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SignInClassFragment extends BaseFragment implements SignInClassContract.View, EMMsgManager.EMMsgListener {
	@BindView(R.id.tv_sign_in_time)
	TextView tvSignInTime;
	@BindView(R.id.tv_sign_in_count_down)
	TextView tvSignInCountDown;
	@BindView(R.id.iv_sign_in)
	ImageView ivSignIn;
	@BindView(R.id.tv_sign_in_rank)
	TextView tvSignInRank;
	@BindView(R.id.iv_sign_in_success)
	ImageView ivSignInSuccess;
	Unbinder unbinder;
	@BindView(R.id.ll_count_down)
	LinearLayout llCountDown;
	@BindView(R.id.iv_crown)
	ImageView ivCrown;
	@BindView(R.id.ll_ranking)
	LinearLayout llRanking;


	private SignInClassContract.Presenter mPresenter;
	private ClassSignInEntity mSignInEntity;
	/**
	 * Ticking countdown subscription. At most one runs, because each new countdown, a successful
	 * sign-in or view destruction disposes the last one.
	 */
	private Disposable timeObserver;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fm_sign_in_class, container,false);
		unbinder = ButterKnife.bind(this, mRootView);
		EMMsgManager.getInstance().addEMMsgListener(this);
		setFragmentFirstLoad(false);
		showLoading();
		// mPresenter must already be set through setPresenter, or this call throws
		// NullPointerException.
		mPresenter.checkSignIn(UserInfoUtils.getToken(),UserInfoUtils.getOnClassingId());
		return mRootView;
	}

	@Override
	public void setPresenter(SignInClassContract.Presenter mPresenter) {
		this.mPresenter = mPresenter;
	}

	@Override
	public boolean isActive() {
		return isAdded();
	}

	@Override
	public void showLoading() {
		if (isFragmentFistLoad()){
			showFragmentLoading();
		}else {
			showFragmentDialogLoading(false);
		}
	}

	@Override
	public void hideLoading() {
		if (isFragmentFistLoad()){
			hideFragmentLoading();
		}else {
			hideFragmentDialogLoading();
		}
	}

	/**
	 * The in-fragment error page appears only in first-load mode, while disposeFlag receives every
	 * error either way.
	 */
	@Override
	public void showError(int errorCode, String message) {
		hideLoading();
		if (isFragmentFistLoad()){
			showFragmentError(errorCode,message);
		}
		disposeFlag(errorCode, message);
	}

	@Override
	public void hideError() {

	}

	@Override
	public void onReLoadData() {

	}

	@Override
	public void showSignInData(ClassSignInDataEntity entity) {
		hideLoading();
		// A null response or a missing attendance record leaves the previous layout in place after
		// loading is hidden.
		if (entity==null||entity.getAttendanceVo()==null){
			return;
		}
		 mSignInEntity = entity.getAttendanceVo();
		 // A start timestamp of 0 means no sign-in has been published yet, so the countdown shows
		 // 0:00 and neither the sign-in image nor the ranking is shown.
		 if (mSignInEntity.getStartTimestamp() == 0){
			 llCountDown.setVisibility(View.VISIBLE);
			 llRanking.setVisibility(View.GONE);
			 ivSignInSuccess.setVisibility(View.GONE);
			 ivSignIn.setVisibility(View.GONE);

			 tvSignInTime.setText("老师还没发布签到");
			 tvSignInCountDown.setText("0:00");
			 return;
		 }
		tvSignInTime.setText("(" + TimeUtils.getDateTimeString(mSignInEntity.getStartTimestamp(),"HH:mm")+"~"+ TimeUtils.getDateTimeString(mSignInEntity.getEndTimestamp(), "HH:mm")+")");
		// The sign-in flag is compared with the IS_TRUE type string, ignoring case; a match shows
		// the success image and the ranking instead of the countdown.
		if (mSignInEntity.getIsAttendance().equalsIgnoreCase(BooleanType.IS_TRUE.getTypeString())){
			llCountDown.setVisibility(View.GONE);
			llRanking.setVisibility(View.VISIBLE);
			ivSignInSuccess.setVisibility(View.VISIBLE);
			ivSignIn.setVisibility(View.GONE);
			showRanking(mSignInEntity.getRanking());

		}else {
			llCountDown.setVisibility(View.VISIBLE);
			llRanking.setVisibility(View.GONE);
			ivSignInSuccess.setVisibility(View.GONE);
			ivSignIn.setVisibility(View.VISIBLE);
			// Only a window that ends in the future starts a countdown. Otherwise the button gets
			// the un-sign-in image and is made unclickable, so taps no longer reach onViewClicked.
			if (mSignInEntity.getEndTimestamp() > System.currentTimeMillis()){
				// stop a countdown left over from an earlier check
				if (timeObserver != null){
					timeObserver.dispose();
				}
				timeObserver = Observable.interval(1, TimeUnit.SECONDS)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Consumer<Long>() {
							@Override
							public void accept(Long time) throws Exception {
								Log.d("sss", "accept: " + mSignInEntity.getEndTimestamp() + "+" + System.currentTimeMillis());
								// Each tick recomputes the remaining time from the clock instead
								// of counting ticks, so the display can't drift. Once the end
								// passes, the subscription disposes itself and closes the button.
								if (mSignInEntity.getEndTimestamp() > System.currentTimeMillis()){
									tvSignInCountDown.setText(NiceUtil.formatTime(mSignInEntity.getEndTimestamp() - System.currentTimeMillis()));
								}else {
									tvSignInCountDown.setText("0:00");
									timeObserver.dispose();
									ivSignIn.setImageResource(R.mipmap.ic_un_sign_in);
									ivSignIn.setClickable(false);
								}

							}
						});

				ivSignIn.setImageResource(R.mipmap.ic_sign_in_in_class);
				ivSignIn.setClickable(true);
				// interval emits its first tick only after one second, so the text is written here
				// at once; an end 65 seconds away passes about 65000 to formatTime.
				tvSignInCountDown.setText(NiceUtil.formatTime(mSignInEntity.getEndTimestamp() - System.currentTimeMillis()));
			}else {
				ivSignIn.setClickable(false);
				ivSignIn.setImageResource(R.mipmap.ic_un_sign_in);
				tvSignInCountDown.setText("0:00");
			}
		}
	}

	@OnClick(R.id.iv_sign_in)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_sign_in:
				showLoading();
				mPresenter.signIn(UserInfoUtils.getToken(), UserInfoUtils.getOnClassingId());
				break;
		}
	}

	@Override
	public void showSignInSuccess(ClassSignInEntity entity) {
		hideLoading();
		// Stops the countdown, so a later tick can't swap the image or disable the now-hidden
		// button after a successful sign-in.
		if (timeObserver != null){
			timeObserver.dispose();
		}
		llCountDown.setVisibility(View.GONE);
		ivSignIn.setVisibility(View.GONE);
		ivSignInSuccess.setVisibility(View.VISIBLE);
		ToastUtils.showShortToast(getContext(),"签到成功");
		showRanking(entity.getRanking());

	}

	/**
	 * Ranks 1 to 3 get the gold, ag and copper crowns, and any other rank hides the crown; for
	 * ranking 2 the label reads 第2名 with the ag crown.
	 */
	private void showRanking(int ranking) {
		llRanking.setVisibility(View.VISIBLE);
		tvSignInRank.setText("第" + ranking + "名");
		if (ranking == 1){
			ivCrown.setVisibility(View.VISIBLE);
			ivCrown.setImageResource(R.mipmap.ic_crown_gold);
		}else if (ranking == 2) {
			ivCrown.setVisibility(View.VISIBLE);
			ivCrown.setImageResource(R.mipmap.ic_crown_ag);
		}else if (ranking == 3) {
			ivCrown.setVisibility(View.VISIBLE);
			ivCrown.setImageResource(R.mipmap.ic_crown_copper);
		}else {
			ivCrown.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onMsgReceived(EaseMoEntity entity, boolean isOffline) {
		// Acts only on messages whose role isn't the teacher type and whose class id matches the
		// current one. It returns true only for ATTENDANCE, while ENDCLASSING finishes the
		// activity and still returns false.
		if (entity != null) {
			if (!entity.getRole().equalsIgnoreCase(RoleType.TEACHER.getTypeString())) {
				if (UserInfoUtils.getOnClassingId().equalsIgnoreCase(entity.getOnClassingId())) {
					if (TextUtils.isEmpty(entity.getType()))
						return false;
					else if (entity.getType().equalsIgnoreCase("ATTENDANCE")) {
						showLoading();
						mPresenter.checkSignIn(UserInfoUtils.getToken(), UserInfoUtils.getOnClassingId());
						return true;
					}else if (entity.getType().equalsIgnoreCase("ENDCLASSING")) {
						getActivity().finish();
					}
				}
			}
		}
		return false;
	}

	@Override
	public void onDestroyView() {
		// The timer is disposed first because its ticks write to views that unbind sets to null.
		// Removing the listener keeps later messages from reaching a fragment with no views.
		super.onDestroyView();
		if (timeObserver != null){
			timeObserver.dispose();
		}
		EMMsgManager.getInstance().removeEMMsgListenerList(this);
		unbinder.unbind();
	}
}
