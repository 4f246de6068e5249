/*
 * Provider methods that build and connect the app's shared objects: cookie handling, a
 * TLS-configured OkHttp client, session stores and timers, encrypted user storage, data source
 * factories, fingerprint key handling, device information and startup initialization. Each method
 * receives its dependencies as parameters and returns a new or adapted instance, so objects built
 * by one provider become inputs to others. Cookies flow from provideCookieManager to
 * provideCookieHandler, which may install the process-wide default, then to provideCookieStore and
 * the OkHttp cookie jar. TLS flows the same way: the trust manager goes to
 * provideSslSocketFactory, and both go to provideOkHttpClient. The SessionStore built here is
 * shared by timers, repositories and the feature flipper.
 */
package fr.lorveto.android.common;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.iid.InstanceID;

import fr.lorveto.android.common.contact.inbox.write.WriteFormState;
import fr.lorveto.android.common.managers.ConnectivityStatus;
import fr.lorveto.android.common.push.PushToggle;
import fr.lorveto.bellaren.network.helpers.StringToBigDecimalConverter;
import fr.lorveto.comptes.interactors.AccountEligibility;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.transfer.shared.common.FlagChecker;
import fr.lorveto.android.common.developer.DeveloperCallbacks;
import fr.lorveto.android.common.developer.ServerInitializer;
import fr.lorveto.android.common.fingerprint.AndroidKeyStoreManager;
import fr.lorveto.android.common.helpers.ErrorReportingInterceptor;
import fr.lorveto.android.common.helpers.WebViewUserAgentProvider;
import fr.lorveto.android.common.hubsavings.HubSavingsColorProvider;
import fr.lorveto.android.common.hubsavings.ResourceColorProvider;
import fr.lorveto.android.common.specification.SpecificationKeyLabelProvider;
import fr.lorveto.android.common.managers.AppVersionProvider;
import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.android.common.share.BitmapExporter;
import fr.lorveto.android.common.share.Native;
import fr.lorveto.android.common.share.Share;
import fr.lorveto.android.common.specification.SpecificationLabelMapper;
import fr.lorveto.android.common.specification.SpecificationLabelProvider;
import fr.lorveto.android.common.util.ExceptionLogger;
import fr.lorveto.android.common.webview.GmsSecurityProviderInstaller;
import fr.lorveto.comptes.specification.repository.IbanMapper;
import fr.lorveto.comptes.specification.repository.SpecificationRepository;
import fr.lorveto.core.common.ResettableCache;
import fr.lorveto.core.interactors.LogoutInteractor;
import fr.lorveto.core.interactors.fingerprint.FingerprintException;
import fr.lorveto.core.interactors.fingerprint.KeyStoreManager;
import fr.lorveto.core.interactors.hubsavings.accountspecification.AlwaysAvailableComputer;
import fr.lorveto.core.interactors.notation.NotationSaveRepository;
import fr.lorveto.core.interactors.notation.NotationTagRepository;
import fr.lorveto.core.repository.FileRepository;
import fr.lorveto.core.repository.SessionRepository;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.bellaren.network.model.bnp.extendsession.ExtendSessionResponse;
import fr.lorveto.bellaren.network.model.octo.user.UserData;
import fr.lorveto.bellaren.network.repository.android.InstanceIdRepositoryImpl;
import fr.lorveto.bellaren.network.repository.bnp.ExtendSessionRepository;
import fr.lorveto.bellaren.network.repository.bnp.ExtendSessionRepositoryDecorator;
import fr.lorveto.bellaren.network.repository.bnp.NotationAppearanceDataSource;
import fr.lorveto.bellaren.network.repository.bnp.NotationAppearanceRepository;
import fr.lorveto.bellaren.network.repository.bnp.NotationRepositoryImpl;
import fr.lorveto.bellaren.network.repository.bnp.datasource.internal.commons.ssl.ConditionalHostnameVerifier;
import fr.lorveto.bellaren.network.repository.bnp.datasource.internal.commons.ssl.PinnedTrustManager;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ExtendSessionDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.bellaren.network.repository.persistence.DefaultVersioningRepository;
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator;
import fr.lorveto.bellaren.network.repository.persistence.PictureFileStorage;
import fr.lorveto.bellaren.network.repository.persistence.SessionUserRepository;
import fr.lorveto.bellaren.network.repository.persistence.UrlBackedNetworkSettings;
import fr.lorveto.bellaren.network.repository.persistence.UserStorageRepository;
import fr.lorveto.bellaren.network.repository.persistence.VersioningUrlCache;
import fr.lorveto.bellaren.network.repository.persistence.preferences.FeatureFlagPreferences;
import fr.lorveto.rop.repository.ClockedCache;
import fr.lorveto.shared.android.AnalyticsTracker;
import fr.lorveto.shared.android.AppConfig;
import fr.lorveto.shared.android.AppExecutor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.accessibility.AccessibilityAnnouncer;
import fr.lorveto.shared.android.helper.ProfileResolver;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.NetworkMarker;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler;
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor;
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler;
import fr.lorveto.shared.android.network.waf.WafErrorHandler;
import fr.lorveto.shared.entity.DeviceInformation;
import fr.lorveto.shared.entity.DeviceInformationTag;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlag;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.keypass.KeyPassConfig;
import fr.lorveto.shared.network.helpers.NetworkObjectMapper;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.shared.util.Sleeper;
import fr.lorveto.shared.util.ThreadSleeper;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.Clock;

