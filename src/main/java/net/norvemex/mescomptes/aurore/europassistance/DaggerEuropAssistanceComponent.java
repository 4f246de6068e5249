/*
 * Assembles the financial document chain and the common activity dependencies for
 * WebviewEuropAssistanceActivity. After the builder receives a MainComponent and a
 * FinancialAttachmentProvider, build() returns a component whose attachTo writes into the activity
 * through the base, locked, webview and finally Europ Assistance injectors. The document chain
 * runs from the gateway to the interactor, which combines a presenter built from the attachment
 * provider with a repository that pairs a Base64 decoder with file storage for the app context.
 * Provider methods rebuild their objects on each call, and the component keeps only its two
 * constructor inputs.
 */
package net.norvemex.mescomptes.aurore.europassistance;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.profile.financial.FinancialAttachmentProvider;
import fr.lorveto.profile.financial.FinancialInfrastructureProvider;
import fr.lorveto.profile.financial.FinancialPersistenceProvider;
import fr.lorveto.profile.financial.infrastructure.FinancialDocumentGateway;
import fr.lorveto.profile.financial.infrastructure.FinancialPresenter;
import fr.lorveto.profile.financial.interactor.DocumentInteractor;
import fr.lorveto.profile.financial.repository.DocumentRepository;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import fr.lorveto.shared.android.util.Base64Decoder;

import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.webview.WebViewActivityInjector;

public final class DaggerEuropAssistanceComponent {
    public static EuropAssistanceComponentBuilder builder() {
        return new EuropAssistanceComponentBuilder();
    }

    /**
     * Both inputs are final; every provider method reads MainComponent or the attachment provider
     * afresh.
     */
    public static final class EuropAssistanceComponentImpl implements WebviewEuropAssistanceCallback {
        public final EuropAssistanceComponentImpl componentImpl = this;

        public final MainComponent mainComponent;
        /**
         * Shared input of persistenceStore and financialDataSource; both hand this same object to
         * their provider.
         */
        public final FinancialAttachmentProvider financialDependency;

        public EuropAssistanceComponentImpl(FinancialAttachmentProvider financialDependencyParam, MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;
            this.financialDependency = financialDependencyParam;
        }

        /**
         * Delegates to injectWebviewActivity; the returned activity is the one passed in and is
         * not used.
         */
        @Override
        public void attachTo(WebviewEuropAssistanceActivity activity) {
            injectWebviewActivity(activity);
        }

        public final EndPointResolver bellaRenService() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Needs the app Context from MainComponent, null-checked; financialRepository triggers a
         * new call each time it builds.
         */
        public final FileStorage persistenceStore() {
            return FinancialPersistenceProvider.providePersistence(financialDependency, Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter notationPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Entry to the document chain. One call builds the interactor, presenter, repository,
         * decoder and storage anew.
         */
        public final FinancialDocumentGateway financialInfrastructure() {
            return new FinancialDocumentGateway(financialInteractor());
        }

        public final DocumentInteractor financialInteractor() {
            return new DocumentInteractor(financialDataSource(), financialRepository());
        }

        /**
         * The presenter's infrastructure comes from the attachment provider, so the view side and
         * the storage side both derive from financialDependency.
         */
        public final FinancialPresenter financialDataSource() {
            return new FinancialPresenter(FinancialInfrastructureProvider.provideInfrastructure(financialDependency));
        }

        /**
         * Each repository gets its own Base64Decoder and its own storage from persistenceStore.
         */
        public final DocumentRepository financialRepository() {
            return new DocumentRepository(new Base64Decoder(), persistenceStore());
        }

        /**
         * Only the environment is null-checked; the other four values are passed as MainComponent
         * returns them. Injection calls this once here.
         */
        public final BatchManager batchRunner() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Only the base and locked activity layers run, followed by the webview login,
         * session-extension repository, session and cache fields. The financial gateway is set
         * last, so a failure while building it leaves the earlier fields already written.
         */
        public final WebviewEuropAssistanceActivity injectWebviewActivity(WebviewEuropAssistanceActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchRunner());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenService());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, notationPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            GreenLockedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            WebViewActivityInjector.setLoginPresenter(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            WebViewActivityInjector.setUserRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getExtendSessionRepositoryDecorator()));
            WebViewActivityInjector.setSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            WebViewActivityInjector.configureWebService(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            WebviewEuropAssistanceInjector.setFinancialInfrastructure(instance, financialInfrastructure());
            return instance;
        }

    }

    /**
     * Public mutable fields; both have setters that reject null immediately.
     */
    public static final class EuropAssistanceComponentBuilder {
        public MainComponent mainComponent;

        public FinancialAttachmentProvider financialDependency;

        public EuropAssistanceComponentBuilder() {
        }

        public EuropAssistanceComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public EuropAssistanceComponentBuilder setFinancialDependency(
                FinancialAttachmentProvider financialDependency) {
            this.financialDependency = Preconditions.checkNotNull(financialDependency);
            return this;
        }

        /**
         * Neither input has a default. financialDependency is checked first, so when both are
         * missing the error names FinancialAttachmentProvider.
         */
        public WebviewEuropAssistanceCallback build() {
            Preconditions.checkBuilderRequirement(financialDependency, FinancialAttachmentProvider.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new EuropAssistanceComponentImpl(financialDependency, mainComponent);
        }
    }
}
