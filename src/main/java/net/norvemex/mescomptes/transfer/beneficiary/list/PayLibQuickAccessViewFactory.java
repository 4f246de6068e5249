/*
 * Dagger factory for the quick-access view. It takes the holder from providerProvider and returns
 * module.provideView(holder), which is the holder's getDecorated(). For
 * DelegatingBeneficiaryListView, that is the holder itself.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessView;

import javax.inject.Provider;

public final class PayLibQuickAccessViewFactory implements Factory<PayLibQuickAccessView> {
  private final BeneficiaryListModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<PayLibQuickAccessView>> providerProvider;

  public PayLibQuickAccessViewFactory(BeneficiaryListModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<PayLibQuickAccessView>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PayLibQuickAccessView get() {
    return provideView(module, providerProvider.get());
  }

  /**
   * The component calls this directly from createView, passing its memoized holder.
   */
  public static PayLibQuickAccessView provideView(BeneficiaryListModule module,
      com.elnovex.executordecorator.ValueHolder<PayLibQuickAccessView> provider) {
    return Preconditions.checkNotNullFromProvides(module.provideView(provider));
  }
}
