/*
 * Binds the keypass timeout error screen: a ScrollView holding two guidelines, an image, title and
 * message texts, and an included toolbar. inflate builds the view tree from
 * R.layout.keypass_timeout_error_activity and hands the root to bind. bind finds each child ID in
 * order, wraps the included toolbar view in its own ToolbarBinding, and throws naming the first ID
 * it cannot find. The toolbar is therefore exposed as a nested binding, not as a plain view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class KeyPassTimeOutErrorBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ImageView keyPassTimeOutErrorImageView;

  @NonNull
  public final TextView keyPassTimeOutErrorMessageTextView;

  @NonNull
  public final TextView keyPassTimeOutErrorTitleTextView;

  @NonNull
  public final Guideline startGuideline;

  public KeyPassTimeOutErrorBinding(@NonNull ScrollView root, @NonNull Guideline endGuideline,
      @NonNull ToolbarBinding includeToolbar, @NonNull ImageView keyPassTimeOutErrorImageView,
      @NonNull TextView keyPassTimeOutErrorMessageTextView,
      @NonNull TextView keyPassTimeOutErrorTitleTextView, @NonNull Guideline startGuideline) {
    this.root = root;
    this.endGuideline = endGuideline;
    this.includeToolbar = includeToolbar;
    this.keyPassTimeOutErrorImageView = keyPassTimeOutErrorImageView;
    this.keyPassTimeOutErrorMessageTextView = keyPassTimeOutErrorMessageTextView;
    this.keyPassTimeOutErrorTitleTextView = keyPassTimeOutErrorTitleTextView;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static KeyPassTimeOutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The include is found by the ID given on the include tag, which applies to the included
      // layout's root; that root view is what gets passed on to ToolbarBinding.bind.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Called only after the null check, so ToolbarBinding.bind never receives null. Anything it
      // throws leaves this method before the image and text IDs are checked.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.keyPassTimeOutErrorImageView;
      ImageView keyPassTimeOutErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (keyPassTimeOutErrorImageView == null) {
        break missingId;
      }

      id = R.id.keyPassTimeOutErrorMessageTextView;
      TextView keyPassTimeOutErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyPassTimeOutErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.keyPassTimeOutErrorTitleTextView;
      TextView keyPassTimeOutErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyPassTimeOutErrorTitleTextView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      return new KeyPassTimeOutErrorBinding((ScrollView) rootView, endGuideline,
          binding_includeToolbar, keyPassTimeOutErrorImageView, keyPassTimeOutErrorMessageTextView,
          keyPassTimeOutErrorTitleTextView, startGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shortcut for inflating without a parent: no parent layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static KeyPassTimeOutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent only supplies layout params, then adds the
   * root itself when asked. With attachToParent true the parent must be non-null, since addView is
   * called on it. Either way bind runs on the new root and checks every child.
   */
  @NonNull
  public static KeyPassTimeOutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keypass_timeout_error_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
