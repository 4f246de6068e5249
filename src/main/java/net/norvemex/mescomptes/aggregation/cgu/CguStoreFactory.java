/*
 * Turns a view decorator holder into the CguView the presenter uses by calling the module's
 * provideCguView, rejecting a null result.
 */
package net.norvemex.mescomptes.aggregation.cgu;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.cgu.CguView;

public final class CguStoreFactory implements Factory<CguView> {
  public final AggregationCguModule instance;
  public final Provider<ValueHolder<CguView>> viewDecoratorProvider;

  public CguStoreFactory(AggregationCguModule instance, Provider<ValueHolder<CguView>> viewDecoratorProvider) {
    this.instance = instance;
    this.viewDecoratorProvider = viewDecoratorProvider;
  }

  /**
   * Resolves the holder provider on every call and caches no result; the component skips this and
   * calls provideCguStore with its cached holder.
   */
  @Override
  public CguView get() {
    return provideCguStore(instance, viewDecoratorProvider.get());
  }

  public static CguStoreFactory create(AggregationCguModule instance, Provider<ValueHolder<CguView>> viewDecoratorProvider) {
    return new CguStoreFactory(instance, viewDecoratorProvider);
  }

  public static CguView provideCguStore(
      AggregationCguModule instance, ValueHolder<CguView> viewDecorator) {
    return Preconditions.checkNotNullFromProvides(instance.provideCguView(viewDecorator));
  }
}
