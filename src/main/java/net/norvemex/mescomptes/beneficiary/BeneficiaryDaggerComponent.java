/*
 * Builds the object graphs for the add-beneficiary screens from objects that a MainComponent
 * supplies, then sets them into five activities and one form view controller through static
 * injector methods. Builder.build() fills in default modules and creates BeneficiaryComponentImpl.
 * Its factory methods create WaitingSubcomponent, InternationalSubcomponent and
 * SepaFranceSubcomponent, and the last two in turn create per-screen subcomponents that keep
 * references to their parent and to the root. State is shared only through DoubleCheck providers:
 * the root holds one BeneficiaryContact and one BeneficiaryValidationInfo for every screen built
 * from it, and each international or SEPA parent holds its own form stores for its children. Every
 * other method here builds its object anew through a constructor or factory call each time, with
 * no caching in this class. The calls must come in this order: builder(), appComponent(...),
 * build(), a factory method, then the screen's inject-style entry point.
 */
package net.norvemex.mescomptes.beneficiary;

import android.content.SharedPreferences;

import fr.lorveto.beneficiaries.add.common.repository.JsonAddBeneficiaryResponse;
import fr.lorveto.beneficiaries.international.add.repository.JsonAddInternationalBeneficiaryRequest;
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.JsonAuthorizedCountriesInternationalTransferResponse;
import fr.lorveto.beneficiaries.international.information.init.repository.JsonAddInternationalBeneficiaryCountryInformationResponse;
import fr.lorveto.beneficiaries.keypass.repository.JsonBeneficiaryStrongAuthenticationValidationResponse;
import fr.lorveto.beneficiaries.sepa.france.add.repository.JsonAddSepaFranceBeneficiaryRequest;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.transfer.shared.additionaldata.JsonGmtDataLabelResponse;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListResponse;
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse;

import net.norvemex.mescomptes.beneficiary.international.choices.AddInternationalBeneficiaryChoicesActivity;
import net.norvemex.mescomptes.beneficiary.international.country.authorizedinternationaltransfer.AddInternationalBeneficiarySelectCountriesAuthorizedInternationalTransferActivity;
import net.norvemex.mescomptes.beneficiary.international.country.list.AddInternationalBeneficiarySelectAllCountriesActivity;
import net.norvemex.mescomptes.beneficiary.international.information.AddInternationalBeneficiaryInformationActivity;
import net.norvemex.mescomptes.beneficiary.sepa.france.AddSepaFranceBeneficiaryActivity;
import net.norvemex.mescomptes.beneficiary.waiting.AddBeneficiaryWaitingActivity;

/**
 * Dagger component wiring the add-beneficiary screens: the waiting screen, the international flow and the
 * SEPA France flow.
 */
public final class BeneficiaryDaggerComponent {

    /**
     * Returns a new, empty Builder on each call. Builders share nothing, so components built from
     * two builders hold separate BeneficiaryContact and BeneficiaryValidationInfo instances and
     * their screens do not see each other's state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Root of the graph. It keeps as final fields the modules that its provide methods need later,
     * plus the main component through which every platform and app-wide object is reached, and it
     * holds the two memoized providers. Every subcomponent gets this instance, reads its fields
     * directly and calls its provide methods. The fields and methods are public so that the nested
     * classes can reach them without accessors.
     */
    public static final class BeneficiaryComponentImpl implements BeneficiaryComponent {
        /**
         * Memoizing provider assigned once in initialize(). Every get() returns the same
         * BeneficiaryContact, and the waiting, international and SEPA graphs all read it, so every
         * screen built from this root works on one object. The field is not final because
         * initialize() assigns it, not a field initializer or the constructor body.
         */
        public javax.inject.Provider<fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact> configurationRepositoryProvider;
        /**
         * Same memoizing scheme for the single BeneficiaryValidationInfo. The polling interactor
         * on the waiting screen gets it, and so do the strong-authentication check and flow
         * interactors of the international information screen and the SEPA beneficiary screen.
         */
        public javax.inject.Provider<fr.lorveto.beneficiaries.add.strongauthentication.repository.BeneficiaryValidationInfo> strongAuthenticationRepositoryProvider;
        /**
         * Self reference handed to each subcomponent constructor. Through it a child reaches the
         * root's fields and provide methods.
         */
        public final BeneficiaryComponentImpl beneficiaryComponentImpl = this;
        /**
         * Source of all platform and app-wide objects. Its getters are called each time a graph is
         * built, so nothing taken from it is cached here. Most results pass through
         * checkNotNullFromComponent, which throws a NullPointerException if the main component
         * returns null.
         */
        public final net.norvemex.mescomptes.main.MainComponent mainComponent;
        /**
         * Module objects kept for the provide methods below, each passed as the first argument of
         * a static factory call. The configuration module and the strong-authentication provider
         * are not stored as fields: initialize() passes them into the two memoized providers, and
         * nothing else here reads them.
         */
        public final fr.lorveto.android.common.profile.ProfileModule profileModule;
        public final fr.lorveto.keypass.rewrite.KeypassRewriteModule keyPassModule;
        public final fr.lorveto.beneficiaries.BeneficiaryModule beneficiaryModule;
        public final fr.lorveto.android.common.keypass.KeyPassModule keyPassCommonModule;
        public final fr.lorveto.beneficiaries.add.KeypassActivationDataSourceProvider addModule;
        public final fr.lorveto.transfer.configuration.TransferDataSourceFactory transferModule;

        /**
         * Stores the modules and the main component, then calls initialize(). Both providers
         * therefore exist before any factory method can hand this instance to a subcomponent. The
         * only caller shown is Builder.build(), which passes non-null modules and a main component
         * already checked by checkBuilderRequirement.
         */
        public BeneficiaryComponentImpl(fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationRepositoryFactory configurationModule,
                fr.lorveto.beneficiaries.add.KeypassActivationDataSourceProvider addModule,
                fr.lorveto.android.common.profile.ProfileModule profileModule,
                fr.lorveto.beneficiaries.add.StrongAuthenticationRepositoryProvider strongAuthenticationProvider,
                fr.lorveto.beneficiaries.BeneficiaryModule beneficiaryModule,
                fr.lorveto.android.common.keypass.KeyPassModule keyPassCommonModule,
                fr.lorveto.transfer.configuration.TransferDataSourceFactory transferModule,
                fr.lorveto.keypass.rewrite.KeypassRewriteModule keyPassModule,
                net.norvemex.mescomptes.main.MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.profileModule = profileModule;
            this.keyPassModule = keyPassModule;
            this.beneficiaryModule = beneficiaryModule;
            this.keyPassCommonModule = keyPassCommonModule;
            this.addModule = addModule;
            this.transferModule = transferModule;
            // Runs last in the constructor. It works only from its arguments, but every
            // subcomponent reads the providers it sets, so it has to finish before the instance
            // escapes. Moving it after a factory call would let a child call get() on a null
            // field.
            initialize(configurationModule, addModule, profileModule, strongAuthenticationProvider, beneficiaryModule,
                    keyPassCommonModule, transferModule, keyPassModule, mainComponent);
        }

        /**
         * Creates a new WaitingSubcomponent from the two view holders the caller supplies. Each
         * call gives a fresh subcomponent that shares only this root's two providers with the
         * other graphs.
         */
        @Override
        public net.norvemex.mescomptes.beneficiary.waiting.WaitingSubcomponentApi waitingComponent(
                fr.lorveto.beneficiaries.add.StrongAuthenticationFlowViewHolder waitingLocal,
                fr.lorveto.beneficiaries.add.ConfirmationViewHolder waitingInfo) {
            // checkNotNull throws a NullPointerException at once for a missing holder. Without it
            // the failure would come later, while the waiting presenter is being built during
            // injection.
            dagger.internal.Preconditions.checkNotNull(waitingLocal);
            dagger.internal.Preconditions.checkNotNull(waitingInfo);
            return new WaitingSubcomponent(beneficiaryComponentImpl, waitingLocal, waitingInfo);
        }

        /**
         * Wraps the two factories in DoubleCheck. DoubleCheck creates the value on the first get()
         * under a lock and returns that same instance from then on. Without the wrapper each get()
         * would build a new BeneficiaryContact or BeneficiaryValidationInfo, and screens would
         * stop sharing them. The method is public, so a second call would replace both providers
         * and drop any values already created.
         */
        public final void initialize(fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationRepositoryFactory configurationModule,
                fr.lorveto.beneficiaries.add.KeypassActivationDataSourceProvider addModule,
                fr.lorveto.android.common.profile.ProfileModule profileModule,
                fr.lorveto.beneficiaries.add.StrongAuthenticationRepositoryProvider strongAuthenticationProvider,
                fr.lorveto.beneficiaries.BeneficiaryModule beneficiaryModule,
                fr.lorveto.android.common.keypass.KeyPassModule keyPassCommonModule,
                fr.lorveto.transfer.configuration.TransferDataSourceFactory transferModule,
                fr.lorveto.keypass.rewrite.KeypassRewriteModule keyPassModule,
                net.norvemex.mescomptes.main.MainComponent mainComponent) {
            // The factory captures configurationModule. The BeneficiaryContact itself is not
            // created here but on the first get(), which happens while the first screen graph that
            // needs it is being built.
            configurationRepositoryProvider = dagger.internal.DoubleCheck.provider(
                    fr.lorveto.beneficiaries.configuration.ConfigurationRepositoryFactory.create(configurationModule));
            // Also lazy: the BeneficiaryValidationInfo comes into being when the first
            // strong-authentication interactor is built from this root, whichever screen that is.
            strongAuthenticationRepositoryProvider = dagger.internal.DoubleCheck.provider(
                    fr.lorveto.beneficiaries.add.StrongAuthenticationRepositoryFactory.create(strongAuthenticationProvider));
        }

        /**
         * Each call returns a new InternationalSubcomponent with its own five memoized stores. The
         * choices, country-list and information screens share country selection, form state and
         * validation errors only when they are all created from one instance of it.
         */
        @Override
        public net.norvemex.mescomptes.beneficiary.international.InternationalBeneficiaryComponent internationalComponent() {
            return new InternationalSubcomponent(beneficiaryComponentImpl);
        }

        /**
         * Each call returns a new SepaFranceSubcomponent with its own FormState and
         * OptionSelection. The types and factories are the same as the international ones, but the
         * instances are separate, so the SEPA and international flows never share these stores.
         */
        @Override
        public net.norvemex.mescomptes.beneficiary.sepa.france.SepaFranceComponent sepaFranceComponent() {
            return new SepaFranceSubcomponent(beneficiaryComponentImpl);
        }

