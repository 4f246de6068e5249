/*
 * Builds a KeypassRewriteManager directly through its constructor from eight collaborators, each
 * read from its own provider. They are the rewrite interactor, the KeyPass configuration, three
 * interactors from the tasdkwrapper package, a ProfileInteractor, an analytics tracker and a log
 * formatter. There is no module object and no null check on the result, since a constructor call
 * cannot yield null.
 */
package fr.lorveto.keypass.rewrite;

import dagger.internal.Factory;

import fr.lorveto.keypass.rewrite.interactor.KeypassRewriteInteractor;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter;
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor;
import fr.lorveto.shared.android.AnalyticsTracker;

import javax.inject.Provider;

public final class RewriteServiceFactory implements Factory<KeypassRewriteManager> {
  public final Provider<KeypassRewriteInteractor> interactorProvider;

  public final Provider<KeyPassConfig> configProvider;

  public final Provider<TaBaseInteractor> baseInteractorProvider;

  public final Provider<TaProfileInteractor> profileInteractorProvider;

  public final Provider<TransactionInteractor> transactionInteractorProvider;

  public final Provider<ProfileInteractor> preferencesProvider;

  /**
   * Supplies the AnalyticsTracker that newInstance passes to the manager as its androidHelper
   * argument.
   */
  public final Provider<AnalyticsTracker> androidHelperProvider;

  /**
   * Supplies the TaSdkLogFormatter that newInstance passes to the manager as its tasdkWrapper
   * argument.
   */
  public final Provider<TaSdkLogFormatter> tasdkWrapperProvider;

  public RewriteServiceFactory(Provider<KeypassRewriteInteractor> interactorProvider,
      Provider<KeyPassConfig> configProvider, Provider<TaBaseInteractor> baseInteractorProvider,
      Provider<TaProfileInteractor> profileInteractorProvider,
      Provider<TransactionInteractor> transactionInteractorProvider,
      Provider<ProfileInteractor> preferencesProvider,
      Provider<AnalyticsTracker> androidHelperProvider,
      Provider<TaSdkLogFormatter> tasdkWrapperProvider) {
    this.interactorProvider = interactorProvider;
    this.configProvider = configProvider;
    this.baseInteractorProvider = baseInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.transactionInteractorProvider = transactionInteractorProvider;
    this.preferencesProvider = preferencesProvider;
    this.androidHelperProvider = androidHelperProvider;
    this.tasdkWrapperProvider = tasdkWrapperProvider;
  }

  @Override
  public KeypassRewriteManager get() {
    // All eight providers are read on every call, left to right, and a new manager is constructed
    // each time, so any sharing of one manager has to be arranged by whoever calls get().
    return newInstance(interactorProvider.get(), configProvider.get(), baseInteractorProvider.get(), profileInteractorProvider.get(), transactionInteractorProvider.get(), preferencesProvider.get(), androidHelperProvider.get(), tasdkWrapperProvider.get());
  }

  /**
   * Stores the eight providers as given without checking them, so a null provider only fails when
   * get() reads it.
   */
  public static RewriteServiceFactory create(
      Provider<KeypassRewriteInteractor> interactorProvider,
      Provider<KeyPassConfig> configProvider, Provider<TaBaseInteractor> baseInteractorProvider,
      Provider<TaProfileInteractor> profileInteractorProvider,
      Provider<TransactionInteractor> transactionInteractorProvider,
      Provider<ProfileInteractor> preferencesProvider,
      Provider<AnalyticsTracker> androidHelperProvider,
      Provider<TaSdkLogFormatter> tasdkWrapperProvider) {
    return new RewriteServiceFactory(interactorProvider, configProvider, baseInteractorProvider, profileInteractorProvider, transactionInteractorProvider, preferencesProvider, androidHelperProvider, tasdkWrapperProvider);
  }

  /**
   * Lets code that already holds the eight values build a manager without providers; each argument
   * passes straight through in the order the constructor receives it.
   */
  public static KeypassRewriteManager newInstance(KeypassRewriteInteractor interactor,
      KeyPassConfig config, TaBaseInteractor baseInteractor, TaProfileInteractor profileInteractor,
      TransactionInteractor transactionInteractor, ProfileInteractor preferences,
      AnalyticsTracker androidHelper, TaSdkLogFormatter tasdkWrapper) {
    return new KeypassRewriteManager(interactor, config, baseInteractor, profileInteractor, transactionInteractor, preferences, androidHelper, tasdkWrapper);
  }
}
