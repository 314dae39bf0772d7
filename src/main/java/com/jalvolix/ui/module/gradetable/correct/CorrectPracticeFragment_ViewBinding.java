/*
 * Looks up the fragment's views by id and assigns them to its fields, and routes clicks on four of
 * them to onViewClicked. Each click-bound view is also kept in a field of its own so unbind can
 * remove its listener. unbind reverses all of this once and throws if it is called again.
 */
package com.jalvolix.ui.module.gradetable.correct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class CorrectPracticeFragment_ViewBinding<T extends CorrectPracticeFragment> implements Unbinder {
  protected T target;

  /**
   * The four views that carry click listeners, kept only so unbind can detach them.
   */
  private View view2131231282;

  private View view2131230924;

  private View view2131230894;

  private View view2131230982;

  @UiThread
  public CorrectPracticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_recode, "field 'tvRecode' and method 'onViewClicked'");
    target.tvRecode = Utils.castView(view, R.id.tv_recode, "field 'tvRecode'", TextView.class);
    view2131231282 = view;
    // A DebouncingOnClickListener drops a second tap that arrives before the first one's frame has
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stop_recode, "field 'ivStopRecode' and method 'onViewClicked'");
    target.ivStopRecode = Utils.castView(view, R.id.iv_stop_recode, "field 'ivStopRecode'", ImageView.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecodeTime = Utils.findRequiredViewAsType(source, R.id.tv_recode_time, "field 'tvRecodeTime'", TextView.class);
    target.llRecoding = Utils.findRequiredViewAsType(source, R.id.ll_recoding, "field 'llRecoding'", LinearLayout.class);
    target.flAudio = Utils.findRequiredViewAsType(source, R.id.fl_audio, "field 'flAudio'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRecodeEnd = Utils.findRequiredViewAsType(source, R.id.rl_recode_end, "field 'rlRecodeEnd'", RelativeLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onViewClicked'");
    // llScore is kept as a plain View, so no cast is needed.
    target.llScore = view;
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etScore = null;
    target.tvRecode = null;
    target.ivStopRecode = null;
    target.tvRecodeTime = null;
    target.llRecoding = null;
    target.flAudio = null;
    target.ivDelete = null;
    target.rlRecodeEnd = null;
    target.etComment = null;
    target.llScore = null;

    view2131231282.setOnClickListener(null);
    view2131231282 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;

    this.target = null;
  }
}
