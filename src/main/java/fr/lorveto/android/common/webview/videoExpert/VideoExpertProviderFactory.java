/*
 * Supplies WebViewCommands by resolving a WebViewFactory and an Executor and passing both to
 * VideoExpertProvider.create, whose key is fixed when that provider is built. Each get() resolves
 * the dependencies again and calls create again. A null result makes provide throw a
 * NullPointerException.
 */
package fr.lorveto.android.common.webview.videoExpert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class VideoExpertProviderFactory implements Factory<WebViewCommands> {
    private final VideoExpertProvider module;
    private final Provider<WebViewFactory> webViewFactoryProvider;
    private final Provider<Executor> executorProvider;

    public VideoExpertProviderFactory(VideoExpertProvider module, Provider<WebViewFactory> webViewFactoryProvider, Provider<Executor> executorProvider) {
        this.module = module;
        this.webViewFactoryProvider = webViewFactoryProvider;
        this.executorProvider = executorProvider;
    }

    public static WebViewCommands provide(VideoExpertProvider instance, WebViewFactory webViewFactory, Executor executor) {
        // The static form applies Preconditions.checkNotNullFromProvides to the provider's result before returning it.
        return Preconditions.checkNotNullFromProvides(instance.create(webViewFactory, executor));
    }

    @Override
    public WebViewCommands get() {
        // The factory stores only the provider and the two Providers, so nothing from an earlier
        // get() is reused here.
        return provide(module, webViewFactoryProvider.get(), executorProvider.get());
    }
}
