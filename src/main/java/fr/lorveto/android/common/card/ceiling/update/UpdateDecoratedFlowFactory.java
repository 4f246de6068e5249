/*
 * Gets the summary view wrapper from its holder through getDecorated, as the
 * CardCeilingSummaryView that other objects receive.
 */
package fr.lorveto.android.common.card.ceiling.update;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

public final class UpdateDecoratedFlowFactory {
  public static CardCeilingSummaryView provide(UpdateModule instance,
      ValueHolder<CardCeilingSummaryView> valueHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlowDecorated(valueHolder));
  }
}
