package net.norvemex.mescomptes.transfer;

import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.JsonUnitTransferSecurityCheckRequest;
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.JsonUnitTransferSecurityCheckResponse;
import net.norvemex.mescomptes.transfer.confirmation.unit.international.smsauthentication.UnitInternationalTransferSmsAuthenticationActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.international.strongauthentication.UnitInternationalTransferRemoteStrongAuthenticationActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.smsauthentication.TransferSmsAuthenticationActivity;
import net.norvemex.mescomptes.transfer.confirmation.unit.strongauthentication.TransferStrongAuthenticationActivity;

// Dagger-generated components injecting the transfer authentication screens.
public final class TransferComponent2 {

    /**
     * Component for TransferSmsAuthenticationActivity. Its only screen-specific input is the
     * SmsAuthenticationModule passed in by the caller, which supplies both the view and the
     * repository.
     */
    public static final class TransferSmsAuthenticationComponentImpl
            implements net.norvemex.mescomptes.transfer.confirmation.unit.smsauthentication.TransferSmsAuthenticationComponent {
        /**
         * Refers to this same instance and is set once at construction.
         */
        public final TransferSmsAuthenticationComponentImpl self = this;
        public final TransferComponentImpl transferComponentImpl;
        public final fr.lorveto.transfer.smsauthentication.SmsAuthenticationModule smsAuthenticationModule;

        /**
         * The module is stored as given. Both smsAuthenticationPresenter and
         * smsAuthenticationRepository read it, so the view and the repository for one screen
         * always come from the same module instance.
         */
        public TransferSmsAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.smsauthentication.SmsAuthenticationModule module) {
            this.transferComponentImpl = transferComponentImpl;
            smsAuthenticationModule = module;
        }

