/*
 * Builds the object graph for the accessibility help page and injects it into
 * AccessibilitySpaceHelpPageActivity. A builder gathers two required modules and the
 * MainComponent, gives the documents repository module a default, and returns the implementation
 * typed as HelpPageRouter. attachTo fills the activity's fields through injectActivity, which
 * pulls shared services from MainComponent and wraps most of them in a null check. Every provision
 * method constructs fresh objects on each call, so nothing is cached between calls. Two chains
 * reach the activity: documents (repository, interactor, controller) and the help page (interactor
 * with URL builder and view, then presenter).
 */
package net.norvemex.mescomptes.accessibilityspace;

import dagger.internal.Preconditions;
import fr.lorveto.acceo.helppage2.AccessibilityHelpPagePresenter;
import fr.lorveto.acceo.helppage2.HelpPageInfrastructureFactory;
import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilityDocumentsPresenter;
import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilitySpaceHelpPageController;
import fr.lorveto.accessibilityspace.helppage.interactor.AccessibilityDocumentsInteractor;
import fr.lorveto.accessibilityspace.helppage.repository.AccessibilityDocumentsRepository;
import fr.lorveto.accessibilityspace.helppage.repository.DocumentsRepositoryFactory;
import fr.lorveto.accessibilityspace.helppage.repository.HelpPageRepositoryFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder;
import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.accessibilityspace.infrastucture.HelpPageInteractor;
import net.norvemex.mescomptes.accessibilityspace.infrastucture.HelpPagePresenter;
import net.norvemex.mescomptes.main.MainComponent;

public final class AccessibilitySpaceComponent {
  /**
   * Hands null to the marker overload, which only runs the no-argument constructor, so every
   * builder starts with all four fields null.
   */
  public static AccessibilitySpaceComponentBuilder builder() {
    return new AccessibilitySpaceComponentBuilder(null);
  }

  /**
   * Holds the modules chosen by the builder; attachTo is the method it overrides from
   * HelpPageRouter.
   */
  public static final class AccessibilitySpaceComponentImpl implements HelpPageRouter {
    public final DocumentsRepositoryFactory repositoryModule;

    public final AccessibilitySpaceComponentImpl self = this;

    public final MainComponent mainComponent;

    public final AccessibilityHelpPagePresenter helpPageModule;

    /**
     * Source of the HelpPageView; it is read each time accessibilityDataSource runs, so the
     * wrapper must hold a non-null view by the time attachTo is called.
     */
    public final HelpPageScreenWrapper accessibilityModule;

    public AccessibilitySpaceComponentImpl(AccessibilityHelpPagePresenter helpPageModuleParam,
        HelpPageScreenWrapper accessibilityModuleParam,
        DocumentsRepositoryFactory repositoryModuleParam, MainComponent mainComponentParam) {

      this.mainComponent = mainComponentParam;
      this.helpPageModule = helpPageModuleParam;
      this.repositoryModule = repositoryModuleParam;
      this.accessibilityModule = accessibilityModuleParam;
    }

