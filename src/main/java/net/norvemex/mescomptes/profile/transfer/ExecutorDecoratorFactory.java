/*
 * Builds the holder for the instant-transfer access view from a main-thread executor. get()
 * fetches the executor from settingsProvider on each call and passes it to the transfer module's
 * creation method, and Dagger's check turns a null result into an exception. TransferComponent
 * wraps the factory from create() in DoubleCheck, so within one component the creation runs at
 * most once.
 */
package net.norvemex.mescomptes.profile.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.profile.instanttransfer.access.AccessView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ExecutorDecoratorFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<AccessView>> {
  public final Provider<MainThreadExecutor> settingsProvider;

  public ExecutorDecoratorFactory(Provider<MainThreadExecutor> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<AccessView> get() {
    return provideDecorator(settingsProvider.get());
  }

  public static ExecutorDecoratorFactory create(
      Provider<MainThreadExecutor> settingsProvider) {
    return new ExecutorDecoratorFactory(settingsProvider);
  }

  /** Proxies {@link ProfileTransferModule#createInstantTransferViewDecorator(MainThreadExecutor)}. */
  public static com.elnovex.executordecorator.ValueHolder<AccessView> provideDecorator(MainThreadExecutor proxy) {
    return Preconditions.checkNotNullFromProvides(
        ProfileTransferModule.createInstantTransferViewDecorator(proxy));
  }
}
