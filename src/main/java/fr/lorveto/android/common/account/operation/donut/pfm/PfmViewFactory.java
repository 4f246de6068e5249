/*
 * Supplies the DonutView2 for the donut screen by taking a ValueHolder from its provider and
 * unwrapping it with PfmModule.unwrapView. When the holder is a ThreadedPfmView, the result is
 * that same wrapper, so every view call made on it is queued on the wrapper's executor and skipped
 * while no view is attached.
 */
package fr.lorveto.android.common.account.operation.donut.pfm;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PfmViewFactory implements Factory<DonutView2> {
  public final PfmModule module;

  public final Provider<com.elnovex.executordecorator.ValueHolder<DonutView2>> viewProviderProvider;

  public PfmViewFactory(PfmModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<DonutView2>> viewProviderProvider) {
    this.module = module;
    this.viewProviderProvider = viewProviderProvider;
  }

  @Override
  public DonutView2 get() {
    return unwrapView(module, viewProviderProvider.get());
  }

  public static PfmViewFactory create(PfmModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<DonutView2>> viewProviderProvider) {
    return new PfmViewFactory(module, viewProviderProvider);
  }

  public static DonutView2 unwrapView(PfmModule instance,
      com.elnovex.executordecorator.ValueHolder<DonutView2> view) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.unwrapView(view));
  }
}
