/*
 * Dagger Factory that creates a view-proxy holder through RegularPaymentsModule, using an executor
 * taken from a provider. get() resolves the executor and builds a new holder on every call. The
 * component wraps this factory in DoubleCheck so only one holder exists per component. The static
 * proxyProvideViewProxy lets callers build a holder directly from an executor they already have.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.lifeinsurance.regularpayment.RegularPaymentView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class RegularPaymentViewProxyFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<RegularPaymentView>> {
  public final RegularPaymentsModule module;

  /**
   * Read lazily in get(), so the executor is resolved only when a holder is actually built.
   */
  public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  public RegularPaymentViewProxyFactory(
      RegularPaymentsModule module,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    this.module = module;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  public static RegularPaymentViewProxyFactory create(
      RegularPaymentsModule module, Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    return new RegularPaymentViewProxyFactory(module, mainThreadExecutorProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<RegularPaymentView> proxyProvideViewProxy(
          RegularPaymentsModule instance, MainThreadExecutor mainThreadExecutor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createViewProxyHolder(mainThreadExecutor));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<RegularPaymentView> get() {
    // Without the caller's caching, each call here would give a different proxy, and the fragment
    // and presenter would stop sharing one.
    return proxyProvideViewProxy(module, mainThreadExecutorProvider.get());
  }
}
