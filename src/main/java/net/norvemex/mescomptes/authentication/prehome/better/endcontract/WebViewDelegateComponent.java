/*
 * Supplies an R3cWebViewDelegateActivity's dependencies. Builder.setMainComponent followed by
 * build() yields a WebViewDelegateListener, and onWebViewDelegateSelected runs
 * injectWebViewDelegateActivity. The activity's R3cViewModel is assembled fresh for each injection
 * as a chain: an EndPointResolver goes into a ResiliationUrlBuilder, that goes into a
 * HelpEmergencyUriInteractor, and that goes into the R3cViewModel together with the IO dispatcher.
 */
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

public final class WebViewDelegateComponent
{
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Holds only the MainComponent and caches no objects, so two injections get two separate
     * view-model chains.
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
         * The base classes' members come from the main component (injectGreenActivity); the
         * activity's own view model is set last.
         */
        public final R3cWebViewDelegateActivity injectWebViewDelegateActivity(R3cWebViewDelegateActivity instance)
        {
            // If injectGreenActivity throws, the view model on the next line is never set.
            mainComponent.injectGreenActivity(instance);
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
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),mainComponent.getAppCode(),mainComponent.getMaxCacheSize(),mainComponent.getRetryCount(),mainComponent.getMaxRetries());
        }

        public final NotationInteractor createNotationInteractor()
        {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter createNotationService()
        {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * The session store is read here and again inside createEmergencyInteractor, and each read
         * is null-checked on its own.
         */
        public final HelpEmergencyUriInteractor createEmergencyUriInteractor()
        {
            return new HelpEmergencyUriInteractor(createEmergencyInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        /**
         * Top of the chain: the interactor plus the IO dispatcher from MainComponent are passed to
         * R3cViewModel.
         */
        public final R3cViewModel createEmergencyViewModel()
        {
            return new R3cViewModel(createEmergencyUriInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()));
        }

        /**
         * Built the same way as ChoiceActivityComponent's createEmergencyInteractor: a new
         * EndPointResolver with the versioning and session store values.
         */
        public final ResiliationUrlBuilder createEmergencyInteractor()
        {
            return new ResiliationUrlBuilder(createBellaRen(), Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        /**
         * Returns a new resolver on each call, built from two null-checked MainComponent values.
         */
        public final EndPointResolver createBellaRen()
        {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Unlike PrehomeComponent.Builder, nothing here is defaulted; mainComponent is the builder's
     * one input.
     */
    public static final class Builder
    {
        public MainComponent mainComponent;

        public Builder()
        {
        }

        /**
         * Throws IllegalStateException when setMainComponent has not been called; each successful
         * call gives a new component.
         */
        public WebViewDelegateListener build()
        {
            Preconditions.checkBuilderRequirement(mainComponent,MainComponent.class);
            return new WebViewDelegateComponentImpl(mainComponent);
        }

        /**
         * Rejects null immediately with NullPointerException and returns the builder for chaining.
         */
        public Builder setMainComponent(MainComponent mainComponent)
        {
            this.mainComponent=Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
