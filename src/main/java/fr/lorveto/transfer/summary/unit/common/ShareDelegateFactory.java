/*
 * Builds the ShareView for the unit summary by handing a ValueHolder<ShareView>, the type
 * ExecutorDecoratorFactory provides, to UnitSummaryFactory.createShareView. ShareServiceFactory
 * takes a ShareView as input, so the chain runs from holder to view to export presenter.
 */
package fr.lorveto.transfer.summary.unit.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.share.ShareView;

import javax.inject.Provider;

public final class ShareDelegateFactory implements Factory<ShareView> {
  public final UnitSummaryFactory module;

  public final Provider<com.elnovex.executordecorator.ValueHolder<ShareView>> valueHolderProvider;

  public ShareDelegateFactory(UnitSummaryFactory module,
      Provider<com.elnovex.executordecorator.ValueHolder<ShareView>> valueHolderProvider) {
    this.module = module;
    this.valueHolderProvider = valueHolderProvider;
  }

  public static ShareDelegateFactory create(UnitSummaryFactory module,
      Provider<com.elnovex.executordecorator.ValueHolder<ShareView>> valueHolderProvider) {
    return new ShareDelegateFactory(module, valueHolderProvider);
  }

  public static ShareView provideShareView(UnitSummaryFactory instance,
      com.elnovex.executordecorator.ValueHolder<ShareView> valueHolder) {
    return Preconditions.checkNotNullFromProvides(instance.createShareView(valueHolder));
  }

  @Override
  public ShareView get() {
    // The holder is resolved before the module call on each get(). A null ShareView from the
    // module becomes a NullPointerException.
    return provideShareView(module, valueHolderProvider.get());
  }
}
