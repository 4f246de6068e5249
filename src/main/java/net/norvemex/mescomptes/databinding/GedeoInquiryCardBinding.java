/*
 * Binds a card that shows one inquiry: creation date label and value, a reason, a reference label
 * and number, and a status, all text views under a CardView root. inflate builds
 * gedeo_inquiry_card and then calls bind. bind resolves the six children in order and passes them
 * to the constructor.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class GedeoInquiryCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Field names drop the request prefix of their ids; this one comes from
   * R.id.requestCreationDateLabel.
   */
  @NonNull
  public final TextView creationDateLabel;

  @NonNull
  public final TextView creationDateValue;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView referenceLabel;

  @NonNull
  public final TextView referenceNumber;

  @NonNull
  public final TextView status;

  public GedeoInquiryCardBinding(@NonNull CardView rootView,
      @NonNull TextView creationDateLabel, @NonNull TextView creationDateValue,
      @NonNull TextView reason, @NonNull TextView referenceLabel,
      @NonNull TextView referenceNumber, @NonNull TextView status) {
    this.rootView = rootView;
    this.creationDateLabel = creationDateLabel;
    this.creationDateValue = creationDateValue;
    this.reason = reason;
    this.referenceLabel = referenceLabel;
    this.referenceNumber = referenceNumber;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The card is inflated unattached, with the parent used for layout params, and is added to the
   * parent only when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static GedeoInquiryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gedeo_inquiry_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order is creation date label, creation date value, reason, reference label,
   * reference number, status. For example, a card whose layout lacks both the reason and the
   * status is reported as missing requestReason. The root is cast to CardView only after all six
   * are found.
   */
  @NonNull
  public static GedeoInquiryCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.requestCreationDateLabel;
      TextView creationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (creationDateLabel == null) {
        break missingId;
      }

      id = R.id.requestCreationDateValue;
      TextView creationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (creationDateValue == null) {
        break missingId;
      }

      id = R.id.requestReason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.requestReferenceLabel;
      TextView referenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (referenceLabel == null) {
        break missingId;
      }

      id = R.id.requestReferenceNumber;
      TextView referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }

      id = R.id.requestStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new GedeoInquiryCardBinding((CardView) rootView, creationDateLabel, creationDateValue,
          reason, referenceLabel, referenceNumber, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
