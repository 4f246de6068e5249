/*
 * Connects the detail activity's view fields to views in its layout and clears them again. The
 * constructor looks up each field by id and fails at once if a view is missing or has another
 * type. unbind nulls the same seven fields and forgets the activity.
 */
package net.norvemex.mescomptes.contact.appointments.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AppointmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; it also marks whether the bindings are still live.
   */
  public AppointmentDetailActivity target;

  public AppointmentDetailActivity_ViewBinding(AppointmentDetailActivity target, View source) {
    this.target = target;

    // The quoted description appears only in the exception message when the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.appointmentDetailViewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.appointmentDetailTypeTextView = Utils.findRequiredViewAsType(source, R.id.appointmentDetailTypeTextView, "field 'appointmentDetailTypeTextView'", TextView.class);
    target.appointmentDetailLocationTextView = Utils.findRequiredViewAsType(source, R.id.appointmentDetailLocationTextView, "field 'appointmentDetailLocationTextView'", TextView.class);
    target.appointmentDetailDateTextView = Utils.findRequiredViewAsType(source, R.id.appointmentDetailDateTextView, "field 'appointmentDetailDateTextView'", TextView.class);
    target.appointmentDetailAdvisorTextView = Utils.findRequiredViewAsType(source, R.id.appointmentDetailAdvisorTextView, "field 'appointmentDetailAdvisorTextView'", TextView.class);
    target.addAppointmentToAgendaButton = Utils.findRequiredViewAsType(source, R.id.addAppointmentToAgendaButton, "field 'addAppointmentToAgendaButton'", Button.class);
  }

  @Override
  public void unbind() {
    AppointmentDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first and then each of its bound fields is nulled through
    // the local copy.
    this.target = null;

    target.toolbar = null;
    target.viewFlipper = null;
    target.appointmentDetailTypeTextView = null;
    target.appointmentDetailLocationTextView = null;
    target.appointmentDetailDateTextView = null;
    target.appointmentDetailAdvisorTextView = null;
    target.addAppointmentToAgendaButton = null;
  }
}
