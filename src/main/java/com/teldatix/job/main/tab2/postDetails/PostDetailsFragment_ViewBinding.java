/*
 * Attaches a PostDetailsFragment's web view and progress bar by looking them up by id in the given
 * root view at construction. unbind detaches them again, so one instance serves one bind and
 * unbind pair.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class PostDetailsFragment_ViewBinding implements Unbinder {
  private PostDetailsFragment target;

  public PostDetailsFragment_ViewBinding(PostDetailsFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PostDetailsFragment target = this.target;
    // A second unbind fails fast, because the target reference is cleared below before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
