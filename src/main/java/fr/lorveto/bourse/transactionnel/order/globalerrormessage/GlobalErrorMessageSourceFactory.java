package fr.lorveto.bourse.transactionnel.order.globalerrormessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorView;

public final class GlobalErrorMessageSourceFactory implements Factory<ErrorView> {
    public static ErrorView provideGlobalErrorMessageSource(GlobalErrorMessageViews globalErrorMessageViews) {
        // The ErrorView binding is the functional message view, while the technical view is bound
        // separately to DismissView.
        return Preconditions.e(globalErrorMessageViews.getFunctionalMessageView());
    }
}
