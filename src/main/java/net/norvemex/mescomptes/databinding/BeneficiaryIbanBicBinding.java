/*
 * Gives typed access to the views of a beneficiary form with name, IBAN and BIC inputs, several
 * LoadingButton actions and two guidelines, all under a ConstraintLayout root. bind makes 18
 * required lookups and 2 optional ones against the root, in a fixed order. A required view that is
 * not found ends the lookup at once and raises a NullPointerException naming its resource.
 * Optional views are stored as null when absent, and the binding is only built once every required
 * view is present.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class BeneficiaryIbanBicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton activateKeyPassButton;

  @NonNull
  public final LoadingButton activateSmsButton;

  @NonNull
  public final ImageView bicHelpImageView;

  @NonNull
  public final TextInputEditText bicInputEditText;

  @NonNull
  public final TextInputLayout bicInputLayout;

  @NonNull
  public final TextView bicLabel;

  @NonNull
  public final ImageView ibanHelpImageView;

  @NonNull
  public final TextInputEditText ibanInputEditText;

  @NonNull
  public final TextInputLayout ibanInputLayout;

  @NonNull
  public final TextView ibanLabel;

  /**
   * bind stores null here when the root holds no view with this id, so callers must check before
   * using it.
   */
  @Nullable
  public final View inputZone;

  @NonNull
  public final TextInputEditText nameInputEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LoadingButton validatePostButton;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together, so one
   * call here shows or hides the whole BIC block.
   */
  @NonNull
  public final Group bicVisibilityGroup;

  /**
   * Guidelines are layout anchors with no content; they are kept here so code can read or move
   * them.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView ibanWarning;

  /**
   * Like inputZone, this may be null, because bind does not require a view with this id.
   */
  @Nullable
  public final Space spaceBeneathBicEditText;

  @NonNull
  public final Guideline startGuideline;

  public BeneficiaryIbanBicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton activateKeyPassButton, @NonNull LoadingButton activateSmsButton,
      @NonNull ImageView bicHelpImageView, @NonNull TextInputEditText bicInputEditText,
      @NonNull TextInputLayout bicInputLayout, @NonNull TextView bicLabel,
      @NonNull ImageView ibanHelpImageView, @NonNull TextInputEditText ibanInputEditText,
      @NonNull TextInputLayout ibanInputLayout, @NonNull TextView ibanLabel,
      @Nullable View inputZone, @NonNull TextInputEditText nameInputEditText,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextView nameLabel,
      @NonNull LoadingButton validatePostButton, @NonNull Group bicVisibilityGroup,
      @NonNull Guideline endGuideline, @NonNull TextView ibanWarning,
      @Nullable Space spaceBeneathBicEditText, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.activateKeyPassButton = activateKeyPassButton;
    this.activateSmsButton = activateSmsButton;
    this.bicHelpImageView = bicHelpImageView;
    this.bicInputEditText = bicInputEditText;
    this.bicInputLayout = bicInputLayout;
    this.bicLabel = bicLabel;
    this.ibanHelpImageView = ibanHelpImageView;
    this.ibanInputEditText = ibanInputEditText;
    this.ibanInputLayout = ibanInputLayout;
    this.ibanLabel = ibanLabel;
    this.inputZone = inputZone;
    this.nameInputEditText = nameInputEditText;
    this.nameInputLayout = nameInputLayout;
    this.nameLabel = nameLabel;
    this.validatePostButton = validatePostButton;
    this.bicVisibilityGroup = bicVisibilityGroup;
    this.endGuideline = endGuideline;
    this.ibanWarning = ibanWarning;
    this.spaceBeneathBicEditText = spaceBeneathBicEditText;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryIbanBicBinding bind(@NonNull View rootView) {
    // Updated before each required lookup, so the failure path below always reports the id that
    // was being searched for.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first missing view breaks out of the block. If
      // several views are absent, only the first one in this order is reported.
      id = R.id.beneficiaryActivateKeyPassButton;
      LoadingButton activateKeyPassButton = ViewBindings.findChildViewById(rootView, id);
      if (activateKeyPassButton == null) {
        break missingId;
      }

      // Field names do not always match the ids: this button is stored as activateSmsButton, and
      // the other beneficiary-prefixed ids lose their prefix in the same way.
      id = R.id.beneficiaryActivateSMSButton;
      LoadingButton activateSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (activateSmsButton == null) {
        break missingId;
      }

      id = R.id.beneficiaryBicHelpImageView;
      ImageView bicHelpImageView = ViewBindings.findChildViewById(rootView, id);
      if (bicHelpImageView == null) {
        break missingId;
      }

      id = R.id.beneficiaryBicInputEditText;
      TextInputEditText bicInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (bicInputEditText == null) {
        break missingId;
      }

      id = R.id.beneficiaryBicInputLayout;
      TextInputLayout bicInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bicInputLayout == null) {
        break missingId;
      }

      id = R.id.beneficiaryBicLabel;
      TextView bicLabel = ViewBindings.findChildViewById(rootView, id);
      if (bicLabel == null) {
        break missingId;
      }

      id = R.id.beneficiaryIbanHelpImageView;
      ImageView ibanHelpImageView = ViewBindings.findChildViewById(rootView, id);
      if (ibanHelpImageView == null) {
        break missingId;
      }

      id = R.id.beneficiaryIbanInputEditText;
      TextInputEditText ibanInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (ibanInputEditText == null) {
        break missingId;
      }

      id = R.id.beneficiaryIbanInputLayout;
      TextInputLayout ibanInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ibanInputLayout == null) {
        break missingId;
      }

      id = R.id.beneficiaryIbanLabel;
      TextView ibanLabel = ViewBindings.findChildViewById(rootView, id);
      if (ibanLabel == null) {
        break missingId;
      }

      // Optional view: may be null
      View inputZone = ViewBindings.findChildViewById(rootView, R.id.beneficiaryInputZone);

      // The optional lookup above never wrote to id. Setting it here keeps the error message
      // correct if this required view is absent.
      id = R.id.beneficiaryNameInputEditText;
      TextInputEditText nameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameInputEditText == null) {
        break missingId;
      }

      id = R.id.beneficiaryNameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.beneficiaryNameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.beneficiaryValidatePostButton;
      LoadingButton validatePostButton = ViewBindings.findChildViewById(rootView, id);
      if (validatePostButton == null) {
        break missingId;
      }

      id = R.id.bicVisibilityGroup;
      Group bicVisibilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (bicVisibilityGroup == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ibanWarning;
      TextView ibanWarning = ViewBindings.findChildViewById(rootView, id);
      if (ibanWarning == null) {
        break missingId;
      }

      // Optional view: may be null
      Space spaceBeneathBicEditText =
          ViewBindings.findChildViewById(rootView, R.id.spaceBeneathBicEditText);

      // As with inputZone, the optional Space lookup above left id alone, so it is set again
      // before this required check.
      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new BeneficiaryIbanBicBinding((ConstraintLayout) rootView, activateKeyPassButton,
          activateSmsButton, bicHelpImageView, bicInputEditText, bicInputLayout, bicLabel,
          ibanHelpImageView, ibanInputEditText, ibanInputLayout, ibanLabel, inputZone,
          nameInputEditText, nameInputLayout, nameLabel, validatePostButton, bicVisibilityGroup,
          endGuideline, ibanWarning, spaceBeneathBicEditText, startGuideline);
    }
    // Reached only through a break, when id holds the last required id that was looked up, which
    // is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