        /**
         * Fills the activity's fields one layer at a time, in this order: base activity, connected
         * activity, app activity, secure activity, the mes-comptes base activity, and finally the
         * screen's own controller. The controller goes last. Building it builds a new presenter,
         * interactor and repository, and none of the earlier injections depend on it.
         */
        public final TransferSmsAuthenticationActivity injectTransferSmsAuthenticationActivity(TransferSmsAuthenticationActivity activity) {
            // Each call to batchManager() builds a new BatchManager. This injection and the one
            // further down therefore receive two separate instances, not one shared object.
            fr.lorveto.android.common.BaseActivityInjector.injectBatchManager(activity, batchManager());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).analytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRenHelper(activity, bellaRenHelper());
            fr.lorveto.android.common.BaseActivityInjector.injectSessionManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).sessionManager()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotationManager(activity, notationManager());
            fr.lorveto.android.common.BaseActivityInjector.injectDialogManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).dialogManager()));
            fr.lorveto.android.common.ConnectedActivityInjector.injectConnectivityMonitor(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).connectivityMonitor()));
            fr.lorveto.android.common.ConnectedActivityInjector.injectThemeManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).themeManager()));
            net.norvemex.mescomptes.AppActivityInjector.injectAppNavigator(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).appNavigator()));
            net.norvemex.mescomptes.AppActivityInjector.injectUserSession(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).userSession()));
            net.norvemex.mescomptes.AppActivityInjector.injectLogoutManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).logoutManager()));
            net.norvemex.mescomptes.SecureActivityInjector.injectScreenshotPolicy(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).screenshotPolicy()));
            // Receives a second, separately built BatchManager. See the note on the first
            // batchManager() injection above.
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectBatchManager(activity, batchManager());
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectTracker(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).tracker()));
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectNavigator(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).navigator()));
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectDeepLinkHandler(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).deepLinkHandler()));
            // Each call builds a new controller chain: controller, interactor, presenter, view and
            // repository.
            net.norvemex.mescomptes.transfer.confirmation.unit.smsauthentication.TransferSmsAuthenticationActivityInjector.injectController(activity, smsAuthenticationController());
            return activity;
        }

        /**
         * The marker argument is never read. This constructor only forwards to the two-argument
         * one, so passing null as the marker changes nothing here.
         */
        public TransferSmsAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.smsauthentication.SmsAuthenticationModule module,
                net.norvemex.mescomptes.transfer.SmsAuthenticationComponentMarker marker) {
            this(transferComponentImpl, module);
        }

        @Override
        public void inject(TransferSmsAuthenticationActivity activity) {
            injectTransferSmsAuthenticationActivity(activity);
        }

        /**
         * Built on every call from values read off the main component. The client is passed
         * through dagger.internal.c.d. The API key, app version, device id and debug flag are
         * passed through as returned.
         */
        public final fr.lorveto.batch.BatchManager batchManager() {
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).batchClient()),
                    TransferComponentImpl.mainComponent(transferComponentImpl).batchApiKey(),
                    TransferComponentImpl.mainComponent(transferComponentImpl).appVersion(),
                    TransferComponentImpl.mainComponent(transferComponentImpl).deviceId(),
                    TransferComponentImpl.mainComponent(transferComponentImpl).isDebug());
        }

        /**
         * Returns a new interactor on each call. notationManager() calls it, so every
         * NotationManager gets its own interactor.
         */
        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).notationRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).clock()));
        }

        public final fr.lorveto.android.common.notation.NotationManager notationManager() {
            return new fr.lorveto.android.common.notation.NotationManager(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).notationConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).appInfo()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).tracker()));
        }

        /**
         * The order of construction is controller, interactor, presenter plus repository. Every
         * call returns a fresh chain.
         */
        public final fr.lorveto.transfer.smsauthentication.infrastructure.SmsAuthenticationController smsAuthenticationController() {
            return new fr.lorveto.transfer.smsauthentication.infrastructure.SmsAuthenticationController(smsAuthenticationInteractor());
        }

        public final fr.lorveto.transfer.smsauthentication.infrastructure.SmsAuthenticationInteractor smsAuthenticationInteractor() {
            return new fr.lorveto.transfer.smsauthentication.infrastructure.SmsAuthenticationInteractor(smsAuthenticationPresenter(), smsAuthenticationRepository());
        }

        /**
         * The view comes from the module given at construction. Navigation uses the main
         * component's navigator, not the transfer navigator used by the international components
         * below.
         */
        public final fr.lorveto.transfer.smsauthentication.infrastructure.SmsAuthenticationPresenter smsAuthenticationPresenter() {
            return new fr.lorveto.transfer.smsauthentication.infrastructure.SmsAuthenticationPresenter(fr.lorveto.transfer.smsauthentication.SmsAuthenticationViewFactory.provideView(smsAuthenticationModule),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).navigator()));
        }

        /**
         * The repository is provided through the module, together with the main component's
         * network client, JSON parser, error mapper and dispatchers.
         */
        public final fr.lorveto.transfer.smsauthentication.repository.SmsAuthenticationRepository smsAuthenticationRepository() {
            return fr.lorveto.transfer.smsauthentication.SmsAuthenticationRepositoryFactory.provideRepository(smsAuthenticationModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).networkClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).errorMapper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).dispatchers()));
        }

        public final fr.lorveto.bellaren.BellaRenHelper bellaRenHelper() {
            return new fr.lorveto.bellaren.BellaRenHelper(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).remoteConfig()));
        }
    }

    /**
     * Component for TransferStrongAuthenticationActivity. It takes the StrongAuthenticationModule
     * from the caller but creates its own StrongAuthenticationRepositoryModule.
     */
    public static final class TransferStrongAuthenticationComponentImpl
            implements net.norvemex.mescomptes.transfer.confirmation.unit.strongauthentication.TransferStrongAuthenticationComponent {
        public final TransferStrongAuthenticationComponentImpl self = this;
        public final TransferComponentImpl transferComponentImpl;
        public final fr.lorveto.transfer.shared.strongauthentication.StrongAuthenticationModule strongAuthenticationModule;
        /**
         * Always created in the constructor, never supplied from outside. Both the repository and
         * the validator are provided from this one instance.
         */
        public final fr.lorveto.transfer.shared.strongauthentication.StrongAuthenticationRepositoryModule strongAuthenticationRepositoryModule;

        /**
         * Only the view module comes from the caller. The repository module is created here on
         * every construction.
         */
        public TransferStrongAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.shared.strongauthentication.StrongAuthenticationModule module) {
            this.transferComponentImpl = transferComponentImpl;
            strongAuthenticationModule = module;
            strongAuthenticationRepositoryModule = new fr.lorveto.transfer.shared.strongauthentication.StrongAuthenticationRepositoryModule();
        }

        /**
         * Uses the same layer order as the SMS component. The strong-authentication controller is
         * injected last.
         */
        public final TransferStrongAuthenticationActivity injectTransferStrongAuthenticationActivity(TransferStrongAuthenticationActivity activity) {
            // This and the later BaseMesComptesActivityInjector call each receive a separately
            // built BatchManager.
            fr.lorveto.android.common.BaseActivityInjector.injectBatchManager(activity, batchManager());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).analytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRenHelper(activity, bellaRenHelper());
            fr.lorveto.android.common.BaseActivityInjector.injectSessionManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).sessionManager()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotationManager(activity, notationManager());
            fr.lorveto.android.common.BaseActivityInjector.injectDialogManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).dialogManager()));
            fr.lorveto.android.common.ConnectedActivityInjector.injectConnectivityMonitor(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).connectivityMonitor()));
            fr.lorveto.android.common.ConnectedActivityInjector.injectThemeManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).themeManager()));
            net.norvemex.mescomptes.AppActivityInjector.injectAppNavigator(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).appNavigator()));
            net.norvemex.mescomptes.AppActivityInjector.injectUserSession(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).userSession()));
            net.norvemex.mescomptes.AppActivityInjector.injectLogoutManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).logoutManager()));
            net.norvemex.mescomptes.SecureActivityInjector.injectScreenshotPolicy(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).screenshotPolicy()));
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectBatchManager(activity, batchManager());
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectTracker(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).tracker()));
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectNavigator(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).navigator()));
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectDeepLinkHandler(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).deepLinkHandler()));
            net.norvemex.mescomptes.transfer.confirmation.unit.strongauthentication.TransferStrongAuthenticationActivityInjector.injectController(activity, strongAuthenticationController());
            return activity;
        }

        /**
         * The marker argument is never read. This constructor only forwards to the two-argument
         * one.
         */
        public TransferStrongAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.shared.strongauthentication.StrongAuthenticationModule module,
                net.norvemex.mescomptes.transfer.StrongAuthenticationComponentMarker marker) {
            this(transferComponentImpl, module);
        }

        @Override
        public void inject(TransferStrongAuthenticationActivity activity) {
            injectTransferStrongAuthenticationActivity(activity);
        }

        public final fr.lorveto.batch.BatchManager batchManager() {
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).batchClient()),
                    TransferComponentImpl.mainComponent(transferComponentImpl).batchApiKey(),
                    TransferComponentImpl.mainComponent(transferComponentImpl).appVersion(),
                    TransferComponentImpl.mainComponent(transferComponentImpl).deviceId(),
                    TransferComponentImpl.mainComponent(transferComponentImpl).isDebug());
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).notationRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).clock()));
        }

        public final fr.lorveto.android.common.notation.NotationManager notationManager() {
            return new fr.lorveto.android.common.notation.NotationManager(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).notationConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).appInfo()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).tracker()));
        }

        /**
         * Every call returns a new controller with a new interactor behind it.
         */
        public final fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationController strongAuthenticationController() {
            return new fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationController(strongAuthenticationInteractor());
        }

        /**
         * The arguments are the presenter, the repository and the validator, in that order. The
         * validator comes from the locally created repository module, not from the main component.
         */
        public final fr.lorveto.transfer.shared.strongauthentication.interactor.StrongAuthenticationInteractor strongAuthenticationInteractor() {
            return new fr.lorveto.transfer.shared.strongauthentication.interactor.StrongAuthenticationInteractor(strongAuthenticationPresenter(), strongAuthenticationRepository(),
                    fr.lorveto.transfer.shared.strongauthentication.StrongAuthenticationValidatorFactory.provideValidator(strongAuthenticationRepositoryModule));
        }

        /**
         * The view comes from the caller's StrongAuthenticationModule. Navigation uses the main
         * component's navigator.
         */
        public final fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationPresenter strongAuthenticationPresenter() {
            return new fr.lorveto.transfer.shared.strongauthentication.infrastructure.StrongAuthenticationPresenter(fr.lorveto.transfer.shared.strongauthentication.StrongAuthenticationViewFactory.provideView(strongAuthenticationModule),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).navigator()));
        }

        /**
         * Provided from the locally created repository module, together with the main component's
         * network client, parser, error mapper and dispatchers.
         */
        public final fr.lorveto.transfer.shared.strongauthentication.repository.StrongAuthenticationRepository strongAuthenticationRepository() {
            return fr.lorveto.transfer.shared.strongauthentication.StrongAuthenticationRepositoryFactory.provideRepository(strongAuthenticationRepositoryModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).networkClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).errorMapper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).dispatchers()));
        }

        public final fr.lorveto.bellaren.BellaRenHelper bellaRenHelper() {
            return new fr.lorveto.bellaren.BellaRenHelper(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).remoteConfig()));
        }
    }

    /**
     * Component for UnitInternationalTransferSmsAuthenticationActivity. It combines the caller's
     * InternationalTransferConfirmationModule with a UnitTransferSecurityCheckModule that it
     * creates itself.
     */
    public static final class UnitInternationalTransferSmsAuthenticationComponentImpl
            implements net.norvemex.mescomptes.transfer.confirmation.unit.international.smsauthentication.UnitInternationalTransferSmsAuthenticationComponent {
        public final UnitInternationalTransferSmsAuthenticationComponentImpl self = this;
        public final TransferComponentImpl transferComponentImpl;
        /**
         * Always created in the constructor. The security-check data source is provided from it.
         */
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.UnitTransferSecurityCheckModule securityCheckModule;
        public final fr.lorveto.transfer.confirmation.unit.international.InternationalTransferConfirmationModule internationalConfirmationModule;

        /**
         * Only the confirmation module comes from the caller. The security-check module is created
         * here on every construction.
         */
        public UnitInternationalTransferSmsAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.confirmation.unit.international.InternationalTransferConfirmationModule module) {
            this.transferComponentImpl = transferComponentImpl;
            securityCheckModule = new fr.lorveto.transfer.confirmation.unit.strongauthentication.UnitTransferSecurityCheckModule();
            internationalConfirmationModule = module;
        }

        /**
         * Uses the same layer order as the other components. The international SMS controller is
         * injected last.
         */
        public final UnitInternationalTransferSmsAuthenticationActivity injectUnitInternationalTransferSmsAuthenticationActivity(UnitInternationalTransferSmsAuthenticationActivity activity) {
            // This and the BaseMesComptesActivityInjector call each receive a separately built
            // BatchManager.
            fr.lorveto.android.common.BaseActivityInjector.injectBatchManager(activity, batchManager());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).analytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRenHelper(activity, bellaRenHelper());
            fr.lorveto.android.common.BaseActivityInjector.injectSessionManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).sessionManager()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotationManager(activity, notationManager());
            fr.lorveto.android.common.BaseActivityInjector.injectDialogManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).dialogManager()));
            fr.lorveto.android.common.ConnectedActivityInjector.injectConnectivityMonitor(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).connectivityMonitor()));
            fr.lorveto.android.common.ConnectedActivityInjector.injectThemeManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).themeManager()));
            net.norvemex.mescomptes.AppActivityInjector.injectAppNavigator(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).appNavigator()));
            net.norvemex.mescomptes.AppActivityInjector.injectUserSession(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).userSession()));
            net.norvemex.mescomptes.AppActivityInjector.injectLogoutManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).logoutManager()));
            net.norvemex.mescomptes.SecureActivityInjector.injectScreenshotPolicy(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).screenshotPolicy()));
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectBatchManager(activity, batchManager());
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectTracker(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).tracker()));
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectNavigator(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).navigator()));
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectDeepLinkHandler(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).deepLinkHandler()));
            // Each call builds a new controller, interactor, presenter and security-check
            // repository.
            net.norvemex.mescomptes.transfer.confirmation.unit.international.smsauthentication.UnitInternationalTransferSmsAuthenticationActivityInjector.injectController(activity, controller());
            return activity;
        }

        /**
         * The marker argument is never read. This constructor only forwards to the two-argument
         * one.
         */
        public UnitInternationalTransferSmsAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.confirmation.unit.international.InternationalTransferConfirmationModule module,
                InternationalSmsAuthenticationComponentMarker marker) {
            this(transferComponentImpl, module);
        }

        @Override
        public void inject(UnitInternationalTransferSmsAuthenticationActivity activity) {
            injectUnitInternationalTransferSmsAuthenticationActivity(activity);
        }

        public final fr.lorveto.batch.BatchManager batchManager() {
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).batchClient()),
                    TransferComponentImpl.mainComponent(transferComponentImpl).batchApiKey(),
                    TransferComponentImpl.mainComponent(transferComponentImpl).appVersion(),
                    TransferComponentImpl.mainComponent(transferComponentImpl).deviceId(),
                    TransferComponentImpl.mainComponent(transferComponentImpl).isDebug());
        }

        /**
         * Typed on the security-check request and response JSON classes. The data source is
         * provided from the local security-check module and the main component's JSON parser only.
         * It is not given the network client.
         */
        public final fr.lorveto.shared.android.network.datasource.NetworkDataSource<JsonUnitTransferSecurityCheckRequest, JsonUnitTransferSecurityCheckResponse> securityCheckDataSource() {
            return fr.lorveto.transfer.confirmation.unit.strongauthentication.UnitTransferSecurityCheckDataSourceFactory.provideDataSource(securityCheckModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).jsonParser()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).notationRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).clock()));
        }

        public final fr.lorveto.android.common.notation.NotationManager notationManager() {
            return new fr.lorveto.android.common.notation.NotationManager(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).notationConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).appInfo()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).tracker()));
        }

        /**
         * Every call returns a new controller built on a new interactor.
         */
        public final fr.lorveto.transfer.confirmation.unit.international.infrastructure.InternationalTransferSmsAuthenticationController controller() {
            return new fr.lorveto.transfer.confirmation.unit.international.infrastructure.InternationalTransferSmsAuthenticationController(interactor());
        }

        /**
         * The arguments are the repository first, then the presenter. The strong-authentication
         * interactors take the presenter first, so the order matters when switching between them.
         */
        public final fr.lorveto.transfer.confirmation.unit.international.interactor.InternationalTransferSmsAuthenticationInteractor interactor() {
            return new fr.lorveto.transfer.confirmation.unit.international.interactor.InternationalTransferSmsAuthenticationInteractor(securityCheckRepository(), presenter());
        }

        /**
         * The view comes from the caller's confirmation module. Navigation uses the parent's
         * transferNavigator, not the main component's navigator.
         */
        public final fr.lorveto.transfer.confirmation.unit.international.infrastructure.InternationalTransferSmsAuthenticationPresenter presenter() {
            return new fr.lorveto.transfer.confirmation.unit.international.infrastructure.InternationalTransferSmsAuthenticationPresenter(fr.lorveto.transfer.confirmation.unit.international.InternationalTransferConfirmationViewFactory.provideView(internationalConfirmationModule),
                    TransferComponentImpl.transferNavigator(transferComponentImpl));
        }

        /**
         * The last argument is whatever the parent's international transfer repository provider
         * returns, cast to InternationalTransferRepository. If that provider yields any other
         * type, this throws ClassCastException at runtime.
         */
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.UnitTransferSecurityCheckRepository securityCheckRepository() {
            return new fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.UnitTransferSecurityCheckRepository(securityCheckDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).dispatchers()),
                    (fr.lorveto.transfer.confirmation.unit.international.repository.InternationalTransferRepository) TransferComponentImpl.internationalTransferRepositoryProvider(transferComponentImpl).get());
        }

        public final fr.lorveto.bellaren.BellaRenHelper bellaRenHelper() {
            return new fr.lorveto.bellaren.BellaRenHelper(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).remoteConfig()));
        }
    }

    /**
     * Component for UnitInternationalTransferRemoteStrongAuthenticationActivity. It takes the
     * caller's UnitTransferStrongAuthenticationModule and creates its own
     * UnitTransferSecurityCheckModule.
     */
    public static final class UnitInternationalTransferRemoteStrongAuthenticationComponentImpl
            implements net.norvemex.mescomptes.transfer.confirmation.unit.international.strongauthentication.UnitInternationalTransferRemoteStrongAuthenticationComponent {
        public final UnitInternationalTransferRemoteStrongAuthenticationComponentImpl self = this;
        public final TransferComponentImpl transferComponentImpl;
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.UnitTransferStrongAuthenticationModule strongAuthenticationModule;
        /**
         * Always created in the constructor. It feeds securityCheckDataSource() in the same way as
         * in the international SMS component.
         */
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.UnitTransferSecurityCheckModule securityCheckModule;

        /**
         * Only the strong-authentication module comes from the caller. The security-check module
         * is created here on every construction.
         */
        public UnitInternationalTransferRemoteStrongAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.confirmation.unit.strongauthentication.UnitTransferStrongAuthenticationModule module) {
            this.transferComponentImpl = transferComponentImpl;
            strongAuthenticationModule = module;
            securityCheckModule = new fr.lorveto.transfer.confirmation.unit.strongauthentication.UnitTransferSecurityCheckModule();
        }

        /**
         * Uses the same layer order as the other components. The unit strong-authentication
         * controller is injected last.
         */
        public final UnitInternationalTransferRemoteStrongAuthenticationActivity injectUnitInternationalTransferRemoteStrongAuthenticationActivity(UnitInternationalTransferRemoteStrongAuthenticationActivity activity) {
            // This and the BaseMesComptesActivityInjector call each receive a separately built
            // BatchManager.
            fr.lorveto.android.common.BaseActivityInjector.injectBatchManager(activity, batchManager());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).analytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRenHelper(activity, bellaRenHelper());
            fr.lorveto.android.common.BaseActivityInjector.injectSessionManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).sessionManager()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotationManager(activity, notationManager());
            fr.lorveto.android.common.BaseActivityInjector.injectDialogManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).dialogManager()));
            fr.lorveto.android.common.ConnectedActivityInjector.injectConnectivityMonitor(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).connectivityMonitor()));
            fr.lorveto.android.common.ConnectedActivityInjector.injectThemeManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).themeManager()));
            net.norvemex.mescomptes.AppActivityInjector.injectAppNavigator(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).appNavigator()));
            net.norvemex.mescomptes.AppActivityInjector.injectUserSession(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).userSession()));
            net.norvemex.mescomptes.AppActivityInjector.injectLogoutManager(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).logoutManager()));
            net.norvemex.mescomptes.SecureActivityInjector.injectScreenshotPolicy(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).screenshotPolicy()));
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectBatchManager(activity, batchManager());
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectTracker(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).tracker()));
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectNavigator(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).navigator()));
            net.norvemex.mescomptes.BaseMesComptesActivityInjector.injectDeepLinkHandler(activity, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).deepLinkHandler()));
            net.norvemex.mescomptes.transfer.confirmation.unit.international.strongauthentication.UnitInternationalTransferRemoteStrongAuthenticationActivityInjector.injectController(activity, controller());
            return activity;
        }

        /**
         * The marker argument is never read. This constructor only forwards to the two-argument
         * one.
         */
        public UnitInternationalTransferRemoteStrongAuthenticationComponentImpl(TransferComponentImpl transferComponentImpl,
                fr.lorveto.transfer.confirmation.unit.strongauthentication.UnitTransferStrongAuthenticationModule module,
                InternationalStrongAuthenticationComponentMarker marker) {
            this(transferComponentImpl, module);
        }

        @Override
        public void inject(UnitInternationalTransferRemoteStrongAuthenticationActivity activity) {
            injectUnitInternationalTransferRemoteStrongAuthenticationActivity(activity);
        }

        public final fr.lorveto.batch.BatchManager batchManager() {
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).batchClient()),
                    TransferComponentImpl.mainComponent(transferComponentImpl).batchApiKey(),
                    TransferComponentImpl.mainComponent(transferComponentImpl).appVersion(),
                    TransferComponentImpl.mainComponent(transferComponentImpl).deviceId(),
                    TransferComponentImpl.mainComponent(transferComponentImpl).isDebug());
        }

        /**
         * Provided from the local security-check module and the JSON parser only, as in the
         * international SMS component.
         */
        public final fr.lorveto.shared.android.network.datasource.NetworkDataSource<JsonUnitTransferSecurityCheckRequest, JsonUnitTransferSecurityCheckResponse> securityCheckDataSource() {
            return fr.lorveto.transfer.confirmation.unit.strongauthentication.UnitTransferSecurityCheckDataSourceFactory.provideDataSource(securityCheckModule, dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).jsonParser()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).notationRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).clock()));
        }

        public final fr.lorveto.android.common.notation.NotationManager notationManager() {
            return new fr.lorveto.android.common.notation.NotationManager(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).notationConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).appInfo()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).tracker()));
        }

        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.UnitTransferStrongAuthenticationController controller() {
            return new fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.UnitTransferStrongAuthenticationController(interactor());
        }

        /**
         * The arguments are the presenter, the repository and the validator, in that order. The
         * validator is created directly here on each call rather than provided from a module.
         */
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor.UnitTransferStrongAuthenticationInteractor interactor() {
            return new fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor.UnitTransferStrongAuthenticationInteractor(presenter(), securityCheckRepository(),
                    new fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor.UnitTransferStrongAuthenticationValidator());
        }

        /**
         * The view comes from the caller's strong-authentication module. Navigation uses the
         * parent's transferNavigator.
         */
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.UnitTransferStrongAuthenticationPresenter presenter() {
            return new fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.UnitTransferStrongAuthenticationPresenter(fr.lorveto.transfer.confirmation.unit.strongauthentication.UnitTransferStrongAuthenticationViewFactory.provideView(strongAuthenticationModule),
                    TransferComponentImpl.transferNavigator(transferComponentImpl));
        }

        /**
         * Built the same way as in the international SMS component. The cast on the provider's
         * result throws ClassCastException if the provider returns another type.
         */
        public final fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.UnitTransferSecurityCheckRepository securityCheckRepository() {
            return new fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.UnitTransferSecurityCheckRepository(securityCheckDataSource(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).errorMapper()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).dispatchers()),
                    (fr.lorveto.transfer.confirmation.unit.international.repository.InternationalTransferRepository) TransferComponentImpl.internationalTransferRepositoryProvider(transferComponentImpl).get());
        }

        public final fr.lorveto.bellaren.BellaRenHelper bellaRenHelper() {
            return new fr.lorveto.bellaren.BellaRenHelper(dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).jsonParser()), dagger.internal.Preconditions.checkNotNullFromComponent(TransferComponentImpl.mainComponent(transferComponentImpl).remoteConfig()));
        }
    }
}
