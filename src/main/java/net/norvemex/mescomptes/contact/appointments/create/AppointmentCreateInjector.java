/*
 * Writes the appointment creation activity's collaborators into its fields, one static method per
 * field: the view decorator, the presenter, the data holder and eleven step controllers. Each
 * method is a plain assignment, so it overwrites any previous value, accepts null and runs no
 * other code. No method reads another's field, so the order of the calls does not matter, and any
 * field that is not injected stays at its default.
 */
package net.norvemex.mescomptes.contact.appointments.create;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.core.interactors.contact.AppointmentDataHolder;

import net.norvemex.mescomptes.contact.appointments.create.controllers.AdvisorChoiceController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.AdvisorTypeController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.BranchController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.CommentController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.DateController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.MailController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.PhoneController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.RecallController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.SubjectController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.TimeController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.TypeController;
import net.norvemex.mescomptes.contact.appointments.create.controllers.ValidationController;

public final class AppointmentCreateInjector {

    /**
     * The presenter's view is the holder's decorated proxy, so the activity and the presenter
     * refer to the same proxy only when both come from the same holder instance.
     */
    public static void injectDecorator(AppointmentCreateActivity appointmentCreateActivity, ValueHolder<AppointmentCreateView> decorator) {
        appointmentCreateActivity.decorator = decorator;
    }

    /**
     * When AppointmentCreateModule builds it, the presenter stored here is an
     * ExecutorAppointmentCreateView, so calls the activity makes on it are posted to an executor.
     */
    public static void injectPresenter(AppointmentCreateActivity appointmentCreateActivity, AppointmentCreatePresenter appointmentCreatePresenter) {
        appointmentCreateActivity.presenter = appointmentCreatePresenter;
    }

    /**
     * The field is named contactInteractor but receives the AppointmentDataHolder;
     * ContactInteractorFactory supplies a new holder from the module each time it is asked.
     */
    public static void injectContactInteractor(AppointmentCreateActivity appointmentCreateActivity, AppointmentDataHolder appointmentDataHolder) {
        appointmentCreateActivity.contactInteractor = appointmentDataHolder;
    }

    /**
     * The eleven controller setters from here on follow one pattern: each stores exactly one
     * controller in its matching field, with no check for null or for an earlier value.
     */
    public static void injectTimeController(AppointmentCreateActivity appointmentCreateActivity, TimeController timeController) {
        appointmentCreateActivity.timeController = timeController;
    }

    public static void injectDateController(AppointmentCreateActivity appointmentCreateActivity, DateController dateController) {
        appointmentCreateActivity.dateController = dateController;
    }

    public static void injectRecallController(AppointmentCreateActivity appointmentCreateActivity, RecallController recallController) {
        appointmentCreateActivity.recallController = recallController;
    }

    public static void injectSubjectController(AppointmentCreateActivity appointmentCreateActivity, SubjectController subjectController) {
        appointmentCreateActivity.subjectController = subjectController;
    }

    /**
     * ValidationController gets its own field like the step controllers, and this class adds no
     * link between it and the others.
     */
    public static void injectValidationController(AppointmentCreateActivity appointmentCreateActivity, ValidationController validationController) {
        appointmentCreateActivity.validationController = validationController;
    }

    public static void injectAdvisorTypeController(AppointmentCreateActivity appointmentCreateActivity, AdvisorTypeController advisorTypeController) {
        appointmentCreateActivity.advisorTypeController = advisorTypeController;
    }

    public static void injectAdvisorChoiceController(AppointmentCreateActivity appointmentCreateActivity, AdvisorChoiceController advisorChoiceController) {
        appointmentCreateActivity.advisorChoiceController = advisorChoiceController;
    }

    public static void injectMailController(AppointmentCreateActivity appointmentCreateActivity, MailController mailController) {
        appointmentCreateActivity.mailController = mailController;
    }

    public static void injectPhoneController(AppointmentCreateActivity appointmentCreateActivity, PhoneController phoneController) {
        appointmentCreateActivity.phoneController = phoneController;
    }

    public static void injectCommentController(AppointmentCreateActivity appointmentCreateActivity, CommentController commentController) {
        appointmentCreateActivity.commentController = commentController;
    }

    public static void injectBranchController(AppointmentCreateActivity appointmentCreateActivity, BranchController branchController) {
        appointmentCreateActivity.branchController = branchController;
    }

    public static void injectTypeController(AppointmentCreateActivity appointmentCreateActivity, TypeController typeController) {
        appointmentCreateActivity.typeController = typeController;
    }
}
