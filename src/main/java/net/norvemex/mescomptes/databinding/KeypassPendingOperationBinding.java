/*
 * Binds a ScrollView-rooted pending-operation screen, which has a progress bar, an operation image
 * and six text views. All of them are found under a root that the caller has already inflated.
 * bind resolves the eight children in a fixed order and stops at the first missing one. It then
 * passes them, with the root, to the constructor, which only stores them. getRoot returns the
 * ScrollView so the caller can attach or show it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class KeypassPendingOperationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ProgressBar checkValidationProgress;

  @NonNull
  public final TextView keypassEnrolledPhoneDescription;

  @NonNull
  public final TextView keypassEnrolledPhoneLabel;

  @NonNull
  public final TextView keypassNotificationDetails;

  @NonNull
  public final TextView keypassNotificationInfo;

  @NonNull
  public final ImageView operationTypeImage;

  @NonNull
  public final TextView pendingOperationLabel;

  @NonNull
  public final TextView userNameNoOperation;

  public KeypassPendingOperationBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar checkValidationProgress,
      @NonNull TextView keypassEnrolledPhoneDescription,
      @NonNull TextView keypassEnrolledPhoneLabel, @NonNull TextView keypassNotificationDetails,
      @NonNull TextView keypassNotificationInfo, @NonNull ImageView operationTypeImage,
      @NonNull TextView pendingOperationLabel, @NonNull TextView userNameNoOperation) {
    this.rootView = rootView;
    this.checkValidationProgress = checkValidationProgress;
    this.keypassEnrolledPhoneDescription = keypassEnrolledPhoneDescription;
    this.keypassEnrolledPhoneLabel = keypassEnrolledPhoneLabel;
    this.keypassNotificationDetails = keypassNotificationDetails;
    this.keypassNotificationInfo = keypassNotificationInfo;
    this.operationTypeImage = operationTypeImage;
    this.pendingOperationLabel = pendingOperationLabel;
    this.userNameNoOperation = userNameNoOperation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeypassPendingOperationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before it searches. A break therefore exits with id equal to the
    // lookup that failed, and the code after the block converts it with getResourceName. For
    // example, if everything is present except userNameNoOperationTextView, the message ends with
    // that resource name.
    missingId: {
      id = R.id.checkValidationProgressBar;
      // The generic lookup casts to ProgressBar at this assignment. A different view class under
      // this id throws ClassCastException before it reaches the null check.
      ProgressBar checkValidationProgress = ViewBindings.findChildViewById(rootView, id);
      if (checkValidationProgress == null) {
        break missingId;
      }

      id = R.id.keypassEnrolledPhoneDescriptionTextView;
      TextView keypassEnrolledPhoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (keypassEnrolledPhoneDescription == null) {
        break missingId;
      }

      id = R.id.keypassEnrolledPhoneLabelTextView;
      TextView keypassEnrolledPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (keypassEnrolledPhoneLabel == null) {
        break missingId;
      }

      id = R.id.keypassNotificationDetailsTextView;
      TextView keypassNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (keypassNotificationDetails == null) {
        break missingId;
      }

      id = R.id.keypassNotificationInfoTextView;
      TextView keypassNotificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (keypassNotificationInfo == null) {
        break missingId;
      }

      // This is the only ImageView among the children. The other lookups after the progress bar
      // all expect TextView.
      id = R.id.operationTypeImageView;
      ImageView operationTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (operationTypeImage == null) {
        break missingId;
      }

      id = R.id.pendingOperationLabelTextView;
      TextView pendingOperationLabel = ViewBindings.findChildViewById(rootView, id);
      if (pendingOperationLabel == null) {
        break missingId;
      }

      id = R.id.userNameNoOperationTextView;
      TextView userNameNoOperation = ViewBindings.findChildViewById(rootView, id);
      if (userNameNoOperation == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eight children exist. Each argument must sit in
      // the constructor's parameter order, and because six of them are TextViews, a swap would
      // still compile.
      return new KeypassPendingOperationBinding((ScrollView) rootView, checkValidationProgress,
          keypassEnrolledPhoneDescription, keypassEnrolledPhoneLabel, keypassNotificationDetails,
          keypassNotificationInfo, operationTypeImage, pendingOperationLabel, userNameNoOperation);
    }
    // getResourceName throws Resources.NotFoundException for an id that the resources cannot
    // resolve, and that exception would then leave bind in place of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
