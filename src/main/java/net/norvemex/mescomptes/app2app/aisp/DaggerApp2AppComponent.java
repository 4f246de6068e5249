/*
 * Assembles the object graphs behind the app-to-app AISP screens on top of a parent MainComponent:
 * preparation, SMS validation, local and remote key-pass validation, error and confirmation.
 * Builder.build yields one ComponentImpl, whose six factory methods null-check their module
 * arguments and each return a new per-screen subcomponent. That subcomponent's single interface
 * method then fills an activity's members through the static injector helpers. Every create method
 * builds fresh objects on each call and pulls shared services from MainComponent getters, so the
 * one piece of state shared across screens is the memoized AispSession behind appProvider. A
 * MainComponent must reach the builder before build, and a subcomponent must exist before its
 * activity can be injected.
 */
package net.norvemex.mescomptes.app2app.aisp;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusRepositoryFactory2;
import fr.lorveto.android.common.profile.KeyPassStatusSourceFactory;
import fr.lorveto.app2app.aisp.AispSession;
import fr.lorveto.app2app.aisp.confirmation.ConfirmationDataSourceProvider;
import fr.lorveto.app2app.aisp.confirmation.ConfirmationDatasourceFactory;
import fr.lorveto.app2app.aisp.confirmation.ConfirmationInfrastructureFactory;
import fr.lorveto.app2app.aisp.confirmation.ConfirmationResponseFactory;
import fr.lorveto.app2app.aisp.confirmation.infrastructure.ConfirmationActions;
import fr.lorveto.app2app.aisp.confirmation.infrastructure.ConfirmationPresenter;
import fr.lorveto.app2app.aisp.confirmation.interactor.ConfirmationInteractor;
import fr.lorveto.app2app.aisp.confirmation.repository.App2AppConsentConfirmationRequest;
import fr.lorveto.app2app.aisp.confirmation.repository.ConfirmationRepository;
import fr.lorveto.app2app.aisp.confirmation.repository.JsonApp2AppConsentConfirmationResponse;
import fr.lorveto.app2app.aisp.confirmation.repository.RedirectionRepository;
import fr.lorveto.app2app.aisp.consent.accept.AcceptConsentDatasourceFactory;
import fr.lorveto.app2app.aisp.consent.accept.interactor.AcceptConsentInteractor;
import fr.lorveto.app2app.aisp.consent.accept.repository.AcceptConsentRepository;
import fr.lorveto.app2app.aisp.consent.accept.repository.JsonApp2AppAcceptConsentResponse;
import fr.lorveto.app2app.aisp.consent.cancel.CancelConsentDatasourceFactory;
import fr.lorveto.app2app.aisp.consent.cancel.CancelConsentInfrastructureFactory;
import fr.lorveto.app2app.aisp.consent.cancel.CancelConsentResponseFactory;
import fr.lorveto.app2app.aisp.consent.cancel.ConsentCancelDataSourceProvider;
import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.CancelConsentPresenter;
import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.ConsentCancelController;
import fr.lorveto.app2app.aisp.consent.cancel.interactor.ConsentCancelInteractor;
import fr.lorveto.app2app.aisp.consent.cancel.repository.CancelConsentRepository;
import fr.lorveto.app2app.aisp.consent.cancel.repository.ScaCancelRepository;
import fr.lorveto.app2app.aisp.consent.repository.App2AppConsentRequest;
import fr.lorveto.app2app.aisp.error.ErrorViewHolder;
import fr.lorveto.app2app.aisp.error.ErrorInfrastructureFactory;
import fr.lorveto.app2app.aisp.error.infrastructure.ErrorController;
import fr.lorveto.app2app.aisp.error.infrastructure.ErrorPresenter;
import fr.lorveto.app2app.aisp.error.interactor.ErrorInteractor;
import fr.lorveto.app2app.aisp.preparation.PreparationDatasourcesFactory;
import fr.lorveto.app2app.aisp.preparation.AuthorizeRepositoryFactory;
import fr.lorveto.app2app.aisp.preparation.PreparationDatasourceFactory;
import fr.lorveto.app2app.aisp.preparation.PreparationInfrastructureFactory;
import fr.lorveto.app2app.aisp.preparation.PreparationModule;
import fr.lorveto.app2app.aisp.preparation.PreparationSessionDatasourceFactory;
import fr.lorveto.app2app.aisp.preparation.ScaResponseFactory;
import fr.lorveto.app2app.aisp.preparation.infrastructure.PreparationGateway;
import fr.lorveto.app2app.aisp.preparation.infrastructure.PreparationPresenter;
import fr.lorveto.app2app.aisp.preparation.interactor.PreparationInteractor;
import fr.lorveto.app2app.aisp.preparation.interactor.delegate.AuthenticationDispatcher;
import fr.lorveto.app2app.aisp.preparation.interactor.delegate.AuthorizationDataStorer;
import fr.lorveto.app2app.aisp.preparation.interactor.delegate.PhoneNumberPrefixChecker;
import fr.lorveto.app2app.aisp.preparation.interactor.delegate.ScaStatusChecker;
import fr.lorveto.app2app.aisp.preparation.repository.JsonApp2AppScaResponse;
import fr.lorveto.app2app.aisp.preparation.repository.PhoneNumberResponse;
import fr.lorveto.app2app.aisp.preparation.repository.datasources.AuthorizeDataSource;
import fr.lorveto.app2app.aisp.preparation.repository.helper.KeyPassEligibilityChecker;
import fr.lorveto.app2app.aisp.preparation.repository.repositories.ScaEntityRepository;
import fr.lorveto.app2app.aisp.preparation.repository.repositories.ScaGenerationRepository;
import fr.lorveto.app2app.aisp.preparation.repository.repositories.ScaStatusRepository;
import fr.lorveto.app2app.aisp.preparation.repository.repositories.authorize.AuthorizeRepository;
import fr.lorveto.app2app.aisp.validation.ScaValidateDatasourceFactory;
import fr.lorveto.app2app.aisp.validation.ValidationAdapterFactory;
import fr.lorveto.app2app.aisp.validation.ValidationInfrastructureFactory;
import fr.lorveto.app2app.aisp.validation.ValidationInteractorFactory;
import fr.lorveto.app2app.aisp.validation.ValidationModule;
import fr.lorveto.app2app.aisp.validation.ValidationPresenterInteractorFactory;
import fr.lorveto.app2app.aisp.validation.ValidationViewModule;
import fr.lorveto.app2app.aisp.validation.infrastructure.OtpInputHandler;
import fr.lorveto.app2app.aisp.validation.infrastructure.presenters.ValidationPresenter;
import fr.lorveto.app2app.aisp.validation.infrastructure.presenters.ValidationResultPresenter;
import fr.lorveto.app2app.aisp.validation.interactor.ValidationInteractor;
import fr.lorveto.app2app.aisp.validation.interactor.helper.DelayManager;
import fr.lorveto.app2app.aisp.validation.repository.JsonApp2AppScaValidateResponse;
import fr.lorveto.app2app.aisp.validation.repository.ScaValidateRepository;
import fr.lorveto.app2app.aisp.validation.repository.App2AppScaValidateRequest;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.keypass.rewrite.status.StatusFacade;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.util.Base64Decoder;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;

