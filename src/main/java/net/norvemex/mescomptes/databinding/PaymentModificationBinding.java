/*
 * Holds typed references to the twelve views of a form under a ConstraintLayout: five EditText
 * fields, five LinearLayout containers, one TextView and one LoadingButton. bind builds an
 * instance from an inflated tree. It checks the views one by one in the order of the fields and
 * stops at the first id it cannot find. All fields are final, so a binding keeps pointing at the
 * views it found when it was built, and getRoot returns the tree it was built from.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class PaymentModificationBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, returned by getRoot; every other field is a view
   * found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final LinearLayout amountLinearLayout;

  @NonNull
  public final LinearLayout frequencyLinearLayout;

  @NonNull
  public final EditText labelEditText;

  @NonNull
  public final EditText lastPaymentEditText;

  @NonNull
  public final LinearLayout lastTermLinearLayout;

  @NonNull
  public final EditText nextPaymentEditText;

  @NonNull
  public final LinearLayout nextTermLinearLayout;

  @NonNull
  public final EditText periodicityEditText;

  @NonNull
  public final TextView reasonCountTextView;

  @NonNull
  public final LoadingButton validateModifyButton;

  @NonNull
  public final LinearLayout vppReasonLinearLayout;

  public PaymentModificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull LinearLayout amountLinearLayout,
      @NonNull LinearLayout frequencyLinearLayout, @NonNull EditText labelEditText,
      @NonNull EditText lastPaymentEditText, @NonNull LinearLayout lastTermLinearLayout,
      @NonNull EditText nextPaymentEditText, @NonNull LinearLayout nextTermLinearLayout,
      @NonNull EditText periodicityEditText, @NonNull TextView reasonCountTextView,
      @NonNull LoadingButton validateModifyButton,
      @NonNull LinearLayout vppReasonLinearLayout) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.amountLinearLayout = amountLinearLayout;
    this.frequencyLinearLayout = frequencyLinearLayout;
    this.labelEditText = labelEditText;
    this.lastPaymentEditText = lastPaymentEditText;
    this.lastTermLinearLayout = lastTermLinearLayout;
    this.nextPaymentEditText = nextPaymentEditText;
    this.nextTermLinearLayout = nextTermLinearLayout;
    this.periodicityEditText = periodicityEditText;
    this.reasonCountTextView = reasonCountTextView;
    this.validateModifyButton = validateModifyButton;
    this.vppReasonLinearLayout = vppReasonLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentModificationBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks out to the error path, which skips the remaining
    // lookups and the constructor.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names exactly the view that
      // failed; for example, if amountEditText and amountLinearLayout are found but
      // frequencyLinearLayout is not, id equals R.id.frequencyLinearLayout when the block exits.
      id = R.id.amountEditText;
      // findChildViewById returns the view with this id under rootView, or null; the result is
      // cast to the declared type when it is assigned, so a view of another type throws
      // ClassCastException here instead of reaching the null check.
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountLinearLayout;
      LinearLayout amountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLinearLayout == null) {
        break missingId;
      }

      id = R.id.frequencyLinearLayout;
      LinearLayout frequencyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLinearLayout == null) {
        break missingId;
      }

      id = R.id.labelEditText;
      EditText labelEditText = ViewBindings.findChildViewById(rootView, id);
      if (labelEditText == null) {
        break missingId;
      }

      id = R.id.lastPaymentEditText;
      EditText lastPaymentEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentEditText == null) {
        break missingId;
      }

      id = R.id.lastTermLinearLayout;
      LinearLayout lastTermLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastTermLinearLayout == null) {
        break missingId;
      }

      id = R.id.nextPaymentEditText;
      EditText nextPaymentEditText = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentEditText == null) {
        break missingId;
      }

      id = R.id.nextTermLinearLayout;
      LinearLayout nextTermLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextTermLinearLayout == null) {
        break missingId;
      }

      id = R.id.periodicityEditText;
      EditText periodicityEditText = ViewBindings.findChildViewById(rootView, id);
      if (periodicityEditText == null) {
        break missingId;
      }

      id = R.id.reasonCountTextView;
      TextView reasonCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonCountTextView == null) {
        break missingId;
      }

      id = R.id.validateModifyButton;
      LoadingButton validateModifyButton = ViewBindings.findChildViewById(rootView, id);
      if (validateModifyButton == null) {
        break missingId;
      }

      id = R.id.vppReasonLinearLayout;
      LinearLayout vppReasonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (vppReasonLinearLayout == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point; the root passed to bind must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new PaymentModificationBinding((ConstraintLayout) rootView, amountEditText,
          amountLinearLayout, frequencyLinearLayout, labelEditText, lastPaymentEditText,
          lastTermLinearLayout, nextPaymentEditText, nextTermLinearLayout, periodicityEditText,
          reasonCountTextView, validateModifyButton, vppReasonLinearLayout);
    }
    // Reached only through a break; the id of the failing view is turned into its full resource
    // name, which is then carried by a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
