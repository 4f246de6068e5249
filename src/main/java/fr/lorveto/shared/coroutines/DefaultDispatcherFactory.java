/*
 * Exposes the shared default CoroutineDispatcher from DispatcherProvider.INSTANCE to Dagger. A
 * null dispatcher throws.
 */
package fr.lorveto.shared.coroutines;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  public static CoroutineDispatcher provideDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.defaultDispatcher());
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher();
  }
}
