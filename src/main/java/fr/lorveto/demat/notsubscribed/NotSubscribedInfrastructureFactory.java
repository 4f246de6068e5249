/*
 * Provides a NotSubscribedController by passing an Executor and a NotSubscribedControllerImpl to
 * NotSubscribedFactory.createController. The result is null-checked through Dagger's
 * Preconditions.
 */
package fr.lorveto.demat.notsubscribed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedController;
import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedControllerImpl;

import java.util.concurrent.Executor;

public final class NotSubscribedInfrastructureFactory implements Factory<NotSubscribedController> {
   private final javax.inject.Provider<Executor> shared;
   private final javax.inject.Provider<NotSubscribedControllerImpl> shared2;


   public NotSubscribedInfrastructureFactory(javax.inject.Provider<Executor> shared, javax.inject.Provider<NotSubscribedControllerImpl> shared2) {
      this.shared = shared;
      this.shared2 = shared2;
   }


   @Override
   public NotSubscribedController get() {
      // Both providers are queried on each call, so a new controller is built from whatever values
      // they return.
      return Preconditions.checkNotNullFromProvides(NotSubscribedFactory.createController(shared.get(), shared2.get()));
   }

   /**
    * Static variant taking an executor and an implementation that are already resolved.
    */
   public static NotSubscribedController create(Executor shared, NotSubscribedControllerImpl shared2) {
      return Preconditions.checkNotNullFromProvides(NotSubscribedFactory.createController(shared, shared2));
   }
}
