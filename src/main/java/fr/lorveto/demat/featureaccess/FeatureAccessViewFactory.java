/*
 * Provides a FeatureAccessView by taking the decorator ValueHolder and passing it to
 * FeatureAccess.unwrapView. The view comes from the holder and is null-checked through Dagger's
 * Preconditions.
 */
package fr.lorveto.demat.featureaccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessView;

public final class FeatureAccessViewFactory implements Factory<FeatureAccessView> {
   private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<FeatureAccessView>> decoratorProvider;


   public FeatureAccessViewFactory(javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<FeatureAccessView>> decoratorProvider) {
      this.decoratorProvider = decoratorProvider;
   }


   public static FeatureAccessView provideView(com.elnovex.executordecorator.ValueHolder<FeatureAccessView> valueHolder) {
      return Preconditions.checkNotNullFromProvides(FeatureAccess.unwrapView(valueHolder));
   }

   @Override
   public FeatureAccessView get() {
      // Each call takes a holder from the provider first, so the holder's scoping decides which
      // view is returned.
      return provideView(decoratorProvider.get());
   }
}
