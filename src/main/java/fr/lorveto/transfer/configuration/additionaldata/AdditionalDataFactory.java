/*
 * Supplies the AdditionalDataLoadingView obtained from an AdditionalDataView to dependency
 * injection, and fails fast on null.
 */
package fr.lorveto.transfer.configuration.additionaldata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataLoadingView;

public final class AdditionalDataFactory {
    public static AdditionalDataLoadingView provideAdditionalData(AdditionalDataView additionalDataView) {
        // The argument is itself named a view, but only its getView result becomes the provided
        // value, and null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(additionalDataView.getView());
    }
}
