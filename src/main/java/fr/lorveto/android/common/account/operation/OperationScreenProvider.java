/*
 * Asks the module to turn the ValueHolder into the OperationView to inject, refusing a null
 * result.
 */
package fr.lorveto.android.common.account.operation;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

public final class OperationScreenProvider {
  public static OperationView provideScreen(OperationModule instance,
      ValueHolder<OperationView> view) {
    return Preconditions.checkNotNullFromProvides(instance.getView(view));
  }
}
