/*
 * Supplies WebViewCommands by resolving a WebViewFactory and an Executor and passing both to
 * RegularPaymentsProvider.create. The provider object is fixed at construction, but create reads
 * its key on each call, so every get() builds with the key held at that moment.
 */
package fr.lorveto.android.common.webview.regularpayments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RegularPaymentsProviderFactory implements Factory<WebViewCommands> {
    private final RegularPaymentsProvider module;
    private final Provider<WebViewFactory> webViewFactoryProvider;
    private final Provider<Executor> executorProvider;

    public RegularPaymentsProviderFactory(RegularPaymentsProvider module, Provider<WebViewFactory> webViewFactoryProvider, Provider<Executor> executorProvider) {
        this.module = module;
        this.webViewFactoryProvider = webViewFactoryProvider;
        this.executorProvider = executorProvider;
    }

    public static WebViewCommands provide(RegularPaymentsProvider instance, WebViewFactory webViewFactory, Executor executor) {
        // The static entry point applies Preconditions.checkNotNullFromProvides to the provider's result before returning
        // it.
        return Preconditions.checkNotNullFromProvides(instance.create(webViewFactory, executor));
    }

    @Override
    public WebViewCommands get() {
        // Each call resolves both providers again, and the factory holds no result between calls.
        return provide(module, webViewFactoryProvider.get(), executorProvider.get());
    }
}
