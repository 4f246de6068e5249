package net.norvemex.mescomptes.webview.identifianttelematique;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.android.common.webview.DeferredViewFactory;
import fr.lorveto.android.common.webview.GmsSecurityProviderInstaller;
import fr.lorveto.android.common.webview.ServiceUrlMapper;
import fr.lorveto.android.common.webview.UrlParameterizer;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewCommandsFactory;
import fr.lorveto.android.common.webview.WebViewInteractorFactory;
import fr.lorveto.android.common.webview.WebViewListener;
import fr.lorveto.android.common.webview.WebViewListenerFactory;
import fr.lorveto.android.common.webview.WebViewMembersInjector;
import fr.lorveto.android.common.webview.WebViewModule;
import fr.lorveto.android.common.webview.WebViewPresenter;
import fr.lorveto.android.common.webview.WebViewPresenterFactory;
import fr.lorveto.android.common.webview.WebViewRepositoryFactory;
import fr.lorveto.android.common.webview.cookies.CookieModule;
import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.android.common.webview.cookies.CookieProviderFactory;
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer;
import fr.lorveto.android.common.webview.cookies.CookieSynchronizerFactory;
import fr.lorveto.android.common.webview.identifianttelematique.IdentifiantTelematiqueProvider;
import fr.lorveto.android.common.webview.identifianttelematique.IdentifiantTelematiqueProviderFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.FileDownloadRepository;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

import net.norvemex.mescomptes.main.MainComponent;

/**
 * Same graph shape as the exceptional communication component. The difference is that the provider
 * has no setter and is always built with its no-argument constructor.
 */
public final class IdentifiantTelematiqueComponent {
	public static IdentifiantTelematiqueComponentBuilder newBuilder() {
		// The module argument is ignored, so null is fine.
		return new IdentifiantTelematiqueComponentBuilder(null);
	}

	/**
	 * Only the listener decorator is cached. Every other accessor builds a fresh object on each
	 * call.
	 */
	public static final class IdentifiantTelematiqueComponentImpl implements IdentifiantTelematiqueInjector {
		public Provider<MainThreadExecutor> mainThreadExecutorProvider;
		public Provider<com.elnovex.executordecorator.a<WebViewListener>> listenerDecoratorProvider;
		public final IdentifiantTelematiqueComponentImpl componentImpl = this;
		public final MainComponent mainComponent;
		public final WebViewModule webViewModule;
		public final CookieModule cookieModule;
		public final IdentifiantTelematiqueProvider identifiantTelematiqueProvider;

		public IdentifiantTelematiqueComponentImpl(IdentifiantTelematiqueProvider provider, WebViewModule webViewModule,
				CookieModule cookieModule, MainComponent mainComponent) {
			this.mainComponent = mainComponent;
			this.webViewModule = webViewModule;
			this.cookieModule = cookieModule;
			identifiantTelematiqueProvider = provider;
			// initialize must run before injection or webViewListener, because both read
			// listenerDecoratorProvider.
			initialize(provider, webViewModule, cookieModule, mainComponent);
		}

		public final void initialize(IdentifiantTelematiqueProvider provider, WebViewModule module,
				CookieModule cookies, MainComponent component) {
			// DoubleCheck keeps one decorator per component, shared by the view and every
			// listener. The nested assignment also stores the executor provider.
			listenerDecoratorProvider = DoubleCheck.provider(DeferredViewFactory.create(module,
					mainThreadExecutorProvider = new MainThreadExecutorProvider(component)));
		}

		/**
		 * webViewCommands and identifiantTelematiqueCommands each build their own presenter, so
		 * the view holds two presenter instances.
		 */
		public final IdentifiantTelematiqueWebView injectIdentifiantTelematiqueWebView(IdentifiantTelematiqueWebView view) {
			WebViewMembersInjector.injectListenerDecorator(view, listenerDecoratorProvider.get());
			WebViewMembersInjector.injectCommands(view, webViewCommands());
			// Throws NullPointerException if MainComponent returns null for this binding.
			WebViewMembersInjector.injectDeviceInfo(view, Preconditions.checkNotNullFromComponent(mainComponent.deviceInfo()));
			WebViewMembersInjector.injectAnalytics(view, Preconditions.checkNotNullFromComponent(mainComponent.analytics()));
			WebViewMembersInjector.injectCookieProvider(view, cookieProvider());
			WebViewMembersInjector.injectBatchManager(view, batchManager());
			WebViewMembersInjector.injectFileUriProvider(view, fileUriProvider());
			WebViewMembersInjector.injectPreferences(view, Preconditions.checkNotNullFromComponent(mainComponent.preferences()));
			WebViewMembersInjector.injectAuthenticationManager(view,
					Preconditions.checkNotNullFromComponent(mainComponent.authenticationManager()));
			WebViewMembersInjector.injectFeatureFlags(view, Preconditions.checkNotNullFromComponent(mainComponent.featureFlags()));
			IdentifiantTelematiqueMembersInjector.injectController(view, identifiantTelematiqueCommands());
			return view;
		}

		/**
		 * The helper argument is ignored; build always passes null.
		 */
		public IdentifiantTelematiqueComponentImpl(IdentifiantTelematiqueProvider provider, WebViewModule webViewModule,
				CookieModule cookieModule, MainComponent mainComponent, IdentifiantTelematiqueHelper helper) {
			this(provider, webViewModule, cookieModule, mainComponent);
		}

