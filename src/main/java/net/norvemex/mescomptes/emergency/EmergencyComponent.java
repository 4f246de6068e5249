/*
 * Builds the object graph for the help and emergency fragment and injects it. The builder requires
 * a HelpEmergencyScreen and the main app component, supplies a default AuthRepositoryProvider, and
 * passes all three to EmergencyComponentImpl. When onAction receives a fragment,
 * injectHelpSupportFragment sets the analytics, password, tracking and batch members through the
 * shared injectors, then sets the presenter and card navigator through EmergencyMemberInjector.
 * The presenter chain runs from presenter to interactor, then to the authenticator, URL builders
 * and remote data source; nothing is cached, so each injection builds a fresh graph and reads the
 * app component again.
 */
package net.norvemex.mescomptes.emergency;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.emergency.helpemergency.HelpEmergencyFactory;
import fr.lorveto.android.common.emergency.helpemergency.HelpEmergencyScreen;
import fr.lorveto.android.common.emergency.helpemergency.ResiliationUrlBuilder;
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyController;
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyPresenter;
import fr.lorveto.android.common.emergency.helpemergency.interactor.HelpEmergencyInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.card.assuranceassistancetravel.AssuranceCardUrlProvider;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.accountlist.cards.CardsMembersInjector;
import net.norvemex.mescomptes.accountlist.cards.CardsModuleFactory;
import net.norvemex.mescomptes.accountlist.cards.HomeNavigator;
import net.norvemex.mescomptes.main.MainComponent;

public final class EmergencyComponent {

  public static EmergencyComponentBuilder builder() {
    // The null marker picks the delegating constructor, so all three builder fields start null.
    return new EmergencyComponentBuilder(null);
  }

  public static final class EmergencyComponentBuilder {

    public HelpEmergencyScreen helpEmergencyModule;

    /**
     * No setter exists; build fills it with a new AuthRepositoryProvider when it is still null.
     */
    public AuthRepositoryProvider authModule;

    public MainComponent appComponent;

    public EmergencyComponentBuilder() {
    }

    public EmergencyComponentBuilder(EmergencyBuilderMarker marker) {
      this();
    }

    public EmergencyComponentBuilder setHelpEmergencyModule(
        HelpEmergencyScreen helpEmergencyModule) {
      this.helpEmergencyModule = Preconditions.checkNotNull(helpEmergencyModule);
      return this;
    }

    public EmergencyComponentBuilder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EmergencyActionListener build() {
      // Checked before authModule is defaulted, so a missing screen throws IllegalStateException
      // and leaves authModule untouched; the app component is checked only after the default is
      // set.
      Preconditions.checkBuilderRequirement(helpEmergencyModule, HelpEmergencyScreen.class);
      if (authModule == null) {
        this.authModule = new AuthRepositoryProvider();
      }
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new EmergencyComponentImpl(helpEmergencyModule, authModule, appComponent, null);
    }
  }

  public static final class EmergencyComponentImpl implements EmergencyActionListener {
    public final EmergencyComponentImpl emergencyComponentImpl = this;

    public final AuthRepositoryProvider authModule;

    public final HelpEmergencyScreen helpEmergencyModule;

    public final MainComponent appComponent;

    public EmergencyComponentImpl(HelpEmergencyScreen helpEmergencyModule,
        AuthRepositoryProvider authModule, MainComponent appComponent) {

      this.appComponent = appComponent;
      this.authModule = authModule;
      this.helpEmergencyModule = helpEmergencyModule;
    }

    public EmergencyComponentImpl(HelpEmergencyScreen helpEmergencyModule,
        AuthRepositoryProvider authModule, MainComponent appComponent,
        EmergencySyntheticMarker marker) {
      this(helpEmergencyModule, authModule, appComponent);
    }

    @Override
    public void onAction(HelpEmergencyFragment fragment) {
      // The fragment is injected in place; the instance returned by the inject method is
      // discarded.
      injectHelpSupportFragment(fragment);
    }

    public final HelpEmergencyPresenter createInfrastructure() {
      return new HelpEmergencyPresenter(createInteractor());
    }

    public final HomeNavigator createCards() {
      // The cards navigator is created from the session store and then receives its login callback
      // through injectCardsList before it is returned.
      return injectCardsList(CardsModuleFactory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.getSessionStore())));
    }

    public final BatchManager createBatchService() {
      // Only the environment goes through Preconditions.checkNotNullFromComponent; the app code, cache size and retry
      // values are passed as is.
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    /**
     * Steps run in order, and each may throw NullPointerException when an app component getter
     * returns null; members set by earlier steps stay set on the fragment. The last two steps
     * build the deepest chains, so most object creation happens after the shared injector calls.
     */
    public final HelpEmergencyFragment injectHelpSupportFragment(HelpEmergencyFragment instance) {
      AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      MainActivityInjector.injectBatchClient(instance, createBatchService());
      // createInfrastructure builds the presenter, interactor, authenticator, help URL builder,
      // assurance URL provider and remote data source in one pass.
      EmergencyMemberInjector.setInfrastructure(instance, createInfrastructure());
      EmergencyMemberInjector.setCardsList(instance, createCards());
      return instance;
    }

    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    public final HelpUrlBuilder createHelpAndServices() {
      return new HelpUrlBuilder(Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(appComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    public final HelpEmergencyInteractor createInteractor() {
      // getSessionStore and getDataSourceFactory are also called by createHelpAndServices,
      // createAuthenticator and createHelpEmergencyRepository, so one injection calls these
      // getters several times and each result is null-checked separately.
      return new HelpEmergencyInteractor(Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), createAuthenticator(), Preconditions.checkNotNullFromComponent(appComponent.getDeviceId()), createHelpAndServices(), createAssuranceTravel(), createRemoteDataSource());
    }

    public final ResiliationUrlBuilder createHelpEmergencyRepository() {
      return new ResiliationUrlBuilder(createBellaRen(), Preconditions.checkNotNullFromComponent(appComponent.getVersioning()), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    public final AuthenticationRepository createAuthenticator() {
      // authModule is the builder-supplied or default provider, shared by every authenticator this
      // component creates, while a new authenticator is made on each call.
      return AggregationRepositoryFactory.provideAggregationRepository(authModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final HomeNavigator injectCardsList(HomeNavigator instance) {
      CardsMembersInjector.injectLoginCallback(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
      return instance;
    }

    public final AssuranceCardUrlProvider createAssuranceTravel() {
      return new AssuranceCardUrlProvider(Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
    }

    public final HelpEmergencyController createRemoteDataSource() {
      // The feature flipper is read here a second time, apart from createInteractor; the screen
      // module passes through HelpEmergencyFactory.provideHelpEmergency before the resiliation URL
      // builder and its endpoint resolver are made.
      return new HelpEmergencyController(Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()), HelpEmergencyFactory.provideHelpEmergency(helpEmergencyModule), createHelpEmergencyRepository());
    }
  }
}
