package fr.lorveto.android.common.card.ceiling.update;

import com.elnovex.executordecorator.a;

import dagger.internal.Preconditions;

/**
 * Dagger factory that exposes the view from a holder.
 */
public final class UpdateDecoratedPresenterFactory {
  public static CardCeilingUpdateView provide(UpdateModule instance,
      a<CardCeilingUpdateView> valueHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideDecorated(valueHolder));
  }
}