    /**
     * Fills the activity's base fields first and its two accessibility fields last; every value
     * pulled from mainComponent goes through Preconditions.checkNotNullFromComponent.
     */
    public final AccessibilitySpaceHelpPageActivity injectActivity(
        AccessibilitySpaceHelpPageActivity instance) {
      BaseActivityInjector.injectBatch(instance, tracker());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenGateway());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, ratingPresenter());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      // Each of these two calls builds a whole chain: helpPageInfrastructure goes through
      // helpPageInteractor to the repository and data source, accessibilityInfrastructure through
      // accessibilityDataSource to the help URL builder and the view.
      AccessibilitySpaceInjector.injectHelpPageManager(instance, helpPageInfrastructure());
      AccessibilitySpaceInjector.injectAccessibilityRepository(instance, accessibilityInfrastructure());
      return instance;
    }

    // The marker argument is unused; callers pass null.
    public AccessibilitySpaceComponentImpl(AccessibilityHelpPagePresenter helpPageModuleParam,
        HelpPageScreenWrapper accessibilityModuleParam,
        DocumentsRepositoryFactory repositoryModuleParam, MainComponent mainComponentParam,
        AccessibilityModule marker) {
      this(helpPageModuleParam, accessibilityModuleParam, repositoryModuleParam, mainComponentParam);
    }

    @Override
    public void attachTo(AccessibilitySpaceHelpPageActivity instance) {
      // Injection is synchronous, so the fields are set when attachTo returns; a second call
      // replaces them with newly built objects.
      injectActivity(instance);
    }

    /**
     * Both MainComponent values must be non-null or checkNotNullFromComponent throws before the
     * resolver is built.
     */
    public final EndPointResolver bellaRenGateway() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final BatchManager tracker() {
      // Only the environment is null-checked; the app code and the three cache and retry settings
      // go to BatchManager as they are.
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Called only from accessibilityDataSource, so each help page interactor gets its own builder.
     */
    public final HelpUrlBuilder helpAndServicesProvider() {
      return new HelpUrlBuilder(Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    public final NotationInteractor ratingInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Builds its own NotationInteractor through ratingInteractor, so each presenter has a separate
     * interactor instance.
     */
    public final RatingPresenter ratingPresenter() {
      return new RatingPresenter(ratingInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    public final AccessibilityDocumentsRepository helpPageRepository() {
      // repositoryModule is never null here, because build fills it with a new
      // DocumentsRepositoryFactory when none was set.
      return HelpPageRepositoryFactory.provideHelpPageRepository(repositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
    }

    public final AccessibilityDocumentsPresenter helpPageDataSource() {
      // Unlike the other providers here it takes nothing from MainComponent; it depends only on
      // helpPageModule.
      return new AccessibilityDocumentsPresenter(HelpPageInfrastructureFactory.provideInfrastructure(helpPageModule));
    }

    public final HelpPageInteractor accessibilityDataSource() {
      // Arguments are evaluated left to right, so a null from MainComponent fails before the URL
      // builder is made, and a null view fails inside AccessibilityInfrastructureFactory last.
      return new HelpPageInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getContactUtils()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getVersionName()), helpAndServicesProvider(), AccessibilityInfrastructureFactory.provideAccessibilityInfrastructure(accessibilityModule));
    }

    public final HelpPagePresenter accessibilityInfrastructure() {
      return new HelpPagePresenter(accessibilityDataSource());
    }

    public final AccessibilityDocumentsInteractor helpPageInteractor() {
      // The data source and repository are rebuilt by the two methods above on each call; feature
      // flipper and API URL come from MainComponent.
      return new AccessibilityDocumentsInteractor(helpPageDataSource(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), helpPageRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()));
    }

    public final AccessibilitySpaceHelpPageController helpPageInfrastructure() {
      return new AccessibilitySpaceHelpPageController(helpPageInteractor());
    }
  }

  /**
   * Collects the inputs for AccessibilitySpaceComponentImpl; the fields are public, so they can
   * also be assigned directly, skipping the setters' null check.
   */
  public static final class AccessibilitySpaceComponentBuilder {
    public AccessibilityHelpPagePresenter helpPageModule;

    public HelpPageScreenWrapper accessibilityModule;

    /**
     * Has no setter; unless assigned directly, build replaces the null with a new
     * DocumentsRepositoryFactory.
     */
    public DocumentsRepositoryFactory repositoryModule;

    public MainComponent mainComponent;

    public AccessibilitySpaceComponentBuilder() {
    }

    public AccessibilitySpaceComponentBuilder setHelpPageModule(
        AccessibilityHelpPagePresenter helpPageModule) {
      // Preconditions.checkNotNull makes each setter reject null, so a missing module can only come from
      // never calling the setter.
      this.helpPageModule = Preconditions.checkNotNull(helpPageModule);
      return this;
    }

    public AccessibilitySpaceComponentBuilder setAccessibilityModule(
        HelpPageScreenWrapper accessibilityModule) {
      this.accessibilityModule = Preconditions.checkNotNull(accessibilityModule);
      return this;
    }

    public AccessibilitySpaceComponentBuilder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public HelpPageRouter build() {
      // checkBuilderRequirement throws IllegalStateException when a required input is still null;
      // the repository module is the one input that gets a default instead.
      Preconditions.checkBuilderRequirement(helpPageModule, AccessibilityHelpPagePresenter.class);
      Preconditions.checkBuilderRequirement(accessibilityModule, HelpPageScreenWrapper.class);
      if (repositoryModule == null) {
        this.repositoryModule = new DocumentsRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // Passing null selects the marker overload, which forwards the same four values to the main
      // constructor.
      return new AccessibilitySpaceComponentImpl(helpPageModule, accessibilityModule, repositoryModule, mainComponent, null);
    }

    // The marker argument is unused; callers pass null.
    public AccessibilitySpaceComponentBuilder(HelpPageNoOpModule marker) {
      this();
    }
  }
}
