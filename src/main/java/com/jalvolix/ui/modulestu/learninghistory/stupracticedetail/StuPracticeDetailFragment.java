/*
 * Base for the practice detail fragments. It stores the presenter and the three ids handed in
 * through the contract, and maps loading and error display to either a full-page or a dialog form
 * depending on whether the fragment is on its first load.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import com.jalvolix.base.BaseFragment;

public abstract class StuPracticeDetailFragment extends BaseFragment implements StuPracticeDetailContract.View{

	/**
	 * Set through setPresenter; subclasses reach the presenter through this field.
	 */
	protected StuPracticeDetailContract.Presenter mPresenter;
	protected String mPracticePlanId;
	protected String mPracticeId;
	protected String mClassId;

	@Override
	public void setPresenter(StuPracticeDetailContract.Presenter presenter) {
		 mPresenter = presenter;
	}

	@Override
	public void setInitData(String practicePlanId, String practiceId, String classId) {
		mPracticePlanId = practicePlanId;
		mPracticeId = practiceId;
		mClassId = classId;
	}

	@Override
	public boolean isActive() {
		// Reports active only while the fragment is added to an activity.
		return isAdded();
	}

	@Override
	public void showLoading() {
		// On the first load the page's own loading view is used; after that a dialog is shown
		// instead.
		if(isFragmentFistLoad())
			showFragmentLoading();
		else
			showFragmentDialogLoading(false);
	}

	@Override
	public void hideLoading() {
		if(isFragmentFistLoad())
			hideFragmentLoading();
		else
			hideFragmentDialogLoading();
	}

	@Override
	public void showError(int errorCode, String msg) {
		// Loading is hidden first; the page error appears only on the first load, and disposeFlag
		// runs for every error.
		hideLoading();
		if(isFragmentFistLoad()) {
			showFragmentError(errorCode,msg);
		}
		disposeFlag(errorCode,msg);
	}

	@Override
	public void hideError() {

	}

}
