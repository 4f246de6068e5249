/*
 * Exposes the views of a personal-loan recap section built on a ConstraintLayout: card views,
 * check boxes, and title icons and texts. bind is the only factory here, so callers pass a view
 * that was already inflated. It resolves twelve ids, all prefixed personalLoanRecapAdditionalDoc,
 * into fields with shorter names, so a renamed id must be updated here and cannot be found by
 * searching for the field name. Any one absent id aborts the whole binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PersonalLoanRecapAdditionalDocBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView additionalDocAdviceSheetCardView;

  @NonNull
  public final CheckBox insuranceCheckBox;

  @NonNull
  public final CardView insuranceInformationCardView;

  @NonNull
  public final ImageView insuranceTitleImageView;

  @NonNull
  public final TextView insuranceTitleTextView;

  @NonNull
  public final CardView intermediationCardView;

  @NonNull
  public final CheckBox loanRequestCheckBox;

  @NonNull
  public final ImageView loanRequestTitleImageView;

  @NonNull
  public final TextView loanRequestTitleTextView;

  @NonNull
  public final CardView precontractualInformationCardView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters follow the field order. Many share a type (four CardViews, two CheckBoxes, two
   * ImageViews, four TextViews), so swapping two of them still compiles but binds the wrong views.
   */
  public PersonalLoanRecapAdditionalDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView additionalDocAdviceSheetCardView, @NonNull CheckBox insuranceCheckBox,
      @NonNull CardView insuranceInformationCardView, @NonNull ImageView insuranceTitleImageView,
      @NonNull TextView insuranceTitleTextView, @NonNull CardView intermediationCardView,
      @NonNull CheckBox loanRequestCheckBox, @NonNull ImageView loanRequestTitleImageView,
      @NonNull TextView loanRequestTitleTextView,
      @NonNull CardView precontractualInformationCardView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.additionalDocAdviceSheetCardView = additionalDocAdviceSheetCardView;
    this.insuranceCheckBox = insuranceCheckBox;
    this.insuranceInformationCardView = insuranceInformationCardView;
    this.insuranceTitleImageView = insuranceTitleImageView;
    this.insuranceTitleTextView = insuranceTitleTextView;
    this.intermediationCardView = intermediationCardView;
    this.loanRequestCheckBox = loanRequestCheckBox;
    this.loanRequestTitleImageView = loanRequestTitleImageView;
    this.loanRequestTitleTextView = loanRequestTitleTextView;
    this.precontractualInformationCardView = precontractualInformationCardView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout with all twelve ids somewhere beneath it. A different
   * ancestor works only if both conditions still hold.
   */
  @NonNull
  public static PersonalLoanRecapAdditionalDocBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed check breaks out to one shared path that reports whatever id was set last,
    // instead of throwing at every lookup.
    missingId: {
      // The root is cast to ConstraintLayout only when the binding is constructed, after every
      // lookup. A missing child is therefore reported before a root of the wrong type raises
      // ClassCastException.
      id = R.id.personalLoanRecapAdditionalDocAdviceSheetCardView;
      CardView additionalDocAdviceSheetCardView = ViewBindings.findChildViewById(rootView, id);
      if (additionalDocAdviceSheetCardView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapAdditionalDocInsuranceCheckBox;
      CheckBox insuranceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCheckBox == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapAdditionalDocInsuranceInformationCardView;
      CardView insuranceInformationCardView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceInformationCardView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapAdditionalDocInsuranceTitleImageView;
      ImageView insuranceTitleImageView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitleImageView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapAdditionalDocInsuranceTitleTextView;
      TextView insuranceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitleTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapAdditionalDocIntermediationCardView;
      CardView intermediationCardView = ViewBindings.findChildViewById(rootView, id);
      if (intermediationCardView == null) {
        break missingId;
      }

      // Check boxes are found like any other view. bind neither reads nor resets their checked
      // state, so it stays whatever the view already holds.
      id = R.id.personalLoanRecapAdditionalDocLoanRequestCheckBox;
      CheckBox loanRequestCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (loanRequestCheckBox == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapAdditionalDocLoanRequestTitleImageView;
      ImageView loanRequestTitleImageView = ViewBindings.findChildViewById(rootView, id);
      if (loanRequestTitleImageView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapAdditionalDocLoanRequestTitleTextView;
      TextView loanRequestTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loanRequestTitleTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapAdditionalDocPrecontractualInformationCardView;
      CardView precontractualInformationCardView = ViewBindings.findChildViewById(rootView, id);
      if (precontractualInformationCardView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapAdditionalDocSubtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapAdditionalDocTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new PersonalLoanRecapAdditionalDocBinding((ConstraintLayout) rootView,
          additionalDocAdviceSheetCardView, insuranceCheckBox, insuranceInformationCardView,
          insuranceTitleImageView, insuranceTitleTextView, intermediationCardView,
          loanRequestCheckBox, loanRequestTitleImageView, loanRequestTitleTextView,
          precontractualInformationCardView, subtitleTextView, titleTextView);
    }
    // For example, if every view exists except the subtitle, ten lookups succeed and id holds
    // personalLoanRecapAdditionalDocSubtitleTextView. The message then ends with
    // id/personalLoanRecapAdditionalDocSubtitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
