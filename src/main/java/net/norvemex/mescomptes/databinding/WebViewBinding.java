/*
 * Binds a FrameLayout root holding a ProgressBar and a WebView. bind finds the progress bar first
 * and then the web view below an existing root. It throws with the resource name of the first ID
 * it cannot find, and otherwise returns a binding over the same views.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull FrameLayout root, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.root = root;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both views were found; rootView must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new WebViewBinding((FrameLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
