/*
 * Binds the activity_transfer_beneficiary_detail layout, whose root is a ViewFlipper containing
 * two further ViewFlippers, status views, two LoadingButtons, an activation error frame and a
 * button container. Two included layouts, a toolbar and a mail-post confirmation, are wrapped in
 * their own bindings. Both inflate overloads end in bind, which resolves thirteen ids in a fixed
 * order and stops at the first missing one with a NullPointerException naming its resource. root
 * and rootFlipper both refer to the root view. The binding only gathers references and sets no
 * listeners or state.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * View binding for activity_transfer_beneficiary_detail.xml.
 */
public final class TransferBeneficiaryDetailBinding implements ViewBinding {

  /**
   * This view's root is the main view of activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final ViewFlipper root;

  /**
   * This field references a widget with android:id="@+id/beneficiaryCodeActivationCodeNotReceived"
   * in activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final TextView activationCodeNotReceivedTextView;

  /**
   * This field references a widget with android:id="@+id/beneficiaryDetailActivateButton" in
   * activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final LoadingButton activateButton;

  /**
   * This field references a widget with android:id="@+id/beneficiaryDetailActivationError" in
   * activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final FrameLayout activationErrorLayout;

  /**
   * This field references a widget with android:id="@+id/beneficiaryDetailButtonsContainer" in
   * activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final LinearLayout buttonsContainer;

  /**
   * This field references a widget with
   * android:id="@+id/beneficiaryDetailMailpostDemandeConfirmationInclude" in
   * activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final BeneficiaryCodeMailPostRequestConfirmationBinding mailpostConfirmationInclude;

  /**
   * This field references a widget with android:id="@+id/beneficiaryDetailStatusCapsuleTextView" in
   * activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final TextView statusCapsuleTextView;

  /**
   * This field references a widget with android:id="@+id/beneficiaryDetailStatusContainer" in
   * activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final ConstraintLayout statusContainer;

  /**
   * This field references a widget with android:id="@+id/beneficiaryDetailStatusTextView" in
   * activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final TextView statusTextView;

  /**
   * This field references a widget with android:id="@+id/beneficiaryDetailToolbar" in
   * activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final ToolbarBinding toolbarInclude;

  /**
   * This field references the root ViewFlipper of activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final ViewFlipper rootFlipper;

  /**
   * This field references a widget with android:id="@+id/securityActivationDisabledTextView" in
   * activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final TextView securityActivationDisabledTextView;

  /**
   * This field references a widget with android:id="@+id/updateBeneficiaryButton" in
   * activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final LoadingButton updateBeneficiaryButton;

  /**
   * This field references a widget with android:id="@+id/viewFlipper" in
   * activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final ViewFlipper viewFlipper;

  /**
   * This field references a widget with android:id="@+id/viewFlipper2" in
   * activity_transfer_beneficiary_detail.xml.
   */
  @NonNull public final ViewFlipper viewFlipper2;

  /**
   * Stores each reference as passed. Some names differ from the layout ids:
   * activationCodeNotReceivedTextView comes from beneficiaryCodeActivationCodeNotReceived, and
   * mailpostConfirmationInclude from beneficiaryDetailMailpostDemandeConfirmationInclude.
   */
  public TransferBeneficiaryDetailBinding(@NonNull ViewFlipper root,
      @NonNull TextView activationCodeNotReceivedTextView, @NonNull LoadingButton activateButton,
      @NonNull FrameLayout activationErrorLayout, @NonNull LinearLayout buttonsContainer,
      @NonNull BeneficiaryCodeMailPostRequestConfirmationBinding mailpostConfirmationInclude,
      @NonNull TextView statusCapsuleTextView, @NonNull ConstraintLayout statusContainer,
      @NonNull TextView statusTextView, @NonNull ToolbarBinding toolbarInclude,
      @NonNull ViewFlipper rootFlipper, @NonNull TextView securityActivationDisabledTextView,
      @NonNull LoadingButton updateBeneficiaryButton, @NonNull ViewFlipper viewFlipper,
      @NonNull ViewFlipper viewFlipper2) {
    this.root = root;
    this.activationCodeNotReceivedTextView = activationCodeNotReceivedTextView;
    this.activateButton = activateButton;
    this.activationErrorLayout = activationErrorLayout;
    this.buttonsContainer = buttonsContainer;
    this.mailpostConfirmationInclude = mailpostConfirmationInclude;
    this.statusCapsuleTextView = statusCapsuleTextView;
    this.statusContainer = statusContainer;
    this.statusTextView = statusTextView;
    this.toolbarInclude = toolbarInclude;
    this.rootFlipper = rootFlipper;
    this.securityActivationDisabledTextView = securityActivationDisabledTextView;
    this.updateBeneficiaryButton = updateBeneficiaryButton;
    this.viewFlipper = viewFlipper;
    this.viewFlipper2 = viewFlipper2;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return root;
  }

