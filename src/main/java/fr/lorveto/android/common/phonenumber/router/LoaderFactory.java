/*
 * Dagger factory that builds the phone number loader through RouterModule.createLoader. get()
 * pulls a value from each of the six providers on every call and passes them to the module, so
 * each get() yields a new loader unless the providers or the module cache. Both get() and the
 * static provideLoader wrap the result in checkNotNullFromProvides, which throws a
 * NullPointerException if the module returns null.
 */
package fr.lorveto.android.common.phonenumber.router;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class LoaderFactory implements dagger.internal.Factory<PhoneNumberLoader> {
  private final RouterModule module;
  private final Provider<Executor> executorProvider;
  private final Provider<PhoneNumberRouterView> viewProvider;
  private final Provider<PhoneNumberInteractor> interactorProvider;
  private final Provider<ErrorProvider> errorProvider;
  private final Provider<FeatureFlipper> featureFlipperProvider;
  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * The constructor is private, so create is the way in; it only stores the module and providers
   * without calling any of them.
   */
  private LoaderFactory(
      RouterModule module,
      Provider<Executor> executorProvider,
      Provider<PhoneNumberRouterView> viewProvider,
      Provider<PhoneNumberInteractor> interactorProvider,
      Provider<ErrorProvider> errorProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.errorProvider = errorProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public PhoneNumberLoader get() {
    // With the shown RouterModule, the executor and view end up in an ExecutorLoader that wraps a
    // PhoneNumberRouterPresenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createLoader(executorProvider.get(), viewProvider.get(), interactorProvider.get(), errorProvider.get(), featureFlipperProvider.get(), sessionStoreProvider.get()));
  }

  public static dagger.internal.Factory<PhoneNumberLoader> create(
      RouterModule module,
      Provider<Executor> executorProvider,
      Provider<PhoneNumberRouterView> viewProvider,
      Provider<PhoneNumberInteractor> interactorProvider,
      Provider<ErrorProvider> errorProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new LoaderFactory(module, executorProvider, viewProvider, interactorProvider, errorProvider, featureFlipperProvider, sessionStoreProvider);
  }

  /**
   * Static path that takes already resolved values instead of providers and runs the same module
   * call as get().
   */
  public static PhoneNumberLoader provideLoader(
      RouterModule instance,
      Executor executor,
      PhoneNumberRouterView view,
      PhoneNumberInteractor interactor,
      ErrorProvider provider,
      FeatureFlipper flipper,
      SessionStore sessionStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createLoader(executor, view, interactor, provider, flipper, sessionStore));
  }
}
