/*
 * Turns the view ValueHolder into the DonutHubView the presenter receives: get() resolves a holder
 * and DonutHubModule.provideHubListener returns its getDecorated() result.
 */
package net.norvemex.mescomptes.account.operations.donut.hub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.operation.donut.hub.DonutHubView;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HubListenerFactory implements Factory<DonutHubView> {
  public final DonutHubModule module;

  /**
   * Resolved again on each get(), so whether the view returned here and a holder handed out
   * elsewhere are one object depends on how this provider is scoped.
   */
  public final Provider<com.elnovex.executordecorator.ValueHolder<DonutHubView>> providerOfProvider;

  public HubListenerFactory(DonutHubModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<DonutHubView>> providerOfProvider) {
    this.module = module;
    this.providerOfProvider = providerOfProvider;
  }

  @Override
  public DonutHubView get() {
    // With an ExecutingDonutHubListener holder, the returned view is the holder itself.
    return provideHubListener(module, providerOfProvider.get());
  }

  public static HubListenerFactory create(DonutHubModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<DonutHubView>> providerOfProvider) {
    return new HubListenerFactory(module, providerOfProvider);
  }

  /**
   * A null result from the module method is rejected by Preconditions.checkNotNullFromProvides.
   */
  public static DonutHubView provideHubListener(DonutHubModule module,
      com.elnovex.executordecorator.ValueHolder<DonutHubView> provider) {
    return Preconditions.checkNotNullFromProvides(module.provideHubListener(provider));
  }
}
