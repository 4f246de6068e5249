/*
 * Supplies the technical message view from the shared error message views as the DismissView,
 * throwing NullPointerException if it is null.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissView;

public final class GlobalErrorMessageHandlerFactory {
    public static DismissView provideGlobalErrorMessageHandler(GlobalErrorMessageViews globalErrorMessageViews) {
        return Preconditions.checkNotNullFromProvides(globalErrorMessageViews.getTechnicalMessageView());
    }
}
