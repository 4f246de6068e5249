/*
 * Supplies the phone number routing objects: a DeferredRouter on the main thread executor as the
 * holder, the holder's decorated view as the PhoneNumberRouterView, and a loader that runs a
 * PhoneNumberRouterPresenter on an executor.
 */
package fr.lorveto.android.common.phonenumber.router;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import java.util.concurrent.Executor;

public class RouterModule {
  public PhoneNumberLoader createLoader(Executor executor, PhoneNumberRouterView view, PhoneNumberInteractor interactor, ErrorProvider provider, FeatureFlipper flipper, SessionStore sessionStore) {
    // The presenter gets the view, interactor, error provider and flipper; the ExecutorLoader
    // around it then moves its load() onto the executor.
    return new ExecutorLoader(executor, new PhoneNumberRouterPresenter(view, interactor, provider, flipper));
  }

  public PhoneNumberRouterView unwrapRouter(com.elnovex.executordecorator.ValueHolder<PhoneNumberRouterView> decorator) {
    return decorator.getDecorated();
  }

  public com.elnovex.executordecorator.ValueHolder<PhoneNumberRouterView> createRouterDecorator(MainThreadExecutor executor) {
    return new DeferredRouter(executor);
  }
}
