package fr.lorveto.android.common.card.ceiling.update;

import com.elnovex.executordecorator.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that exposes the dialog view from its holder.
 */
public final class UpdateViewFactory implements Factory<CardCeilingDialogView> {
  public static CardCeilingDialogView provide(UpdateModule instance,
      a<CardCeilingDialogView> valueHolder) {
    return Preconditions.e(instance.provideViewDecorated(valueHolder));
  }
}