  @NonNull
  public static TransferBeneficiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout parameters and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferBeneficiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ViewFlipper comes back for bind instead of the parent.
    View root = inflater.inflate(R.layout.activity_transfer_beneficiary_detail, parent, false);
    // The parent is used directly, so attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferBeneficiaryDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies exactly which view was
    // missing.
    int id;
    // Lookups follow the order of the field declarations, so when several ids are absent the
    // earliest one in this sequence is the one reported.
    missingId: {
      id = R.id.beneficiaryCodeActivationCodeNotReceived;
      TextView activationCodeNotReceivedTextView = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeNotReceivedTextView == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailActivateButton;
      // LoadingButton is a project view class; the generic lookup casts to it at this assignment,
      // so a view of another class with this id throws ClassCastException instead of breaking out.
      LoadingButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailActivationError;
      FrameLayout activationErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (activationErrorLayout == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailButtonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailMailpostDemandeConfirmationInclude;
      View beneficiaryDetailMailpostDemandeConfirmationInclude = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryDetailMailpostDemandeConfirmationInclude == null) {
        break missingId;
      }
      // The confirmation include is wrapped in its own binding as soon as its container is found,
      // before the status views are looked up.
      BeneficiaryCodeMailPostRequestConfirmationBinding mailpostConfirmationInclude = BeneficiaryCodeMailPostRequestConfirmationBinding.bind(beneficiaryDetailMailpostDemandeConfirmationInclude);

      id = R.id.beneficiaryDetailStatusCapsuleTextView;
      TextView statusCapsuleTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusCapsuleTextView == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailStatusContainer;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailStatusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.beneficiaryDetailToolbar;
      View beneficiaryDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryDetailToolbar == null) {
        break missingId;
      }
      // The toolbar include gets its own binding in the same way, ahead of the remaining lookups.
      ToolbarBinding toolbarInclude = ToolbarBinding.bind(beneficiaryDetailToolbar);

      // The root cast sits in the middle of the sequence, so a root that is not a ViewFlipper
      // throws ClassCastException before the last four ids are checked.
      ViewFlipper rootFlipper = (ViewFlipper) rootView;

      id = R.id.securityActivationDisabledTextView;
      TextView securityActivationDisabledTextView = ViewBindings.findChildViewById(rootView, id);
      if (securityActivationDisabledTextView == null) {
        break missingId;
      }

      id = R.id.updateBeneficiaryButton;
      LoadingButton updateBeneficiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (updateBeneficiaryButton == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      // viewFlipper and viewFlipper2 are found by id among the descendants and are distinct from
      // the root ViewFlipper held in root and rootFlipper.
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.viewFlipper2;
      ViewFlipper viewFlipper2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper2 == null) {
        break missingId;
      }

      return new TransferBeneficiaryDetailBinding((ViewFlipper) rootView,
          activationCodeNotReceivedTextView, activateButton, activationErrorLayout,
          buttonsContainer, mailpostConfirmationInclude, statusCapsuleTextView, statusContainer,
          statusTextView, toolbarInclude, rootFlipper, securityActivationDisabledTextView,
          updateBeneficiaryButton, viewFlipper, viewFlipper2);
    }
    // For example, if only viewFlipper2 is absent, twelve lookups, both include bindings and the
    // root cast succeed, and the message ends with id/viewFlipper2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