		@Override
		public void inject(IdentifiantTelematiqueWebView view) {
			injectIdentifiantTelematiqueWebView(view);
		}

		/**
		 * A new BatchManager is made per call. Only application is null-checked.
		 */
		public final BatchManager batchManager() {
			return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.application()),
					mainComponent.batchApiKey(), mainComponent.batchDevApiKey(), mainComponent.isDebugBuild(),
					mainComponent.appVersion());
		}

		public final WebviewFileInteractor webviewFileInteractor() {
			return WebViewInteractorFactory.provideInteractor(webViewModule, fileDownloadRepository());
		}

		public final FileDownloadRepository fileDownloadRepository() {
			return WebViewRepositoryFactory.provideRepository(webViewModule,
					Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
					Preconditions.checkNotNullFromComponent(mainComponent.context()));
		}

		public final GmsSecurityProviderInstaller gmsSecurityProviderInstaller() {
			return new GmsSecurityProviderInstaller(Preconditions.checkNotNullFromComponent(mainComponent.context()));
		}

		public final WebViewCommands webViewCommands() {
			return WebViewCommandsFactory.provideCommands(webViewModule, webViewPresenter(),
					Preconditions.checkNotNullFromComponent(mainComponent.deepLinkHandler()));
		}

		/**
		 * Same inputs as webViewCommands, but routed through the provider built in the builder.
		 */
		public final WebViewCommands identifiantTelematiqueCommands() {
			return IdentifiantTelematiqueProviderFactory.provideCommands(identifiantTelematiqueProvider, webViewPresenter(),
					Preconditions.checkNotNullFromComponent(mainComponent.deepLinkHandler()));
		}

		public final FileUriProvider fileUriProvider() {
			return new FileUriProvider(Preconditions.checkNotNullFromComponent(mainComponent.context()));
		}

		public final CookieProvider cookieProvider() {
			return CookieProviderFactory.provideCookieProvider(cookieModule,
					Preconditions.checkNotNullFromComponent(mainComponent.cookieJar()));
		}

		/**
		 * Shares the cookie jar with cookieProvider.
		 */
		public final CookieSynchronizer cookieSynchronizer() {
			return CookieSynchronizerFactory.provideCookieSynchronizer(cookieModule,
					Preconditions.checkNotNullFromComponent(mainComponent.cookieJar()),
					Preconditions.checkNotNullFromComponent(mainComponent.environment()));
		}

		/**
		 * Every call builds a full new presenter with its own synchronizer, interactor and
		 * installer.
		 */
		public final WebViewPresenter webViewPresenter() {
			return WebViewPresenterFactory.providePresenter(webViewModule,
					Preconditions.checkNotNullFromComponent(mainComponent.environment()),
					Preconditions.checkNotNullFromComponent(mainComponent.userAgentProvider()), cookieSynchronizer(),
					Preconditions.checkNotNullFromComponent(mainComponent.networkChecker()), webViewListener(),
					Preconditions.checkNotNullFromComponent(mainComponent.sessionManager()), new ServiceUrlMapper(),
					webviewFileInteractor(), gmsSecurityProviderInstaller(),
					Preconditions.checkNotNullFromComponent(mainComponent.logger()),
					Preconditions.checkNotNullFromComponent(mainComponent.crashReporter()), new UrlParameterizer());
		}

		public final WebViewListener webViewListener() {
			return WebViewListenerFactory.provideListener(webViewModule, listenerDecoratorProvider.get());
		}

		/**
		 * Reads the executor from MainComponent on each get.
		 */
		public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
			public final MainComponent mainComponent;

			public MainThreadExecutorProvider(MainComponent component) {
				mainComponent = component;
			}

			@Override
			public MainThreadExecutor get() {
				return Preconditions.checkNotNullFromComponent(mainComponent.mainThreadExecutor());
			}
		}
	}

	/**
	 * Only the main component is required. The provider and both modules default to new instances.
	 */
	public static final class IdentifiantTelematiqueComponentBuilder {
		public IdentifiantTelematiqueProvider identifiantTelematiqueProvider;
		public WebViewModule webViewModule;
		public CookieModule cookieModule;
		public MainComponent mainComponent;

		public IdentifiantTelematiqueComponentBuilder() {
		}

		public IdentifiantTelematiqueInjector build() {
			// No setter exists for the provider, so this branch always runs.
			if (identifiantTelematiqueProvider == null) {
				identifiantTelematiqueProvider = new IdentifiantTelematiqueProvider();
			}
			if (webViewModule == null) {
				webViewModule = new WebViewModule();
			}
			if (cookieModule == null) {
				cookieModule = new CookieModule();
			}
			// Throws IllegalStateException if setAppComponent was never called.
			Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
			return new IdentifiantTelematiqueComponentImpl(identifiantTelematiqueProvider, webViewModule, cookieModule,
					mainComponent, null);
		}

		public IdentifiantTelematiqueComponentBuilder(IdentifiantTelematiqueModule module) {
			this();
		}

		public IdentifiantTelematiqueComponentBuilder setAppComponent(MainComponent appComponent) {
			// Rejects null immediately with NullPointerException.
			mainComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
