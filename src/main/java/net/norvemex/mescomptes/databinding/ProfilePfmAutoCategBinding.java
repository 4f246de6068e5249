/*
 * Binds the profile screen layout that holds a labelled switch, an image, two description texts, a
 * loading ProgressBar and a ViewFlipper around a ScrollView, under an included toolbar. inflate
 * builds the tree from its layout resource and calls bind, which looks up nine children in a fixed
 * order and wraps the toolbar include in a ToolbarBinding. The first absent child stops bind with
 * an exception that names its id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ProfilePfmAutoCategBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found by the id profilePfmAutoCategContent; most children here use ids with that prefix
   * instead of the field name.
   */
  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Found by profilePfmAutoCategSwitch; switchLabelTextView is a separate TextView found by
   * profilePfmAutoCategSwitchLabel.
   */
  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView switchLabelTextView;

  /**
   * Binding of the layout included under the id profilePfmAutoCategToolbar, not a single view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Found by the id textDescriptionSecond, the one child here whose id has no profilePfmAutoCateg
   * prefix.
   */
  @NonNull
  public final TextView textDescriptionSecond;

  /**
   * Stores all ten references without checks; bind supplies them only after finding each one.
   */
  public ProfilePfmAutoCategBinding(@NonNull LinearLayout root,
      @NonNull ScrollView contentScrollView, @NonNull TextView descriptionTextView,
      @NonNull ImageView imageView, @NonNull ProgressBar loadingProgressBar,
      @NonNull SwitchCompat switchCompat, @NonNull TextView switchLabelTextView,
      @NonNull ToolbarBinding toolbar, @NonNull ViewFlipper viewFlipper,
      @NonNull TextView textDescriptionSecond) {
    this.root = root;
    this.contentScrollView = contentScrollView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.loadingProgressBar = loadingProgressBar;
    this.switchCompat = switchCompat;
    this.switchLabelTextView = switchLabelTextView;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
    this.textDescriptionSecond = textDescriptionSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfilePfmAutoCategBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until it is added with
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePfmAutoCategBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.profile_pfm_auto_categ_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePfmAutoCategBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup leaves this block with id holding the missing id; reaching the return
    // means all nine were found.
    missingId: {
      id = R.id.profilePfmAutoCategContent;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.profilePfmAutoCategDescription;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.profilePfmAutoCategImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The ProgressBar is a required child like the rest; a layout without it makes bind throw.
      id = R.id.profilePfmAutoCategLoading;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.profilePfmAutoCategSwitch;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.profilePfmAutoCategSwitchLabel;
      TextView switchLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (switchLabelTextView == null) {
        break missingId;
      }

      id = R.id.profilePfmAutoCategToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the include's root is checked here; ToolbarBinding.bind checks its inner views, and
      // anything it throws leaves this method unchanged.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.profilePfmAutoCategViewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.textDescriptionSecond;
      TextView textDescriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionSecond == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast requires a LinearLayout root.
      return new ProfilePfmAutoCategBinding((LinearLayout) rootView, contentScrollView,
          descriptionTextView, imageView, loadingProgressBar, switchCompat, switchLabelTextView,
          binding_toolbar, viewFlipper, textDescriptionSecond);
    }
    // For example, if both the switch and its label are absent, only profilePfmAutoCategSwitch is
    // named, since checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
