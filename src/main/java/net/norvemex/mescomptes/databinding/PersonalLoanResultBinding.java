/*
 * Binds a result layout of label texts, amount values, icons and three dividers to nineteen
 * fields, all of them required. Only bind is offered: it looks up eighteen children of the given
 * root one by one, in the order the constructor takes them, and returns a binding only when every
 * lookup succeeds. The first absent id stops the search and is reported by name in a
 * NullPointerException, so a layout change that drops or renames any of these ids makes every call
 * to bind fail at runtime.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class PersonalLoanResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView loanAdministrativeFees;

  /**
   * Declared as AmountTextView, as are loanAmountValue, loanGlobalAmountValue and
   * loanInterestAmountValue; a view of another class under any of these ids fails its cast during
   * bind.
   */
  @NonNull
  public final AmountTextView loanAdministrativeFeesValue;

  @NonNull
  public final ImageView loanAdministrativeIcon;

  @NonNull
  public final AmountTextView loanAmountValue;

  @NonNull
  public final TextView loanGlobalAmount;

  @NonNull
  public final AmountTextView loanGlobalAmountValue;

  @NonNull
  public final TextView loanInterestAmount;

  @NonNull
  public final AmountTextView loanInterestAmountValue;

  @NonNull
  public final TextView loanTaeg;

  @NonNull
  public final ImageView loanTaegIcon;

  @NonNull
  public final TextView loanTaegPromoOffer;

  @NonNull
  public final TextView loanTaegValue;

  @NonNull
  public final TextView loanTnc;

  @NonNull
  public final ImageView loanTncIcon;

  @NonNull
  public final TextView loanTncValue;

  /**
   * The three dividers are typed as plain View, so any view class under these ids satisfies the
   * lookup and no cast can fail for them.
   */
  @NonNull
  public final View personalLoanResultDivider1;

  @NonNull
  public final View personalLoanResultDivider2;

  @NonNull
  public final View personalLoanResultDivider3;

  /**
   * Many parameters share a type, so swapping two TextView or AmountTextView arguments still
   * compiles; the call in bind must keep the same order as this list.
   */
  public PersonalLoanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loanAdministrativeFees,
      @NonNull AmountTextView loanAdministrativeFeesValue,
      @NonNull ImageView loanAdministrativeIcon, @NonNull AmountTextView loanAmountValue,
      @NonNull TextView loanGlobalAmount, @NonNull AmountTextView loanGlobalAmountValue,
      @NonNull TextView loanInterestAmount, @NonNull AmountTextView loanInterestAmountValue,
      @NonNull TextView loanTaeg, @NonNull ImageView loanTaegIcon,
      @NonNull TextView loanTaegPromoOffer, @NonNull TextView loanTaegValue,
      @NonNull TextView loanTnc, @NonNull ImageView loanTncIcon, @NonNull TextView loanTncValue,
      @NonNull View personalLoanResultDivider1, @NonNull View personalLoanResultDivider2,
      @NonNull View personalLoanResultDivider3) {
    this.rootView = rootView;
    this.loanAdministrativeFees = loanAdministrativeFees;
    this.loanAdministrativeFeesValue = loanAdministrativeFeesValue;
    this.loanAdministrativeIcon = loanAdministrativeIcon;
    this.loanAmountValue = loanAmountValue;
    this.loanGlobalAmount = loanGlobalAmount;
    this.loanGlobalAmountValue = loanGlobalAmountValue;
    this.loanInterestAmount = loanInterestAmount;
    this.loanInterestAmountValue = loanInterestAmountValue;
    this.loanTaeg = loanTaeg;
    this.loanTaegIcon = loanTaegIcon;
    this.loanTaegPromoOffer = loanTaegPromoOffer;
    this.loanTaegValue = loanTaegValue;
    this.loanTnc = loanTnc;
    this.loanTncIcon = loanTncIcon;
    this.loanTncValue = loanTncValue;
    this.personalLoanResultDivider1 = personalLoanResultDivider1;
    this.personalLoanResultDivider2 = personalLoanResultDivider2;
    this.personalLoanResultDivider3 = personalLoanResultDivider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLoanResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming that step's view; for
    // example, with loanTaegIcon and loanTnc both absent, the search stops at loanTaegIcon and the
    // later ids are never tried.
    missingId: {
      id = R.id.loanAdministrativeFees;
      TextView loanAdministrativeFees = ViewBindings.findChildViewById(rootView, id);
      if (loanAdministrativeFees == null) {
        break missingId;
      }

      id = R.id.loanAdministrativeFeesValue;
      // The returned view is cast to the declared type at assignment, so a view of the wrong class
      // here throws ClassCastException rather than the missing-id error below.
      AmountTextView loanAdministrativeFeesValue = ViewBindings.findChildViewById(rootView, id);
      if (loanAdministrativeFeesValue == null) {
        break missingId;
      }

      id = R.id.loanAdministrativeIcon;
      ImageView loanAdministrativeIcon = ViewBindings.findChildViewById(rootView, id);
      if (loanAdministrativeIcon == null) {
        break missingId;
      }

      id = R.id.loanAmountValue;
      AmountTextView loanAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (loanAmountValue == null) {
        break missingId;
      }

      id = R.id.loanGlobalAmount;
      TextView loanGlobalAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanGlobalAmount == null) {
        break missingId;
      }

      id = R.id.loanGlobalAmountValue;
      AmountTextView loanGlobalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (loanGlobalAmountValue == null) {
        break missingId;
      }

      id = R.id.loanInterestAmount;
      TextView loanInterestAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanInterestAmount == null) {
        break missingId;
      }

      id = R.id.loanInterestAmountValue;
      AmountTextView loanInterestAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (loanInterestAmountValue == null) {
        break missingId;
      }

      id = R.id.loanTaeg;
      TextView loanTaeg = ViewBindings.findChildViewById(rootView, id);
      if (loanTaeg == null) {
        break missingId;
      }

      id = R.id.loanTaegIcon;
      ImageView loanTaegIcon = ViewBindings.findChildViewById(rootView, id);
      if (loanTaegIcon == null) {
        break missingId;
      }

      id = R.id.loanTaegPromoOffer;
      TextView loanTaegPromoOffer = ViewBindings.findChildViewById(rootView, id);
      if (loanTaegPromoOffer == null) {
        break missingId;
      }

      id = R.id.loanTaegValue;
      TextView loanTaegValue = ViewBindings.findChildViewById(rootView, id);
      if (loanTaegValue == null) {
        break missingId;
      }

      id = R.id.loanTnc;
      TextView loanTnc = ViewBindings.findChildViewById(rootView, id);
      if (loanTnc == null) {
        break missingId;
      }

      id = R.id.loanTncIcon;
      ImageView loanTncIcon = ViewBindings.findChildViewById(rootView, id);
      if (loanTncIcon == null) {
        break missingId;
      }

      id = R.id.loanTncValue;
      TextView loanTncValue = ViewBindings.findChildViewById(rootView, id);
      if (loanTncValue == null) {
        break missingId;
      }

      // Dividers are checked last, so a missing divider is reported only after all text, amount
      // and icon views were found.
      id = R.id.personalLoanResultDivider1;
      View personalLoanResultDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanResultDivider1 == null) {
        break missingId;
      }

      id = R.id.personalLoanResultDivider2;
      View personalLoanResultDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanResultDivider2 == null) {
        break missingId;
      }

      id = R.id.personalLoanResultDivider3;
      View personalLoanResultDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanResultDivider3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eighteen lookups pass, so a wrong root
      // type surfaces as ClassCastException, not as a missing id.
      return new PersonalLoanResultBinding((ConstraintLayout) rootView, loanAdministrativeFees,
          loanAdministrativeFeesValue, loanAdministrativeIcon, loanAmountValue, loanGlobalAmount,
          loanGlobalAmountValue, loanInterestAmount, loanInterestAmountValue, loanTaeg, loanTaegIcon,
          loanTaegPromoOffer, loanTaegValue, loanTnc, loanTncIcon, loanTncValue,
          personalLoanResultDivider1, personalLoanResultDivider2, personalLoanResultDivider3);
    }
    // getResourceName maps the stored numeric id to its package:type/entry name for the message;
    // this line runs only when some lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
