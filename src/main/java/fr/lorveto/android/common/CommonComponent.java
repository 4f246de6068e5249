/*
 * Declares the shared component contract: getters that hand out common singletons and services,
 * plus methods that inject fields into activities and the application. It extends KeyPassProvider,
 * AppComponent, PaylibDependencies and PushServiceMembersInjector, so an implementation must also
 * satisfy those contracts. Several getters return the same type and differ only by method name, so
 * callers must pick the right method rather than rely on the type. SessionComponentFactory reads
 * getExecutor, getSessionRepository and getMainThreadExecutor from this interface to build session
 * objects.
 */
package fr.lorveto.android.common;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.fasterxml.jackson.databind.ObjectMapper;

import fr.lorveto.android.common.keypass.KeyPassProvider;
import fr.lorveto.android.common.paylib.PaylibDependencies;
import fr.lorveto.android.common.push.PushServiceMembersInjector;
import fr.lorveto.android.common.main.ActivityTracker;
import fr.lorveto.android.common.managers.ConnectivityStatus;
import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.android.common.developer.DeveloperCallbacks;
import fr.lorveto.android.common.specification.SpecificationLabelProvider;
import fr.lorveto.comptes.interactors.AccountEligibility;
import fr.lorveto.comptes.specification.repository.IbanMapper;
import fr.lorveto.core.checkscan.JalriLorConfig;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.common.ResettableCache;
import fr.lorveto.core.interactors.LogoutInteractor;
import fr.lorveto.core.interactors.fingerprint.KeyStoreManager;
import fr.lorveto.core.interactors.notation.NotationSaveRepository;
import fr.lorveto.core.interactors.notation.NotationTagRepository;
import fr.lorveto.core.repository.FileRepository;
import fr.lorveto.core.repository.SessionRepository;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.bellaren.network.helpers.StringToBigDecimalConverter;
import fr.lorveto.bellaren.network.repository.bnp.ExtendSessionRepositoryDecorator;
import fr.lorveto.keypass.rewrite.AppComponent;
import fr.lorveto.offline.WeatherComputer;
import fr.lorveto.shared.android.AnalyticsTracker;
import fr.lorveto.shared.android.AppExecutor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.accessibility.AccessibilityAnnouncer;
import fr.lorveto.shared.android.analytics.AnalyticsReporter;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.DeviceInformation;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.transfer.shared.common.FlagChecker;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;

import java.net.CookieStore;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * An implementation must provide every getter below as well as the members inherited from the four
 * parent interfaces.
 */
public interface CommonComponent extends KeyPassProvider, AppComponent, PaylibDependencies, PushServiceMembersInjector {
    CacheManager getCacheManager();

    ContentResolver getContentResolver();

    com.facebook.crypto.Crypto getCrypto();

    /**
     * The four DataSourceFactory getters share one return type; which network setup each returns
     * depends on the implementation's bindings, not on the type.
     */
    DataSourceFactory getDataSourceFactory();

    DataSourceFactory getAlternateDataSourceFactory();

    DataSourceFactory getFallbackDataSourceFactory();

    DataSourceFactory getExtraDataSourceFactory();

    DeviceInfoManager getDeviceInfoManager();

    ErrorProvider getErrorProvider();

    /**
     * SessionComponentFactory passes this Executor to SessionServiceFactory.createSessionStore
     * when it builds a SessionGateway.
     */
    Executor getExecutor();

    ActivityAction getActivityAction();

    /**
     * SessionComponentFactory reads this through SessionInjectorProvider and rejects a null result
     * with checkNotNullFromComponent.
     */
    MainThreadExecutor getMainThreadExecutor();

    List<DeviceInformation> getDeviceInformationList();

    FeatureFlipper getFeatureFlipper();

    LocalDateConverter getLocalDateConverter();

    ObjectMapper getObjectMapper();

    /**
     * SessionComponentFactory hands this repository to each SessionLogoutInteractor it creates.
     */
    SessionRepository getSessionRepository();

    SessionStore getSessionStore();

    UniqueStringList getUniqueStringList();

    ActivityTracker getActivityTracker();

    /**
     * Exposes the object whose applyNetworkSettings copies device, mapper and cookie settings into
     * the static network globals.
     */
    NetworkConfigurator getNetworkConfigurator();

    CookieStore getCookieStore();

    EndpointResolver getEndpointResolver();

    /**
     * Member-injection entry point; calling it fills the injectable fields of the given activity
     * from this component.
     */
    void injectBaseActivity(BaseActivity baseActivity);

    /**
     * Same as injectBaseActivity, but for activities that require an authenticated session.
     */
    void injectAuthenticatedActivity(BaseAuthenticatedActivity authenticatedActivity);

    ResettableCache getResettableCache();
    
    /**
     * getSpecificationLabelProvider and getSpecificationProvider both return
     * SpecificationLabelProvider; whether they return the same instance depends on the
     * implementation.
     */
    SpecificationLabelProvider getSpecificationLabelProvider();

    MaskedNumberFormatter getMaskedNumberFormatter();
    
    /**
     * getAppKey, getAppName, getEnvironmentName and getUserName all return String, so each binding
     * is told apart only by its method.
     */
    String getAppKey();

    /**
     * A threetenbp Clock; NotationSaveInteractorFactory and RepositoryFactory take a Clock of this
     * type as input.
     */
    org.threeten.bp.Clock getClock();

    ScopeManager getScopeManager();

    ConnectivityStatus getConnectivityStatus();

    FlagChecker getFlagChecker();

    /**
     * getPreferences and getUserPreferences both return SharedPreferences and may point at
     * different stores.
     */
    SharedPreferences getPreferences();

    UserRepository getUserRepository();

    Context getContext();

    UserCredentialsRepository getUserCredentialsRepository();

    /**
     * getAccountEligibilityInteractor and getAccountEligibility both return AccountEligibility.
     */
    AccountEligibility getAccountEligibilityInteractor();

    AnalyticsReporter getAnalyticsReporter();

    WeatherComputer getWeatherComputer();

    SpecificationLabelProvider getSpecificationProvider();

    NotationTagRepository getNotationTagRepository();

    NotationSaveRepository getNotationSaveRepository();

    SharedPreferences getUserPreferences();

    ExtendSessionRepositoryDecorator getExtendSessionRepositoryDecorator();

    StringToBigDecimalConverter getStringToBigDecimalConverter();

    JalriLorConfig getJalriLorConfig();

    AppExecutor getAppExecutor();

    FileRepository getFileRepository();

    IbanMapper getIbanMapper();

    VersioningUrlRepository getVersioningUrlRepository();

    String getAppName();

    String getEnvironmentName();

    KeyStoreManager getKeyStoreManager();

    /**
     * Two analytics entry points with different types: AnalyticsTracker here and AnalyticsTracker2
     * below.
     */
    AnalyticsTracker getAnalyticsTracker();

    fr.lorveto.shared.android.analytics.AnalyticsTracker2 getAnalytics();

    RequestFactory getRequestFactory();

    ErrorReporter getErrorReporter();

    String getUserName();

    AccountEligibility getAccountEligibility();

    AccessibilityAnnouncer getAccessibilityAnnouncer();

    DeveloperCallbacks getDeveloperCallbacks();

    LogoutInteractor getLogoutInteractor();

    Resources getResources();

    /**
     * Fills the application's injected fields; ApplicationInjector holds the static setters that
     * write those fields.
     */
    void injectBnpApplication(BnpApplication bnpApplication);
}
