/*
 * Dagger Factory that yields a holder for the CertificateView: get takes a MainThreadExecutor from
 * the provider and passes it to CertificateModule.createViewDecorator. The static provide lets
 * callers skip the Provider, and create only wraps one for later use.
 */
package fr.lorveto.android.common.demat.waitingcontracts.certificate;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class CertificateViewExecutorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<CertificateView>> {
  public final Provider<MainThreadExecutor> provider;

  public CertificateViewExecutorFactory(Provider<MainThreadExecutor> provider) {
    this.provider = provider;
  }

  public static CertificateViewExecutorFactory create(Provider<MainThreadExecutor> provider) {
    return new CertificateViewExecutorFactory(provider);
  }

  public static com.elnovex.executordecorator.ValueHolder<CertificateView> provide(MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(CertificateModule.createViewDecorator(executor));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<CertificateView> get() {
    // Every get does a fresh executor lookup and module call, and nothing is cached here.
    return provide(provider.get());
  }
}
