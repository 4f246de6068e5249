/*
 * Binds the activity_pisp_account_layout layout, whose root is a ViewFlipper. Its typed fields
 * cover debtor and creditor account cards, the transfer charge input and display views, a cancel
 * text, a validate button and three included layouts. inflate builds the tree and calls bind,
 * which takes the root itself as flipper and resolves the other views by ID in a fixed order. bind
 * wraps each included layout in its own binding: ToolbarBinding, CreditorAccountBinding or
 * TransferDebitAccountBinding. A missing ID stops bind with an exception naming it, so no partly
 * filled binding is ever returned.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

/** View Binding giving an access to the elements of the account transfer screen. */
public final class PispAccountLayoutBinding implements ViewBinding {
  /**
   * The layout root, also exposed as flipper; both fields hold the same ViewFlipper.
   */
  @NonNull public final ViewFlipper rootView;

  /**
   * Taken from the root rather than found by ID, so switching its child also switches what
   * rootView shows.
   */
  @NonNull public final ViewFlipper flipper;

  @NonNull public final CardView creditorAccountCardView;

  @NonNull public final CardView debtorAccountCardView;

  /**
   * Binding of an included toolbar layout, not a view; its children are reached through that
   * binding's fields.
   */
  @NonNull public final ToolbarBinding debtorAccountToolbar;

  /**
   * Binding of an included layout, filled by CreditorAccountBinding.bind from that layout's root.
   */
  @NonNull public final CreditorAccountBinding transferCreditorInclude;

  @NonNull public final TextView transferCancelTextView;

  @NonNull public final TextView transferChargeAmountDescriptionTextView;

  @NonNull public final TextView transferChargeAmountEuroLabelTextView;

  /**
   * Held only as a reference; how it formats amounts is up to that class.
   */
  @NonNull public final AmountTextView transferChargeAmountEuroTextView;

  @NonNull public final TextInputEditText transferChargeEditText;

  @NonNull public final LinearLayout transferChargeLinearLayout;

  @NonNull public final TextInputLayout transferChargeTextInputLayout;

  /**
   * A second ViewFlipper nested inside the root, separate from flipper, so each can show a
   * different child.
   */
  @NonNull public final ViewFlipper transferChargeViewFlipper;

  /**
   * Binding of an included layout, filled by TransferDebitAccountBinding.bind.
   */
  @NonNull public final TransferDebitAccountBinding transferDebitInclude;

  @NonNull public final Button validateButton;

