/*
 * Builds the telematic identifier web view's command object and writes it into the view's
 * presenter field. The builder needs only the main component and fills in an arbitration factory
 * and both modules. The Impl constructor then memoizes a listener holder built over a main-thread
 * executor provider. inject calls identifiantTelematiqueCommands, which wraps a WebViewFactory
 * assembled from main-component services, cookie, file and security collaborators and the shared
 * listener holder.
 */
package net.norvemex.mescomptes.webview.identifianttelematique;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.webview.DeferredViewFactory;
import fr.lorveto.android.common.webview.GmsSecurityProviderInstaller;
import fr.lorveto.android.common.webview.ServiceUrlMapper;
import fr.lorveto.android.common.webview.UrlParameterizer;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewDelegateFactory;
import fr.lorveto.android.common.webview.WebViewFactory;
import fr.lorveto.android.common.webview.WebViewInteractorFactory;
import fr.lorveto.android.common.webview.WebViewListener;
import fr.lorveto.android.common.webview.WebViewModule;
import fr.lorveto.android.common.webview.WebViewPresenterFactory;
import fr.lorveto.android.common.webview.WebViewRepositoryFactory;
import fr.lorveto.android.common.webview.cookies.CookieDataSourceFactory;
import fr.lorveto.android.common.webview.cookies.CookieModule;
import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.android.common.webview.identifianttelematique.IdentifiantTelematiqueProviderFactory;
import fr.lorveto.android.common.webview.identifianttelematique.TelematiqueArbitrationFactory;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.FileDownloadRepository;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

import net.norvemex.mescomptes.main.MainComponent;

/**
 * The telematic identifier web view's graph: the web view's base fields are injected by the
 * shared web view component (BaseWebView2.prepareView); this one builds the telematic identifier
 * presenter over a web view factory assembled the way WebViewComponent assembles its own.
 */
public final class IdentifiantTelematiqueComponent {
	/**
	 * The module argument handed to the builder is null and ignored, so every builder field starts
	 * unset.
	 */
	public static IdentifiantTelematiqueComponentBuilder newBuilder() {
		return new IdentifiantTelematiqueComponentBuilder(null);
	}

	/**
	 * Unlike the exceptional-communication component, inject sets a single field, so only one
	 * WebViewFactory graph is built per injection.
	 */
	public static final class IdentifiantTelematiqueComponentImpl implements IdentifiantTelematiqueInjector {
		/**
		 * Assigned during initialize and not read again inside this class.
		 */
		public Provider<MainThreadExecutor> mainThreadExecutorProvider;
		/**
		 * DoubleCheck memoizes the holder: the first get creates it via DeferredViewFactory, and
		 * every listener this component builds wraps that same holder.
		 */
		public Provider<com.elnovex.executordecorator.ValueHolder<WebViewListener>> listenerDecoratorProvider;
		public final MainComponent mainComponent;
		public final WebViewModule webViewModule;
		public final CookieModule cookieModule;
		/**
		 * Passed as the first argument to IdentifiantTelematiqueProviderFactory.provide.
		 */
		public final TelematiqueArbitrationFactory arbitrationFactory;

		public IdentifiantTelematiqueComponentImpl(TelematiqueArbitrationFactory arbitrationFactory, WebViewModule webViewModule,
				CookieModule cookieModule, MainComponent mainComponent) {
			this.mainComponent = mainComponent;
			this.webViewModule = webViewModule;
			this.cookieModule = cookieModule;
			this.arbitrationFactory = arbitrationFactory;
			// initialize must run before injection, because the web view listener reads
			// listenerDecoratorProvider.
			initialize(webViewModule, mainComponent);
		}

		/**
		 * The helper argument is ignored; build passes null.
		 */
		public IdentifiantTelematiqueComponentImpl(TelematiqueArbitrationFactory arbitrationFactory, WebViewModule webViewModule,
				CookieModule cookieModule, MainComponent mainComponent, IdentifiantTelematiqueHelper helper) {
			this(arbitrationFactory, webViewModule, cookieModule, mainComponent);
		}

		public final void initialize(WebViewModule module, MainComponent component) {
			// The nested assignment stores the executor provider and passes it to
			// DeferredViewFactory in one expression; the executor itself is looked up only when
			// that provider's get runs.
			listenerDecoratorProvider = DoubleCheck.provider(DeferredViewFactory.create(module,
					mainThreadExecutorProvider = new MainThreadExecutorProvider(component)));
		}