import timber.log.Timber;

/**
 * Holds no fields, so each provider's result depends only on its arguments and on process-wide
 * state such as the default CookieHandler, AppConfig.environment and Build values.
 */
public class CommonModule {

	public ContentResolver provideContentResolver(Context context) {
		return context.getContentResolver();
	}

	public AppExecutor provideAndroidHelper() {
		return new MainThreadExecutor();
	}

	/**
	 * Each call returns a fresh, empty manager; it only becomes process-wide if
	 * provideCookieHandler installs it.
	 */
	public CookieManager provideCookieManager() {
		return new CookieManager();
	}

	/**
	 * The result is whatever default is installed after the check, which is not the manager passed
	 * in if another handler was set first. Callers must use the returned handler, not the
	 * argument.
	 */
	public CookieHandler provideCookieHandler(CookieManager manager) {
		// Installs the given manager as the default handler only when none is set yet
		if (CookieHandler.getDefault() == null) {
			CookieHandler.setDefault(manager);
		}
		return CookieHandler.getDefault();
	}

	public CookieStore provideCookieStore(CookieHandler cookieManager) {
		// The cast requires the handler to be a CookieManager; any other CookieHandler installed
		// as the default makes this throw ClassCastException.
		return ((CookieManager) cookieManager).getCookieStore();
	}

	public UserRepository provideUserStore(SessionStore sessionStore, UserStorageRepository repository) {
		return new SessionUserRepository(sessionStore, repository);
	}

	public Crypto provideCrypto(Context context) {
		// The same KEY_256 config is given to both the keychain and Crypto, so the keys the
		// keychain stores in shared preferences match the key length the cipher expects.
		CryptoConfig config = CryptoConfig.KEY_256;
		return new Crypto(new SharedPrefsBackedKeyChain(context, config), new SystemNativeCryptoLibrary(), config);
	}

	/**
	 * Create a preference store, in fact a {@link SharedPreferences} specific file.
	 *
	 * @param context the context
	 * @return the preferences for the default shared preferences
	 */
	public SharedPreferences provideDefaultPreferences(Context context) {
		// MODE_PRIVATE restricts the file to this app; the same name always returns the same
		// preferences file.
		return context.getSharedPreferences("bnpp_default", Context.MODE_PRIVATE);
	}

	/**
	 * Exposes the concrete ThreadSleeper under the Sleeper interface without wrapping it.
	 */
	public Sleeper bindUtil(ThreadSleeper sleeper) {
		return sleeper;
	}

	public SessionStore provideSession(Clock clock) {
		// The persistence SessionRepository is written out in full because the simple name
		// SessionRepository already refers to the imported core type. The clock is handed to the
		// inner store, and the in-memory decorator wraps it.
		return new InMemorySessionRepositoryDecorator(new fr.lorveto.bellaren.network.repository.persistence.SessionRepository(clock));
	}

