/*
 * Supplies WebViewCommands by resolving a WebViewFactory and an Executor and giving them to
 * TestArbitrationFactory.createArbitration. Nothing is cached: each get() resolves both
 * dependencies and calls createArbitration again. A null result is rejected with a
 * NullPointerException.
 */
package fr.lorveto.android.common.webview.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TestProviderFactory implements Factory<WebViewCommands> {
    private final TestArbitrationFactory factory;
    private final Provider<WebViewFactory> webViewFactoryProvider;
    private final Provider<Executor> executorProvider;

    public TestProviderFactory(TestArbitrationFactory factory, Provider<WebViewFactory> webViewFactoryProvider, Provider<Executor> executorProvider) {
        this.factory = factory;
        this.webViewFactoryProvider = webViewFactoryProvider;
        this.executorProvider = executorProvider;
    }

    public static WebViewCommands provide(TestArbitrationFactory factory, WebViewFactory webViewFactory, Executor executor) {
        // Construction is left to createArbitration; the result passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(factory.createArbitration(webViewFactory, executor));
    }

    @Override
    public WebViewCommands get() {
        // WebViewFactory is resolved before Executor, and if either provider fails,
        // createArbitration is not called.
        return provide(factory, webViewFactoryProvider.get(), executorProvider.get());
    }
}
