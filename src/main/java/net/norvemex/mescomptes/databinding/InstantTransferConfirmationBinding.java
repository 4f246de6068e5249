/*
 * Binds the instant-transfer confirmation screen under a LinearLayout root. The root holds a
 * toolbar include, an accounts include, a confirm LoadingButton, an IBAN warning, and title/value
 * TextViews with dividers for amount, fee, reason and type. inflate loads
 * R.layout.activity_instant_transfer_confirmation and passes the root to bind. bind resolves
 * seventeen child references in a fixed order and binds the two includes through their own binding
 * classes as it reaches them. Success yields a holder with every field set; the first absent id
 * aborts with a NullPointerException naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class InstantTransferConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ibanWarning;

  /**
   * Nested binding for the toolbar include, built from the view with id R.id.includeToolbar.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  /**
   * Nested binding for the accounts include. Its bind runs inside this class's bind, so any
   * exception it throws propagates from here.
   */
  @NonNull
  public final IncludeTransferConfirmationAccountsBinding includeTransferConfirmationAccounts;

  /**
   * Divider fields are typed as plain View, so a view of any class with the matching id satisfies
   * the lookup.
   */
  @NonNull
  public final View transferConfirmationAmountDivider;

  @NonNull
  public final TextView transferConfirmationAmountTextView;

  @NonNull
  public final TextView transferConfirmationAmountTitleTextView;

  /**
   * The lookup casts to LoadingButton, so the layout must declare that class under this id or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LoadingButton transferConfirmationConfirmButton;

  @NonNull
  public final View transferConfirmationFeeAmountDivider;

  @NonNull
  public final View transferConfirmationFeeAmountExplanationDivider;

  @NonNull
  public final TextView transferConfirmationFeeAmountTextView;

  @NonNull
  public final TextView transferConfirmationFeeAmountValueTextView;

  @NonNull
  public final View transferConfirmationFeeDivider;

  @NonNull
  public final View transferConfirmationReasonDivider;

  @NonNull
  public final TextView transferConfirmationReasonTextView;

  @NonNull
  public final TextView transferConfirmationReasonTitleTextView;

  @NonNull
  public final TextView transferConfirmationTypeTextView;

  @NonNull
  public final TextView transferConfirmationTypeTitleTextView;

  /**
   * The constructor only stores references and performs no checks. Only bind ensures that every
   * reference comes from the same inflated tree.
   */
  public InstantTransferConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ibanWarning, @NonNull ToolbarBinding includeToolbar,
      @NonNull IncludeTransferConfirmationAccountsBinding includeTransferConfirmationAccounts,
      @NonNull View transferConfirmationAmountDivider,
      @NonNull TextView transferConfirmationAmountTextView,
      @NonNull TextView transferConfirmationAmountTitleTextView,
      @NonNull LoadingButton transferConfirmationConfirmButton,
      @NonNull View transferConfirmationFeeAmountDivider,
      @NonNull View transferConfirmationFeeAmountExplanationDivider,
      @NonNull TextView transferConfirmationFeeAmountTextView,
      @NonNull TextView transferConfirmationFeeAmountValueTextView,
      @NonNull View transferConfirmationFeeDivider,
      @NonNull View transferConfirmationReasonDivider,
      @NonNull TextView transferConfirmationReasonTextView,
      @NonNull TextView transferConfirmationReasonTitleTextView,
      @NonNull TextView transferConfirmationTypeTextView,
      @NonNull TextView transferConfirmationTypeTitleTextView) {
    this.rootView = rootView;
    this.ibanWarning = ibanWarning;
    this.includeToolbar = includeToolbar;
    this.includeTransferConfirmationAccounts = includeTransferConfirmationAccounts;
    this.transferConfirmationAmountDivider = transferConfirmationAmountDivider;
    this.transferConfirmationAmountTextView = transferConfirmationAmountTextView;
    this.transferConfirmationAmountTitleTextView = transferConfirmationAmountTitleTextView;
    this.transferConfirmationConfirmButton = transferConfirmationConfirmButton;
    this.transferConfirmationFeeAmountDivider = transferConfirmationFeeAmountDivider;
    this.transferConfirmationFeeAmountExplanationDivider = transferConfirmationFeeAmountExplanationDivider;
    this.transferConfirmationFeeAmountTextView = transferConfirmationFeeAmountTextView;
    this.transferConfirmationFeeAmountValueTextView = transferConfirmationFeeAmountValueTextView;
    this.transferConfirmationFeeDivider = transferConfirmationFeeDivider;
    this.transferConfirmationReasonDivider = transferConfirmationReasonDivider;
    this.transferConfirmationReasonTextView = transferConfirmationReasonTextView;
    this.transferConfirmationReasonTitleTextView = transferConfirmationReasonTitleTextView;
    this.transferConfirmationTypeTextView = transferConfirmationTypeTextView;
    this.transferConfirmationTypeTitleTextView = transferConfirmationTypeTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstantTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller places the returned root, for example by
    // passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstantTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the inflated root rather than parent, which
    // bind needs. When attachToParent is true, parent must be non-null, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.activity_instant_transfer_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstantTransferConfirmationBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // Each step assigns id before its lookup, so a break always leaves id naming the view that
    // failed. The final throw depends on that ordering.
    missingId: {
      id = R.id.ibanWarning;
      TextView ibanWarning = ViewBindings.findChildViewById(rootView, id);
      if (ibanWarning == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as its include is found and before later lookups. An
      // exception from ToolbarBinding.bind therefore comes ahead of any later missing-view error.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.includeTransferConfirmationAccounts;
      View includeTransferConfirmationAccounts = ViewBindings.findChildViewById(rootView, id);
      if (includeTransferConfirmationAccounts == null) {
        break missingId;
      }
      // The accounts include is bound at the same point in the sequence as the toolbar, right
      // after it is located.
      IncludeTransferConfirmationAccountsBinding binding_includeTransferConfirmationAccounts = IncludeTransferConfirmationAccountsBinding.bind(includeTransferConfirmationAccounts);

      id = R.id.transferConfirmationAmountDivider;
      View transferConfirmationAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationAmountDivider == null) {
        break missingId;
      }

      id = R.id.transferConfirmationAmountTextView;
      TextView transferConfirmationAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationAmountTextView == null) {
        break missingId;
      }

      id = R.id.transferConfirmationAmountTitleTextView;
      TextView transferConfirmationAmountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationAmountTitleTextView == null) {
        break missingId;
      }

      id = R.id.transferConfirmationConfirmButton;
      // The declared type LoadingButton is what the generic lookup casts to.
      LoadingButton transferConfirmationConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationConfirmButton == null) {
        break missingId;
      }

      id = R.id.transferConfirmationFeeAmountDivider;
      View transferConfirmationFeeAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationFeeAmountDivider == null) {
        break missingId;
      }

      // This explanation divider is a separate id from the fee amount divider above, and both are
      // required.
      id = R.id.transferConfirmationFeeAmountExplanationDivider;
      View transferConfirmationFeeAmountExplanationDivider = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationFeeAmountExplanationDivider == null) {
        break missingId;
      }

      id = R.id.transferConfirmationFeeAmountTextView;
      TextView transferConfirmationFeeAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationFeeAmountTextView == null) {
        break missingId;
      }

      id = R.id.transferConfirmationFeeAmountValueTextView;
      TextView transferConfirmationFeeAmountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationFeeAmountValueTextView == null) {
        break missingId;
      }

      id = R.id.transferConfirmationFeeDivider;
      View transferConfirmationFeeDivider = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationFeeDivider == null) {
        break missingId;
      }

      id = R.id.transferConfirmationReasonDivider;
      View transferConfirmationReasonDivider = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationReasonDivider == null) {
        break missingId;
      }

      id = R.id.transferConfirmationReasonTextView;
      TextView transferConfirmationReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationReasonTextView == null) {
        break missingId;
      }

      id = R.id.transferConfirmationReasonTitleTextView;
      TextView transferConfirmationReasonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationReasonTitleTextView == null) {
        break missingId;
      }

      id = R.id.transferConfirmationTypeTextView;
      TextView transferConfirmationTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationTypeTextView == null) {
        break missingId;
      }

      id = R.id.transferConfirmationTypeTitleTextView;
      TextView transferConfirmationTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferConfirmationTypeTitleTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbouring parameters
      // share a type (View or TextView), so a swap would compile and silently misassign fields.
      return new InstantTransferConfirmationBinding((LinearLayout) rootView, ibanWarning,
          binding_includeToolbar, binding_includeTransferConfirmationAccounts,
          transferConfirmationAmountDivider, transferConfirmationAmountTextView,
          transferConfirmationAmountTitleTextView, transferConfirmationConfirmButton,
          transferConfirmationFeeAmountDivider, transferConfirmationFeeAmountExplanationDivider,
          transferConfirmationFeeAmountTextView, transferConfirmationFeeAmountValueTextView,
          transferConfirmationFeeDivider, transferConfirmationReasonDivider,
          transferConfirmationReasonTextView, transferConfirmationReasonTitleTextView,
          transferConfirmationTypeTextView, transferConfirmationTypeTitleTextView);
    }
    // Example: if only transferConfirmationFeeDivider is absent, the first eleven lookups succeed,
    // id holds R.id.transferConfirmationFeeDivider at the break, and the message ends with
    // id/transferConfirmationFeeDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
