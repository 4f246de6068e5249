/*
 * Assembles the dependencies of PersonalInfoHubActivity from a MainComponent and a few module
 * objects, then writes them into the activity's fields. PersonalInfoHubComponentBuilder collects
 * the inputs, gives three modules defaults, and refuses to build without the two view holders and
 * the main component. The built PersonalInfoHubComponentImpl caches nothing: every create method
 * builds a new object and pulls shared services from mainComponent again, so each injected
 * activity gets its own controllers, interactors and repositories. Injection is one call to
 * inject, which runs the field injectors in a fixed order ending with the hub's two controllers.
 */
package net.norvemex.mescomptes.kyc.gsk.hubinfo;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.kyc.CollectIdRepositoryFactory;
import fr.lorveto.kyc.KycDataSourceFactory;
import fr.lorveto.kyc.KycInfrastructureFactory;
import fr.lorveto.kyc.KycRepositoryFactory;
import fr.lorveto.kyc.KycViewHolder;
import fr.lorveto.kyc.infrastructure.KycOriginController;
import fr.lorveto.kyc.infrastructure.KycResultPresenter;
import fr.lorveto.kyc.interactor.KycCollectInteractor;
import fr.lorveto.kyc.ipe.IpeRepositoryFactory;
import fr.lorveto.kyc.ipe.PersonalInfoFactory;
import fr.lorveto.kyc.ipe.PersonalInfoViewHolder;
import fr.lorveto.kyc.ipe.RepositoryFactory;
import fr.lorveto.kyc.ipe.personalinfo.infrastructure.PersonalInfoController;
import fr.lorveto.kyc.ipe.personalinfo.infrastructure.PersonalInfoPresenter;
import fr.lorveto.kyc.ipe.personalinfo.interactor.PersonalInfoInteractor;
import fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer;
import fr.lorveto.kyc.repository.CollectIdRepository;
import fr.lorveto.kyc.repository.JsonGetCollectIdResponse;
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository;
import fr.lorveto.shared.android.network.datasource.DataSource;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.kyc.gsk.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

public final class PersonalInfoHubComponent {
  /**
   * The null argument resolves to the HubInfoBuilderMarker overload, which only runs the
   * no-argument constructor.
   */
  public static PersonalInfoHubComponentBuilder builder() {
    return new PersonalInfoHubComponentBuilder(null);
  }

  /**
   * Holds the six inputs fixed at construction and derives every dependency from them on demand,
   * never storing a created object.
   */
  public static final class PersonalInfoHubComponentImpl implements PersonalInfoHubInjector2 {
    public final PersonalInfoHubComponentImpl selfReference = this;

    /**
     * Each create method calls its getters anew, wrapping checked ones so a null result throws a
     * NullPointerException during injection.
     */
    public final MainComponent mainComponent;

    public final RepositoryFactory ipeModule;

    public final InteractorFactory gskModule;

    public final PersonalInfoViewHolder ipeApiModule;

    public final KycRepositoryFactory kycModule;

    public final KycViewHolder kycDependencies;

    public PersonalInfoHubComponentImpl(PersonalInfoViewHolder ipeApiModule,
        RepositoryFactory ipeModule, InteractorFactory gskModule, KycRepositoryFactory kycModule,
        KycViewHolder kycDependencies, MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.ipeModule = ipeModule;
      this.gskModule = gskModule;
      this.ipeApiModule = ipeApiModule;
      this.kycModule = kycModule;
      this.kycDependencies = kycDependencies;
    }

    /**
     * Reached from build() with a null marker; the marker only tells this overload apart and is
     * otherwise ignored.
     */
    public PersonalInfoHubComponentImpl(PersonalInfoViewHolder ipeApiModule,
        RepositoryFactory ipeModule, InteractorFactory gskModule, KycRepositoryFactory kycModule,
        KycViewHolder kycDependencies, MainComponent mainComponent, HubInfoAccessMarker marker) {
      this(ipeApiModule, ipeModule, gskModule, kycModule, kycDependencies, mainComponent);
    }

