/*
 * Assembles the objects behind the phone number verification screens and writes them into three
 * activities. Builder supplies a default instance for each module left unset and requires a
 * MainComponent, then hands everything to PhoneNumberComponentImpl. Each provider method there
 * builds its result from the stored modules plus services read from MainComponent, calling further
 * provider methods for its own dependencies. Nothing is cached, so every call builds its graph
 * again. The three route methods inject an activity in a fixed order: MainComponent fills the
 * base-class members first, then static injector helpers set the screen's view models.
 */
package net.norvemex.mescomptes.phonenumber.verification;

import android.content.SharedPreferences;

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
import fr.lorveto.android.common.phonenumber.activation.ActivationInteractorFactory;
import fr.lorveto.android.common.phonenumber.activation.ActivationRepositoryFactory;
import fr.lorveto.android.common.profile.KeyPassStatusSourceProvider;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.ProfileStatusRepositoryFactory;
import fr.lorveto.anr.enrollment.EligibilityRepositoryModule;
import fr.lorveto.anr.enrollment.EnrollmentRepositoryFactory;
import fr.lorveto.anr.enrollment.ProfileCacheRepositoryFactory;
import fr.lorveto.anr.enrollment.ProfileRepositoryFactory;
import fr.lorveto.anr.enrollment.ProfileRepositoryModule;
import fr.lorveto.anr.enrollment.ProfileUseCaseFactory;
import fr.lorveto.anr.enrollment.interactor.check.NewAnrEligibilityMapper;
import fr.lorveto.anr.enrollment.repository.AnrEligibilityRepository;
import fr.lorveto.anr.interactor.AnrMailV2Interactor;
import fr.lorveto.anr.presentation.PhoneNumberViewModel;
import fr.lorveto.anr.presentation.activation.EmailActivationCodeViewModel;
import fr.lorveto.anr.presentation.activation.PostalActivationCodeViewModel;
import fr.lorveto.anr.presentation.creditcard.EnterCreditCardCodeViewModel;
import fr.lorveto.anr.presentation.email.EmailValidateViewModel;
import fr.lorveto.anr.presentation.postal.PostalAddressViewModel;
import fr.lorveto.anr.presentation.postal.PostalRequestNewCodeViewModel;
import fr.lorveto.anr.presentation.router.AnrMailViewModel;
import fr.lorveto.anr.presentation.status.PhoneNumberStatusViewModel;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.core.interactors.profile.ProfilePhoneValidationInteractor;
import fr.lorveto.core.repository.profile.ProfilePhoneRepository;
import fr.lorveto.core.repository.profile.ProfileUpdateRepository;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory;
import fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory2;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer;
import fr.lorveto.fiabilisationemail.common.getuseremail.GetUserEmailRepositoryFactory;
import fr.lorveto.fiabilisationemail.common.getuseremail.GetUserEmailRepositoryProvider;
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository;
import fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.util.ResourceStringProvider;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import kotlin.Unit;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenLockedActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.StrongAuthenticationPhoneNumberNewActivity;
import net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory;
import net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory2;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerPhoneNumberComponent {
    /**
     * The marker constructor ignores its argument and runs the no-argument one, so passing null
     * here gives the same Builder as new Builder().
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * All fields are final and set once in the constructor. Provider methods only read them, so
     * one component can serve any number of injections. Each injection still receives its own
     * freshly built objects, because no method stores what it creates.
     */
    public static final class PhoneNumberComponentImpl implements PhoneNumberComponent {
        public final PhoneNumberComponentImpl phoneNumberComponentImpl = this;
        /**
         * Source of every shared service. Each reference-typed value read from it goes through
         * Preconditions.checkNotNullFromComponent, which throws NullPointerException if
         * MainComponent returns null. A few plain values are passed through unchecked: the flag in
         * emailInformationRepository and the counts and app code in batchManager.
         */
        public final MainComponent mainComponent;
        /**
         * The module and factory objects are passed as the first argument to a static factory
         * method. Builder.build replaces each null with a new default instance, so these fields
         * are non-null when construction goes through the builder.
         */
        public final PhoneCodeRepositoryFactory phoneCodeRepositoryFactory;
        public final PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactory2;
        public final EmailInformationRepositoryFactory emailInformationRepositoryFactory;
        public final EmailInformationTransformerFactory emailInformationTransformerFactory;
        public final GetUserEmailRepositoryProvider getUserEmailRepositoryProvider;
        public final EligibilityRepositoryModule eligibilityRepositoryModule;
        public final ProfileRepositoryModule profileRepositoryModule;
        public final ProfileModule profileModule;
        public final KeypassRewriteModule keypassRewriteModule;

        /**
         * Stores each argument as given, with no null check. Builder.build fills in defaults and
         * rejects a missing main component before it reaches here, by way of the marker
         * constructor below.
         */
        public PhoneNumberComponentImpl(PhoneCodeRepositoryFactory phoneCodeRepositoryFactory,
                PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactory2, ProfileModule profileModule,
                EmailInformationRepositoryFactory emailInformationRepositoryFactory,
                EmailInformationTransformerFactory emailInformationTransformerFactory,
                GetUserEmailRepositoryProvider getUserEmailRepositoryProvider,
                EligibilityRepositoryModule eligibilityRepositoryModule,
                ProfileRepositoryModule profileRepositoryModule, KeypassRewriteModule keypassRewriteModule,
                MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.phoneCodeRepositoryFactory = phoneCodeRepositoryFactory;
            this.phoneNumberRepositoryFactory2 = phoneNumberRepositoryFactory2;
            this.emailInformationRepositoryFactory = emailInformationRepositoryFactory;
            this.emailInformationTransformerFactory = emailInformationTransformerFactory;
            this.getUserEmailRepositoryProvider = getUserEmailRepositoryProvider;
            this.eligibilityRepositoryModule = eligibilityRepositoryModule;
            this.profileRepositoryModule = profileRepositoryModule;
            this.profileModule = profileModule;
            this.keypassRewriteModule = keypassRewriteModule;
        }

        /**
         * The base classes' members come from the main component (injectGreenActivity), then the
         * activity's own fields.
         */
        public final PhoneNumberNewActivity injectPhoneNumberNewActivity(PhoneNumberNewActivity activity) {
            mainComponent.injectGreenActivity(activity);
            // Each view model is built from scratch. For example, all eight view models set in
            // this method construct their own PhoneNumberInteractor with new, so this activity
            // holds eight separate interactor objects rather than one shared instance.
            PhoneNumberNewActivityInjector.setPhoneNumberPresenter(activity, phoneNumberViewModel());
            PhoneNumberNewActivityInjector.setActivationPresenter(activity, emailActivationCodeViewModel());
            PhoneNumberNewActivityInjector.setActivationPresenterV2(activity, postalActivationCodeViewModel());
            PhoneNumberNewActivityInjector.setStatusPresenter(activity, phoneNumberStatusViewModel());
            PhoneNumberNewActivityInjector.setEmailPresenter(activity, emailValidateViewModel());
            PhoneNumberNewActivityInjector.setCreditCardPresenter(activity, enterCreditCardCodeViewModel());
            PhoneNumberNewActivityInjector.setPostalPresenter(activity, postalAddressViewModel());
            PhoneNumberNewActivityInjector.setPostalAddressPresenter(activity, postalRequestNewCodeViewModel());
            // This check runs only after the eight view models have been assigned. If
            // getPushManager returns null, the NullPointerException leaves the activity with its
            // view models set but no push registrar.
            PhoneNumberNewActivityInjector.setPushRegistrar(activity, Preconditions.checkNotNullFromComponent(mainComponent.getPushManager()));
            return activity;
        }

        /**
         * Receives the same base injections as PhoneNumberNewActivity, plus only the router view
         * model.
         */
        public final PhoneNumberRouterActivity injectPhoneNumberRouterActivity(PhoneNumberRouterActivity activity) {
            mainComponent.injectGreenActivity(activity);
            // anrMailViewModel builds a new AnrMailV2Interactor from the feature flipper each
            // time, so every router activity gets its own view model and interactor.
            PhoneNumberRouterActivityInjector.setRouterPresenter(activity, anrMailViewModel());
            return activity;
        }

        /**
         * This activity has a different base chain (GreenLockedActivity): the main component fills its
         * base members (injectGreenLockedActivity). It receives no push registrar.
         */
        public final StrongAuthenticationPhoneNumberNewActivity injectStrongAuthenticationPhoneNumberNewActivity(
                StrongAuthenticationPhoneNumberNewActivity activity) {
            mainComponent.injectGreenLockedActivity(activity);
            // The injector is fully qualified because this package has a class with the same
            // simple name, and importing both would clash. It receives the same eight view models,
            // built the same way and in the same order, under different setter names.
            net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.PhoneNumberNewActivityInjector.setPresenter(activity, phoneNumberViewModel());
            net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.PhoneNumberNewActivityInjector.setActivation(activity, emailActivationCodeViewModel());
            net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.PhoneNumberNewActivityInjector.setActivationState(activity, postalActivationCodeViewModel());
            net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.PhoneNumberNewActivityInjector.setStatus(activity, phoneNumberStatusViewModel());
            net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.PhoneNumberNewActivityInjector.setEmail(activity, emailValidateViewModel());
            net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.PhoneNumberNewActivityInjector.setCreditCard(activity, enterCreditCardCodeViewModel());
            net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.PhoneNumberNewActivityInjector.setPostal(activity, postalAddressViewModel());
            net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.mailv2.PhoneNumberNewActivityInjector.setPostalState(activity, postalRequestNewCodeViewModel());
            return activity;
        }

        /**
         * Builder.build calls this overload, passing null for the marker. The marker is ignored
         * and the arguments are forwarded unchanged to the main constructor.
         */
        public PhoneNumberComponentImpl(PhoneCodeRepositoryFactory phoneCodeRepositoryFactory,
                PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactory2, ProfileModule profileModule,
                EmailInformationRepositoryFactory emailInformationRepositoryFactory,
                EmailInformationTransformerFactory emailInformationTransformerFactory,
                GetUserEmailRepositoryProvider getUserEmailRepositoryProvider,
                EligibilityRepositoryModule eligibilityRepositoryModule,
                ProfileRepositoryModule profileRepositoryModule, KeypassRewriteModule keypassRewriteModule,
                MainComponent mainComponent, ComponentAccessMarker marker) {
            this(phoneCodeRepositoryFactory, phoneNumberRepositoryFactory2, profileModule,
                    emailInformationRepositoryFactory, emailInformationTransformerFactory,
                    getUserEmailRepositoryProvider, eligibilityRepositoryModule, profileRepositoryModule,
                    keypassRewriteModule, mainComponent);
        }

        /**
         * Obtains SharedPreferences through the keypass module using the application context.
         * preferencesStorage is the only caller here, so each ProfileInteractor is backed by a
         * fresh lookup.
         */
        public final SharedPreferences sharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(keypassRewriteModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Combines the tag and save repositories from MainComponent; ratingPresenter builds one of
         * these for each call.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Wraps a newly requested activation repository. Both the email and the postal
         * activation-code view models call this, so each of them holds a separate interactor and
         * repository.
         */
        public final PhoneActivationInteractor phoneActivationInteractor() {
            return ActivationInteractorFactory.createActivationInteractor(phoneNumberActivationRepository());
        }

        /**
         * Calls createStatusMapper on its own. phoneNumberSessionRepository does the same, so two
         * mappers are requested whenever both repositories are built.
         */
        public final PhoneNumberActivationRepository phoneNumberActivationRepository() {
            return ActivationRepositoryFactory.createActivationRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    PhoneNumberTransformerFactory.createStatusMapper(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Takes the same inputs as the activation repository plus the local date converter from
         * MainComponent.
         */
        public final PhoneNumberSessionRepository phoneNumberSessionRepository() {
            return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final PhoneNumberInteractor phoneNumberInteractor() {
            // Each call builds the session repository, phone number repository and flow again. Two
            // PhoneNumberInteractor objects therefore never share these collaborators through this
            // component.
            return new PhoneNumberInteractor(phoneNumberSessionRepository(), phoneNumberRepository(), phoneNumberFlow());
        }

        public final AnrMailViewModel anrMailViewModel() {
            return new AnrMailViewModel(anrMailV2Interactor());
        }

        /**
         * Needs only the phone code factory and the data source factory, with no cache manager or
         * error reporter, unlike most other repositories built here.
         */
        public final PhoneNumberRepository phoneNumberRepository() {
            return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneCodeRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Like most view models built here, it receives the IO dispatcher from MainComponent,
         * checked non-null.
         */
        public final PhoneNumberStatusViewModel phoneNumberStatusViewModel() {
            return new PhoneNumberStatusViewModel(phoneNumberInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()));
        }

        /**
         * This view model has the deepest graph. One call builds a PhoneNumberInteractor, a
         * MesParametresInteractor (which builds the email information and user email
         * repositories), an eligibility mapper, a ProfilePhoneValidationInteractor, a
         * StatusChecker (which fetches the status repository twice) and a ResourceStringProvider.
         * A null from any MainComponent getter along the way aborts the whole construction.
         */
        public final PhoneNumberViewModel phoneNumberViewModel() {
            return new PhoneNumberViewModel(phoneNumberInteractor(), mesParametresInteractor(),
                    newAnrEligibilityMapper(), profilePhoneValidationInteractor(), statusChecker(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()), resourceStringProvider());
        }

        /**
         * Combines the activation interactor with the phone number interactor. Each is built
         * fresh, so their repositories are separate objects.
         */
        public final PostalActivationCodeViewModel postalActivationCodeViewModel() {
            return new PostalActivationCodeViewModel(phoneActivationInteractor(), phoneNumberInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()));
        }

        /**
         * Uses the eligibility mapper in addition to the phone number interactor;
         * emailValidateViewModel takes the same two inputs.
         */
        public final PostalAddressViewModel postalAddressViewModel() {
            return new PostalAddressViewModel(newAnrEligibilityMapper(), phoneNumberInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()));
        }

        public final PostalRequestNewCodeViewModel postalRequestNewCodeViewModel() {
            return new PostalRequestNewCodeViewModel(phoneNumberInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()));
        }

        /**
         * A new provider is created for each call, reading strings from the MainComponent
         * resources.
         */
        public final ResourceStringProvider resourceStringProvider() {
            return new ResourceStringProvider(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        public final PhoneNumberFlow phoneNumberFlow() {
            // The flow combines the second phone number factory with the data source factory,
            // cache manager and error reporter. The flow is then passed into every
            // PhoneNumberInteractor.
            return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberRepositoryFactory2,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Reads from the same profileRepositoryModule as profilePhoneRepository, but goes through
         * ProfileCacheRepositoryFactory and also passes the utils from MainComponent.
         */
        public final ProfileUpdateRepository profileUpdateRepository() {
            return ProfileCacheRepositoryFactory.provide(profileRepositoryModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getUtils()));
        }

        @Override
        public void routeToRouterActivity(PhoneNumberRouterActivity activity) {
            // Each route method is an interface entry point that delegates to its inject method
            // and drops the returned activity, because injection changes the instance in place.
            injectPhoneNumberRouterActivity(activity);
        }

        @Override
        public void routeToNewActivity(PhoneNumberNewActivity activity) {
            injectPhoneNumberNewActivity(activity);
        }

        @Override
        public void routeToStrongAuthenticationActivity(StrongAuthenticationPhoneNumberNewActivity activity) {
            injectStrongAuthenticationPhoneNumberNewActivity(activity);
        }

        /**
         * Depends only on the feature flipper, read from MainComponent and checked non-null.
         */
        public final AnrMailV2Interactor anrMailV2Interactor() {
            return new AnrMailV2Interactor(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final ProfilePhoneRepository profilePhoneRepository() {
            // This call and profileUpdateRepository use the same profileRepositoryModule.
            // ProfilePhoneValidationInteractor receives one result from each, plus a use case
            // built from that module.
            return ProfileRepositoryFactory.provide(profileRepositoryModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        public final DataSource<kotlin.Unit, JsonKeyPassStatusResponse> keyPassStatusDataSource() {
            // A data source for the key pass status, keyed by Unit (no request input) and
            // returning JsonKeyPassStatusResponse. It is built anew each time statusRepository is
            // called.
            return KeyPassStatusSourceProvider.provideKeyPassStatusSource(profileModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        public final NewAnrEligibilityMapper newAnrEligibilityMapper() {
            // Wraps a newly provided eligibility repository. Three view models call this, so one
            // PhoneNumberNewActivity injection builds three mappers.
            return new NewAnrEligibilityMapper(eligibilityRepository());
        }

        public final AnrEligibilityRepository eligibilityRepository() {
            // Like most repositories here, it takes the data source factory, cache manager and
            // error reporter, with the module as the first argument.
            return EnrollmentRepositoryFactory.provide(eligibilityRepositoryModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final EmailActivationCodeViewModel emailActivationCodeViewModel() {
            // The only view model here that needs both the activation interactor and
            // MesParametresInteractor. Each of these builds its own repositories.
            return new EmailActivationCodeViewModel(phoneActivationInteractor(), phoneNumberInteractor(),
                    mesParametresInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()));
        }

        public final EmailInformationBuilder emailInformationBuilder() {
            // The builder depends only on resources. A new one is made for each transformer built
            // by emailInformationTransformer.
            return new EmailInformationBuilder(Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        public final EmailInformationRepository emailInformationRepository() {
            // isFeatureEnabled() is a plain flag, passed without a null check, unlike the other
            // MainComponent values in this call.
            return EmailInformationRepositoryFactory2.provideRepository(
                    emailInformationRepositoryFactory, mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    emailInformationTransformer(), Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
        }

        public final EmailInformationTransformer emailInformationTransformer() {
            // Combines the transformer factory module with a fresh builder;
            // emailInformationRepository calls this once per repository.
            return EmailInformationTransformerFactory2.createTransformer(
                    emailInformationTransformerFactory, emailInformationBuilder());
        }

        public final EmailValidateViewModel emailValidateViewModel() {
            // Uses the same phone number interactor and eligibility mapper pair as
            // postalAddressViewModel, each built new here.
            return new EmailValidateViewModel(phoneNumberInteractor(), newAnrEligibilityMapper(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()));
        }

        public final EnterCreditCardCodeViewModel enterCreditCardCodeViewModel() {
            // Needs only a phone number interactor and the IO dispatcher.
            return new EnterCreditCardCodeViewModel(phoneNumberInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()));
        }

        public final EmailRepository emailRepository() {
            // Provides the user email repository through its module. mesParametresInteractor is
            // the caller, alongside the email information repository.
            return GetUserEmailRepositoryFactory.provideRepository(getUserEmailRepositoryProvider,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final StatusRepository statusRepository() {
            // The status repository is built from a new key pass data source each time. One
            // statusChecker call reaches this twice, directly and through keyPassStatusChecker, so
            // the checker and its KeyPassStatusChecker hold separate repositories.
            return ProfileStatusRepositoryFactory.provideStatusRepository(profileModule, keyPassStatusDataSource(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final ProfilePhoneValidationInteractor profilePhoneValidationInteractor() {
            // Three of its four inputs come from profileRepositoryModule: the phone repository,
            // the update repository and the use case. The fourth is a newly built session
            // repository.
            return new ProfilePhoneValidationInteractor(profilePhoneRepository(), profileUpdateRepository(),
                    phoneNumberSessionRepository(), ProfileUseCaseFactory.provide(profileRepositoryModule));
        }

        public final PreferencesStorage preferencesStorage() {
            // SharedPreferences and Gson both come from keypassRewriteModule, so the storage
            // follows that module's configuration.
            return new PreferencesStorage(sharedPreferences(), GsonFactory.provideGson(keypassRewriteModule));
        }

        public final StatusChecker statusChecker() {
            // Takes six services from MainComponent, each checked non-null, plus three objects
            // built here. The key pass store is read twice: once here and once inside
            // keyPassStatusChecker.
            return new StatusChecker(Preconditions.checkNotNullFromComponent(mainComponent.getNavigation()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()), statusRepository(), profileInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSdkConfig()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    keyPassStatusChecker());
        }

        public final ProfileInteractor profileInteractor() {
            // Each ProfileInteractor gets its own PreferencesStorage, which triggers a new
            // SharedPreferences and Gson lookup.
            return new ProfileInteractor(preferencesStorage());
        }

        public final KeyPassStatusChecker keyPassStatusChecker() {
            // Pairs a freshly provided status repository with the key pass store, so its
            // repository is separate from the one StatusChecker receives directly.
            return new KeyPassStatusChecker(statusRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getKeyPassStore()));
        }

        public final MesParametresInteractor mesParametresInteractor() {
            // Building this also builds the email information repository (with its transformer and
            // builder) and the user email repository. phoneNumberViewModel and
            // emailActivationCodeViewModel each trigger that chain separately.
            return new MesParametresInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), emailInformationRepository(), emailRepository());
        }
    }

    /**
     * The fields are public and mutable. build() writes defaults back into them, so calling
     * build() twice on one Builder passes the same module instances to both components.
     */
    public static final class Builder {
        public PhoneCodeRepositoryFactory phoneCodeRepositoryFactory;
        public PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactory2;
        public ProfileModule profileModule;
        public EmailInformationRepositoryFactory emailInformationRepositoryFactory;
        public EmailInformationTransformerFactory emailInformationTransformerFactory;
        public GetUserEmailRepositoryProvider getUserEmailRepositoryProvider;
        public EligibilityRepositoryModule eligibilityRepositoryModule;
        public ProfileRepositoryModule profileRepositoryModule;
        public KeypassRewriteModule keypassRewriteModule;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * Each unset module gets a new default instance with a no-argument constructor;
         * MainComponent has no default.
         */
        public PhoneNumberComponent build() {
            if (phoneCodeRepositoryFactory == null) {
                phoneCodeRepositoryFactory = new PhoneCodeRepositoryFactory();
            }
            if (phoneNumberRepositoryFactory2 == null) {
                phoneNumberRepositoryFactory2 = new PhoneNumberRepositoryFactory2();
            }
            if (profileModule == null) {
                profileModule = new ProfileModule();
            }
            if (emailInformationRepositoryFactory == null) {
                emailInformationRepositoryFactory = new EmailInformationRepositoryFactory();
            }
            if (emailInformationTransformerFactory == null) {
                emailInformationTransformerFactory = new EmailInformationTransformerFactory();
            }
            if (getUserEmailRepositoryProvider == null) {
                getUserEmailRepositoryProvider = new GetUserEmailRepositoryProvider();
            }
            if (eligibilityRepositoryModule == null) {
                eligibilityRepositoryModule = new EligibilityRepositoryModule();
            }
            if (profileRepositoryModule == null) {
                profileRepositoryModule = new ProfileRepositoryModule();
            }
            if (keypassRewriteModule == null) {
                keypassRewriteModule = new KeypassRewriteModule();
            }
            // This runs after the defaults are filled in. If mainComponent is null it throws
            // IllegalStateException, but the module fields of this Builder have already been set.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The trailing null selects the marker overload of the constructor, which forwards
            // everything else unchanged.
            return new PhoneNumberComponentImpl(phoneCodeRepositoryFactory, phoneNumberRepositoryFactory2,
                    profileModule, emailInformationRepositoryFactory, emailInformationTransformerFactory,
                    getUserEmailRepositoryProvider, eligibilityRepositoryModule, profileRepositoryModule,
                    keypassRewriteModule, mainComponent, null);
        }

        public Builder(BuilderAccessMarker marker) {
            // The marker is ignored. builder() uses this path with null, producing the same state
            // as the no-argument constructor.
            this();
        }

        public Builder mainComponent(MainComponent mainComponent) {
            // Rejects null at once with NullPointerException and returns this Builder so calls can
            // be chained before build().
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
