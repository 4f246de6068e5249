package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.authentication.rpim.af90.Af90RepositoryFactory;
import fr.lorveto.authentication.rpim.af90.Af90Session;
import fr.lorveto.authentication.rpim.af90.Af90SessionProvider;
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin.PopInSessionController;
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkeypopin.PopInViewModel;
import fr.lorveto.authentication.rpim.af90.sca.interactor.CancelInteractor;
import fr.lorveto.authentication.rpim.af90.sca.interactor.OtpRetryInteractor;
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaCancelRepository;
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaDataSourceFactory;
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateRepository;
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateRequest;
import fr.lorveto.authentication.rpim.af90.sca.repository.JsonAf90ScaValidateResponse;
import fr.lorveto.keypass.rewrite.GsonFactory;
import fr.lorveto.keypass.rewrite.KeypassRewriteModule;
import fr.lorveto.keypass.rewrite.SharedPreferencesFactory;
import fr.lorveto.keypass.rewrite.sharedpreferences.PreferencesStorage;
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.ProfileDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TransactionDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.WtaClientFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.profile.ProfileDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.transaction.TransactionDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction.TransactionInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile.ProfileRepository;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction.TransactionRepository;
import fr.lorveto.shared.android.network.datasource.DataSource;

import javax.inject.Provider;

import net.norvemex.mescomptes.main.MainComponent;

/**
 * Component entry point. Use builder(), give it a MainComponent, then build() the pop-in
 * navigator.
 */
public final class Af90KeyPassComponent {
    public static Builder builder() {
        // The null marker only selects the Builder overload. It carries no value.
        return new Builder(null);
    }

    /**
     * Graph implementation. Except for sessionProvider, every getter builds new objects on each
     * call, so nothing is shared between two injections.
     */
    public static final class ComponentImpl implements Af90KeyPassLocalPopInNavigator {
        /**
         * Set once by initialize(). It is not final because it is assigned after the constructor
         * has set the other fields.
         */
        public Provider<Af90Session> sessionProvider;
        public final ComponentImpl componentImpl = this;
        public final MainComponent mainComponent;
        public final Af90ScaDataSourceFactory af90ScaDataSourceFactory;
        public final TaDataSourceFactory taDataSourceFactory;
        public final KeypassRewriteModule keypassRewriteModule;

        public ComponentImpl(Af90SessionProvider af90SessionProvider, Af90ScaDataSourceFactory af90ScaDataSourceFactory,
                TaDataSourceFactory taDataSourceFactory, KeypassRewriteModule keypassRewriteModule,
                MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.af90ScaDataSourceFactory = af90ScaDataSourceFactory;
            this.taDataSourceFactory = taDataSourceFactory;
            this.keypassRewriteModule = keypassRewriteModule;
            // initialize() must run last, because later getters read sessionProvider and would
            // fail on null if it were unset.
            initialize(af90SessionProvider, af90ScaDataSourceFactory, taDataSourceFactory, keypassRewriteModule,
                    mainComponent);
        }

        public final Af90KeyPassLocalPopInActivity injectAf90KeyPassLocalPopInActivity(
                Af90KeyPassLocalPopInActivity activity) {
            // BaseActivityInjector members are set first, then the pop-in view model. Each call
            // builds a new graph for this activity.
            mainComponent.injectBaseActivity(activity);
            Af90KeyPassLocalPopInActivityInjector.injectDigitalKeyPopIn(activity, popInViewModel());
            return activity;
        }

        // Overload reached from Builder#build() with a null marker.
        public ComponentImpl(Af90SessionProvider af90SessionProvider, Af90ScaDataSourceFactory af90ScaDataSourceFactory,
                TaDataSourceFactory taDataSourceFactory, KeypassRewriteModule keypassRewriteModule,
                MainComponent mainComponent, Af90KeyPassPlaceholder placeholder) {
            // The marker argument is ignored. It only separates this overload from the
            // five-argument constructor.
            this(af90SessionProvider, af90ScaDataSourceFactory, taDataSourceFactory, keypassRewriteModule,
                    mainComponent);
        }

        @Override
        public void inject(Af90KeyPassLocalPopInActivity activity) {
            injectAf90KeyPassLocalPopInActivity(activity);
        }

        public final PopInSessionController popInSessionController() {
            return new PopInSessionController(mainComponent.getSessionStore());
        }

        public final CancelInteractor cancelInteractor() {
            // CancelInteractor and OtpRetryInteractor both take the session from sessionProvider.
            // That provider is wrapped in DoubleCheck, so both see one session per component.
            return new CancelInteractor(af90ScaCancelRepository(), sessionProvider.get());
        }

        public final Af90ScaCancelRepository af90ScaCancelRepository() {
            return new Af90ScaCancelRepository(cancelDataSource());
        }

        public final PopInViewModel popInViewModel() {
            // Builds the whole transaction chain, which means a profile interactor, shared
            // preferences and a WTA client, each time it is called.
            return new PopInViewModel(kotlinx.coroutines.Dispatchers.getIO(),
                    cancelInteractor(), transactionInteractor(), otpRetryInteractor(), popInSessionController());
        }

