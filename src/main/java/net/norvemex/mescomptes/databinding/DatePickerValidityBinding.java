/*
 * Gives typed access to the four children of a ConstraintLayout holding a date input field, its
 * surrounding input layout, a title and a RecyclerView. Only bind is offered, so the caller must
 * already have the inflated view tree. bind checks the children in a fixed order and throws on the
 * first one that is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class DatePickerValidityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText datePickerEditText;

  /**
   * This field is filled from the view with ID R.id.datePickerTextInputLayout, not an ID matching
   * the field name.
   */
  @NonNull
  public final TextInputLayout datePickerLayout;

  @NonNull
  public final RecyclerView validityRecyclerView;

  @NonNull
  public final TextView validityTitleTextView;

  public DatePickerValidityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText datePickerEditText, @NonNull TextInputLayout datePickerLayout,
      @NonNull RecyclerView validityRecyclerView, @NonNull TextView validityTitleTextView) {
    this.rootView = rootView;
    this.datePickerEditText = datePickerEditText;
    this.datePickerLayout = datePickerLayout;
    this.validityRecyclerView = validityRecyclerView;
    this.validityTitleTextView = validityTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerValidityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below and stop at the first null. When several children are
    // missing, the error names only the earliest, so a missing edit text hides a missing
    // RecyclerView.
    missingId: {
      id = R.id.datePickerEditText;
      // Each assignment also checks the view's type, so a view with the right ID but another class
      // throws ClassCastException here rather than returning null.
      TextInputEditText datePickerEditText = ViewBindings.findChildViewById(rootView, id);
      if (datePickerEditText == null) {
        break missingId;
      }

      id = R.id.datePickerTextInputLayout;
      TextInputLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerLayout == null) {
        break missingId;
      }

      id = R.id.validityRecyclerView;
      RecyclerView validityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (validityRecyclerView == null) {
        break missingId;
      }

      id = R.id.validityTitleTextView;
      TextView validityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (validityTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout. It
      // runs only after all four children were found.
      return new DatePickerValidityBinding((ConstraintLayout) rootView, datePickerEditText,
          datePickerLayout, validityRecyclerView, validityTitleTextView);
    }
    // id still holds the ID whose lookup broke out of the block, and its resource name becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
