/*
 * Supplies a ValueHolder of BeneficiaryListView by passing a MainThreadExecutor to
 * BeneficiaryListModule.decorateBeneficiaryListView. BeneficiaryViewFactory takes this holder type
 * to obtain the view, so the two factories form a chain: the holder is built here and unwrapped
 * there.
 */
package fr.lorveto.transfer.beneficiary.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListView;

import javax.inject.Provider;

public final class ExecutingViewFactory implements Factory<com.elnovex.executordecorator.ValueHolder<BeneficiaryListView>> {
   public final BeneficiaryListModule module;
   /**
    * Resolved on each get() call and handed to the module, which builds the holder from it.
    */
   public final Provider<MainThreadExecutor> executorProvider;
 
   public ExecutingViewFactory(BeneficiaryListModule module, Provider<MainThreadExecutor> executorProvider) {  
      this.module = module;
      this.executorProvider = executorProvider;
   }
 
   @Override
   public com.elnovex.executordecorator.ValueHolder<BeneficiaryListView> get() {  
    return proxyDecorateBeneficiaryListView(module, executorProvider.get());
   }
 
   /**
    * Static counterpart to the constructor.
    */
   public static ExecutingViewFactory create(BeneficiaryListModule module, Provider<MainThreadExecutor> executorProvider) {
     return new ExecutingViewFactory(module, executorProvider);
   }
 
   /** Proxies {@link BeneficiaryListModule#decorateBeneficiaryListView(MainThreadExecutor)}. */
   public static com.elnovex.executordecorator.ValueHolder<BeneficiaryListView> proxyDecorateBeneficiaryListView(BeneficiaryListModule instance, MainThreadExecutor executor) {
    // Preconditions.checkNotNullFromProvides checks the decorated holder returned by the module before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.decorateBeneficiaryListView(executor));
  }
}
