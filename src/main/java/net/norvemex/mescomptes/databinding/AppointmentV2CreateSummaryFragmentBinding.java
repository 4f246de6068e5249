/*
 * Binds R.layout.appointment_v2_create_summary_fragment, whose root is a ViewFlipper, to typed
 * fields. These are three included sections wrapped in their own binding classes, three title
 * TextViews, a ScrollView and a LoadingButton. Only the three-argument inflate exists, so callers
 * must pass a parent (or null) and the attach flag. bind looks up eight children in a fixed order
 * and stops at the first missing one. The root is also stored as _this.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class AppointmentV2CreateSummaryFragmentBinding implements ViewBinding {

  @NonNull public final ViewFlipper rootView;

  /**
   * Field names drop the appointmentCreateSummary prefix that the ids carry. This field is filled
   * from R.id.appointmentCreateSummaryAppointmentReminderInclude, so renaming it leaves the lookup
   * unchanged.
   */
  @NonNull public final AppointmentCreateSummaryBinding appointmentReminderInclude;

  @NonNull public final TextView appointmentReminderTitle;

  /**
   * A different binding class from the one above, built from the view under
   * R.id.appointmentCreateSummaryPersonalInformationInclude.
   */
  @NonNull public final AppointmentCreateSummaryBinding2 personalInformationInclude;

  @NonNull public final TextView personalInformationTitle;

  @NonNull public final ScrollView scrollView;

  @NonNull public final LoadingButton validateButton;

  @NonNull public final TextView yourAppointmentTitle;

  @NonNull public final AppointmentCreateSummaryBinding3 yourAppointmentTitleInclude;

  /**
   * Same object as rootView. bind assigns it by a cast after all lookups, and both fields are
   * final.
   */
  @NonNull public final ViewFlipper _this;

  public AppointmentV2CreateSummaryFragmentBinding(@NonNull ViewFlipper rootView,
      @NonNull AppointmentCreateSummaryBinding appointmentReminderInclude,
      @NonNull TextView appointmentReminderTitle,
      @NonNull AppointmentCreateSummaryBinding2 personalInformationInclude,
      @NonNull TextView personalInformationTitle, @NonNull ScrollView scrollView,
      @NonNull LoadingButton validateButton, @NonNull TextView yourAppointmentTitle,
      @NonNull AppointmentCreateSummaryBinding3 yourAppointmentTitleInclude,
      @NonNull ViewFlipper _this) {
    this.rootView = rootView;
    this.appointmentReminderInclude = appointmentReminderInclude;
    this.appointmentReminderTitle = appointmentReminderTitle;
    this.personalInformationInclude = personalInformationInclude;
    this.personalInformationTitle = personalInformationTitle;
    this.scrollView = scrollView;
    this.validateButton = validateButton;
    this.yourAppointmentTitle = yourAppointmentTitle;
    this.yourAppointmentTitleInclude = yourAppointmentTitleInclude;
    this._this = _this;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload. With attachToParent true, parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static AppointmentV2CreateSummaryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appointment_v2_create_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentV2CreateSummaryFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Error messages use the id's resource name, so a failure here names
      // appointmentCreateSummaryAppointmentReminderInclude, not the field name
      // appointmentReminderInclude.
      id = R.id.appointmentCreateSummaryAppointmentReminderInclude;
      View appointmentReminderInclude = ViewBindings.findChildViewById(rootView, id);
      if (appointmentReminderInclude == null) {
        break missingId;
      }
      // The include is bound right after it is found. The View itself is dropped, and only the
      // binding is passed on.
      AppointmentCreateSummaryBinding binding_appointmentReminderInclude = AppointmentCreateSummaryBinding.bind(appointmentReminderInclude);

      id = R.id.appointmentCreateSummaryAppointmentReminderTitle;
      TextView appointmentReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (appointmentReminderTitle == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryPersonalInformationInclude;
      View personalInformationInclude = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationInclude == null) {
        break missingId;
      }
      AppointmentCreateSummaryBinding2 binding_personalInformationInclude = AppointmentCreateSummaryBinding2.bind(personalInformationInclude);

      id = R.id.appointmentCreateSummaryPersonalInformationTitle;
      TextView personalInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationTitle == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryValidateButton;
      LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryYourAppointmentTitle;
      TextView yourAppointmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourAppointmentTitle == null) {
        break missingId;
      }

      id = R.id.appointmentCreateSummaryYourAppointmentTitleInclude;
      View yourAppointmentTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (yourAppointmentTitleInclude == null) {
        break missingId;
      }
      AppointmentCreateSummaryBinding3 binding_yourAppointmentTitleInclude = AppointmentCreateSummaryBinding3.bind(yourAppointmentTitleInclude);

      // This cast happens after every lookup has passed and leaves id unchanged. A root that is
      // not a ViewFlipper fails here with ClassCastException.
      ViewFlipper _this = (ViewFlipper) rootView;

      return new AppointmentV2CreateSummaryFragmentBinding((ViewFlipper) rootView,
          binding_appointmentReminderInclude, appointmentReminderTitle,
          binding_personalInformationInclude, personalInformationTitle, scrollView, validateButton,
          yourAppointmentTitle, binding_yourAppointmentTitleInclude, _this);
    }
    // Example: if the validate button is missing, the five earlier lookups pass and the message
    // names R.id.appointmentCreateSummaryValidateButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
