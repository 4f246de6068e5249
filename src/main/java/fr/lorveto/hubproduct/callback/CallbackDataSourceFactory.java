package fr.lorveto.hubproduct.callback;

import dagger.internal.b;
import dagger.internal.c;

import fr.lorveto.hubproduct.callback.infrastructure.CallbackTimeslotsView;

/**
 * Exposes the timeslots view held by CallbackRepositoryFactory.
 */
public final class CallbackDataSourceFactory implements b<CallbackTimeslotsView> {
    public static CallbackTimeslotsView provideCallbackDataSource(CallbackRepositoryFactory factory) {
        return c.e(factory.getView());
    }
}
