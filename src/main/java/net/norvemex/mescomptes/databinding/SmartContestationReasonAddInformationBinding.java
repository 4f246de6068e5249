/*
 * Binds smart_contestation_reason_add_information, a LinearLayout with an amount field and a
 * description field. The amount field comes with its TextInputLayout container, its edit text and
 * a label. The description field has a container, a label and a separate edit text. bind looks up
 * the six views one by one in field order, sends any failed lookup to a single error path that
 * names the missing resource, and casts the root only after all are found. inflate creates the
 * layout detached and adds it itself when asked, so bind always receives the layout's own root.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

/**
 * Binding of the included layout smart_contestation_reason_add_information: the choose-reason step's amount and
 * description fields (the views SmartContestationStep3ChooseReasonFragment reads).
 */
public final class SmartContestationReasonAddInformationBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its ID lacks the smartContestationReasonAdd prefix the other five views carry, so its lookup
   * uses R.id.descriptionEditText.
   */
  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final TextInputLayout smartContestationReasonAddAmountContainer;

  @NonNull
  public final TextInputEditText smartContestationReasonAddAmountEditText;

  @NonNull
  public final TextView smartContestationReasonAddAmountLabelTextView;

  @NonNull
  public final TextInputLayout smartContestationReasonAddDescriptionContainer;

  @NonNull
  public final TextView smartContestationReasonAddDescriptionLabelTextView;

  /**
   * Private: bind is the only way to build one, so every field comes from a lookup that already
   * passed its null check.
   */
  private SmartContestationReasonAddInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText descriptionEditText,
      @NonNull TextInputLayout smartContestationReasonAddAmountContainer,
      @NonNull TextInputEditText smartContestationReasonAddAmountEditText,
      @NonNull TextView smartContestationReasonAddAmountLabelTextView,
      @NonNull TextInputLayout smartContestationReasonAddDescriptionContainer,
      @NonNull TextView smartContestationReasonAddDescriptionLabelTextView) {
    this.rootView = rootView;
    this.descriptionEditText = descriptionEditText;
    this.smartContestationReasonAddAmountContainer = smartContestationReasonAddAmountContainer;
    this.smartContestationReasonAddAmountEditText = smartContestationReasonAddAmountEditText;
    this.smartContestationReasonAddAmountLabelTextView = smartContestationReasonAddAmountLabelTextView;
    this.smartContestationReasonAddDescriptionContainer = smartContestationReasonAddDescriptionContainer;
    this.smartContestationReasonAddDescriptionLabelTextView = smartContestationReasonAddDescriptionLabelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartContestationReasonAddInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the LinearLayout itself, which bind then casts. Attaching at
    // this point would return the parent and hand bind the wrong view.
    View root = inflater.inflate(R.layout.smart_contestation_reason_add_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartContestationReasonAddInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so the error path below names the view that was not
    // found. For example, if only the amount label is missing, the first three lookups pass and
    // the message carries the resource name for smartContestationReasonAddAmountLabelTextView.
    missingId: {
      id = R.id.descriptionEditText;
      TextInputEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }
      id = R.id.smartContestationReasonAddAmountContainer;
      TextInputLayout smartContestationReasonAddAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationReasonAddAmountContainer == null) {
        break missingId;
      }
      id = R.id.smartContestationReasonAddAmountEditText;
      TextInputEditText smartContestationReasonAddAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationReasonAddAmountEditText == null) {
        break missingId;
      }
      id = R.id.smartContestationReasonAddAmountLabelTextView;
      TextView smartContestationReasonAddAmountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationReasonAddAmountLabelTextView == null) {
        break missingId;
      }
      id = R.id.smartContestationReasonAddDescriptionContainer;
      TextInputLayout smartContestationReasonAddDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationReasonAddDescriptionContainer == null) {
        break missingId;
      }
      id = R.id.smartContestationReasonAddDescriptionLabelTextView;
      TextView smartContestationReasonAddDescriptionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (smartContestationReasonAddDescriptionLabelTextView == null) {
        break missingId;
      }
      // Runs only after all six views are found. A root that is not a LinearLayout then throws
      // ClassCastException here rather than the missing-view error.
      return new SmartContestationReasonAddInformationBinding((LinearLayout) rootView, descriptionEditText,
          smartContestationReasonAddAmountContainer, smartContestationReasonAddAmountEditText,
          smartContestationReasonAddAmountLabelTextView, smartContestationReasonAddDescriptionContainer,
          smartContestationReasonAddDescriptionLabelTextView);
    }
    // getResourceName turns the int ID into its package:type/name form for the message; an ID with
    // no resource behind it makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
