package fr.lorveto.demat.featureaccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessPresenter;
import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessPresenterImpl;

import java.util.concurrent.Executor;

/**
 * Provides a FeatureAccessPresenter by passing an Executor and a FeatureAccessPresenterImpl to
 * FeatureAccess.createFeatureAccessPresenter. The result is null-checked through Dagger's
 * Preconditions.
 */
public final class FeatureAccessInfrastructureFactory implements Factory<FeatureAccessPresenter> {
   private final javax.inject.Provider<Executor> shared;
   private final javax.inject.Provider<FeatureAccessPresenterImpl> shared2;


   public FeatureAccessInfrastructureFactory(javax.inject.Provider<Executor> shared, javax.inject.Provider<FeatureAccessPresenterImpl> shared2) {
      this.shared = shared;
      this.shared2 = shared2;
   }


   @Override
   public FeatureAccessPresenter get() {
      // Both providers are read on every call, so each call builds a new presenter from the values
      // they return.
      return Preconditions.checkNotNullFromProvides(FeatureAccess.createFeatureAccessPresenter(shared.get(), shared2.get()));
   }

   /**
    * Static path for an executor and an implementation that are already resolved.
    */
   public static FeatureAccessPresenter create(Executor shared, FeatureAccessPresenterImpl shared2) {
      return Preconditions.checkNotNullFromProvides(FeatureAccess.createFeatureAccessPresenter(shared, shared2));
   }
}
