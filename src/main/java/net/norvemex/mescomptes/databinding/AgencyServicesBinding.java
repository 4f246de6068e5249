/*
 * Holds direct references to the views of an agency-services layout so callers can read or change
 * them without repeated id lookups. The static bind method searches the given root's child views
 * for each required id in a fixed order. It either builds the binding from all of them or throws
 * an exception naming the first id it could not find. Once built, the binding's final fields point
 * only at views inside the one root it was given. It neither inflates nor creates any view itself.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AgencyServicesBinding implements ViewBinding {

  /**
   * Same object as the view passed to bind, kept with its ConstraintLayout type so getRoot can
   * return it without a cast.
   */
  public final ConstraintLayout rootView;

  public final TextView agencyServicesTitle;

  public final TextView cashDepositInfoTextView;

  public final TextView cashDepositTextView;

  public final TextView cashWithdrawalInfoTextView;

  public final TextView cashWithdrawalTextView;

  public final TextView changeOnDemandTextView;

  public final TextView changeTextView;

  public final TextView checkDepositTextView;

  public final TextView everydayOperationsBlockTitle;

  /**
   * Declared as a plain View rather than a TextView, so only View methods are available on it, and
   * bind accepts any view class that carries this id.
   */
  public final View everydayOperationsDivider;

  public final TextView expertiseAccessTextView;

  public final TextView expressZoneTextView;

  public final TextView handicapCompliantTextView;

  public final TextView occasionalOperationBlockTitle;

  /**
   * Like everydayOperationsDivider, typed as a plain View, so the view with this id may be of any
   * class.
   */
  public final View occasionalOperationsDivider;

  public final TextView openSaturdayTextView;

  public final TextView permanentDepotTextView;

  public final TextView professionalAdviceTextView;

  public final TextView professionalServicesBlockTitle;

  public final TextView safeTextView;

  public final TextView selfServicePrinterTextView;

  public final TextView selfServiceSpaceTextView;

  public final TextView vocalCashDispenserTextView;

  /**
   * Only stores its arguments and checks none of them for null, so code calling it directly
   * instead of through bind must supply every view itself.
   */
  public AgencyServicesBinding(ConstraintLayout rootView, TextView agencyServicesTitle,
      TextView cashDepositInfoTextView, TextView cashDepositTextView,
      TextView cashWithdrawalInfoTextView, TextView cashWithdrawalTextView,
      TextView changeOnDemandTextView, TextView changeTextView,
      TextView checkDepositTextView, TextView everydayOperationsBlockTitle,
      View everydayOperationsDivider, TextView expertiseAccessTextView,
      TextView expressZoneTextView, TextView handicapCompliantTextView,
      TextView occasionalOperationBlockTitle, View occasionalOperationsDivider,
      TextView openSaturdayTextView, TextView permanentDepotTextView,
      TextView professionalAdviceTextView, TextView professionalServicesBlockTitle,
      TextView safeTextView, TextView selfServicePrinterTextView,
      TextView selfServiceSpaceTextView, TextView vocalCashDispenserTextView) {
    this.rootView = rootView;
    this.agencyServicesTitle = agencyServicesTitle;
    this.cashDepositInfoTextView = cashDepositInfoTextView;
    this.cashDepositTextView = cashDepositTextView;
    this.cashWithdrawalInfoTextView = cashWithdrawalInfoTextView;
    this.cashWithdrawalTextView = cashWithdrawalTextView;
    this.changeOnDemandTextView = changeOnDemandTextView;
    this.changeTextView = changeTextView;
    this.checkDepositTextView = checkDepositTextView;
    this.everydayOperationsBlockTitle = everydayOperationsBlockTitle;
    this.everydayOperationsDivider = everydayOperationsDivider;
    this.expertiseAccessTextView = expertiseAccessTextView;
    this.expressZoneTextView = expressZoneTextView;
    this.handicapCompliantTextView = handicapCompliantTextView;
    this.occasionalOperationBlockTitle = occasionalOperationBlockTitle;
    this.occasionalOperationsDivider = occasionalOperationsDivider;
    this.openSaturdayTextView = openSaturdayTextView;
    this.permanentDepotTextView = permanentDepotTextView;
    this.professionalAdviceTextView = professionalAdviceTextView;
    this.professionalServicesBlockTitle = professionalServicesBlockTitle;
    this.safeTextView = safeTextView;
    this.selfServicePrinterTextView = selfServicePrinterTextView;
    this.selfServiceSpaceTextView = selfServiceSpaceTextView;
    this.vocalCashDispenserTextView = vocalCashDispenserTextView;
  }

  /**
   * Satisfies the ViewBinding contract by returning the stored root with its narrower
   * ConstraintLayout type, so callers get the layout type without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the already inflated root of the matching layout. Each lookup goes
   * through ViewBindings.findChildViewById, which searches the views under rootView, and the first
   * null result stops the search. A view found with the right id but a different class fails at
   * the assignment with a ClassCastException, because the lookup's generic result is cast to the
   * local variable's type.
   */
  public static AgencyServicesBinding bind(View rootView) {
    // Holds the id of the lookup being attempted, so after a break it names the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error code below and skips the
    // return, so a binding is only built when all twenty-three views are present.
    missingId: {
      id = R.id.agencyServicesTitle;
      TextView agencyServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (agencyServicesTitle == null) {
        break missingId;
      }

      // The fixed order decides which id is reported when several are absent. For example, if only
      // cashDepositTextView and safeTextView are missing, the search stops at cashDepositTextView
      // and the error names that id alone.
      id = R.id.cashDepositInfoTextView;
      TextView cashDepositInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashDepositInfoTextView == null) {
        break missingId;
      }

      id = R.id.cashDepositTextView;
      TextView cashDepositTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashDepositTextView == null) {
        break missingId;
      }

      id = R.id.cashWithdrawalInfoTextView;
      TextView cashWithdrawalInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashWithdrawalInfoTextView == null) {
        break missingId;
      }

      id = R.id.cashWithdrawalTextView;
      TextView cashWithdrawalTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashWithdrawalTextView == null) {
        break missingId;
      }

      id = R.id.changeOnDemandTextView;
      TextView changeOnDemandTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeOnDemandTextView == null) {
        break missingId;
      }

      id = R.id.changeTextView;
      TextView changeTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeTextView == null) {
        break missingId;
      }

      id = R.id.checkDepositTextView;
      TextView checkDepositTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkDepositTextView == null) {
        break missingId;
      }

      id = R.id.everydayOperationsBlockTitle;
      TextView everydayOperationsBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (everydayOperationsBlockTitle == null) {
        break missingId;
      }

      id = R.id.everydayOperationsDivider;
      // Looked up with the broader View type, so it succeeds for whatever view class holds this id
      // in the layout.
      View everydayOperationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (everydayOperationsDivider == null) {
        break missingId;
      }

      id = R.id.expertiseAccessTextView;
      TextView expertiseAccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (expertiseAccessTextView == null) {
        break missingId;
      }

      id = R.id.expressZoneTextView;
      TextView expressZoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (expressZoneTextView == null) {
        break missingId;
      }

      id = R.id.handicapCompliantTextView;
      TextView handicapCompliantTextView = ViewBindings.findChildViewById(rootView, id);
      if (handicapCompliantTextView == null) {
        break missingId;
      }

      id = R.id.occasionalOperationBlockTitle;
      TextView occasionalOperationBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (occasionalOperationBlockTitle == null) {
        break missingId;
      }

      id = R.id.occasionalOperationsDivider;
      View occasionalOperationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (occasionalOperationsDivider == null) {
        break missingId;
      }

      id = R.id.openSaturdayTextView;
      TextView openSaturdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (openSaturdayTextView == null) {
        break missingId;
      }

      id = R.id.permanentDepotTextView;
      TextView permanentDepotTextView = ViewBindings.findChildViewById(rootView, id);
      if (permanentDepotTextView == null) {
        break missingId;
      }

      id = R.id.professionalAdviceTextView;
      TextView professionalAdviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (professionalAdviceTextView == null) {
        break missingId;
      }

      id = R.id.professionalServicesBlockTitle;
      TextView professionalServicesBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (professionalServicesBlockTitle == null) {
        break missingId;
      }

      id = R.id.safeTextView;
      TextView safeTextView = ViewBindings.findChildViewById(rootView, id);
      if (safeTextView == null) {
        break missingId;
      }

      id = R.id.selfServicePrinterTextView;
      TextView selfServicePrinterTextView = ViewBindings.findChildViewById(rootView, id);
      if (selfServicePrinterTextView == null) {
        break missingId;
      }

      id = R.id.selfServiceSpaceTextView;
      TextView selfServiceSpaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (selfServiceSpaceTextView == null) {
        break missingId;
      }

      id = R.id.vocalCashDispenserTextView;
      TextView vocalCashDispenserTextView = ViewBindings.findChildViewById(rootView, id);
      if (vocalCashDispenserTextView == null) {
        break missingId;
      }

      // Casting rootView here means a root that is not a ConstraintLayout fails with a
      // ClassCastException, but only after every child lookup has succeeded.
      return new AgencyServicesBinding((ConstraintLayout) rootView, agencyServicesTitle,
          cashDepositInfoTextView, cashDepositTextView, cashWithdrawalInfoTextView,
          cashWithdrawalTextView, changeOnDemandTextView, changeTextView, checkDepositTextView,
          everydayOperationsBlockTitle, everydayOperationsDivider, expertiseAccessTextView,
          expressZoneTextView, handicapCompliantTextView, occasionalOperationBlockTitle,
          occasionalOperationsDivider, openSaturdayTextView, permanentDepotTextView,
          professionalAdviceTextView, professionalServicesBlockTitle, safeTextView,
          selfServicePrinterTextView, selfServiceSpaceTextView, vocalCashDispenserTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package, type and entry), so the message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so bind declares no exception, and a caller that does not catch it fails
    // at the point where it binds the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
