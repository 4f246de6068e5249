/*
 * Gives typed access to the modified-beneficiary confirmation layout, whose root is a ScrollView
 * holding four guidelines, a button, an image and a title text. Both inflate methods lead to bind,
 * and bind is the only place that checks the views. It walks the IDs in a fixed order and either
 * returns a fully populated immutable instance or throws for the first ID it cannot find. Nothing
 * is cached, so each call builds a new binding over the given tree.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ActivityModifiedBeneficiaryConfirmationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Button terminateButton;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView validateImageView;

  @NonNull
  public final TextView validateTitleTextView;

  /**
   * Stores the references without checking them; bind is the path that ensures they are non-null
   * and come from this layout.
   */
  public ActivityModifiedBeneficiaryConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Button terminateButton,
      @NonNull Guideline topGuideline, @NonNull ImageView validateImageView,
      @NonNull TextView validateTitleTextView) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.terminateButton = terminateButton;
    this.topGuideline = topGuideline;
    this.validateImageView = validateImageView;
    this.validateTitleTextView = validateTitleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifiedBeneficiaryConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifiedBeneficiaryConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when asked for, happens with addView below,
    // so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_modified_beneficiary_confirmation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifiedBeneficiaryConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each findChildViewById means a break leaves id on the missing view. For
    // example, if terminateButton is absent, id still equals R.id.terminateButton and topGuideline
    // is never searched.
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.terminateButton;
      Button terminateButton = ViewBindings.findChildViewById(rootView, id);
      if (terminateButton == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.validateImageView;
      ImageView validateImageView = ViewBindings.findChildViewById(rootView, id);
      if (validateImageView == null) {
        break missingId;
      }

      id = R.id.validateTitleTextView;
      TextView validateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateTitleTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ScrollView.
      return new ActivityModifiedBeneficiaryConfirmationBinding((ScrollView) rootView,
          bottomGuideline, leftGuideline, rightGuideline, terminateButton, topGuideline,
          validateImageView, validateTitleTextView);
    }
    // Turns the integer ID into its resource name so the exception message reads as a name, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
