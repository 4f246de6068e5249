/*
 * Builds the confirmation presenter through the module and rejects a null result. The view arrives
 * typed as Object and is cast to ConfirmationView, so any other type fails with a
 * ClassCastException at this call.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.AppointmentDataHolder;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

public final class ConfirmationPresenterFactory {

    public static ConfirmationLoader provide(AppointmentCreateConfirmationModule module, Executor executor, Object confirmationView,
                                             DateFormatter formatter, Resources resources, ErrorProvider errorProvider,
                                             AppointmentDataHolder interactor) {
        final ConfirmationLoader presenter = module.providePresenter(executor, (ConfirmationView) confirmationView, formatter, resources,
                errorProvider, interactor);
        // A null presenter from the module throws here.
        return Preconditions.checkNotNullFromProvides(presenter);
    }

}
