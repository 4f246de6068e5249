/*
 * Binds the detail card of a permanent transfer: a CardView root with title and value text pairs
 * for type, start date, end date, frequency, sum and reason, plus divider views. The static bind
 * method finds each child by ID, throws at the first one missing, and otherwise builds the binding
 * through the constructor. Every field of an instance made by bind is non-null and never changes.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class PermanentTransferDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView.
   */
  public final CardView rootView;

  /**
   * The five divider fields are typed as View although their IDs end in DividerTextView, so the
   * lookup accepts any view class under those IDs.
   */
  public final View endDateDividerView;

  public final TextView endDateTextView;

  public final TextView endDateTitleTextView;

  public final View frequencyDividerView;

  public final TextView frequencyTextView;

  public final TextView frequencyTitleTextView;

  public final TextView reasonTextView;

  public final TextView reasonTitleTextView;

  public final View startDateDividerView;

  public final TextView startDateTextView;

  public final TextView startDateTitleTextView;

  /**
   * Uses AmountTextView from the shared UI package; a view of another class under its ID makes the
   * lookup throw ClassCastException.
   */
  public final AmountTextView sumAmountTextView;

  public final View sumDividerView;

  public final TextView sumTitleTextView;

  public final TextView transferTypeTextView;

  public final TextView transferTypeTitleTextView;

  public final View typeTransferDividerView;

  /**
   * Stores the references as given; the positional order must match the call in bind, where most
   * arguments are TextView or View and a swap would still compile.
   */
  public PermanentTransferDetailBinding(CardView rootView, View endDateDividerView,
      TextView endDateTextView, TextView endDateTitleTextView, View frequencyDividerView,
      TextView frequencyTextView, TextView frequencyTitleTextView, TextView reasonTextView,
      TextView reasonTitleTextView, View startDateDividerView, TextView startDateTextView,
      TextView startDateTitleTextView, AmountTextView sumAmountTextView, View sumDividerView,
      TextView sumTitleTextView, TextView transferTypeTextView, TextView transferTypeTitleTextView,
      View typeTransferDividerView) {
    this.rootView = rootView;
    this.endDateDividerView = endDateDividerView;
    this.endDateTextView = endDateTextView;
    this.endDateTitleTextView = endDateTitleTextView;
    this.frequencyDividerView = frequencyDividerView;
    this.frequencyTextView = frequencyTextView;
    this.frequencyTitleTextView = frequencyTitleTextView;
    this.reasonTextView = reasonTextView;
    this.reasonTitleTextView = reasonTitleTextView;
    this.startDateDividerView = startDateDividerView;
    this.startDateTextView = startDateTextView;
    this.startDateTitleTextView = startDateTitleTextView;
    this.sumAmountTextView = sumAmountTextView;
    this.sumDividerView = sumDividerView;
    this.sumTitleTextView = sumTitleTextView;
    this.transferTypeTextView = transferTypeTextView;
    this.transferTypeTitleTextView = transferTypeTitleTextView;
    this.typeTransferDividerView = typeTransferDividerView;
  }

  /**
   * Returns the CardView root, narrowing the ViewBinding return type.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Looks up eighteen children in the order listed below, which is also the order in which a
   * missing child is detected.
   */
  public static PermanentTransferDetailBinding bind(View rootView) {
    // Lives outside the labeled block so it still names the failed lookup after a break.
    int id;
    // A null result at any step leaves this block and goes straight to the throw; none of the
    // later children are looked up.
    missingId: {
      // The ID says DividerTextView, but the result is kept as a plain View.
      id = R.id.permanentTransferDetailEndDateDividerTextView;
      View endDateDividerView = ViewBindings.findChildViewById(rootView, id);
      if (endDateDividerView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailEndDateTextView;
      TextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailEndDateTitleTextView;
      TextView endDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailFrequencyDividerTextView;
      View frequencyDividerView = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDividerView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailFrequencyTextView;
      TextView frequencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTextView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailFrequencyTitleTextView;
      TextView frequencyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTitleTextView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailReasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailReasonTitleTextView;
      TextView reasonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitleTextView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailStartDateDividerTextView;
      View startDateDividerView = ViewBindings.findChildViewById(rootView, id);
      if (startDateDividerView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailStartDateTextView;
      TextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailStartDateTitleTextView;
      TextView startDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitleTextView == null) {
        break missingId;
      }

      // The sum amount is the only child cast to the custom AmountTextView type.
      id = R.id.permanentTransferDetailSumAmountTextView;
      AmountTextView sumAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumAmountTextView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailSumDividerTextView;
      View sumDividerView = ViewBindings.findChildViewById(rootView, id);
      if (sumDividerView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailSumTitleTextView;
      TextView sumTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumTitleTextView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailTransferTypeTextView;
      TextView transferTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeTextView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailTransferTypeTitleTextView;
      TextView transferTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferTypeTitleTextView == null) {
        break missingId;
      }

      id = R.id.permanentTransferDetailTypeTransferDividerTextView;
      View typeTransferDividerView = ViewBindings.findChildViewById(rootView, id);
      if (typeTransferDividerView == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; a root that is not a CardView throws
      // ClassCastException here.
      return new PermanentTransferDetailBinding((CardView) rootView, endDateDividerView, endDateTextView,
          endDateTitleTextView, frequencyDividerView, frequencyTextView, frequencyTitleTextView,
          reasonTextView, reasonTitleTextView, startDateDividerView, startDateTextView,
          startDateTitleTextView, sumAmountTextView, sumDividerView, sumTitleTextView,
          transferTypeTextView, transferTypeTitleTextView, typeTransferDividerView);
    }
    // Example: if permanentTransferDetailFrequencyTextView is absent, id holds that ID and the
    // message ends with a name of the form package:id/permanentTransferDetailFrequencyTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
