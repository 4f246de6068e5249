/*
 * Wires a PhoneNumberAddingFragment by hand. Builder takes the required presenter factory and
 * MainComponent, gives any other module left null a new default instance, and builds
 * PhoneNumberAddingComponentImpl. The impl's provider methods combine module objects and
 * MainComponent getters into repositories, interactors, a presenter and a BatchManager, calling
 * their providers again on every request because the component stores none of the results.
 * injectActivity, reached through onPhoneNumberAdded, writes those objects and app-level services
 * into the fragment's fields.
 */
package net.norvemex.mescomptes.phonenumber.adding;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberMapper;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.android.common.phonenumber.adding.AddingPresenterFactory;
import fr.lorveto.android.common.phonenumber.adding.PhoneNumberAddingPresenter;
import fr.lorveto.android.common.profile.KeyPassStatusSourceProvider;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.ProfileStatusRepositoryFactory;
import fr.lorveto.anr.enrollment.EligibilityRepositoryModule;
import fr.lorveto.anr.enrollment.EnrollmentCachedRepositoryFactory;
import fr.lorveto.anr.enrollment.ProfileCacheRepositoryFactory;
import fr.lorveto.anr.enrollment.ProfileRepositoryFactory;
import fr.lorveto.anr.enrollment.ProfileRepositoryModule;
import fr.lorveto.anr.enrollment.ProfileUseCaseFactory;
import fr.lorveto.anr.enrollment.interactor.check.AnrEligibilityChecker;
import fr.lorveto.anr.enrollment.repository.MailEligibilityRepository;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.status.StatusInteractor;
import fr.lorveto.core.repository.profile.ProfilePhoneRepository;
import fr.lorveto.core.repository.profile.ProfileUpdateRepository;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import kotlin.Unit;

import net.norvemex.mescomptes.main.MainComponent;

public final class PhoneNumberAddingComponent {


    /**
     * Collects the modules for one component. Only addingModule and appComponent have setters, and
     * both must be non-null by build time. The other public fields may be assigned directly or
     * left null to receive defaults.
     */
    public static final class Builder {
        public fr.lorveto.android.common.phonenumber.adding.PhoneNumberAddingPresenterFactory addingModule;
        public fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory phoneNumberModule;
        public fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2 phoneNumberDataModule;
        public ProfileRepositoryModule anrEnrollmentModule;
        public MainComponent appComponent;
        public EligibilityRepositoryModule enrollmentModule;
        public KeypassRewriteModule keypassModule;
        public ProfileModule profileModule;

        public Builder() {}

        /**
         * The token is ignored. builder() passes null here, so this behaves exactly like the
         * no-argument constructor.
         */
        public Builder(PhoneNumberAddingModule token) {
            this();
        }

