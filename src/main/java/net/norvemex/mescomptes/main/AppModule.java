/*
 * Supplies the app-level values and objects that shared modules ask the app for. These are fixed
 * version and build constants, deployment strings read from the resource config through the stored
 * context, and factory methods that return a new object built from their arguments. AppLauncher,
 * an inner class tied to the module instance, restarts the app's task through the package's launch
 * intent after clearing the network cache, using the flags from getIntentFlags. No method caches
 * its result: callers get a new object or a fresh resource read on every call.
 */
package net.norvemex.mescomptes.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import fr.lorveto.android.common.ActivityAction;
import fr.lorveto.android.common.ErrorMessageMapper;
import fr.lorveto.android.common.Initializable;
import fr.lorveto.android.common.NetworkConfigurator;
import fr.lorveto.android.common.celebrus.CelebrusConfig;
import fr.lorveto.android.common.developer.DeveloperCallbacks;
import fr.lorveto.android.common.managers.ScopeManager.Creator;
import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.android.common.paylib.PaylibConfig;
import fr.lorveto.bellaren.paylib.AuthorizationHeaderProvider;
import fr.lorveto.bellaren.paylib.PaylibUrlResolver;
import fr.lorveto.core.checkscan.JalriLorConfig;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.core.repository.authentication.LoginUrlStore;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaCredentials;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaOkHttpClientBuilder;
import fr.lorveto.designsystem.utils.DefaultTokenProvider;
import fr.lorveto.designsystem.utils.TokenProvider;
import fr.lorveto.keypass.rewrite.KeypassRewriteManager;
import fr.lorveto.onetrust.OneTrustConfig;
import fr.lorveto.shared.android.AnalyticsTracker;
import fr.lorveto.shared.android.AppConfig;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.android.helper.CookieHeaderBuilder;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.featureflipper.FeatureFlag;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import net.norvemex.mescomptes.ProdServerConfig;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.SessionExpiredHandler;
import net.norvemex.mescomptes.contact.chatbot.ChatbotSkillProvider;
import net.norvemex.mescomptes.formatter.AccountNumberFormatter;

import okhttp3.OkHttpClient;

/**
 * The app's own configuration module: version, build and deployment values, and the app-level
 * objects that the common modules leave to the app. Values that belong to a deployment (keys,
 * secrets, third-party URLs) are read from the config strings of the resources.
 */
public class AppModule {

    /**
     * Read by getAppVersion and getAppVersionName, and passed into the analytics collection config
     * built by provideCelebrusConfig.
     */
    public static final String VERSION_NAME = "4.58.1";

    public static final int VERSION_CODE = 45801;

    /**
     * getBuildType and getBuildVariant both return this one constant, so the two can never differ.
     */
    public static final String BUILD_TYPE = "release";

    public final Context context;

    public AppModule(Context context) {
        // Keeps the application context when one exists, so a module built from an activity does
        // not keep that activity alive through this field. If getApplicationContext returns null,
        // the given context is kept instead.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getApiKey() {
        // Unlike the other keys, this one comes from the static AppConfig field rather than from
        // resources, so it reflects whatever AppConfig holds when called.
        return AppConfig.apiKey;
    }

    public Context getAppContext() {
        return context;
    }

    /**
     * Returns the same context as getAppContext, so storage callers and app callers share one
     * context.
     */
    public Context getStorageContext() {
        return context;
    }

    public String getAppVersion() {
        return VERSION_NAME;
    }

    public String getAppVersionName() {
        return VERSION_NAME;
    }

    public String getBuildType() {
        return BUILD_TYPE;
    }

    public String getBuildVariant() {
        return BUILD_TYPE;
    }

    public String getEmptyString() {
        return "";
    }

    public String getCipherKey() {
        // Each config getter resolves its string through the stored context on every call. The
        // value depends on the resources of the installed build, and a missing string id fails at
        // compile time because R.string constants are checked then.
        return context.getString(R.string.config_cipher_key);
    }

    public String getEncodedKey() {
        return context.getString(R.string.config_encoded_key);
    }

    public String getKeyId() {
        return context.getString(R.string.config_key_id);
    }

    public String getSecretKeyValue() {
        return context.getString(R.string.config_secret_key_value);
    }

    public String getProjectId() {
        return context.getString(R.string.config_project_id);
    }

    public String getBearerToken() {
        return context.getString(R.string.config_bearer_token);
    }

    public String getClientKey() {
        return context.getString(R.string.config_client_key);
    }

