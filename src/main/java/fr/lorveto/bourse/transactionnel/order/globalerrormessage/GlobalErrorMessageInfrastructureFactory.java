/*
 * Exposes the error message holder's view as the MessageView, kept apart from the technical and
 * functional views, and rejects null.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.MessageView;

public final class GlobalErrorMessageInfrastructureFactory {
    public static MessageView provideGlobalErrorMessageStore(GlobalErrorMessageHolder globalErrorMessageHolder) {
        return Preconditions.checkNotNullFromProvides(globalErrorMessageHolder.getView());
    }
}
