/*
 * Builds and injects the objects behind StrongAuthenticationMailAddPhoneNumberActivity. A caller
 * gets a Builder from builder(), supplies the MainComponent and an AddPhoneNumberViewHolder, then
 * calls build(), which fills in two default phone-number factories and returns an
 * AddPhoneNumberComponentImpl. attachTo sets the activity's inherited members from objects the
 * main component provides, then its controller. The controller heads a chain built on demand:
 * AddPhoneNumberInteractor, which joins a PhoneNumberInteractor (session repository, repository,
 * flow) and an AddPhoneNumberPresenter. No getter keeps its result, so each request re-runs its
 * construction.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.AddPhoneNumberViewHolder;
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.AddPhoneNumberFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberController;
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.interactor.AddPhoneNumberInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

// Dagger component wiring for the add-phone-number screen
public final class DaggerAddPhoneNumberComponent {

    /**
     * Passes null for the holder argument, which the Builder ignores; all four Builder fields
     * start null.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Keeps the four inputs fixed at build time and derives dependencies from them on each
     * request. The main component supplies app-wide objects, the two factories drive repository
     * and flow creation, and the view holder feeds the presenter.
     */
    public static final class AddPhoneNumberComponentImpl implements AddPhoneNumberComponent {

        public final MainComponent mainComponent;

        public final PhoneCodeRepositoryFactory phoneNumberModule;

        public final AddPhoneNumberComponentImpl selfReference = this;

        public final PhoneNumberRepositoryFactory2 phoneNumberDetailsModule;

        public final AddPhoneNumberViewHolder addPhoneNumberModule;

        /**
         * Stores the arguments as given, with no null checks of its own; build() has already
         * checked the two required inputs and defaulted the two factories.
         */
        public AddPhoneNumberComponentImpl(
                PhoneCodeRepositoryFactory phoneCodeRepositoryFactoryParam,
                PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactoryParam,
                AddPhoneNumberViewHolder addPhoneNumberViewHolderParam,
                MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;
            this.phoneNumberModule = phoneCodeRepositoryFactoryParam;
            this.phoneNumberDetailsModule = phoneNumberRepositoryFactoryParam;
            this.addPhoneNumberModule = addPhoneNumberViewHolderParam;

        }

        /**
         * build() calls this form with a null stub, which is dropped before delegating to the
         * four-argument constructor.
         */
        public AddPhoneNumberComponentImpl(
                PhoneCodeRepositoryFactory phoneCodeRepositoryFactoryParam,
                PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactoryParam,
                AddPhoneNumberViewHolder addPhoneNumberViewHolderParam,
                MainComponent mainComponentParam,
                AddPhoneNumberStub stub) {
            this(phoneCodeRepositoryFactoryParam, phoneNumberRepositoryFactoryParam,
                 addPhoneNumberViewHolderParam, mainComponentParam);
        }

        /**
         * Returns a new BatchManager on each call. Only the environment goes through
         * checkNotNullFromComponent, which throws NullPointerException if the main component
         * returns null; the app code and the cache and retry settings pass straight through.
         */
        public final BatchManager getBatchManager() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        public final NotationInteractor getNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                                          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Builds a new NotationInteractor on every call and joins it with two executors and the
         * feature flipper; the activity receives the result through injectNotation.
         */
        public final RatingPresenter getRatingPresenter() {
            return new RatingPresenter(getNotationInteractor(),
                                       Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                                       Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                                       Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Delegates to the static factory, passing this component's phoneNumberModule factory and
         * the main component's data source factory.
         */
        public final PhoneNumberRepository getPhoneNumberRepository() {
            return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneNumberModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Each call builds its three collaborators anew, passed in this order: session repository,
         * repository, flow.
         */
        public final PhoneNumberInteractor getPhoneNumberInteractor() {
            return new PhoneNumberInteractor(getPhoneNumberSessionRepository(), getPhoneNumberRepository(),
                                             getPhoneNumberFlow());
        }

        /**
         * Joins a new phone-number interactor and a new presenter from getSomePresenter;
         * getAddPhoneNumberController wraps the result.
         */
        public final AddPhoneNumberInteractor getInteractor() {
            return new AddPhoneNumberInteractor(getPhoneNumberInteractor(),
                                                getSomePresenter());
        }

        /**
         * The view argument is AddPhoneNumberFactory.provideAddPhoneNumber applied to the view
         * holder given to the Builder; the resources and the error mapper come from the main
         * component and are null-checked.
         */
        public final AddPhoneNumberPresenter getSomePresenter() {
            return new AddPhoneNumberPresenter(Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                                               AddPhoneNumberFactory
                                                       .provideAddPhoneNumber(addPhoneNumberModule),
                                               Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
        }

        /**
         * Top of the screen's chain. One call builds the interactor, the phone-number interactor
         * with its session repository, repository and flow, and the presenter.
         */
        public final AddPhoneNumberController getAddPhoneNumberController() {
            return new AddPhoneNumberController(getInteractor());
        }

        public final EndPointResolver getCompositeResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                                        Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        public final PhoneNumberSessionRepository getPhoneNumberSessionRepository() {
            // Java evaluates every argument before the factory runs, so a null from the main
            // component throws NullPointerException without any repository being created.
            return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final PhoneNumberFlow getPhoneNumberFlow() {
            // Uses phoneNumberDetailsModule, the PhoneNumberRepositoryFactory2 that build()
            // creates when none was set.
            return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberDetailsModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Implements the AddPhoneNumberComponent entry point; the activity returned by the inject
         * method is discarded.
         */
        @Override
        public void attachTo(StrongAuthenticationMailAddPhoneNumberActivity activity) {
            injectAddPhoneNumberMailNavigator(activity);
        }

        /**
         * Sets members in a fixed order: base activity, authenticated activity, app-level
         * authenticated, themed, green, and last the controller. Each null check runs as its line
         * executes, so a null from the main component throws partway and leaves the earlier
         * members already set.
         */
        public final StrongAuthenticationMailAddPhoneNumberActivity injectAddPhoneNumberMailNavigator(
                StrongAuthenticationMailAddPhoneNumberActivity target) {
            BaseActivityInjector.injectBatch(target, getBatchManager());
            BaseActivityInjector.injectAnalytics(target, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(target, getCompositeResolver());
            BaseActivityInjector.injectRepository(target, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(target, getRatingPresenter());
            BaseActivityInjector.injectCelebrus(target, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(target, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(target, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector
                    .injectManager(target, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector
                    .injectVerifyPassword(target, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector
                    .injectFeatureSettings(target, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector
                    .injectThemeSource(target, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            // Second getBatchManager call, so this BatchManager is a different instance from the
            // one passed to injectBatch above.
            GreenActivityInjector.injectBatchClient(target, getBatchManager());
            GreenActivityInjector.injectFeatureFlipper(target, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(target, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector
                    .injectPrehomeLogin(target, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            AddPhoneNumberInjector.setPresenter(target, getAddPhoneNumberController());
            return target;
        }
    }

    /**
     * Fields are public, so the two factory fields, which have no setter here, can still be
     * assigned directly before build().
     */
    public static final class Builder {

        public MainComponent mainComponent;

        public PhoneCodeRepositoryFactory phoneNumberModule;

        public PhoneNumberRepositoryFactory2 phoneNumberDetailsModule;

        public AddPhoneNumberViewHolder addPhoneNumberModule;

        public Builder() {
        }

        public Builder(AddPhoneNumberHolder holder) {
            this();
        }

        /**
         * checkNotNull throws NullPointerException on a null argument right here; if this method
         * is never called, build() fails instead.
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public Builder addPhoneNumberModule(
                AddPhoneNumberViewHolder addPhoneNumberModule) {
            this.addPhoneNumberModule = Preconditions.checkNotNull(addPhoneNumberModule);
            return this;
        }

        /**
         * Missing factories are created and stored back on the Builder, so a second build() reuses
         * the same factory objects. Example: after mainComponent(m) and addPhoneNumberModule(v),
         * build() creates both factories and passes them, v, m and a null stub to the component.
         */
        public AddPhoneNumberComponent build() {
            if (phoneNumberModule == null) {
                this.phoneNumberModule = new PhoneCodeRepositoryFactory();
            }
            if (phoneNumberDetailsModule == null) {
                this.phoneNumberDetailsModule = new PhoneNumberRepositoryFactory2();
            }
            // checkBuilderRequirement throws IllegalStateException when a required input is unset;
            // these two inputs have no default.
            Preconditions.checkBuilderRequirement(addPhoneNumberModule, AddPhoneNumberViewHolder.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new AddPhoneNumberComponentImpl(phoneNumberModule, phoneNumberDetailsModule,
                                                   addPhoneNumberModule, mainComponent, null);
        }
    }
}