    public String getAppUuid() {
        return context.getString(R.string.config_app_uuid);
    }

    public String getAppUuidAlt() {
        return context.getString(R.string.config_app_uuid_alt);
    }

    public String getApiUrl() {
        return context.getString(R.string.config_api_url);
    }

    public String getNavApiUrl() {
        return context.getString(R.string.config_nav_api_url);
    }

    public String getBiapiUrl() {
        return context.getString(R.string.config_biapi_url);
    }

    public String getJalriLorUrl() {
        return context.getString(R.string.config_jalrilor_url);
    }

    public String getLyfEnrollmentUrl() {
        return context.getString(R.string.config_lyf_enrollment_url);
    }

    public String getLyfPackageName() {
        return context.getString(R.string.config_lyf_package_name);
    }

    public String getLyfVersion() {
        return context.getString(R.string.config_lyf_version);
    }

    public String getVersioningPath() {
        return context.getString(R.string.config_versioning_path);
    }

    public ApplicationName getVersioningApp() {
        // Fixed to MESCOMPTES; provideCelebrusConfig also sends this enum's getValue.
        return ApplicationName.MESCOMPTES;
    }

    /**
     * Features still in progress, which release builds keep off whatever the server says: none.
     */
    public List<FeatureFlag> getFeatureFlags() {
        // Collections.emptyList is immutable, so callers cannot add flags to the returned list.
        return Collections.emptyList();
    }

    public int getPrimaryColorAttr() {
        // Returns a platform attribute id, not a colour value; a caller has to resolve it against
        // a theme.
        return android.R.attr.colorPrimary;
    }

    public int getNotificationIcon() {
        return R.mipmap.ic_launcher;
    }

    public int getDefaultRegularFont() {
        return R.font.mc_font;
    }

    public int getDefaultBoldFont() {
        return R.font.bnpp_sans_bold;
    }

    /**
     * Flags of an intent that restarts the app's task from its first screen.
     */
    public int getIntentFlags() {
        // NEW_TASK lets a non-activity context start the intent. CLEAR_TASK, which needs NEW_TASK
        // alongside it, finishes every activity of the existing task first, so Back cannot return
        // to the previous screens.
        return Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    }

    public String getDataSourceName(DataSourceFactory dataSourceFactory) {
        // Returns the name of whichever server the factory holds at the time of the call.
        return dataSourceFactory.server.getName();
    }

    public LoginUrlStore provideAuthRepository() {
        return new LoginUrlStore();
    }

    public CelebrusConfig provideCelebrusConfig() {
        // The endpoint is fixed; the other three values are the configured collection name, the
        // app name's string value and VERSION_NAME.
        return new CelebrusConfig(ServiceEndpoint.URL_COLLECTE_CRMD,
                context.getString(R.string.config_celebrus_csa_name),
                ApplicationName.MESCOMPTES.getValue(), VERSION_NAME);
    }

    public CheckbooksOrderSession provideCheckbookOrder() {
        return new CheckbooksOrderSession();
    }

    public ErrorProvider provideCommonManager(Context context, SessionStore session) {
        // Uses the context passed in, not the module's stored one, and exposes the mapper only as
        // an ErrorProvider.
        return new ErrorMessageMapper(context, session);
    }

    public TokenProvider provideDesignSystemUtils() {
        return new DefaultTokenProvider();
    }

    public DeveloperCallbacks provideDeveloperNavigator(CacheManager cache) {
        return new AppLauncher(cache);
    }

    public InbentaCredentials provideFaqConfig(FeatureFlipper featureFlipper) {
        // Both credentials are read from the resource config each time this is called.
        return new InbentaCredentials(context.getString(R.string.config_inbenta_api_key),
                context.getString(R.string.config_inbenta_secret));
    }

    public InbentaOkHttpClientBuilder provideFaqInfrastructure(OkHttpClient client) {
        return new InbentaOkHttpClientBuilder(client);
    }

    public MaskedNumberFormatter provideFormatter(Context context) {
        return new AccountNumberFormatter(context);
    }

    public Initializable provideRepositoryManager(NetworkConfigurator networkConfigurator,
                                                  DataSourceFactory dataSourceFactory,
                                                  EndpointResolver.EndpointListener networkCache) {
        // ProdServerConfig receives the three arguments in the same order and is handed out typed
        // as Initializable, so callers see only that type.
        return new ProdServerConfig(networkConfigurator, dataSourceFactory, networkCache);
    }

