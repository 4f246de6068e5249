/*
 * Builds and attaches the dependencies of the strong-authentication "no option" activity, using
 * Dagger's Preconditions helpers. builder() returns a builder that collects two screen modules, an
 * optional PhoneNumberRepositoryFactory2 and the parent MainComponent. build() checks the required
 * ones and returns the Impl. attach() runs the parent's green-activity injection and then builds
 * two object chains, which are stored on the activity through
 * StrongAuthenticationNoOptionInjector. The first chain checks phone-number status (repository,
 * presenter, interactor, adapter) and the second saves a number (flow, presenter, interactor,
 * trigger). Nothing is cached: every provisioning method constructs new objects on each call, and
 * it pulls shared services from MainComponent getters at that moment.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.nooption;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.PhoneNumberStatusInfrastructureFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.PhoneNumberStatusScreen;
import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure.PhoneNumberStatusCheckAdapter;
import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure.PhoneNumberStatusPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.interactors.PhoneNumberStatusInteractor;
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.SaveNumberInfrastructureFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.SaveNumberScreen;
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure.SaveNumberPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure.SaveNumberTrigger;
import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.interactors.SaveNumberInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class StrongAuthenticationNoOptionComponent {

    /**
     * The builder's helper constructor ignores its argument, so every field starts out null until
     * a setter assigns it or build() fills in the default.
     */
    public static StrongAuthenticationNoOptionComponentBuilder builder() {
        return new StrongAuthenticationNoOptionComponentBuilder(null);
    }

    /**
     * Holds the modules that build() checked and creates every dependency on demand; attach() is
     * the entry point that the activity side reaches through NoOptionAttacher.
     */
    public static final class StrongAuthenticationNoOptionComponentImpl implements NoOptionAttacher {

        public final StrongAuthenticationNoOptionComponentImpl self = this;

        /**
         * Parent graph; the data source factory, cache manager, error reporter and the other
         * shared services are fetched from it on every provisioning call rather than stored here.
         */
        public final MainComponent mainComponent;
        /**
         * Passed to PhoneNumberStatusInfrastructureFactory.provide each time a status presenter is
         * built, so one screen module can back several presenters.
         */
        public final PhoneNumberStatusScreen phoneNumberStatusModule;
        public final PhoneNumberRepositoryFactory2 phoneNumberModule;
        /**
         * Passed to SaveNumberInfrastructureFactory.provide each time a save-number presenter is
         * built.
         */
        public final SaveNumberScreen saveNumberModule;

        /**
         * Stores the arguments without checks; the non-null guarantees come only from the
         * builder's build(), so a caller that uses this constructor directly skips them.
         */
        public StrongAuthenticationNoOptionComponentImpl(PhoneNumberStatusScreen phoneNumberStatusModuleParam, SaveNumberScreen saveNumberModuleParam, PhoneNumberRepositoryFactory2 phoneNumberModuleParam, MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;
            this.phoneNumberStatusModule = phoneNumberStatusModuleParam;
            this.phoneNumberModule = phoneNumberModuleParam;
            this.saveNumberModule = saveNumberModuleParam;
        }

        // Constructor reached from the builder; the extra argument is always null.
        public StrongAuthenticationNoOptionComponentImpl(PhoneNumberStatusScreen phoneNumberStatusModuleParam, SaveNumberScreen saveNumberModuleParam, PhoneNumberRepositoryFactory2 phoneNumberModuleParam, MainComponent mainComponentParam, NoOptionFactory factory) {
            // Ignores the factory argument and delegates to the four-argument constructor.
            this(phoneNumberStatusModuleParam, saveNumberModuleParam, phoneNumberModuleParam, mainComponentParam);
        }

        /**
         * The Activity returned by injectActivity is discarded; callers see only the side effects
         * on the instance they passed in.
         */
        @Override
        public void attach(StrongAuthenticationNoOptionActivity activity) {
            injectActivity(activity);
        }

        /**
         * The base classes' members come from the main component (injectGreenActivity), then the
         * screen-specific injector. Each mainComponent getter is null-checked here, so a null
         * from the parent fails at injection time rather than later.
         */
        public final StrongAuthenticationNoOptionActivity injectActivity(StrongAuthenticationNoOptionActivity instance) {
            mainComponent.injectGreenActivity(instance);
            // Each call builds a fresh adapter with its own interactor, repository and presenter,
            // and none of these objects is shared with the save-number chain on the next line.
            StrongAuthenticationNoOptionInjector.injectPhoneNumberStatus(instance, phoneNumberStatusCheckAdapter());
            StrongAuthenticationNoOptionInjector.injectSaveNumber(instance, saveNumberTrigger());
            return instance;
        }

        /**
         * Only the environment goes through checkNotNullFromComponent; the app code, cache size
         * and the two retry values are passed exactly as the parent returns them. A new
         * BatchManager is created per call.
         */
        public final BatchManager batchRequest() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Both notation repositories are null-checked, so a missing one fails here with the parent
         * component named in the error rather than inside NotationInteractor.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Calls notationInteractor() internally, so each RatingPresenter gets its own interactor;
         * two calls yield two unrelated presenter and interactor pairs.
         */
        public final RatingPresenter notationHelper() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Built through PhoneNumberApiFactory with a status mapper created per call plus four
         * parent services. Every call returns a new repository, so no state carries over between
         * status checks done by separate adapters.
         */
        public final PhoneNumberSessionRepository phoneNumberStatusRepository() {
            return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Uses the same parent data source factory, cache manager and error reporter as
         * phoneNumberStatusRepository(), but each call creates a separate flow.
         */
        public final PhoneNumberFlow phoneNumberSaveRepository() {
            // This is the only place the builder's PhoneNumberRepositoryFactory2 is used; build() creates a
            // default one if none was set.
            return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Top of the status chain: adapter, then interactor, then a repository and a presenter,
         * all built new on this call.
         */
        public final PhoneNumberStatusCheckAdapter phoneNumberStatusCheckAdapter() {
            return new PhoneNumberStatusCheckAdapter(phoneNumberStatusInteractor());
        }

        public final PhoneNumberStatusInteractor phoneNumberStatusInteractor() {
            // The repository argument is evaluated before the presenter, so a null parent service
            // in the repository fails before the status screen module is touched.
            return new PhoneNumberStatusInteractor(phoneNumberStatusRepository(), phoneNumberStatusPresenter());
        }

        public final PhoneNumberStatusPresenter phoneNumberStatusPresenter() {
            // Wraps whatever the infrastructure factory derives from phoneNumberStatusModule; the
            // presenter never holds the module itself.
            return new PhoneNumberStatusPresenter(PhoneNumberStatusInfrastructureFactory.provide(phoneNumberStatusModule));
        }

        /**
         * Mirrors the status chain for saving a number: trigger, then interactor, then a flow and
         * a presenter.
         */
        public final SaveNumberTrigger saveNumberTrigger() {
            return new SaveNumberTrigger(saveNumberInteractor());
        }

        public final SaveNumberInteractor saveNumberInteractor() {
            return new SaveNumberInteractor(phoneNumberSaveRepository(), saveNumberPresenter());
        }

        public final SaveNumberPresenter saveNumberPresenter() {
            // Same pattern as phoneNumberStatusPresenter(), using the save-number screen module.
            return new SaveNumberPresenter(SaveNumberInfrastructureFactory.provide(saveNumberModule));
        }

        /**
         * Combines the parent's data source factory and endpoint resolver into a new
         * EndPointResolver on each call.
         */
        public final EndPointResolver bellaRenClient() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Fields are public and mutable. phoneNumberModule has no setter, so it is either assigned
     * through the field or defaulted by build().
     */
    public static final class StrongAuthenticationNoOptionComponentBuilder {

        public PhoneNumberStatusScreen phoneNumberStatusModule;
        public SaveNumberScreen saveNumberModule;
        public PhoneNumberRepositoryFactory2 phoneNumberModule;
        public MainComponent mainComponent;

        public StrongAuthenticationNoOptionComponentBuilder() {
        }

        /**
         * The helper argument is ignored; it exists only so that builder() can call this
         * constructor with null.
         */
        public StrongAuthenticationNoOptionComponentBuilder(NoOptionHelper helper) {
            this();
        }

        /**
         * Checks run in field order: status screen, save screen, then the default for the phone
         * module, then MainComponent. For example, if only setMainComponent was called, build()
         * throws for PhoneNumberStatusScreen before any other check. The default is stored in the
         * field, so a second build() reuses the same PhoneNumberRepositoryFactory2.
         */
        public NoOptionAttacher build() {
            Preconditions.checkBuilderRequirement(phoneNumberStatusModule, PhoneNumberStatusScreen.class);
            Preconditions.checkBuilderRequirement(saveNumberModule, SaveNumberScreen.class);
            if (phoneNumberModule == null) {
                this.phoneNumberModule = new PhoneNumberRepositoryFactory2();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new StrongAuthenticationNoOptionComponentImpl(phoneNumberStatusModule, saveNumberModule, phoneNumberModule, mainComponent, null);
        }

        public StrongAuthenticationNoOptionComponentBuilder setMainComponent(MainComponent mainComponentParam) {
            // checkNotNull rejects null immediately, so a bad argument fails at the setter call
            // and not later in build(); the builder is returned so calls can be chained.
            this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
            return this;
        }

        public StrongAuthenticationNoOptionComponentBuilder setPhoneNumberStatusModule(PhoneNumberStatusScreen phoneNumberStatusModuleParam) {
            // Same rule as setMainComponent: a null argument is rejected here, and build() then
            // requires that this setter was called.
            this.phoneNumberStatusModule = Preconditions.checkNotNull(phoneNumberStatusModuleParam);
            return this;
        }

        public StrongAuthenticationNoOptionComponentBuilder setSaveNumberModule(SaveNumberScreen saveNumberModuleParam) {
            this.saveNumberModule = Preconditions.checkNotNull(saveNumberModuleParam);
            return this;
        }
    }
}
