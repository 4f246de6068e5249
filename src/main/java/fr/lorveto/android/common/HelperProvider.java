/*
 * Builds a WebViewUserAgentProvider from an ApplicationName and a String. get() resolves both
 * Providers, the ApplicationName first and the String second, and passes them to
 * CommonModule.provideUserAgentProvider through the static provideHelper. A null result becomes a
 * NullPointerException. The factory keeps only the module and the two Providers, so each get()
 * repeats the lookups.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.helpers.WebViewUserAgentProvider;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import javax.inject.Provider;

public final class HelperProvider implements Factory<WebViewUserAgentProvider> {
    public final CommonModule module;
    public final Provider<ApplicationName> versioningProvider;
    /**
     * The type Provider<String> alone does not say which string it yields; create receives this
     * Provider as its third argument.
     */
    public final Provider<String> stringProvider;

    public HelperProvider(CommonModule module, Provider<ApplicationName> versioningProvider, Provider<String> stringProvider) {
        this.module = module;
        this.versioningProvider = versioningProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public WebViewUserAgentProvider get() {
        return provideHelper(module, versioningProvider.get(), stringProvider.get());
    }

    public static HelperProvider create(CommonModule module, Provider<ApplicationName> versioningProvider, Provider<String> stringProvider) {
        return new HelperProvider(module, versioningProvider, stringProvider);
    }

    public static WebViewUserAgentProvider provideHelper(CommonModule instance, ApplicationName applicationName, String string) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserAgentProvider(applicationName, string));
    }
}
