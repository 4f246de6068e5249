/*
 * Supplies WebViewCommands to the dependency graph by resolving a WebViewFactory and an Executor
 * and passing them to ExceptionalCommunicationProvider.create. The provider instance, and so its
 * key, is fixed at construction. The two dependencies are resolved again on every get().
 */
package fr.lorveto.android.common.webview.exceptionalcommunication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ExceptionalCommunicationProviderFactory implements Factory<WebViewCommands> {
    private final ExceptionalCommunicationProvider module;
    private final Provider<WebViewFactory> webViewFactoryProvider;
    private final Provider<Executor> executorProvider;

    public ExceptionalCommunicationProviderFactory(ExceptionalCommunicationProvider module, Provider<WebViewFactory> webViewFactoryProvider, Provider<Executor> executorProvider) {
        this.module = module;
        this.webViewFactoryProvider = webViewFactoryProvider;
        this.executorProvider = executorProvider;
    }

    public static WebViewCommands provide(ExceptionalCommunicationProvider instance, WebViewFactory factory, Executor executor) {
        // The static form lets callers build the commands without a factory instance; the result
        // is passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.create(factory, executor));
    }

    @Override
    public WebViewCommands get() {
        // WebViewFactory is resolved before Executor, and a null from create makes provide throw a
        // NullPointerException instead of returning it.
        return provide(module, webViewFactoryProvider.get(), executorProvider.get());
    }
}
