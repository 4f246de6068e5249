/*
 * Assigns dependencies to fields of a ContactsFragment, one static setter per field, so that a
 * component can fill the fragment after it has been created instead of through its constructor.
 * ContactsComponentImpl.injectContactsFragment calls each setter once per injection. It passes
 * objects that it builds or takes from its providers. Each setter only stores the reference it is
 * given and checks nothing, so a null argument is kept in the field and replaces any earlier
 * value.
 */
package net.norvemex.mescomptes.contact.contacts;

import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcListener;
import fr.lorveto.android.common.contact.attendancecrc.AttendanceCrcView;
import fr.lorveto.android.common.contact.contacts.ChatEntryView;
import fr.lorveto.android.common.contact.contacts.ContactsActions;
import fr.lorveto.android.common.contact.contacts.ContactsPresenterView;
import fr.lorveto.android.common.contact.contacts.ContactsView;
import fr.lorveto.assistance.entryvisibility.AssistanceEntryVisibilityViewModel;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqInteractorRunner;
import fr.lorveto.costumerjourneymecontent.geographicalpilot.infrastructure.GeographicalPilotController;

import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;
import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter;

/**
 * A set of the fields that need to be set via property injection.
 */
public final class ContactFieldSetters {

    /**
     * Receives the cached holder from contactsNotifierProvider. Every ContactsView that the
     * component hands to the ContactsActions presenter wraps this same holder.
     */
    public static void injectAdvisorDecorator(ContactsFragment instance,
            com.elnovex.executordecorator.ValueHolder<ContactsView> value) {
        instance.advisorDecorator = value;
    }

    public static void injectAdvisorPresenter(ContactsFragment instance, ContactsActions value) {
        instance.advisorPresenter = value;
    }

    public static void injectAppointmentActivityRouter(ContactsFragment instance, AppointmentEntryRouter value) {
        instance.appointmentActivityRouter = value;
    }

    public static void injectAssistanceEntryVisibilityViewModel(ContactsFragment instance,
            AssistanceEntryVisibilityViewModel value) {
        instance.assistanceEntryVisibilityViewModel = value;
    }

    public static void injectAttendanceController(ContactsFragment instance, AttendanceCrcListener value) {
        instance.attendanceController = value;
    }

    /**
     * Receives the cached holder from attendanceExecutorProvider, which also backs the
     * AttendanceCrcView given to the attendance interactor.
     */
    public static void injectAttendanceDecorator(ContactsFragment instance,
            com.elnovex.executordecorator.ValueHolder<AttendanceCrcView> value) {
        instance.attendanceDecorator = value;
    }

    /**
     * Writes the field named decorator. The holder is the same one wrapped by the ChatEntryView
     * passed to the ContactsPresenterView.
     */
    public static void injectContactsDecorator(ContactsFragment instance,
            com.elnovex.executordecorator.ValueHolder<ChatEntryView> value) {
        instance.decorator = value;
    }

    public static void injectGeographicalPilotController(ContactsFragment instance,
            GeographicalPilotController value) {
        instance.geographicalPilotController = value;
    }

    public static void injectInbentaAuthorizationController(ContactsFragment instance, FaqInteractorRunner value) {
        instance.inbentaAuthorizationController = value;
    }

    public static void injectLoginFactory(ContactsFragment instance, LoginNavigator value) {
        instance.loginFactory = value;
    }

    public static void injectPresenter(ContactsFragment instance, ContactsPresenterView value) {
        instance.presenter = value;
    }
}
