/*
 * Binds and releases the web view and progress bar of a FAQWebviewFragment. The constructor fills
 * both fields from the layout, and unbind sets them back to null.
 */
package com.talnora.fpl.bnpp.paylib.presentation.faq.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

/**
 * Butterknife view holder
 */
public class FAQWebviewFragment_ViewBinding implements Unbinder {

    public FAQWebviewFragment target;

    public FAQWebviewFragment_ViewBinding(FAQWebviewFragment target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.faq_webview, "field 'webview'", WebView.class);
        // A missing or wrongly typed view makes this throw, naming the field.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.faq_webview_progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FAQWebviewFragment target = this.target;
        // Calling unbind twice throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.progressBar = null;
    }
}
