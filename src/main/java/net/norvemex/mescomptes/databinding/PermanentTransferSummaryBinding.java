/*
 * Inflates or binds the permanent_transfer_activity_summary screen: a ScrollView holding a button,
 * an included animation layout, and rows of title, value and divider views for the sum, reference,
 * frequency, input date, start date and end date. inflate builds the tree and passes it to bind.
 * bind looks up all twenty children in a fixed order, wraps the animation include in a
 * LottieAnimationBinding, and returns a binding only if every lookup succeeds. The first missing
 * id stops the scan and is named in the thrown NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.view.AmountTextView;

import net.norvemex.mescomptes.R;

public final class PermanentTransferSummaryBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button summaryButton;

  /**
   * Holds the binding of the included animation layout rather than a raw view. Its own fields give
   * access to the views inside that layout.
   */
  @NonNull
  public final LottieAnimationBinding checkLottieView;

  /**
   * Held as a plain View even though its id ends in TextView, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View endDateDividerView;

  @NonNull
  public final TextView endDateView;

  @NonNull
  public final TextView endDateTitleView;

  @NonNull
  public final View frequencyDividerView;

  @NonNull
  public final TextView frequencyView;

  @NonNull
  public final TextView frequencyTitleView;

  @NonNull
  public final View inputDateDividerView;

  @NonNull
  public final TextView inputDateView;

  @NonNull
  public final TextView inputDateTitleView;

  @NonNull
  public final TextView referenceView;

  @NonNull
  public final TextView referenceTitleView;

  @NonNull
  public final View startDateDividerView;

  @NonNull
  public final TextView startDateView;

  @NonNull
  public final TextView startDateTitleView;

  /**
   * The only field whose type is a custom view class rather than a platform or AndroidX widget.
   */
  @NonNull
  public final AmountTextView sumAmountView;

  @NonNull
  public final View sumDividerView;

  @NonNull
  public final TextView sumTitleView;

  /**
   * Filled by the last lookup, so it is checked only when every other child is present.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Takes every reference already resolved. bind is the path that checks them, so a direct call
   * skips the existence checks, and the NonNull guarantee then rests on the caller.
   */
  public PermanentTransferSummaryBinding(@NonNull ScrollView rootView,
      @NonNull Button summaryButton, @NonNull LottieAnimationBinding checkLottieView,
      @NonNull View endDateDividerView, @NonNull TextView endDateView,
      @NonNull TextView endDateTitleView, @NonNull View frequencyDividerView,
      @NonNull TextView frequencyView, @NonNull TextView frequencyTitleView,
      @NonNull View inputDateDividerView, @NonNull TextView inputDateView,
      @NonNull TextView inputDateTitleView, @NonNull TextView referenceView,
      @NonNull TextView referenceTitleView, @NonNull View startDateDividerView,
      @NonNull TextView startDateView, @NonNull TextView startDateTitleView,
      @NonNull AmountTextView sumAmountView, @NonNull View sumDividerView,
      @NonNull TextView sumTitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.summaryButton = summaryButton;
    this.checkLottieView = checkLottieView;
    this.endDateDividerView = endDateDividerView;
    this.endDateView = endDateView;
    this.endDateTitleView = endDateTitleView;
    this.frequencyDividerView = frequencyDividerView;
    this.frequencyView = frequencyView;
    this.frequencyTitleView = frequencyTitleView;
    this.inputDateDividerView = inputDateDividerView;
    this.inputDateView = inputDateView;
    this.inputDateTitleView = inputDateTitleView;
    this.referenceView = referenceView;
    this.referenceTitleView = referenceTitleView;
    this.startDateDividerView = startDateDividerView;
    this.startDateView = startDateView;
    this.startDateTitleView = startDateTitleView;
    this.sumAmountView = sumAmountView;
    this.sumDividerView = sumDividerView;
    this.sumTitleView = sumTitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermanentTransferSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and nothing attached, so the root carries no layout
    // parameters generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermanentTransferSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind runs on a detached tree. addView below attaches it only
    // when asked, and then parent must be non-null, or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.permanent_transfer_activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermanentTransferSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Lookups follow the field order, which decides what gets reported. For example, if both
    // permanentTransferSummaryEndDateTextView and permanentTransferSummaryFrequencyTextView are
    // absent, the break happens at the end date lookup, so only that id appears in the message.
    missingId: {
      id = R.id.permanentTransferSummaryButton;
      Button summaryButton = ViewBindings.findChildViewById(rootView, id);
      if (summaryButton == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryCheckLottie;
      View checkLottieView = ViewBindings.findChildViewById(rootView, id);
      if (checkLottieView == null) {
        break missingId;
      }
      // The nested bind checks the include's own children. If one is missing,
      // LottieAnimationBinding throws before the remaining lookups here run.
      LottieAnimationBinding binding_checkLottieView = LottieAnimationBinding.bind(checkLottieView);

      id = R.id.permanentTransferSummaryEndDateDividerTextView;
      // Found as a View, so any view type with this id passes. For the TextView and AmountTextView
      // lookups below, the generic lookup casts at assignment, so a view of the wrong type fails
      // with a ClassCastException rather than the missing-view message.
      View endDateDividerView = ViewBindings.findChildViewById(rootView, id);
      if (endDateDividerView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryEndDateTextView;
      TextView endDateView = ViewBindings.findChildViewById(rootView, id);
      if (endDateView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryEndDateTitleTextView;
      TextView endDateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitleView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryFrequencyDividerTextView;
      View frequencyDividerView = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDividerView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryFrequencyTextView;
      TextView frequencyView = ViewBindings.findChildViewById(rootView, id);
      if (frequencyView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryFrequencyTitleTextView;
      TextView frequencyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTitleView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryInputDateDividerTextView;
      View inputDateDividerView = ViewBindings.findChildViewById(rootView, id);
      if (inputDateDividerView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryInputDateTextView;
      TextView inputDateView = ViewBindings.findChildViewById(rootView, id);
      if (inputDateView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryInputDateTitleTextView;
      TextView inputDateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (inputDateTitleView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryReferenceTextView;
      TextView referenceView = ViewBindings.findChildViewById(rootView, id);
      if (referenceView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryReferenceTitleTextView;
      TextView referenceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (referenceTitleView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryStartDateDividerTextView;
      View startDateDividerView = ViewBindings.findChildViewById(rootView, id);
      if (startDateDividerView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryStartDateTextView;
      TextView startDateView = ViewBindings.findChildViewById(rootView, id);
      if (startDateView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryStartDateTitleTextView;
      TextView startDateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitleView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummarySumAmountTextView;
      AmountTextView sumAmountView = ViewBindings.findChildViewById(rootView, id);
      if (sumAmountView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummarySumDividerTextView;
      View sumDividerView = ViewBindings.findChildViewById(rootView, id);
      if (sumDividerView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummarySumTitleTextView;
      TextView sumTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sumTitleView == null) {
        break missingId;
      }

      id = R.id.permanentTransferSummaryTitleTextView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass. The ScrollView cast happens here, last, so a
      // wrong root type is reported after any missing child.
      return new PermanentTransferSummaryBinding((ScrollView) rootView, summaryButton,
          binding_checkLottieView, endDateDividerView, endDateView, endDateTitleView,
          frequencyDividerView, frequencyView, frequencyTitleView, inputDateDividerView,
          inputDateView, inputDateTitleView, referenceView, referenceTitleView, startDateDividerView,
          startDateView, startDateTitleView, sumAmountView, sumDividerView, sumTitleView, titleView);
    }
    // id still names the failing lookup. For example, with only the sum title missing, the message
    // ends with the resource name of permanentTransferSummarySumTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
