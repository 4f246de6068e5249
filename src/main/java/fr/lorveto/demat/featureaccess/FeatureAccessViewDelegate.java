/*
 * Stands in for a FeatureAccessView. Each view call is posted to an Executor, and each queued task
 * forwards it to whatever view is attached when the task runs, not when it was queued. Through the
 * ValueHolder interface, setValue attaches or detaches the real view, and getDecorated hands out
 * this proxy, so callers never hold the view directly. If no view is attached when a task runs,
 * the call is silently lost.
 */
package fr.lorveto.demat.featureaccess;

import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessView;

import java.util.concurrent.Executor;

public final class FeatureAccessViewDelegate implements FeatureAccessView, com.elnovex.executordecorator.ValueHolder<FeatureAccessView> {
   public final Executor executor;
   /**
    * Not final and set through setValue(); null means no view is attached, and calls made then are
    * dropped.
    */
   public FeatureAccessView delegate;


   public FeatureAccessViewDelegate(Executor executor) {
      this.executor = executor;
   }


   @Override
   public FeatureAccessView getDecorated() {
      // Returns the proxy itself rather than the attached view, so every call still goes through
      // the executor.
      return this;
   }

   @Override
   public void setValue(FeatureAccessView value) {
      // Passing null detaches the view; tasks already queued then find null and do nothing.
      delegate = value;
   }

   @Override
   public void openCdemat() {
      executor.execute(new Runnable() {
         public void run() {
            // The delegate is read inside run(), so a view set or cleared after queuing but before
            // execution decides the outcome.
            if(delegate != null) {
               delegate.openCdemat();
            }
         }
      });
   }

   @Override
   public void openOnlineStatement() {
      executor.execute(new Runnable() {
         public void run() {
            if(delegate != null) {
               delegate.openOnlineStatement();
            }
         }
      });
   }

   @Override
   public void showCdematUnavailable() {
      executor.execute(new Runnable() {
         public void run() {
            if(delegate != null) {
               delegate.showCdematUnavailable();
            }
         }
      });
   }

   @Override
   public void showOnlineStatementUnavailable() {
      executor.execute(new Runnable() {
         public void run() {
            if(delegate != null) {
               delegate.showOnlineStatementUnavailable();
            }
         }
      });
   }

   @Override
   public void showError(final int errorCode) {
      executor.execute(new Runnable() {
         public void run() {
            if(delegate != null) {
               delegate.showError(errorCode);
            }
         }
      });
   }
}
