/*
 * Dagger factory for WebviewFileInteractor: each get() obtains a FileDownloadRepository and passes
 * it to WebViewModule.provideInteractor, which wraps it in a new interactor. The repository comes
 * from the graph, and WebViewRepositoryFactory can supply it as a UrlFileDownloader.
 */
package fr.lorveto.android.common.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.FileDownloadRepository;

import javax.inject.Provider;

public final class WebViewInteractorFactory implements Factory<WebviewFileInteractor> {
  private final WebViewModule module;

  private final Provider<FileDownloadRepository> fileDownloaderProvider;

  public WebViewInteractorFactory(
      WebViewModule module, Provider<FileDownloadRepository> fileDownloaderProvider) {
    this.module = module;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  @Override
  public WebviewFileInteractor get() {
    return proxyProvideInteractor(module, fileDownloaderProvider.get());
  }

  /** Proxies {@link WebViewModule#provideInteractor(FileDownloadRepository)} */
  public static WebviewFileInteractor proxyProvideInteractor(
      WebViewModule instance, FileDownloadRepository fileDownloader) {
    // Fails fast if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(fileDownloader));
  }
}
