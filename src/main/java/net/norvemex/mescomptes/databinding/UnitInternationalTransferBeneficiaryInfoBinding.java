/*
 * Gives typed access to the views of
 * R.layout.activity_unit_international_transfer_beneficiary_info, a layout rooted at a ScrollView.
 * inflate produces the tree and calls bind. bind looks up two buttons, two images and two texts
 * under long prefixed ids and stores them in shorter-named fields. Any absent view aborts with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class UnitInternationalTransferBeneficiaryInfoBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button completeBeneficiaryButton;

  @NonNull
  public final ImageView crossImageView;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters are stored as given. Nothing here checks for null, so only bind ensures every field
   * refers to a found view.
   */
  public UnitInternationalTransferBeneficiaryInfoBinding(@NonNull ScrollView rootView,
      @NonNull Button cancelButton, @NonNull Button completeBeneficiaryButton,
      @NonNull ImageView crossImageView, @NonNull ImageView headerImageView,
      @NonNull TextView textView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.completeBeneficiaryButton = completeBeneficiaryButton;
    this.crossImageView = crossImageView;
    this.headerImageView = headerImageView;
    this.textView = textView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitInternationalTransferBeneficiaryInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only for layout parameters. Attachment happens afterwards
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static UnitInternationalTransferBeneficiaryInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unit_international_transfer_beneficiary_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitInternationalTransferBeneficiaryInfoBinding bind(@NonNull View rootView) {
    int id;
    // Field names differ from ids. For example, beneficiaryInfoInternationalTransferCancelButton
    // feeds cancelButton and beneficiaryInfoInternationalTransferText feeds textView. Each id is
    // assigned before its search so the error path can report it.
    missingId: {
      id = R.id.beneficiaryInfoInternationalTransferCancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.beneficiaryInfoInternationalTransferCompleteBeneficiaryButton;
      Button completeBeneficiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (completeBeneficiaryButton == null) {
        break missingId;
      }

      id = R.id.beneficiaryInfoInternationalTransferCrossImageView;
      ImageView crossImageView = ViewBindings.findChildViewById(rootView, id);
      if (crossImageView == null) {
        break missingId;
      }

      id = R.id.beneficiaryInfoInternationalTransferHeaderImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      // This id is beneficiaryInfoInternationalTransferText, not a Title id; it fills textView,
      // while the Title id below fills titleTextView.
      id = R.id.beneficiaryInfoInternationalTransferText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.beneficiaryInfoInternationalTransferTitle;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs the root to be a ScrollView. Any other root type throws ClassCastException.
      return new UnitInternationalTransferBeneficiaryInfoBinding((ScrollView) rootView, cancelButton,
          completeBeneficiaryButton, crossImageView, headerImageView, textView, titleTextView);
    }
    // id holds the lookup that failed, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
