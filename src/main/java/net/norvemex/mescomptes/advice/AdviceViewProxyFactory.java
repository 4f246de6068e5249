/*
 * Creates the ExecutingAdviceView proxy from the module and a MainThreadExecutor provider.
 * DaggerAdviceComponent builds this factory with create and wraps it in DoubleCheck, so the proxy
 * is made once per component.
 */
package net.norvemex.mescomptes.advice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class AdviceViewProxyFactory implements Factory<com.elnovex.executordecorator.ValueHolder<AdviceView>> {
  public final AdviceModule module;

  public final Provider<MainThreadExecutor> appProvider;

  public AdviceViewProxyFactory(AdviceModule module, Provider<MainThreadExecutor> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<AdviceView> get() {
    // Without the caching wrapper, every get builds a new proxy; only the wrapper makes the
    // presenter and the fragment share one.
    return provideViewProxy(module, appProvider.get());
  }

  public static AdviceViewProxyFactory create(AdviceModule module,
      Provider<MainThreadExecutor> appProvider) {
    return new AdviceViewProxyFactory(module, appProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<AdviceView> provideViewProxy(AdviceModule instance,
      MainThreadExecutor app) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewProxy(app));
  }
}
