/*
 * Copies the fragment's WebView and ProgressBar from the given root view into its fields, and
 * clears them again on unbind.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatix.job.R;

public class CompanyIntroduceFragment_ViewBinding implements Unbinder {
    private CompanyIntroduceFragment target;

    public CompanyIntroduceFragment_ViewBinding(CompanyIntroduceFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view has another type, so the layout
        // must contain both views.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CompanyIntroduceFragment target = this.target;
        // Unbinding is allowed once only. The target is nulled just below, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mProgressBar = null;
    }
}
