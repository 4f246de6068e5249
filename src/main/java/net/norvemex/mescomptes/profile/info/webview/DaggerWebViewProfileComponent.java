/*
 * Builds and injects the collaborators of a WebViewProfileActivity. The builder needs both a
 * FinancialAttachmentProvider and a MainComponent; WebViewProfileComponentImpl keeps them and, on
 * each inject call, builds a new object graph and passes the pieces to four injector classes in
 * turn: base activity, green-locked activity, web view activity, then the profile's own injector.
 * Nothing is cached, so two injections never share a BatchManager, RatingPresenter or financial
 * gateway. The financial chain runs gateway, interactor, then presenter plus repository, the
 * repository resting on a Base64Decoder and file storage from the attachment provider and context.
 */
package net.norvemex.mescomptes.profile.info.webview;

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

public final class DaggerWebViewProfileComponent {
    public static Builder builder() {
        return new Builder(null);
    }

    public static final class WebViewProfileComponentImpl implements WebViewProfileInjector {
        public final WebViewProfileComponentImpl webViewProfileComponentImpl = this;
        public final MainComponent mainComponent;
        public final FinancialAttachmentProvider financialAttachmentProvider;

        public WebViewProfileComponentImpl(FinancialAttachmentProvider financialAttachmentProvider, MainComponent component) {
            mainComponent = component;
            this.financialAttachmentProvider = financialAttachmentProvider;
        }

        /**
         * Twelve setter calls. A null from any checked getter throws NullPointerException midway
         * and leaves the earlier fields already written on the activity.
         */
        public final WebViewProfileActivity injectWebViewProfileActivity(WebViewProfileActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            GreenLockedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            WebViewActivityInjector.setLoginPresenter(activity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            WebViewActivityInjector.setUserRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getExtendSessionRepositoryDecorator()));
            WebViewActivityInjector.setSession(activity, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            WebViewActivityInjector.configureWebService(activity, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            WebViewProfileActivityInjector.injectFinancialInfrastructure(activity, financialDocumentGateway());
            return activity;
        }

        /**
         * The access argument is ignored, so the null from build() is harmless.
         */
        public WebViewProfileComponentImpl(FinancialAttachmentProvider financialAttachmentProvider, MainComponent component,
                WebViewProfileComponentAccess access) {
            this(financialAttachmentProvider, component);
        }

        @Override
        public void inject(WebViewProfileActivity activity) {
            injectWebViewProfileActivity(activity);
        }

        /**
         * Same construction as in the web view component: only the environment is null-checked,
         * and a new instance is built on each call.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final FileStorage fileStorage() {
            return FinancialPersistenceProvider.providePersistence(financialAttachmentProvider,
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Built fresh on each ratingPresenter call from the two notation repositories, both
         * null-checked.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Entry to the financial chain: each call creates a new interactor, presenter, repository
         * and file storage, so nothing is shared between two injected activities.
         */
        public final FinancialDocumentGateway financialDocumentGateway() {
            return new FinancialDocumentGateway(documentInteractor());
        }

        public final DocumentInteractor documentInteractor() {
            return new DocumentInteractor(financialPresenter(), documentRepository());
        }

        /**
         * The attachment provider is used twice per gateway: once here for infrastructure and once
         * in fileStorage for persistence.
         */
        public final FinancialPresenter financialPresenter() {
            return new FinancialPresenter(FinancialInfrastructureProvider.provideInfrastructure(financialAttachmentProvider));
        }

        public final DocumentRepository documentRepository() {
            return new DocumentRepository(new Base64Decoder(), fileStorage());
        }

        /**
         * Pairs the data source factory with mainComponent's endpoint resolver; a null from either
         * getter throws NullPointerException.
         */
        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    public static final class Builder {
        public FinancialAttachmentProvider financialAttachmentProvider;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * Checks run in order, so with neither value set the IllegalStateException names
         * FinancialAttachmentProvider first; with only the attachment provider set, it names
         * MainComponent.
         */
        public WebViewProfileInjector build() {
            Preconditions.checkBuilderRequirement(financialAttachmentProvider, FinancialAttachmentProvider.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new WebViewProfileComponentImpl(financialAttachmentProvider, mainComponent, null);
        }

        public Builder(WebViewProfileBuilderAccess access) {
            this();
        }

        public Builder setMainComponent(MainComponent component) {
            mainComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Stores the argument in financialAttachmentProvider; a null argument throws
         * NullPointerException at once instead of waiting for build().
         */
        public Builder setFinancialComponent(FinancialAttachmentProvider financialComponent) {
            financialAttachmentProvider = Preconditions.checkNotNull(financialComponent);
            return this;
        }
    }
}
