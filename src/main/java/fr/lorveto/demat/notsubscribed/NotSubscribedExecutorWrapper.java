/*
 * Implements NotSubscribedController by running both of its calls on an Executor instead of on the
 * caller's thread. Each method returns once the task is submitted, and the executor decides
 * ordering and threading.
 */
package fr.lorveto.demat.notsubscribed;

import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedController;

import java.util.concurrent.Executor;

public final class NotSubscribedExecutorWrapper implements NotSubscribedController {
   public final Executor executor;
   public final NotSubscribedController delegate;


   public NotSubscribedExecutorWrapper(Executor executor, NotSubscribedController delegate) {
      this.executor = executor;
      this.delegate = delegate;
   }


   @Override
   public void handleDeactivation() {
      // Exceptions from the delegate are raised on the executor's thread and are not seen by this
      // caller.
      executor.execute(new Runnable() {
         public void run() {
            delegate.handleDeactivation();
         }
      });
   }

   @Override
   public void load() {
      executor.execute(new Runnable() {
         public void run() {
            delegate.load();
         }
      });
   }
}
