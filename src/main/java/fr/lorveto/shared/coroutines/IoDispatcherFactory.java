/*
 * Exposes the shared IO CoroutineDispatcher from DispatcherProvider.INSTANCE to Dagger. A null
 * dispatcher throws.
 */
package fr.lorveto.shared.coroutines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
    public static CoroutineDispatcher provideIoDispatcher() {
        return Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.ioDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return provideIoDispatcher();
    }
}
