/*
 * Binds a ConstraintLayout that shows five transfer details: amount, date, execution date, reason
 * and reference. Each detail has three views: a value TextView, a title TextView and a plain View.
 * bind looks them up in that order, detail by detail, for fifteen lookups in all. The constructor
 * stores the views as given, while bind checks that each exists first and throws a
 * NullPointerException naming the first id absent from the layout.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TransferSummaryInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the ids: the value field is found under the TextView id, the title
   * under the TitleTextView id and the plain view under the View id, all with the
   * includeTransferSummaryInfo prefix.
   */
  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView amountTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast; the layout may use
   * any view class for this id.
   */
  @NonNull
  public final View amountView;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final View dateView;

  @NonNull
  public final TextView executionDateValue;

  @NonNull
  public final TextView executionDateTitle;

  @NonNull
  public final View executionDateView;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final View reasonView;

  @NonNull
  public final TextView referenceValue;

  @NonNull
  public final TextView referenceTitle;

  @NonNull
  public final View referenceView;

  /**
   * The parameter order matches the lookup order in bind, value, title, then view for each detail
   * in turn; since many parameters share a type, the compiler will not catch two views passed in
   * swapped positions.
   */
  public TransferSummaryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountValue, @NonNull TextView amountTitle, @NonNull View amountView,
      @NonNull TextView dateValue, @NonNull TextView dateTitle, @NonNull View dateView,
      @NonNull TextView executionDateValue, @NonNull TextView executionDateTitle,
      @NonNull View executionDateView, @NonNull TextView reasonValue, @NonNull TextView reasonTitle,
      @NonNull View reasonView, @NonNull TextView referenceValue,
      @NonNull TextView referenceTitle, @NonNull View referenceView) {
    this.rootView = rootView;
    this.amountValue = amountValue;
    this.amountTitle = amountTitle;
    this.amountView = amountView;
    this.dateValue = dateValue;
    this.dateTitle = dateTitle;
    this.dateView = dateView;
    this.executionDateValue = executionDateValue;
    this.executionDateTitle = executionDateTitle;
    this.executionDateView = executionDateView;
    this.reasonValue = reasonValue;
    this.reasonTitle = reasonTitle;
    this.reasonView = reasonView;
    this.referenceValue = referenceValue;
    this.referenceTitle = referenceTitle;
    this.referenceView = referenceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferSummaryInfoBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before every lookup makes the error message point at the right view: if the
    // execution date title is absent, id is
    // R.id.includeTransferSummaryInfoExecutionDateTitleTextView when the break runs.
    missingId: {
      id = R.id.includeTransferSummaryInfoAmountTextView;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoAmountTitleTextView;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoAmountView;
      // Plain View lookups accept any view class, so unlike the TextView lookups they cannot fail
      // on type, only on absence.
      View amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoDateTextView;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoDateTitleTextView;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoDateView;
      View dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoExecutionDateTextView;
      TextView executionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (executionDateValue == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoExecutionDateTitleTextView;
      TextView executionDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (executionDateTitle == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoExecutionDateView;
      View executionDateView = ViewBindings.findChildViewById(rootView, id);
      if (executionDateView == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoReasonTextView;
      TextView reasonValue = ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoReasonTitleTextView;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoReasonView;
      View reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoReferenceTextView;
      TextView referenceValue = ViewBindings.findChildViewById(rootView, id);
      if (referenceValue == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoReferenceTitleTextView;
      TextView referenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (referenceTitle == null) {
        break missingId;
      }

      id = R.id.includeTransferSummaryInfoReferenceView;
      View referenceView = ViewBindings.findChildViewById(rootView, id);
      if (referenceView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new TransferSummaryInfoBinding((ConstraintLayout) rootView, amountValue, amountTitle,
          amountView, dateValue, dateTitle, dateView, executionDateValue, executionDateTitle,
          executionDateView, reasonValue, reasonTitle, reasonView, referenceValue, referenceTitle,
          referenceView);
    }
    // Only a break leads here; the message uses the resource's full name, so it shows the package
    // and type as well as the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
