/*
 * Binds the views of an instant transfer detail layout to typed fields so that callers can reach
 * each child without their own lookups. The static bind method is the only path shown that builds
 * an instance. It finds every child by resource ID under the given root, passes them all to the
 * constructor, and returns the object, whose fields are then fixed for its lifetime. If any
 * required child is missing, bind throws instead of returning a partly filled binding, so every
 * field of an instance made by bind is non-null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class InstantTransferDetailBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  public final LinearLayout rootView;

  public final RelativeLayout executionDateContainer;

  /**
   * Filled from R.id.instantAmount, so the field name and the ID differ; edit the ID line in bind
   * when the layout changes.
   */
  public final TextView instantAmountTextView;

  /**
   * Filled from R.id.instantBankRefContainer, one of five RelativeLayout rows that callers can
   * reach as whole groups.
   */
  public final RelativeLayout bankRefContainer;

  public final TextView bankReferenceTextView;

  public final Button cancelButton;

  public final TextView dateTextView;

  public final TextView dateTitleTextView;

  /**
   * The delete and modify buttons use the app's LoadingButton type; the generic lookup casts to
   * it, so a plain Button under either ID fails with ClassCastException.
   */
  public final LoadingButton deleteButton;

  public final LoadingButton modifyButton;

  public final TextView reasonTextView;

  public final RelativeLayout reasonContainer;

  public final RelativeLayout transferFeeContainer;

  public final TextView transferFeeTextView;

  public final TextView transferFeeTitleTextView;

  public final TextView typeTextView;

  public final RelativeLayout typeContainer;

  /**
   * The three title fields come from the textview_ IDs, not from the instant-prefixed ones.
   */
  public final TextView bankReferenceTitleTextView;

  public final TextView reasonTitleTextView;

  public final TextView typeTitleTextView;

  /**
   * Filled from R.id.transferSummaryAmountTitleTextView.
   */
  public final TextView summaryAmountTitleTextView;

  /**
   * Stores each reference as given, with no null checks; bind is what guarantees every argument is
   * present.
   */
  public InstantTransferDetailBinding(LinearLayout rootView,
      RelativeLayout executionDateContainer, TextView instantAmountTextView,
      RelativeLayout bankRefContainer, TextView bankReferenceTextView, Button cancelButton,
      TextView dateTextView, TextView dateTitleTextView, LoadingButton deleteButton,
      LoadingButton modifyButton, TextView reasonTextView, RelativeLayout reasonContainer,
      RelativeLayout transferFeeContainer, TextView transferFeeTextView,
      TextView transferFeeTitleTextView, TextView typeTextView, RelativeLayout typeContainer,
      TextView bankReferenceTitleTextView, TextView reasonTitleTextView, TextView typeTitleTextView,
      TextView summaryAmountTitleTextView) {
    this.rootView = rootView;
    this.executionDateContainer = executionDateContainer;
    this.instantAmountTextView = instantAmountTextView;
    this.bankRefContainer = bankRefContainer;
    this.bankReferenceTextView = bankReferenceTextView;
    this.cancelButton = cancelButton;
    this.dateTextView = dateTextView;
    this.dateTitleTextView = dateTitleTextView;
    this.deleteButton = deleteButton;
    this.modifyButton = modifyButton;
    this.reasonTextView = reasonTextView;
    this.reasonContainer = reasonContainer;
    this.transferFeeContainer = transferFeeContainer;
    this.transferFeeTextView = transferFeeTextView;
    this.transferFeeTitleTextView = transferFeeTitleTextView;
    this.typeTextView = typeTextView;
    this.typeContainer = typeContainer;
    this.bankReferenceTitleTextView = bankReferenceTitleTextView;
    this.reasonTitleTextView = reasonTitleTextView;
    this.typeTitleTextView = typeTitleTextView;
    this.summaryAmountTitleTextView = summaryAmountTitleTextView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the twenty children one at a time, in alphabetical order of ID name, and stops at the
   * first one that is absent.
   */
  public static InstantTransferDetailBinding bind(View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each null check leaves this block, skipping the constructor call and reaching the throw
    // below; only the first missing ID is reported.
    missingId: {
      // Assigning id before each lookup keeps the error message pointing at the right view;
      // leaving out one of these assignments would report the previous ID instead.
      id = R.id.executionDateContainer;
      RelativeLayout executionDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (executionDateContainer == null) {
        break missingId;
      }

      id = R.id.instantAmount;
      TextView instantAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (instantAmountTextView == null) {
        break missingId;
      }

      id = R.id.instantBankRefContainer;
      RelativeLayout bankRefContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankRefContainer == null) {
        break missingId;
      }

      id = R.id.instantBankReference;
      TextView bankReferenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankReferenceTextView == null) {
        break missingId;
      }

      id = R.id.instantCancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.instantDate;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.instantDateTitle;
      TextView dateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleTextView == null) {
        break missingId;
      }

      id = R.id.instantDeleteButton;
      LoadingButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.instantModifyButton;
      LoadingButton modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.instantReason;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.instantReasonContainer;
      RelativeLayout reasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainer == null) {
        break missingId;
      }

      id = R.id.instantTransferFeeContainer;
      RelativeLayout transferFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (transferFeeContainer == null) {
        break missingId;
      }

      id = R.id.instantTransferFeeTextView;
      TextView transferFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferFeeTextView == null) {
        break missingId;
      }

      id = R.id.instantTransferFeeTitle;
      TextView transferFeeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferFeeTitleTextView == null) {
        break missingId;
      }

      id = R.id.instantType;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      id = R.id.instantTypeContainer;
      RelativeLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.textview_bank_reference_title;
      TextView bankReferenceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankReferenceTitleTextView == null) {
        break missingId;
      }

      id = R.id.textview_reason_title;
      TextView reasonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitleTextView == null) {
        break missingId;
      }

      id = R.id.textview_type_title;
      TextView typeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleTextView == null) {
        break missingId;
      }

      id = R.id.transferSummaryAmountTitleTextView;
      TextView summaryAmountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryAmountTitleTextView == null) {
        break missingId;
      }

      // Cast happens only after every lookup has succeeded; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new InstantTransferDetailBinding((LinearLayout) rootView, executionDateContainer,
          instantAmountTextView, bankRefContainer, bankReferenceTextView, cancelButton, dateTextView, dateTitleTextView,
          deleteButton, modifyButton, reasonTextView, reasonContainer, transferFeeContainer,
          transferFeeTextView, transferFeeTitleTextView, typeTextView, typeContainer,
          bankReferenceTitleTextView, reasonTitleTextView, typeTitleTextView, summaryAmountTitleTextView);
    }
    // Example: if instantAmount is absent, id still holds R.id.instantAmount, and getResourceName
    // turns it into a name of the form package:id/instantAmount for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout that no longer matches this class shows up at once instead
    // of as a later null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
