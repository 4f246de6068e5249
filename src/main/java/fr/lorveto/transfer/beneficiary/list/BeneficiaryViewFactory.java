/*
 * Supplies the BeneficiaryListView by taking a ValueHolder of that view from its provider and
 * letting BeneficiaryListModule.unwrapBeneficiaryListView turn the holder into the view. The
 * holder is the type ExecutingViewFactory supplies, so callers get whatever the module's unwrap
 * returns for that holder.
 */
package fr.lorveto.transfer.beneficiary.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListView;

import javax.inject.Provider;

public final class BeneficiaryViewFactory implements Factory<BeneficiaryListView> {
   private final BeneficiaryListModule module;
   /**
    * Resolved anew on each get() call, so the holder used is whatever the provider returns at that
    * moment.
    */
   private final Provider<com.elnovex.executordecorator.ValueHolder<BeneficiaryListView>> holderProvider;
 
   public BeneficiaryViewFactory(BeneficiaryListModule module, Provider<com.elnovex.executordecorator.ValueHolder<BeneficiaryListView>> holderProvider) {  
      this.module = module;
      this.holderProvider = holderProvider;
   }
 
   @Override
   public BeneficiaryListView get() {  
    return proxyUnwrapBeneficiaryListView(module, holderProvider.get());
   }
 
   /** Proxies {@link BeneficiaryListModule#unwrapBeneficiaryListView(com.elnovex.executordecorator.ValueHolder)}. */
   public static BeneficiaryListView proxyUnwrapBeneficiaryListView(BeneficiaryListModule instance, com.elnovex.executordecorator.ValueHolder<BeneficiaryListView> holder) {
    // The unwrapped view passes through Preconditions.checkNotNullFromProvides before callers receive it.
    return Preconditions.checkNotNullFromProvides(instance.unwrapBeneficiaryListView(holder));
  }
}
