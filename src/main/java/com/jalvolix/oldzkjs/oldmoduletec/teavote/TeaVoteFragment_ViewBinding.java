/*
 * Connects a TeaVoteFragment to the views of its layout. The constructor looks up each view under
 * source by its R.id and stores it in the matching fragment field. For clickable views it also
 * installs a listener that calls one of the fragment's click methods. Views that carry a listener
 * are kept in this object's own fields as well, so unbind can detach them. The constructor is
 * meant to run once on the UI thread and unbind once afterwards; a second unbind throws because
 * target is already null.
 */
package com.jalvolix.oldzkjs.oldmoduletec.teavote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.oldzkjs.cusview.CustomRatingbar;
import com.jalvolix.oldzkjs.cusview.RoundImageView;

public class TeaVoteFragment_ViewBinding<T extends TeaVoteFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of the eleven view fields holds one view that got a click listener, whether or not the
   * fragment also keeps it in a field, so unbind can reach it and clear the listener.
   */
  private View view2131690211;

  private View view2131690214;

  private View view2131690215;

  private View view2131689727;

  private View view2131689724;

  private View view2131689726;

  private View view2131689729;

  private View view2131689732;

  private View view2131689733;

  private View view2131689734;

  private View view2131689735;

  /**
   * Every lookup here is required: Butterknife's Utils throws IllegalStateException when a view is
   * absent or has the wrong class, and the quoted text names the field or method in that message.
   * Any layout bound here must therefore contain all of these ids with the expected view classes.
   */
  @UiThread
  public TeaVoteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mActionStudentView = Utils.findRequiredViewAsType(source, R.id.start_action_student, "field 'mActionStudentView'", FrameLayout.class);
    target.mActionAnswerView = Utils.findRequiredViewAsType(source, R.id.start_action_answer_layout, "field 'mActionAnswerView'", LinearLayout.class);
    target.mLoadImageView = Utils.findRequiredViewAsType(source, R.id.start_action_loging, "field 'mLoadImageView'", ImageView.class);
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.viesanwer_start, "field 'mStarView'", CustomRatingbar.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field. The plain reference is kept for the listener, and the same local is reused
    // for every such view below.
    View view = Utils.findRequiredView(source, R.id.start_action_answer_cancel, "field 'mCancleView' and method 'clickAnswerCancel'");
    target.mCancleView = Utils.castView(view, R.id.start_action_answer_cancel, "field 'mCancleView'", TextView.class);
    view2131690211 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, until the re-enable task it posts has run. A quick double tap
    // therefore calls clickAnswerCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAnswerCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_action_correct_answer, "field 'mCorrectAnsView' and method 'clickCorrectAnswer'");
    target.mCorrectAnsView = Utils.castView(view, R.id.start_action_correct_answer, "field 'mCorrectAnsView'", TextView.class);
    view2131690214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCorrectAnswer();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_action_stop, "field 'mStopAnsView' and method 'clickStopAnswer'");
    target.mStopAnsView = Utils.castView(view, R.id.start_action_stop, "field 'mStopAnsView'", TextView.class);
    view2131690215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStopAnswer();
      }
    });
    // Views without a handler are only found and cast; the fragment field is the only place they
    // are kept.
    target.mStuCodeView = Utils.findRequiredViewAsType(source, R.id.start_action_stucode, "field 'mStuCodeView'", TextView.class);
    target.mStuNameView = Utils.findRequiredViewAsType(source, R.id.start_action_stuname, "field 'mStuNameView'", TextView.class);
    target.mStuIconView = Utils.findRequiredViewAsType(source, R.id.start_action_stu_headimg, "field 'mStuIconView'", RoundImageView.class);
    target.mUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.start_action_userinfo, "field 'mUserInfoLayout'", RelativeLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.start_action_loading, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mSubmitAnswer = Utils.findRequiredViewAsType(source, R.id.start_action_answers, "field 'mSubmitAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_action_addnew, "field 'mNewAddView' and method 'clickAddAnswer'");
    target.mNewAddView = Utils.castView(view, R.id.start_action_addnew, "field 'mNewAddView'", TextView.class);
    view2131689727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddAnswer();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.start_action_student_recyc, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.start_action_nodataview, "field 'mNoDataView'", TextView.class);
    target.mTextNumView = Utils.findRequiredViewAsType(source, R.id.start_action_numberview, "field 'mTextNumView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_action_left, "field 'mLiftImageView' and method 'clickLiftImg'");
    target.mLiftImageView = Utils.castView(view, R.id.start_action_left, "field 'mLiftImageView'", ImageView.class);
    view2131689724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLiftImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_action_right, "field 'mRightImageView' and method 'clickRightImg'");
    target.mRightImageView = Utils.castView(view, R.id.start_action_right, "field 'mRightImageView'", ImageView.class);
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRightImg();
      }
    });
    // From here on the views only trigger methods, so no fragment field is set; the view is held
    // only in this binding, for unbind.
    view = Utils.findRequiredView(source, R.id.start_action_student_close, "method 'clickClose'");
    view2131689729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_action_answer, "method 'clickAnswer'");
    view2131689732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAnswer();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_action_random, "method 'clickRandom'");
    view2131689733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRandom();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_action_appoint, "method 'clickAppoint'");
    view2131689734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAppoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_action_vote, "method 'clickVote'");
    view2131689735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVote();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or any call after target was cleared, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view field releases the fragment's hold on the layout's views; fragment code
    // that reads these fields after unbind sees null.
    target.mActionStudentView = null;
    target.mActionAnswerView = null;
    target.mLoadImageView = null;
    target.mStarView = null;
    target.mCancleView = null;
    target.mCorrectAnsView = null;
    target.mStopAnsView = null;
    target.mStuCodeView = null;
    target.mStuNameView = null;
    target.mStuIconView = null;
    target.mUserInfoLayout = null;
    target.mLoadingLayout = null;
    target.mSubmitAnswer = null;
    target.mNewAddView = null;
    target.mRecyclerView = null;
    target.mNoDataView = null;
    target.mTextNumView = null;
    target.mLiftImageView = null;
    target.mRightImageView = null;

    // Each listener is an anonymous class that captures target, so removing it breaks the link
    // from the view back to the fragment; the field is then nulled as well.
    view2131690211.setOnClickListener(null);
    view2131690211 = null;
    view2131690214.setOnClickListener(null);
    view2131690214 = null;
    view2131690215.setOnClickListener(null);
    view2131690215 = null;
    view2131689727.setOnClickListener(null);
    view2131689727 = null;
    view2131689724.setOnClickListener(null);
    view2131689724 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689729.setOnClickListener(null);
    view2131689729 = null;
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
    view2131689733.setOnClickListener(null);
    view2131689733 = null;
    view2131689734.setOnClickListener(null);
    view2131689734 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;

    // Clearing target last makes the next unbind throw at the check above.
    this.target = null;
  }
}
