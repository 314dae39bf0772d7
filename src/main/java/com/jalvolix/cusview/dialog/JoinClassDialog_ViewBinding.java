/*
 * Connects the class-code EditText of a JoinClassDialog to its codeAddText method and undoes the
 * link on unbind. The constructor finds the required view in the inflated source and adds a
 * TextWatcher that forwards only onTextChanged. unbind removes that watcher and drops every
 * reference it holds, and calling it a second time throws.
 */
package com.jalvolix.cusview.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class JoinClassDialog_ViewBinding<T extends JoinClassDialog> implements Unbinder {
  protected T target;

  private View view2131230927;

  private TextWatcher view2131230927TextWatcher;

  @UiThread
  public JoinClassDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no such view; the quoted text names the method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.joinclass_dialog_code, "method 'codeAddText'");
    view2131230927 = view;
    view2131230927TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the changed full text is forwarded; start, before and count are not passed on.
        target.codeAddText(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230927TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is null after a first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    ((TextView) view2131230927).removeTextChangedListener(view2131230927TextWatcher);
    view2131230927TextWatcher = null;
    view2131230927 = null;

    this.target = null;
  }
}
