/*
 * Holds the builder methods behind the web view factories. Each method constructs one object from
 * its arguments and keeps no state between calls. Together they wire a file interactor over a
 * UrlFileDownloader, a deferred listener run through the main-thread executor, and commands that
 * run the WebViewFactory's default presenter on a given executor.
 */
package fr.lorveto.android.common.webview;

import android.content.Context;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.FileDownloadRepository;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.bellaren.network.repository.UrlFileDownloader;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

public class WebViewModule {
  public WebviewFileInteractor provideInteractor(FileDownloadRepository fileDownloader) {
    return new WebviewFileInteractor(fileDownloader);
  }

  public FileDownloadRepository provideRepository(OkHttpClient client, Context context) {
    return new UrlFileDownloader(client, context);
  }

  public ValueHolder<WebViewListener> provideViewFactory(MainThreadExecutor executor) {
    // Listener calls are posted through the MainThreadExecutor, and the returned holder doubles as
    // the listener through getDecorated.
    return new DeferredWebViewListener(executor);
  }

  public WebViewCommands provideCommands(WebViewFactory presenter, Executor executor) {
    // createDefaultPresenter is invoked on each call, and its result is wrapped so its void
    // commands run on the executor while shouldOverride stays synchronous.
    return new ThreadedWebViewCommands(executor, presenter.createDefaultPresenter());
  }

  public WebViewFactory provideWebViewFactory(
      DataSourceFactory dataSourceFactory,
      ErrorProvider errorProvider,
      CookieProvider cookieManager,
      FeatureFlipper featureFlipper,
      WebViewListener view,
      VersioningUrlRepository versioningUrlRepository,
      UrlParameterizer urlParameterizer,
      WebviewFileInteractor fileDownloader,
      GmsSecurityProviderInstaller installer,
      ApplicationName applicationName,
      SessionStore sessionStore,
      ServiceUrlProvider serviceUrlProvider) {
    return new WebViewFactory(
        dataSourceFactory,
        errorProvider,
        cookieManager,
        featureFlipper,
        view,
        versioningUrlRepository,
        urlParameterizer,
        fileDownloader,
        installer,
        applicationName,
        sessionStore,
        serviceUrlProvider);
  }

  public WebViewListener provideView(ValueHolder<WebViewListener> factory) {
    // Returns the holder's listener; for a DeferredWebViewListener that is the holder itself.
    return factory.getDecorated();
  }
}
