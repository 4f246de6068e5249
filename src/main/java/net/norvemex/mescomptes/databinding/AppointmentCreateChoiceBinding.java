/*
 * Gives typed access to the views of the appointment_v2_create_choice_fragment layout: three
 * drop-down fields with their edit texts, a title, a progress bar and an included slot layout.
 * Inflate builds the tree without attaching it, optionally adds it to the parent, then calls bind.
 * Bind looks up each view beneath the root in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names it. Otherwise it casts the root to NestedScrollView
 * and builds the binding.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class AppointmentCreateChoiceBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final TextInputEditText agencyDropDownEditText;

  @NonNull
  public final TextInputLayout agencyDropDownLayout;

  @NonNull
  public final TextView agencyTitle;

  @NonNull
  public final TextInputEditText advisorDropDownEditText;

  @NonNull
  public final TextInputLayout advisorDropDownLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText typeDropDownEditText;

  @NonNull
  public final TextInputLayout typeDropDownLayout;

  /**
   * Not a raw view: it holds the binding made from the included layout's root, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final AppointmentCreateChoiceBinding2 slotInclude;

  public AppointmentCreateChoiceBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText agencyDropDownEditText,
      @NonNull TextInputLayout agencyDropDownLayout, @NonNull TextView agencyTitle,
      @NonNull TextInputEditText advisorDropDownEditText,
      @NonNull TextInputLayout advisorDropDownLayout, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText typeDropDownEditText,
      @NonNull TextInputLayout typeDropDownLayout,
      @NonNull AppointmentCreateChoiceBinding2 slotInclude) {
    this.root = rootView;
    this.agencyDropDownEditText = agencyDropDownEditText;
    this.agencyDropDownLayout = agencyDropDownLayout;
    this.agencyTitle = agencyTitle;
    this.advisorDropDownEditText = advisorDropDownEditText;
    this.advisorDropDownLayout = advisorDropDownLayout;
    this.progressBar = progressBar;
    this.typeDropDownEditText = typeDropDownEditText;
    this.typeDropDownLayout = typeDropDownLayout;
    this.slotInclude = slotInclude;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static AppointmentCreateChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the fragment layout's own root, while the parent is
    // still used for its layout params; attaching is left to the line below.
    View root = inflater.inflate(R.layout.appointment_v2_create_choice_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentCreateChoiceBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, for the error message below.
    int id;
    missingId: {
      id = R.id.appointmentCreateChoiceAgencyDropDownTextInputEditText;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The result is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException.
      TextInputEditText agencyDropDownEditText = ViewBindings.findChildViewById(rootView, id);
      if (agencyDropDownEditText == null) {
        break missingId;
      }

      id = R.id.appointmentCreateChoiceAgencyDropDownTextInputLayout;
      TextInputLayout agencyDropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (agencyDropDownLayout == null) {
        break missingId;
      }

      id = R.id.appointmentCreateChoiceAgencyTitle;
      TextView agencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (agencyTitle == null) {
        break missingId;
      }

      id = R.id.appointmentCreateChoiceAppointmentAdvisorDropDownTextInputEditText;
      TextInputEditText advisorDropDownEditText = ViewBindings.findChildViewById(rootView, id);
      if (advisorDropDownEditText == null) {
        break missingId;
      }

      id = R.id.appointmentCreateChoiceAppointmentAdvisorDropDownTextInputLayout;
      TextInputLayout advisorDropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (advisorDropDownLayout == null) {
        break missingId;
      }

      id = R.id.appointmentCreateChoiceAppointmentProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.appointmentCreateChoiceAppointmentTypeDropDownTextInputEditText;
      TextInputEditText typeDropDownEditText = ViewBindings.findChildViewById(rootView, id);
      if (typeDropDownEditText == null) {
        break missingId;
      }

      id = R.id.appointmentCreateChoiceAppointmentTypeDropDownTextInputLayout;
      TextInputLayout typeDropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeDropDownLayout == null) {
        break missingId;
      }

      id = R.id.appointmentCreateChoiceSlotInclude;
      // Fetched as a plain View because only the binding wrapped around it is kept.
      View slotInclude = ViewBindings.findChildViewById(rootView, id);
      if (slotInclude == null) {
        break missingId;
      }
      AppointmentCreateChoiceBinding2 binding_slotInclude = AppointmentCreateChoiceBinding2.bind(slotInclude);

      // Reached only when every lookup found its view; the root cast throws ClassCastException if
      // the layout's root is not a NestedScrollView.
      return new AppointmentCreateChoiceBinding((NestedScrollView) rootView, agencyDropDownEditText,
          agencyDropDownLayout, agencyTitle, advisorDropDownEditText, advisorDropDownLayout,
          progressBar, typeDropDownEditText, typeDropDownLayout, binding_slotInclude);
    }
    // For example, if the type edit text is the first view missing, id still holds
    // R.id.appointmentCreateChoiceAppointmentTypeDropDownTextInputEditText, and the message ends
    // with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
