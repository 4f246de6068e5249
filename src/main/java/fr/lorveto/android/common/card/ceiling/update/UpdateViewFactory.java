/*
 * Returns the dialog view from the holder through provideViewDecorated. With ExecutorUpdateView,
 * that view is the holder object itself.
 */
package fr.lorveto.android.common.card.ceiling.update;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

public final class UpdateViewFactory {
  public static CardCeilingDialogView provide(UpdateModule instance,
      ValueHolder<CardCeilingDialogView> valueHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewDecorated(valueHolder));
  }
}