import javax.inject.Provider;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.app2app.aisp.confirmation.App2AppConfirmationActivity;
import net.norvemex.mescomptes.app2app.aisp.confirmation.App2AppConfirmationActivityInjector;
import net.norvemex.mescomptes.app2app.aisp.error.ActivityInjector;
import net.norvemex.mescomptes.app2app.aisp.error.App2AppErrorActivity;
import net.norvemex.mescomptes.app2app.aisp.error.App2AppErrorActivityInjector;
import net.norvemex.mescomptes.app2app.aisp.preparation.App2AppPreparationActivity;
import net.norvemex.mescomptes.app2app.aisp.preparation.App2AppPreparationActivityInjector;
import net.norvemex.mescomptes.app2app.aisp.preparation.PreparationListener;
import net.norvemex.mescomptes.app2app.aisp.validation.localkeypass.App2AppLocalKeyPassValidationActivity;
import net.norvemex.mescomptes.app2app.aisp.validation.localkeypass.LocalKeyPassValidationActivityInjector;
import net.norvemex.mescomptes.app2app.aisp.validation.localkeypass.ValidationListener;
import net.norvemex.mescomptes.app2app.aisp.validation.remotekeypass.ActivityAttacher;
import net.norvemex.mescomptes.app2app.aisp.validation.remotekeypass.App2AppRemoteKeyPassValidationActivity;
import net.norvemex.mescomptes.app2app.aisp.validation.remotekeypass.RemoteKeyPassValidationActivityInjector;
import net.norvemex.mescomptes.app2app.aisp.validation.sms.ActivityBinder;
import net.norvemex.mescomptes.app2app.aisp.validation.sms.App2AppSmsValidationActivity;
import net.norvemex.mescomptes.app2app.aisp.validation.sms.SmsValidationActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Holds the builder, the root implementation and the six screen subcomponents; the enclosing class
 * keeps no fields of its own, so all state lives in ComponentImpl instances.
 */
public final class DaggerApp2AppComponent {
    /**
     * An instance of the enclosing class carries no state; graphs are obtained through the static
     * builder() instead.
     */
    public DaggerApp2AppComponent() {
    }

    /**
     * Each call starts an independent Builder. Two builders produce two ComponentImpl objects,
     * each with its own memoized AispSession, so a session is never shared between them.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Injects App2AppSmsValidationActivity. Unlike the two key-pass subcomponents it is keyed by a
     * ValidationViewModule, and it routes the interactor through
     * ValidationPresenterInteractorFactory and the result view through ValidationAdapterFactory.
     * Apart from that it builds the same validation and consent-cancel chains. It caches nothing,
     * so each bind call assembles both chains afresh.
     */
    public static final class SmsValidationSubcomponent implements ActivityBinder {
        public final SmsValidationSubcomponent smsValidationSubcomponent = this;
        public final DaggerApp2AppComponent.ComponentImpl componentImpl;
        /**
         * The one module object both static providers read, so the interactor built in
         * createValidationInteractor and the ValidationResultPresenter built in createPresenter
         * are derived from the same view module.
         */
        public final ValidationViewModule validationViewModule;
        /**
         * Handed to three providers on every injection: the cancel data source, the cancel status
         * data source and the cancel presenter's infrastructure. All three therefore see the
         * provider the activity supplied to smsComponent.
         */
        public final ConsentCancelDataSourceProvider cancelDataSourceProvider;

        /**
         * ComponentImpl.smsComponent rejects null modules before calling this. The constructor
         * stores its arguments without checking them, so a direct caller must not pass null.
         */
        public SmsValidationSubcomponent(DaggerApp2AppComponent.ComponentImpl componentImpl, ValidationViewModule validationViewModuleParam, ConsentCancelDataSourceProvider cancelDataSourceProviderParam) {
            this.componentImpl = componentImpl;
            this.validationViewModule = validationViewModuleParam;
            this.cancelDataSourceProvider = cancelDataSourceProviderParam;
        }

        @Override
        public void bind(App2AppSmsValidationActivity activity) {
            this.injectSmsValidationActivity(activity);
        }

