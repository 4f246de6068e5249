/*
 * A HomeView2 that does not render anything itself: each view call is wrapped in a Runnable and
 * handed to the given Executor, which then forwards it to a replaceable delegate. setValue
 * installs the delegate. Each task reads the delegate when it runs, not when it is queued, so a
 * call made before setValue, or one whose task runs after the delegate is set to null, is dropped
 * without error.
 */
package net.norvemex.mescomptes.home;

import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel;

import net.norvemex.mescomptes.home.displaymodel.CommonDrawerMenuItemDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

public final class HomeExecutorDelegate implements HomeView2, com.elnovex.executordecorator.ValueHolder<HomeView2> {
   public final Executor executor;
   /**
    * This is written by setValue and read inside queued tasks. Null means there is no current
    * target.
    */
   public HomeView2 delegate;
   
   public HomeExecutorDelegate(final Executor executor) {
      super();
      this.executor = executor;
   }
   
   public static HomeView2 getDelegate(final HomeExecutorDelegate delegating) {
      return delegating.delegate;
   }
   
   /**
    * This returns the wrapper itself, not the delegate, so anyone who gets the decorated view
    * keeps routing calls through the executor.
    */
   @Override
   public HomeView2 getDecorated() {
      return this;
   }
   
   @Override
   public void showProfile(final UserDisplayModel userDisplayModel) {
      executor.execute(new Runnable() {
         @Override
         public void run() {
            // The delegate is read again here on the executor's thread. A delegate swapped between
            // queueing and running gets this call.
            final HomeView2 delegate = getDelegate(HomeExecutorDelegate.this);
            if (delegate != null) {
               delegate.showProfile(userDisplayModel);
            }
         }
      });
   }
   
   @Override
   public void setValue(final HomeView2 delegate) {
      this.delegate = delegate;
   }
   
   @Override
   public void showMenuItemSelected(final CommonDrawerMenuItemDisplayModel menuItem) {
      executor.execute(new Runnable() {
         @Override
         public void run() {
            final HomeView2 delegate = getDelegate(HomeExecutorDelegate.this);
            if (delegate != null) {
               delegate.showMenuItemSelected(menuItem);
            }
         }
      });
   }
   
   @Override
   public void showMenuItems(final List<CommonDrawerMenuItemDisplayModel> menuItems) {
      executor.execute(new Runnable() {
         @Override
         public void run() {
            final HomeView2 delegate = getDelegate(HomeExecutorDelegate.this);
            if (delegate != null) {
               delegate.showMenuItems(menuItems);
            }
         }
      });
   }
}
