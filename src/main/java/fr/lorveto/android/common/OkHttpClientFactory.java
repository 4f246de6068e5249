/*
 * Builds the app's OkHttpClient by gathering ten inputs from providers and handing them to
 * CommonModule.provideOkHttpClient. These inputs are cookie handling, a configurer, TLS trust and
 * socket factory, two interceptor lists, analytics, a user-agent source, hostname verification and
 * a Context. get() resolves every provider on each call and forwards the values positionally
 * through the static provideOkHttpClient. That method rejects a null client. Because two
 * parameters share the type List<Interceptor>, their order is kept only by position.
 */
package fr.lorveto.android.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieHandler;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import fr.lorveto.android.common.helpers.WebViewUserAgentProvider;
import fr.lorveto.shared.android.AnalyticsTracker;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    public final CommonModule module;
    /**
     * Source of the CookieHandler passed to the module.
     */
    public final javax.inject.Provider<CookieHandler> cookieHandlerProvider;
    /**
     * Supplies the OkHttpClientConfigurer that the module receives alongside the other inputs.
     */
    public final javax.inject.Provider<OkHttpClientConfigurer> configurerProvider;
    /**
     * The X509TrustManager and the SSLSocketFactory are passed as separate arguments; the module
     * decides how they are combined.
     */
    public final javax.inject.Provider<X509TrustManager> trustManagerProvider;
    public final javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider;
    /**
     * interceptorsProvider and networkInterceptorsProvider have the same type, so swapping them at
     * a call site would compile but pass each list in the other's position.
     */
    public final javax.inject.Provider<List<Interceptor>> interceptorsProvider;
    public final javax.inject.Provider<List<Interceptor>> networkInterceptorsProvider;
    public final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Supplies the WebViewUserAgentProvider forwarded to the module.
     */
    public final javax.inject.Provider<WebViewUserAgentProvider> userAgentProvider;
    /**
     * The HostnameVerifier is forwarded unchanged to the module.
     */
    public final javax.inject.Provider<HostnameVerifier> hostnameVerifierProvider;
    /**
     * The Android Context comes last in every parameter list of this class.
     */
    public final javax.inject.Provider<Context> contextProvider;

    public OkHttpClientFactory(CommonModule module, javax.inject.Provider<CookieHandler> cookieHandlerProvider, javax.inject.Provider<OkHttpClientConfigurer>
            configurerProvider, javax.inject.Provider<X509TrustManager> trustManagerProvider, javax.inject.Provider<SSLSocketFactory>
                                       sslSocketFactoryProvider, javax.inject.Provider<List<Interceptor>> interceptorsProvider, javax.inject.Provider<List<Interceptor>>
                                       networkInterceptorsProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<WebViewUserAgentProvider>
                                       userAgentProvider, javax.inject.Provider<HostnameVerifier> hostnameVerifierProvider, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.cookieHandlerProvider = cookieHandlerProvider;
        this.configurerProvider = configurerProvider;
        this.trustManagerProvider = trustManagerProvider;
        this.sslSocketFactoryProvider = sslSocketFactoryProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.networkInterceptorsProvider = networkInterceptorsProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.userAgentProvider = userAgentProvider;
        this.hostnameVerifierProvider = hostnameVerifierProvider;
        this.contextProvider = contextProvider;
    }

    public static OkHttpClientFactory create(CommonModule module, javax.inject.Provider<CookieHandler> cookieHandlerProvider, javax.inject.Provider<OkHttpClientConfigurer>
            configurerProvider, javax.inject.Provider<X509TrustManager> trustManagerProvider, javax.inject.Provider<SSLSocketFactory> sslSocketFactoryProvider, javax.inject.Provider<List<Interceptor>>
                                                     interceptorsProvider, javax.inject.Provider<List<Interceptor>> networkInterceptorsProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<WebViewUserAgentProvider>
                                                     userAgentProvider, javax.inject.Provider<HostnameVerifier> hostnameVerifierProvider, javax.inject.Provider<Context> contextProvider) {
        // Arguments are passed through in the exact order the constructor declares them.
        return new OkHttpClientFactory(module, cookieHandlerProvider, configurerProvider, trustManagerProvider, sslSocketFactoryProvider, interceptorsProvider, networkInterceptorsProvider, analyticsTrackerProvider, userAgentProvider, hostnameVerifierProvider, contextProvider);
    }

    /**
     * Lets a caller build the client from values already in hand. The ten values after the module
     * must follow the same order as the providers.
     */
    public static OkHttpClient provideOkHttpClient(CommonModule instance, CookieHandler cookieHandler, OkHttpClientConfigurer configurer, X509TrustManager
            trustManager, SSLSocketFactory sslSocketFactory, List<Interceptor> interceptors, List<Interceptor> networkInterceptors, AnalyticsTracker
                                                           analyticsTracker, WebViewUserAgentProvider userAgentProvider, HostnameVerifier
                                                           hostnameVerifier, Context context
    ) {
        // Throws a NullPointerException if the module returns null instead of a client.
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cookieHandler, configurer, trustManager, sslSocketFactory, interceptors, networkInterceptors, analyticsTracker, userAgentProvider, hostnameVerifier, context));
    }

    @Override
    public OkHttpClient get() {
        // Each provider is resolved on every call, and the resulting client is not stored, so
        // caching must come from an outer scope.
        return provideOkHttpClient(module, cookieHandlerProvider.get(), configurerProvider.get(), trustManagerProvider.get(), sslSocketFactoryProvider.get(), interceptorsProvider.get(), networkInterceptorsProvider.get(), analyticsTrackerProvider.get(), userAgentProvider.get(), hostnameVerifierProvider.get(), contextProvider.get());
    }
}
