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
 * One field group of the appointment form. AppointmentWorkflowController passes every screen event
 * to all of its controllers; each one overrides the events of the views it owns, the others keep
 * these no-op defaults. Declared nowhere: written from the controllers' overrides.
 */
public abstract class AppointmentBaseController {

    public abstract void setPresenter(AppointmentCreatePresenter presenter);

    /**
     * Binds the controller's views from the form; controllers that override bindView instead get it
     * from here.
     */
    public void bind(View rootView) {
        bindView(rootView);
    }

    public void bindView(View parentView) {
    }

    // Branch
    public void showBranches(AppointmentCreateViewModel appointmentCreate) {
    }

    // Appointment type
    public void showTypes(List<AppointmentCreateTypeViewModel> types) {
    }

    public void showTypeStep(int step) {
    }

    public void selectSingleType() {
    }

    // Subject
    public void showReasons(List<AppointmentReason> reasons) {
    }

    // Date
    public void setDateRange(LocalDate date, long minDate, long maxDate, String dateLabel) {
    }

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

    public void showLoader() {
    }

    public void hideLoader() {
    }

    // Time
    public void showTimeSlots(List<AppointmentAvailabilityViewModel> slots, int advisorType) {
    }

    public void showTime(String readableTime) {
    }

    public void clearTime() {
    }

    // Advisor type and advisor choice
    public void showMyAdvisor(String fullName, List<AppointmentAvailabilityViewModel> availabilities, boolean switchMyAdvisor) {
    }

    public void showOtherAdvisors(List<AppointmentAvailabilityViewModel> availabilities, boolean switchOtherAdvisor) {
    }

    public void hideAdvisorChoice() {
    }

    public void resetToMyAdvisor() {
    }

    public void showAdvisors(List<AppointmentAvailabilityAdvisorViewModel> advisors) {
    }

    public void showAdvisorsTitle(String myAdvisorTxt) {
    }

    public void clearAdvisors() {
    }

    public void clearAdvisorsOnPause() {
    }

    // Phone and mail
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

    // Recall
    public void showRecallOptions() {
    }

    public void hideRecallOptions() {
    }

    // Validation
    public void setSubmitEnabled(boolean isEnabled) {
    }
}
