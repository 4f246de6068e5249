package fr.lorveto.shared.coroutines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.h0;

/**
 * Returns whatever defaultDispatcher() gives; a null result throws.
 */
public final class IoDispatcherFactory implements Factory<h0> {
    public static h0 provideIoDispatcher() {
        return Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.defaultDispatcher());
    }
}
