/*
 * Dagger Factory for the CheckInformationView holder: get pulls a MainThreadExecutor from the
 * provider and hands it to CheckInformationModule.createViewDecorator. The static provide serves
 * callers that already hold an executor, and create only wraps the Provider.
 */
package fr.lorveto.android.common.demat.waitingcontracts.checkinformation;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class CheckInformationViewExecutorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<CheckInformationView>> {
  public final Provider<MainThreadExecutor> provider;

  public CheckInformationViewExecutorFactory(Provider<MainThreadExecutor> provider) {
    this.provider = provider;
  }

  public static CheckInformationViewExecutorFactory create(
      Provider<MainThreadExecutor> provider) {
    return new CheckInformationViewExecutorFactory(provider);
  }

  public static com.elnovex.executordecorator.ValueHolder<CheckInformationView> provide(MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(CheckInformationModule.createViewDecorator(executor));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<CheckInformationView> get() {
    // The provider is queried and the module called again on each get, so no holder is reused by
    // this class.
    return provide(provider.get());
  }
}
