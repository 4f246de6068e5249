/*
 * Dagger Factory that builds a RibPdfInteractor from an Android Context, a RibPdfRepository and a
 * FileRepository through RibModule.providePdfInteractor. Each get() resolves all three providers,
 * and the module constructs a new interactor whose working folder sits under that context's cache
 * directory.
 */
package fr.lorveto.android.common.rib;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.interactors.rib.pdf.RibPdfInteractor;
import fr.lorveto.core.repository.file.FileRepository;
import fr.lorveto.core.repository.rib.pdf.RibPdfRepository;

public final class RibPdfInteractorFactory implements Factory<RibPdfInteractor> {
  private final RibModule module;

  /**
   * In RibModule, the context is used only to locate the cache directory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RibPdfRepository> ribPdfRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public RibPdfInteractorFactory(
      RibModule module,
      Provider<Context> contextProvider,
      Provider<RibPdfRepository> ribPdfRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ribPdfRepositoryProvider = ribPdfRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public RibPdfInteractor get() {
    // Providers are resolved in the same order as the module method's parameters.
    return providePdfInteractor(
        module, contextProvider.get(), ribPdfRepositoryProvider.get(), fileRepositoryProvider.get());
  }

  public static RibPdfInteractor providePdfInteractor(
      RibModule module,
      Context context,
      RibPdfRepository ribPdfRepository,
      FileRepository fileRepository) {
    // A null module result throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(
        module.providePdfInteractor(context, ribPdfRepository, fileRepository));
  }
}
