/*
 * Connects the FAQ fragment's WebView and ProgressBar fields to the views with those ids in the
 * inflated layout, and nulls them again on unbind. A missing id or a view of the wrong class makes
 * the constructor throw. A second unbind throws because the target is already cleared.
 */
package com.talnora.fpl.bnpp.keypass.ui.faq.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class FAQFragment_ViewBinding implements Unbinder {

    public FAQFragment target;

    public FAQFragment_ViewBinding(FAQFragment target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.WEBVIEW, "field 'webview'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.PROGRESS_BAR, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FAQFragment target = this.target;
        // Guards against unbinding twice, since the target is nulled just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webview = null;
        target.progressBar = null;
    }
}
