/*
 * Gets the CardCeilingUpdateView that consumers receive by calling the holder's getDecorated, then
 * checks the result for null.
 */
package fr.lorveto.android.common.card.ceiling.update;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

public final class UpdateDecoratedPresenterFactory {
  public static CardCeilingUpdateView provide(UpdateModule instance,
      ValueHolder<CardCeilingUpdateView> valueHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideDecorated(valueHolder));
  }
}
