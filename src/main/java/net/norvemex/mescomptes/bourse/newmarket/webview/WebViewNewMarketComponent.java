/*
 * Builds an injector for WebViewNewMarketActivity from a MainComponent and a
 * PortfolioDetailsViewHolder module. The builder needs both values set before build(). inject then
 * fills the activity's base activity, green locked, web view activity and details fields in that
 * order. Nothing is memoized, so every inject call builds new batch, notation, endpoint resolver
 * and value details objects. Values taken from the MainComponent are null-checked as they are
 * read.
 */
package net.norvemex.mescomptes.bourse.newmarket.webview;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.bourse.transactionnel.portefeuille.details.PortfolioDetailsFactory;
import fr.lorveto.bourse.transactionnel.portefeuille.details.PortfolioDetailsViewHolder;
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController;
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsPresenter;
import fr.lorveto.bourse.transactionnel.portefeuille.details.interactor.ValueDetailsInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.webview.WebViewActivityInjector;

public final class WebViewNewMarketComponent {

  public static WebViewNewMarketComponentBuilder builder() {
    return new WebViewNewMarketComponentBuilder();
  }

  public static final class WebViewNewMarketComponentBuilder {
    private MainComponent appComponent;

    /**
     * Required, with no default; unlike the cookie component, build() will not create this module.
     */
    private PortfolioDetailsViewHolder detailsModule;

    private WebViewNewMarketComponentBuilder() {
    }

    public WebViewNewMarketComponentBuilder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Rejects null at once with checkNotNull, in the same way as setAppComponent.
     */
    public WebViewNewMarketComponentBuilder setDetailsModule(PortfolioDetailsViewHolder detailsModule) {
      this.detailsModule = Preconditions.checkNotNull(detailsModule);
      return this;
    }

    public WebViewInjector build() {
      // The details module is checked before the app component, so when both are missing the error
      // names PortfolioDetailsViewHolder.
      Preconditions.checkBuilderRequirement(detailsModule, PortfolioDetailsViewHolder.class);
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new WebViewNewMarketComponentImpl(detailsModule, appComponent);
    }
  }

  private static final class WebViewNewMarketComponentImpl implements WebViewInjector {
    private final MainComponent appComponent;

    @SuppressWarnings("unused")
    private final WebViewNewMarketComponentImpl component = this;

    private final PortfolioDetailsViewHolder detailsModule;

    private WebViewNewMarketComponentImpl(PortfolioDetailsViewHolder detailsModule,
        MainComponent appComponent) {

      this.appComponent = appComponent;
      this.detailsModule = detailsModule;
    }

    @Override
    public void inject(WebViewNewMarketActivity target) {
      injectWebViewNewMarketActivity(target);
    }

    private BatchManager batchService() {
      // Only the environment is null-checked; the other four values are passed exactly as the
      // MainComponent returns them.
      return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
    }

    private NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    private RatingPresenter notationService() {
      // Builds a new NotationInteractor and pairs it with two executors and the feature flipper
      // from the MainComponent.
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    private ValueDetailsPresenter detailsGateway() {
      // Takes the details from the module and pairs them with the app resources; this is the
      // bottom of the chain that ends in the controller.
      return new ValueDetailsPresenter(PortfolioDetailsFactory.provideDetails(detailsModule), Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    private ValueDetailsInteractor detailsInteractor() {
      // Combines a fresh details presenter with the MainComponent's endpoint resolver.
      return new ValueDetailsInteractor(detailsGateway(), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    private EndPointResolver bellaRenService() {
      // Builds a new EndPointResolver on top of the MainComponent's data source factory and
      // endpoint resolver.
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    private ValueDetailsController detailsInfrastructure() {
      // Top of the chain: each call builds a new interactor, a new presenter and fresh details
      // from the module.
      return new ValueDetailsController(detailsInteractor());
    }

    private WebViewNewMarketActivity injectWebViewNewMarketActivity(
        WebViewNewMarketActivity instance) {
      // Fills the base activity fields first, then the green locked, web view activity and details
      // fields; a null getter throws here and leaves the activity partly injected.
      BaseActivityInjector.injectBatch(instance, batchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationService());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      WebViewActivityInjector.setLoginPresenter(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
      WebViewActivityInjector.setUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getExtendSessionRepositoryDecorator()));
      WebViewActivityInjector.setSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      WebViewActivityInjector.configureWebService(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));
      // The details controller is set last, after every shared activity field is already in place.
      WebViewNewMarketMembersInjector.injectDetailsService(instance, detailsInfrastructure());
      return instance;
    }
  }
}
