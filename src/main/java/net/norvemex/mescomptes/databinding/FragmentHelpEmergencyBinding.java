/*
 * Binds the fragment_help_emergency layout: a ViewFlipper root holding eleven HubEntryView
 * entries. bind looks the entries up by id one after another, casts the root partway through, and
 * builds the object only when every entry is present. The first absent id ends the search and is
 * reported by resource name in a NullPointerException. inflate builds the tree and passes it to
 * bind. The root is exposed both as rootView and as flipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.hub.HubEntryView;

public final class FragmentHelpEmergencyBinding implements ViewBinding {

  @NonNull public final ViewFlipper rootView;

  @NonNull public final HubEntryView assistanceEntryView;

  @NonNull public final HubEntryView assuranceAndAssistanceTravelEntryView;

  @NonNull public final HubEntryView cancelBankCardTransactionEntryView;

  @NonNull public final HubEntryView cancelCardEntryView;

  @NonNull public final HubEntryView cancelCheckEntryView;

  @NonNull public final HubEntryView cancelDebitEntryView;

  @NonNull public final HubEntryView cardSosEntryView;

  @NonNull public final HubEntryView endContractEntryView;

  /**
   * Same object as rootView; bind fills it from the root cast rather than from an id lookup,
   * though it sits among the entries in field and parameter order.
   */
  @NonNull public final ViewFlipper flipper;

  @NonNull public final HubEntryView insuranceHelpEntryView;

  @NonNull public final HubEntryView searchAgencyEntryView;

  @NonNull public final HubEntryView searchAtmEntryView;

  /**
   * Parameters follow alphabetical field order, with flipper between endContractEntryView and
   * insuranceHelpEntryView. bind must pass them in exactly this order, since eleven share the
   * HubEntryView type and a swap would still compile.
   */
  public FragmentHelpEmergencyBinding(@NonNull ViewFlipper rootView,
      @NonNull HubEntryView assistanceEntryView,
      @NonNull HubEntryView assuranceAndAssistanceTravelEntryView,
      @NonNull HubEntryView cancelBankCardTransactionEntryView,
      @NonNull HubEntryView cancelCardEntryView, @NonNull HubEntryView cancelCheckEntryView,
      @NonNull HubEntryView cancelDebitEntryView, @NonNull HubEntryView cardSosEntryView,
      @NonNull HubEntryView endContractEntryView, @NonNull ViewFlipper flipper,
      @NonNull HubEntryView insuranceHelpEntryView, @NonNull HubEntryView searchAgencyEntryView,
      @NonNull HubEntryView searchAtmEntryView) {
    this.rootView = rootView;
    this.assistanceEntryView = assistanceEntryView;
    this.assuranceAndAssistanceTravelEntryView = assuranceAndAssistanceTravelEntryView;
    this.cancelBankCardTransactionEntryView = cancelBankCardTransactionEntryView;
    this.cancelCardEntryView = cancelCardEntryView;
    this.cancelCheckEntryView = cancelCheckEntryView;
    this.cancelDebitEntryView = cancelDebitEntryView;
    this.cardSosEntryView = cardSosEntryView;
    this.endContractEntryView = endContractEntryView;
    this.flipper = flipper;
    this.insuranceHelpEntryView = insuranceHelpEntryView;
    this.searchAgencyEntryView = searchAgencyEntryView;
    this.searchAtmEntryView = searchAtmEntryView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters, and when
    // attachToParent is true addView below needs it non-null.
    View root = inflater.inflate(R.layout.fragment_help_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpEmergencyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each search; when a lookup fails, the break leaves id on that entry, so
      // the message names the first absent one in this order.
      id = R.id.assistanceEntryView;
      HubEntryView assistanceEntryView = ViewBindings.findChildViewById(rootView, id);
      if (assistanceEntryView == null) {
        break missingId;
      }

      id = R.id.assuranceAndAssistanceTravelEntryView;
      HubEntryView assuranceAndAssistanceTravelEntryView = ViewBindings.findChildViewById(rootView, id);
      if (assuranceAndAssistanceTravelEntryView == null) {
        break missingId;
      }

      id = R.id.cancelBankCardTransactionEntryView;
      HubEntryView cancelBankCardTransactionEntryView = ViewBindings.findChildViewById(rootView, id);
      if (cancelBankCardTransactionEntryView == null) {
        break missingId;
      }

      id = R.id.cancelCardEntryView;
      HubEntryView cancelCardEntryView = ViewBindings.findChildViewById(rootView, id);
      if (cancelCardEntryView == null) {
        break missingId;
      }

      id = R.id.cancelCheckEntryView;
      HubEntryView cancelCheckEntryView = ViewBindings.findChildViewById(rootView, id);
      if (cancelCheckEntryView == null) {
        break missingId;
      }

      id = R.id.cancelDebitEntryView;
      HubEntryView cancelDebitEntryView = ViewBindings.findChildViewById(rootView, id);
      if (cancelDebitEntryView == null) {
        break missingId;
      }

      id = R.id.cardSosEntryView;
      HubEntryView cardSosEntryView = ViewBindings.findChildViewById(rootView, id);
      if (cardSosEntryView == null) {
        break missingId;
      }

      id = R.id.endContractEntryView;
      HubEntryView endContractEntryView = ViewBindings.findChildViewById(rootView, id);
      if (endContractEntryView == null) {
        break missingId;
      }

      // The cast comes after the first eight lookups. If those eight are present and the root is
      // not a ViewFlipper, ClassCastException is thrown here and the last three entries are never
      // checked. If one of the first eight is absent, the missing-id error comes first.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.insuranceHelpEntryView;
      HubEntryView insuranceHelpEntryView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceHelpEntryView == null) {
        break missingId;
      }

      id = R.id.searchAgencyEntryView;
      HubEntryView searchAgencyEntryView = ViewBindings.findChildViewById(rootView, id);
      if (searchAgencyEntryView == null) {
        break missingId;
      }

      // Last lookup; passing it means all eleven entries exist.
      id = R.id.searchAtmEntryView;
      HubEntryView searchAtmEntryView = ViewBindings.findChildViewById(rootView, id);
      if (searchAtmEntryView == null) {
        break missingId;
      }

      // flipper and the cast rootView are the same object, passed twice.
      return new FragmentHelpEmergencyBinding((ViewFlipper) rootView, assistanceEntryView,
          assuranceAndAssistanceTravelEntryView, cancelBankCardTransactionEntryView,
          cancelCardEntryView, cancelCheckEntryView, cancelDebitEntryView, cardSosEntryView,
          endContractEntryView, flipper, insuranceHelpEntryView, searchAgencyEntryView,
          searchAtmEntryView);
    }
    // Resolves id to its full resource name; e.g. an absent searchAtmEntryView gives a message
    // ending in id/searchAtmEntryView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
