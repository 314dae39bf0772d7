/*
 * Connects a ResourcesFragment's view fields to the views of an inflated layout, and disconnects
 * them later. The constructor looks up each id under the given root and assigns the matching
 * field; it fails if a required view is missing or has the wrong type. unbind then nulls all eight
 * fields and drops the target.
 */
package com.jalvolix.oldzkjs.oldmoduletec.showresource.resources;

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

public class ResourcesFragment_ViewBinding<T extends ResourcesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ResourcesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field name passed in each lookup appears in the failure message, so a missing id in the
    // layout points to the field that needed it.
    target.mContextView = Utils.findRequiredViewAsType(source, R.id.fm_recepion_text, "field 'mContextView'", WebView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.fm_reception_title, "field 'mTitleView'", TextView.class);
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.recepion_videoplayer_view, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    target.mNiceAudioPlayer = Utils.findRequiredViewAsType(source, R.id.reception_audioplayer_view, "field 'mNiceAudioPlayer'", NiceVideoPlayer.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.reception_image_view, "field 'mImageView'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.reception_webview_view, "field 'mWebView'", WebView.class);
    target.mViewblanpage = Utils.findRequiredView(source, R.id.fm_reception_blankpage, "field 'mViewblanpage'");
    target.mrelativeLayouttop = Utils.findRequiredViewAsType(source, R.id.fm_recep_mainview, "field 'mrelativeLayouttop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding must be unbound
    // exactly once.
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