	public ResettableCache provideCommonInteractor(SessionStore sessionStore) {
		// The no-argument Handler binds to the calling thread's Looper. This provider must
		// therefore run on a thread that has a Looper, such as the main thread, or Handler's
		// constructor throws.
		return new IdleSessionTimer(sessionStore, new Handler());
	}

	public ResettableCache provideDeveloperCore(SessionStore sessionStore,
	                                            LogoutInteractor interactor,
	                                            DeveloperCallbacks developerCallbacks,
	                                            Context context,
	                                            ScopeManager scopeManager) {
		// Like provideCommonInteractor, this creates a Handler on the calling thread, so it needs
		// a thread with a Looper.
		return new LogoutTimer(sessionStore, interactor, developerCallbacks, context, new Handler(), scopeManager);
	}

	public CacheManager provideCache() {
		// Starts with an empty SimpleArrayMap; the second argument evaluates to 5000L.
		return new CacheManager(new androidx.collection.SimpleArrayMap<>(), 1000L * 5);
	}

	/**
	 * All five DataSourceFactory providers build the factory the same way from the same kinds of
	 * input. Each call yields a separate instance, but that instance shares the session store,
	 * client, mapper, cache and error handler it is given.
	 */
	public DataSourceFactory provideDataSourceA(SessionStore sessionStore,
	                                          OkHttpClient client,
	                                          ObjectMapper mapper,
	                                          CacheManager cacheManager,
	                                          EndpointResolver endpointResolver,
	                                          GlobalErrorHandler globalErrorHandler) {
		return new DataSourceFactory(sessionStore, client, mapper, cacheManager, endpointResolver, globalErrorHandler);
	}

	/**
	 * Marked deprecated, yet it still builds exactly the same factory as the other providers.
	 */
	@Deprecated
	public DataSourceFactory provideLegacyDataSource(SessionStore sessionStore,
	                                           OkHttpClient client,
	                                           ObjectMapper mapper,
	                                           CacheManager cacheManager,
	                                           EndpointResolver endpointResolver,
	                                           GlobalErrorHandler globalErrorHandler) {
		return new DataSourceFactory(sessionStore, client, mapper, cacheManager, endpointResolver, globalErrorHandler);
	}

	public DataSourceFactory provideDataSourceB(SessionStore sessionStore,
	                                          OkHttpClient client,
	                                          ObjectMapper mapper,
	                                          CacheManager cacheManager,
	                                          EndpointResolver endpointResolver,
	                                          GlobalErrorHandler globalErrorHandler) {
		return new DataSourceFactory(sessionStore, client, mapper, cacheManager, endpointResolver, globalErrorHandler);
	}


	public DataSourceFactory provideDataSourceC(SessionStore sessionStore,
	                                          OkHttpClient client,
	                                          ObjectMapper mapper,
	                                          CacheManager cacheManager,
	                                          EndpointResolver endpointResolver,
	                                          GlobalErrorHandler globalErrorHandler) {
		return new DataSourceFactory(sessionStore, client, mapper, cacheManager, endpointResolver, globalErrorHandler);
	}

	public DataSourceFactory provideDataSourceD(SessionStore sessionStore,
	                                          OkHttpClient client,
	                                          ObjectMapper mapper,
	                                          CacheManager cacheManager,
	                                          EndpointResolver endpointResolver,
	                                          GlobalErrorHandler globalErrorHandler) {
		return new DataSourceFactory(sessionStore, client, mapper, cacheManager, endpointResolver, globalErrorHandler);
	}

	public X509TrustManager provideTrustManager() {
		try {
			// When PinnedTrustManager's constructor throws CertificateException, this returns null
			// instead of propagating the exception, and that null is what the SSL and OkHttp
			// providers receive.
			return new PinnedTrustManager();
		} catch (CertificateException e) {
			return null;
		}
	}

