/*
 * Supplies the functional message view from the same error message views as the ErrorView; a null
 * view throws NullPointerException.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorView;

public final class GlobalErrorMessageSourceFactory {
    public static ErrorView provideGlobalErrorMessageSource(GlobalErrorMessageViews globalErrorMessageViews) {
        return Preconditions.checkNotNullFromProvides(globalErrorMessageViews.getFunctionalMessageView());
    }
}