    public final DataSource<String, JsonGetCollectIdResponse> createCollectIdDataSource() {
      // Collect-id data source keyed by String, built by the KYC data source factory from
      // kycModule and the main data source factory.
      return KycDataSourceFactory.provideDataSource(kycModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
    }

    public final KycOriginController createKycInfrastructure() {
      return new KycOriginController(createKycInteractor());
    }

    public final KycCollectInteractor createKycInteractor() {
      // Builds a new repository and gateway per call and asks gskModule for an interactor;
      // checkNotNullFromProvides throws if that returns null. createPersonalInfoInteractor makes
      // its own separate createInteractor call.
      return new KycCollectInteractor(createKycRepository(), createKycGateway(), Preconditions.checkNotNullFromProvides(gskModule.createInteractor()));
    }

    public final KycResultPresenter createKycGateway() {
      return new KycResultPresenter(KycInfrastructureFactory.provideInfrastructure(kycDependencies), Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
    }

    public final CollectIdRepository createKycRepository() {
      // Completes the KYC chain: controller, then interactor, then this repository, then a new
      // collect-id data source, plus the shared cache manager and error reporter.
      return CollectIdRepositoryFactory.provideRepository(kycModule, createCollectIdDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final GlobalSolicitationsRepository createIpeRepository() {
      // Takes four services from mainComponent and a new ResponseMessageCodeTransformer for each
      // repository built.
      return IpeRepositoryFactory.provideRepository(ipeModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), new ResponseMessageCodeTransformer(), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
    }

    public final NotationInteractor createNotationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    public final RatingPresenter createNotationHelper() {
      // Builds a new NotationInteractor for every helper, with two executors and the feature
      // flipper.
      return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final PersonalInfoController createPersonalInfoInfrastructure() {
      return new PersonalInfoController(createPersonalInfoInteractor());
    }

    public final PersonalInfoInteractor createPersonalInfoInteractor() {
      // Combines the IPE repository, a gskModule interactor and the PersonalInfoPresenter from
      // createPersonalInfoRepository with versioning, session and endpoint services; getApiUrl is
      // read here and again inside createIpeRepository.
      return new PersonalInfoInteractor(createIpeRepository(), Preconditions.checkNotNullFromProvides(gskModule.createInteractor()), createPersonalInfoRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
    }

    public final PersonalInfoPresenter createPersonalInfoRepository() {
      // Returns a PersonalInfoPresenter, which createPersonalInfoInteractor takes as its third
      // argument, built from ipeApiModule through PersonalInfoFactory with resources and a date
      // converter.
      return new PersonalInfoPresenter(PersonalInfoFactory.providePersonalInfo(ipeApiModule), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
    }

    public final EndPointResolver createBellaRen() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final BatchManager createBatchConfig() {
      // Only getEnvironment is null-checked; the app code, cache size and retry values pass
      // straight through as mainComponent returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    @Override
    public void inject(PersonalInfoHubActivity activity) {
      injectPersonalInfoHubActivity(activity);
    }

    public final PersonalInfoHubActivity injectPersonalInfoHubActivity(PersonalInfoHubActivity instance) {
      // Each injector writes one field. createBatchConfig is called here and again for
      // injectBatchClient, so the activity receives two distinct BatchManager objects.
      BaseActivityInjector.injectBatch(instance, createBatchConfig());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, createBellaRen());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, createNotationHelper());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, createBatchConfig());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // The hub-specific controllers come last; each call builds its whole interactor and
      // repository chain from scratch.
      PersonalInfoHubInjector.injectPersonalInfo(instance, createPersonalInfoInfrastructure());
      PersonalInfoHubInjector.injectKycInfrastructure(instance, createKycInfrastructure());
      return instance;
    }
  }

  /**
   * Setters reject null at once through checkNotNull; build() checks the required inputs and
   * defaults the rest.
   */
  public static final class PersonalInfoHubComponentBuilder {
    public PersonalInfoViewHolder ipeApiModule;

    public RepositoryFactory ipeModule;

    public InteractorFactory gskModule;

    public KycRepositoryFactory kycModule;

    public KycViewHolder kycDependencies;

    public MainComponent mainComponent;

    public PersonalInfoHubComponentBuilder() {
    }

    public PersonalInfoHubComponentBuilder(HubInfoBuilderMarker marker) {
      this();
    }

    public PersonalInfoHubComponentBuilder setKycDependencies(KycViewHolder kycDependencies) {
      this.kycDependencies = Preconditions.checkNotNull(kycDependencies);
      return this;
    }

    public PersonalInfoHubInjector2 build() {
      // Throws IllegalStateException if setIpeApiModule was never called, before any default
      // module is created.
      Preconditions.checkBuilderRequirement(ipeApiModule, PersonalInfoViewHolder.class);
      // ipeModule, gskModule and kycModule have no setters here and fall back to new instances;
      // the defaults are stored on the builder, so a second build() reuses the same module
      // objects.
      if (ipeModule == null) {
        this.ipeModule = new RepositoryFactory();
      }
      if (gskModule == null) {
        this.gskModule = new InteractorFactory();
      }
      if (kycModule == null) {
        this.kycModule = new KycRepositoryFactory();
      }
      // Example: a builder given only setIpeApiModule and setMainComponent fails here, naming
      // KycViewHolder.
      Preconditions.checkBuilderRequirement(kycDependencies, KycViewHolder.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The null marker selects the seven-argument constructor, which forwards to the six-argument
      // one.
      return new PersonalInfoHubComponentImpl(ipeApiModule, ipeModule, gskModule, kycModule, kycDependencies, mainComponent, null);
    }

    public PersonalInfoHubComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public PersonalInfoHubComponentBuilder setIpeApiModule(PersonalInfoViewHolder ipeApiModule) {
      this.ipeApiModule = Preconditions.checkNotNull(ipeApiModule);
      return this;
    }
  }
}