	public SSLSocketFactory provideSslSocketFactory(X509TrustManager trustManager,
	                                                GmsSecurityProviderInstaller installer) {
		// Builds a TLS context whose only trust manager is the one provided. The null key managers
		// mean no client certificate is offered. The fresh SecureRandom seeds the handshakes.
		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(
					null,
					new TrustManager[]{trustManager},
					new SecureRandom());
			return sslContext.getSocketFactory();
		} catch (NoSuchAlgorithmException | KeyManagementException e) {
			// The failure is logged and null is returned, so callers receive no exception here.
			Timber.e(e, "Cannot create SSLSocketFactory");
			return null;
		}
	}

	/**
	 * Application interceptors run in the order they are added: logging, then User-Agent, then the
	 * injected list, then error reporting. Network interceptors run after them, on the request
	 * actually sent. The configurer sees the builder last and can override any of these settings.
	 */
	public OkHttpClient provideOkHttpClient(CookieHandler cookieHandler,
	                                        OkHttpClientConfigurer configurer,
	                                        X509TrustManager trustManager,
	                                        SSLSocketFactory sslSocketFactory,
	                                        List<Interceptor> interceptors,
	                                        List<Interceptor> networkInterceptors,
	                                        AnalyticsTracker tracker,
	                                        WebViewUserAgentProvider helper,
	                                        HostnameVerifier hostnameVerifier,
	                                        Context context) {
		// Every log line goes through logLongMessage, so large bodies are written in chunks.
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(CommonModule::logLongMessage);

		// RELEASE builds log nothing; every other environment logs headers and full bodies.
		interceptor.setLevel(AppConfig.environment == AppConfig.Environment.RELEASE
				? HttpLoggingInterceptor.Level.NONE
				: HttpLoggingInterceptor.Level.BODY);

		// The MODERN_TLS suites are copied into a new ArrayList so that the four extra DHE and
		// ECDHE suites below can be appended.
		List<CipherSuite> cipherSuiteList = new ArrayList<>(ConnectionSpec.MODERN_TLS.cipherSuites());
		cipherSuiteList.add(CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256);
		cipherSuiteList.add(CipherSuite.TLS_DHE_RSA_WITH_AES_256_GCM_SHA384);
		cipherSuiteList.add(CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA256);
		cipherSuiteList.add(CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384);

		List<ConnectionSpec> specs = new ArrayList<>();
		// OkHttp chooses a spec per connection: the extended MODERN_TLS spec for https URLs and
		// CLEARTEXT for plain http URLs.
		specs.add(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).cipherSuites(cipherSuiteList.toArray(new CipherSuite[cipherSuiteList.size()])).build());
		specs.add(ConnectionSpec.CLEARTEXT);

		// The lambda only forwards to the static proxyWithUserAgent-style helper, keeping the
		// header logic callable on its own.
		Interceptor agent = chain -> proceedWithUserAgent(helper, context, chain);

		// Because the logging interceptor is added before the agent interceptor, it sees the
		// request before the User-Agent header is set here. Both connect and read time out after
		// 30 seconds.
		OkHttpClient.Builder builder = new OkHttpClient.Builder()
				.sslSocketFactory(sslSocketFactory, trustManager)
				.connectionSpecs(specs)
				.cookieJar(new JavaNetCookieJar(cookieHandler))
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.addInterceptor(interceptor)
				.hostnameVerifier(hostnameVerifier)
				.addInterceptor(agent);

		// Injected interceptors are added in list order, after the User-Agent interceptor, so they
		// already see the replaced header.
		for (Interceptor interceptor1 : interceptors) {
			builder.addInterceptor(interceptor1);
		}

		// Network interceptors are called once per network request, including redirects and
		// retries, and they see the final headers.
		for (Interceptor interceptor1 : networkInterceptors) {
			builder.addNetworkInterceptor(interceptor1);
		}

		// Added after the injected interceptors, this becomes the innermost application
		// interceptor and sees every response before those interceptors do.
		builder.addInterceptor(new ErrorReportingInterceptor(tracker));

		// Runs last, so anything the configurer sets replaces the values above.
		configurer.configure(builder);

		return builder.build();
	}

	// Splits long messages into chunks of 2048 characters
	public static void logLongMessage(String message) {
		// A 5000-character message is logged as three entries covering 0 to 2047, 2048 to 4095 and
		// 4096 to 4999, with Math.min clamping the last end index. An empty message logs nothing.
		for (int i = 0; i < message.length(); i += 2048) {
			Timber.tag("OkHttp").d(message.substring(i, Math.min(message.length(), i + 2048)));
		}
	}

	public static Response proceedWithUserAgent(WebViewUserAgentProvider helper,
	                                            Context context,
	                                            Interceptor.Chain chain) throws IOException {
		// header() replaces any User-Agent the caller set rather than adding a second one. The
		// provider is queried again on every request.
		Request request = chain.request()
				.newBuilder()
				.header("User-Agent", helper.getUserAgent(context))
				.build();
		return chain.proceed(request);
	}

	public WebViewUserAgentProvider provideUserAgentProvider(ApplicationName config, String userAgent) {
		// Only the string value of the application name reaches the provider, together with the
		// given user agent text.
		return new WebViewUserAgentProvider(config.getValue(), userAgent);
	}

	public HostnameVerifier provideHostnameVerifier() {
		// OkHttp's standard verifier is passed in as the delegate of ConditionalHostnameVerifier.
		return new ConditionalHostnameVerifier(OkHostnameVerifier.INSTANCE);
	}

	/**
	 * Exposes AppVersionProvider as the StringProvider used by network data sources, without
	 * wrapping it.
	 */
	public StringProvider bindManager(AppVersionProvider manager) {
		return manager;
	}

	public ConnectivityStatus provideManager(Context context) {
		return new ConnectivityStatus(context);
	}


	public NetworkConfigurator provideCookieStoreHelper(DeviceInfoManager manager,
	                                                    ObjectMapper objectMapper,
	                                                    CookieStore helper) {
		// The configurator receives the same CookieStore that provideCookieStore extracts from the
		// default handler.
		return new NetworkConfigurator(manager, objectMapper, helper);
	}

	public StringToBigDecimalConverter provideBellaRenHelper() {
		return new StringToBigDecimalConverter();
	}

	public VersioningUrlRepository provideSessionRepository(DataSourceFactory factory) {
		// The factory's enabled flag chooses the versioning source. provideExtendSessionRepository
		// branches on the same flag, so the two choices stay consistent.
		if (factory.getEnabled()) {
			return new DefaultVersioningRepository();
		}
		return new VersioningUrlCache();
	}

	public NetworkMarker provideNetworkStore(VersioningUrlRepository repository) {
		// Network settings read their URLs through whichever versioning repository was chosen
		// above.
		return new UrlBackedNetworkSettings(repository);
	}

	public EndpointResolver provideNetworkOptions() {
		return new EndpointResolver();
	}

	public ErrorReporter provideExceptionMapper(AnalyticsTracker tracker) {
		return new ExceptionLogger(tracker);
	}

	public ObjectMapper provideObjectMapper() {
		// The mapper comes from NetworkObjectMapper instead of being configured here, so
		// serialization settings are defined in that one place.
		return NetworkObjectMapper.Companion.getMapper();
	}

	public ExtendSessionRepositoryDecorator provideDataSourceAdapter(SessionRepository repository) {
		// Decorates the core SessionRepository, which is the type returned by
		// provideExtendSessionRepository.
		return new ExtendSessionRepositoryDecorator(repository);
	}

	public KeyStoreManager provideFingerprintInteractor(String placeholder,
	                                                    ErrorReporter exceptionMapper) {
		// From API 23 (M) onward, the Android keystore manager is used, with the given string as
		// its input.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return new AndroidKeyStoreManager(placeholder, exceptionMapper);
		}
		return new KeyStoreManager() {

			@Override
			public void deleteKey(String aliasKey) {
			}

			@NotNull
			@Override
			public Cipher createEncryptCipher(@NotNull String alias) throws FingerprintException {
				throw new FingerprintException();
			}

			@NotNull
			@Override
			public Cipher createDecryptCipher(@NotNull String alias, @NotNull byte[] initialVector) throws FingerprintException {
				throw new FingerprintException();
			}

			@Override
			public void showAuthenticationPrompt(@NotNull String text, @NotNull Function0<Unit> callback) {
			}

			@Override
			public void invalidateKey() throws FingerprintException {

			}
		};
	}

	public FingerprintHandler provideFingerprintHelper(FingerprintInteractor interactor) {
		return new FingerprintHandler(interactor);
	}

	public GlobalErrorHandler provideGlobalErrorHandler(ObjectMapper mapper,
	                                                    FingerprintHandler fingerprintHandler,
	                                                    WafErrorHandler wafErrorHandler) {
		// Server errors are handled with the same ObjectMapper the network layer uses. Fingerprint
		// and WAF cases are passed to their dedicated handlers.
		return new GlobalErrorHandler(mapper, fingerprintHandler, wafErrorHandler);
	}

	public Share provideShare(Executor executor, BitmapExporter exporter) {
		// The native sharer gets the bitmap exporter, and the result is wrapped together with the
		// executor in ExecutingShareDelegate.
		Native nativeShare = new Native(exporter);
		return new ExecutingShareDelegate(executor, nativeShare);
	}

	public BitmapExporter provideBitmapExporter(Context context) {
		// Files go into a "bitmap" folder under the app cache directory, which Android may clear
		// when storage runs low.
		return new BitmapExporter(new File(context.getCacheDir(), "bitmap"));
	}

	public IbanMapper provideSpecificationRepository(Resources resources) {
		return new SpecificationLabelMapper(resources);
	}

	public SpecificationLabelProvider provideSpecification(Resources resources) {
		return new SpecificationKeyLabelProvider(resources);
	}

	/**
	 * AccountEligibility has two providers: this one returns the base class, and
	 * provideAccountInteractor returns the AlwaysAvailableComputer subclass.
	 */
	public AccountEligibility provideComptesInteractor() {
		return new AccountEligibility();
	}

	public FileRepository provideLocalRepository(Context context) {
		return new PictureFileStorage(context);
	}

	public UserStorageRepository provideUserRepository(Context context,
	                                                   Crypto crypto,
	                                                   ObjectMapper mapper,
	                                                   FileRepository repository,
	                                                   Clock clock) {
		// The anonymous subclass keeps the List<UserData> element type at runtime, which Jackson
		// needs in order to deserialize a generic list despite type erasure.
		TypeReference typeReference = new TypeReference<List<UserData>>() {
		};
		// Data is encrypted with Conceal under Entity "user", and decryption succeeds only with
		// that same entity. Changing it stops earlier stored users from being read back.
		return new UserStorageRepository(EncryptedFileStorage.create("user", context, crypto, Entity.create("user"), mapper, typeReference), repository, clock);
	}

	public SessionRepository provideExtendSessionRepository(CacheManager cacheManager,
	                                                        DataSourceFactory factory,
	                                                        Clock clock,
	                                                        ErrorReporter exceptionMapper) {
		DataSource dataSource;
		// Enabled factories build a versioned data source that decodes ExtendSessionResponse.
		// Otherwise, the hand-written ExtendSessionDataSource is bound to the same endpoint.
		if (factory.getEnabled()) {
			dataSource = factory.createVersioned(ServiceEndpoint.EXTEND_SESSION, ExtendSessionResponse.class);
		} else {
			dataSource = factory.initForEndpoint(new ExtendSessionDataSource(), ServiceEndpoint.EXTEND_SESSION);
		}
		return new ExtendSessionRepository(dataSource, cacheManager, clock, exceptionMapper);
	}

	public UserCredentialsRepository provideUserLocalRepository(SharedPreferences preferences) {
		// Stores instance identifiers in the preferences passed in, which are the same kind of
		// SharedPreferences used for feature flags.
		return new InstanceIdRepositoryImpl(preferences);
	}

	public FeatureFlagPreferences provideFeatureFlagPreferences(SharedPreferences preferences) {
		return new FeatureFlagPreferences(preferences);
	}

	/**
	 * This and the following providers up to providePushHandler take at most a clock and return a
	 * new instance on each call.
	 */
	public fr.lorveto.offline.WeatherComputer provideOfflineManager() {
		return new fr.lorveto.offline.WeatherComputer();
	}

	public LocalDateConverter provideNetworkHelper() {
		return new LocalDateConverter();
	}

	public FlagChecker provideTransferHelper() {
		return new FlagChecker();
	}

	public CookieCleaner provideCommonHelper() {
		return new CookieCleaner();
	}

	public WriteFormState provideInboxWriteHelper() {
		return new WriteFormState();
	}

	public ClockedCache provideRopRepository(Clock clock) {
		return new ClockedCache(clock);
	}

	public PushToggle providePushHandler() {
		return new PushToggle();
	}

	public ProfileResolver provideSessionHelper(SessionStore provider, FeatureFlipper flipper) {
		// Profile resolution reads both the session state and the feature flipper, so both must
		// already be built.
		return new ProfileResolver(provider, flipper);
	}

	public FeatureFlipper provideFeatureFlipper(FeatureFlagPreferences preferences, List<FeatureFlag> flags, SessionStore sessionStore) {
		// The boolean is true only for the RELEASE environment.
		return new FeatureFlipper(preferences, AppConfig.environment == AppConfig.Environment.RELEASE, flags, sessionStore);
	}

	public List<DeviceInformation> provideDeviceInfos(Context context,
	                                                  String version,
	                                                  int buildVersion,
	                                                  DeviceInfoManager manager) {
		// Arrays.asList returns a fixed-size list, so callers can change entries but cannot add or
		// remove them.
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Values are a mix of ints, floats, strings, a Locale and a boolean. For example,
		// SCREEN_PIXEL_DEPTH carries densityDpi, such as 480, while SCREEN_DENSITY carries the
		// scale factor, such as 3.0.
		return Arrays.asList(
				new DeviceInformation(DeviceInformationTag.SCREEN_HEIGHT, metrics.heightPixels),
				new DeviceInformation(DeviceInformationTag.SCREEN_WIDTH, metrics.widthPixels),
				new DeviceInformation(DeviceInformationTag.SCREEN_PIXEL_DEPTH, metrics.densityDpi),
				new DeviceInformation(DeviceInformationTag.SCREEN_DENSITY, metrics.density),
				new DeviceInformation(DeviceInformationTag.TERMINAL_OS_NAME, getOsName()),
				new DeviceInformation(DeviceInformationTag.TERMINAL_OS_VERSION, Build.VERSION.SDK_INT),
				new DeviceInformation(DeviceInformationTag.TERMINAL_NAME, Build.MODEL),
				new DeviceInformation(DeviceInformationTag.TERMINAL_BRAND, Build.BRAND),
				new DeviceInformation(DeviceInformationTag.TERMINAL_LANGUAGE, Locale.getDefault()),
				new DeviceInformation(DeviceInformationTag.ANDROID_ROOT_MODE, com.google.firebase.crashlytics.internal.common.CommonUtils.isRooted()),
				new DeviceInformation(DeviceInformationTag.ANDROID_AAID, InstanceID.getInstance(context).getId()),
				new DeviceInformation(DeviceInformationTag.ANDROID_UDID, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)),
				new DeviceInformation(DeviceInformationTag.ANDROID_INSTANCE_ID, ""),
				new DeviceInformation(DeviceInformationTag.VERSION, version),
				new DeviceInformation(DeviceInformationTag.BUILD_NUMBER, buildVersion),
				new DeviceInformation(DeviceInformationTag.BUILD_PLATEFORM, "ANDROID"),
				new DeviceInformation(DeviceInformationTag.DEVICE_INFO_TYPE, getDeviceType(manager))
		);
	}

	/**
	 * Finds the name of the first public int constant in VERSION_CODES whose value equals SDK_INT;
	 * for example, SDK_INT 28 matches the field named P. If no constant matches, for instance on a
	 * platform newer than the compiled constants, the result is an empty string.
	 */
	private static String getOsName() {
		for (Field field : Build.VERSION_CODES.class.getFields()) {
			try {
				if (field.getType() == int.class && field.getInt(null) == Build.VERSION.SDK_INT) {
					return field.getName();
				}
			} catch (IllegalAccessException e) {
				Timber.e(e, "Cannot read version code");
			}
		}
		return "";
	}

	/**
	 * Returns exactly one of two fixed labels, chosen only by isTablet().
	 */
	public final String getDeviceType(DeviceInfoManager manager) {
		if (manager.isTablet()) {
			return "Tablette";
		} else {
			return "Smartphone";
		}
	}

	public Initializable provideServerBoot(Initializable initializable,
	                                       SharedPreferences preferences,
	                                       NetworkConfigurator configurator,
	                                       DataSourceFactory dataSourceFactory,
	                                       KeyPassConfig source,
	                                       EndpointResolver.EndpointListener callbacks) {
		// The startup initializer receives the initializable to wrap, plus the preferences,
		// configurator, data source factory, key config and endpoint listener it needs.
		return new ServerInitializer(initializable, preferences, configurator, dataSourceFactory, source, callbacks);
	}

	public EndpointResolver.EndpointListener provideErrorCallback(DeveloperCallbacks callbacks,
	                                                              Context context,
	                                                              SessionStore sessionStore) {
		// The lambda captures the session store, callbacks and context, and forwards each
		// missing-endpoint event to onNoEndPoint.
		EndpointResolver.EndpointListener listener = endpoint -> onNoEndPoint(sessionStore, callbacks, context, endpoint);
		return listener;
	}

	public static void onNoEndPoint(SessionStore sessionStore,
	                                DeveloperCallbacks callbacks,
	                                Context context,
	                                ServiceEndpoint endpoint) {
		// The error is logged on every call, but the app is re-initialized only while the terms
		// have not been accepted.
		Timber.e("NoEndPointCallback relaunch app if not from deeplink");
		if (!sessionStore.isTermsAccepted()) {
			callbacks.onInit(context);
		}
	}


	public SharedPreferences provideDeveloperPreferences(Context context) {
		// Uses a separate file from the default preferences, so developer settings are stored
		// apart from user data.
		return context.getSharedPreferences("developer_prefs", Context.MODE_PRIVATE);
	}

	public HubSavingsColorProvider bindHubSavings(ResourceColorProvider provider) {
		return provider;
	}

	public AccountEligibility provideAccountInteractor() {
		// Returns the subclass under the same AccountEligibility type as provideComptesInteractor.
		return new AlwaysAvailableComputer();
	}

	public SpecificationLabelProvider provideSpecificationLabel(Resources resources) {
		return new SpecificationKeyLabelProvider(resources);
	}

	public Initializable selectByBuild(String name,
	                                   Initializable production,
	                                   Initializable debug) {
		// Only the exact, case-sensitive string "release" selects production. Any other name,
		// including null, returns debug, because "release".equals(null) is false.
		if ("release".equals(name)) {
			return production;
		}
		return debug;
	}

	public Resources provideResources(Context context) {
		return context.getResources();
	}

	public AccessibilityAnnouncer provideAccessibility(Context context) {
		return new AccessibilityAnnouncer(context);
	}

	public NotationTagRepository provideNotationDisplay(SessionStore sessionStore,
	                                              DataSourceFactory factory,
	                                              ErrorReporter exceptionMapper,
	                                              CacheManager manager) {
		// The appearance repository's data source is always bound through initForEndpoint to
		// NOTATION_POP_UP_DISPLAY, whatever the factory's enabled flag.
		return new NotationAppearanceRepository(factory.initForEndpoint(new NotationAppearanceDataSource(), ServiceEndpoint.NOTATION_POP_UP_DISPLAY), manager, exceptionMapper, sessionStore);
	}

	public NotationSaveRepository provideNotationSave(SessionStore sessionStore,
	                                                  DataSourceFactory factory,
	                                                  ErrorReporter exceptionMapper,
	                                                  CacheManager manager,
	                                                  Clock clock) {
		// The bnp NotationSaveRepository is written out in full because the imported
		// NotationSaveRepository is the core type this method returns.
		return new NotationRepositoryImpl(factory.initForEndpoint(new fr.lorveto.bellaren.network.repository.bnp.NotationSaveRepository(clock), ServiceEndpoint.NOTATION_POP_UP_SAVE), manager, exceptionMapper, sessionStore);
	}

	/**
	 * The constructor needs no arguments because the module keeps no state.
	 */
	public CommonModule() {
	}
}
