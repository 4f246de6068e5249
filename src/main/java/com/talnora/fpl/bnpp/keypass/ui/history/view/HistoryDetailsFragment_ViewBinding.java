/*
 * Fills HistoryDetailsFragment's webView from the inflated layout and fails fast if that view is
 * missing. unbind nulls it again, and a second unbind throws because the target reference is
 * already cleared.
 */
package com.talnora.fpl.bnpp.keypass.ui.history.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class HistoryDetailsFragment_ViewBinding implements Unbinder {
  public HistoryDetailsFragment target;

  public HistoryDetailsFragment_ViewBinding(HistoryDetailsFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
