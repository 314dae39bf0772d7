/*
 * Binds ReceptionFragment's eight view fields to views found by id in the inflated layout, and
 * clears them again on unbind. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, naming the field in its message. The fragment keeps the result of ButterKnife.bind
 * as its Unbinder and calls unbind from onDestroyView.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource.reception;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvolix.R;
import com.jalvolix.videoutils.NiceVideoPlayer;

public class ReceptionFragment_ViewBinding<T extends ReceptionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReceptionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mContextView = Utils.findRequiredViewAsType(source, R.id.fm_recepion_text, "field 'mContextView'", WebView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.fm_reception_title, "field 'mTitleView'", TextView.class);
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.recepion_videoplayer_view, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    target.mNiceAudioPlayer = Utils.findRequiredViewAsType(source, R.id.reception_audioplayer_view, "field 'mNiceAudioPlayer'", NiceVideoPlayer.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.reception_image_view, "field 'mImageView'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.reception_webview_view, "field 'mWebView'", WebView.class);
    // mViewblanpage is declared as a plain View, so the lookup only checks that the view is
    // present and does no type cast.
    target.mViewblanpage = Utils.findRequiredView(source, R.id.fm_reception_blankpage, "field 'mViewblanpage'");
    target.mrelativeLayouttop = Utils.findRequiredViewAsType(source, R.id.fm_recep_mainview, "field 'mrelativeLayouttop'", FrameLayout.class);
  }

  /**
   * Works only once. target is nulled at the end, so a second call throws IllegalStateException,
   * and the fragment's view fields read null afterwards.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContextView = null;
    target.mTitleView = null;
    target.mNiceVideoPlayer = null;
    target.mNiceAudioPlayer = null;
    target.mImageView = null;
    target.mWebView = null;
    target.mViewblanpage = null;
    target.mrelativeLayouttop = null;

    this.target = null;
  }
}
