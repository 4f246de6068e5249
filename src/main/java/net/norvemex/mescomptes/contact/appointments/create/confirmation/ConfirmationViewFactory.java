/*
 * Returns the view exposed by the given holder through the module, and throws if that view is
 * null.
 */
package net.norvemex.mescomptes.contact.appointments.create.confirmation;

import dagger.internal.Preconditions;

public final class ConfirmationViewFactory {

    public static ConfirmationView provide(AppointmentCreateConfirmationModule module,
                                           com.elnovex.executordecorator.ValueHolder<ConfirmationView> confirmationViewValueHolder) {
        final ConfirmationView view = module.provideView(confirmationViewValueHolder);
        return Preconditions.checkNotNullFromProvides(view);
    }

}