        public Builder setAppComponent(MainComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setAddingModule(fr.lorveto.android.common.phonenumber.adding.PhoneNumberAddingPresenterFactory addingModule) {
            this.addingModule = Preconditions.checkNotNull(addingModule);
            return this;
        }

        /**
         * Returns the component as its PhoneNumberAddingCallback interface. The order is: check
         * addingModule, fill defaults, then check appComponent. So if both required values are
         * missing, the failure names the presenter factory, and defaults are already written into
         * the builder before an appComponent failure.
         */
        public PhoneNumberAddingCallback build() {
            Preconditions.checkBuilderRequirement(addingModule, fr.lorveto.android.common.phonenumber.adding.PhoneNumberAddingPresenterFactory.class);
            // Each null module is replaced with a new instance stored back in the builder, so a
            // builder reused after build keeps those defaults for the next build.
            if (phoneNumberModule == null) {
                this.phoneNumberModule = new PhoneCodeRepositoryFactory();
            }
            if (phoneNumberDataModule == null) {
                this.phoneNumberDataModule = new PhoneNumberRepositoryFactory2();
            }
            if (profileModule == null) {
                this.profileModule = new ProfileModule();
            }
            if (anrEnrollmentModule == null) {
                this.anrEnrollmentModule = new ProfileRepositoryModule();
            }
            if (enrollmentModule == null) {
                this.enrollmentModule = new EligibilityRepositoryModule();
            }
            if (keypassModule == null) {
                this.keypassModule = new KeypassRewriteModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
            // The trailing null selects the token-taking constructor, which only forwards to the
            // eight-argument one.
            return new PhoneNumberAddingComponentImpl(addingModule, phoneNumberModule, phoneNumberDataModule, profileModule, anrEnrollmentModule, enrollmentModule, keypassModule, appComponent, null);
        }
    }

    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Holds the modules and MainComponent from the builder and derives each dependency from them
     * on demand; no provider method stores its result in a field.
     */
    public static final class PhoneNumberAddingComponentImpl implements PhoneNumberAddingCallback {
        public final fr.lorveto.android.common.phonenumber.adding.PhoneNumberAddingPresenterFactory addingModule;
        public final PhoneCodeRepositoryFactory phoneNumberModule;
        public final PhoneNumberRepositoryFactory2 phoneNumberDataModule;
        public final ProfileModule profileModule;
        public final ProfileRepositoryModule anrEnrollmentModule;
        public final EligibilityRepositoryModule enrollmentModule;
        public final KeypassRewriteModule keypassModule;
        public final MainComponent appComponent;
        public final PhoneNumberAddingComponentImpl phoneNumberAddingComponentImpl = this;

        public PhoneNumberAddingComponentImpl(fr.lorveto.android.common.phonenumber.adding.PhoneNumberAddingPresenterFactory addingModuleParam, PhoneCodeRepositoryFactory phoneNumberModuleParam, PhoneNumberRepositoryFactory2 phoneNumberDataModuleParam, ProfileModule profileModuleParam, ProfileRepositoryModule anrEnrollmentModuleParam, EligibilityRepositoryModule enrollmentModuleParam, KeypassRewriteModule keypassModuleParam, MainComponent appComponentParam) {

            this.appComponent = appComponentParam;
            this.addingModule = addingModuleParam;
            this.phoneNumberModule = phoneNumberModuleParam;
            this.phoneNumberDataModule = phoneNumberDataModuleParam;
            this.enrollmentModule = enrollmentModuleParam;
            this.anrEnrollmentModule = anrEnrollmentModuleParam;
            this.profileModule = profileModuleParam;
            this.keypassModule = keypassModuleParam;
        }

        public PhoneNumberAddingComponentImpl(fr.lorveto.android.common.phonenumber.adding.PhoneNumberAddingPresenterFactory addingModuleParam, PhoneCodeRepositoryFactory phoneNumberModuleParam, PhoneNumberRepositoryFactory2 phoneNumberDataModuleParam, ProfileModule profileModuleParam, ProfileRepositoryModule anrEnrollmentModuleParam, EligibilityRepositoryModule enrollmentModuleParam, KeypassRewriteModule keypassModuleParam, MainComponent appComponentParam, PhoneNumberAddingImplToken token) {
            this(addingModuleParam, phoneNumberModuleParam, phoneNumberDataModuleParam, profileModuleParam, anrEnrollmentModuleParam, enrollmentModuleParam, keypassModuleParam, appComponentParam);
        }


        /**
         * Calls statusRepository() anew each time, so every StatusInteractor runs the repository
         * provider again.
         */
        public final StatusInteractor statusInteractor() {
            return new StatusInteractor(statusRepository());
        }

        /**
         * Combines the profile module, the KeyPass status data source, and MainComponent's cache
         * manager and error reporter. checkNotNullFromComponent throws a NullPointerException if
         * any of those getters returns null.
         */
        public final StatusRepository statusRepository() {
            return ProfileStatusRepositoryFactory.provideStatusRepository(profileModule, profileDataSource(), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
        }

        /**
         * Typed with Unit as its first parameter and the JSON KeyPass status response as its
         * second; built from the profile module and MainComponent's data source factory.
         */
        public final DataSource<Unit, JsonKeyPassStatusResponse> profileDataSource() {
            return KeyPassStatusSourceProvider.provideKeyPassStatusSource(profileModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
        }

        /**
         * Wraps a newly provided mail eligibility repository, created from the enrollment module
         * with the data source factory, cache manager and error reporter.
         */
        public final AnrEligibilityChecker enrollmentCheckInteractor() {
            return new AnrEligibilityChecker(enrollmentRepository());
        }

        public final MailEligibilityRepository enrollmentRepository() {
            return EnrollmentCachedRepositoryFactory.provide(enrollmentModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
        }

        /**
         * Runs statusRepository() twice, once directly and once inside keypassStatusCache(), so
         * the checker and its status cache each get a separate provider call. It also takes
         * navigation, KeyPass store, SDK config, device info and feature flipper from
         * MainComponent, and builds the preferences chain through keypassPreferencesSource().
         */
        public final StatusChecker keypassStatus() {
            return new fr.lorveto.keypass.rewrite.status.StatusChecker(Preconditions.checkNotNullFromComponent(appComponent.getNavigation()), Preconditions.checkNotNullFromComponent(appComponent.getKeyPassStore()), statusRepository(), keypassPreferencesSource(), Preconditions.checkNotNullFromComponent(appComponent.getSdkConfig()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()), keypassStatusCache());
        }

        /**
         * Pairs a status repository with the KeyPass store from MainComponent; keypassStatus
         * passes the result as its last argument.
         */
        public final KeyPassStatusChecker keypassStatusCache() {
            return new KeyPassStatusChecker(statusRepository(), Preconditions.checkNotNullFromComponent(appComponent.getKeyPassStore()));
        }

        /**
         * Combines the SharedPreferences from keypassSharedPreferences() with a Gson instance
         * provided by the keypass module.
         */
        public final PreferencesStorage keypassPreferences() {
            return new PreferencesStorage(keypassSharedPreferences(), GsonFactory.provideGson(keypassModule));
        }

        /**
         * Passes the keypass module and MainComponent's Context to the factory, so a null Context
         * fails here with a NullPointerException.
         */
        public final SharedPreferences keypassSharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(keypassModule, Preconditions.checkNotNullFromComponent(appComponent.getContext()));
        }

        /**
         * The end of the chain keypassSharedPreferences, then keypassPreferences, then this
         * ProfileInteractor; keypassStatus consumes it.
         */
        public final ProfileInteractor keypassPreferencesSource() {
            return new ProfileInteractor(keypassPreferences());
        }

        /**
         * Reads phoneNumberModule, a PhoneCodeRepositoryFactory instance, not
         * phoneNumberDataModule, which only phoneNumberLocalSource reads.
         */
        public final PhoneNumberRepository phoneNumberRepository() {
            return PhoneNumberRepositoryFactory.createPhoneNumberRepository(phoneNumberModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()));
        }

        /**
         * Built from the ANR enrollment module, as are profileRepository and the use case in
         * profileInteractor. The argument order here is cache manager, data source factory, error
         * reporter.
         */
        public final ProfilePhoneRepository enrollmentProfileRepository() {
            return ProfileRepositoryFactory.provide(anrEnrollmentModule, Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
        }

        /**
         * Makes its own phoneNumberDataSource() call, separate from the one phoneNumberInteractor
         * makes, when both are built for the presenter.
         */
        public final fr.lorveto.core.interactors.profile.ProfilePhoneValidationInteractor profileInteractor() {
            return new fr.lorveto.core.interactors.profile.ProfilePhoneValidationInteractor(enrollmentProfileRepository(), profileRepository(), phoneNumberDataSource(), ProfileUseCaseFactory.provide(anrEnrollmentModule));
        }

        /**
         * Same inputs as enrollmentProfileRepository plus MainComponent's utils, passed through a
         * different factory.
         */
        public final ProfileUpdateRepository profileRepository() {
            return ProfileCacheRepositoryFactory.provide(anrEnrollmentModule, Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getUtils()));
        }

        public final fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor phoneNumberInteractor() {
            return new fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor(phoneNumberDataSource(), phoneNumberRepository(), phoneNumberLocalSource());
        }

        /**
         * Takes no module. Each call creates a new status mapper through
         * PhoneNumberTransformerFactory and passes it together with MainComponent's local date
         * converter.
         */
        public final PhoneNumberSessionRepository phoneNumberDataSource() {
            return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(appComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
        }

        /**
         * The only provider that reads phoneNumberDataModule.
         */
        public final PhoneNumberFlow phoneNumberLocalSource() {
            return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberDataModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
        }

        /**
         * Top of the graph. One call runs statusRepository() three times (once in
         * statusInteractor, twice in keypassStatus) and phoneNumberDataSource() twice (in
         * phoneNumberInteractor and in profileInteractor). A new PhoneNumberMapper is created
         * inline.
         */
        public final PhoneNumberAddingPresenter phoneNumberAddingPresenter() {
            return AddingPresenterFactory.createPresenter(addingModule, new PhoneNumberMapper(), Preconditions.checkNotNullFromComponent(appComponent.getResources()), phoneNumberInteractor(), enrollmentCheckInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider()), profileInteractor(), statusInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()), keypassStatus());
        }

        public final BatchManager batchTask() {
            // Only the environment goes through checkNotNullFromComponent; the app code, cache
            // size and two retry values are passed as the getters return them.
            return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
        }

        /**
         * Fills the fragment's fields in three groups: analytics services through
         * AnalyticsInjector, three app-level clients through MainActivityInjector, then the
         * presenter and push toggle through AddingActivityMembersInjector. Each dependency is
         * resolved at the moment of its call, so a null MainComponent getter aborts midway and
         * leaves the earlier fields already set.
         */
        public final PhoneNumberAddingFragment injectActivity(PhoneNumberAddingFragment adding_activity) {
            fr.lorveto.shared.android.AnalyticsInjector.injectManagers(adding_activity, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            fr.lorveto.shared.android.AnalyticsInjector.injectAnalytics(adding_activity, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            fr.lorveto.shared.android.AnalyticsInjector.injectExecutor(adding_activity, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
            net.norvemex.mescomptes.MainActivityInjector.injectVerifyPassword(adding_activity, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
            net.norvemex.mescomptes.MainActivityInjector.injectCelebrusClient(adding_activity, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
            // A new BatchManager is built for each injection rather than taken from MainComponent.
            net.norvemex.mescomptes.MainActivityInjector.injectBatchClient(adding_activity, batchTask());
            // Building the presenter here constructs the whole repository and interactor graph for
            // this fragment.
            AddingActivityMembersInjector.setPresenter(adding_activity, phoneNumberAddingPresenter());
            AddingActivityMembersInjector.setPushReceiver(adding_activity, Preconditions.checkNotNullFromComponent(appComponent.getPushManager()));
            return adding_activity;
        }

        @Override
        public void onPhoneNumberAdded(PhoneNumberAddingFragment instance) {
            injectActivity(instance);
        }
    }
}
