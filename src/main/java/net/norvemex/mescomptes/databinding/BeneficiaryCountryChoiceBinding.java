/*
 * Binds the bottom-sheet layout view_add_beneficiary_country_choice_bottom_sheet, whose root is a
 * ConstraintLayout, to six typed children: four TextViews and two ImageViews. inflate builds the
 * view tree from that layout and passes its root to bind, and bind can also be called directly on
 * a root inflated elsewhere. bind looks each child up by id in a fixed order and fails fast on the
 * first missing one, so a returned binding always holds six non-null references.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BeneficiaryCountryChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView beneficiaryCountryChoiceAbroadText;

  @NonNull
  public final ImageView beneficiaryCountryChoiceFranceIcon;

  @NonNull
  public final TextView beneficiaryCountryChoiceFranceText;

  @NonNull
  public final TextView beneficiaryCountryChoiceMessage;

  @NonNull
  public final TextView beneficiaryCountryChoiceTitle;

  @NonNull
  public final ImageView beneficiaryCountryChoiceWorldIcon;

  public BeneficiaryCountryChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beneficiaryCountryChoiceAbroadText,
      @NonNull ImageView beneficiaryCountryChoiceFranceIcon,
      @NonNull TextView beneficiaryCountryChoiceFranceText,
      @NonNull TextView beneficiaryCountryChoiceMessage,
      @NonNull TextView beneficiaryCountryChoiceTitle,
      @NonNull ImageView beneficiaryCountryChoiceWorldIcon) {
    this.rootView = rootView;
    this.beneficiaryCountryChoiceAbroadText = beneficiaryCountryChoiceAbroadText;
    this.beneficiaryCountryChoiceFranceIcon = beneficiaryCountryChoiceFranceIcon;
    this.beneficiaryCountryChoiceFranceText = beneficiaryCountryChoiceFranceText;
    this.beneficiaryCountryChoiceMessage = beneficiaryCountryChoiceMessage;
    this.beneficiaryCountryChoiceTitle = beneficiaryCountryChoiceTitle;
    this.beneficiaryCountryChoiceWorldIcon = beneficiaryCountryChoiceWorldIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeneficiaryCountryChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, but it
    // returns the inflated root rather than the parent, which is what bind needs; attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.view_add_beneficiary_country_choice_bottom_sheet, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneficiaryCountryChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order; if both the abroad text and the world icon are
      // missing, only beneficiaryCountryChoiceAbroadText is reported, because the first break ends
      // the block.
      id = R.id.beneficiaryCountryChoiceAbroadText;
      TextView beneficiaryCountryChoiceAbroadText = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCountryChoiceAbroadText == null) {
        break missingId;
      }

      id = R.id.beneficiaryCountryChoiceFranceIcon;
      ImageView beneficiaryCountryChoiceFranceIcon = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCountryChoiceFranceIcon == null) {
        break missingId;
      }

      id = R.id.beneficiaryCountryChoiceFranceText;
      TextView beneficiaryCountryChoiceFranceText = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCountryChoiceFranceText == null) {
        break missingId;
      }

      id = R.id.beneficiaryCountryChoiceMessage;
      TextView beneficiaryCountryChoiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCountryChoiceMessage == null) {
        break missingId;
      }

      id = R.id.beneficiaryCountryChoiceTitle;
      TextView beneficiaryCountryChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCountryChoiceTitle == null) {
        break missingId;
      }

      id = R.id.beneficiaryCountryChoiceWorldIcon;
      ImageView beneficiaryCountryChoiceWorldIcon = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCountryChoiceWorldIcon == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires a ConstraintLayout root, and
      // a root of another type throws ClassCastException here instead of the missing-view error.
      return new BeneficiaryCountryChoiceBinding((ConstraintLayout) rootView,
          beneficiaryCountryChoiceAbroadText, beneficiaryCountryChoiceFranceIcon,
          beneficiaryCountryChoiceFranceText, beneficiaryCountryChoiceMessage,
          beneficiaryCountryChoiceTitle, beneficiaryCountryChoiceWorldIcon);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception names the
    // view, for example one ending in id/beneficiaryCountryChoiceTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
