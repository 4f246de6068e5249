/*
 * Static setters that fill AppointmentCreateSummaryActivity's appReview, viewDecorator and
 * presenter fields. Each one only assigns, so all three must run before onCreate calls launch and
 * before onStart uses the holder and the presenter.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary;

import fr.lorveto.appreview.ReviewPrompt;

public final class AppointmentSummaryActivityInjector {

    public static void injectAppReview(AppointmentCreateSummaryActivity appointmentCreateSummaryActivity, ReviewPrompt reviewPrompt) {
        appointmentCreateSummaryActivity.appReview = reviewPrompt;
    }

    public static void injectViewDecorator(AppointmentCreateSummaryActivity appointmentCreateSummaryActivity, com.elnovex.executordecorator.ValueHolder<SummaryListener> valueHolder) {
        appointmentCreateSummaryActivity.viewDecorator = valueHolder;
    }

    public static void injectPresenter(AppointmentCreateSummaryActivity appointmentCreateSummaryActivity, AppointmentSummaryPresenter appointmentSummaryPresenter) {
        appointmentCreateSummaryActivity.presenter = appointmentSummaryPresenter;
    }
}
