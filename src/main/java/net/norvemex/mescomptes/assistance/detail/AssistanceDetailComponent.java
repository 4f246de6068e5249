/*
 * Assembles the dependencies an AssistanceDetailActivity needs and hands them to it. The builder
 * fills in three default modules, requires a MainComponent, and returns an implementation whose
 * attach call runs the activity injection. That injection pulls shared services from the
 * MainComponent, wrapping object results in a null check. It builds feature objects through
 * provide methods that create them on each call, and the component keeps no reference to what they
 * return. The detail view model sits at the top of a chain: repositories and mappers feed an
 * interactor, which then feeds the view model together with a coroutine scope.
 */
package net.norvemex.mescomptes.assistance.detail;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.assistance.AssistanceDetailModule;
import fr.lorveto.assistance.AssistanceDetailInfrastructureFactory;
import fr.lorveto.assistance.AssistanceDetailInteractorFactory;
import fr.lorveto.assistance.AssistanceRepositoryFactory;
import fr.lorveto.assistance.AssistanceRepositoryFactory2;
import fr.lorveto.assistance.detail.ContactRepositoryFactory;
import fr.lorveto.assistance.detail.DetailRepositoryFactory;
import fr.lorveto.shared.android.util.ResourceStringProvider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class AssistanceDetailComponent {

  /**
   * Returns a fresh, empty builder; only mainModule must be set before build.
   */
  public static AssistanceDetailComponentBuilder builder() {
    return new AssistanceDetailComponentBuilder();
  }

  public static final class AssistanceDetailComponentBuilder {
    /**
     * Module fields are public and may be set directly. Any left null gets a new default instance
     * in build, and only mainModule has a setter method.
     */
    public AssistanceRepositoryFactory assistanceModule;

    public ContactRepositoryFactory detailModule;

    public AssistanceDetailModule repositoryModule;

    public MainComponent mainModule;

    public AssistanceDetailComponentBuilder() {
    }

    /**
     * Fills each missing module with a default, then throws IllegalStateException if mainModule
     * was never set. The defaults are written back into the builder, so a second build reuses the
     * same module objects.
     */
    public ActivityAttacher build() {
      if (assistanceModule == null) {
        this.assistanceModule = new AssistanceRepositoryFactory();
      }
      if (detailModule == null) {
        this.detailModule = new ContactRepositoryFactory();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new AssistanceDetailModule();
      }
      Preconditions.checkBuilderRequirement(mainModule, MainComponent.class);
      return new AssistanceDetailComponentImpl(assistanceModule, detailModule, repositoryModule, mainModule);
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing main component is reported
     * here rather than at build.
     */
    public AssistanceDetailComponentBuilder mainModule(MainComponent mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }
  }

  public static final class AssistanceDetailComponentImpl implements ActivityAttacher {
    public final AssistanceDetailComponentImpl instance = this;

    public final MainComponent mainModule;

    public final AssistanceRepositoryFactory assistanceModule;

    public final ContactRepositoryFactory detailModule;

    public final AssistanceDetailModule repositoryModule;

    public AssistanceDetailComponentImpl(AssistanceRepositoryFactory assistanceModule, ContactRepositoryFactory detailModule, AssistanceDetailModule repositoryModule, MainComponent mainModule) {
      this.mainModule = mainModule;
      this.assistanceModule = assistanceModule;
      this.detailModule = detailModule;
      this.repositoryModule = repositoryModule;
    }

    /**
     * The only entry point for injection; the activity returned by the inner method is not used
     * here.
     */
    @Override
    public void attach(AssistanceDetailActivity target) {
      injectAssistanceDetailActivity(target);
    }

    /**
     * Builds the categories repository on each call from the assistance module and four shared
     * MainComponent services. Any of those services being null throws NullPointerException before
     * the factory runs.
     */
    public final fr.lorveto.assistance.repository.AssistanceCategoriesRepository provideAssistanceRepository() {
      return AssistanceRepositoryFactory2.provideAssistanceRepository(assistanceModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()));
    }

    public final fr.lorveto.assistance.detail.repository.ContactRepository provideDetailRepository() {
      // Takes the same inputs as the categories repository plus a new DateFormatter, which goes
      // before the API URL in the argument list.
      return DetailRepositoryFactory.createRepository(detailModule, Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getCacheManager()), Preconditions.checkNotNullFromComponent(mainModule.getErrorReporter()), new fr.lorveto.shared.android.formatter.DateFormatter(), Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()));
    }

    public final fr.lorveto.assistance.detail.infrastructure.ChannelDisplayModelMapper provideDetailRemoteSource() {
      return new fr.lorveto.assistance.detail.infrastructure.ChannelDisplayModelMapper(Preconditions.checkNotNullFromComponent(mainModule.getApiUrl()));
    }

    /**
     * Wraps the MainComponent's resources; here it is used only as input to the channel mapper.
     */
    public final ResourceStringProvider provideDateFormatter() {
      return new ResourceStringProvider(Preconditions.checkNotNullFromComponent(mainModule.getResources()));
    }

    public final fr.lorveto.assistance.detail.infrastructure.ChannelMapper provideDetailGateway() {
      return AssistanceDetailInfrastructureFactory.provideAssistanceDetailInfrastructure(repositoryModule, provideDateFormatter());
    }

    /**
     * Calls the two repository providers and the interactor factory each time, so every interactor
     * gets freshly requested collaborators.
     */
    public final fr.lorveto.assistance.detail.interactor.ContactDetailInteractor provideDetailInteractor() {
      return new fr.lorveto.assistance.detail.interactor.ContactDetailInteractor(provideAssistanceRepository(), provideDetailRepository(), AssistanceDetailInteractorFactory.provideAssistanceDetailInteractor(repositoryModule));
    }

    /**
     * Top of the chain: the interactor, coroutine scope, channel display mapper, channel mapper
     * and a new AssistancePhoneNumbers, in that constructor order. It is called once per
     * injection, so each attached activity gets its own view model object.
     */
    public final fr.lorveto.assistance.detail.infrastructure.AssistanceDetailViewModel provideDetailPresenter() {
      return new fr.lorveto.assistance.detail.infrastructure.AssistanceDetailViewModel(provideDetailInteractor(), Preconditions.checkNotNullFromComponent(mainModule.getCoroutineScope()), provideDetailRemoteSource(), provideDetailGateway(), new fr.lorveto.assistance.detail.infrastructure.AssistancePhoneNumbers());
    }

    public final net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter createAppointmentsPresenter() {
      return new net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter(Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()));
    }

    public final fr.lorveto.batch.BatchManager provideBatchManager() {
      // App code, cache size and retry values are passed straight from MainComponent with no null
      // check, unlike the environment.
      return new fr.lorveto.batch.BatchManager(Preconditions.checkNotNullFromComponent(mainModule.getEnvironment()), mainModule.getAppCode(), mainModule.getMaxCacheSize(), mainModule.getRetryCount(), mainModule.getMaxRetries());
    }

    public final fr.lorveto.bellaren.EndPointResolver provideBellaRenRepository() {
      return new fr.lorveto.bellaren.EndPointResolver(Preconditions.checkNotNullFromComponent(mainModule.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainModule.getEndpointResolver()));
    }

    public final fr.lorveto.core.interactors.notation.NotationInteractor provideNotationInteractor() {
      return new fr.lorveto.core.interactors.notation.NotationInteractor(Preconditions.checkNotNullFromComponent(mainModule.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainModule.getNotationSaveRepository()));
    }

    public final RatingPresenter provideNotationPresenter() {
      return new RatingPresenter(provideNotationInteractor(), Preconditions.checkNotNullFromComponent(mainModule.getExecutor()), Preconditions.checkNotNullFromComponent(mainModule.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
    }

    /**
     * Hands the activity its dependencies in layers: base activity first, then authenticated,
     * green-themed and green, then the assistance detail fields. It returns the same activity.
     * Each object-typed getter result is null-checked, so a missing shared service fails here with
     * NullPointerException before the activity is used.
     */
    public final AssistanceDetailActivity injectAssistanceDetailActivity(AssistanceDetailActivity instance) {
      BaseActivityInjector.injectBatch(instance, provideBatchManager());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainModule.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, provideBellaRenRepository());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainModule.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, provideNotationPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainModule.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainModule.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainModule.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainModule.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainModule.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainModule.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainModule.getNavigator()));
      // provideBatchManager is called a second time here, so the batch and batch-client slots
      // receive two distinct BatchManager objects.
      GreenActivityInjector.injectBatchClient(instance, provideBatchManager());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainModule.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainModule.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainModule.getLoginFeature()));
      // Building this argument runs the whole detail chain: two repositories, the interactor, two
      // mappers and the view model.
      AssistanceDetailInjector.injectDetailRepository(instance, provideDetailPresenter());
      AssistanceDetailInjector.injectAppointments(instance, createAppointmentsPresenter());
      return instance;
    }
  }
}
