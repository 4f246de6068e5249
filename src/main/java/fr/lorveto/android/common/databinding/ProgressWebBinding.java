/*
 * Binds a layout made of a LinearLayout root holding a ProgressBar and a WebView. inflate creates
 * the layout, optionally adds it to parent, and passes it to bind, which returns both children or
 * throws naming the first missing id.
 */
package fr.lorveto.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;

public final class ProgressWebBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ProgressBar progressBar;

  public final WebView webView;

  public ProgressWebBinding(LinearLayout rootView, ProgressBar progressBar, WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProgressWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.progressWeb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressWebBinding bind(View rootView) {
    int id;
    missingId: {
      // The progress bar is looked up first, so if both views are missing the message names the
      // progress bar id.
      id = ResourceIds.progressWebProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.progressWebView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ProgressWebBinding((LinearLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
