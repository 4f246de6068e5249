/*
 * Provides the status view statically: StatusModule unwraps the given holder, and a null view
 * throws.
 */
package fr.lorveto.android.common.keypass.status;

import dagger.internal.Preconditions;

public final class StatusFactory {
  public static StatusView provideStatus(StatusModule instance,
      com.elnovex.executordecorator.ValueHolder<StatusView> holder) {
    return Preconditions.checkNotNullFromProvides(instance.unwrapStatus(holder));
  }
}
