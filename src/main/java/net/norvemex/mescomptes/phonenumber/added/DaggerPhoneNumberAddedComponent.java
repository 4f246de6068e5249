/*
 * Assembles everything the phone-number-added screen needs and injects it into the fragment. The
 * builder requires a MainComponent, creates a default module for any module left null, and returns
 * an injector whose inject call fills the fragment's fields. Most values are fetched from
 * MainComponent on every use. The one exception is the view holder, which is created once per
 * component and shared by the fragment's view delegate and the presenter's view. The presenter is
 * built bottom-up: data sources and repositories feed two interactors, those feed
 * PhoneNumberInfoPresenter, and AddedPresenterFactory wraps that into the AddedLoader handed to
 * the fragment.
 */
package net.norvemex.mescomptes.phonenumber.added;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.android.common.phonenumber.added.AddedLoader;
import fr.lorveto.android.common.phonenumber.added.AddedPhoneNumberModule;
import fr.lorveto.android.common.phonenumber.added.AddedPresenterFactory;
import fr.lorveto.android.common.phonenumber.added.AddedProviderFactory;
import fr.lorveto.android.common.phonenumber.added.AddedUnwrapFactory;
import fr.lorveto.android.common.phonenumber.added.PhoneNumberInfoPresenter;
import fr.lorveto.android.common.phonenumber.added.PhoneNumberInfoView;
import fr.lorveto.android.common.profile.KeyPassStatusSourceProvider;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.interactors.status.StatusInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerPhoneNumberAddedComponent {
  /**
   * Each call returns a fresh builder, so two builders share no modules or component.
   */
  public static PhoneNumberAddedComponentBuilder builder() {
    return new PhoneNumberAddedComponentBuilder();
  }

  public static final class PhoneNumberAddedComponentBuilder {
    /**
     * The module fields are public and may be assigned directly before build(); only mainComponent
     * has a setter, and any module still null at build time gets a default instance.
     */
    public AddedPhoneNumberModule phoneNumberAddedModule;

    public PhoneCodeRepositoryFactory phoneNumberModule;

    public PhoneNumberRepositoryFactory2 phoneNumberRepositoryModule;

    public ProfileModule profileModule;

    public MainComponent mainComponent;

    public PhoneNumberAddedComponentBuilder() {
    }

    /**
     * A null component is rejected here by checkNotNull, so the failure happens at the setter
     * rather than later in build().
     */
    public PhoneNumberAddedComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Defaults are filled in here rather than in the constructor so that modules assigned directly
     * are kept. Calling build() twice on one builder reuses the same module objects but creates
     * two components with separate view holders.
     */
    public PhoneNumberAddedInjector build() {
      if (phoneNumberAddedModule == null) {
        this.phoneNumberAddedModule = new AddedPhoneNumberModule();
      }
      if (phoneNumberModule == null) {
        this.phoneNumberModule = new PhoneCodeRepositoryFactory();
      }
      if (phoneNumberRepositoryModule == null) {
        this.phoneNumberRepositoryModule = new PhoneNumberRepositoryFactory2();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      // If setMainComponent was never called, this throws IllegalStateException before any
      // component is created.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new PhoneNumberAddedComponentImpl(phoneNumberAddedModule, phoneNumberModule, phoneNumberRepositoryModule, profileModule, mainComponent);
    }
  }

  public static final class PhoneNumberAddedComponentImpl implements PhoneNumberAddedInjector {
    public final PhoneNumberAddedComponentImpl phoneNumberAddedComponentImpl = this;

    public final MainComponent mainComponent;

    public final PhoneNumberRepositoryFactory2 phoneNumberRepositoryModule;

    public final AddedPhoneNumberModule addedModule;

    public final PhoneCodeRepositoryFactory phoneNumberModule;

    public final ProfileModule profileModule;

    /**
     * Reads the executor from MainComponent on each get() instead of caching it.
     */
    public Provider<MainThreadExecutor> sharedProvider;

    /**
     * Only one holder exists per component. The presenter's view and the fragment's viewDelegate
     * must be this same object, or results published by the presenter would go to a holder the
     * fragment never fills.
     */
    public Provider<com.elnovex.executordecorator.ValueHolder<PhoneNumberInfoView>> viewProvider;

    public PhoneNumberAddedComponentImpl(AddedPhoneNumberModule addedModuleParam, PhoneCodeRepositoryFactory phoneNumberModuleParam, PhoneNumberRepositoryFactory2 phoneNumberRepositoryModuleParam, ProfileModule profileModuleParam, MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      this.addedModule = addedModuleParam;
      this.phoneNumberModule = phoneNumberModuleParam;
      this.phoneNumberRepositoryModule = phoneNumberRepositoryModuleParam;
      this.profileModule = profileModuleParam;
      // Runs after every field is assigned, so both providers exist before inject can be called.
      initialize(addedModuleParam, phoneNumberModuleParam, phoneNumberRepositoryModuleParam, profileModuleParam, mainComponentParam);
    }

    public final void initialize(final AddedPhoneNumberModule addedModuleParam,
        final PhoneCodeRepositoryFactory phoneNumberModuleParam,
        final PhoneNumberRepositoryFactory2 phoneNumberRepositoryModuleParam,
        final ProfileModule profileModuleParam, final MainComponent mainComponentParam) {
      this.sharedProvider = new MainComponentProvider(mainComponentParam);
      // DoubleCheck memoizes the first value created by AddedProviderFactory, and every later
      // viewProvider.get() returns that same holder.
      this.viewProvider = dagger.internal.DoubleCheck.provider(AddedProviderFactory.create(addedModuleParam, sharedProvider));
    }

    @Override
    public void inject(PhoneNumberAddedFragment phoneNumberAddedFragment) {
      injectPhoneNumberAddedFragment(phoneNumberAddedFragment);
    }

    /**
     * Fields declared in base classes are filled first, then the fragment's own fields. Analytics
     * is fetched twice: once for the base class and once for tracker. Every call builds a new
     * presenter graph, and only the holder from viewProvider is shared.
     */
    public final PhoneNumberAddedFragment injectPhoneNumberAddedFragment(
        PhoneNumberAddedFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, createBatchManager());
      PhoneNumberAddedFragmentInjector.injectPresenter(instance, createPresenter());
      // This is the same holder that createView unwrapped for the presenter, so putting the
      // fragment into it in onStart connects the presenter's output to the fragment.
      PhoneNumberAddedFragmentInjector.injectViewDelegate(instance, viewProvider.get());
      PhoneNumberAddedFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      return instance;
    }

    public final BatchManager createBatchManager() {
      // Only the environment is null-checked; app code, cache size and the two retry values are
      // passed exactly as MainComponent returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    public final AddedLoader createPresenter() {
      // Pairs the presenter with MainComponent's executor; AddedPresenterFactory decides how the
      // call is exposed as an AddedLoader.
      return AddedPresenterFactory.providePresenter(addedModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createPresenterImpl());
    }

    public final PhoneNumberInfoPresenter createPresenterImpl() {
      // Nothing is cached, so each call builds new interactors, repositories and data sources
      // beneath this presenter.
      return new PhoneNumberInfoPresenter(createView(), createPhoneNumberInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), createStatusInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final PhoneNumberInfoView createView() {
      // The presenter receives the view unwrapped from the shared holder, not the fragment itself,
      // so it never holds the fragment directly.
      return AddedUnwrapFactory.unwrapPresenter(addedModule, viewProvider.get());
    }

    public final PhoneNumberInteractor createPhoneNumberInteractor() {
      // The interactor's session repository, repository and flow each come from a separate factory
      // method, and all three use the same MainComponent data source factory.
      return new PhoneNumberInteractor(createPhoneNumberDataSource(), createPhoneNumberRepository(), createPhoneNumberStore());
    }

    public final StatusInteractor createStatusInteractor() {
      return new StatusInteractor(createStatusRepository());
    }

    public final PhoneNumberRepository createPhoneNumberRepository() {
      return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneNumberModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final PhoneNumberSessionRepository createPhoneNumberDataSource() {
      // The status mapper is created new by PhoneNumberTransformerFactory; the other four
      // arguments come from MainComponent and must not be null.
      return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final StatusRepository createStatusRepository() {
      // The status repository reads key pass status through createDataSource and shares the cache
      // manager and error reporter with the phone number data sources.
      return profileModule.provideStatusRepository(createDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final PhoneNumberFlow createPhoneNumberStore() {
      return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final DataSource<Unit, JsonKeyPassStatusResponse> createDataSource() {
      // Returns the source that the status repository queries; it takes no input (Unit) and yields
      // the JSON key pass status response.
      return KeyPassStatusSourceProvider.provideKeyPassStatusSource(profileModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    /**
     * Used by viewProvider, so the executor is only read when the holder is first created. A null
     * executor from MainComponent fails the non-null check at that point.
     */
    public static final class MainComponentProvider implements Provider<MainThreadExecutor> {
      public final MainComponent mainComponent;

      public MainComponentProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public MainThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
      }
    }
  }
}
