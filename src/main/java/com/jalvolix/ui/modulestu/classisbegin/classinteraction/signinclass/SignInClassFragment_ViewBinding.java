/*
 * Connects SignInClassFragment's annotated fields and click handler to its view tree. The
 * constructor finds each required view by id, casts it to the field's type and attaches a
 * debouncing click listener to the sign-in image that calls onViewClicked. unbind reverses all of
 * this, and a binding can be unbound only once.
 */
package com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvolix.R;

public class SignInClassFragment_ViewBinding<T extends SignInClassFragment> implements Unbinder {
	protected T target;

	private View ivSignInView;

	@UiThread
	public SignInClassFragment_ViewBinding(final T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is missing from the inflated layout or the
		// view has another type, so a layout change fails at bind time instead of leaving a null
		// field.
		target.tvSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'tvSignInTime'", TextView.class);
		target.tvSignInCountDown = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_count_down, "field 'tvSignInCountDown'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.iv_sign_in, "field 'ivSignIn' and method 'onViewClicked'");
		target.ivSignIn = Utils.castView(view, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
		// The sign-in view is kept separately so that unbind can detach its listener after the
		// target's field is cleared.
		ivSignInView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tvSignInRank = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_rank, "field 'tvSignInRank'", TextView.class);
		target.ivSignInSuccess = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_success, "field 'ivSignInSuccess'", ImageView.class);
		target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
		target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
		target.llRanking = Utils.findRequiredViewAsType(source, R.id.ll_ranking, "field 'llRanking'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvSignInTime = null;
		target.tvSignInCountDown = null;
		target.ivSignIn = null;
		target.tvSignInRank = null;
		target.ivSignInSuccess = null;
		target.llCountDown = null;
		target.ivCrown = null;
		target.llRanking = null;

		// Detaching the listener drops the anonymous listener's reference to the fragment, so the
		// view no longer keeps the fragment reachable.
		ivSignInView.setOnClickListener(null);
		ivSignInView = null;

		this.target = null;
	}
}
