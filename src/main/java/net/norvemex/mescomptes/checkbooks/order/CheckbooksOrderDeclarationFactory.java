/*
 * Turns the save-callback ValueHolder into the CheckbooksOrderSaveCallback that the presenter
 * receives, delegating to the module and rejecting a null result with NullPointerException.
 */
package net.norvemex.mescomptes.checkbooks.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckbooksOrderDeclarationFactory {
  public static CheckbooksOrderSaveCallback provideDeclarations(CheckbooksOrderModule instance,
      com.elnovex.executordecorator.ValueHolder<CheckbooksOrderSaveCallback> declarationsProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSaveCallback(declarationsProvider));
  }
}
