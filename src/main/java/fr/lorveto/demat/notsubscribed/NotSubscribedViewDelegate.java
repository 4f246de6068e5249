/*
 * Stands in for a NotSubscribedView. Each of its six view calls is posted to an Executor and
 * forwarded to whichever view is attached when the task runs. setValue attaches or detaches the
 * real view, and getDecorated returns this proxy, so callers always go through the executor. While
 * no view is attached, queued calls are dropped rather than buffered, so a view attached later
 * does not receive them.
 */
package fr.lorveto.demat.notsubscribed;

import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class NotSubscribedViewDelegate implements NotSubscribedView, com.elnovex.executordecorator.ValueHolder<NotSubscribedView> {
   public final Executor executor;
   /**
    * Mutable and set through setValue(); null means detached.
    */
   public NotSubscribedView delegate;


   public NotSubscribedViewDelegate(Executor executor) {
      this.executor = executor;
   }


   @Override
   public void hideDeactivation() {
      executor.execute(new Runnable() {
         public void run() {
            // The null check happens inside run(), so detaching between queuing and execution
            // cancels the call.
            if(delegate != null) {
               delegate.hideDeactivation();
            }
         }
      });
   }

   @Override
   public void showDeactivation() {
      executor.execute(new Runnable() {
         public void run() {
            if(delegate != null) {
               delegate.showDeactivation();
            }
         }
      });
   }

   @Override
   public void showError(final ErrorDisplayModel displayModel) {
      executor.execute(new Runnable() {
         public void run() {
            if(delegate != null) {
               delegate.showError(displayModel);
            }
         }
      });
   }

   @Override
   public NotSubscribedView getDecorated() {
      // Returns the proxy, not the attached view, so the executor hop is never bypassed.
      return this;
   }

   @Override
   public void showDeactivationButton() {
      executor.execute(new Runnable() {
         public void run() {
            if(delegate != null) {
               delegate.showDeactivationButton();
            }
         }
      });
   }

   @Override
   public void setValue(NotSubscribedView value) {
      // Null detaches; later tasks and those already queued then skip the call.
      delegate = value;
   }

   @Override
   public void showOrlDisabled() {
      executor.execute(new Runnable() {
         public void run() {
            if(delegate != null) {
               delegate.showOrlDisabled();
            }
         }
      });
   }

   @Override
   public void showOrlEnabled() {
      executor.execute(new Runnable() {
         public void run() {
            if(delegate != null) {
               delegate.showOrlEnabled();
            }
         }
      });
   }
}
