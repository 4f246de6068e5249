/*
 * Hands out the CallbackTimeslotsView held by the CallbackRepositoryFactory;
 * checkNotNullFromProvides throws a NullPointerException if getView returns null.
 */
package fr.lorveto.hubproduct.callback;

import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.callback.infrastructure.CallbackTimeslotsView;

public final class CallbackDataSourceFactory {
    public static CallbackTimeslotsView provideCallbackDataSource(CallbackRepositoryFactory factory) {
        return Preconditions.checkNotNullFromProvides(factory.getView());
    }
}
