/*
 * Resolves the AdviceView given to the presenter by taking the view proxy from its provider and
 * asking the module for its decorated view, which is the proxy itself.
 */
package net.norvemex.mescomptes.advice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdviceViewFactory implements Factory<AdviceView> {
  private final AdviceModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<AdviceView>> viewProxyProvider;

  public AdviceViewFactory(AdviceModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<AdviceView>> viewProxyProvider) {
    this.module = module;
    this.viewProxyProvider = viewProxyProvider;
  }

  @Override
  public AdviceView get() {
    return provideView(module, viewProxyProvider.get());
  }

  public static AdviceView provideView(AdviceModule instance,
      com.elnovex.executordecorator.ValueHolder<AdviceView> viewProxy) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(viewProxy));
  }
}
