/*
 * Wires the confirmation screen. One ExecutorConfirmationViewDecorator, backed by the main-thread
 * executor, acts both as the holder the activity attaches to and as the ConfirmationView the
 * presenter writes to. The presenter's load runs on the Executor it is given.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.AppointmentDataHolder;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

public class AppointmentCreateConfirmationModule {

    public ConfirmationView provideView(com.elnovex.executordecorator.ValueHolder<ConfirmationView> holder) {
        // The view handed to the presenter is whatever the holder exposes; for the decorator built
        // below that is the decorator itself.
        return holder.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<ConfirmationView> provideViewDecorator(MainThreadExecutor executor) {
        return new ExecutorConfirmationViewDecorator(executor);
    }

    public ConfirmationLoader providePresenter(Executor executor, ConfirmationView view, DateFormatter formatter, Resources resources,
        ErrorProvider errorProvider, AppointmentDataHolder interactor) {
        // The presenter is wrapped, so every load call is sent to the executor instead of running
        // on the caller's thread.
        return new ExecutorConfirmationLoader(executor, new AppointmentConfirmationPresenter(view, formatter, resources,
                interactor));
    }
}