		@Override
		public void inject(IdentifiantTelematiqueWebView view) {
			// Each inject builds new commands and a new WebViewFactory graph, while a second
			// inject on the same component reuses the memoized listener holder.
			IdentifiantTelematiqueMembersInjector.injectController(view, identifiantTelematiqueCommands());
		}

		public final WebViewCommands identifiantTelematiqueCommands() {
			// Java evaluates arguments left to right, so a null executor raises
			// NullPointerException only after webViewFactory has already built its whole graph.
			return IdentifiantTelematiqueProviderFactory.provide(arbitrationFactory, webViewFactory(),
					Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()));
		}

		/**
		 * Builds a fresh interactor, repository, installer and listener on every call.
		 */
		public final WebViewFactory webViewFactory() {
			// Every checkNotNullFromComponent here throws NullPointerException as soon as the main
			// component returns null for that service.
			return WebViewPresenterFactory.proxyProvideWebViewFactory(webViewModule,
					Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
					Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), cookieProvider(),
					Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), webViewListener(),
					Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()), new UrlParameterizer(),
					webviewFileInteractor(), gmsSecurityProviderInstaller(),
					Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()),
					Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), new ServiceUrlMapper());
		}

		/**
		 * Calls fileDownloadRepository on each call, so every interactor gets its own repository.
		 */
		public final WebviewFileInteractor webviewFileInteractor() {
			return WebViewInteractorFactory.proxyProvideInteractor(webViewModule, fileDownloadRepository());
		}

		/**
		 * Combines the main component's OkHttpClient and Context through the module's repository
		 * factory.
		 */
		public final FileDownloadRepository fileDownloadRepository() {
			return WebViewRepositoryFactory.proxyProvideRepository(webViewModule,
					Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()),
					Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
		}

		/**
		 * Constructed with the main component's context on every call.
		 */
		public final GmsSecurityProviderInstaller gmsSecurityProviderInstaller() {
			return new GmsSecurityProviderInstaller(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
		}

		/**
		 * Pairs the main component's cookie store with its data source factory; it is rebuilt on
		 * every webViewFactory call.
		 */
		public final CookieProvider cookieProvider() {
			return CookieDataSourceFactory.provide(cookieModule,
					Preconditions.checkNotNullFromComponent(mainComponent.getCookieStore()),
					Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
		}

		/**
		 * Each call yields a listener over the same memoized holder.
		 */
		public final WebViewListener webViewListener() {
			return WebViewDelegateFactory.proxyProvideView(webViewModule, listenerDecoratorProvider.get());
		}

		/**
		 * Looks up the main component's main-thread executor at each get and throws
		 * NullPointerException if it is null.
		 */
		public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
			public final MainComponent mainComponent;

			public MainThreadExecutorProvider(MainComponent component) {
				mainComponent = component;
			}

			@Override
			public MainThreadExecutor get() {
				return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
			}
		}
	}

	/**
	 * Only the main component is required. The arbitration factory and both modules default to new
	 * instances.
	 */
	public static final class IdentifiantTelematiqueComponentBuilder {
		public TelematiqueArbitrationFactory arbitrationFactory;
		public WebViewModule webViewModule;
		public CookieModule cookieModule;
		public MainComponent mainComponent;

		public IdentifiantTelematiqueComponentBuilder() {
		}

		/**
		 * The main component is checked last and throws IllegalStateException when it was never
		 * set; the defaults above it still run first.
		 */
		public IdentifiantTelematiqueInjector build() {
			if (arbitrationFactory == null) {
				arbitrationFactory = new TelematiqueArbitrationFactory();
			}
			if (webViewModule == null) {
				webViewModule = new WebViewModule();
			}
			if (cookieModule == null) {
				cookieModule = new CookieModule();
			}
			Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
			// Passes null for the helper parameter.
			return new IdentifiantTelematiqueComponentImpl(arbitrationFactory, webViewModule, cookieModule,
					mainComponent, null);
		}

		/**
		 * Ignores its module argument.
		 */
		public IdentifiantTelematiqueComponentBuilder(IdentifiantTelematiqueModule module) {
			this();
		}

		/**
		 * A null argument is rejected here at once, not at build.
		 */
		public IdentifiantTelematiqueComponentBuilder setAppComponent(MainComponent appComponent) {
			mainComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
