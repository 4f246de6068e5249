/*
 * Supplies a ProductLabelFormatter by passing Android Resources from its provider to the module's
 * provideIconHelper method, with a null result rejected. Resources are read on every get call, so
 * each request reaches the module again with the current Resources object.
 */
package fr.lorveto.android.common.demat.documentsandstatements;

import android.content.res.Resources;
import dagger.internal.Factory;
import fr.lorveto.android.common.demat.search.ProductLabelFormatter;

import javax.inject.Provider;

public final class SearchFacadeFactory implements Factory<ProductLabelFormatter> {
  public final DocumentsAndStatementsHelpersModule module;

  public final Provider<Resources> resourcesProvider;

  public SearchFacadeFactory(
      DocumentsAndStatementsHelpersModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProductLabelFormatter get() {
    return proxyProvideIconHelper(module, resourcesProvider.get());
  }

  public static SearchFacadeFactory create(
      DocumentsAndStatementsHelpersModule module,
      Provider<Resources> resourcesProvider) {
    return new SearchFacadeFactory(module, resourcesProvider);
  }

  /**
   * If provideIconHelper returns null, this throws NullPointerException.
   */
  public static ProductLabelFormatter proxyProvideIconHelper(
      DocumentsAndStatementsHelpersModule instance, Resources res) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideIconHelper(res));
  }
}
