/*
 * Binds a LinearLayout-rooted form with two input groups, amount and description, each made of a
 * TextInputLayout, a TextInputEditText and a label TextView. bind finds the six children by ID in
 * order, amount group first. The first absent child stops the remaining lookups and is named in
 * the NullPointerException. Otherwise the root is cast and all six views go to the constructor.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class SmartContestationReasonAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held separately from amountEditText; bind finds both from the root, so it does not check that
   * the edit text sits inside this container.
   */
  @NonNull
  public final TextInputLayout amountContainer;

  @NonNull
  public final TextInputEditText amountEditText;

  @NonNull
  public final TextView amountLabelTextView;

  /**
   * The description group mirrors the amount group, and the same independence holds between this
   * container and descriptionEditText.
   */
  @NonNull
  public final TextInputLayout descriptionContainer;

  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final TextView descriptionLabelTextView;

  /**
   * Stores the root and the six views as passed, in field order, without null checks.
   */
  public SmartContestationReasonAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout amountContainer, @NonNull TextInputEditText amountEditText,
      @NonNull TextView amountLabelTextView, @NonNull TextInputLayout descriptionContainer,
      @NonNull TextInputEditText descriptionEditText, @NonNull TextView descriptionLabelTextView) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.amountEditText = amountEditText;
    this.amountLabelTextView = amountLabelTextView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionEditText = descriptionEditText;
    this.descriptionLabelTextView = descriptionLabelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Field names drop the smartContestationReasonAdd prefix that every ID carries. Example: if the
   * description container is absent, the three amount lookups succeed and id becomes
   * R.id.smartContestationReasonAddDescriptionContainer. The two description views after it are
   * never looked up.
   */
  @NonNull
  public static SmartContestationReasonAddBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.smartContestationReasonAddAmountContainer;
      TextInputLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.smartContestationReasonAddAmountEditText;
      TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.smartContestationReasonAddAmountLabelTextView;
      TextView amountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelTextView == null) {
        break missingId;
      }

      id = R.id.smartContestationReasonAddDescriptionContainer;
      TextInputLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.smartContestationReasonAddDescriptionEditText;
      TextInputEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.smartContestationReasonAddDescriptionLabelTextView;
      TextView descriptionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabelTextView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once all six lookups succeed; a root of another class
      // throws ClassCastException here.
      return new SmartContestationReasonAddBinding((LinearLayout) rootView, amountContainer,
          amountEditText, amountLabelTextView, descriptionContainer, descriptionEditText,
          descriptionLabelTextView);
    }
    // id names the first lookup that returned null, so at most one missing view is reported per
    // call even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