        /**
         * Builds a new BeneficiaryRepository on every call. Besides objects from the main
         * component, it takes a fresh list data source from provideBeneficiaryListDataSource() and
         * a fresh BeneficiaryMapper from provideBeneficiaryCommonBatch(). Each
         * ConfigurationRepository built by a subcomponent therefore owns its own repository, data
         * source and mapper.
         */
        public final fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository provideBeneficiaryRepository() {
            return fr.lorveto.beneficiaries.BeneficiaryRepositoryFactory.provideRepository(beneficiaryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), provideBeneficiaryListDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFlagChecker()), provideBeneficiaryCommonBatch(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Returns a new BeneficiaryMapper built around the main component's feature flipper.
         * provideBeneficiaryRepository() is its only caller in this class.
         */
        public final fr.lorveto.transfer.shared.common.BeneficiaryMapper provideBeneficiaryCommonBatch() {
            return new fr.lorveto.transfer.shared.common.BeneficiaryMapper(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Data source from BeneficiaryActivation to the strong-authentication validation JSON
         * response, created through addModule and the shared data source factory. Each
         * StrongAuthenticationValidationRepository built by the waiting, international and SEPA
         * graphs asks for its own.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<fr.lorveto.beneficiaries.keypass.domain.BeneficiaryActivation, JsonBeneficiaryStrongAuthenticationValidationResponse> provideBeneficiaryStrongAuthDataSource() {
            return fr.lorveto.beneficiaries.add.KeypassValidationDataSourceFactory.provideDataSource(addModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Takes kotlin.Unit as input and yields BeneficiaryListResponse, so callers send no
         * request data. beneficiaryModule is both the argument of its factory and the module of
         * the repository that wraps it.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<kotlin.Unit, BeneficiaryListResponse> provideBeneficiaryListDataSource() {
            return fr.lorveto.beneficiaries.BeneficiaryDataSourceFactory.provideDataSource(beneficiaryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Unit-in, JsonKeyPassStatusResponse-out data source built from profileModule.
         * provideStatusRepository() asks for a new one on every call.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<kotlin.Unit, JsonKeyPassStatusResponse> provideKeyPassStatusDataSource() {
            return fr.lorveto.android.common.profile.KeyPassStatusSourceProvider.provideKeyPassStatusSource(profileModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Unit-in, JsonTransferInitResponse-out data source built through transferModule. It feeds
         * every TransferInitRepository on the international information screen and the SEPA
         * beneficiary screen.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<kotlin.Unit, JsonTransferInitResponse> provideTransferInitDataSource() {
            return fr.lorveto.transfer.configuration.InitResponseDatasourceFactory.proxyCreateTransferInitDataSource(transferModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Builds a KeypassRepository from keyPassCommonModule with the app context, the crypto
         * object and the object mapper. Every ConfigurationRepository created by a subcomponent
         * takes a new one.
         */
        public final fr.lorveto.core.shared.keypass.repository.KeypassRepository provideKeyPassRepository() {
            return fr.lorveto.android.common.keypass.KeyPassRepositoryFactory.createRepository(keyPassCommonModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCrypto()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()));
        }

        /**
         * Builds a new StatusRepository around a new keypass status data source, plus the cache
         * manager and error reporter. Every keyPassStatusChecker() and keyPassStatusRepository()
         * in the subcomponents calls it. For one AuthenticationMeansCheckRepository that adds up
         * to three instances: one in its direct checker, one inside the StatusChecker, and one in
         * the checker nested in that StatusChecker.
         */
        public final fr.lorveto.core.repository.status.StatusRepository provideStatusRepository() {
            return fr.lorveto.android.common.profile.ProfileStatusRepositoryFactory.provideStatusRepository(profileModule,
                    provideKeyPassStatusDataSource(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Gets SharedPreferences through keyPassModule and the app context. The result goes into
         * every PreferencesStorage that the international and SEPA graphs build.
         */
        public final SharedPreferences provideSharedPreferences() {
            return fr.lorveto.keypass.rewrite.SharedPreferencesFactory.provideSharedPreferences(keyPassModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }
    }

    /**
     * Graph for AddBeneficiaryWaitingActivity. It has no memoized state of its own and takes
     * shared state only from the root's providers. The two view holders given at creation are
     * fixed for its lifetime and feed the only presenter it builds.
     */
    public static final class WaitingSubcomponent implements net.norvemex.mescomptes.beneficiary.waiting.WaitingSubcomponentApi {
        public final WaitingSubcomponent waitingSubcomponent = this;
        public final BeneficiaryComponentImpl beneficiaryComponentImpl;
        public final fr.lorveto.beneficiaries.add.StrongAuthenticationFlowViewHolder waitingLocal;
        public final fr.lorveto.beneficiaries.add.ConfirmationViewHolder waitingInfo;

        public WaitingSubcomponent(BeneficiaryComponentImpl beneficiaryComponentImpl,
                fr.lorveto.beneficiaries.add.StrongAuthenticationFlowViewHolder waitingLocal,
                fr.lorveto.beneficiaries.add.ConfirmationViewHolder waitingInfo) {
            this.beneficiaryComponentImpl = beneficiaryComponentImpl;
            this.waitingLocal = waitingLocal;
            this.waitingInfo = waitingInfo;
        }

        /**
         * Sets every member the activity needs by calling static injector methods: the
         * base-activity members first and the screen's own StrongAuthenticationFacade last. Each
         * helper call builds new objects, so calling this twice on one activity passes a
         * completely new set of instances the second time.
         */
        public final AddBeneficiaryWaitingActivity injectAddBeneficiaryWaitingActivity(AddBeneficiaryWaitingActivity activity) {
            // batchEngine() runs here and again for injectBatchClient, so the activity receives
            // two distinct BatchManager objects built from the same main-component values.
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(activity, batchEngine());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(activity, bellaRenInteractor());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(activity, notationNotifier());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCelebrus()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getResettableCache()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDeviceInfoManager()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getVerifyPasswordRepository()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getMainThreadExecutor()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNavigator()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchEngine());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getLoginFeature()));
            // The facade wraps a polling interactor whose construction calls get() on the root's
            // BeneficiaryValidationInfo provider. If no other screen has read that provider yet,
            // the instance is created at this point.
            net.norvemex.mescomptes.beneficiary.waiting.AddBeneficiaryWaitingInjector.injectStrongAuthenticationInfrastructure(activity,
                    strongAuthenticationController());
            return activity;
        }

        /**
         * Interface entry point. It forwards to the helper and discards the activity the helper
         * returns.
         */
        @Override
        public void inject(AddBeneficiaryWaitingActivity activity) {
            injectAddBeneficiaryWaitingActivity(activity);
        }

        /**
         * New ConfigurationRepository on each call, pairing a fresh BeneficiaryRepository with a
         * fresh KeypassRepository from the root. It is a different type from the memoized
         * BeneficiaryContact that configurationRepositoryProvider holds.
         */
        public final fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository configurationRepository() {
            return new fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository(
                    beneficiaryComponentImpl.provideBeneficiaryRepository(), beneficiaryComponentImpl.provideKeyPassRepository());
        }

        /**
         * Wraps a new strong-authentication data source with the cache manager and error reporter.
         * The polling interactor is its only user in this subcomponent.
         */
        public final fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationValidationRepository strongAuthenticationRepository() {
            return new fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationValidationRepository(
                    beneficiaryComponentImpl.provideBeneficiaryStrongAuthDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * Returns the StrongAuthenticationFacade that the activity receives. It holds one polling
         * interactor built just for it.
         */
        public final fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationFacade strongAuthenticationController() {
            return new fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationFacade(
                    strongAuthenticationInteractor());
        }

        /**
         * Builds the waiting screen's logic from six parts: a UserInteractor, a new
         * ConfigurationRepository, a new validation repository, the root's
         * BeneficiaryValidationInfo, the waiting presenter and a new Delayer. Only the
         * BeneficiaryValidationInfo is shared with other screens. Replacing that get() with a new
         * instance would cut this screen off from the object the international and SEPA
         * interactors receive.
         */
        public final fr.lorveto.beneficiaries.add.strongauthentication.interactor.StrongAuthenticationPollingInteractor strongAuthenticationInteractor() {
            return new fr.lorveto.beneficiaries.add.strongauthentication.interactor.StrongAuthenticationPollingInteractor(
                    sessionInteractor(), configurationRepository(), strongAuthenticationRepository(),
                    beneficiaryComponentImpl.strongAuthenticationRepositoryProvider.get(), strongAuthenticationPresenter(),
                    new fr.lorveto.beneficiaries.add.strongauthentication.interactor.Delayer());
        }

        /**
         * Links the two caller-supplied holders to the presenter: a store is derived from
         * waitingLocal and the infrastructure from waitingInfo, each through its own static
         * factory.
         */
        public final fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationWaitingPresenter strongAuthenticationPresenter() {
            return new fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationWaitingPresenter(
                    fr.lorveto.beneficiaries.add.StrongAuthenticationStoreFactory.provideStore(waitingLocal),
                    fr.lorveto.beneficiaries.add.StrongAuthenticationInfrastructureFactory.provideInfrastructure(waitingInfo));
        }

        /**
         * Builds a new BatchManager on each call. Only batchScheduler goes through
         * Preconditions.checkNotNullFromComponent; the configuration, executor, store and logger are passed exactly as the
         * main component returns them. The same body is repeated in every subcomponent, so a
         * change here has to be made in each one for the screens to stay alike.
         */
        public final fr.lorveto.batch.BatchManager batchEngine() {
            // The five values are read from the main component on every call, so a change in what
            // it returns takes effect at the next injection.
            return new fr.lorveto.batch.BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getEnvironment()),
                    beneficiaryComponentImpl.mainComponent.getAppCode(),
                    beneficiaryComponentImpl.mainComponent.getMaxCacheSize(),
                    beneficiaryComponentImpl.mainComponent.getRetryCount(), beneficiaryComponentImpl.mainComponent.getMaxRetries());
        }

        /**
         * New NotationInteractor over the notation tag and save repositories. It is built only as
         * an argument of notationNotifier().
         */
        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNotationSaveRepository()));
        }

        /**
         * RatingPresenter that injectNotation sets. It receives a new NotationInteractor, the two
         * executors that the main component returns separately, and the feature flipper.
         */
        public final fr.lorveto.android.common.notation.RatingPresenter notationNotifier() {
            return new fr.lorveto.android.common.notation.RatingPresenter(notationInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Returns a new EndPointResolver built from the data source factory and the main
         * component's endpoint resolver. injectBellaRen is its only consumer.
         */
        public final fr.lorveto.bellaren.EndPointResolver bellaRenInteractor() {
            return new fr.lorveto.bellaren.EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getEndpointResolver()));
        }

        /**
         * UserInteractor over the main component's user repository. Only the polling interactor
         * takes it.
         */
        public final fr.lorveto.core.interactors.UserInteractor sessionInteractor() {
            return new fr.lorveto.core.interactors.UserInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getUserRepository()));
        }
    }

    /**
     * Parent of the four international screens. It owns the module objects and the five memoized
     * stores those screens share, and it offers the add helpers that InformationSubcomponent
     * calls: address lookup, input mapper, draft and submission providers, and the keypass status
     * objects. Creating a child copies no state; each child keeps a reference to this instance and
     * reads the providers through it.
     */
    public static final class InternationalSubcomponent implements net.norvemex.mescomptes.beneficiary.international.InternationalBeneficiaryComponent {
        /**
         * Memoized CountrySelection. The choices screen, both country-list screens, and the
         * information screen's init, load-selected-list and save interactors all read it.
         */
        public javax.inject.Provider<fr.lorveto.beneficiaries.international.information.common.repository.CountrySelection> countrySelectionProvider;
        /**
         * Memoized InMemoryInformationRepository. Only the information screen reads it, in
         * InitInteractor and in each AuthenticationRouter.
         */
        public javax.inject.Provider<fr.lorveto.beneficiaries.international.information.common.repository.InMemoryInformationRepository> inMemoryInformationProvider;
        /**
         * Memoized FormState. The information screen's interactors and this class's address
         * lookup, draft and submission providers all take this same instance.
         */
        public javax.inject.Provider<fr.lorveto.beneficiaries.international.information.common.repository.FormState> formStateProvider;
        /**
         * Memoized OptionSelection. InitInteractor, every ValidationInteractor and
         * StrongAuthenticationCheckInteractor on the information screen share it.
         */
        public javax.inject.Provider<fr.lorveto.beneficiaries.international.information.common.repository.OptionSelection> optionSelectionProvider;
        /**
         * Memoized ValidationErrorsInMemory. InitInteractor, SaveInformationInteractor and every
         * ValidationInteractor share it, so all of them see one object.
         */
        public javax.inject.Provider<fr.lorveto.beneficiaries.international.information.validation.ValidationErrorsInMemory> validationErrorsProvider;
        public final InternationalSubcomponent internationalSubcomponent = this;
        public final BeneficiaryComponentImpl beneficiaryComponentImpl;
        /**
         * Module objects created once in the constructor. The first two are factory arguments for
         * the memoized stores in initialize(); the static factory calls in the helper methods use
         * the rest.
         */
        public final fr.lorveto.beneficiaries.international.information.common.RepositoryFactory informationRepositoryFactory;
        public final fr.lorveto.beneficiaries.international.information.validation.ValidationInMemoryFactory validationInMemoryFactory;
        public final fr.lorveto.beneficiaries.international.add.InternationalAddRepositoryModule addRepositoryModule;
        public final fr.lorveto.beneficiaries.international.add.InternationalAddDataSourceProvider addDataSourceProvider;
        public final fr.lorveto.beneficiaries.international.add.InternationalAddAuthModule addAuthModule;
        public final fr.lorveto.beneficiaries.international.add.InternationalAddSummaryModule addSummaryModule;
        public final fr.lorveto.beneficiaries.international.add.InternationalAddInteractorModule addInteractorModule;

        /**
         * Creates every module with its no-argument constructor before initialize(). The providers
         * built there capture informationRepositoryFactory and validationInMemoryFactory, so
         * calling initialize() first would hand null modules to the store factories.
         */
        public InternationalSubcomponent(BeneficiaryComponentImpl beneficiaryComponentImpl) {
            this.beneficiaryComponentImpl = beneficiaryComponentImpl;
            informationRepositoryFactory = new fr.lorveto.beneficiaries.international.information.common.RepositoryFactory();
            validationInMemoryFactory = new fr.lorveto.beneficiaries.international.information.validation.ValidationInMemoryFactory();
            addRepositoryModule = new fr.lorveto.beneficiaries.international.add.InternationalAddRepositoryModule();
            addDataSourceProvider = new fr.lorveto.beneficiaries.international.add.InternationalAddDataSourceProvider();
            addAuthModule = new fr.lorveto.beneficiaries.international.add.InternationalAddAuthModule();
            addSummaryModule = new fr.lorveto.beneficiaries.international.add.InternationalAddSummaryModule();
            addInteractorModule = new fr.lorveto.beneficiaries.international.add.InternationalAddInteractorModule();
            initialize();
        }

        /**
         * Returns a SelectAllCountriesSubcomponent tied to this instance, so its interactor gets
         * the same CountrySelection object as the other international screens created from here.
         */
        @Override
        public net.norvemex.mescomptes.beneficiary.international.country.list.ActivityInjector createCountryList(
                fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.AuthorizedCountriesDataSourceProvider authorizedCountriesModule) {
            dagger.internal.Preconditions.checkNotNull(authorizedCountriesModule);
            return new SelectAllCountriesSubcomponent(beneficiaryComponentImpl, internationalSubcomponent, authorizedCountriesModule);
        }

        /**
         * Builds the choices-screen graph from its view holder and a CountryInformationProvider
         * that the caller supplies. The information screen creates its own provider instead, so
         * the two screens use different provider objects.
         */
        @Override
        public net.norvemex.mescomptes.beneficiary.international.choices.ChoicesActivityBinder createChoices(
                fr.lorveto.beneficiaries.international.choices.ChoicesViewHolder choicesViewHolder,
                fr.lorveto.beneficiaries.international.information.init.CountryInformationProvider countryInformationProvider) {
            dagger.internal.Preconditions.checkNotNull(choicesViewHolder);
            dagger.internal.Preconditions.checkNotNull(countryInformationProvider);
            return new ChoicesSubcomponent(beneficiaryComponentImpl, internationalSubcomponent, choicesViewHolder,
                    countryInformationProvider);
        }

        /**
         * Takes the nine per-screen objects of the information activity, checks each for null, and
         * passes them in the same order to the InformationSubcomponent constructor. Two names are
         * easy to mix up: strongAuthenticationViewHolder is the ValidationViewsHolder that the
         * mail and SMS presenters use, while strongAuthenticationFlowViewHolder is the
         * StrongAuthenticationViewHolder that the strong-authentication presenter uses.
         */
        @Override
        public net.norvemex.mescomptes.beneficiary.international.information.ActivityCallback createInformation(
                fr.lorveto.beneficiaries.international.information.init.GmtDataLabelProvider gmtDataLabelProvider,
                fr.lorveto.beneficiaries.international.information.save.SaveViewHolder saveViewHolder,
                fr.lorveto.beneficiaries.international.information.validation.ValidationPresenter validationViewHolder,
                fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.SelectedListValueViewHolder selectedListViewHolder,
                fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationPresenter beneficiaryConfigurationPresenter,
                fr.lorveto.beneficiaries.add.ValidationViewsHolder strongAuthenticationViewHolder,
                fr.lorveto.beneficiaries.add.ConfirmationViewHolder confirmationHolder,
                fr.lorveto.beneficiaries.errors.ErrorsViewHolder errorsViewHolder,
                fr.lorveto.beneficiaries.add.StrongAuthenticationViewHolder strongAuthenticationFlowViewHolder) {
            // The checks run before construction. A null argument therefore fails here with a
            // NullPointerException, not later while the related presenter is built during
            // injection.
            dagger.internal.Preconditions.checkNotNull(gmtDataLabelProvider);
            dagger.internal.Preconditions.checkNotNull(saveViewHolder);
            dagger.internal.Preconditions.checkNotNull(validationViewHolder);
            dagger.internal.Preconditions.checkNotNull(selectedListViewHolder);
            dagger.internal.Preconditions.checkNotNull(beneficiaryConfigurationPresenter);
            dagger.internal.Preconditions.checkNotNull(strongAuthenticationViewHolder);
            dagger.internal.Preconditions.checkNotNull(confirmationHolder);
            dagger.internal.Preconditions.checkNotNull(errorsViewHolder);
            dagger.internal.Preconditions.checkNotNull(strongAuthenticationFlowViewHolder);
            return new InformationSubcomponent(beneficiaryComponentImpl, internationalSubcomponent, gmtDataLabelProvider,
                    saveViewHolder, validationViewHolder, selectedListViewHolder, beneficiaryConfigurationPresenter,
                    strongAuthenticationViewHolder, confirmationHolder, errorsViewHolder, strongAuthenticationFlowViewHolder);
        }

        /**
         * Same input as createCountryList, but returns the AuthorizedCountriesSubcomponent. Its
         * graph is identical apart from the activity type, the injector and the entry-point name.
         */
        @Override
        public net.norvemex.mescomptes.beneficiary.international.country.authorizedinternationaltransfer.ActivityCallback createAuthorizedCountries(
                fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.AuthorizedCountriesDataSourceProvider authorizedCountriesModule) {
            dagger.internal.Preconditions.checkNotNull(authorizedCountriesModule);
            return new AuthorizedCountriesSubcomponent(beneficiaryComponentImpl, internationalSubcomponent, authorizedCountriesModule);
        }

        /**
         * Wraps each store factory in DoubleCheck so that every get() on this subcomponent returns
         * one instance. The provider types show the mapping: CommonFourth yields CountrySelection,
         * CommonFirst InMemoryInformationRepository, CommonThird FormState and CommonSecond
         * OptionSelection.
         */
        public final void initialize() {
            countrySelectionProvider = dagger.internal.DoubleCheck.provider(
                    fr.lorveto.beneficiaries.international.information.common.CommonFourthRepositoryFactory.create(informationRepositoryFactory));
            inMemoryInformationProvider = dagger.internal.DoubleCheck.provider(
                    fr.lorveto.beneficiaries.international.information.common.CommonFirstRepositoryFactory.create(informationRepositoryFactory));
            formStateProvider = dagger.internal.DoubleCheck.provider(
                    fr.lorveto.beneficiaries.international.information.common.CommonThirdRepositoryFactory.create(informationRepositoryFactory));
            optionSelectionProvider = dagger.internal.DoubleCheck.provider(
                    fr.lorveto.beneficiaries.international.information.common.CommonSecondRepositoryFactory.create(informationRepositoryFactory));
            // Validation errors come from their own module, validationInMemoryFactory, not from
            // informationRepositoryFactory like the other four stores.
            validationErrorsProvider = dagger.internal.DoubleCheck.provider(
                    fr.lorveto.beneficiaries.international.information.validation.ValidationRepositoryFactory.create(validationInMemoryFactory));
        }

        /**
         * New AddressLookup on each call, built from addInteractorModule with the root's
         * BeneficiaryContact and this subcomponent's FormState. The SEPA counterpart passes no
         * FormState.
         */
        public final fr.lorveto.beneficiaries.add.common.interactor.AddressLookup addressLookup() {
            return fr.lorveto.beneficiaries.international.add.InternationalAddInteractorFactory.provideInteractor(addInteractorModule,
                    beneficiaryComponentImpl.configurationRepositoryProvider.get(), formStateProvider.get());
        }

        /**
         * Builds the international InputMapper from a new add data source, the cache manager, the
         * error reporter, a new ContactMapper and a new InternationalAddCache. Because each call
         * creates a new cache, the mail, SMS and strong-authentication interactors on the
         * information screen each hold their own.
         */
        public final fr.lorveto.beneficiaries.add.common.repository.InputMapper inputMapper() {
            return fr.lorveto.beneficiaries.international.add.AddBeneficiaryRepositoryFactory.provideRepository(addRepositoryModule,
                    internationalAddDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorReporter()),
                    new fr.lorveto.beneficiaries.add.common.repository.ContactMapper(),
                    new fr.lorveto.beneficiaries.international.add.repository.InternationalAddCache());
        }

        /**
         * DraftProvider built from addSummaryModule, the root's BeneficiaryContact and this
         * FormState. Only the SMS interactor on the information screen uses it.
         */
        public final fr.lorveto.beneficiaries.add.common.interactor.DraftProvider draftProvider() {
            return fr.lorveto.beneficiaries.international.add.AddBeneficiaryBasicInteractorFactory.provideInteractor(addSummaryModule,
                    beneficiaryComponentImpl.configurationRepositoryProvider.get(), formStateProvider.get());
        }

        /**
         * SubmissionProvider built from addAuthModule. It combines a new
         * AuthenticationMeansCheckRepository with the shared BeneficiaryContact and FormState and
         * feeds the information screen's strong-authentication interactor.
         */
        public final fr.lorveto.beneficiaries.add.common.interactor.SubmissionProvider submissionProvider() {
            return fr.lorveto.beneficiaries.international.add.AddBeneficiaryCheckInteractorFactory.provideInteractor(addAuthModule,
                    configurationRepositoryDependency(), beneficiaryComponentImpl.configurationRepositoryProvider.get(),
                    formStateProvider.get());
        }

        /**
         * Returns an AuthenticationMeansCheckRepository made of the device info manager, a
         * KeyPassStatusChecker and a StatusChecker. Both keypass helpers are built fresh here, and
         * the StatusChecker builds a checker of its own, so one call creates two
         * KeyPassStatusChecker objects and three StatusRepository objects.
         */
        public final fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository configurationRepositoryDependency() {
            return new fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDeviceInfoManager()),
                    keyPassStatusChecker(), keyPassStatusRepository());
        }

        /**
         * Data source from the international add request to the common add response, created
         * through addDataSourceProvider. inputMapper() is its only caller.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<JsonAddInternationalBeneficiaryRequest, JsonAddBeneficiaryResponse> internationalAddDataSource() {
            return fr.lorveto.beneficiaries.international.add.InternationalAddDataSourceFactory.provideDataSource(addDataSourceProvider,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()));
        }

        /**
         * Pairs the root's SharedPreferences with the object that GsonFactory.provideGson builds
         * from the root's keyPassModule. ProfileInteractor is its only user.
         */
        public final fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage preferencesStorage() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage(
                    beneficiaryComponentImpl.provideSharedPreferences(),
                    fr.lorveto.keypass.rewrite.GsonFactory.provideGson(beneficiaryComponentImpl.keyPassModule));
        }

        /**
         * Returns a StatusChecker built from navigation, the keypass store, a new
         * StatusRepository, a new ProfileInteractor, the SDK config, device info, the feature
         * flipper and a new KeyPassStatusChecker. The information screen's strong-authentication
         * interactor calls this directly, and configurationRepositoryDependency() calls it once
         * for each repository it builds.
         */
        public final fr.lorveto.keypass.rewrite.status.StatusChecker keyPassStatusRepository() {
            return new fr.lorveto.keypass.rewrite.status.StatusChecker(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNavigation()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getKeyPassStore()),
                    beneficiaryComponentImpl.provideStatusRepository(), profileInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getSdkConfig()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDeviceInfoManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()),
                    keyPassStatusChecker());
        }

