/*
 * Binds the views of a global error screen whose root is a ScrollView, and can inflate that layout
 * itself. Both inflate forms load R.layout.keypass_global_error_activity and hand the result to
 * bind. bind looks up two guidelines, an error image and two texts, and wraps an included toolbar
 * in its own ToolbarBinding. The constructor only stores the found views, and getRoot returns the
 * ScrollView passed in.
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

public final class KeyPassGlobalErrorBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Guideline startGuideline;

  public KeyPassGlobalErrorBinding(@NonNull ScrollView rootView, @NonNull Guideline endGuideline,
      @NonNull ToolbarBinding toolbar, @NonNull ImageView errorImage,
      @NonNull TextView errorText, @NonNull TextView errorTitle, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.toolbar = toolbar;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.errorTitle = errorTitle;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is attached
   * nowhere.
   */
  @NonNull
  public static KeyPassGlobalErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyPassGlobalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without attaching
    // the view. Attaching is done by hand below, and passing true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.keypass_global_error_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyPassGlobalErrorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The toolbar comes from an include whose root carries R.id.includeToolbar. The found view
      // is passed to ToolbarBinding.bind, and only its result is kept.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.keyPassGlobalErrorImageView;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.keyPassGlobalErrorTextView;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.keyPassGlobalErrorTitleTextView;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, whether it came from inflate or from the
      // caller.
      return new KeyPassGlobalErrorBinding((ScrollView) rootView, endGuideline, toolbar, errorImage,
          errorText, errorTitle, startGuideline);
    }
    // The exception names the first id in lookup order that was not found, such as one ending in
    // id/startGuideline when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
