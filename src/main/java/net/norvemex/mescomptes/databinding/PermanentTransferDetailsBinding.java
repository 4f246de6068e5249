/*
 * Binds the details panel of a permanent transfer: a LinearLayout root with modify and delete
 * LoadingButtons, several ConstraintLayout containers, and label or title texts with value texts
 * for amount, last term, next term, periodicity, reason and type. bind resolves twenty children by
 * ID in one fixed order. It either builds an instance with every field set or throws a
 * NullPointerException naming the first ID it could not resolve.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * All twenty-one fields are final and are non-null once construction through bind succeeds; the
 * public constructor itself does not check its arguments.
 */
public final class PermanentTransferDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout amountContainer;

  /**
   * Typed as LoadingButton, so a view of another class under deleteTransferButton makes bind throw
   * ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public final LoadingButton deleteTransferButton;

  /**
   * Found under the ID frequencyContainer, while the matching texts use periodicity in their IDs
   * and field names.
   */
  @NonNull
  public final ConstraintLayout frequencyContainer;

  @NonNull
  public final ConstraintLayout lastTermContainer;

  @NonNull
  public final LoadingButton modifyTransferButton;

  @NonNull
  public final ConstraintLayout nextTermContainer;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView lastTermLabel;

  @NonNull
  public final TextView lastTermValue;

  /**
   * Named Title rather than Label, matching its ID permanentTransferNextTermTitleTextView;
   * reasonTitle follows the same pattern.
   */
  @NonNull
  public final TextView nextTermTitle;

  @NonNull
  public final TextView nextTermValue;

  @NonNull
  public final TextView periodicityLabel;

  @NonNull
  public final TextView periodicityValue;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final TextView typeValue;

  /**
   * The field name uses Vpp while the ID is reasonVPPContainer; renaming the ID requires updating
   * the lookup in bind to match.
   */
  @NonNull
  public final ConstraintLayout reasonVppContainer;

  @NonNull
  public final ConstraintLayout typeContainer;

  /**
   * bind passes values in this argument order. Many parameters share the TextView type, so
   * swapping two of them still compiles and silently puts views in the wrong fields.
   */
  public PermanentTransferDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout amountContainer, @NonNull LoadingButton deleteTransferButton,
      @NonNull ConstraintLayout frequencyContainer, @NonNull ConstraintLayout lastTermContainer,
      @NonNull LoadingButton modifyTransferButton, @NonNull ConstraintLayout nextTermContainer,
      @NonNull TextView amountLabel, @NonNull TextView amountValue, @NonNull TextView lastTermLabel,
      @NonNull TextView lastTermValue, @NonNull TextView nextTermTitle,
      @NonNull TextView nextTermValue, @NonNull TextView periodicityLabel,
      @NonNull TextView periodicityValue, @NonNull TextView reasonTitle,
      @NonNull TextView reasonValue, @NonNull TextView typeLabel, @NonNull TextView typeValue,
      @NonNull ConstraintLayout reasonVppContainer, @NonNull ConstraintLayout typeContainer) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.deleteTransferButton = deleteTransferButton;
    this.frequencyContainer = frequencyContainer;
    this.lastTermContainer = lastTermContainer;
    this.modifyTransferButton = modifyTransferButton;
    this.nextTermContainer = nextTermContainer;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.lastTermLabel = lastTermLabel;
    this.lastTermValue = lastTermValue;
    this.nextTermTitle = nextTermTitle;
    this.nextTermValue = nextTermValue;
    this.periodicityLabel = periodicityLabel;
    this.periodicityValue = periodicityValue;
    this.reasonTitle = reasonTitle;
    this.reasonValue = reasonValue;
    this.typeLabel = typeLabel;
    this.typeValue = typeValue;
    this.reasonVppContainer = reasonVppContainer;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in three groups: containers and buttons first, then the permanentTransfer texts,
   * then the reason and type containers. Example: if both nextTermContainer and typeValue are
   * absent, the search stops at nextTermContainer, the sixth lookup, and the message names that
   * ID; typeValue is never searched.
   */
  @NonNull
  public static PermanentTransferDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amountContainer;
      ConstraintLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.deleteTransferButton;
      LoadingButton deleteTransferButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteTransferButton == null) {
        break missingId;
      }

      id = R.id.frequencyContainer;
      ConstraintLayout frequencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (frequencyContainer == null) {
        break missingId;
      }

      id = R.id.lastTermContainer;
      ConstraintLayout lastTermContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastTermContainer == null) {
        break missingId;
      }

      id = R.id.modifyTransferButton;
      LoadingButton modifyTransferButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyTransferButton == null) {
        break missingId;
      }

      id = R.id.nextTermContainer;
      ConstraintLayout nextTermContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextTermContainer == null) {
        break missingId;
      }

      // From here on, field names drop the permanentTransfer prefix and the TextView suffix of
      // their IDs.
      id = R.id.permanentTransferAmountLabelTextView;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.permanentTransferAmountValueTextView;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.permanentTransferLastTermLabelTextView;
      TextView lastTermLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastTermLabel == null) {
        break missingId;
      }

      id = R.id.permanentTransferLastTermValueTextView;
      TextView lastTermValue = ViewBindings.findChildViewById(rootView, id);
      if (lastTermValue == null) {
        break missingId;
      }

      id = R.id.permanentTransferNextTermTitleTextView;
      TextView nextTermTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextTermTitle == null) {
        break missingId;
      }

      id = R.id.permanentTransferNextTermValueTextView;
      TextView nextTermValue = ViewBindings.findChildViewById(rootView, id);
      if (nextTermValue == null) {
        break missingId;
      }

      id = R.id.permanentTransferPeriodicityLabelTextView;
      TextView periodicityLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodicityLabel == null) {
        break missingId;
      }

      id = R.id.permanentTransferPeriodicityValueTextView;
      TextView periodicityValue = ViewBindings.findChildViewById(rootView, id);
      if (periodicityValue == null) {
        break missingId;
      }

      id = R.id.permanentTransferReasonTitleTextView;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.permanentTransferReasonValueTextView;
      TextView reasonValue = ViewBindings.findChildViewById(rootView, id);
      if (reasonValue == null) {
        break missingId;
      }

      id = R.id.permanentTransferTypeLabelTextView;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.permanentTransferTypeValueTextView;
      TextView typeValue = ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      // R field names are case-sensitive, so this must spell VPP exactly as the ID is declared.
      id = R.id.reasonVPPContainer;
      ConstraintLayout reasonVppContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonVppContainer == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      ConstraintLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type is reported as ClassCastException only
      // when all twenty children exist.
      return new PermanentTransferDetailsBinding((LinearLayout) rootView, amountContainer,
          deleteTransferButton, frequencyContainer, lastTermContainer, modifyTransferButton,
          nextTermContainer, amountLabel, amountValue, lastTermLabel, lastTermValue, nextTermTitle,
          nextTermValue, periodicityLabel, periodicityValue, reasonTitle, reasonValue, typeLabel,
          typeValue, reasonVppContainer, typeContainer);
    }
    // id holds whichever ID was assigned just before the failing null check; getResourceName turns
    // it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
