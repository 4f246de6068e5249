/*
 * Fans the appointment creation form's events out to its field controllers. The Builder collects
 * the controllers in form order, starting with the branch controller. The constructor gives each
 * one the presenter and binds it to the form view. Each public method then sends one event to
 * every controller in list order, and the base class's empty defaults make the controllers that do
 * not own that field ignore it. Several methods send an event whose name differs from their own,
 * so the forwarded controller method is what shows the effect.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fr.lorveto.core.entity.contact.AppointmentReason;
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreatePresenter;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityAdvisorViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentAvailabilityViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateTypeViewModel;
import net.norvemex.mescomptes.contact.viewmodel.AppointmentCreateViewModel;
import org.threeten.bp.LocalDate;

/**
 * Drives the appointment creation form: AppointmentCreateActivity forwards the presenter's view
 * calls here, and each one is sent to every field controller (each handles its own field). The
 * controllers are bound to the form view and given the presenter when the workflow is built.
 */
public class AppointmentWorkflowController {

    public final Activity activity;
    public final AppointmentCreatePresenter presenter;
    public final View formView;
    /**
     * The list order is the order in which each event reaches the controllers.
     */
    public final List<AppointmentBaseController> controllers;

    public AppointmentWorkflowController(Activity activity, AppointmentCreatePresenter presenter, View formView,
                                         List<AppointmentBaseController> controllers) {
        this.activity = activity;
        this.presenter = presenter;
        this.formView = formView;
        this.controllers = controllers;
        // The presenter comes first: some controllers report their field's initial state when bound.
        for (AppointmentBaseController controller : controllers) {
            controller.setPresenter(presenter);
            controller.bindView(formView);
        }
    }

    /*
     * ##################################
     *          FORM CONTENT
     * ##################################
     */

    public void showChoiceOptions(@NonNull AppointmentCreateViewModel appointmentCreate) {
        // Each controller receives the event as showBranches.
        for (AppointmentBaseController controller : controllers) controller.showBranches(appointmentCreate);
    }

    public void showReasons(@NonNull List<AppointmentReason> reasons) {
        // Sends the reasons list to every controller; only the field that overrides showReasons
        // fills it.
        for (AppointmentBaseController controller : controllers) controller.showReasons(reasons);
    }

    public void showPhone(String phone) {
        // The phone and mail values only fill their fields; warnings are separate events.
        for (AppointmentBaseController controller : controllers) controller.setPhoneText(phone);
    }

    public void showMail(String mail) {
        for (AppointmentBaseController controller : controllers) controller.setMailText(mail);
    }

    /**
     * Step 0 comes before the type choice; any later step means the branch offers no type to
     * choose, so the type choice is hidden.
     */
    public void showStep(int step) {
        // For example, showStep(0) does nothing, while showStep(2) sends an empty type list.
        if (step > 0) {
            // The explicit type argument makes emptyList match the List of type view models that
            // showTypes expects.
            for (AppointmentBaseController controller : controllers) controller.showTypes(Collections.<AppointmentCreateTypeViewModel>emptyList());
        }
    }

    public void showAvailableAdvisors(@NonNull List<AppointmentCreateTypeViewModel> types) {
        // The presenter's type list goes straight to the type field through showTypes.
        for (AppointmentBaseController controller : controllers) controller.showTypes(types);
    }

    /**
     * The date picker's start date and bounds, and the branch code the date is booked for.
     */
    public void showAppointmentDateTime(LocalDate date, long minDate, long maxDate, String branchCode) {
        // branchCode arrives in the controllers' dateLabel parameter.
        for (AppointmentBaseController controller : controllers) controller.setDateRange(date, minDate, maxDate, branchCode);
    }

    /**
     * A type is chosen: the date picker opens for it (agentId, the advisor the screen was opened
     * for, may be null).
     */
    public void selectCreateType(@NonNull AppointmentCreateTypeViewModel type, @Nullable String agentId) {
        // agentId arrives in the controllers' advisorType parameter.
        for (AppointmentBaseController controller : controllers) controller.showDatePicker(type, agentId);
    }

    /**
     * One type only: the date can be picked right away.
     */
    public void showEmptyState() {
        for (AppointmentBaseController controller : controllers) controller.enableDateField();
    }

    /**
     * Several types or none: the date waits for a type.
     */
    public void showSubmitButton() {
        for (AppointmentBaseController controller : controllers) controller.clearDate();
    }

    public void showReadableDate(String readableDate) {
        // The date is already formatted for display; controllers only show it.
        for (AppointmentBaseController controller : controllers) controller.showDate(readableDate);
    }

    public void hideLoader() {
        // Forwarded as is; showDatePicker and navigateToConfirmation also end up here.
        for (AppointmentBaseController controller : controllers) controller.hideLoader();
    }

    /**
     * No advisor is free on the picked date.
     */
    public void showDatePicker() {
        // For each controller in turn, the loader is hidden before the warning shows.
        for (AppointmentBaseController controller : controllers) {
            controller.hideLoader();
            controller.showNoAdvisorWarning();
        }
    }

    public void hideDatePicker() {
        // Forwarded as hideNoAdvisorWarning.
        for (AppointmentBaseController controller : controllers) controller.hideNoAdvisorWarning();
    }

    /**
     * The availabilities were handled: the availability loader goes.
     */
    public void navigateToConfirmation() {
        // Same effect as calling hideLoader directly.
        hideLoader();
    }

    /*
     * ##################################
     *          ADVISORS / TIME
     * ##################################
     */