        /**
         * Sets members in order from the base activity injectors down to the SMS-specific one.
         * createBatchHelper is called twice, so the batch and batchClient slots receive two
         * separate BatchManager objects. Each parent value wrapped in checkNotNullFromComponent
         * throws NullPointerException if MainComponent returns null. Injection then stops partway,
         * and the members set before that point stay set. None of these calls takes another call's
         * result as input.
         */
        public final App2AppSmsValidationActivity injectSmsValidationActivity(App2AppSmsValidationActivity instance) {
            BaseActivityInjector.injectBatch(instance, this.createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, this.createBellaRenModule());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, this.createNotationModule());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, this.createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getLoginFeature()));
            // The screen-specific services come last. The validation and cancel chains are built
            // independently, yet both interactors hold the same AispSession object from
            // appProvider: two session lookups per injection, one memoized instance.
            SmsValidationActivityInjector.injectValidationService(instance, this.createValidationInfrastructure());
            SmsValidationActivityInjector.injectCancelConsentService(instance, this.createCancelInfrastructure());
            return instance;
        }

        /**
         * Builds the rating interactor from the parent's notation tag and save repositories. Both
         * are null-checked, and a new interactor is created for every activity injected.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNotationSaveRepository()));
        }

        /**
         * Combines a fresh NotationInteractor with the parent's two executors and its feature
         * flipper, all null-checked, into the RatingPresenter stored through injectNotation.
         */
        public final RatingPresenter createNotationModule() {
            return new RatingPresenter(this.createNotationInteractor(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getExecutor()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAppExecutor()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getFeatureFlipper()));
        }

        /**
         * Pairs the parent's data source factory with its endpoint resolver. The result is a new
         * EndPointResolver on each injection, stored through injectBellaRen.
         */
        public final EndPointResolver createBellaRenModule() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getEndpointResolver()));
        }

        /**
         * Top of the consent-cancel chain: controller, then interactor, then two repositories,
         * each over its own data source, plus a presenter over the module's infrastructure.
         * Calling this twice yields two unrelated chains.
         */
        public final ConsentCancelController createCancelInfrastructure() {
            return new ConsentCancelController(this.createCancelInteractor());
        }

        /**
         * The constructor fixes the argument order: the String-to-String repository, then the
         * String-to-Unit repository, then the session, then the presenter. getAppProvider returns
         * a raw Provider, which is why the cast to AispSession is needed. The value itself is the
         * component-wide memoized session.
         */
        public final ConsentCancelInteractor createCancelInteractor() {
            return new ConsentCancelInteractor(this.createCancelRepository(), this.createCancelRepositoryAdapter(), (AispSession)DaggerApp2AppComponent.ComponentImpl.getAppProvider(this.componentImpl).get(), this.createCancelInfrastructureAdapter());
        }

        /**
         * Wraps the DataSource<String, String> from createCancelDataSource; the repository
         * receives a new data source on each call.
         */
        public final CancelConsentRepository createCancelRepository() {
            return new CancelConsentRepository(this.createCancelDataSource());
        }

        /**
         * Wraps the DataSource<String, Unit> from createCancelStatusDataSource, the cancel variant
         * built with the APIM data source.
         */
        public final ScaCancelRepository createCancelRepositoryAdapter() {
            return new ScaCancelRepository(this.createCancelStatusDataSource());
        }

        /**
         * Despite its name, createValidationRepository supplies the raw request/response
         * DataSource that this repository wraps.
         */
        public final ScaValidateRepository createScaValidateRepository() {
            return new ScaValidateRepository(this.createValidationRepository());
        }

        /**
         * The adapter comes from ValidationAdapterFactory applied to validationViewModule, so the
         * result presenter renders through whatever that module provides.
         */
        public final ValidationResultPresenter createPresenter() {
            return new ValidationResultPresenter(ValidationAdapterFactory.provideValidationAdapter(this.validationViewModule));
        }

        /**
         * Stored as the activity's validation service; it owns a ValidationInteractor that is
         * built fresh on each call.
         */
        public final OtpInputHandler createValidationInfrastructure() {
            return new OtpInputHandler(this.createValidationInteractor());
        }

        /**
         * Built by a static factory rather than a constructor. The factory takes the view module,
         * the validation repository, the shared session, a new DelayManager and the result
         * presenter, in that order. The DelayManager is created per interactor, so no delay state
         * carries from one injection to the next.
         */
        public final ValidationInteractor createValidationInteractor() {
            return ValidationPresenterInteractorFactory.provideValidationPresenterInteractor(this.validationViewModule, this.createScaValidateRepository(), (AispSession)DaggerApp2AppComponent.ComponentImpl.getAppProvider(this.componentImpl).get(), new DelayManager(), this.createPresenter());
        }

        /**
         * Only the environment is null-checked. App code, max cache size, retry count and max
         * retries are passed straight from the parent, and every call returns a new BatchManager.
         */
        public final BatchManager createBatchHelper() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getEnvironment()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAppCode(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMaxCacheSize(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getRetryCount(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMaxRetries());
        }

        /**
         * The four inputs are the parent's API URL, its data source factory, the flag from
         * isFeatureEnabled and its APIM data source. Only the flag is passed without a null check.
         * Which source results from these inputs is decided inside ScaValidateDatasourceFactory.
         */
        public final DataSource<App2AppScaValidateRequest, JsonApp2AppScaValidateResponse> createValidationRepository() {
            return ScaValidateDatasourceFactory.provideScaValidate(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * Unlike the status variant below, this provider takes no APIM data source: it gets only
         * the cancel provider, the API URL, the factory and the feature flag.
         */
        public final DataSource<String, String> createCancelDataSource() {
            return CancelConsentDatasourceFactory.provideCancelConsent(this.cancelDataSourceProvider, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled());
        }

        /**
         * Same inputs as createCancelDataSource plus the APIM data source. Its Unit output type
         * carries no response value to the repository.
         */
        public final DataSource<String, Unit> createCancelStatusDataSource() {
            return CancelConsentResponseFactory.provideCancelConsentResponse(this.cancelDataSourceProvider, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * The presenter wraps the infrastructure that CancelConsentInfrastructureFactory derives
         * from the cancel provider; a new presenter is made each time the chain is built.
         */
        public final CancelConsentPresenter createCancelInfrastructureAdapter() {
            return new CancelConsentPresenter(CancelConsentInfrastructureFactory.provideCancelConsentInfrastructure(this.cancelDataSourceProvider));
        }
    }

    /**
     * Injects App2AppRemoteKeyPassValidationActivity. Its wiring matches
     * LocalKeyPassValidationSubcomponent method for method: a ValidationModule feeds
     * ValidationInteractorFactory and ValidationInfrastructureFactory, and the cancel chain is
     * built from the same kind of cancel provider. Only the interface (ActivityAttacher.attach)
     * and the activity injector class differ, so a wiring change made in one of these two
     * subcomponents leaves the other unchanged unless it is repeated there.
     */
    public static final class RemoteKeyPassValidationSubcomponent implements ActivityAttacher {
        public final RemoteKeyPassValidationSubcomponent remoteKeyPassValidationSubcomponent = this;
        public final DaggerApp2AppComponent.ComponentImpl componentImpl;
        /**
         * Module shared by the interactor factory and the presenter infrastructure factory within
         * one injection.
         */
        public final ValidationModule validationModule;
        public final ConsentCancelDataSourceProvider cancelDataSourceProvider;

        /**
         * ComponentImpl.remoteKeyPassComponent checks both arguments for null before calling this;
         * the constructor itself does not check them.
         */
        public RemoteKeyPassValidationSubcomponent(DaggerApp2AppComponent.ComponentImpl componentImpl, ValidationModule validationModuleParam, ConsentCancelDataSourceProvider cancelDataSourceProviderParam) {
            this.componentImpl = componentImpl;
            this.validationModule = validationModuleParam;
            this.cancelDataSourceProvider = cancelDataSourceProviderParam;
        }

        @Override
        public void attach(App2AppRemoteKeyPassValidationActivity activity) {
            this.injectRemoteKeyPassValidationActivity(activity);
        }

        /**
         * Same member order and null behaviour as the other screens. Two BatchManager instances
         * are created, and the last two calls install the OTP handler and the consent-cancel
         * controller.
         */
        public final App2AppRemoteKeyPassValidationActivity injectRemoteKeyPassValidationActivity(App2AppRemoteKeyPassValidationActivity instance) {
            BaseActivityInjector.injectBatch(instance, this.createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, this.createBellaRenModule());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, this.createNotationModule());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, this.createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getLoginFeature()));
            // The validation chain here ends in a ValidationPresenter from
            // ValidationInfrastructureFactory, not in the ValidationResultPresenter the SMS screen
            // uses.
            RemoteKeyPassValidationActivityInjector.injectValidationService(instance, this.createValidationInfrastructure());
            RemoteKeyPassValidationActivityInjector.injectCancelConsentService(instance, this.createCancelInfrastructure());
            return instance;
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNotationSaveRepository()));
        }

        public final RatingPresenter createNotationModule() {
            return new RatingPresenter(this.createNotationInteractor(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getExecutor()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAppExecutor()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getFeatureFlipper()));
        }

        public final EndPointResolver createBellaRenModule() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getEndpointResolver()));
        }

        /**
         * The handler wraps a freshly built interactor, so two injections never share validation
         * state through it.
         */
        public final OtpInputHandler createValidationInfrastructure() {
            return new OtpInputHandler(this.createValidationInteractor());
        }

        /**
         * ValidationInteractorFactory receives the module, a fresh ScaValidateRepository, the
         * shared session, a new DelayManager and a new ValidationPresenter. Because
         * createPresenter is called only here, each interactor has its own presenter.
         */
        public final ValidationInteractor createValidationInteractor() {
            return ValidationInteractorFactory.provideValidationInteractor(this.validationModule, this.createScaValidateRepository(), (AispSession)DaggerApp2AppComponent.ComponentImpl.getAppProvider(this.componentImpl).get(), new DelayManager(), this.createPresenter());
        }

        /**
         * Presenter over the infrastructure that validationModule exposes; it is built anew for
         * each interactor.
         */
        public final ValidationPresenter createPresenter() {
            return new ValidationPresenter(ValidationInfrastructureFactory.provideValidationInfrastructure(this.validationModule));
        }

        /**
         * The parent must return a non-null environment; the four remaining values are passed as
         * MainComponent returns them.
         */
        public final BatchManager createBatchHelper() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getEnvironment()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAppCode(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMaxCacheSize(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getRetryCount(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMaxRetries());
        }

        /**
         * Repository over a new validation data source; one is created per interactor.
         */
        public final ScaValidateRepository createScaValidateRepository() {
            return new ScaValidateRepository(this.createValidationRepository());
        }

        /**
         * Identical inputs to the SMS variant, so both screens obtain the same kind of data source
         * for the same request and response types.
         */
        public final DataSource<App2AppScaValidateRequest, JsonApp2AppScaValidateResponse> createValidationRepository() {
            return ScaValidateDatasourceFactory.provideScaValidate(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * Built without the APIM data source; the cancel status source just below is the one that
         * receives it.
         */
        public final DataSource<String, String> createCancelDataSource() {
            return CancelConsentDatasourceFactory.provideCancelConsent(this.cancelDataSourceProvider, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled());
        }

        /**
         * Adds the APIM data source to the cancel inputs and yields a String-to-Unit source for
         * ScaCancelRepository.
         */
        public final DataSource<String, Unit> createCancelStatusDataSource() {
            return CancelConsentResponseFactory.provideCancelConsentResponse(this.cancelDataSourceProvider, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * One presenter per cancel chain, over the infrastructure derived from
         * cancelDataSourceProvider.
         */
        public final CancelConsentPresenter createCancelInfrastructureAdapter() {
            return new CancelConsentPresenter(CancelConsentInfrastructureFactory.provideCancelConsentInfrastructure(this.cancelDataSourceProvider));
        }

        /**
         * Controller wrapping a cancel interactor whose two repositories, session and presenter
         * are assembled by the methods that follow.
         */
        public final ConsentCancelController createCancelInfrastructure() {
            return new ConsentCancelController(this.createCancelInteractor());
        }

        /**
         * Takes two distinct repositories, one over the String response source and one over the
         * Unit status source; both derive from cancelDataSourceProvider.
         */
        public final ConsentCancelInteractor createCancelInteractor() {
            return new ConsentCancelInteractor(this.createCancelRepository(), this.createCancelRepositoryAdapter(), (AispSession)DaggerApp2AppComponent.ComponentImpl.getAppProvider(this.componentImpl).get(), this.createCancelInfrastructureAdapter());
        }

        public final CancelConsentRepository createCancelRepository() {
            return new CancelConsentRepository(this.createCancelDataSource());
        }

        /**
         * Wraps the status source, so each cancel interactor gets its own ScaCancelRepository and
         * data source.
         */
        public final ScaCancelRepository createCancelRepositoryAdapter() {
            return new ScaCancelRepository(this.createCancelStatusDataSource());
        }
    }

    /**
     * Injects App2AppLocalKeyPassValidationActivity through ValidationListener.handle. Each handle
     * call builds one OTP validation chain and one consent-cancel chain. It makes two AispSession
     * lookups, and both return the same memoized session.
     */
    public static final class LocalKeyPassValidationSubcomponent implements ValidationListener {
        public final LocalKeyPassValidationSubcomponent localKeyPassValidationSubcomponent = this;
        public final DaggerApp2AppComponent.ComponentImpl componentImpl;
        public final ValidationModule validationModule;
        /**
         * The cancel provider passed to localKeyPassComponent, reused by every cancel-related
         * method of this subcomponent.
         */
        public final ConsentCancelDataSourceProvider cancelDataSourceProvider;

        public LocalKeyPassValidationSubcomponent(DaggerApp2AppComponent.ComponentImpl componentImpl, ValidationModule validationModuleParam, ConsentCancelDataSourceProvider cancelDataSourceProviderParam) {
            this.componentImpl = componentImpl;
            this.validationModule = validationModuleParam;
            this.cancelDataSourceProvider = cancelDataSourceProviderParam;
        }

        @Override
        public void handle(App2AppLocalKeyPassValidationActivity activity) {
            this.injectLocalKeyPassValidationActivity(activity);
        }

        /**
         * Performs the common base-class injection before the local key-pass services. A null from
         * any checked parent getter raises NullPointerException and leaves the activity partly
         * filled.
         */
        public final App2AppLocalKeyPassValidationActivity injectLocalKeyPassValidationActivity(App2AppLocalKeyPassValidationActivity instance) {
            BaseActivityInjector.injectBatch(instance, this.createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, this.createBellaRenModule());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, this.createNotationModule());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, this.createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getLoginFeature()));
            // Validation service first, then consent-cancel service. These are two independent
            // object chains, joined only by the shared AispSession and the parent's services.
            LocalKeyPassValidationActivityInjector.injectValidationService(instance, this.createValidationInfrastructure());
            LocalKeyPassValidationActivityInjector.injectCancelConsentService(instance, this.createCancelInfrastructure());
            return instance;
        }

        /**
         * Built from the parent's notation tag and save repositories; both must be non-null.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNotationSaveRepository()));
        }

        /**
         * The rating presenter takes a new interactor, the parent's two executors and its feature
         * flipper.
         */
        public final RatingPresenter createNotationModule() {
            return new RatingPresenter(this.createNotationInteractor(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getExecutor()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAppExecutor()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getFeatureFlipper()));
        }

        public final EndPointResolver createBellaRenModule() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getEndpointResolver()));
        }

        /**
         * The OtpInputHandler wraps a freshly built interactor; no interactor is reused across
         * injections.
         */
        public final OtpInputHandler createValidationInfrastructure() {
            return new OtpInputHandler(this.createValidationInteractor());
        }

        /**
         * The factory call mirrors the remote screen exactly, and the DelayManager is new on every
         * call.
         */
        public final ValidationInteractor createValidationInteractor() {
            return ValidationInteractorFactory.provideValidationInteractor(this.validationModule, this.createScaValidateRepository(), (AispSession)DaggerApp2AppComponent.ComponentImpl.getAppProvider(this.componentImpl).get(), new DelayManager(), this.createPresenter());
        }

        /**
         * Presenter over what ValidationInfrastructureFactory derives from validationModule.
         */
        public final ValidationPresenter createPresenter() {
            return new ValidationPresenter(ValidationInfrastructureFactory.provideValidationInfrastructure(this.validationModule));
        }

        /**
         * Two BatchManager objects result per injection because both batch slots call this.
         */
        public final BatchManager createBatchHelper() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getEnvironment()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAppCode(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMaxCacheSize(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getRetryCount(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMaxRetries());
        }

        public final ScaValidateRepository createScaValidateRepository() {
            return new ScaValidateRepository(this.createValidationRepository());
        }

        /**
         * Builds the validation data source from the parent's URL, factory, feature flag and APIM
         * source. The flag is the only one of the four not checked for null.
         */
        public final DataSource<App2AppScaValidateRequest, JsonApp2AppScaValidateResponse> createValidationRepository() {
            return ScaValidateDatasourceFactory.provideScaValidate(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * Cancel data source without APIM input, matching the remote and SMS screens.
         */
        public final DataSource<String, String> createCancelDataSource() {
            return CancelConsentDatasourceFactory.provideCancelConsent(this.cancelDataSourceProvider, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled());
        }

        /**
         * Cancel status source with APIM input; its Unit output carries no response value.
         */
        public final DataSource<String, Unit> createCancelStatusDataSource() {
            return CancelConsentResponseFactory.provideCancelConsentResponse(this.cancelDataSourceProvider, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * Presenter over the cancel infrastructure derived from cancelDataSourceProvider.
         */
        public final CancelConsentPresenter createCancelInfrastructureAdapter() {
            return new CancelConsentPresenter(CancelConsentInfrastructureFactory.provideCancelConsentInfrastructure(this.cancelDataSourceProvider));
        }

        /**
         * Consent-cancel controller for the local screen; its interactor is rebuilt on every call.
         */
        public final ConsentCancelController createCancelInfrastructure() {
            return new ConsentCancelController(this.createCancelInteractor());
        }

        /**
         * Four collaborators in constructor order: cancel repository, SCA cancel repository,
         * session, presenter.
         */
        public final ConsentCancelInteractor createCancelInteractor() {
            return new ConsentCancelInteractor(this.createCancelRepository(), this.createCancelRepositoryAdapter(), (AispSession)DaggerApp2AppComponent.ComponentImpl.getAppProvider(this.componentImpl).get(), this.createCancelInfrastructureAdapter());
        }

        public final CancelConsentRepository createCancelRepository() {
            return new CancelConsentRepository(this.createCancelDataSource());
        }

        /**
         * SCA cancel repository over a new String-to-Unit status source.
         */
        public final ScaCancelRepository createCancelRepositoryAdapter() {
            return new ScaCancelRepository(this.createCancelStatusDataSource());
        }
    }

    /**
     * Injects App2AppPreparationActivity with a PreparationGateway, the deepest graph in this
     * component. PreparationInteractor gets a phone-prefix checker, an authorization storer, an
     * accept-consent interactor, an SCA status checker, an authentication dispatcher, the session
     * and a presenter. Because nothing is cached, shared sub-graphs are duplicated. One injection
     * builds five StatusRepository objects, two StatusFacade objects and two PreparationPresenter
     * objects. It also reads the AispSession five times and gets the same memoized instance each
     * time.
     */
    public static final class PreparationSubcomponent implements PreparationListener {
        public final PreparationSubcomponent preparationSubcomponent = this;
        public final DaggerApp2AppComponent.ComponentImpl componentImpl;
        public final PreparationModule preparationModule;
        /**
         * Module instance created with the subcomponent and passed to the two key-pass status
         * providers; unlike preparationModule, the caller does not supply it.
         */
        public final KeyPassStatusRepositoryFactory keyPassStatusRepositoryFactory = new KeyPassStatusRepositoryFactory();
        /**
         * Module instance for the SharedPreferences and Gson providers, created together with the
         * subcomponent.
         */
        public final KeypassRewriteModule keypassRewriteModule = new KeypassRewriteModule();

        /**
         * preparationComponent null-checks the module before calling this. The two module fields
         * above are initialised before the constructor body runs.
         */
        public PreparationSubcomponent(DaggerApp2AppComponent.ComponentImpl componentImpl, PreparationModule preparationModuleParam) {
            this.componentImpl = componentImpl;
            this.preparationModule = preparationModuleParam;
        }

        @Override
        public void prepare(App2AppPreparationActivity instance) {
            this.injectPreparationActivity(instance);
        }

        /**
         * Common base injection first, then the preparation gateway. Two BatchManager objects are
         * built, one for the batch slot and one for batchClient. A null from any checked parent
         * getter throws before the later members are set.
         */
        public final App2AppPreparationActivity injectPreparationActivity(App2AppPreparationActivity instance) {
            BaseActivityInjector.injectBatch(instance, this.createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, this.createBellaRenModule());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, this.createNotationModule());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, this.createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getLoginFeature()));
            // Building the gateway triggers the whole preparation graph described on the class;
            // this single call creates most of the objects of one injection.
            App2AppPreparationActivityInjector.injectPreparationService(instance, this.createPreparationInfrastructure());
            return instance;
        }

        /**
         * Rating interactor from the parent's two notation repositories, new per injection.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNotationSaveRepository()));
        }

        /**
         * Rating presenter over a new interactor, the parent's executors and its feature flipper.
         */
        public final RatingPresenter createNotationModule() {
            return new RatingPresenter(this.createNotationInteractor(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getExecutor()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAppExecutor()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getFeatureFlipper()));
        }

        /**
         * New EndPointResolver from the parent's data source factory and endpoint resolver.
         */
        public final EndPointResolver createBellaRenModule() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getEndpointResolver()));
        }

        /**
         * Builds the authorize data source from preparationModule, the parent's OkHttpClient and
         * ObjectMapper, and a new Base64Decoder. Within this class it is consumed only by
         * createAuthorizeRepository.
         */
        public final AuthorizeDataSource createPreparationDataSource() {
            return PreparationDatasourcesFactory.providePreparationDatasources(this.preparationModule, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getOkHttpClient()), new Base64Decoder(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getObjectMapper()));
        }

        /**
         * Combines the accept-consent repository, a StatusFacade and the session. The StatusFacade
         * built here is separate from the one inside KeyPassEligibilityChecker.
         */
        public final AcceptConsentInteractor createAcceptConsentInteractor() {
            return new AcceptConsentInteractor(this.createAcceptConsentRepository(), this.createKeyPassStatusRepository(), (AispSession)DaggerApp2AppComponent.ComponentImpl.getAppProvider(this.componentImpl).get());
        }

        /**
         * Stores authorization data through an AuthorizeRepository and the shared session. The
         * repository is rebuilt, together with its data source, on every call.
         */
        public final AuthorizationDataStorer createDelegateInteractor() {
            return new AuthorizationDataStorer(this.createAuthorizeRepository(), (AispSession)DaggerApp2AppComponent.ComponentImpl.getAppProvider(this.componentImpl).get());
        }

        /**
         * Pairs the key-pass SharedPreferences with a Gson from GsonFactory; both come from
         * keypassRewriteModule.
         */
        public final PreferencesStorage createSharedPreferencesAdapter() {
            return new PreferencesStorage(this.createSharedPreferences(), GsonFactory.provideGson(this.keypassRewriteModule));
        }

        /**
         * ProfileInteractor sits on the preferences storage and is handed to StatusChecker as its
         * profile source.
         */
        public final ProfileInteractor createSharedPreferencesRepository() {
            return new ProfileInteractor(this.createSharedPreferencesAdapter());
        }

        /**
         * Repository over the accept-consent request/response data source.
         */
        public final AcceptConsentRepository createAcceptConsentRepository() {
            return new AcceptConsentRepository(this.createAcceptConsentDataSource());
        }

        /**
         * Takes the parent's API URL, data source factory, feature flag and APIM data source; only
         * the flag is passed without a null check.
         */
        public final DataSource<App2AppConsentRequest, JsonApp2AppAcceptConsentResponse> createAcceptConsentDataSource() {
            return AcceptConsentDatasourceFactory.provideAcceptConsent(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * The status source is read with a Unit request and yields JsonKeyPassStatusResponse. It
         * is built from this subcomponent's KeyPassStatusRepositoryFactory and the parent's data
         * source factory.
         */
        public final DataSource<Unit, JsonKeyPassStatusResponse> createKeyPassStatusDataSource() {
            return KeyPassStatusSourceFactory.provideSource(this.keyPassStatusRepositoryFactory, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()));
        }

        /**
         * Each call creates a new status data source and wraps it with the parent's cache manager
         * and error reporter. createStatusChecker and createStatusInteractor each call this,
         * giving two per StatusChecker path. With two such paths plus one call from
         * createRepositoryHelper, one injection yields 2 + 2 + 1 = 5 repositories.
         */
        public final StatusRepository createStatusRepository() {
            return KeyPassStatusRepositoryFactory2.provideRepository(this.keyPassStatusRepositoryFactory, this.createKeyPassStatusDataSource(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getErrorReporter()));
        }

        /**
         * Facade over a freshly built StatusChecker. The accept-consent interactor and the
         * eligibility checker each receive their own.
         */
        public final StatusFacade createKeyPassStatusRepository() {
            return new StatusFacade(this.createStatusChecker());
        }

        /**
         * Argument order matches the StatusChecker constructor: navigation, key-pass store, status
         * repository, profile interactor, SDK config, device info manager, feature flipper and
         * KeyPassStatusChecker. The status repository passed here and the one inside the
         * KeyPassStatusChecker are two separate instances over separate data sources.
         */
        public final StatusChecker createStatusChecker() {
            return new StatusChecker(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNavigation()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getKeyPassStore()), this.createStatusRepository(), this.createSharedPreferencesRepository(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getSdkConfig()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getFeatureFlipper()), this.createStatusInteractor());
        }

        /**
         * Checks key-pass status from its own new StatusRepository and the parent's key-pass
         * store.
         */
        public final KeyPassStatusChecker createStatusInteractor() {
            return new KeyPassStatusChecker(this.createStatusRepository(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getKeyPassStore()));
        }

        /**
         * Obtained through SharedPreferencesFactory from the parent's Android Context. The
         * parent's getContext must return non-null or injection fails here.
         */
        public final SharedPreferences createSharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(this.keypassRewriteModule, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getContext()));
        }

        /**
         * Built by AuthorizeRepositoryFactory from preparationModule, the parent's data source
         * factory and the OkHttp-based authorize data source.
         */
        public final AuthorizeRepository createAuthorizeRepository() {
            return AuthorizeRepositoryFactory.provideAuthorizeRepository(this.preparationModule, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), this.createPreparationDataSource());
        }

        /**
         * ScaStatusRepository reads a Unit-keyed source that produces PhoneNumberResponse, with
         * the parent's cache manager and error reporter. It backs the phone-number prefix checker.
         */
        public final ScaStatusRepository createRepositories() {
            return new ScaStatusRepository(this.createAuthorizeDataSource(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getErrorReporter()));
        }

        /**
         * Provider call from preparationModule and the parent's data source factory. Unlike the
         * SCA sources below, it takes no URL or feature flag.
         */
        public final DataSource<Unit, PhoneNumberResponse> createAuthorizeDataSource() {
            return PreparationDatasourceFactory.providePreparationDatasource(this.preparationModule, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()));
        }

        /**
         * Prefix checker over a new ScaStatusRepository; it is the first collaborator handed to
         * PreparationInteractor.
         */
        public final PhoneNumberPrefixChecker createDelegateAdapter() {
            return new PhoneNumberPrefixChecker(this.createRepositories());
        }

        /**
         * Gateway stored on the activity. It receives the interactor and the parent's session
         * store, which injectSession also places on the activity separately.
         */
        public final PreparationGateway createPreparationInfrastructure() {
            return new PreparationGateway(this.createPreparationInteractor(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getSessionStore()));
        }

        /**
         * Seven arguments in constructor order: prefix checker, authorization storer,
         * accept-consent interactor, SCA status checker, authentication dispatcher, session,
         * presenter. The presenter passed last is a different PreparationPresenter object from the
         * one inside the dispatcher, though both wrap what preparationModule provides.
         */
        public final PreparationInteractor createPreparationInteractor() {
            return new PreparationInteractor(this.createDelegateAdapter(), this.createDelegateInteractor(), this.createAcceptConsentInteractor(), this.createDelegateDataAdapter(), this.createDelegateCombiner(), (AispSession)DaggerApp2AppComponent.ComponentImpl.getAppProvider(this.componentImpl).get(), this.createPreparationAdapter());
        }

        /**
         * Checks SCA status through a ScaGenerationRepository and the shared session.
         */
        public final ScaStatusChecker createDelegateDataAdapter() {
            return new ScaStatusChecker(this.createDataAdapterRepository(), (AispSession)DaggerApp2AppComponent.ComponentImpl.getAppProvider(this.componentImpl).get());
        }

        /**
         * Repository over the DataSource<String, Unit> from createStatusDataSource.
         */
        public final ScaGenerationRepository createDataAdapterRepository() {
            return new ScaGenerationRepository(this.createStatusDataSource());
        }

        /**
         * Called twice per injection, once for the dispatcher and once for the interactor,
         * producing two presenters over the module's infrastructure.
         */
        public final PreparationPresenter createPreparationAdapter() {
            return new PreparationPresenter(PreparationInfrastructureFactory.providePreparationInfrastructure(this.preparationModule));
        }

        /**
         * The dispatcher gets its own presenter, the SCA entity repository, the key-pass
         * eligibility checker and the session.
         */
        public final AuthenticationDispatcher createDelegateCombiner() {
            return new AuthenticationDispatcher(this.createPreparationAdapter(), this.createRepositoryBridge(), this.createRepositoryHelper(), (AispSession)DaggerApp2AppComponent.ComponentImpl.getAppProvider(this.componentImpl).get());
        }

        /**
         * Repository over the DataSource<String, JsonApp2AppScaResponse> from createScaDataSource.
         */
        public final ScaEntityRepository createRepositoryBridge() {
            return new ScaEntityRepository(this.createScaDataSource());
        }

        /**
         * Inputs in order: preparationModule, API URL, data source factory, feature flag, APIM
         * data source.
         */
        public final DataSource<String, JsonApp2AppScaResponse> createScaDataSource() {
            return ScaResponseFactory.provideScaResponse(this.preparationModule, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * Same five inputs as createScaDataSource, but passed through
         * PreparationSessionDatasourceFactory to produce a String-to-Unit source.
         */
        public final DataSource<String, Unit> createStatusDataSource() {
            return PreparationSessionDatasourceFactory.providePreparationSession(this.preparationModule, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApimDataSource()));
        }

        /**
         * Eligibility is computed from the parent's device info manager, a new StatusRepository
         * and a new StatusFacade. The facade brings two further repositories with it, so this
         * method alone builds three StatusRepository objects.
         */
        public final KeyPassEligibilityChecker createRepositoryHelper() {
            return new KeyPassEligibilityChecker(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDeviceInfoManager()), this.createStatusRepository(), this.createKeyPassStatusRepository());
        }

        /**
         * Same BatchManager construction as every other screen, with two instances per preparation
         * injection.
         */
        public final BatchManager createBatchHelper() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getEnvironment()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAppCode(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMaxCacheSize(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getRetryCount(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMaxRetries());
        }
    }

    /**
     * Injects App2AppErrorActivity. The chain is an ErrorController over an ErrorInteractor, which
     * combines the parent's logout interactor, the shared session and an ErrorPresenter built from
     * the view holder.
     */
    public static final class ErrorSubcomponent implements ActivityInjector {
        public final ErrorSubcomponent errorSubcomponent = this;
        public final DaggerApp2AppComponent.ComponentImpl componentImpl;
        /**
         * View holder passed to errorComponent; it is the only screen-specific input, read by
         * ErrorInfrastructureFactory.
         */
        public final ErrorViewHolder errorViewHolder;

        /**
         * errorComponent null-checks the view holder before calling this.
         */
        public ErrorSubcomponent(DaggerApp2AppComponent.ComponentImpl componentImpl, ErrorViewHolder errorViewHolderParam) {
            this.componentImpl = componentImpl;
            this.errorViewHolder = errorViewHolderParam;
        }

        @Override
        public void inject(App2AppErrorActivity activity) {
            this.injectErrorActivity(activity);
        }

        /**
         * Base injection first, then the error service. As on the other screens, a null from a
         * checked parent getter throws NullPointerException and stops injection.
         */
        public final App2AppErrorActivity injectErrorActivity(App2AppErrorActivity instance) {
            BaseActivityInjector.injectBatch(instance, this.createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, this.createBellaRenModule());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, this.createNotationModule());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, this.createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getLoginFeature()));
            // The error service is the only screen-specific member here; this screen receives no
            // consent-cancel service.
            App2AppErrorActivityInjector.injectErrorService(instance, this.createErrorInfrastructure());
            return instance;
        }

        /**
         * New rating interactor over the parent's two notation repositories.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNotationSaveRepository()));
        }

        /**
         * Rating presenter assembled the same way as on every other screen.
         */
        public final RatingPresenter createNotationModule() {
            return new RatingPresenter(this.createNotationInteractor(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getExecutor()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAppExecutor()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getFeatureFlipper()));
        }

        /**
         * New EndPointResolver per error-screen injection.
         */
        public final EndPointResolver createBellaRenModule() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getEndpointResolver()));
        }

        /**
         * Each controller gets a new ErrorController.Delayer along with a freshly built
         * interactor.
         */
        public final ErrorController createErrorInfrastructure() {
            return new ErrorController(this.createErrorInteractor(), new ErrorController.Delayer());
        }

        /**
         * The logout interactor comes from the parent and is null-checked. The session is the
         * memoized one shared with every other screen of this component.
         */
        public final ErrorInteractor createErrorInteractor() {
            return new ErrorInteractor(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getLogoutInteractor()), (AispSession)DaggerApp2AppComponent.ComponentImpl.getAppProvider(this.componentImpl).get(), this.createErrorMapper());
        }

        /**
         * Presenter over the infrastructure that ErrorInfrastructureFactory derives from
         * errorViewHolder.
         */
        public final ErrorPresenter createErrorMapper() {
            return new ErrorPresenter(ErrorInfrastructureFactory.provideErrorInfrastructure(this.errorViewHolder));
        }

        /**
         * Environment must be non-null; the other four values pass through unchecked.
         */
        public final BatchManager createBatchHelper() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getEnvironment()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAppCode(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMaxCacheSize(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getRetryCount(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMaxRetries());
        }
    }

    /**
     * Injects App2AppConfirmationActivity with ConfirmationActions. Its interactor combines a
     * presenter, a confirmation repository over the consent-confirmation request/response source,
     * a redirection repository over a String-to-String source, and the shared session.
     */
    public static final class ConfirmationSubcomponent implements net.norvemex.mescomptes.app2app.aisp.confirmation.ActivityInjector {
        public final ConfirmationSubcomponent confirmationSubcomponent = this;
        public final DaggerApp2AppComponent.ComponentImpl componentImpl;
        /**
         * Provider passed to confirmationComponent. It feeds the two data source providers and the
         * presenter infrastructure.
         */
        public final ConfirmationDataSourceProvider dataSourceProvider;

        public ConfirmationSubcomponent(DaggerApp2AppComponent.ComponentImpl componentImpl, ConfirmationDataSourceProvider dataSourceProviderParam) {
            this.componentImpl = componentImpl;
            this.dataSourceProvider = dataSourceProviderParam;
        }

        @Override
        public void bindTo(App2AppConfirmationActivity activity) {
            this.injectConfirmationActivity(activity);
        }

        /**
         * Common base injection, then ConfirmationActions last; a null from a checked parent
         * getter stops it partway.
         */
        public final App2AppConfirmationActivity injectConfirmationActivity(App2AppConfirmationActivity instance) {
            BaseActivityInjector.injectBatch(instance, this.createBatchHelper());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, this.createBellaRenModule());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, this.createNotationModule());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, this.createBatchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getLoginFeature()));
            App2AppConfirmationActivityInjector.injectConfirmationService(instance, this.createConfirmationInfrastructure());
            return instance;
        }

        /**
         * Rating interactor from the parent's notation tag and save repositories.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getNotationSaveRepository()));
        }

        /**
         * Rating presenter over a new interactor, the parent's two executors and its feature
         * flipper.
         */
        public final RatingPresenter createNotationModule() {
            return new RatingPresenter(this.createNotationInteractor(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getExecutor()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAppExecutor()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getFeatureFlipper()));
        }

        /**
         * New EndPointResolver built from two parent services.
         */
        public final EndPointResolver createBellaRenModule() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getEndpointResolver()));
        }

        /**
         * Despite its name, this method returns the redirection repository over
         * createStringDataSource's String-to-String source.
         */
        public final RedirectionRepository createConfirmationDataSource() {
            return new RedirectionRepository(this.createStringDataSource());
        }

        /**
         * Combines a new interactor with the parent's logout interactor, which must be non-null.
         */
        public final ConfirmationActions createConfirmationInfrastructure() {
            return new ConfirmationActions(this.createConfirmationInteractor(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getLogoutInteractor()));
        }

        /**
         * Constructor order: presenter, confirmation repository, redirection repository, session.
         */
        public final ConfirmationInteractor createConfirmationInteractor() {
            return new ConfirmationInteractor(this.createConfirmationMapper(), this.createConfirmationRepository(), this.createConfirmationDataSource(), (AispSession)DaggerApp2AppComponent.ComponentImpl.getAppProvider(this.componentImpl).get());
        }

        /**
         * Presenter over what ConfirmationInfrastructureFactory produces for dataSourceProvider.
         */
        public final ConfirmationPresenter createConfirmationMapper() {
            return new ConfirmationPresenter(ConfirmationInfrastructureFactory.provideConfirmationInfrastructure(this.dataSourceProvider));
        }

        /**
         * Repository over the consent-confirmation request/response source, new per interactor.
         */
        public final ConfirmationRepository createConfirmationRepository() {
            return new ConfirmationRepository(this.createConsentDataSource());
        }

        /**
         * Two BatchManager objects per confirmation injection, since both batch slots call this.
         */
        public final BatchManager createBatchHelper() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getEnvironment()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getAppCode(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMaxCacheSize(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getRetryCount(), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getMaxRetries());
        }

        /**
         * Argument order for this provider differs from the cancel and validation providers:
         * provider, API URL, feature flag, APIM data source, then data source factory. Keep this
         * order when editing the call.
         */
        public final DataSource<App2AppConsentConfirmationRequest, JsonApp2AppConsentConfirmationResponse> createConsentDataSource() {
            return ConfirmationResponseFactory.provideConfirmationResponse(this.dataSourceProvider, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApimDataSource()), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()));
        }

        /**
         * String-to-String source from the provider, API URL, feature flag and data source
         * factory, in that order; no APIM data source is passed.
         */
        public final DataSource<String, String> createStringDataSource() {
            return ConfirmationDatasourceFactory.provideConfirmationDatasource(this.dataSourceProvider, Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getApiUrl()), DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(DaggerApp2AppComponent.ComponentImpl.getParentComponent(this.componentImpl).getDataSourceFactory()));
        }
    }

    /**
     * Collects the parent component and the optional root module, then hands both to
     * ComponentImpl.
     */
    public static final class Builder {
        /**
         * Root module. The builder has no setter for it, so build fills it with a new
         * AispModuleProvider while it is still null.
         */
        public AispModuleProvider app2AppModule;
        /**
         * Required parent; build refuses to proceed while it is null.
         */
        public MainComponent mainComponent;

        public Builder() {
        }

        /**
         * Rejects null at once via Preconditions.checkNotNull and returns this builder for
         * chaining. Calling it again replaces the earlier parent.
         */
        public Builder setMainComponent(MainComponent mainComponentParam) {
            this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
            return this;
        }

        /**
         * Produces a new ComponentImpl on every call. Repeated builds from the same builder share
         * the parent and the module object, but each gets its own memoized session provider.
         */
        public App2AppAispComponent build() {
            if (this.app2AppModule == null) {
                this.app2AppModule = new AispModuleProvider();
            }

            // Throws IllegalStateException when setMainComponent was never called, before any
            // component is created.
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new DaggerApp2AppComponent.ComponentImpl(this.app2AppModule, this.mainComponent);
        }
    }

    /**
     * Root graph. It holds the parent MainComponent and one memoized AispSession provider, and
     * hands out the six screen subcomponents. Each subcomponent reaches back into it through the
     * two static accessors at the end of this class.
     */
    public static final class ComponentImpl implements App2AppAispComponent {
        public final DaggerApp2AppComponent.ComponentImpl componentImpl = this;
        /**
         * Source of every shared service the subcomponents read; it is fixed at construction.
         */
        public final MainComponent parentComponent;
        /**
         * Memoizing provider: the first get creates the AispSession through AispFactory, and every
         * later get returns that same object. All screens built from this component therefore
         * share one session.
         */
        public Provider<AispSession> appProvider;

        /**
         * Stores the parent before initialize runs, then builds the session provider.
         */
        public ComponentImpl(AispModuleProvider app2AppModuleParam, MainComponent parentComponentParam) {
            this.parentComponent = parentComponentParam;
            this.initialize(app2AppModuleParam, parentComponentParam);
        }

        /**
         * Builds the session provider from the root module.
         */
        public final void initialize(AispModuleProvider app2AppModuleProvider, MainComponent parentComponentParam) {
            // DoubleCheck wraps AispFactory's provider, so the session is created lazily and only
            // once, even when first calls happen concurrently.
            this.appProvider = DoubleCheck.provider(AispFactory.create(app2AppModuleProvider));
        }

        @Override
        public PreparationListener preparationComponent(PreparationModule preparationModule) {
            Preconditions.checkNotNull(preparationModule);
            return new PreparationSubcomponent(this.componentImpl, preparationModule);
        }

        @Override
        public ValidationListener localKeyPassComponent(ValidationModule validationModule, ConsentCancelDataSourceProvider cancelDataSourceProvider) {
            Preconditions.checkNotNull(validationModule);
            Preconditions.checkNotNull(cancelDataSourceProvider);
            return new LocalKeyPassValidationSubcomponent(this.componentImpl, validationModule, cancelDataSourceProvider);
        }

        @Override
        public ActivityInjector errorComponent(ErrorViewHolder errorViewHolder) {
            Preconditions.checkNotNull(errorViewHolder);
            return new ErrorSubcomponent(this.componentImpl, errorViewHolder);
        }

        @Override
        public net.norvemex.mescomptes.app2app.aisp.confirmation.ActivityInjector confirmationComponent(ConfirmationDataSourceProvider dataSourceProvider) {
            Preconditions.checkNotNull(dataSourceProvider);
            return new ConfirmationSubcomponent(this.componentImpl, dataSourceProvider);
        }

        @Override
        public ActivityAttacher remoteKeyPassComponent(ValidationModule validationModule, ConsentCancelDataSourceProvider cancelDataSourceProvider) {
            Preconditions.checkNotNull(validationModule);
            Preconditions.checkNotNull(cancelDataSourceProvider);
            return new RemoteKeyPassValidationSubcomponent(this.componentImpl, validationModule, cancelDataSourceProvider);
        }

        @Override
        public ActivityBinder smsComponent(ValidationViewModule validationViewModule, ConsentCancelDataSourceProvider cancelDataSourceProvider) {
            Preconditions.checkNotNull(validationViewModule);
            Preconditions.checkNotNull(cancelDataSourceProvider);
            return new SmsValidationSubcomponent(this.componentImpl, validationViewModule, cancelDataSourceProvider);
        }

        /**
         * Static accessor that the subcomponents use for every parent lookup.
         */
        public static MainComponent getParentComponent(DaggerApp2AppComponent.ComponentImpl instance) {
            return instance.parentComponent;
        }

        /**
         * Returns the raw Provider type, so each caller casts the result of get to AispSession.
         */
        public static Provider getAppProvider(DaggerApp2AppComponent.ComponentImpl instance) {
            return instance.appProvider;
        }
    }
}
