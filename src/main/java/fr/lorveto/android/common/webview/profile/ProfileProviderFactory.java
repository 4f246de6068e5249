/*
 * Supplies WebViewCommands by resolving a WebViewFactory and an Executor and handing them to
 * ProfileArbitrationFactory.createArbitration. Each get() resolves both dependencies again and
 * calls createArbitration again, and the factory caches nothing.
 */
package fr.lorveto.android.common.webview.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ProfileProviderFactory implements Factory<WebViewCommands> {
    private final ProfileArbitrationFactory factory;
    private final Provider<WebViewFactory> webViewFactoryProvider;
    private final Provider<Executor> executorProvider;

    public ProfileProviderFactory(ProfileArbitrationFactory factory, Provider<WebViewFactory> webViewFactoryProvider, Provider<Executor> executorProvider) {
        this.factory = factory;
        this.webViewFactoryProvider = webViewFactoryProvider;
        this.executorProvider = executorProvider;
    }

    public static WebViewCommands provide(ProfileArbitrationFactory factory, WebViewFactory webViewFactory, Executor executor) {
        // The arbitration factory receives both dependencies unchanged; the returned value passes
        // through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(factory.createArbitration(webViewFactory, executor));
    }

    @Override
    public WebViewCommands get() {
        // A null from createArbitration is never returned: provide throws a NullPointerException
        // instead, so any WebViewCommands that reaches a caller is non-null.
        return provide(factory, webViewFactoryProvider.get(), executorProvider.get());
    }
}