        /**
         * ProfileInteractor over a new PreferencesStorage. It is built only as an argument of the
         * StatusChecker.
         */
        public final fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor profileInteractor() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor(preferencesStorage());
        }

        /**
         * KeyPassStatusChecker built from a new StatusRepository and the keypass store that the
         * main component holds.
         */
        public final fr.lorveto.shared.keypass.status.KeyPassStatusChecker keyPassStatusChecker() {
            return new fr.lorveto.shared.keypass.status.KeyPassStatusChecker(beneficiaryComponentImpl.provideStatusRepository(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getKeyPassStore()));
        }
    }

    /**
     * Graph for AddInternationalBeneficiaryChoicesActivity. It builds one ChoicesController whose
     * interactor combines a country-information repository, the parent's shared CountrySelection
     * and a presenter over the caller's view holder.
     */
    public static final class ChoicesSubcomponent implements net.norvemex.mescomptes.beneficiary.international.choices.ChoicesActivityBinder {
        public final ChoicesSubcomponent choicesSubcomponent = this;
        public final BeneficiaryComponentImpl beneficiaryComponentImpl;
        public final InternationalSubcomponent internationalSubcomponent;
        /**
         * Supplied by the caller through createChoices, not created here.
         * countryInformationDataSource() is its only reader.
         */
        public final fr.lorveto.beneficiaries.international.information.init.CountryInformationProvider countryInformationProvider;
        public final fr.lorveto.beneficiaries.international.choices.ChoicesViewHolder choicesViewHolder;

        public ChoicesSubcomponent(BeneficiaryComponentImpl beneficiaryComponentImpl,
                InternationalSubcomponent internationalSubcomponent,
                fr.lorveto.beneficiaries.international.choices.ChoicesViewHolder choicesViewHolder,
                fr.lorveto.beneficiaries.international.information.init.CountryInformationProvider countryInformationProvider) {
            this.beneficiaryComponentImpl = beneficiaryComponentImpl;
            this.internationalSubcomponent = internationalSubcomponent;
            this.countryInformationProvider = countryInformationProvider;
            this.choicesViewHolder = choicesViewHolder;
        }

        /**
         * Same base sequence as the other activity graphs, then the ChoicesController as the
         * screen's only own member.
         */
        public final AddInternationalBeneficiaryChoicesActivity injectAddInternationalBeneficiaryChoicesActivity(AddInternationalBeneficiaryChoicesActivity activity) {
            // batchEngine() is called here and again for injectBatchClient, so the two members
            // hold separate BatchManager objects.
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(activity, batchEngine());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(activity, bellaRenInteractor());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(activity, notationNotifier());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCelebrus()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getResettableCache()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDeviceInfoManager()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getVerifyPasswordRepository()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getMainThreadExecutor()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNavigator()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchEngine());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getLoginFeature()));
            // The controller is built only now, so the parent's CountrySelection provider is read
            // during this call, not when the subcomponent is created.
            net.norvemex.mescomptes.beneficiary.international.choices.AddInternationalBeneficiaryChoicesInjector.injectInfrastructure(activity,
                    choicesController());
            return activity;
        }

        /**
         * Interface entry point, named attach on this screen. It only forwards to the helper and
         * ignores the returned activity.
         */
        @Override
        public void attach(AddInternationalBeneficiaryChoicesActivity activity) {
            injectAddInternationalBeneficiaryChoicesActivity(activity);
        }

        /**
         * Wraps a new country-information data source with the cache manager and error reporter.
         * Each ChoicesInteractor gets its own repository.
         */
        public final fr.lorveto.beneficiaries.international.information.init.repository.CountryInformationRepository countryInformationRepository() {
            return new fr.lorveto.beneficiaries.international.information.init.repository.CountryInformationRepository(
                    countryInformationDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * Builds the same five-value BatchManager as the waiting screen, reading the values from
         * the main component each time.
         */
        public final fr.lorveto.batch.BatchManager batchEngine() {
            return new fr.lorveto.batch.BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getEnvironment()),
                    beneficiaryComponentImpl.mainComponent.getAppCode(),
                    beneficiaryComponentImpl.mainComponent.getMaxCacheSize(),
                    beneficiaryComponentImpl.mainComponent.getRetryCount(), beneficiaryComponentImpl.mainComponent.getMaxRetries());
        }

        /**
         * Controller that injectInfrastructure sets. It owns one ChoicesInteractor.
         */
        public final fr.lorveto.beneficiaries.international.choices.infrastructure.ChoicesController choicesController() {
            return new fr.lorveto.beneficiaries.international.choices.infrastructure.ChoicesController(choicesInteractor());
        }

        /**
         * The CountrySelection passed here comes from the parent's memoized provider. It is
         * therefore the same object that the information and country-list screens receive when
         * they are built from that parent.
         */
        public final fr.lorveto.beneficiaries.international.choices.interactor.ChoicesInteractor choicesInteractor() {
            return new fr.lorveto.beneficiaries.international.choices.interactor.ChoicesInteractor(countryInformationRepository(),
                    internationalSubcomponent.countrySelectionProvider.get(), choicesPresenter());
        }

        /**
         * Presenter over infrastructure that a static factory derives from the caller's
         * ChoicesViewHolder.
         */
        public final fr.lorveto.beneficiaries.international.choices.infrastructure.ChoicesPresenter choicesPresenter() {
            return new fr.lorveto.beneficiaries.international.choices.infrastructure.ChoicesPresenter(
                    fr.lorveto.beneficiaries.international.choices.ChoicesInfrastructureFactory.provideInfrastructure(choicesViewHolder));
        }

        /**
         * String-keyed data source returning the country information response, built from the
         * provider passed into createChoices. It is a different provider object from the one
         * InformationSubcomponent creates.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<String, JsonAddInternationalBeneficiaryCountryInformationResponse> countryInformationDataSource() {
            return fr.lorveto.beneficiaries.international.information.init.InitCountryInformationDataSourceFactory.provideDataSource(
                    countryInformationProvider,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()));
        }

        /**
         * Built only for notationNotifier(), and anew at each injection, as on every other
         * activity screen here.
         */
        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNotationSaveRepository()));
        }

        /**
         * RatingPresenter for injectNotation. The executors and the feature flipper go through the
         * null check; the NotationInteractor is new.
         */
        public final fr.lorveto.android.common.notation.RatingPresenter notationNotifier() {
            return new fr.lorveto.android.common.notation.RatingPresenter(notationInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Fresh EndPointResolver for injectBellaRen. It depends only on main-component objects, so
         * it has the same shape in all six activity graphs.
         */
        public final fr.lorveto.bellaren.EndPointResolver bellaRenInteractor() {
            return new fr.lorveto.bellaren.EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Graph for AddInternationalBeneficiaryInformationActivity, the largest here. It sets six
     * screen members built from helper methods that call one another, plus the app review object.
     * The parent's five stores and the root's two providers are the only objects these members
     * share; every other repository, presenter and interactor exists once for each place that
     * requests it.
     */
    public static final class InformationSubcomponent implements net.norvemex.mescomptes.beneficiary.international.information.ActivityCallback {
        public final InformationSubcomponent informationSubcomponent = this;
        public final BeneficiaryComponentImpl beneficiaryComponentImpl;
        public final InternationalSubcomponent internationalSubcomponent;
        /**
         * Created in the constructor, not supplied by the caller as on the choices screen. It is
         * the first argument of countryInformationDataSource().
         */
        public final fr.lorveto.beneficiaries.international.information.init.CountryInformationProvider countryInformationProvider;
        public final fr.lorveto.beneficiaries.international.information.init.GmtDataLabelProvider gmtDataLabelProvider;
        public final fr.lorveto.beneficiaries.international.information.validation.ValidationPresenter validationViewHolder;
        /**
         * Of type StrongAuthenticationViewHolder. strongAuthenticationPresenter() builds its
         * gateway from it.
         */
        public final fr.lorveto.beneficiaries.add.StrongAuthenticationViewHolder strongAuthenticationFlowViewHolder;
        public final fr.lorveto.beneficiaries.add.ConfirmationViewHolder confirmationHolder;
        public final fr.lorveto.beneficiaries.errors.ErrorsViewHolder errorsViewHolder;
        /**
         * Also created in the constructor. It is the factory argument of errorsRepository().
         */
        public final fr.lorveto.beneficiaries.errors.repository.ErrorTypesRepositoryFactory errorTypesRepositoryFactory;
        /**
         * Of type ValidationViewsHolder. mailInfrastructure() and smsInfrastructure() build their
         * infrastructure from it.
         */
        public final fr.lorveto.beneficiaries.add.ValidationViewsHolder strongAuthenticationViewHolder;
        public final fr.lorveto.beneficiaries.international.information.save.SaveViewHolder saveViewHolder;
        public final fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.SelectedListValueViewHolder selectedListViewHolder;
        public final fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationPresenter beneficiaryConfigurationPresenter;

        /**
         * Stores the nine caller-supplied objects and creates the two helpers the constructor
         * owns. Nothing is built eagerly, so the first real work happens in the inject method.
         */
        public InformationSubcomponent(BeneficiaryComponentImpl beneficiaryComponentImpl,
                InternationalSubcomponent internationalSubcomponent,
                fr.lorveto.beneficiaries.international.information.init.GmtDataLabelProvider gmtDataLabelProvider,
                fr.lorveto.beneficiaries.international.information.save.SaveViewHolder saveViewHolder,
                fr.lorveto.beneficiaries.international.information.validation.ValidationPresenter validationViewHolder,
                fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.SelectedListValueViewHolder selectedListViewHolder,
                fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationPresenter beneficiaryConfigurationPresenter,
                fr.lorveto.beneficiaries.add.ValidationViewsHolder strongAuthenticationViewHolder,
                fr.lorveto.beneficiaries.add.ConfirmationViewHolder confirmationHolder,
                fr.lorveto.beneficiaries.errors.ErrorsViewHolder errorsViewHolder,
                fr.lorveto.beneficiaries.add.StrongAuthenticationViewHolder strongAuthenticationFlowViewHolder) {
            this.beneficiaryComponentImpl = beneficiaryComponentImpl;
            this.internationalSubcomponent = internationalSubcomponent;
            countryInformationProvider = new fr.lorveto.beneficiaries.international.information.init.CountryInformationProvider();
            this.gmtDataLabelProvider = gmtDataLabelProvider;
            this.validationViewHolder = validationViewHolder;
            this.strongAuthenticationFlowViewHolder = strongAuthenticationFlowViewHolder;
            this.confirmationHolder = confirmationHolder;
            this.errorsViewHolder = errorsViewHolder;
            errorTypesRepositoryFactory = new fr.lorveto.beneficiaries.errors.repository.ErrorTypesRepositoryFactory();
            this.strongAuthenticationViewHolder = strongAuthenticationViewHolder;
            this.saveViewHolder = saveViewHolder;
            this.selectedListViewHolder = selectedListViewHolder;
            this.beneficiaryConfigurationPresenter = beneficiaryConfigurationPresenter;
        }

        /**
         * After the shared base members, sets seven screen members. Building them evaluates the
         * helper graph several times over. validationInteractor() runs for the validation
         * controller, the load-selected-list interactor and the save interactor, and each run
         * builds its own AuthenticationRouter. With the router for the common controller, one
         * injection creates four AuthenticationRouter objects, each with its own
         * strong-authentication, SMS and mail interactors.
         */
        public final AddInternationalBeneficiaryInformationActivity injectAddInternationalBeneficiaryInformationActivity(AddInternationalBeneficiaryInformationActivity activity) {
            // First of the two batchEngine() calls in this method; injectBatchClient receives a
            // second, distinct BatchManager.
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(activity, batchEngine());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(activity, bellaRenInteractor());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(activity, notationNotifier());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCelebrus()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getResettableCache()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDeviceInfoManager()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getVerifyPasswordRepository()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getMainThreadExecutor()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNavigator()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchEngine());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getLoginFeature()));
            // InitInteractorProxy around an InitInteractor that receives all five of the parent's
            // stores plus the root's BeneficiaryContact.
            net.norvemex.mescomptes.beneficiary.international.information.AddInternationalBeneficiaryInformationInjector.injectInitInfrastructure(activity,
                    initInfrastructure());
            // ValidationController2 wraps one of the three ValidationInteractor objects built
            // during this injection. Each of the three has its own AuthenticationRouter.
            net.norvemex.mescomptes.beneficiary.international.information.AddInternationalBeneficiaryInformationInjector.injectValidationInfrastructure(activity,
                    validationController());
            // InformationGateway around an AuthenticationRouter. This router is separate from the
            // ones nested in each ValidationInteractor.
            net.norvemex.mescomptes.beneficiary.international.information.AddInternationalBeneficiaryInformationInjector.injectCommonInfrastructure(activity,
                    commonController());
            // SaveInformationPresenter. Its interactor receives the shared CountrySelection,
            // FormState, ValidationErrorsInMemory and BeneficiaryContact along with a new
            // ValidationInteractor.
            net.norvemex.mescomptes.beneficiary.international.information.AddInternationalBeneficiaryInformationInjector.injectSaveInfrastructure(activity,
                    saveInformationPresenter());
            // LoadSelectedListController. Its interactor takes the shared CountrySelection and
            // FormState and builds yet another ValidationInteractor.
            net.norvemex.mescomptes.beneficiary.international.information.AddInternationalBeneficiaryInformationInjector.injectLoadSelectedListValueInfrastructure(activity,
                    loadSelectedListController());
            // The facade set as the configuration member combines a ConfigurationInteractor, a
            // StrongAuthenticationCheckInteractor and a MailErrorInteractor separate from the ones
            // inside the routers.
            net.norvemex.mescomptes.beneficiary.international.information.AddInternationalBeneficiaryInformationInjector.injectConfiguration(activity,
                    validationFacade());
            // The app review object comes straight from the main component, so it is the same
            // object the SEPA beneficiary screen gets if the main component returns one instance.
            net.norvemex.mescomptes.beneficiary.international.information.AddInternationalBeneficiaryInformationInjector.injectAppReview(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAppReview()));
            return activity;
        }

        /**
         * ValidationViewActions over infrastructure derived from the ValidationPresenter the
         * caller passed. Each ValidationInteractor gets its own.
         */
        public final fr.lorveto.beneficiaries.international.information.validation.infrastructure.ValidationViewActions validationViewActions() {
            return new fr.lorveto.beneficiaries.international.information.validation.infrastructure.ValidationViewActions(
                    fr.lorveto.beneficiaries.international.information.validation.ValidationInfrastructureFactory.provideInfrastructure(validationViewHolder));
        }

        /**
         * Builds a BatchManager from five main-component values on each call, like the other
         * activity graphs.
         */
        public final fr.lorveto.batch.BatchManager batchEngine() {
            return new fr.lorveto.batch.BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getEnvironment()),
                    beneficiaryComponentImpl.mainComponent.getAppCode(),
                    beneficiaryComponentImpl.mainComponent.getMaxCacheSize(),
                    beneficiaryComponentImpl.mainComponent.getRetryCount(), beneficiaryComponentImpl.mainComponent.getMaxRetries());
        }

        /**
         * Pairs a new ErrorsPresenter with a new ErrorTypesRepository. The mail, SMS and
         * strong-authentication interactors each receive their own.
         */
        public final fr.lorveto.beneficiaries.errors.interactor.ErrorsInteractor errorsInteractor() {
            return new fr.lorveto.beneficiaries.errors.interactor.ErrorsInteractor(errorsPresenter(), errorsRepository());
        }

        /**
         * Presenter over infrastructure derived from the caller's ErrorsViewHolder, plus the app
         * resources.
         */
        public final fr.lorveto.beneficiaries.errors.infrastructure.ErrorsPresenter errorsPresenter() {
            return new fr.lorveto.beneficiaries.errors.infrastructure.ErrorsPresenter(
                    fr.lorveto.beneficiaries.errors.ErrorsInfrastructureFactory.provideInfrastructure(errorsViewHolder),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getResources()));
        }

        /**
         * String-keyed country information data source built from this subcomponent's own
         * CountryInformationProvider.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<String, JsonAddInternationalBeneficiaryCountryInformationResponse> countryInformationDataSource() {
            return fr.lorveto.beneficiaries.international.information.init.InitCountryInformationDataSourceFactory.provideDataSource(
                    countryInformationProvider,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()));
        }

        /**
         * Unit-in data source for JsonGmtDataLabelResponse, built from the caller-supplied
         * GmtDataLabelProvider. additionalDataRepository() wraps it.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<kotlin.Unit, JsonGmtDataLabelResponse> gmtDataLabelDataSource() {
            return fr.lorveto.beneficiaries.international.information.init.InitGmtDataLabelDataSourceFactory.provideDataSource(
                    gmtDataLabelProvider,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()));
        }

        /**
         * Takes the dispatchers, error handler, network client, error catalogue and locale from
         * the main component, plus a new ErrorTypesMapper. The locale is passed without the
         * Preconditions.checkNotNullFromComponent wrapper used for the others.
         */
        public final fr.lorveto.beneficiaries.errors.repository.ErrorTypesRepository errorsRepository() {
            // Arguments in order: the factory the constructor created, the cache manager, the
            // error reporter, a new ErrorTypesMapper, the data source factory, the API URL and the
            // result of isFeatureEnabled(). Only the last one is passed without
            // checkNotNullFromComponent.
            return fr.lorveto.beneficiaries.errors.repository.ErrorsRepositoryFactory.provideRepository(errorTypesRepositoryFactory,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorReporter()),
                    new fr.lorveto.beneficiaries.errors.repository.ErrorTypesMapper(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getApiUrl()),
                    beneficiaryComponentImpl.mainComponent.isFeatureEnabled());
        }

        /**
         * GmtDataLabelRepository over the gmt data label source, with the cache manager and error
         * reporter. informationMapper() is its only user.
         */
        public final fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository additionalDataRepository() {
            return new fr.lorveto.transfer.shared.additionaldata.GmtDataLabelRepository(gmtDataLabelDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * Controller that injectLoadSelectedListValueInfrastructure sets, holding one
         * LoadSelectedListInteractor.
         */
        public final fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture.LoadSelectedListController loadSelectedListController() {
            return new fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture.LoadSelectedListController(
                    loadSelectedListInteractor());
        }

        /**
         * Takes the shared CountrySelection and FormState, a new ValidationInteractor and a
         * presenter over the caller's SelectedListValueViewHolder.
         */
        public final fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.interactor.LoadSelectedListInteractor loadSelectedListInteractor() {
            return new fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.interactor.LoadSelectedListInteractor(
                    internationalSubcomponent.countrySelectionProvider.get(), internationalSubcomponent.formStateProvider.get(),
                    validationInteractor(), loadSelectedListPresenter());
        }

        /**
         * Presenter with its own new RequiredLabelDecorator, separate from the one
         * informationViewModelMapper() creates.
         */
        public final fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture.LoadSelectedListPresenter loadSelectedListPresenter() {
            return new fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture.LoadSelectedListPresenter(
                    fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.LoadSelectedListValueInfrastructureFactory.provideInfrastructure(selectedListViewHolder),
                    new fr.lorveto.beneficiaries.international.information.init.infrastructure.RequiredLabelDecorator());
        }

        /**
         * Built only for notationNotifier() on this screen.
         */
        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNotationSaveRepository()));
        }

        /**
         * RatingPresenter for injectNotation, combining a fresh NotationInteractor with the
         * executors and feature flipper.
         */
        public final fr.lorveto.android.common.notation.RatingPresenter notationNotifier() {
            return new fr.lorveto.android.common.notation.RatingPresenter(notationInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * New TransferInitRepository on each call, over a new transfer init data source plus the
         * cache manager, error reporter, feature flipper and date converter. The mail, SMS and
         * strong-authentication interactors each call this, so every AuthenticationRouter brings
         * three of them.
         */
        public final fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository transferInitRepository() {
            return new fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository(
                    beneficiaryComponentImpl.provideTransferInitDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorReporter()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getLocalDateConverter()));
        }

        /**
         * Fresh EndPointResolver for injectBellaRen, built from two main-component objects.
         */
        public final fr.lorveto.bellaren.EndPointResolver bellaRenInteractor() {
            return new fr.lorveto.bellaren.EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getEndpointResolver()));
        }

        /**
         * Interface entry point, named applyTo on this screen. It forwards to the helper and drops
         * the returned activity.
         */
        @Override
        public void applyTo(AddInternationalBeneficiaryInformationActivity activity) {
            injectAddInternationalBeneficiaryInformationActivity(activity);
        }

        /**
         * Combines a new validation repository and presenter with the root's
         * BeneficiaryValidationInfo and the parent's FormState and OptionSelection. Only
         * validationFacade() uses it.
         */
        public final fr.lorveto.beneficiaries.add.strongauthentication.interactor.StrongAuthenticationCheckInteractor strongAuthenticationCheckInteractor() {
            return new fr.lorveto.beneficiaries.add.strongauthentication.interactor.StrongAuthenticationCheckInteractor(
                    strongAuthenticationRepository(), strongAuthenticationPresenter(),
                    beneficiaryComponentImpl.strongAuthenticationRepositoryProvider.get(),
                    internationalSubcomponent.formStateProvider.get(), internationalSubcomponent.optionSelectionProvider.get());
        }

        /**
         * Presenter over infrastructure from the caller's BeneficiaryConfigurationPresenter, with
         * the resources passed before the error provider.
         */
        public final fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryPresenter addBeneficiaryPresenter() {
            return new fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryPresenter(
                    fr.lorveto.beneficiaries.configuration.ConfigurationInfrastructureFactory.provideInfrastructure(beneficiaryConfigurationPresenter),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getResources()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorProvider()));
        }

        /**
         * New ConfigurationRepository, holding a fresh BeneficiaryRepository and
         * KeypassRepository, for each interactor that asks. It is distinct from the memoized
         * BeneficiaryContact.
         */
        public final fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository configurationRepository() {
            return new fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository(
                    beneficiaryComponentImpl.provideBeneficiaryRepository(), beneficiaryComponentImpl.provideKeyPassRepository());
        }

        /**
         * MailConfirmationPresenter over the ValidationViewsHolder field. Here the error provider
         * comes before the resources, the reverse of addBeneficiaryPresenter().
         */
        public final fr.lorveto.beneficiaries.add.mail.infrastructure.MailConfirmationPresenter mailInfrastructure() {
            return new fr.lorveto.beneficiaries.add.mail.infrastructure.MailConfirmationPresenter(
                    fr.lorveto.beneficiaries.add.MailInfrastructureFactory.provideMailInfrastructure(strongAuthenticationViewHolder),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorProvider()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getResources()));
        }

        /**
         * SmsPresenter over the same ValidationViewsHolder, with the error provider only.
         */
        public final fr.lorveto.beneficiaries.add.sms.infrastructure.SmsPresenter smsInfrastructure() {
            return new fr.lorveto.beneficiaries.add.sms.infrastructure.SmsPresenter(
                    fr.lorveto.beneficiaries.add.SmsInfrastructureFactory.provideSmsInfrastructure(strongAuthenticationViewHolder),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorProvider()));
        }

        /**
         * Gateway from the StrongAuthenticationViewHolder field and infrastructure from the
         * ConfirmationViewHolder, plus the error provider. The waiting screen uses the same
         * StrongAuthenticationInfrastructureFactory.provideInfrastructure with its own
         * ConfirmationViewHolder.
         */
        public final fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationPresenter strongAuthenticationPresenter() {
            return new fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationPresenter(
                    fr.lorveto.beneficiaries.add.StrongAuthenticationGatewayFactory.provideGateway(strongAuthenticationFlowViewHolder),
                    fr.lorveto.beneficiaries.add.StrongAuthenticationInfrastructureFactory.provideInfrastructure(confirmationHolder),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorProvider()));
        }

        /**
         * New validation repository over a new strong-authentication data source. The check
         * interactor and every flow interactor get their own.
         */
        public final fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationValidationRepository strongAuthenticationRepository() {
            return new fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationValidationRepository(
                    beneficiaryComponentImpl.provideBeneficiaryStrongAuthDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * Uses the parent's configurationRepositoryDependency(). Each call therefore builds a new
         * AuthenticationMeansCheckRepository with two checkers and three StatusRepository objects,
         * alongside a new ConfigurationRepository and presenter.
         */
        public final fr.lorveto.beneficiaries.configuration.interactor.ConfigurationInteractor configurationInteractor() {
            return new fr.lorveto.beneficiaries.configuration.interactor.ConfigurationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()),
                    internationalSubcomponent.configurationRepositoryDependency(), configurationRepository(),
                    addBeneficiaryPresenter());
        }

        /**
         * Returns an AuthenticationRouter over three interactors built fresh for it
         * (error-handling strong authentication, SMS and mail) plus the shared
         * InMemoryInformationRepository. validationInteractor() also calls this method, so each
         * ValidationInteractor carries its own router.
         */
        public final fr.lorveto.beneficiaries.international.information.common.interactor.AuthenticationRouter commonInteractor() {
            return new fr.lorveto.beneficiaries.international.information.common.interactor.AuthenticationRouter(
                    strongAuthenticationInteractor(), smsInteractor(), mailInteractor(),
                    internationalSubcomponent.inMemoryInformationProvider.get());
        }

        /**
         * InformationGateway that injectCommonInfrastructure sets, wrapping one router.
         */
        public final fr.lorveto.beneficiaries.international.information.common.infrastruture.InformationGateway commonController() {
            return new fr.lorveto.beneficiaries.international.information.common.infrastruture.InformationGateway(commonInteractor());
        }

        /**
         * Combines a country-information repository, a gmt data label repository and a new
         * PlaceholderLengthParser. Each InitInteractor gets its own mapper.
         */
        public final fr.lorveto.beneficiaries.international.information.init.repository.BeneficiaryInformationMapper informationMapper() {
            return new fr.lorveto.beneficiaries.international.information.init.repository.BeneficiaryInformationMapper(
                    countryInformationRepository(), additionalDataRepository(),
                    new fr.lorveto.transfer.shared.additionaldata.PlaceholderLengthParser());
        }

        /**
         * Wraps this subcomponent's country-information data source with the cache manager and
         * error reporter.
         */
        public final fr.lorveto.beneficiaries.international.information.init.repository.CountryInformationRepository countryInformationRepository() {
            return new fr.lorveto.beneficiaries.international.information.init.repository.CountryInformationRepository(
                    countryInformationDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * Proxy that injectInitInfrastructure sets, around a single InitInteractor.
         */
        public final fr.lorveto.beneficiaries.international.information.init.infrastructure.InitInteractorProxy initInfrastructure() {
            return new fr.lorveto.beneficiaries.international.information.init.infrastructure.InitInteractorProxy(initInteractor());
        }

        /**
         * The widest reader of shared state: it takes all five of the parent's stores and the
         * root's BeneficiaryContact, along with a new mapper, a new presenter and a new
         * IbanAndAccountNumberInteractor. Replacing any of these get() calls with a new instance
         * would cut this interactor off from the objects the other interactors use.
         */
        public final fr.lorveto.beneficiaries.international.information.init.interactor.InitInteractor initInteractor() {
            return new fr.lorveto.beneficiaries.international.information.init.interactor.InitInteractor(informationMapper(),
                    initInformationInfrastructure(),
                    new fr.lorveto.beneficiaries.international.information.init.interactor.IbanAndAccountNumberInteractor(),
                    internationalSubcomponent.inMemoryInformationProvider.get(),
                    internationalSubcomponent.formStateProvider.get(),
                    internationalSubcomponent.countrySelectionProvider.get(),
                    internationalSubcomponent.optionSelectionProvider.get(),
                    beneficiaryComponentImpl.configurationRepositoryProvider.get(),
                    internationalSubcomponent.validationErrorsProvider.get());
        }

        /**
         * InitPresenter over infrastructure derived from the GmtDataLabelProvider and a new
         * view-model mapper. The same provider object also feeds gmtDataLabelDataSource().
         */
        public final fr.lorveto.beneficiaries.international.information.init.infrastructure.InitPresenter initInformationInfrastructure() {
            return new fr.lorveto.beneficiaries.international.information.init.infrastructure.InitPresenter(
                    fr.lorveto.beneficiaries.international.information.init.InitInfrastructureFactory.provideInfrastructure(gmtDataLabelProvider),
                    informationViewModelMapper());
        }

        /**
         * Gets its own RequiredLabelDecorator, separate from the one in
         * loadSelectedListPresenter().
         */
        public final fr.lorveto.beneficiaries.international.information.init.infrastructure.InformationViewModelMapper informationViewModelMapper() {
            return new fr.lorveto.beneficiaries.international.information.init.infrastructure.InformationViewModelMapper(
                    new fr.lorveto.beneficiaries.international.information.init.infrastructure.RequiredLabelDecorator());
        }

        /**
         * MailErrorInteractor made of a new address lookup and input mapper from the parent, a
         * transfer init repository, an errors interactor, a configuration repository and the mail
         * presenter. commonInteractor() and validationFacade() both call it, and each call builds
         * a new one.
         */
        public final fr.lorveto.beneficiaries.add.mail.interactor.MailErrorInteractor mailInteractor() {
            return new fr.lorveto.beneficiaries.add.mail.interactor.MailErrorInteractor(internationalSubcomponent.addressLookup(),
                    internationalSubcomponent.inputMapper(), transferInitRepository(), errorsInteractor(),
                    configurationRepository(), mailInfrastructure());
        }

        /**
         * SaveInformationPresenter over one SaveInformationInteractor and a new DateFormatter.
         */
        public final fr.lorveto.beneficiaries.international.information.save.infrastructure.SaveInformationPresenter saveInformationPresenter() {
            return new fr.lorveto.beneficiaries.international.information.save.infrastructure.SaveInformationPresenter(saveInteractor(),
                    new fr.lorveto.shared.android.formatter.DateFormatter());
        }

        /**
         * Takes the presenter for remote fields, the shared CountrySelection, BeneficiaryContact,
         * FormState and ValidationErrorsInMemory, and a new ValidationInteractor.
         */
        public final fr.lorveto.beneficiaries.international.information.save.interactor.SaveInformationInteractor saveInteractor() {
            return new fr.lorveto.beneficiaries.international.information.save.interactor.SaveInformationInteractor(
                    saveRemoteInfrastructure(), internationalSubcomponent.countrySelectionProvider.get(),
                    beneficiaryComponentImpl.configurationRepositoryProvider.get(),
                    internationalSubcomponent.formStateProvider.get(),
                    internationalSubcomponent.validationErrorsProvider.get(), validationInteractor());
        }

        /**
         * SaveFieldPresenter over infrastructure derived from the caller's SaveViewHolder.
         */
        public final fr.lorveto.beneficiaries.international.information.save.infrastructure.SaveFieldPresenter saveRemoteInfrastructure() {
            return new fr.lorveto.beneficiaries.international.information.save.infrastructure.SaveFieldPresenter(
                    fr.lorveto.beneficiaries.international.information.save.SaveInfrastructureFactory.provideInfrastructure(saveViewHolder));
        }

        /**
         * SmsErrorInteractor made of the SMS presenter, a transfer init repository, an errors
         * interactor, and the parent's input mapper and draft provider.
         */
        public final fr.lorveto.beneficiaries.add.sms.interactor.SmsErrorInteractor smsInteractor() {
            return new fr.lorveto.beneficiaries.add.sms.interactor.SmsErrorInteractor(smsInfrastructure(), transferInitRepository(),
                    errorsInteractor(), internationalSubcomponent.inputMapper(), internationalSubcomponent.draftProvider());
        }

        /**
         * Builds an ErrorHandlingStrongAuthenticationInteractor from eight arguments. Three come
         * from the parent (input mapper, submission provider, StatusChecker), one from the root
         * (BeneficiaryValidationInfo), and four are built here: a validation repository, a
         * presenter, a transfer init repository and an errors interactor.
         */
        public final fr.lorveto.beneficiaries.add.strongauthentication.interactor.ErrorHandlingStrongAuthenticationInteractor strongAuthenticationInteractor() {
            return new fr.lorveto.beneficiaries.add.strongauthentication.interactor.ErrorHandlingStrongAuthenticationInteractor(
                    internationalSubcomponent.inputMapper(), strongAuthenticationRepository(), strongAuthenticationPresenter(),
                    internationalSubcomponent.submissionProvider(), transferInitRepository(),
                    internationalSubcomponent.keyPassStatusRepository(),
                    beneficiaryComponentImpl.strongAuthenticationRepositoryProvider.get(), errorsInteractor());
        }

        /**
         * BeneficiaryValidationFacade of three parts: ConfigurationInteractor, the
         * strong-authentication check and a MailErrorInteractor. The SMS and strong-authentication
         * flow interactors reach the screen through the routers instead.
         */
        public final fr.lorveto.beneficiaries.configuration.infrastructure.BeneficiaryValidationFacade validationFacade() {
            return new fr.lorveto.beneficiaries.configuration.infrastructure.BeneficiaryValidationFacade(
                    configurationInteractor(), strongAuthenticationCheckInteractor(), mailInteractor());
        }

        /**
         * ValidationController2 that injectValidationInfrastructure sets, wrapping a single new
         * ValidationInteractor.
         */
        public final fr.lorveto.beneficiaries.international.information.validation.infrastructure.ValidationController2 validationController() {
            return new fr.lorveto.beneficiaries.international.information.validation.infrastructure.ValidationController2(
                    validationInteractor());
        }

        /**
         * Takes the root's BeneficiaryContact, the parent's FormState, ValidationErrorsInMemory
         * and OptionSelection, new view actions and a new AuthenticationRouter. It has three
         * callers, so one injection builds three ValidationInteractor objects that share the same
         * stores but not the same router.
         */
        public final fr.lorveto.beneficiaries.international.information.validation.interactor.ValidationInteractor validationInteractor() {
            return new fr.lorveto.beneficiaries.international.information.validation.interactor.ValidationInteractor(
                    beneficiaryComponentImpl.configurationRepositoryProvider.get(),
                    internationalSubcomponent.formStateProvider.get(),
                    internationalSubcomponent.validationErrorsProvider.get(), validationViewActions(), commonInteractor(),
                    internationalSubcomponent.optionSelectionProvider.get());
        }
    }

    /**
     * Graph for the authorized-countries selection activity. Its controller, interactor,
     * presenter, repository and data source all derive from the caller's
     * AuthorizedCountriesDataSourceProvider; the interactor also receives the parent's shared
     * CountrySelection.
     */
    public static final class AuthorizedCountriesSubcomponent
            implements net.norvemex.mescomptes.beneficiary.international.country.authorizedinternationaltransfer.ActivityCallback {
        public final AuthorizedCountriesSubcomponent authorizedCountriesSubcomponent = this;
        public final BeneficiaryComponentImpl beneficiaryComponentImpl;
        public final InternationalSubcomponent internationalSubcomponent;
        /**
         * Caller-supplied module. Both the presenter infrastructure and the data source are built
         * from it.
         */
        public final fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.AuthorizedCountriesDataSourceProvider authorizedCountriesModule;

        public AuthorizedCountriesSubcomponent(BeneficiaryComponentImpl beneficiaryComponentImpl,
                InternationalSubcomponent internationalSubcomponent,
                fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.AuthorizedCountriesDataSourceProvider authorizedCountriesModule) {
            this.beneficiaryComponentImpl = beneficiaryComponentImpl;
            this.internationalSubcomponent = internationalSubcomponent;
            this.authorizedCountriesModule = authorizedCountriesModule;
        }

        /**
         * Base members first, then the AuthorizedCountriesController as the screen's only own
         * member.
         */
        public final AddInternationalBeneficiarySelectCountriesAuthorizedInternationalTransferActivity injectAuthorizedCountriesActivity(AddInternationalBeneficiarySelectCountriesAuthorizedInternationalTransferActivity activity) {
            // batchEngine() is called here and again for injectBatchClient, so the two members
            // hold different BatchManager objects.
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(activity, batchEngine());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(activity, bellaRenInteractor());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(activity, notationNotifier());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCelebrus()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getResettableCache()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDeviceInfoManager()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getVerifyPasswordRepository()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getMainThreadExecutor()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNavigator()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchEngine());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getLoginFeature()));
            net.norvemex.mescomptes.beneficiary.international.country.authorizedinternationaltransfer.AddInternationalBeneficiarySelectCountriesAuthorizedInternationalTransferInjector.injectInfrastructure(activity,
                    authorizedCountriesController());
            return activity;
        }

        /**
         * Interface entry point, named bindActivity on this screen. It forwards and drops the
         * returned activity.
         */
        @Override
        public void bindActivity(AddInternationalBeneficiarySelectCountriesAuthorizedInternationalTransferActivity activity) {
            injectAuthorizedCountriesActivity(activity);
        }

        /**
         * Controller that injectInfrastructure sets, over one new interactor.
         */
        public final fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesController authorizedCountriesController() {
            return new fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesController(
                    authorizedCountriesInteractor());
        }

        /**
         * Combines a new repository, the parent's memoized CountrySelection and a new presenter.
         */
        public final fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.interactor.AuthorizedCountriesInteractor authorizedCountriesInteractor() {
            return new fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.interactor.AuthorizedCountriesInteractor(
                    authorizedCountriesRepository(), internationalSubcomponent.countrySelectionProvider.get(),
                    authorizedCountriesPresenter());
        }

        /**
         * Presenter over infrastructure that AuthorizedTransferInfrastructureFactory derives from
         * the module.
         */
        public final fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesPresenter authorizedCountriesPresenter() {
            return new fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesPresenter(
                    fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.AuthorizedTransferInfrastructureFactory.provideInfrastructure(authorizedCountriesModule));
        }

        /**
         * Wraps a new authorized-countries data source with the cache manager and error reporter.
         */
        public final fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.AuthorizedCountriesRepository authorizedCountriesRepository() {
            return new fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.AuthorizedCountriesRepository(
                    authorizedCountriesDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * Builds a BatchManager from the main component's environment and four further values read
         * at each call.
         */
        public final fr.lorveto.batch.BatchManager batchEngine() {
            return new fr.lorveto.batch.BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getEnvironment()),
                    beneficiaryComponentImpl.mainComponent.getAppCode(),
                    beneficiaryComponentImpl.mainComponent.getMaxCacheSize(),
                    beneficiaryComponentImpl.mainComponent.getRetryCount(), beneficiaryComponentImpl.mainComponent.getMaxRetries());
        }

        /**
         * Unit-in data source for the authorized-countries response, built from the module and the
         * data source factory.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<kotlin.Unit, JsonAuthorizedCountriesInternationalTransferResponse> authorizedCountriesDataSource() {
            return fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.AuthorizedCountriesDataSourceFactory.provideDataSource(
                    authorizedCountriesModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()));
        }

        /**
         * NotationInteractor built only for notationNotifier().
         */
        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNotationSaveRepository()));
        }

        /**
         * RatingPresenter for injectNotation, built the same way as on the other screens.
         */
        public final fr.lorveto.android.common.notation.RatingPresenter notationNotifier() {
            return new fr.lorveto.android.common.notation.RatingPresenter(notationInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Fresh EndPointResolver for injectBellaRen.
         */
        public final fr.lorveto.bellaren.EndPointResolver bellaRenInteractor() {
            return new fr.lorveto.bellaren.EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Graph for the all-countries activity. Its wiring repeats AuthorizedCountriesSubcomponent,
     * including the authorized-countries controller, interactor and data source; only the activity
     * type, the screen injector and the entry-point name differ.
     */
    public static final class SelectAllCountriesSubcomponent
            implements net.norvemex.mescomptes.beneficiary.international.country.list.ActivityInjector {
        public final SelectAllCountriesSubcomponent selectAllCountriesSubcomponent = this;
        public final BeneficiaryComponentImpl beneficiaryComponentImpl;
        public final InternationalSubcomponent internationalSubcomponent;
        /**
         * Caller-supplied module of the same type as in AuthorizedCountriesSubcomponent; it drives
         * the presenter and the data source here too.
         */
        public final fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.AuthorizedCountriesDataSourceProvider authorizedCountriesModule;

        public SelectAllCountriesSubcomponent(BeneficiaryComponentImpl beneficiaryComponentImpl,
                InternationalSubcomponent internationalSubcomponent,
                fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.AuthorizedCountriesDataSourceProvider authorizedCountriesModule) {
            this.beneficiaryComponentImpl = beneficiaryComponentImpl;
            this.internationalSubcomponent = internationalSubcomponent;
            this.authorizedCountriesModule = authorizedCountriesModule;
        }

        /**
         * Same base sequence, then the authorized-countries controller through the all-countries
         * screen injector.
         */
        public final AddInternationalBeneficiarySelectAllCountriesActivity injectSelectAllCountriesActivity(AddInternationalBeneficiarySelectAllCountriesActivity activity) {
            // First of two batchEngine() calls; injectBatchClient receives a second instance.
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(activity, batchEngine());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(activity, bellaRenInteractor());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(activity, notationNotifier());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCelebrus()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getResettableCache()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDeviceInfoManager()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getVerifyPasswordRepository()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getMainThreadExecutor()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNavigator()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchEngine());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getLoginFeature()));
            net.norvemex.mescomptes.beneficiary.international.country.list.AddInternationalBeneficiarySelectAllCountriesInjector.injectInfrastructure(activity,
                    authorizedCountriesController());
            return activity;
        }

        /**
         * Interface entry point, named injectInto on this screen. It forwards to the helper and
         * drops its result.
         */
        @Override
        public void injectInto(AddInternationalBeneficiarySelectAllCountriesActivity activity) {
            injectSelectAllCountriesActivity(activity);
        }

        /**
         * Controller over one new interactor, the same class the authorized-countries screen uses.
         */
        public final fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesController authorizedCountriesController() {
            return new fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesController(
                    authorizedCountriesInteractor());
        }

        /**
         * Receives the parent's shared CountrySelection, so this screen and the
         * authorized-countries screen built from one parent use the same object.
         */
        public final fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.interactor.AuthorizedCountriesInteractor authorizedCountriesInteractor() {
            return new fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.interactor.AuthorizedCountriesInteractor(
                    authorizedCountriesRepository(), internationalSubcomponent.countrySelectionProvider.get(),
                    authorizedCountriesPresenter());
        }

        /**
         * Presenter over infrastructure derived from this screen's module.
         */
        public final fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesPresenter authorizedCountriesPresenter() {
            return new fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesPresenter(
                    fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.AuthorizedTransferInfrastructureFactory.provideInfrastructure(authorizedCountriesModule));
        }

        /**
         * Repository over a new data source, with the cache manager and error reporter.
         */
        public final fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.AuthorizedCountriesRepository authorizedCountriesRepository() {
            return new fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.AuthorizedCountriesRepository(
                    authorizedCountriesDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * BatchManager built from the main component on each call.
         */
        public final fr.lorveto.batch.BatchManager batchEngine() {
            return new fr.lorveto.batch.BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getEnvironment()),
                    beneficiaryComponentImpl.mainComponent.getAppCode(),
                    beneficiaryComponentImpl.mainComponent.getMaxCacheSize(),
                    beneficiaryComponentImpl.mainComponent.getRetryCount(), beneficiaryComponentImpl.mainComponent.getMaxRetries());
        }

        /**
         * Unit-in data source for the authorized-countries response, built from the module.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<kotlin.Unit, JsonAuthorizedCountriesInternationalTransferResponse> authorizedCountriesDataSource() {
            return fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.AuthorizedCountriesDataSourceFactory.provideDataSource(
                    authorizedCountriesModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()));
        }

        /**
         * NotationInteractor built only for notationNotifier().
         */
        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNotationSaveRepository()));
        }

        /**
         * RatingPresenter for injectNotation.
         */
        public final fr.lorveto.android.common.notation.RatingPresenter notationNotifier() {
            return new fr.lorveto.android.common.notation.RatingPresenter(notationInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Fresh EndPointResolver for injectBellaRen.
         */
        public final fr.lorveto.bellaren.EndPointResolver bellaRenInteractor() {
            return new fr.lorveto.bellaren.EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Parent of the SEPA France form and beneficiary screens. It memoizes its own FormState and
     * OptionSelection and offers the add helpers that the beneficiary screen uses. Unlike the
     * international parent, its address lookup, draft and submission providers take no FormState.
     */
    public static final class SepaFranceSubcomponent implements net.norvemex.mescomptes.beneficiary.sepa.france.SepaFranceComponent {
        /**
         * Memoized for each SepaFranceSubcomponent. Of the code shown, only
         * StrongAuthenticationCheckInteractor on the beneficiary screen reads it.
         */
        public javax.inject.Provider<fr.lorveto.beneficiaries.international.information.common.repository.FormState> formStateProvider;
        /**
         * Memoized OptionSelection, read by the same check interactor alongside the FormState.
         */
        public javax.inject.Provider<fr.lorveto.beneficiaries.international.information.common.repository.OptionSelection> optionSelectionProvider;
        public final SepaFranceSubcomponent sepaFranceSubcomponent = this;
        public final BeneficiaryComponentImpl beneficiaryComponentImpl;
        /**
         * Module objects created in the constructor. repositoryFactory is the international
         * information RepositoryFactory type, reused here to build the two stores.
         */
        public final fr.lorveto.beneficiaries.sepa.france.add.RepositoryProvider repositoryProvider;
        public final fr.lorveto.beneficiaries.sepa.france.add.DataSourceProvider dataSourceProvider;
        public final fr.lorveto.beneficiaries.sepa.france.add.AuthenticationInteractorProvider authenticationInteractorProvider;
        public final fr.lorveto.beneficiaries.international.information.common.RepositoryFactory repositoryFactory;
        public final fr.lorveto.beneficiaries.sepa.france.add.BeneficiaryInteractorProvider beneficiaryInteractorProvider;
        public final fr.lorveto.beneficiaries.sepa.france.add.AddressInteractorProvider addressInteractorProvider;

        /**
         * Creates the modules before initialize(), because the store providers capture
         * repositoryFactory and would otherwise capture null.
         */
        public SepaFranceSubcomponent(BeneficiaryComponentImpl beneficiaryComponentImpl) {
            this.beneficiaryComponentImpl = beneficiaryComponentImpl;
            repositoryProvider = new fr.lorveto.beneficiaries.sepa.france.add.RepositoryProvider();
            dataSourceProvider = new fr.lorveto.beneficiaries.sepa.france.add.DataSourceProvider();
            authenticationInteractorProvider = new fr.lorveto.beneficiaries.sepa.france.add.AuthenticationInteractorProvider();
            repositoryFactory = new fr.lorveto.beneficiaries.international.information.common.RepositoryFactory();
            beneficiaryInteractorProvider = new fr.lorveto.beneficiaries.sepa.france.add.BeneficiaryInteractorProvider();
            addressInteractorProvider = new fr.lorveto.beneficiaries.sepa.france.add.AddressInteractorProvider();
            initialize();
        }

        /**
         * Builds the beneficiary activity graph from four per-screen objects. routerHolder is the
         * ValidationViewsHolder that the SMS and mail presenters build on.
         */
        @Override
        public net.norvemex.mescomptes.beneficiary.sepa.france.SepaFranceBeneficiaryComponent createBeneficiary(
                fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationPresenter configurationPresenter,
                fr.lorveto.beneficiaries.add.ValidationViewsHolder routerHolder,
                fr.lorveto.beneficiaries.add.ConfirmationViewHolder confirmationHolder,
                fr.lorveto.beneficiaries.add.StrongAuthenticationViewHolder strongAuthenticationFlowViewHolder) {
            // A null holder fails here with a NullPointerException, before any subcomponent
            // exists.
            dagger.internal.Preconditions.checkNotNull(configurationPresenter);
            dagger.internal.Preconditions.checkNotNull(routerHolder);
            dagger.internal.Preconditions.checkNotNull(confirmationHolder);
            dagger.internal.Preconditions.checkNotNull(strongAuthenticationFlowViewHolder);
            return new SepaFranceBeneficiarySubcomponent(beneficiaryComponentImpl, sepaFranceSubcomponent, configurationPresenter,
                    routerHolder, confirmationHolder, strongAuthenticationFlowViewHolder);
        }

        /**
         * Builds the form view-controller graph from a ConfigurationHolder. Through the root's
         * provider it shares the BeneficiaryContact with the beneficiary screen.
         */
        @Override
        public net.norvemex.mescomptes.beneficiary.sepa.france.form.SepaFranceFormComponent createForm(
                fr.lorveto.beneficiaries.sepa.france.configuration.ConfigurationHolder configHolder) {
            dagger.internal.Preconditions.checkNotNull(configHolder);
            return new SepaFranceFormSubcomponent(beneficiaryComponentImpl, sepaFranceSubcomponent, configHolder);
        }

        /**
         * Wraps the CommonThird (FormState) and CommonSecond (OptionSelection) factories in
         * DoubleCheck. The international parent has three more stores that this class does not
         * create.
         */
        public final void initialize() {
            formStateProvider = dagger.internal.DoubleCheck.provider(
                    fr.lorveto.beneficiaries.international.information.common.CommonThirdRepositoryFactory.create(repositoryFactory));
            optionSelectionProvider = dagger.internal.DoubleCheck.provider(
                    fr.lorveto.beneficiaries.international.information.common.CommonSecondRepositoryFactory.create(repositoryFactory));
        }

        /**
         * New AddressLookup from addressInteractorProvider and the root's BeneficiaryContact.
         */
        public final fr.lorveto.beneficiaries.add.common.interactor.AddressLookup addressLookup() {
            return fr.lorveto.beneficiaries.sepa.france.add.AddBeneficiaryInteractorFactory.createInteractor(addressInteractorProvider,
                    beneficiaryComponentImpl.configurationRepositoryProvider.get());
        }

        /**
         * Builds the SEPA InputMapper from a new add data source, the cache manager, the error
         * reporter, a new ContactMapper and a new AddResponseTransformer.
         */
        public final fr.lorveto.beneficiaries.add.common.repository.InputMapper inputMapper() {
            return fr.lorveto.beneficiaries.sepa.france.add.AddBeneficiaryRepositoryFactory.createRepository(repositoryProvider,
                    sepaAddDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorReporter()),
                    new fr.lorveto.beneficiaries.add.common.repository.ContactMapper(),
                    new fr.lorveto.beneficiaries.sepa.france.add.repository.AddResponseTransformer());
        }

        /**
         * DraftProvider built from beneficiaryInteractorProvider and the shared
         * BeneficiaryContact. The beneficiary screen's SMS interactor takes it.
         */
        public final fr.lorveto.beneficiaries.add.common.interactor.DraftProvider draftProvider() {
            return fr.lorveto.beneficiaries.sepa.france.add.ConfiguredAddInteractorFactory.createConfiguredInteractor(
                    beneficiaryInteractorProvider, beneficiaryComponentImpl.configurationRepositoryProvider.get());
        }

        /**
         * SubmissionProvider combining a new AuthenticationMeansCheckRepository with the shared
         * BeneficiaryContact. The beneficiary screen's default strong-authentication interactor
         * takes it.
         */
        public final fr.lorveto.beneficiaries.add.common.interactor.SubmissionProvider submissionProvider() {
            return fr.lorveto.beneficiaries.sepa.france.add.AddInteractorWithConfigFactory.createInteractorWithConfig(
                    authenticationInteractorProvider, configurationRepositoryDependency(),
                    beneficiaryComponentImpl.configurationRepositoryProvider.get());
        }

        /**
         * Same AuthenticationMeansCheckRepository recipe as the international parent.
         * SepaFranceBeneficiarySubcomponent has its own copy of it for its
         * ConfigurationInteractor.
         */
        public final fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository configurationRepositoryDependency() {
            return new fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDeviceInfoManager()),
                    keyPassStatusChecker(), keyPassStatusRepository());
        }

        /**
         * Data source from the SEPA France add request to the common add response. inputMapper()
         * is its only caller.
         */
        public final fr.lorveto.shared.android.network.datasource.DataSource<JsonAddSepaFranceBeneficiaryRequest, JsonAddBeneficiaryResponse> sepaAddDataSource() {
            return fr.lorveto.beneficiaries.sepa.france.add.AddSepaFranceDataSourceFactory.createDataSource(dataSourceProvider,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()));
        }

        /**
         * Pairs the root's SharedPreferences with the object GsonFactory builds from the root's
         * keyPassModule.
         */
        public final fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage preferencesStorage() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage(
                    beneficiaryComponentImpl.provideSharedPreferences(),
                    fr.lorveto.keypass.rewrite.GsonFactory.provideGson(beneficiaryComponentImpl.keyPassModule));
        }

        /**
         * StatusChecker built from eight parts: navigation, the keypass store, a new
         * StatusRepository, a new ProfileInteractor, the SDK config, device info, the feature
         * flipper and a new KeyPassStatusChecker.
         */
        public final fr.lorveto.keypass.rewrite.status.StatusChecker keyPassStatusRepository() {
            return new fr.lorveto.keypass.rewrite.status.StatusChecker(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNavigation()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getKeyPassStore()),
                    beneficiaryComponentImpl.provideStatusRepository(), profileInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getSdkConfig()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDeviceInfoManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()),
                    keyPassStatusChecker());
        }

        /**
         * ProfileInteractor over a new PreferencesStorage, built only for the StatusChecker.
         */
        public final fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor profileInteractor() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor(preferencesStorage());
        }

        /**
         * KeyPassStatusChecker from a new StatusRepository and the main component's keypass store.
         */
        public final fr.lorveto.shared.keypass.status.KeyPassStatusChecker keyPassStatusChecker() {
            return new fr.lorveto.shared.keypass.status.KeyPassStatusChecker(beneficiaryComponentImpl.provideStatusRepository(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getKeyPassStore()));
        }
    }

    /**
     * Graph for a form view controller, not an activity. It sets a single member, a
     * ConfigurationInputsController, and none of the base activity members.
     */
    public static final class SepaFranceFormSubcomponent implements net.norvemex.mescomptes.beneficiary.sepa.france.form.SepaFranceFormComponent {
        public final SepaFranceFormSubcomponent sepaFranceFormSubcomponent = this;
        public final BeneficiaryComponentImpl beneficiaryComponentImpl;
        public final SepaFranceSubcomponent sepaFranceSubcomponent;
        public final fr.lorveto.beneficiaries.sepa.france.configuration.ConfigurationHolder configurationHolder;

        public SepaFranceFormSubcomponent(BeneficiaryComponentImpl beneficiaryComponentImpl,
                SepaFranceSubcomponent sepaFranceSubcomponent,
                fr.lorveto.beneficiaries.sepa.france.configuration.ConfigurationHolder configurationHolder) {
            this.beneficiaryComponentImpl = beneficiaryComponentImpl;
            this.sepaFranceSubcomponent = sepaFranceSubcomponent;
            this.configurationHolder = configurationHolder;
        }

        /**
         * Entry point for the form view controller. It forwards to the helper below.
         */
        @Override
        public void inject(net.norvemex.mescomptes.beneficiary.sepa.france.form.AddSepaFranceBeneficiaryFormViewController instance) {
            injectAddSepaFranceBeneficiaryFormViewController(instance);
        }

        /**
         * Controller over one SEPA configuration interactor.
         */
        public final fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure.ConfigurationInputsController configurationController() {
            return new fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure.ConfigurationInputsController(
                    configurationInteractor());
        }

        /**
         * This ConfigurationInteractor is the SEPA France class, not the one the beneficiary
         * screens use. It takes the root's shared BeneficiaryContact, a view delegate, the session
         * store and the device info manager.
         */
        public final fr.lorveto.beneficiaries.sepa.france.configuration.interactor.ConfigurationInteractor configurationInteractor() {
            return new fr.lorveto.beneficiaries.sepa.france.configuration.interactor.ConfigurationInteractor(
                    beneficiaryComponentImpl.configurationRepositoryProvider.get(), configurationPresenter(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getSessionStore()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDeviceInfoManager()));
        }

        /**
         * Returns a ConfigurationViewDelegate over the configuration that
         * SepaFranceConfigurationFactory derives from the caller's ConfigurationHolder.
         */
        public final fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure.ConfigurationViewDelegate configurationPresenter() {
            return new fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure.ConfigurationViewDelegate(
                    fr.lorveto.beneficiaries.sepa.france.configuration.SepaFranceConfigurationFactory.createConfiguration(configurationHolder));
        }

        /**
         * Sets the configuration controller and returns the same instance.
         */
        public final net.norvemex.mescomptes.beneficiary.sepa.france.form.AddSepaFranceBeneficiaryFormViewController injectAddSepaFranceBeneficiaryFormViewController(
                net.norvemex.mescomptes.beneficiary.sepa.france.form.AddSepaFranceBeneficiaryFormViewController instance) {
            net.norvemex.mescomptes.beneficiary.sepa.france.form.SepaFranceFormInjector.injectConfiguration(instance,
                    configurationController());
            return instance;
        }
    }

    /**
     * Graph for AddSepaFranceBeneficiaryActivity. All authentication routes meet in one
     * AddBeneficiaryFlowFacade set as the configuration member, whereas the international
     * information screen splits them between routers and its facade. It reads the parent's stores
     * and add helpers and the root's two providers.
     */
    public static final class SepaFranceBeneficiarySubcomponent implements net.norvemex.mescomptes.beneficiary.sepa.france.SepaFranceBeneficiaryComponent {
        public final SepaFranceBeneficiarySubcomponent sepaFranceBeneficiarySubcomponent = this;
        public final BeneficiaryComponentImpl beneficiaryComponentImpl;
        public final SepaFranceSubcomponent sepaFranceSubcomponent;
        public final fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationPresenter configurationPresenter;
        /**
         * Of type StrongAuthenticationViewHolder. The strong-authentication presenter builds its
         * gateway from it.
         */
        public final fr.lorveto.beneficiaries.add.StrongAuthenticationViewHolder strongAuthenticationFlowViewHolder;
        public final fr.lorveto.beneficiaries.add.ConfirmationViewHolder confirmationHolder;
        /**
         * Of type ValidationViewsHolder. The mail and SMS presenters build on it.
         */
        public final fr.lorveto.beneficiaries.add.ValidationViewsHolder routerHolder;

        /**
         * Only stores references. The flow objects are built when the inject method runs.
         */
        public SepaFranceBeneficiarySubcomponent(BeneficiaryComponentImpl beneficiaryComponentImpl,
                SepaFranceSubcomponent sepaFranceSubcomponent,
                fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationPresenter configurationPresenter,
                fr.lorveto.beneficiaries.add.ValidationViewsHolder routerHolder,
                fr.lorveto.beneficiaries.add.ConfirmationViewHolder confirmationHolder,
                fr.lorveto.beneficiaries.add.StrongAuthenticationViewHolder strongAuthenticationFlowViewHolder) {
            this.beneficiaryComponentImpl = beneficiaryComponentImpl;
            this.sepaFranceSubcomponent = sepaFranceSubcomponent;
            this.configurationPresenter = configurationPresenter;
            this.strongAuthenticationFlowViewHolder = strongAuthenticationFlowViewHolder;
            this.confirmationHolder = confirmationHolder;
            this.routerHolder = routerHolder;
        }

        /**
         * Base members first, then the flow facade and the app review object as the screen's own
         * members.
         */
        public final AddSepaFranceBeneficiaryActivity injectAddSepaFranceBeneficiaryActivity(AddSepaFranceBeneficiaryActivity activity) {
            // batchEngine() is called here and again for injectBatchClient, so the activity gets
            // two BatchManager objects.
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(activity, batchEngine());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(activity, bellaRenInteractor());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(activity, notationNotifier());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCelebrus()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getResettableCache()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDeviceInfoManager()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getVerifyPasswordRepository()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getMainThreadExecutor()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNavigator()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchEngine());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getLoginFeature()));
            // Building the facade builds its five interactors. Three of them (SMS, mail and the
            // default strong-authentication interactor) each create their own
            // TransferInitRepository.
            net.norvemex.mescomptes.beneficiary.sepa.france.AddSepaFranceBeneficiaryInjector.injectConfiguration(activity,
                    validationFacade());
            net.norvemex.mescomptes.beneficiary.sepa.france.AddSepaFranceBeneficiaryInjector.injectAppReview(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAppReview()));
            return activity;
        }

        /**
         * Interface entry point. It forwards to the helper and drops its result.
         */
        @Override
        public void inject(AddSepaFranceBeneficiaryActivity activity) {
            injectAddSepaFranceBeneficiaryActivity(activity);
        }

        /**
         * Same class as on the information screen, but the FormState and OptionSelection come from
         * the SEPA parent, so they are separate from any international stores.
         */
        public final fr.lorveto.beneficiaries.add.strongauthentication.interactor.StrongAuthenticationCheckInteractor strongAuthenticationCheckInteractor() {
            return new fr.lorveto.beneficiaries.add.strongauthentication.interactor.StrongAuthenticationCheckInteractor(
                    strongAuthenticationRepository(), strongAuthenticationPresenter(),
                    beneficiaryComponentImpl.strongAuthenticationRepositoryProvider.get(),
                    sepaFranceSubcomponent.formStateProvider.get(), sepaFranceSubcomponent.optionSelectionProvider.get());
        }

        /**
         * Presenter over infrastructure from the caller's BeneficiaryConfigurationPresenter, with
         * the resources and error provider.
         */
        public final fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryPresenter addBeneficiaryPresenter() {
            return new fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryPresenter(
                    fr.lorveto.beneficiaries.configuration.ConfigurationInfrastructureFactory.provideInfrastructure(configurationPresenter),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getResources()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorProvider()));
        }

        /**
         * New ConfigurationRepository with a fresh BeneficiaryRepository and KeypassRepository on
         * each call.
         */
        public final fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository configurationRepository() {
            return new fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository(
                    beneficiaryComponentImpl.provideBeneficiaryRepository(), beneficiaryComponentImpl.provideKeyPassRepository());
        }

        /**
         * MailConfirmationPresenter over routerHolder, taking the error provider before the
         * resources.
         */
        public final fr.lorveto.beneficiaries.add.mail.infrastructure.MailConfirmationPresenter mailInfrastructure() {
            return new fr.lorveto.beneficiaries.add.mail.infrastructure.MailConfirmationPresenter(
                    fr.lorveto.beneficiaries.add.MailInfrastructureFactory.provideMailInfrastructure(routerHolder),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorProvider()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getResources()));
        }

        /**
         * SmsPresenter over routerHolder, with the error provider.
         */
        public final fr.lorveto.beneficiaries.add.sms.infrastructure.SmsPresenter smsInfrastructure() {
            return new fr.lorveto.beneficiaries.add.sms.infrastructure.SmsPresenter(
                    fr.lorveto.beneficiaries.add.SmsInfrastructureFactory.provideSmsInfrastructure(routerHolder),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorProvider()));
        }

        /**
         * Gateway from the StrongAuthenticationViewHolder field and infrastructure from the
         * ConfirmationViewHolder.
         */
        public final fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationPresenter strongAuthenticationPresenter() {
            return new fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationPresenter(
                    fr.lorveto.beneficiaries.add.StrongAuthenticationGatewayFactory.provideGateway(strongAuthenticationFlowViewHolder),
                    fr.lorveto.beneficiaries.add.StrongAuthenticationInfrastructureFactory.provideInfrastructure(confirmationHolder),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorProvider()));
        }

        /**
         * New validation repository over a new strong-authentication data source.
         */
        public final fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationValidationRepository strongAuthenticationRepository() {
            return new fr.lorveto.beneficiaries.add.strongauthentication.repository.StrongAuthenticationValidationRepository(
                    beneficiaryComponentImpl.provideBeneficiaryStrongAuthDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * Uses this class's own configurationRepositoryDependency(), not the parent's, so it
         * builds a separate AuthenticationMeansCheckRepository with its own checkers.
         */
        public final fr.lorveto.beneficiaries.configuration.interactor.ConfigurationInteractor configurationInteractor() {
            return new fr.lorveto.beneficiaries.configuration.interactor.ConfigurationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()),
                    configurationRepositoryDependency(), configurationRepository(), addBeneficiaryPresenter());
        }

        /**
         * MailSimpleInteractor: the same inputs as the international MailErrorInteractor except
         * for the errors interactor, which this one does not take.
         */
        public final fr.lorveto.beneficiaries.add.mail.interactor.MailSimpleInteractor mailInteractor() {
            return new fr.lorveto.beneficiaries.add.mail.interactor.MailSimpleInteractor(sepaFranceSubcomponent.addressLookup(),
                    sepaFranceSubcomponent.inputMapper(), transferInitRepository(), configurationRepository(),
                    mailInfrastructure());
        }

        /**
         * SmsInteractor built from the SMS presenter, a transfer init repository, and the parent's
         * input mapper and draft provider, with no errors interactor.
         */
        public final fr.lorveto.beneficiaries.add.sms.interactor.SmsInteractor smsInteractor() {
            return new fr.lorveto.beneficiaries.add.sms.interactor.SmsInteractor(smsInfrastructure(), transferInitRepository(),
                    sepaFranceSubcomponent.inputMapper(), sepaFranceSubcomponent.draftProvider());
        }

        /**
         * DefaultStrongAuthenticationInteractor takes seven arguments. Unlike the international
         * version, its StatusChecker comes from this class and it receives no errors interactor.
         */
        public final fr.lorveto.beneficiaries.add.strongauthentication.interactor.DefaultStrongAuthenticationInteractor strongAuthenticationInteractor() {
            return new fr.lorveto.beneficiaries.add.strongauthentication.interactor.DefaultStrongAuthenticationInteractor(
                    sepaFranceSubcomponent.inputMapper(), strongAuthenticationRepository(), strongAuthenticationPresenter(),
                    sepaFranceSubcomponent.submissionProvider(), transferInitRepository(), keyPassStatusRepository(),
                    beneficiaryComponentImpl.strongAuthenticationRepositoryProvider.get());
        }

        /**
         * AddBeneficiaryFlowFacade with five interactors: configuration, strong-authentication
         * flow, strong-authentication check, SMS and mail.
         */
        public final fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryFlowFacade validationFacade() {
            return new fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryFlowFacade(configurationInteractor(),
                    strongAuthenticationInteractor(), strongAuthenticationCheckInteractor(), smsInteractor(), mailInteractor());
        }

        /**
         * Device info manager, a new KeyPassStatusChecker and a new StatusChecker: two checkers
         * and three StatusRepository objects per call.
         */
        public final fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository configurationRepositoryDependency() {
            return new fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDeviceInfoManager()),
                    keyPassStatusChecker(), keyPassStatusRepository());
        }

        /**
         * BatchManager built from main-component values on each call.
         */
        public final fr.lorveto.batch.BatchManager batchEngine() {
            return new fr.lorveto.batch.BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getEnvironment()),
                    beneficiaryComponentImpl.mainComponent.getAppCode(),
                    beneficiaryComponentImpl.mainComponent.getMaxCacheSize(),
                    beneficiaryComponentImpl.mainComponent.getRetryCount(), beneficiaryComponentImpl.mainComponent.getMaxRetries());
        }

        /**
         * PreferencesStorage over the root's SharedPreferences and the object GsonFactory builds.
         */
        public final fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage preferencesStorage() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage(
                    beneficiaryComponentImpl.provideSharedPreferences(),
                    fr.lorveto.keypass.rewrite.GsonFactory.provideGson(beneficiaryComponentImpl.keyPassModule));
        }

        /**
         * StatusChecker with a nested KeyPassStatusChecker. The flow interactor and
         * configurationRepositoryDependency() each get their own.
         */
        public final fr.lorveto.keypass.rewrite.status.StatusChecker keyPassStatusRepository() {
            return new fr.lorveto.keypass.rewrite.status.StatusChecker(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNavigation()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getKeyPassStore()),
                    beneficiaryComponentImpl.provideStatusRepository(), profileInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getSdkConfig()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDeviceInfoManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()),
                    keyPassStatusChecker());
        }

        /**
         * ProfileInteractor over a new PreferencesStorage.
         */
        public final fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor profileInteractor() {
            return new fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor(preferencesStorage());
        }

        /**
         * KeyPassStatusChecker from a new StatusRepository and the keypass store.
         */
        public final fr.lorveto.shared.keypass.status.KeyPassStatusChecker keyPassStatusChecker() {
            return new fr.lorveto.shared.keypass.status.KeyPassStatusChecker(beneficiaryComponentImpl.provideStatusRepository(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getKeyPassStore()));
        }

        /**
         * NotationInteractor built only for notationNotifier().
         */
        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getNotationSaveRepository()));
        }

        /**
         * RatingPresenter for injectNotation.
         */
        public final fr.lorveto.android.common.notation.RatingPresenter notationNotifier() {
            return new fr.lorveto.android.common.notation.RatingPresenter(notationInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * New TransferInitRepository for each interactor that asks; the SMS, mail and
         * strong-authentication flow interactors each call it.
         */
        public final fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository transferInitRepository() {
            return new fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository(
                    beneficiaryComponentImpl.provideTransferInitDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getErrorReporter()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getFeatureFlipper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getLocalDateConverter()));
        }

        /**
         * Fresh EndPointResolver for injectBellaRen.
         */
        public final fr.lorveto.bellaren.EndPointResolver bellaRenInteractor() {
            return new fr.lorveto.bellaren.EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(beneficiaryComponentImpl.mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Collects the modules and the main component. Only the main component has a setter. The
     * module fields are public and stay null unless assigned directly, in which case build() uses
     * the assigned object instead of a default.
     */
    public static final class Builder {
        public fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationRepositoryFactory configurationModule;
        public fr.lorveto.beneficiaries.add.KeypassActivationDataSourceProvider addModule;
        public fr.lorveto.android.common.profile.ProfileModule profileModule;
        public fr.lorveto.beneficiaries.add.StrongAuthenticationRepositoryProvider strongAuthenticationProvider;
        public fr.lorveto.beneficiaries.BeneficiaryModule beneficiaryModule;
        public fr.lorveto.android.common.keypass.KeyPassModule keyPassCommonModule;
        public fr.lorveto.transfer.configuration.TransferDataSourceFactory transferModule;
        public fr.lorveto.keypass.rewrite.KeypassRewriteModule keyPassModule;
        /**
         * Required: build() rejects a builder where this is still null.
         */
        public net.norvemex.mescomptes.main.MainComponent mainComponent;

        public Builder() {}

        /**
         * Fills each null module with a new default instance, then requires the main component;
         * checkBuilderRequirement throws IllegalStateException if it is still null. Each call
         * creates a new BeneficiaryComponentImpl, so two calls give two roots with separate shared
         * state. Defaults created by the first call stay in the fields and the second call reuses
         * them.
         */
        public BeneficiaryComponent build() {
            // A null check for each module rather than a field initializer, so a module assigned
            // before build() is kept.
            if (configurationModule == null) {
                configurationModule = new fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationRepositoryFactory();
            }
            if (addModule == null) {
                addModule = new fr.lorveto.beneficiaries.add.KeypassActivationDataSourceProvider();
            }
            if (profileModule == null) {
                profileModule = new fr.lorveto.android.common.profile.ProfileModule();
            }
            if (strongAuthenticationProvider == null) {
                strongAuthenticationProvider = new fr.lorveto.beneficiaries.add.StrongAuthenticationRepositoryProvider();
            }
            if (beneficiaryModule == null) {
                beneficiaryModule = new fr.lorveto.beneficiaries.BeneficiaryModule();
            }
            if (keyPassCommonModule == null) {
                keyPassCommonModule = new fr.lorveto.android.common.keypass.KeyPassModule();
            }
            if (transferModule == null) {
                transferModule = new fr.lorveto.transfer.configuration.TransferDataSourceFactory();
            }
            if (keyPassModule == null) {
                keyPassModule = new fr.lorveto.keypass.rewrite.KeypassRewriteModule();
            }
            // Runs after the defaults are filled in, so a missing main component is reported here,
            // before any factory or provider is created.
            dagger.internal.Preconditions.checkBuilderRequirement(mainComponent,
                    net.norvemex.mescomptes.main.MainComponent.class);
            // Arguments follow the constructor's parameter order, which matches the field order
            // above.
            return new BeneficiaryComponentImpl(configurationModule, addModule, profileModule, strongAuthenticationProvider,
                    beneficiaryModule, keyPassCommonModule, transferModule, keyPassModule, mainComponent);
        }

        /**
         * Sets the required main component. checkNotNull throws a NullPointerException for null,
         * so an explicit null never reaches build(). Returns this for chaining before build().
         */
        public Builder appComponent(net.norvemex.mescomptes.main.MainComponent appComponent) {
            mainComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
