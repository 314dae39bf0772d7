/*
 * Base for the practice-detail fragments. It stores the presenter and the three ids it is handed,
 * and chooses how to show loading and errors by whether the first load has finished. Before that
 * point the fragment's own loader and error view are used. Afterwards a dialog spinner is shown,
 * and errors go only to disposeFlag.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import com.jalvolix.base.BaseFragment;

public abstract class TecPracticeDetailFragment extends BaseFragment implements TecPracticeDetailContract.View {

    protected String mPracticePlanId;
    protected String mPracticeId;
    protected String mClassId;
    protected TecPracticeDetailContract.Presenter mPresenter;

  @Override
  public void setPresenter(TecPracticeDetailContract.Presenter presenter) {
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
      return isAdded();
  }

  @Override
  public void showLoading() {
      if(isFragmentFistLoad()) {
          showFragmentLoading();
      } else {
          showFragmentDialogLoading(false);
      }
  }

  @Override
  public void hideLoading() {
      if(isFragmentFistLoad()) {
          hideFragmentLoading();
      } else {
          hideFragmentDialogLoading();
      }
  }

  /**
   * hideLoading runs before the first-load check so that whichever loader is showing is dismissed
   * before the error is handled.
   */
  @Override
  public void showError(int code, String msg) {
      hideLoading();
      if(isFragmentFistLoad()) {
          showFragmentError(code, msg);
      }
      disposeFlag(code, msg);
  }

  @Override
  public void hideError() {

  }
}
