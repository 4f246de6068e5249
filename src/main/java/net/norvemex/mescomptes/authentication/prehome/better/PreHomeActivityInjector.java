/*
 * Static setters that each assign one dependency to a PreHomeActivity field. Many target fields
 * are named differently from their parameters, so the notes below give where each value lands. No
 * setter checks its argument. The two ValueHolder setters store the holder itself.
 */
package net.norvemex.mescomptes.authentication.prehome.better;

import net.norvemex.mescomptes.SessionExpiredHandler;
import fr.lorveto.android.common.authentication.prehome.userList.UserListPresenter;
import fr.lorveto.android.common.authentication.prehome.userList.UserListView;
import fr.lorveto.android.common.authentication.prehome.versionning.VersioningNavigator;
import fr.lorveto.android.common.authentication.prehome.versionning.VersioningView;
import fr.lorveto.android.common.developer.DeveloperCallbacks;
import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.android.common.paylib.PaylibService;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.onetrust.ConsentManager;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.error.ErrorPresenter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class PreHomeActivityInjector {
    public static void injectAnalytics(
            PreHomeActivity instance,
            AnalyticsTracker2 analytics) {
        instance.analytics = analytics;
    }

    public static void injectDeveloperCallbacks(
            PreHomeActivity instance,
            DeveloperCallbacks developerCallbacks) {
        // The developer callbacks are stored in the appLauncher field.
        instance.appLauncher = developerCallbacks;
    }

    public static void injectBatchManager(
            PreHomeActivity instance,
            BatchManager batchManager) {
        // The batch manager is stored in the batchWrapper field.
        instance.batchWrapper = batchManager;
    }

    public static void injectVersioningNavigator(
            PreHomeActivity instance,
            VersioningNavigator versioningNavigator) {
        // The versioning navigator is stored in the connectionPresenter field.
        instance.connectionPresenter = versioningNavigator;
    }

    public static void injectErrorPresenter(
            PreHomeActivity instance,
            ErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    public static void injectFeatureFlipper(
            PreHomeActivity instance,
            FeatureFlipper featureFlipper) {
        instance.featureFlipper = featureFlipper;
    }

    public static void injectLoginNavigator(
            PreHomeActivity instance,
            LoginNavigator loginNavigator) {
        // The login navigator is stored in the loginFactory field.
        instance.loginFactory = loginNavigator;
    }

    public static void injectProfileListView(
            PreHomeActivity instance,
            UserProfileListView profileListView) {
        // The UserProfileListView is stored in the multiProfileTabletViewController field.
        instance.multiProfileTabletViewController = profileListView;
    }

    public static void injectConsentManager(
            PreHomeActivity instance,
            ConsentManager consentManager) {
        // The consent manager is stored in the oneTrustWrapperContract field.
        instance.oneTrustWrapperContract = consentManager;
    }

    public static void injectPaylibService(
            PreHomeActivity instance,
            PaylibService paylibService) {
        instance.paylibService = paylibService;
    }

    public static void injectScopeManager(
            PreHomeActivity instance,
            ScopeManager scopeManager) {
        instance.scopeManager = scopeManager;
    }

    public static void injectActivityAction(
            PreHomeActivity instance,
            SessionExpiredHandler activityAction) {
        // The SessionExpiredHandler is stored in the sessionExpiredPopupController field.
        instance.sessionExpiredPopupController = activityAction;
    }

    public static void injectSessionStore(
            PreHomeActivity instance,
            SessionStore sessionStore) {
        instance.sessionStore = sessionStore;
    }

    public static void injectUserListView(
            PreHomeActivity instance,
            com.elnovex.executordecorator.ValueHolder<UserListView> userListView) {
        // The UserListView holder is stored in the userListDecorator field.
        instance.userListDecorator = userListView;
    }

    public static void injectUserList(
            PreHomeActivity instance,
            UserListPresenter userList) {
        instance.userListPresenter = userList;
    }

    public static void injectVersioningView(
            PreHomeActivity instance,
            com.elnovex.executordecorator.ValueHolder<VersioningView> versioningView) {
        // The VersioningView holder is stored in the versioningViewDecorator field.
        instance.versioningViewDecorator = versioningView;
    }
}
