/*
 * Binds the screen layout activity_af90_sca_required_no_option_available, whose root is a
 * ViewFlipper, and exposes twelve descendants plus the flipper. The root is stored twice, as
 * rootView and as flipper, and both point to the same object. inflate builds the tree and passes
 * it to bind. bind looks up the twelve children in a fixed order and throws naming the first
 * missing ID, and it casts the root only once all are found.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ScaRequiredNoOptionBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final TextView contactUsTextView;

  /**
   * This is the same instance as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView label2TextView;

  @NonNull
  public final TextView labelTextView;

  /**
   * The view with this ID is looked up as a Button. Any other view type with this ID makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final Button manageMyPhoneNumberButton;

  @NonNull
  public final TextView step1DescriptionTextView;

  @NonNull
  public final TextView step1TitleTextView;

  @NonNull
  public final TextView step2DescriptionTextView;

  @NonNull
  public final TextView step2TitleTextView;

  /**
   * This ConstraintLayout is a descendant found by ID, distinct from the ViewFlipper root.
   */
  @NonNull
  public final ConstraintLayout stepsLayout;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor takes flipper last although the field is declared second. Many neighbouring
   * parameters are all TextView, so reordering them compiles but swaps the labels.
   */
  public ScaRequiredNoOptionBinding(@NonNull ViewFlipper rootView,
      @NonNull TextView contactUsTextView, @NonNull ImageView imageView,
      @NonNull TextView label2TextView, @NonNull TextView labelTextView,
      @NonNull Button manageMyPhoneNumberButton, @NonNull TextView step1DescriptionTextView,
      @NonNull TextView step1TitleTextView, @NonNull TextView step2DescriptionTextView,
      @NonNull TextView step2TitleTextView, @NonNull ConstraintLayout stepsLayout,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.contactUsTextView = contactUsTextView;
    this.imageView = imageView;
    this.label2TextView = label2TextView;
    this.labelTextView = labelTextView;
    this.manageMyPhoneNumberButton = manageMyPhoneNumberButton;
    this.step1DescriptionTextView = step1DescriptionTextView;
    this.step1TitleTextView = step1TitleTextView;
    this.step2DescriptionTextView = step2DescriptionTextView;
    this.step2TitleTextView = step2TitleTextView;
    this.stepsLayout = stepsLayout;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaRequiredNoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaRequiredNoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's ViewFlipper root, which bind casts, while parent
    // still provides layout params.
    @NonNull View root = inflater.inflate(R.layout.activity_af90_sca_required_no_option_available, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException. The
    // one-argument form never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaRequiredNoOptionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the order below, and a break leaves id on the first child that was not
    // found. Later children are never checked in that case.
    missingId: {
      id = R.id.contactUsTextView;
      // Each assignment checks the view's type as well, so a view with a matching ID but a
      // different class throws ClassCastException rather than returning null.
      TextView contactUsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label2TextView;
      TextView label2TextView = ViewBindings.findChildViewById(rootView, id);
      if (label2TextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.manageMyPhoneNumberButton;
      Button manageMyPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (manageMyPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.step1DescriptionTextView;
      TextView step1DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (step1DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.step1TitleTextView;
      TextView step1TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (step1TitleTextView == null) {
        break missingId;
      }

      id = R.id.step2DescriptionTextView;
      TextView step2DescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (step2DescriptionTextView == null) {
        break missingId;
      }

      id = R.id.step2TitleTextView;
      TextView step2TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (step2TitleTextView == null) {
        break missingId;
      }

      id = R.id.stepsLayout;
      ConstraintLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast comes only after every lookup succeeded, so a missing child is reported before a
      // wrong root type. A root that is not a ViewFlipper throws ClassCastException here.
      ViewFlipper flipper = (ViewFlipper) rootView;

      // rootView is cast again for the first argument, so both the first and last arguments are
      // the same ViewFlipper.
      return new ScaRequiredNoOptionBinding((ViewFlipper) rootView, contactUsTextView, imageView,
          label2TextView, labelTextView, manageMyPhoneNumberButton, step1DescriptionTextView,
          step1TitleTextView, step2DescriptionTextView, step2TitleTextView, stepsLayout,
          subTitleTextView, titleTextView, flipper);
    }
    // For example, if only titleTextView is missing, id still holds R.id.titleTextView from the
    // last assignment, and its resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
