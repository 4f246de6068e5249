package fr.lorveto.android.common.card.ceiling.update;

import com.elnovex.executordecorator.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that exposes the summary view from its holder.
 */
public final class UpdateDecoratedFlowFactory implements Factory<CardCeilingSummaryView> {
  public static CardCeilingSummaryView provide(UpdateModule instance,
      a<CardCeilingSummaryView> valueHolder) {
    return Preconditions.e(instance.provideFlowDecorated(valueHolder));
  }
}
