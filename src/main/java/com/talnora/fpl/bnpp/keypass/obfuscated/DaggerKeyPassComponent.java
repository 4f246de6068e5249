/*
 * Wires the KeyPass dependency graph by hand in the Dagger style. The constructor chains factories
 * from the builder's three modules into providers, and DoubleCheck memoises the API client,
 * TrustSdk, string and session manager so each is built once per component and then shared. The
 * inject methods give each fragment a freshly constructed presenter, and the two getters expose
 * the memoised remote API and keyboard repository. The constructor reads every builder field at
 * once, so the builder must be fully populated before the component is created.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.content.Context;

import com.alremex.bfi.activation.high.TrustSdk;
import com.talnora.fpl.bnpp.keypass.ui.common.view.EnrolledFragment;
import com.talnora.fpl.bnpp.keypass.ui.common.view.NotEnrolledFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentAlreadyEnrolledNewOptionsFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentOTPNotReceivedFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentVocalErrorFragment;
import com.talnora.fpl.bnpp.keypass.ui.enrolment.view.EnrolmentVocalOTPFragment;
import com.talnora.fpl.bnpp.keypass.ui.faq.view.FAQFragment;
import com.talnora.fpl.bnpp.keypass.ui.history.view.HistoryDetailsFragment;
import com.talnora.fpl.bnpp.keypass.ui.history.view.HistoryListFragment;
import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListFragment;
import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListHostFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidateTransactionFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerKeyPassComponent implements KeyPassComponent {
    /**
     * Initialised at its declaration, so it is already set when the constructor body passes it to
     * ApiClientFactory, because Java runs field initialisers before that body. It is not wrapped
     * in DoubleCheck, so nothing is cached at this level.
     */
    private Provider<ErrorReportingInterceptor> appConfigProvider = ErrorReportingInterceptorFactory.create(NetworkContextFactory.create());

    private Provider<KeypassApi> keyboardRepositoryProvider;

    private Provider<Context> contextProvider;

    /**
     * Kept after construction only so that HistoryDetailsFragment injection can read its
     * properties field.
     */
    private PropertiesLoader networkModule;

    private Provider<TrustSdk> highServiceProvider;

    private Provider<String> stringProvider;

    private Provider<KeypassRemoteApiImpl> credentialsProvider;

    private Provider<KeypassRemoteApi> sessionManagerProvider;

    /**
     * The byte argument is ignored; this public entry only delegates to the private constructor.
     */
    public DaggerKeyPassComponent(ComponentBuilder builder, byte marker) {
        this(builder);
    }

    private DaggerKeyPassComponent(ComponentBuilder builder) {
        // DoubleCheck memoises the wrapped factory: the first get builds the repository, and later
        // calls return that same object.
        this.keyboardRepositoryProvider = DoubleCheck.provider(ApiClientFactory.create(
                builder.baseModule,
                appConfigProvider));
        this.contextProvider = ContextFactory.create(builder.networkModule);
        this.highServiceProvider = DoubleCheck.provider(CoreServiceFactory.create(
                builder.providerModule,
                contextProvider));
        this.stringProvider = DoubleCheck.provider(StringFactory.create(builder.providerModule));
        // Left unwrapped, so each get asks KeypassRemoteApiFactory again. The session manager
        // provider below is memoised, so along that path this is asked only once.
        this.credentialsProvider = KeypassRemoteApiFactory.create(
                ServiceContextFactory.create(),
                highServiceProvider,
                stringProvider);
        this.sessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(
                builder.providerModule,
                credentialsProvider));
        this.networkModule = builder.networkModule;
    }

    @Override
    public void inject(EnrolledFragment fragment) {
        // Each inject call constructs a new presenter, so no presenter instance is shared between
        // fragments or between repeated injections of one fragment.
        EnrolledPresenterInjector.injectPresenter(fragment, new EnrolledPresenter());
    }

    @Override
    public void inject(NotEnrolledFragment fragment) {
        NotEnrolledPresenterInjector.injectPresenter(fragment, new NotEnrolledPresenter());
    }

    @Override
    public void inject(EnrolmentAlreadyEnrolledNewOptionsFragment fragment) {
        EnrolmentAlreadyEnrolledInjector.injectPresenter(fragment, new ActivationPresenter());
    }

    @Override
    public void inject(EnrolmentOTPNotReceivedFragment fragment) {
        EnrolmentOtpNotReceivedInjector.injectPresenter(fragment, new GenerateOtpPresenter());
    }

    @Override
    public void inject(EnrolmentVocalErrorFragment fragment) {
        EnrolmentVocalErrorInjector.injectPresenter(fragment, new VocalErrorPresenter());
    }

    @Override
    public void inject(EnrolmentVocalOTPFragment fragment) {
        EnrolmentVocalOtpInjector.injectPresenter(fragment, new OtpValidationPresenter());
    }

    @Override
    public void inject(FAQFragment fragment) {
        FaqFragmentInjector.injectPresenter(fragment, new WebviewPresenter());
    }

    @Override
    public void inject(HistoryDetailsFragment fragment) {
        HistoryDetailsInjector.injectPresenter(fragment, new TransactionDetailsPresenter());
        // The properties are read at injection time. If the network module's properties field is
        // null at that point, checkNotNull throws a NullPointerException with this message.
        HistoryDetailsInjector.injectProperties(fragment, Preconditions.checkNotNull(
                networkModule.properties,
                "Cannot return null from a non-@Nullable @Provides method"));
    }

    @Override
    public void inject(HistoryListFragment fragment) {
        HistoryListInjector.injectPresenter(fragment, new TransactionListPresenter());
    }

    @Override
    public void inject(TransactionListFragment fragment) {
        TransactionListFragmentMembersInjector.injectPresenter(
                fragment, new PendingTransactionsPresenter());
    }


    @Override
    public void inject(TransactionListHostFragment fragment) {
        TransactionListViewMembersInjector.injectPresenter(fragment, new TransactionWrapperPresenter());
    }

    @Override
    public void inject(ProfileFragment fragment) {
        ProfilePresenterInjector.injectPresenter(fragment, new ProfilePresenter());
    }

    @Override
    public void inject(ValidationContextFragment fragment) {
        ValidationContextFragmentMembersInjector.injectPresenter(
                fragment, new TransactionValidationPresenter());
    }

    @Override
    public void inject(ValidateTransactionFragment fragment) {
        ValidateTransactionViewMembersInjector.setPresenter(fragment, new TransactionAcceptance());
    }

    @Override
    public KeypassRemoteApi getSessionManager() {
        // Returns the memoised session manager, so every call on one component yields the same
        // object.
        return sessionManagerProvider.get();
    }

    @Override
    public KeypassApi getKeyboardRepository() {
        return keyboardRepositoryProvider.get();
    }

    /**
     * Mutable holder for the three modules. The component constructor reads its fields directly,
     * so they must be assigned before that constructor runs.
     */
    public static final class ComponentBuilder {
        public PropertiesLoader networkModule;

        public ApiClient baseModule;

        public ProviderModule providerModule;

        private ComponentBuilder() {
        }

        /**
         * The byte argument is ignored; it only reaches the private no-argument constructor.
         */
        public ComponentBuilder(byte marker) {
            this();
        }
    }
}
