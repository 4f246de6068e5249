/*
 * Dagger factory for FileDownloadRepository: each get() resolves an OkHttpClient and a Context and
 * hands them to WebViewModule.provideRepository, which builds a new UrlFileDownloader from them.
 * The module's result is null-checked before it is returned.
 */
package fr.lorveto.android.common.webview;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.FileDownloadRepository;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WebViewRepositoryFactory implements Factory<FileDownloadRepository> {
  private final WebViewModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public WebViewRepositoryFactory(
      WebViewModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileDownloadRepository get() {
    // Both providers are called on every get(), so each repository gets whatever client and
    // context the graph supplies at that moment.
    return proxyProvideRepository(module, clientProvider.get(), contextProvider.get());
  }

  /** Proxies {@link WebViewModule#provideRepository(OkHttpClient, Context)} */
  public static FileDownloadRepository proxyProvideRepository(
      WebViewModule instance, OkHttpClient client, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(client, context));
  }
}