    public OneTrustConfig provideOneTrust() {
        return new OneTrustConfig(context.getString(R.string.config_onetrust_storage_location),
                context.getString(R.string.config_onetrust_app_identifier));
    }

    public RecommendationEditor provideRecommendationInteractor() {
        return new RecommendationEditor();
    }

    public String resolveChatbotValue(ChatbotSkillProvider provider) {
        return provider.getSkillId();
    }

    public ThemeResolver provideThemeResolver(SessionStore session) {
        return new ThemeResolver(session);
    }

    public ActivityAction provideAnalytics(AnalyticsTracker2 analyticsTracker) {
        // Wraps the given tracker in a SessionExpiredHandler and exposes it only as an
        // ActivityAction.
        return new SessionExpiredHandler(analyticsTracker);
    }

    public JalriLorConfig provideCheckScan(String apiId, String apiUrl, String publicSalt) {
        // Three strings in apiId, apiUrl, publicSalt order; the compiler would not catch two of
        // them being swapped.
        return new JalriLorConfig(apiId, apiUrl, publicSalt);
    }

    /**
     * Scoped components are registered by the features that create them (putComponent).
     */
    public ScopeManager provideProviderRegistry() {
        // The registry starts out empty with its own mutable HashMap; no creator is registered
        // here.
        return new ScopeManager(new HashMap<Class<?>, Creator<?>>());
    }

    public PaylibConfig providePaylib(CookieHeaderBuilder cookieHeaderBuilder,
                                      String p2pUrl,
                                      String apiUrl,
                                      String oidcClientId,
                                      VersioningUrlRepository versioningUrlRepository,
                                      SessionStore sessionStore,
                                      FeatureFlipper featureFlipper,
                                      AnalyticsTracker analyticsTracker,
                                      PaylibUrlResolver paylibUrlResolver,
                                      AuthorizationHeaderProvider authorizationHeaderProvider,
                                      Resources resources,
                                      KeypassRewriteManager keypassRewriteManager) {
        // All twelve arguments pass through in declaration order. p2pUrl, apiUrl and oidcClientId
        // are all strings, so swapping any two of them would still compile.
        return new PaylibConfig(cookieHeaderBuilder, p2pUrl, apiUrl, oidcClientId,
                versioningUrlRepository, sessionStore, featureFlipper, analyticsTracker,
                paylibUrlResolver, authorizationHeaderProvider, resources, keypassRewriteManager);
    }

    /**
     * Restarts the app from its launcher screen: a fresh start, a start after the session expired,
     * or after a logout. The network cache is emptied first, so that nothing of the last session
     * is served again.
     */
    public class AppLauncher implements DeveloperCallbacks {
        /**
         * Shared by every callback of this launcher; each relaunch clears it before doing anything
         * else.
         */
        public final CacheManager cache;

        public AppLauncher(CacheManager cache) {
            this.cache = cache;
        }

        public void relaunch(Context from, boolean sessionExpired) {
            // The cache is cleared before the launch intent is looked up, so it is emptied even
            // when no intent is found and nothing is started.
            cache.clear();
            Intent intent = from.getPackageManager().getLaunchIntentForPackage(from.getPackageName());
            // getLaunchIntentForPackage returns null when the package has no launcher activity;
            // the method then returns quietly after the cache clear.
            if (intent == null) {
                return;
            }
            // addFlags combines these with the intent's existing flags. getIntentFlags is the
            // outer module's method, reached through this inner class's link to its module.
            intent.addFlags(getIntentFlags());
            if (sessionExpired) {
                // Only the session-expired path adds this boolean extra, so a screen reading it
                // with a false default treats every other relaunch the same way.
                intent.putExtra("EXTRA_SESSION_EXPIRED", true);
            }
            // Started from the context given, which thanks to NEW_TASK may be any context, not
            // only an activity.
            from.startActivity(intent);
        }

        @Override
        public void onInit(Context context) {
            // onInit, onResume and onDestroy all relaunch without the expiry extra; only onPause
            // passes true.
            relaunch(context, false);
        }

        @Override
        public void onResume(Context context) {
            relaunch(context, false);
        }

        /**
         * After the inactivity timer logged the user out.
         */
        @Override
        public void onPause(Context context) {
            relaunch(context, true);
        }

        /**
         * Events are ignored: no cache clear and no relaunch.
         */
        @Override
        public void onEvent(Context context, String event) {
        }

        /**
         * After an explicit logout.
         */
        @Override
        public void onDestroy(Context context) {
            relaunch(context, false);
        }
    }
}
