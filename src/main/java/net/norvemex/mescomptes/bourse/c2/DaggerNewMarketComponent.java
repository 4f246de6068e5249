/*
 * Assembles the dependencies of a BourseFragment and injects them into it. The builder takes a
 * markets module and the main component, defaults the account module and version resolver, and
 * creates the component. inject() sets base and app fragment fields from main component providers,
 * then the fragment's interactor presenter. That presenter wraps an interactor built from an
 * account repository, a web view presenter, an endpoint resolver, a template repository and a
 * scheduler. The template repository depends on a service endpoint derived from the version
 * resolver, and every factory method builds new objects on each call.
 */
package net.norvemex.mescomptes.bourse.c2;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.bourse.newmarket.C2MarketsModule;
import fr.lorveto.bourse.newmarket.C2MarketsModuleProvider;
import fr.lorveto.bourse.newmarket.MarketTemplateRepositoryFactory;
import fr.lorveto.bourse.newmarket.c2.MarketTemplateRepository;
import fr.lorveto.bourse.newmarket.infrastructure.webview.InteractorPresenter;
import fr.lorveto.bourse.newmarket.infrastructure.webview.WebViewPresenter;
import fr.lorveto.bourse.newmarket.interactor.C2MarketsInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.BaseFragmentInjector;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.repository.AccountRepository;

import net.norvemex.mescomptes.AppFragmentInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.producthub.newhub.ProductVersionResolver;
import net.norvemex.mescomptes.producthub.newhub.VersioningServiceFactory;

/**
 * Generated implementation of {@link NewMarketComponent}.
 */
public final class DaggerNewMarketComponent {
    /**
     * Callers must set the markets module and the main component before build(), while the other
     * two inputs fall back to defaults.
     */
    public static NewMarketComponentBuilder builder() {
        return new NewMarketComponentBuilder();
    }

    /**
     * Keeps the four build-time inputs and derives every other object from them on demand, with no
     * cached instances.
     */
    public static final class NewMarketComponentImpl implements NewMarketComponent {
        public final NewMarketComponentImpl newMarketComponentImpl = this;
        public final MainComponent mainComponent;
        public final AccountModule accountModule;
        public final C2MarketsModule c2MarketsModule;
        public final ProductVersionResolver productVersionResolver;

        public NewMarketComponentImpl(C2MarketsModule c2MarketsModule, AccountModule accountModule,
                ProductVersionResolver productVersionResolver, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.accountModule = accountModule;
            this.c2MarketsModule = c2MarketsModule;
            this.productVersionResolver = productVersionResolver;
        }

        /**
         * Returns the fragment it was given. A null from any checked mainComponent provider throws
         * NullPointerException after the earlier injector calls have already run.
         */
        public final BourseFragment injectBourseFragment(BourseFragment instance) {
            BaseFragmentInjector.injectStringProvider(instance, Preconditions.checkNotNullFromComponent(mainComponent.stringProvider()));
            BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(mainComponent.tracker()));
            BaseFragmentInjector.injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(mainComponent.getUserPreferences()));
            AppFragmentInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.errorHandler()));
            AppFragmentInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            AppFragmentInjector.injectBatchManager(instance, batchManager());
            // Wired last. interactorPresenter() builds a fresh interactor, with new repositories,
            // presenter and resolver, for this fragment alone.
            NewMarketInjector.injectInfrastructure(instance, interactorPresenter());
            return instance;
        }

        @Override
        public void inject(BourseFragment bourseFragment) {
            injectBourseFragment(bourseFragment);
        }

        /**
         * Feeds the account module and four main component values to AccountRepositoryFactory,
         * which is invoked anew on every call.
         */
        public final AccountRepository accountRepository() {
            return AccountRepositoryFactory.provideAccountRepository(accountModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.httpClient()), Preconditions.checkNotNullFromComponent(mainComponent.logger()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()));
        }

        /**
         * Only the context is null-checked. Batch configuration, push settings, user identifier
         * provider and consent manager reach BatchManager exactly as mainComponent returns them.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getContext()), mainComponent.batchConfiguration(),
                    mainComponent.pushNotificationSettings(), mainComponent.userIdentifierProvider(),
                    mainComponent.consentManager());
        }

        public final InteractorPresenter interactorPresenter() {
            return new InteractorPresenter(c2MarketsInteractor());
        }

        /**
         * Gathers five collaborators. httpClient() is requested by three of them (the account
         * repository, template repository and endpoint resolver), so whether they share a client
         * depends on mainComponent.
         */
        public final C2MarketsInteractor c2MarketsInteractor() {
            return new C2MarketsInteractor(accountRepository(), webViewPresenter(), endPointResolver(),
                    marketTemplateRepository(), Preconditions.checkNotNullFromComponent(mainComponent.scheduler()));
        }

        /**
         * The markets module is read here and again by marketTemplateRepository(), so both
         * consumers use the same module instance.
         */
        public final WebViewPresenter webViewPresenter() {
            return new WebViewPresenter(C2MarketsModuleProvider.provide(c2MarketsModule));
        }

        /**
         * Needs the endpoint from serviceEndpoint(), which depends on the version resolver that
         * build() guarantees is non-null.
         */
        public final MarketTemplateRepository marketTemplateRepository() {
            return MarketTemplateRepositoryFactory.provide(c2MarketsModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()),
                    serviceEndpoint(), Preconditions.checkNotNullFromComponent(mainComponent.remoteConfiguration()));
        }

        public final ServiceEndpoint serviceEndpoint() {
            return VersioningServiceFactory.provideServiceEndpoint(productVersionResolver,
                    Preconditions.checkNotNullFromComponent(mainComponent.logger()));
        }

        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.endpointConfiguration()));
        }
    }

    /**
     * The fields are public and can be assigned directly, which is the only way here to supply a
     * custom account module or version resolver. build() still rejects a missing markets module or
     * main component.
     */
    public static final class NewMarketComponentBuilder {
        public C2MarketsModule c2MarketsModule;
        public AccountModule accountModule;
        public ProductVersionResolver productVersionResolver;
        public MainComponent mainComponent;

        public NewMarketComponentBuilder() {}

        /**
         * The markets module is checked before defaults are filled and the main component
         * afterwards. checkBuilderRequirement throws IllegalStateException naming the missing
         * type, so if both are absent the error names C2MarketsModule.
         */
        public NewMarketComponent build() {
            Preconditions.checkBuilderRequirement(c2MarketsModule, C2MarketsModule.class);
            // Modules with a default constructor are created when not supplied.
            if (accountModule == null) {
                accountModule = new AccountModule();
            }
            if (productVersionResolver == null) {
                productVersionResolver = new ProductVersionResolver();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new NewMarketComponentImpl(c2MarketsModule, accountModule, productVersionResolver, mainComponent);
        }

        /**
         * The setter's name differs from its field: it stores into c2MarketsModule and throws
         * NullPointerException on null.
         */
        public NewMarketComponentBuilder newMarketModule(C2MarketsModule newMarketModule) {
            c2MarketsModule = Preconditions.checkNotNull(newMarketModule);
            return this;
        }

        /**
         * Stores the main component and rejects null at once instead of waiting for build().
         */
        public NewMarketComponentBuilder applicationComponent(MainComponent component) {
            mainComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