  /**
   * The parameter order differs from the field order, with transferCreditorInclude and
   * transferDebitInclude after transferChargeViewFlipper; positional callers must follow the
   * signature, not the field list. No argument is null-checked here.
   */
  public PispAccountLayoutBinding(
          @NonNull ViewFlipper rootView,
          @NonNull ViewFlipper flipper,
          @NonNull CardView creditorAccountCardView,
          @NonNull CardView debtorAccountCardView,
          @NonNull ToolbarBinding debtorAccountToolbar,
          @NonNull TextView transferCancelTextView,
          @NonNull TextView transferChargeAmountDescriptionTextView,
          @NonNull TextView transferChargeAmountEuroLabelTextView,
          @NonNull AmountTextView transferChargeAmountEuroTextView,
          @NonNull TextInputEditText transferChargeEditText,
          @NonNull LinearLayout transferChargeLinearLayout,
          @NonNull TextInputLayout transferChargeTextInputLayout,
          @NonNull ViewFlipper transferChargeViewFlipper,
          @NonNull CreditorAccountBinding transferCreditorInclude,
          @NonNull TransferDebitAccountBinding transferDebitInclude,
          @NonNull Button validateButton) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.creditorAccountCardView = creditorAccountCardView;
    this.debtorAccountCardView = debtorAccountCardView;
    this.debtorAccountToolbar = debtorAccountToolbar;
    this.transferCreditorInclude = transferCreditorInclude;
    this.transferCancelTextView = transferCancelTextView;
    this.transferChargeAmountDescriptionTextView = transferChargeAmountDescriptionTextView;
    this.transferChargeAmountEuroLabelTextView = transferChargeAmountEuroLabelTextView;
    this.transferChargeAmountEuroTextView = transferChargeAmountEuroTextView;
    this.transferChargeEditText = transferChargeEditText;
    this.transferChargeLinearLayout = transferChargeLinearLayout;
    this.transferChargeTextInputLayout = transferChargeTextInputLayout;
    this.transferChargeViewFlipper = transferChargeViewFlipper;
    this.transferDebitInclude = transferDebitInclude;
    this.validateButton = validateButton;
  }

  /**
   * Narrows ViewBinding's View return type to ViewFlipper.
   */
  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root gets no container LayoutParams until it is
   * added elsewhere.
   */
  @NonNull
  public static PispAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PispAccountLayoutBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; a non-null parent only lends
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_pisp_account_layout, parent, false);
    // addView is called on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PispAccountLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it names the missing view.
    int id;
    // A break exits this block past the return and into the shared error path below.
    missingId:
    {
      // Cast with no lookup or null check; a root that is not a ViewFlipper throws
      // ClassCastException here, before any ID is searched.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.creditorAccountCardView;
      CardView creditorAccountCardView = ViewBindings.findChildViewById(rootView, id);
      if (creditorAccountCardView == null) {
        break missingId;
      }

      id = R.id.debtorAccountCardView;
      CardView debtorAccountCardView = ViewBindings.findChildViewById(rootView, id);
      if (debtorAccountCardView == null) {
        break missingId;
      }

      id = R.id.debtorAccountToolbar;
      // Found as a plain View because it is an included layout's root; ToolbarBinding.bind
      // resolves its children and may throw on its own.
      View debtorAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (debtorAccountToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_debtorAccountToolbar = ToolbarBinding.bind(debtorAccountToolbar);

      id = R.id.transferCancelTextView;
      TextView transferCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferCancelTextView == null) {
        break missingId;
      }

      id = R.id.transferChargeAmountDescriptionTextView;
      TextView transferChargeAmountDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferChargeAmountDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.transferChargeAmountEuroLabelTextView;
      TextView transferChargeAmountEuroLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferChargeAmountEuroLabelTextView == null) {
        break missingId;
      }

      id = R.id.transferChargeAmountEuroTextView;
      AmountTextView transferChargeAmountEuroTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferChargeAmountEuroTextView == null) {
        break missingId;
      }

      id = R.id.transferChargeEditText;
      TextInputEditText transferChargeEditText = ViewBindings.findChildViewById(rootView, id);
      if (transferChargeEditText == null) {
        break missingId;
      }

      id = R.id.transferChargeLinearLayout;
      LinearLayout transferChargeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferChargeLinearLayout == null) {
        break missingId;
      }

      id = R.id.transferChargeTextInputLayout;
      TextInputLayout transferChargeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferChargeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.transferChargeViewFlipper;
      ViewFlipper transferChargeViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (transferChargeViewFlipper == null) {
        break missingId;
      }

      id = R.id.transferCreditorInclude;
      // Resolved as a plain View and then bound by CreditorAccountBinding; a failure inside that
      // bind propagates out of this one.
      View transferCreditorInclude = ViewBindings.findChildViewById(rootView, id);
      if (transferCreditorInclude == null) {
        break missingId;
      }
      CreditorAccountBinding binding_transferCreditorInclude =
              CreditorAccountBinding.bind(transferCreditorInclude);

      id = R.id.transferDebitInclude;
      // Same pattern as the creditor include: a plain View first, then
      // TransferDebitAccountBinding.bind, whose failure propagates.
      View transferDebitInclude = ViewBindings.findChildViewById(rootView, id);
      if (transferDebitInclude == null) {
        break missingId;
      }
      TransferDebitAccountBinding binding_transferDebitInclude =
              TransferDebitAccountBinding.bind(transferDebitInclude);

      id = R.id.validateButton;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as flipper, so both fields point to one view.
      return new PispAccountLayoutBinding(
              (ViewFlipper) rootView,
              flipper,
              creditorAccountCardView,
              debtorAccountCardView,
              binding_debtorAccountToolbar,
              transferCancelTextView,
              transferChargeAmountDescriptionTextView,
              transferChargeAmountEuroLabelTextView,
              transferChargeAmountEuroTextView,
              transferChargeEditText,
              transferChargeLinearLayout,
              transferChargeTextInputLayout,
              transferChargeViewFlipper,
              binding_transferCreditorInclude,
              binding_transferDebitInclude,
              validateButton);
    }
    // For example, if transferChargeEditText is missing, the first seven lookups passed and the
    // message carries that ID's resource name rather than a numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
