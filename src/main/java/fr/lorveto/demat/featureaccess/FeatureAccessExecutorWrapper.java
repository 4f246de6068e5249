/*
 * Implements FeatureAccessPresenter by submitting each of its three check calls to an Executor
 * instead of running them on the caller's thread. Each method returns once execute() has accepted
 * the task. When and where the delegate runs, and whether calls keep their order, is decided by
 * the executor.
 */
package fr.lorveto.demat.featureaccess;

import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessPresenter;

import java.util.concurrent.Executor;

public final class FeatureAccessExecutorWrapper implements FeatureAccessPresenter {
   public final Executor executor;
   public final FeatureAccessPresenter delegate;


   public FeatureAccessExecutorWrapper(Executor executor, FeatureAccessPresenter delegate) {
      this.executor = executor;
      this.delegate = delegate;
   }


   @Override
   public void checkOnlineStatement() {
      executor.execute(new Runnable() {
         public void run() {
            delegate.checkOnlineStatement();
         }
      });
   }

   @Override
   public void checkCdematAccess() {
      executor.execute(new Runnable() {
         public void run() {
            delegate.checkCdematAccess();
         }
      });
   }

   @Override
   public void checkSessionAccess() {
      executor.execute(new Runnable() {
         public void run() {
            delegate.checkSessionAccess();
         }
      });
   }
}
