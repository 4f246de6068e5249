package net.norvemex.mescomptes.authentication.prehome.better.endcontract;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.emergency.helpemergency.ResiliationUrlBuilder;
import fr.lorveto.android.common.emergency.helpemergency.interactor.HelpEmergencyUriInteractor;
import fr.lorveto.android.common.emergency.helpemergency.presentation.R3cViewModel;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Hand-written component that injects R3cWebViewDelegateActivity from MainComponent bindings.
 */
public final class WebViewDelegateComponent
{
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Holds no cached providers, so every injection creates new instances.
     */
    public static final class WebViewDelegateComponentImpl implements WebViewDelegateListener
    {

        public final WebViewDelegateComponentImpl self=this;

        public final MainComponent mainComponent;

        public WebViewDelegateComponentImpl(MainComponent mainComponent)
        {
            this.mainComponent=mainComponent;
        }

        /**
         * Setters run from base class to subclass; the activity's own view model is set last.
         */
        public final R3cWebViewDelegateActivity injectWebViewDelegateActivity(R3cWebViewDelegateActivity instance)
        {
            // BatchManager is built twice, once for the base setter and once more for the
            // authenticated setter, giving two separate instances.
            BaseActivityInjector.injectBatch(instance,createBatchService());
            BaseActivityInjector.injectAnalytics(instance,Preconditions.d(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance,createBellaRen());
            BaseActivityInjector.injectRepository(instance,Preconditions.d(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance,createNotationService());
            BaseActivityInjector.injectCelebrus(instance,Preconditions.d(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectErrorLogger(instance,Preconditions.d(mainComponent.errorLogger()));
            BaseAuthenticatedActivityInjector.injectAuthenticationSession(instance,Preconditions.d(mainComponent.authenticationSession()));
            AuthenticatedActivityInjector.injectManager(instance,Preconditions.d(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance,Preconditions.d(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance,Preconditions.d(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance,Preconditions.d(mainComponent.getNavigator()));
            // Second, separate BatchManager instance for the authenticated layer.
            GreenActivityInjector.injectBatchClient(instance,createBatchService());
            AuthenticatedActivityInjector.injectNavigationManager(instance,Preconditions.d(mainComponent.navigationManager()));
            AuthenticatedActivityInjector.injectWebViewConfiguration(instance,Preconditions.d(mainComponent.webViewConfiguration()));
            GreenActivityInjector.injectPrehomeLogin(instance,Preconditions.d(mainComponent.getLoginFeature()));
            WebViewDelegateInjector.setEmergencyPresentation(instance,createEmergencyViewModel());
            return instance;
        }

        @Override
        public void onWebViewDelegateSelected(R3cWebViewDelegateActivity target)
        {
            injectWebViewDelegateActivity(target);
        }

        public final BatchManager createBatchService()
        {
            return new BatchManager(Preconditions.d(mainComponent.getApiKey()),mainComponent.getAppCode(),mainComponent.batchOptions(),mainComponent.getRetryCount(),mainComponent.getMaxRetries());
        }

        public final NotationInteractor createNotationInteractor()
        {
            return new NotationInteractor(Preconditions.d(mainComponent.getNotationTagRepository()),Preconditions.d(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter createNotationService()
        {
            return new RatingPresenter(createNotationInteractor(), Preconditions.d(mainComponent.getExecutor()), Preconditions.d(mainComponent.getAppExecutor()), Preconditions.d(mainComponent.getFeatureFlipper()));
        }

        public final HelpEmergencyUriInteractor createEmergencyUriInteractor()
        {
            return new HelpEmergencyUriInteractor(createEmergencyInteractor(), Preconditions.d(mainComponent.getSessionStore()));
        }

        /**
         * Chain per call: EndPointResolver to ResiliationUrlBuilder to HelpEmergencyUriInteractor
         * to this view model.
         */
        public final R3cViewModel createEmergencyViewModel()
        {
            return new R3cViewModel(createEmergencyUriInteractor(), Preconditions.d(mainComponent.getIoDispatcher()));
        }

        public final ResiliationUrlBuilder createEmergencyInteractor()
        {
            return new ResiliationUrlBuilder(createBellaRen(), Preconditions.d(mainComponent.getVersioning()), Preconditions.d(mainComponent.getSessionStore()));
        }

        public final EndPointResolver createBellaRen()
        {
            return new EndPointResolver(Preconditions.d(mainComponent.getDataSourceFactory()),Preconditions.d(mainComponent.getEndpointResolver()));
        }
    }

    public static final class Builder
    {
        public MainComponent mainComponent;

        public Builder()
        {
        }

        public WebViewDelegateListener build()
        {
            // Fails if setMainComponent was never called.
            Preconditions.checkBuilderRequirement(mainComponent,MainComponent.class);
            return new WebViewDelegateComponentImpl(mainComponent);
        }

        public Builder setMainComponent(MainComponent mainComponent)
        {
            // Rejects null immediately rather than at build.
            this.mainComponent=Preconditions.b(mainComponent);
            return this;
        }
    }
}
