package fr.lorveto.android.common.account.operation;

import com.elnovex.executordecorator.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns the decorator into the OperationView the presenter talks to, via the module.
 */
public final class OperationScreenProvider implements Factory<OperationView> {
  public static OperationView provideScreen(OperationModule instance,
      a<OperationView> view) {
    return Preconditions.e(instance.getView(view));
  }
}
