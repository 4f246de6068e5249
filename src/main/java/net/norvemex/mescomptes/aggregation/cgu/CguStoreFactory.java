package net.norvemex.mescomptes.aggregation.cgu;

import com.elnovex.executordecorator.a;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.cgu.CguView;

/**
 * Turns the shared decorator into the CguView that the presenter uses.
 */
public final class CguStoreFactory implements Factory<CguView> {
  public static CguView provideCguStore(
      AggregationCguModule instance, a<CguView> viewDecorator) {
    // Fails if the module returns a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideCguView(viewDecorator));
  }
}
