/*
 * Binds the detail layout of a travel card option to typed fields. The static bind method finds
 * each of eighteen children by ID under a ConstraintLayout root, passes them in a fixed order to
 * the constructor, and returns the result. It throws on the first missing child, so a binding made
 * by bind never holds a null field. The fields are final and set only once, in the constructor.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OptionTravelBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast to ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  /**
   * The four divider fields are typed as plain View, so any view class under those IDs is
   * accepted.
   */
  public final View accountDividerView;

  public final TextView accountLabelTextView;

  public final TextView accountTextView;

  public final TextView activationDateLabelTextView;

  public final TextView activationDateTextView;

  /**
   * A ConstraintLayout Guideline, looked up and required like the visible children.
   */
  public final Guideline cardDetailsGuideline;

  public final View cardDividerView;

  public final TextView cardFeeDescriptionTextView;

  public final View cardFeeDividerView;

  /**
   * Only ImageView in the binding; a view of another class under its ID makes the lookup throw
   * ClassCastException.
   */
  public final ImageView cardFeeInfoImageView;

  public final TextView cardFeeLabelTextView;

  public final TextView cardFeeTextView;

  public final TextView cardLabelTextView;

  public final TextView cardNumberTextView;

  public final View cardOptionDividerView;

  public final TextView cardOptionLabelTextView;

  public final TextView cardOptionTextView;

  public final TextView cardTypeTextView;

  /**
   * Assigns the references without checks; argument order must match the call in bind, because
   * many parameters share the TextView type and a swap would still compile.
   */
  public OptionTravelBinding(ConstraintLayout rootView, View accountDividerView,
      TextView accountLabelTextView, TextView accountTextView,
      TextView activationDateLabelTextView, TextView activationDateTextView,
      Guideline cardDetailsGuideline, View cardDividerView, TextView cardFeeDescriptionTextView,
      View cardFeeDividerView, ImageView cardFeeInfoImageView, TextView cardFeeLabelTextView,
      TextView cardFeeTextView, TextView cardLabelTextView, TextView cardNumberTextView,
      View cardOptionDividerView, TextView cardOptionLabelTextView, TextView cardOptionTextView,
      TextView cardTypeTextView) {
    this.rootView = rootView;
    this.accountDividerView = accountDividerView;
    this.accountLabelTextView = accountLabelTextView;
    this.accountTextView = accountTextView;
    this.activationDateLabelTextView = activationDateLabelTextView;
    this.activationDateTextView = activationDateTextView;
    this.cardDetailsGuideline = cardDetailsGuideline;
    this.cardDividerView = cardDividerView;
    this.cardFeeDescriptionTextView = cardFeeDescriptionTextView;
    this.cardFeeDividerView = cardFeeDividerView;
    this.cardFeeInfoImageView = cardFeeInfoImageView;
    this.cardFeeLabelTextView = cardFeeLabelTextView;
    this.cardFeeTextView = cardFeeTextView;
    this.cardLabelTextView = cardLabelTextView;
    this.cardNumberTextView = cardNumberTextView;
    this.cardOptionDividerView = cardOptionDividerView;
    this.cardOptionLabelTextView = cardOptionLabelTextView;
    this.cardOptionTextView = cardOptionTextView;
    this.cardTypeTextView = cardTypeTextView;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing the ViewBinding return type.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs the lookups in alphabetical order of ID name; when several children are missing, the
   * first one in that order is the one named in the exception.
   */
  public static OptionTravelBinding bind(View rootView) {
    // Kept outside the labeled block so the throw after it can name the lookup that failed.
    int id;
    // Any null result breaks out here, skipping construction and falling through to the throw.
    missingId: {
      id = R.id.optionTravelAccountDividerView;
      View accountDividerView = ViewBindings.findChildViewById(rootView, id);
      if (accountDividerView == null) {
        break missingId;
      }

      id = R.id.optionTravelAccountLabelTextView;
      TextView accountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountLabelTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelAccountTextView;
      TextView accountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelActivationDateLabelTextView;
      TextView activationDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (activationDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelActivationDateTextView;
      TextView activationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (activationDateTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardDetailsGuideline;
      // The guideline is required too; if it is removed from the layout, bind fails even though
      // nothing visible is missing.
      Guideline cardDetailsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsGuideline == null) {
        break missingId;
      }

      id = R.id.optionTravelCardDividerView;
      View cardDividerView = ViewBindings.findChildViewById(rootView, id);
      if (cardDividerView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardFeeDescriptionTextView;
      TextView cardFeeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardFeeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardFeeDividerView;
      View cardFeeDividerView = ViewBindings.findChildViewById(rootView, id);
      if (cardFeeDividerView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardFeeInfoImageView;
      ImageView cardFeeInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardFeeInfoImageView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardFeeLabelTextView;
      TextView cardFeeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardFeeLabelTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardFeeTextView;
      TextView cardFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardFeeTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardLabelTextView;
      TextView cardLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardLabelTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardNumberTextView;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardOptionDividerView;
      View cardOptionDividerView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionDividerView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardOptionLabelTextView;
      TextView cardOptionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionLabelTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardOptionTextView;
      TextView cardOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardOptionTextView == null) {
        break missingId;
      }

      id = R.id.optionTravelCardTypeTextView;
      TextView cardTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeTextView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new OptionTravelBinding((ConstraintLayout) rootView, accountDividerView,
          accountLabelTextView, accountTextView, activationDateLabelTextView,
          activationDateTextView, cardDetailsGuideline, cardDividerView, cardFeeDescriptionTextView,
          cardFeeDividerView, cardFeeInfoImageView, cardFeeLabelTextView, cardFeeTextView,
          cardLabelTextView, cardNumberTextView, cardOptionDividerView, cardOptionLabelTextView,
          cardOptionTextView, cardTypeTextView);
    }
    // Example: with optionTravelCardFeeInfoImageView absent, id holds that ID and the message ends
    // with a name of the form package:id/optionTravelCardFeeInfoImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
