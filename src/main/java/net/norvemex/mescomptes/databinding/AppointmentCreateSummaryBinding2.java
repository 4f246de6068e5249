/*
 * Binds an already inflated ConstraintLayout holding three pairs of TextInputLayout and
 * TextInputEditText plus one description TextView. bind is the only factory, so the root has to be
 * inflated by the caller first. bind looks up the seven children by id and either returns a
 * binding with all of them set or throws, naming the first absent id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;

public final class AppointmentCreateSummaryBinding2 implements ViewBinding {
  /**
   * The same object passed to bind, kept so getRoot can return it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each edit text and the TextInputLayout around it are separate fields. In the Material library
   * the layout carries the hint and error display, while the edit text carries the typed text.
   */
  @NonNull
  public final TextInputEditText appointmentCreateSummaryEmailTextInputEditText;

  @NonNull
  public final TextInputLayout appointmentCreateSummaryEmailTextInputLayout;

  @NonNull
  public final TextView appointmentCreateSummaryForeignPhoneNumberDescription;

  @NonNull
  public final TextInputEditText appointmentCreateSummaryPhoneNumberPrefixTextInputEditText;

  @NonNull
  public final TextInputLayout appointmentCreateSummaryPhoneNumberPrefixTextInputLayout;

  @NonNull
  public final TextInputEditText appointmentCreateSummaryPhoneNumberTextInputEditText;

  @NonNull
  public final TextInputLayout appointmentCreateSummaryPhoneNumberTextInputLayout;

  public AppointmentCreateSummaryBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText appointmentCreateSummaryEmailTextInputEditText,
      @NonNull TextInputLayout appointmentCreateSummaryEmailTextInputLayout,
      @NonNull TextView appointmentCreateSummaryForeignPhoneNumberDescription,
      @NonNull TextInputEditText appointmentCreateSummaryPhoneNumberPrefixTextInputEditText,
      @NonNull TextInputLayout appointmentCreateSummaryPhoneNumberPrefixTextInputLayout,
      @NonNull TextInputEditText appointmentCreateSummaryPhoneNumberTextInputEditText,
      @NonNull TextInputLayout appointmentCreateSummaryPhoneNumberTextInputLayout) {
    this.rootView = rootView;
    this.appointmentCreateSummaryEmailTextInputEditText = appointmentCreateSummaryEmailTextInputEditText;
    this.appointmentCreateSummaryEmailTextInputLayout = appointmentCreateSummaryEmailTextInputLayout;
    this.appointmentCreateSummaryForeignPhoneNumberDescription = appointmentCreateSummaryForeignPhoneNumberDescription;
    this.appointmentCreateSummaryPhoneNumberPrefixTextInputEditText = appointmentCreateSummaryPhoneNumberPrefixTextInputEditText;
    this.appointmentCreateSummaryPhoneNumberPrefixTextInputLayout = appointmentCreateSummaryPhoneNumberPrefixTextInputLayout;
    this.appointmentCreateSummaryPhoneNumberTextInputEditText = appointmentCreateSummaryPhoneNumberTextInputEditText;
    this.appointmentCreateSummaryPhoneNumberTextInputLayout = appointmentCreateSummaryPhoneNumberTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, edit text before its layout for each pair. For example, if the
   * email edit text is found but its TextInputLayout is not, id equals
   * R.id.appointmentCreateSummaryEmailTextInputLayout when the block breaks, and the exception
   * names it. Only the first gap is ever reported.
   */
  @NonNull
  public static AppointmentCreateSummaryBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appointmentCreateSummaryEmailTextInputEditText;
      // findChildViewById searches below the root, not the root itself. Its generic result is cast
      // to the declared local type, so a view with this id but of another class fails with
      // ClassCastException rather than the missing-view error.
      TextInputEditText appointmentCreateSummaryEmailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryEmailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryEmailTextInputLayout;
      TextInputLayout appointmentCreateSummaryEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryForeignPhoneNumberDescription;
      TextView appointmentCreateSummaryForeignPhoneNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryForeignPhoneNumberDescription == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryPhoneNumberPrefixTextInputEditText;
      TextInputEditText appointmentCreateSummaryPhoneNumberPrefixTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryPhoneNumberPrefixTextInputEditText == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryPhoneNumberPrefixTextInputLayout;
      TextInputLayout appointmentCreateSummaryPhoneNumberPrefixTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryPhoneNumberPrefixTextInputLayout == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryPhoneNumberTextInputEditText;
      TextInputEditText appointmentCreateSummaryPhoneNumberTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryPhoneNumberTextInputEditText == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryPhoneNumberTextInputLayout;
      TextInputLayout appointmentCreateSummaryPhoneNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCreateSummaryPhoneNumberTextInputLayout == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned non-null, which is what lets all seven
      // fields be declared NonNull. The root cast still requires a ConstraintLayout root.
      return new AppointmentCreateSummaryBinding2((ConstraintLayout) rootView,
          appointmentCreateSummaryEmailTextInputEditText, appointmentCreateSummaryEmailTextInputLayout,
          appointmentCreateSummaryForeignPhoneNumberDescription,
          appointmentCreateSummaryPhoneNumberPrefixTextInputEditText,
          appointmentCreateSummaryPhoneNumberPrefixTextInputLayout,
          appointmentCreateSummaryPhoneNumberTextInputEditText,
          appointmentCreateSummaryPhoneNumberTextInputLayout);
    }
    // Only reached through a break, so id always holds the id of the view that was just found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
