/*
 * Supplies WebViewCommands by resolving a WebViewFactory and an Executor and passing both to
 * TelematiqueArbitrationFactory.createArbitration. The arbitration factory is fixed when this
 * factory is constructed. The two dependencies are resolved again on every get(), and this factory
 * keeps no result of its own.
 */
package fr.lorveto.android.common.webview.identifianttelematique;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class IdentifiantTelematiqueProviderFactory implements Factory<WebViewCommands> {
    /**
     * Fixed at construction and reused for every get(); provide receives it unchanged as its first
     * argument.
     */
    private final TelematiqueArbitrationFactory factory;
    private final Provider<WebViewFactory> webViewFactoryProvider;
    private final Provider<Executor> executorProvider;

    public IdentifiantTelematiqueProviderFactory(TelematiqueArbitrationFactory factory, Provider<WebViewFactory> webViewFactoryProvider, Provider<Executor> executorProvider) {
        this.factory = factory;
        this.webViewFactoryProvider = webViewFactoryProvider;
        this.executorProvider = executorProvider;
    }

    public static WebViewCommands provide(TelematiqueArbitrationFactory factory, WebViewFactory webViewFactory, Executor executor) {
        // Construction and any arbitration between presenters happen inside createArbitration;
        // this method only checks the result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(factory.createArbitration(webViewFactory, executor));
    }

    @Override
    public WebViewCommands get() {
        // WebViewFactory is resolved before Executor, matching the parameter order of
        // createArbitration.
        return provide(factory, webViewFactoryProvider.get(), executorProvider.get());
    }
}
