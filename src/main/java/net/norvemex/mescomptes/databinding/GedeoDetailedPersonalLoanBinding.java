/*
 * Binds a LinearLayout summary of a personal loan to fourteen required children: five value views
 * (amount, duration, monthly cost, a Taeg amount and a type), each with its own LinearLayout, plus
 * four divider views. Two of the value views are AmountTextView, from a shared UI library, and the
 * other three are plain TextViews. bind resolves all fourteen ids in a fixed order and either
 * returns a complete binding or throws naming the first missing id; getRoot returns the
 * LinearLayout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class GedeoDetailedPersonalLoanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The amount and monthly cost values use AmountTextView, while duration, Taeg amount and type
   * use plain TextView; the layout must declare matching classes for the typed lookups to succeed.
   */
  @NonNull
  public final AmountTextView gedeoDetailedPersonalLoanAmount;

  /**
   * Each value view has a sibling layout field, which gives callers a handle on the whole row (for
   * example to show or hide it) separately from the text it shows.
   */
  @NonNull
  public final LinearLayout gedeoDetailedPersonalLoanAmountLayout;

  @NonNull
  public final TextView gedeoDetailedPersonalLoanDuration;

  @NonNull
  public final LinearLayout gedeoDetailedPersonalLoanDurationLayout;

  @NonNull
  public final AmountTextView gedeoDetailedPersonalLoanMonthlyCostAmount;

  @NonNull
  public final LinearLayout gedeoDetailedPersonalLoanMonthlyCostLayout;

  @NonNull
  public final TextView gedeoDetailedPersonalLoanTaegAmount;

  @NonNull
  public final LinearLayout gedeoDetailedPersonalLoanTaegLayout;

  @NonNull
  public final TextView gedeoDetailedPersonalLoanType;

  @NonNull
  public final LinearLayout gedeoDetailedPersonalLoanTypeLayout;

  /**
   * The four dividers are plain Views with no content of their own; they are bound so that callers
   * can control their visibility alongside the rows.
   */
  @NonNull
  public final View personalLoanRecapDivider1;

  @NonNull
  public final View personalLoanRecapDivider2;

  @NonNull
  public final View personalLoanRecapDivider3;

  @NonNull
  public final View personalLoanRecapDivider4;

  /**
   * Parameters come in value-then-layout pairs followed by the dividers; the return statement in
   * bind must pass them in exactly this order because several neighbouring parameters share a
   * type.
   */
  public GedeoDetailedPersonalLoanBinding(@NonNull LinearLayout rootView,
      @NonNull AmountTextView gedeoDetailedPersonalLoanAmount,
      @NonNull LinearLayout gedeoDetailedPersonalLoanAmountLayout,
      @NonNull TextView gedeoDetailedPersonalLoanDuration,
      @NonNull LinearLayout gedeoDetailedPersonalLoanDurationLayout,
      @NonNull AmountTextView gedeoDetailedPersonalLoanMonthlyCostAmount,
      @NonNull LinearLayout gedeoDetailedPersonalLoanMonthlyCostLayout,
      @NonNull TextView gedeoDetailedPersonalLoanTaegAmount,
      @NonNull LinearLayout gedeoDetailedPersonalLoanTaegLayout,
      @NonNull TextView gedeoDetailedPersonalLoanType,
      @NonNull LinearLayout gedeoDetailedPersonalLoanTypeLayout,
      @NonNull View personalLoanRecapDivider1, @NonNull View personalLoanRecapDivider2,
      @NonNull View personalLoanRecapDivider3, @NonNull View personalLoanRecapDivider4) {
    this.rootView = rootView;
    this.gedeoDetailedPersonalLoanAmount = gedeoDetailedPersonalLoanAmount;
    this.gedeoDetailedPersonalLoanAmountLayout = gedeoDetailedPersonalLoanAmountLayout;
    this.gedeoDetailedPersonalLoanDuration = gedeoDetailedPersonalLoanDuration;
    this.gedeoDetailedPersonalLoanDurationLayout = gedeoDetailedPersonalLoanDurationLayout;
    this.gedeoDetailedPersonalLoanMonthlyCostAmount = gedeoDetailedPersonalLoanMonthlyCostAmount;
    this.gedeoDetailedPersonalLoanMonthlyCostLayout = gedeoDetailedPersonalLoanMonthlyCostLayout;
    this.gedeoDetailedPersonalLoanTaegAmount = gedeoDetailedPersonalLoanTaegAmount;
    this.gedeoDetailedPersonalLoanTaegLayout = gedeoDetailedPersonalLoanTaegLayout;
    this.gedeoDetailedPersonalLoanType = gedeoDetailedPersonalLoanType;
    this.gedeoDetailedPersonalLoanTypeLayout = gedeoDetailedPersonalLoanTypeLayout;
    this.personalLoanRecapDivider1 = personalLoanRecapDivider1;
    this.personalLoanRecapDivider2 = personalLoanRecapDivider2;
    this.personalLoanRecapDivider3 = personalLoanRecapDivider3;
    this.personalLoanRecapDivider4 = personalLoanRecapDivider4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GedeoDetailedPersonalLoanBinding bind(@NonNull View rootView) {
    // With fourteen sequential lookups, id always holds the one most recently attempted; if, say,
    // the first ten succeed and personalLoanRecapDivider1 is absent, the exception names
    // personalLoanRecapDivider1 and the remaining dividers are never looked up.
    int id;
    missingId: {
      id = R.id.gedeoDetailedPersonalLoanAmount;
      // findChildViewById returns the view already cast to the declared variable type; a view
      // under this id whose class does not match fails with a ClassCastException rather than being
      // reported as missing.
      AmountTextView gedeoDetailedPersonalLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanAmount == null) {
        break missingId;
      }

      id = R.id.gedeoDetailedPersonalLoanAmountLayout;
      LinearLayout gedeoDetailedPersonalLoanAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanAmountLayout == null) {
        break missingId;
      }

      // Duration is read as a plain TextView even though it sits between two AmountTextView
      // lookups, so its text is whatever the caller sets, without AmountTextView's handling.
      id = R.id.gedeoDetailedPersonalLoanDuration;
      TextView gedeoDetailedPersonalLoanDuration = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanDuration == null) {
        break missingId;
      }

      id = R.id.gedeoDetailedPersonalLoanDurationLayout;
      LinearLayout gedeoDetailedPersonalLoanDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanDurationLayout == null) {
        break missingId;
      }

      id = R.id.gedeoDetailedPersonalLoanMonthlyCostAmount;
      AmountTextView gedeoDetailedPersonalLoanMonthlyCostAmount = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanMonthlyCostAmount == null) {
        break missingId;
      }

      id = R.id.gedeoDetailedPersonalLoanMonthlyCostLayout;
      LinearLayout gedeoDetailedPersonalLoanMonthlyCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanMonthlyCostLayout == null) {
        break missingId;
      }

      // The Taeg amount uses a plain TextView, not AmountTextView as the amount and monthly cost
      // do.
      id = R.id.gedeoDetailedPersonalLoanTaegAmount;
      TextView gedeoDetailedPersonalLoanTaegAmount = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanTaegAmount == null) {
        break missingId;
      }

      id = R.id.gedeoDetailedPersonalLoanTaegLayout;
      LinearLayout gedeoDetailedPersonalLoanTaegLayout = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanTaegLayout == null) {
        break missingId;
      }

      id = R.id.gedeoDetailedPersonalLoanType;
      TextView gedeoDetailedPersonalLoanType = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanType == null) {
        break missingId;
      }

      id = R.id.gedeoDetailedPersonalLoanTypeLayout;
      LinearLayout gedeoDetailedPersonalLoanTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gedeoDetailedPersonalLoanTypeLayout == null) {
        break missingId;
      }

      // The dividers are looked up last, after all the value and layout pairs, so a missing
      // divider is reported only when every row view was found.
      id = R.id.personalLoanRecapDivider1;
      View personalLoanRecapDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapDivider1 == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapDivider2;
      View personalLoanRecapDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapDivider2 == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapDivider3;
      View personalLoanRecapDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapDivider3 == null) {
        break missingId;
      }

      id = R.id.personalLoanRecapDivider4;
      View personalLoanRecapDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (personalLoanRecapDivider4 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: five value and layout pairs, then the four
      // dividers in numeric order; swapping two Views or two LinearLayouts here would still
      // compile but bind the wrong views.
      return new GedeoDetailedPersonalLoanBinding((LinearLayout) rootView,
          gedeoDetailedPersonalLoanAmount, gedeoDetailedPersonalLoanAmountLayout,
          gedeoDetailedPersonalLoanDuration, gedeoDetailedPersonalLoanDurationLayout,
          gedeoDetailedPersonalLoanMonthlyCostAmount, gedeoDetailedPersonalLoanMonthlyCostLayout,
          gedeoDetailedPersonalLoanTaegAmount, gedeoDetailedPersonalLoanTaegLayout,
          gedeoDetailedPersonalLoanType, gedeoDetailedPersonalLoanTypeLayout,
          personalLoanRecapDivider1, personalLoanRecapDivider2, personalLoanRecapDivider3,
          personalLoanRecapDivider4);
    }
    // Converts the failing id into its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
