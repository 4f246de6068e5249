/*
 * Wires the e-private contacts fragment from a MainComponent and an EPrivateViewHolder. The
 * builder requires both and creates a default repository module; EPrivateComponentImpl then
 * injects the fragment in onFragmentReady. Each dependency method builds new objects on every
 * call. The fragment's ContactExpertRequester wraps an EPrivateStatusInteractor, which combines a
 * ContactExpertRepository with an EPrivateContactPresenter built around the holder's view.
 */
package net.norvemex.mescomptes.contact.eprivate;

import static dagger.internal.Preconditions.checkNotNullFromComponent;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.contact.eprivate.ContactExpertRequester;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.contact.eprivate.EPrivateStatusInteractor;
import fr.lorveto.core.repository.eprivate.ContactExpertRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class EPrivateComponent {
  public static EPrivateComponentBuilder builder() {
    return new EPrivateComponentBuilder();
  }

  /**
   * Caches no instances, so each injection asks MainComponent again for the shared services.
   */
  public static final class EPrivateComponentImpl implements EPrivateContactHost {
    public final EPrivateRepositoryFactory repositoryModule;

    public final MainComponent mainComponent;

    public final EPrivateComponentImpl self;

    public final EPrivateViewHolder eprivateModule;

    public EPrivateComponentImpl(EPrivateRepositoryFactory repositoryModuleParam,
        EPrivateViewHolder eprivateModuleParam, MainComponent mainComponentParam) {
      this.self = this;
      this.mainComponent = mainComponentParam;
      this.repositoryModule = repositoryModuleParam;
      this.eprivateModule = eprivateModuleParam;
    }

    @Override
    public void onFragmentReady(EPrivateContactsFragment contactsFragment) {
      injectEPrivateActivity(contactsFragment);
    }

    public final ContactExpertRequester eprivateAdapter() {
      return new ContactExpertRequester(eprivateInteractor());
    }

    /**
     * Fills the AnalyticsInjector fields first, then the MainActivityInjector fields, and the
     * contact controller last. Each value taken from MainComponent passes
     * checkNotNullFromComponent, so a null service throws a NullPointerException at that step, and
     * fields set before it remain set.
     */
    public final EPrivateContactsFragment injectEPrivateActivity(
        EPrivateContactsFragment eprivateContactsFragment) {
      AnalyticsInjector.injectManagers(eprivateContactsFragment, checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(eprivateContactsFragment, checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(eprivateContactsFragment, checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(eprivateContactsFragment,
          checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(eprivateContactsFragment, checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(eprivateContactsFragment, batchInteractor());
      EPrivateAdapterInjector.injectAdapter(eprivateContactsFragment, eprivateAdapter());
      return eprivateContactsFragment;
    }

    /**
     * Only the environment goes through checkNotNullFromComponent; the app code, cache size and
     * both retry values are passed exactly as MainComponent returns them.
     */
    public final BatchManager batchInteractor() {
      return new BatchManager(checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final EPrivateStatusInteractor eprivateInteractor() {
      // The repository and the presenter are both built fresh here, so each interactor gets its
      // own collaborators.
      return new EPrivateStatusInteractor(eprivateRepositoryImpl(), eprivateSource());
    }

    public final EPrivateContactPresenter eprivateSource() {
      // EPrivateServiceFactory.provideService throws if the holder's view is null, so the holder
      // must already carry its view when the fragment is injected.
      return new EPrivateContactPresenter(EPrivateServiceFactory.provideService(eprivateModule), checkNotNullFromComponent(mainComponent.getResources()), checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final ContactExpertRepository eprivateRepositoryImpl() {
      // The API URL is passed as the endpoint and isFeatureEnabled as the enabled flag;
      // provideRepository rejects a null repository.
      return EPrivateRepositoryFactory2.provideRepository(repositoryModule, checkNotNullFromComponent(mainComponent.getCacheManager()), checkNotNullFromComponent(mainComponent.getDataSourceFactory()), checkNotNullFromComponent(mainComponent.getApiUrl()), mainComponent.isFeatureEnabled(), checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }
  }

  public static final class EPrivateComponentBuilder {
    public EPrivateViewHolder eprivateModule;

    public MainComponent mainComponent;

    public EPrivateRepositoryFactory repositoryModule;

    public EPrivateComponentBuilder() {
    }

    /**
     * Creates repositoryModule when it is still null. A missing view holder or main component
     * makes checkBuilderRequirement throw an IllegalStateException, and the view holder is checked
     * first.
     */
    public EPrivateContactHost build() {
      if (repositoryModule == null) {
        this.repositoryModule = new EPrivateRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(eprivateModule, EPrivateViewHolder.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new EPrivateComponentImpl(repositoryModule, eprivateModule, mainComponent);
    }

    public EPrivateComponentBuilder setEPrivateModule(EPrivateViewHolder eprivateModule) {
      // Rejects null at once with a NullPointerException instead of waiting for build().
      this.eprivateModule = Preconditions.checkNotNull(eprivateModule);
      return this;
    }

    public EPrivateComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