        public final OtpRetryInteractor otpRetryInteractor() {
            return new OtpRetryInteractor(af90ScaValidateRepository(), sessionProvider.get());
        }

        public final Af90ScaValidateRepository af90ScaValidateRepository() {
            return new Af90ScaValidateRepository(validateDataSource());
        }

        public final DataSource<Af90ScaValidateRequest, JsonAf90ScaValidateResponse> validateDataSource() {
            return af90ScaDataSourceFactory.createValidateDataSource(
                    mainComponent.getApiUrl(), mainComponent.getDataSourceFactory(),
                    mainComponent.getDataSourceFactory().getEnabled(), mainComponent.getApimDataSource());
        }

        /**
         * Cancel uses the same HTTP client, Gson, base URL and error handler as validate, but goes
         * through AuthCacheFactory.
         */
        public final DataSource<String, kotlin.Unit> cancelDataSource() {
            return af90ScaDataSourceFactory.createCancelDataSource(
                    mainComponent.getApiUrl(), mainComponent.getDataSourceFactory(),
                    mainComponent.getDataSourceFactory().getEnabled(), mainComponent.getApimDataSource());
        }

        public final void initialize(Af90SessionProvider af90SessionProvider,
                Af90ScaDataSourceFactory af90ScaDataSourceFactory, TaDataSourceFactory taDataSourceFactory,
                KeypassRewriteModule keypassRewriteModule, MainComponent mainComponent) {
            // The only cached binding in this component. The other constructor arguments are kept
            // as fields by the caller and not used here.
            sessionProvider = DoubleCheck.provider(Af90RepositoryFactory.create(af90SessionProvider));
        }

        public final PreferencesStorage preferencesStorage() {
            // Gson for stored preferences comes from keypassRewriteModule, not from
            // mainComponent.gson().
            return new PreferencesStorage(sharedPreferences(), GsonFactory.provideGson(keypassRewriteModule));
        }

        public final ProfileInteractor profileInteractor() {
            return new ProfileInteractor(preferencesStorage());
        }

        public final ProfileDataSource profileDataSource() {
            return ProfileDataSourceFactory.provideProfileDataSource(taDataSourceFactory,
                    mainComponent.getDataSourceFactory(), wtaClient());
        }

        public final TaProfileInteractor taProfileInteractor() {
            // Each TaSdkLogFormatter here and in the repositories is a separate new instance.
            return new TaProfileInteractor(profileRepository(), profileInteractor(),
                    new TaSdkLogFormatter(), mainComponent.getAnalyticsTracker());
        }

        public final ProfileRepository profileRepository() {
            return new ProfileRepository(profileDataSource(),
                    new TaSdkLogFormatter());
        }

        public final TransactionDataSource transactionDataSource() {
            return TransactionDataSourceFactory.provideTransactionDataSource(taDataSourceFactory,
                    mainComponent.getDataSourceFactory(), wtaClient());
        }

        public final TransactionInteractor transactionInteractor() {
            // The transaction and profile repositories each get their own wtaClient() instance.
            return new TransactionInteractor(transactionRepository(), taProfileInteractor());
        }

        public final TransactionRepository transactionRepository() {
            return new TransactionRepository(transactionDataSource(),
                    new TaSdkLogFormatter());
        }

        public final SharedPreferences sharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(keypassRewriteModule,
                    mainComponent.getContext());
        }

        public final com.alremex.bfi.activation.high.TrustSdk wtaClient() {
            // A new WTA client is created on every call, for both the profile and the transaction
            // data sources.
            return WtaClientFactory.provideWtaClient(taDataSourceFactory, mainComponent.getContext());
        }
    }

    /**
     * Four of the modules default to new instances in build(). Only mainComponent is required.
     */
    public static final class Builder {
        public Af90SessionProvider af90SessionProvider;
        public Af90ScaDataSourceFactory af90ScaDataSourceFactory;
        public TaDataSourceFactory taDataSourceFactory;
        public KeypassRewriteModule keypassRewriteModule;
        public MainComponent mainComponent;

        public Builder() {}

        public Af90KeyPassLocalPopInNavigator build() {
            if (af90SessionProvider == null) {
                af90SessionProvider = new Af90SessionProvider();
            }
            if (af90ScaDataSourceFactory == null) {
                af90ScaDataSourceFactory = new Af90ScaDataSourceFactory();
            }
            if (taDataSourceFactory == null) {
                taDataSourceFactory = new TaDataSourceFactory();
            }
            if (keypassRewriteModule == null) {
                keypassRewriteModule = new KeypassRewriteModule();
            }
            // Runs after the defaults are filled in, so only a missing MainComponent makes build()
            // fail.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The trailing null selects the marker overload, which delegates to the main
            // constructor.
            return new ComponentImpl(af90SessionProvider, af90ScaDataSourceFactory, taDataSourceFactory,
                    keypassRewriteModule, mainComponent, null);
        }

        // Overload reached from Af90KeyPassComponent#builder() with a null marker.
        public Builder(Af90KeyPassStub stub) {
            // The stub is ignored. This overload exists only for the call from builder().
            this();
        }

        public Builder setMainDependencies(MainComponent mainComponent) {
            // Checked when set, so a null is rejected here rather than later in build().
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
