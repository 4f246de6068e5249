/*
 * Serves as the base for every field controller of the appointment creation form. Each subclass
 * must implement setPresenter and bindView. Every other method is an empty event handler, so a
 * subclass overrides only the events of its own field and silently ignores the rest.
 * AppointmentWorkflowController calls setPresenter and then bindView on each controller when it is
 * built, and afterwards broadcasts each event to all of them.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.view.View;

import java.util.List;

import fr.lorveto.core.entity.contact.AppointmentReason;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityAdvisorViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateTypeViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateViewModel;
import org.threeten.bp.LocalDate;

/**
 * Base of the appointment creation form's field controllers. AppointmentWorkflowController sends
 * every form event to all of its controllers; each one overrides the events of its own field and
 * the others ignore them.
 */
public abstract class AppointmentBaseController {

    /**
     * Called by the workflow constructor just before bindView, so a controller already has the
     * presenter while binding.
     */
    public abstract void setPresenter(AppointmentCreatePresenter presenter);

    /**
     * Binds the controller's views, found under the form's root view.
     */
    public abstract void bindView(View parentView);

    /**
     * An empty body means the event is ignored by any controller that does not override it.
     */
    public void showBranches(AppointmentCreateViewModel appointmentCreate) {
    }

    public void hideBranches() {
    }

    public void showTypes(List<AppointmentCreateTypeViewModel> types) {
    }

    public void showReasons(List<AppointmentReason> reasons) {
    }

    /**
     * The workflow passes the branch code as dateLabel.
     */
    public void setDateRange(LocalDate date, long minDate, long maxDate, String dateLabel) {
    }

    /**
     * advisorType receives the workflow's agentId, which may be null.
     */
    public void showDatePicker(AppointmentCreateTypeViewModel type, String advisorType) {
    }

    public void enableDateField() {
    }

    public void showDate(String date) {
    }

    public void clearDate() {
    }

    public void showNoAdvisorWarning() {
    }

    public void hideNoAdvisorWarning() {
    }

    public void hideLoader() {
    }

    /**
     * switchMyAdvisor receives whether the user's own advisor is available.
     */
    public void showMyAdvisor(String fullName, List<AppointmentAvailabilityViewModel> availabilities, boolean switchMyAdvisor) {
    }

    public void showOtherAdvisors(List<AppointmentAvailabilityViewModel> availabilities, boolean switchOtherAdvisor) {
    }

    public void hideAdvisorChoice() {
    }

    public void resetToMyAdvisor() {
    }

    /**
     * Here advisorType is an int, while in showDatePicker it is a String.
     */
    public void showTimes(List<AppointmentAvailabilityViewModel> availabilities, int advisorType) {
    }

    public void showTime(String time) {
    }

    public void clearTime() {
    }

    public void showAdvisorsTitle(String myAdvisorTxt) {
    }

    public void showAdvisors(List<AppointmentAvailabilityAdvisorViewModel> advisors) {
    }

    public void clearAdvisors() {
    }

    public void clearAdvisorsOnPause() {
    }

    /**
     * Phone and mail text come with matching show and hide warning events; each controller handles
     * only its own field.
     */
    public void setPhoneText(String phone) {
    }

    public void showPhoneWarning() {
    }

    public void hidePhoneWarning() {
    }

    public void setMailText(String mail) {
    }

    public void showMailWarning() {
    }

    public void hideMailWarning() {
    }

    /**
     * Recall options are shown or hidden as a whole.
     */
    public void showRecallOptions() {
    }

    public void hideRecallOptions() {
    }

    public void showValidation() {
    }

    /**
     * Turns the validation control on or off.
     */
    public void setValidationEnabled(boolean isEnabled) {
    }
}
