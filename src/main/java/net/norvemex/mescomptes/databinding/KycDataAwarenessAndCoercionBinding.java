/*
 * Binds activity_kyc_data_awareness_and_coercion, a ConstraintLayout screen holding a back image,
 * several description and warning texts, an upload button, a scroll view, a ViewFlipper and two
 * Guidelines. Both inflate overloads end in bind, which resolves fourteen children by id in
 * alphabetical field order and returns a holder only when all of them exist. The first child not
 * found stops the search and raises a NullPointerException carrying its resource name, so a layout
 * edit that drops or renames any of these ids fails at bind time instead of later at use.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class KycDataAwarenessAndCoercionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Guidelines are invisible layout anchors, yet they are looked up and required like any visible
   * view, so removing one from the layout breaks bind.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView kycBackImageView;

  @NonNull
  public final TextView kycContactAdvisorTextView;

  @NonNull
  public final TextView kycDescriptionHeaderTextView;

  @NonNull
  public final TextView kycDescriptionTextView;

  /**
   * Views placed inside the flipper, if any, are still found by their own ids from the root,
   * whichever child the flipper displays.
   */
  @NonNull
  public final ViewFlipper kycLaterAndContactViewFlipper;

  @NonNull
  public final TextView kycLaterTextView;

  @NonNull
  public final Button kycPersonalInfoUploadButton;

  /**
   * The scroll view itself is required; any of its contents that have fields here are looked up
   * from the root, not from the scroll view.
   */
  @NonNull
  public final ScrollView kycScrollView;

  @NonNull
  public final TextView kycStep4DescriptionTextView;

  @NonNull
  public final ImageView kycWarningImageView;

  @NonNull
  public final TextView kycWarningTextView;

  @NonNull
  public final TextView kycWarningTitleTextView;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Fifteen parameters in field order; the constructor checks nothing, so callers that bypass bind
   * must supply non-null views themselves.
   */
  public KycDataAwarenessAndCoercionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ImageView kycBackImageView,
      @NonNull TextView kycContactAdvisorTextView, @NonNull TextView kycDescriptionHeaderTextView,
      @NonNull TextView kycDescriptionTextView,
      @NonNull ViewFlipper kycLaterAndContactViewFlipper, @NonNull TextView kycLaterTextView,
      @NonNull Button kycPersonalInfoUploadButton, @NonNull ScrollView kycScrollView,
      @NonNull TextView kycStep4DescriptionTextView, @NonNull ImageView kycWarningImageView,
      @NonNull TextView kycWarningTextView, @NonNull TextView kycWarningTitleTextView,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.kycBackImageView = kycBackImageView;
    this.kycContactAdvisorTextView = kycContactAdvisorTextView;
    this.kycDescriptionHeaderTextView = kycDescriptionHeaderTextView;
    this.kycDescriptionTextView = kycDescriptionTextView;
    this.kycLaterAndContactViewFlipper = kycLaterAndContactViewFlipper;
    this.kycLaterTextView = kycLaterTextView;
    this.kycPersonalInfoUploadButton = kycPersonalInfoUploadButton;
    this.kycScrollView = kycScrollView;
    this.kycStep4DescriptionTextView = kycStep4DescriptionTextView;
    this.kycWarningImageView = kycWarningImageView;
    this.kycWarningTextView = kycWarningTextView;
    this.kycWarningTitleTextView = kycWarningTitleTextView;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycDataAwarenessAndCoercionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycDataAwarenessAndCoercionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the add is manual so bind receives the
    // inflated root rather than the parent that inflate with attach true would return.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kyc_data_awareness_and_coercion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycDataAwarenessAndCoercionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break exits here with id still set to the failing lookup, skipping the remaining
    // lookups and the constructor. With kycScrollView and startGuideline both missing, only
    // kycScrollView is reported because it is searched first.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.kycBackImageView;
      ImageView kycBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (kycBackImageView == null) {
        break missingId;
      }

      id = R.id.kycContactAdvisorTextView;
      TextView kycContactAdvisorTextView = ViewBindings.findChildViewById(rootView, id);
      if (kycContactAdvisorTextView == null) {
        break missingId;
      }

      id = R.id.kycDescriptionHeaderTextView;
      TextView kycDescriptionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (kycDescriptionHeaderTextView == null) {
        break missingId;
      }

      id = R.id.kycDescriptionTextView;
      TextView kycDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (kycDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.kycLaterAndContactViewFlipper;
      ViewFlipper kycLaterAndContactViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (kycLaterAndContactViewFlipper == null) {
        break missingId;
      }

      id = R.id.kycLaterTextView;
      TextView kycLaterTextView = ViewBindings.findChildViewById(rootView, id);
      if (kycLaterTextView == null) {
        break missingId;
      }

      id = R.id.kycPersonalInfoUploadButton;
      Button kycPersonalInfoUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (kycPersonalInfoUploadButton == null) {
        break missingId;
      }

      id = R.id.kycScrollView;
      ScrollView kycScrollView = ViewBindings.findChildViewById(rootView, id);
      if (kycScrollView == null) {
        break missingId;
      }

      id = R.id.kycStep4DescriptionTextView;
      TextView kycStep4DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (kycStep4DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.kycWarningImageView;
      ImageView kycWarningImageView = ViewBindings.findChildViewById(rootView, id);
      if (kycWarningImageView == null) {
        break missingId;
      }

      id = R.id.kycWarningTextView;
      TextView kycWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (kycWarningTextView == null) {
        break missingId;
      }

      id = R.id.kycWarningTitleTextView;
      TextView kycWarningTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (kycWarningTitleTextView == null) {
        break missingId;
      }

      // Last lookup; getting past it means all fourteen children were found.
      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout, even
      // when every child was found.
      return new KycDataAwarenessAndCoercionBinding((ConstraintLayout) rootView, endGuideline,
          kycBackImageView, kycContactAdvisorTextView, kycDescriptionHeaderTextView,
          kycDescriptionTextView, kycLaterAndContactViewFlipper, kycLaterTextView,
          kycPersonalInfoUploadButton, kycScrollView, kycStep4DescriptionTextView,
          kycWarningImageView, kycWarningTextView, kycWarningTitleTextView, startGuideline);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
