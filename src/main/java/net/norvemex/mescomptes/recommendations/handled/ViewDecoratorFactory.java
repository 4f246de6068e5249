/*
 * Dagger factory for the ValueHolder that wraps recommendation views: it takes the main-thread
 * executor from its provider and passes it to the module's provideViewProvider. Each get() reads
 * the provider again and rejects a null result.
 */
package net.norvemex.mescomptes.recommendations.handled;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ViewDecoratorFactory implements Factory<ValueHolder<RecommendationsView>> {

  /**
   * Supplies the MainThreadExecutor that is passed to the module.
   */
  public final Provider<MainThreadExecutor> viewProvider;

  public final HandledRecommendationsModule module;

  public ViewDecoratorFactory(HandledRecommendationsModule module, Provider<MainThreadExecutor> viewProvider) {

    this.module = module;

    this.viewProvider = viewProvider;
  }

  public static ViewDecoratorFactory create(HandledRecommendationsModule module, Provider<MainThreadExecutor> viewProvider) {
    return new ViewDecoratorFactory(module, viewProvider);
  }

  @Override
  public ValueHolder<RecommendationsView> get() {
    return provideDecorator(module, viewProvider.get());
  }

  public static ValueHolder<RecommendationsView> provideDecorator(HandledRecommendationsModule instance, MainThreadExecutor mainThreadExecutor) {
    // checkNotNullFromProvides throws a NullPointerException if provideViewProvider returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewProvider(mainThreadExecutor));
  }
}
