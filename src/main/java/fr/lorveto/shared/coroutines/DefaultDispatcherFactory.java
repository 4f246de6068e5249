package fr.lorveto.shared.coroutines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.h0;

/**
 * Returns whatever ioDispatcher() gives; a null result throws.
 */
public final class DefaultDispatcherFactory implements Factory<h0> {
  public static h0 provideDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.ioDispatcher());
  }
}
