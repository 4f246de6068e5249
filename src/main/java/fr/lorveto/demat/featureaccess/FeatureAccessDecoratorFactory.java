/*
 * Provides the ValueHolder that wraps a FeatureAccessView, built by
 * FeatureAccess.createViewDecorator from the main-thread executor. Here create() returns a new
 * factory rather than a value, and provideDecorator is the static path that yields the holder
 * itself.
 */
package fr.lorveto.demat.featureaccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessView;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class FeatureAccessDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<FeatureAccessView>> {
   public final javax.inject.Provider<MainThreadExecutor> sharedProvider;


   public FeatureAccessDecoratorFactory(javax.inject.Provider<MainThreadExecutor> shared) {
      this.sharedProvider = shared;
   }


   @Override
   public com.elnovex.executordecorator.ValueHolder<FeatureAccessView> get() {
      // The executor is resolved on each call, so every call asks the module for a new holder.
      return provideDecorator(sharedProvider.get());
   }

   public static FeatureAccessDecoratorFactory create(javax.inject.Provider<MainThreadExecutor> shared) {
      return new FeatureAccessDecoratorFactory(shared);
   }

   public static com.elnovex.executordecorator.ValueHolder<FeatureAccessView> provideDecorator(MainThreadExecutor shared) {
      // Fails with a NullPointerException if createViewDecorator returns null.
      return Preconditions.checkNotNullFromProvides(FeatureAccess.createViewDecorator(shared));
   }
}
