/*
 * Supplies the access view on demand. Each get() pulls a holder from the wrapped provider and
 * unwraps it through the transfer module. TransferComponent skips get() and calls the static
 * method directly with its cached holder. A null result from the unwrap makes Dagger's check throw
 * instead of returning null.
 */
package net.norvemex.mescomptes.profile.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.profile.instanttransfer.access.AccessView;

import javax.inject.Provider;

public final class AccessDecoratorFactory implements Factory<AccessView> {
  private final Provider<com.elnovex.executordecorator.ValueHolder<AccessView>> decoratorProvider;

  public AccessDecoratorFactory(
      Provider<com.elnovex.executordecorator.ValueHolder<AccessView>> decoratorProvider) {
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public AccessView get() {
    return provideAccessDecorator(decoratorProvider.get());
  }

  /**
   * Proxies {@link ProfileTransferModule#unwrapInstantTransferView(com.elnovex.executordecorator.ValueHolder)}.
   */
  public static AccessView provideAccessDecorator(com.elnovex.executordecorator.ValueHolder<AccessView> proxy) {
    return Preconditions.checkNotNullFromProvides(ProfileTransferModule.unwrapInstantTransferView(proxy));
  }
}
