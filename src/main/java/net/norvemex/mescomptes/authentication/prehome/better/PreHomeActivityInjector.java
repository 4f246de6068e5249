package net.norvemex.mescomptes.authentication.prehome.better;

import fr.lorveto.android.common.ActivityAction;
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

/**
 * Static setters for PreHomeActivity fields; each one assigns its argument unchanged.
 */
public final class PreHomeActivityInjector {
    public static void injectAnalytics(
            PreHomeActivity instance,
            AnalyticsTracker2 analytics) {
        instance.analytics = analytics;
    }

    public static void injectDeveloperCallbacks(
            PreHomeActivity instance,
            DeveloperCallbacks developerCallbacks) {
        instance.developerCallbacks = developerCallbacks;
    }

    public static void injectBatchManager(
            PreHomeActivity instance,
            BatchManager batchManager) {
        instance.batchManager = batchManager;
    }

    public static void injectVersioningNavigator(
            PreHomeActivity instance,
            VersioningNavigator versioningNavigator) {
        instance.versioningNavigator = versioningNavigator;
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
        instance.loginNavigator = loginNavigator;
    }

    public static void injectProfileListView(
            PreHomeActivity instance,
            UserProfileListView profileListView) {
        instance.profileListView = profileListView;
    }

    public static void injectConsentManager(
            PreHomeActivity instance,
            ConsentManager consentManager) {
        instance.consentManager = consentManager;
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
            ActivityAction activityAction) {
        instance.activityAction = activityAction;
    }

    public static void injectSessionStore(
            PreHomeActivity instance,
            SessionStore sessionStore) {
        instance.sessionStore = sessionStore;
    }

    /**
     * The decorator wrappers are stored as given; attaching the real views to them is up to the
     * activity.
     */
    public static void injectUserListView(
            PreHomeActivity instance,
            com.elnovex.executordecorator.a<UserListView> userListView) {
        instance.userListView = userListView;
    }

    public static void injectUserList(
            PreHomeActivity instance,
            UserListPresenter userList) {
        instance.userList = userList;
    }

    public static void injectVersioningView(
            PreHomeActivity instance,
            com.elnovex.executordecorator.a<VersioningView> versioningView) {
        instance.versioningView = versioningView;
    }
}