    public void showChoices(String advisorName, @NonNull List<AppointmentAvailabilityViewModel> availabilities, boolean isMyAdvisorAvailable) {
        // The user's own advisor, their slots, and whether that advisor is available.
        for (AppointmentBaseController controller : controllers) controller.showMyAdvisor(advisorName, availabilities, isMyAdvisorAvailable);
    }

    public void showSlotsByDate(@NonNull List<AppointmentAvailabilityViewModel> otherAdvisorsAvailabilities, boolean isOtherAdvisorSelected) {
        // Slots of the other advisors, and whether the other-advisor choice is selected.
        for (AppointmentBaseController controller : controllers) controller.showOtherAdvisors(otherAdvisorsAvailabilities, isOtherAdvisorSelected);
    }

    /**
     * Only the user's own advisors are free: the choice is set on them.
     */
    public void close() {
        // Forwarded as resetToMyAdvisor.
        for (AppointmentBaseController controller : controllers) controller.resetToMyAdvisor();
    }

    public void goBack() {
        // Forwarded as hideAdvisorChoice.
        for (AppointmentBaseController controller : controllers) controller.hideAdvisorChoice();
    }

    public void showAvailableSlots(@NonNull List<AppointmentAvailabilityViewModel> availabilities, int advisorType) {
        // advisorType tells the time field which advisor group the slots belong to.
        for (AppointmentBaseController controller : controllers) controller.showTimes(availabilities, advisorType);
    }

    public void showReadableTime(String readableTime) {
        // Shows a time already formatted for display.
        for (AppointmentBaseController controller : controllers) controller.showTime(readableTime);
    }

    public void clearSelection() {
        // Forwarded as clearTime.
        for (AppointmentBaseController controller : controllers) controller.clearTime();
    }

    public void showAdvisors(@NonNull List<AppointmentAvailabilityAdvisorViewModel> advisors) {
        // Fills the advisor list from the given view models.
        for (AppointmentBaseController controller : controllers) controller.showAdvisors(advisors);
    }

    public void showPreviousStep() {
        // Forwarded as clearAdvisors.
        for (AppointmentBaseController controller : controllers) controller.clearAdvisors();
    }

    /*
     * ##################################
     *          CONTACT / RECALL
     * ##################################
     */

    public void dismiss() {
        // Forwarded as hidePhoneWarning.
        for (AppointmentBaseController controller : controllers) controller.hidePhoneWarning();
    }

    public void navigateToSummary() {
        // Forwarded as showPhoneWarning.
        for (AppointmentBaseController controller : controllers) controller.showPhoneWarning();
    }

    public void showNextStep() {
        // Forwarded as hideMailWarning.
        for (AppointmentBaseController controller : controllers) controller.hideMailWarning();
    }

    public void showNoSlotsMessage() {
        // Forwarded as showMailWarning.
        for (AppointmentBaseController controller : controllers) controller.showMailWarning();
    }

    /**
     * The date is too close for a recall.
     */
    public void hideBranchField() {
        // Forwarded as hideRecallOptions.
        for (AppointmentBaseController controller : controllers) controller.hideRecallOptions();
    }

    public void showChoiceScreen() {
        // Forwarded as showRecallOptions.
        for (AppointmentBaseController controller : controllers) controller.showRecallOptions();
    }

    public void setSubmitEnabled(boolean isEnabled) {
        // Forwarded as setValidationEnabled with the same flag.
        for (AppointmentBaseController controller : controllers) controller.setValidationEnabled(isEnabled);
    }

    /**
     * Collects the form's controllers in form order, from the branch to the validation.
     */
    public static class Builder {

        public final Activity activity;
        public final AppointmentCreatePresenter presenter;
        public final View formView;
        /**
         * Handed as is to the workflow by build.
         */
        public final List<AppointmentBaseController> controllers = new ArrayList<>();

        public Builder(Activity activity, AppointmentCreatePresenter presenter, View formView) {
            this.activity = activity;
            this.presenter = presenter;
            this.formView = formView;
        }

        public static Builder beginWith(Activity activity, AppointmentCreatePresenter presenter, View formView,
                                        BranchController branchController) {
            // Starting with the branch controller puts it first in every event's order.
            return new Builder(activity, presenter, formView).with(branchController);
        }

        /**
         * Final, so the typed helpers below all add through this one method and cannot change how
         * adding works.
         */
        public final Builder with(AppointmentBaseController controller) {
            controllers.add(controller);
            return this;
        }

        /**
         * Each typed helper only adds its controller; the parameter type checks what is passed,
         * but nothing enforces the order of calls.
         */
        public Builder withType(TypeController controller) {
            return with(controller);
        }

        public Builder withSubject(SubjectController controller) {
            return with(controller);
        }

        public Builder withComment(CommentController controller) {
            return with(controller);
        }

        public Builder withDate(DateController controller) {
            return with(controller);
        }

        public Builder withAdvisorType(AdvisorTypeController controller) {
            return with(controller);
        }

        public Builder withTime(TimeController controller) {
            return with(controller);
        }

        public Builder withAdvisorChoice(AdvisorChoiceController controller) {
            return with(controller);
        }

        public Builder withPhone(PhoneController controller) {
            return with(controller);
        }

        public Builder withMail(MailController controller) {
            return with(controller);
        }

        public Builder withRecall(RecallController controller) {
            return with(controller);
        }

        public Builder withValidation(ValidationController controller) {
            return with(controller);
        }

        /**
         * Each call creates a new workflow, which sets the presenter and binds the views again on
         * every controller in the list.
         */
        public AppointmentWorkflowController build() {
            return new AppointmentWorkflowController(activity, presenter, formView, controllers);
        }
    }
}
