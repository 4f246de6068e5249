/*
 * Binds the smart_contestation_create_dispute_activity layout, whose root is a ViewFlipper, and
 * exposes its children as typed fields. These are two section layouts, an information layout, text
 * views for the contested amount, creation date, folder reference, reason and title, a disclaimer
 * image and text, an animation view, and a validate button. inflate creates the tree, and bind
 * resolves twelve children by id in a fixed order. bind throws a NullPointerException with the
 * resource name of the first child not found. The root is stored twice, as rootView and as
 * viewFlipper, so both fields refer to one object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

public final class SmartContestationCreateDisputeBinding implements ViewBinding {
  /**
   * The layout's root, which is also stored in viewFlipper.
   */
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final LinearLayout contestedAmountSectionLayout;

  @NonNull
  public final LinearLayout reasonSectionLayout;

  @NonNull
  public final TextView smartContestationCreateDisputeContestedAmountTextView;

  @NonNull
  public final TextView smartContestationCreateDisputeDateCreationTextView;

  @NonNull
  public final ImageView smartContestationCreateDisputeDisclaimerImageView;

  @NonNull
  public final TextView smartContestationCreateDisputeDisclaimerTextView;

  @NonNull
  public final TextView smartContestationCreateDisputeFolderReferenceTextView;

  /**
   * bind casts this view to LottieAnimationView, whatever its name says, so the view under this id
   * in the layout must be of that class.
   */
  @NonNull
  public final LottieAnimationView smartContestationCreateDisputeImageView;

  @NonNull
  public final LinearLayout smartContestationCreateDisputeInformationLinearLayout;

  @NonNull
  public final TextView smartContestationCreateDisputeReasonTextView;

  @NonNull
  public final TextView smartContestationCreateDisputeTitleTextView;

  @NonNull
  public final Button smartContestationCreateDisputeValidateButton;

  /**
   * The same object as rootView, because bind passes the root for both parameters; changing its
   * displayed child changes what the whole layout shows.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Assigns each argument to its field unchecked; callers other than bind must supply the root
   * twice themselves to keep rootView and viewFlipper identical.
   */
  public SmartContestationCreateDisputeBinding(@NonNull ViewFlipper rootView,
      @NonNull LinearLayout contestedAmountSectionLayout,
      @NonNull LinearLayout reasonSectionLayout,
      @NonNull TextView smartContestationCreateDisputeContestedAmountTextView,
      @NonNull TextView smartContestationCreateDisputeDateCreationTextView,
      @NonNull ImageView smartContestationCreateDisputeDisclaimerImageView,
      @NonNull TextView smartContestationCreateDisputeDisclaimerTextView,
      @NonNull TextView smartContestationCreateDisputeFolderReferenceTextView,
      @NonNull LottieAnimationView smartContestationCreateDisputeImageView,
      @NonNull LinearLayout smartContestationCreateDisputeInformationLinearLayout,
      @NonNull TextView smartContestationCreateDisputeReasonTextView,
      @NonNull TextView smartContestationCreateDisputeTitleTextView,
      @NonNull Button smartContestationCreateDisputeValidateButton,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.contestedAmountSectionLayout = contestedAmountSectionLayout;
    this.reasonSectionLayout = reasonSectionLayout;
    this.smartContestationCreateDisputeContestedAmountTextView = smartContestationCreateDisputeContestedAmountTextView;
    this.smartContestationCreateDisputeDateCreationTextView = smartContestationCreateDisputeDateCreationTextView;
    this.smartContestationCreateDisputeDisclaimerImageView = smartContestationCreateDisputeDisclaimerImageView;
    this.smartContestationCreateDisputeDisclaimerTextView = smartContestationCreateDisputeDisclaimerTextView;
    this.smartContestationCreateDisputeFolderReferenceTextView = smartContestationCreateDisputeFolderReferenceTextView;
    this.smartContestationCreateDisputeImageView = smartContestationCreateDisputeImageView;
    this.smartContestationCreateDisputeInformationLinearLayout = smartContestationCreateDisputeInformationLinearLayout;
    this.smartContestationCreateDisputeReasonTextView = smartContestationCreateDisputeReasonTextView;
    this.smartContestationCreateDisputeTitleTextView = smartContestationCreateDisputeTitleTextView;
    this.smartContestationCreateDisputeValidateButton = smartContestationCreateDisputeValidateButton;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartContestationCreateDisputeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartContestationCreateDisputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView attaches it below, and that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smart_contestation_create_dispute_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartContestationCreateDisputeBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break leaves the block with the id of the first
    // absent child, checked from contestedAmountSectionLayout to the validate button.
    missingId: {
      id = R.id.contestedAmountSectionLayout;
      LinearLayout contestedAmountSectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contestedAmountSectionLayout == null) {
        break missingId;
      }

      id = R.id.reasonSectionLayout;
      LinearLayout reasonSectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reasonSectionLayout == null) {
        break missingId;
      }

      id = R.id.smartContestationCreateDisputeContestedAmountTextView;
      TextView smartContestationCreateDisputeContestedAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smartContestationCreateDisputeContestedAmountTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationCreateDisputeDateCreationTextView;
      TextView smartContestationCreateDisputeDateCreationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smartContestationCreateDisputeDateCreationTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationCreateDisputeDisclaimerImageView;
      ImageView smartContestationCreateDisputeDisclaimerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smartContestationCreateDisputeDisclaimerImageView == null) {
        break missingId;
      }

      id = R.id.smartContestationCreateDisputeDisclaimerTextView;
      TextView smartContestationCreateDisputeDisclaimerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smartContestationCreateDisputeDisclaimerTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationCreateDisputeFolderReferenceTextView;
      TextView smartContestationCreateDisputeFolderReferenceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smartContestationCreateDisputeFolderReferenceTextView == null) {
        break missingId;
      }

      // The cast assumes the view with this id is a LottieAnimationView; a plain ImageView there
      // throws ClassCastException rather than the NullPointerException below.
      id = R.id.smartContestationCreateDisputeImageView;
      LottieAnimationView smartContestationCreateDisputeImageView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (smartContestationCreateDisputeImageView == null) {
        break missingId;
      }

      id = R.id.smartContestationCreateDisputeInformationLinearLayout;
      LinearLayout smartContestationCreateDisputeInformationLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartContestationCreateDisputeInformationLinearLayout == null) {
        break missingId;
      }

      id = R.id.smartContestationCreateDisputeReasonTextView;
      TextView smartContestationCreateDisputeReasonTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smartContestationCreateDisputeReasonTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationCreateDisputeTitleTextView;
      TextView smartContestationCreateDisputeTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smartContestationCreateDisputeTitleTextView == null) {
        break missingId;
      }

      // This is the last id lookup; viewFlipper below needs none.
      id = R.id.smartContestationCreateDisputeValidateButton;
      Button smartContestationCreateDisputeValidateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (smartContestationCreateDisputeValidateButton == null) {
        break missingId;
      }

      // No id lookup is made for this field; it is the root cast to ViewFlipper, so a root of any
      // other type throws ClassCastException here.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      // rootView and viewFlipper receive the same object, so code may use either field to control
      // which child is shown.
      return new SmartContestationCreateDisputeBinding((ViewFlipper) rootView,
          contestedAmountSectionLayout, reasonSectionLayout,
          smartContestationCreateDisputeContestedAmountTextView,
          smartContestationCreateDisputeDateCreationTextView,
          smartContestationCreateDisputeDisclaimerImageView,
          smartContestationCreateDisputeDisclaimerTextView,
          smartContestationCreateDisputeFolderReferenceTextView,
          smartContestationCreateDisputeImageView,
          smartContestationCreateDisputeInformationLinearLayout,
          smartContestationCreateDisputeReasonTextView, smartContestationCreateDisputeTitleTextView,
          smartContestationCreateDisputeValidateButton, viewFlipper);
    }
    // Produces the package:type/entry name of the failed id; with no view under
    // R.id.reasonSectionLayout, the message ends with that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
