/*
 * Gives typed access to an international transfer summary rooted at a ConstraintLayout: two
 * images, label, separator and value views for the sent amount, received amount and date, a reason
 * label and value, and one further text view. bind looks up fourteen child ids one after another
 * and passes them, with the cast root, to the constructor, which only stores them in final fields.
 * Nothing is computed or cached here; callers fill the text views themselves. The first missing id
 * ends the lookups with a NullPointerException naming that id, and a root that is not a
 * ConstraintLayout fails on the final cast.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class InternationalTransferSummaryShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First of the two images. Its lookup runs first in bind, so if it is absent the error names its
   * id whatever else is missing.
   */
  @NonNull
  public final ImageView bnpLogoImageView;

  /**
   * Received-amount label. With the separator and value fields that follow, it forms one of three
   * label, separator and value triples; the other two are for the sent amount and the date.
   */
  @NonNull
  public final TextView internationalTransferSummaryShareAmountReceivedLabelTextView;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View internationalTransferSummaryShareAmountReceivedSeparatorView;

  @NonNull
  public final TextView internationalTransferSummaryShareAmountReceivedValueTextView;

  /**
   * Sent-amount label. The sent block's separator field ends in ValueSeparator, not SeparatorView
   * as in the received block, so code referring to these fields must match each name exactly.
   */
  @NonNull
  public final TextView internationalTransferSummaryShareAmountSentLabelTextView;

  @NonNull
  public final View internationalTransferSummaryShareAmountSentValueSeparator;

  @NonNull
  public final TextView internationalTransferSummaryShareAmountSentValueTextView;

  /**
   * The date label and date value drop the TextView suffix that most other text fields carry;
   * their id names match the field names exactly.
   */
  @NonNull
  public final TextView internationalTransferSummaryShareDateLabel;

  @NonNull
  public final View internationalTransferSummaryShareDateSeparator;

  @NonNull
  public final TextView internationalTransferSummaryShareDateValue;

  /**
   * Second image, separate from the first; it is looked up after the date block.
   */
  @NonNull
  public final ImageView internationalTransferSummaryShareImageView;

  /**
   * The reason block has a label and a value but, unlike the other three blocks, no separator
   * field.
   */
  @NonNull
  public final TextView internationalTransferSummaryShareReasonLabelTextView;

  @NonNull
  public final TextView internationalTransferSummaryShareReasonValueTextView;

  /**
   * Looked up last in bind, and checked only after all thirteen earlier views were found.
   */
  @NonNull
  public final TextView internationalTransferSummaryShareTransferInYourFavorTextView;

  public InternationalTransferSummaryShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bnpLogoImageView,
      @NonNull TextView internationalTransferSummaryShareAmountReceivedLabelTextView,
      @NonNull View internationalTransferSummaryShareAmountReceivedSeparatorView,
      @NonNull TextView internationalTransferSummaryShareAmountReceivedValueTextView,
      @NonNull TextView internationalTransferSummaryShareAmountSentLabelTextView,
      @NonNull View internationalTransferSummaryShareAmountSentValueSeparator,
      @NonNull TextView internationalTransferSummaryShareAmountSentValueTextView,
      @NonNull TextView internationalTransferSummaryShareDateLabel,
      @NonNull View internationalTransferSummaryShareDateSeparator,
      @NonNull TextView internationalTransferSummaryShareDateValue,
      @NonNull ImageView internationalTransferSummaryShareImageView,
      @NonNull TextView internationalTransferSummaryShareReasonLabelTextView,
      @NonNull TextView internationalTransferSummaryShareReasonValueTextView,
      @NonNull TextView internationalTransferSummaryShareTransferInYourFavorTextView) {
    // The constructor only assigns and checks nothing. Passing null here skips the missing-view
    // check that bind performs, because the @NonNull marks are annotations, not runtime checks.
    this.rootView = rootView;
    this.bnpLogoImageView = bnpLogoImageView;
    this.internationalTransferSummaryShareAmountReceivedLabelTextView = internationalTransferSummaryShareAmountReceivedLabelTextView;
    this.internationalTransferSummaryShareAmountReceivedSeparatorView = internationalTransferSummaryShareAmountReceivedSeparatorView;
    this.internationalTransferSummaryShareAmountReceivedValueTextView = internationalTransferSummaryShareAmountReceivedValueTextView;
    this.internationalTransferSummaryShareAmountSentLabelTextView = internationalTransferSummaryShareAmountSentLabelTextView;
    this.internationalTransferSummaryShareAmountSentValueSeparator = internationalTransferSummaryShareAmountSentValueSeparator;
    this.internationalTransferSummaryShareAmountSentValueTextView = internationalTransferSummaryShareAmountSentValueTextView;
    this.internationalTransferSummaryShareDateLabel = internationalTransferSummaryShareDateLabel;
    this.internationalTransferSummaryShareDateSeparator = internationalTransferSummaryShareDateSeparator;
    this.internationalTransferSummaryShareDateValue = internationalTransferSummaryShareDateValue;
    this.internationalTransferSummaryShareImageView = internationalTransferSummaryShareImageView;
    this.internationalTransferSummaryShareReasonLabelTextView = internationalTransferSummaryShareReasonLabelTextView;
    this.internationalTransferSummaryShareReasonValueTextView = internationalTransferSummaryShareReasonValueTextView;
    this.internationalTransferSummaryShareTransferInYourFavorTextView = internationalTransferSummaryShareTransferInYourFavorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationalTransferSummaryShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the field order. For example, if both the date value and reason label ids
      // were absent, the break at the date value fires first and the message names
      // internationalTransferSummaryShareDateValue.
      id = R.id.bnpLogoImageView;
      ImageView bnpLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (bnpLogoImageView == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareAmountReceivedLabelTextView;
      TextView internationalTransferSummaryShareAmountReceivedLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareAmountReceivedLabelTextView == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareAmountReceivedSeparatorView;
      // Assigned to View, so the unchecked cast in the generic lookup cannot fail here, whatever
      // class the layout uses for the separator.
      View internationalTransferSummaryShareAmountReceivedSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareAmountReceivedSeparatorView == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareAmountReceivedValueTextView;
      TextView internationalTransferSummaryShareAmountReceivedValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareAmountReceivedValueTextView == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareAmountSentLabelTextView;
      TextView internationalTransferSummaryShareAmountSentLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareAmountSentLabelTextView == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareAmountSentValueSeparator;
      View internationalTransferSummaryShareAmountSentValueSeparator = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareAmountSentValueSeparator == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareAmountSentValueTextView;
      TextView internationalTransferSummaryShareAmountSentValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareAmountSentValueTextView == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareDateLabel;
      TextView internationalTransferSummaryShareDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareDateLabel == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareDateSeparator;
      View internationalTransferSummaryShareDateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareDateSeparator == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareDateValue;
      TextView internationalTransferSummaryShareDateValue = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareDateValue == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareImageView;
      ImageView internationalTransferSummaryShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareImageView == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareReasonLabelTextView;
      TextView internationalTransferSummaryShareReasonLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareReasonLabelTextView == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareReasonValueTextView;
      TextView internationalTransferSummaryShareReasonValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareReasonValueTextView == null) {
        break missingId;
      }

      id = R.id.internationalTransferSummaryShareTransferInYourFavorTextView;
      TextView internationalTransferSummaryShareTransferInYourFavorTextView = ViewBindings.findChildViewById(rootView, id);
      if (internationalTransferSummaryShareTransferInYourFavorTextView == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. Swapping two of the nine TextView arguments, or
      // two of the three separator Views, would still compile but bind the wrong views.
      return new InternationalTransferSummaryShareBinding((ConstraintLayout) rootView, bnpLogoImageView, internationalTransferSummaryShareAmountReceivedLabelTextView, internationalTransferSummaryShareAmountReceivedSeparatorView, internationalTransferSummaryShareAmountReceivedValueTextView, internationalTransferSummaryShareAmountSentLabelTextView, internationalTransferSummaryShareAmountSentValueSeparator, internationalTransferSummaryShareAmountSentValueTextView, internationalTransferSummaryShareDateLabel, internationalTransferSummaryShareDateSeparator, internationalTransferSummaryShareDateValue, internationalTransferSummaryShareImageView, internationalTransferSummaryShareReasonLabelTextView, internationalTransferSummaryShareReasonValueTextView, internationalTransferSummaryShareTransferInYourFavorTextView);
    }
    // Reached only through a break, so id still holds the id that failed. getResourceName turns it
    // into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so callers
    // handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
