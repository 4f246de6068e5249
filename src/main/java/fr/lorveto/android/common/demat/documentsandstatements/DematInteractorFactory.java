/*
 * Supplies DematSearchCriteria by calling provideDematInteractor on the held module on every get
 * call. Nothing is cached here, so whether one instance is shared is up to the module or the
 * graph.
 */
package fr.lorveto.android.common.demat.documentsandstatements;

import dagger.internal.Factory;
import fr.lorveto.core.interactors.demat.DematSearchCriteria;

public final class DematInteractorFactory implements Factory<DematSearchCriteria> {
  public final DocumentsAndStatementsHelpersModule module;

  public DematInteractorFactory(DocumentsAndStatementsHelpersModule module) {
    this.module = module;
  }

  @Override
  public DematSearchCriteria get() {
    return proxyProvideDematInteractor(module);
  }

  public static DematInteractorFactory create(DocumentsAndStatementsHelpersModule module) {
    return new DematInteractorFactory(module);
  }

  /**
   * If provideDematInteractor returns null, this throws NullPointerException, so get never hands
   * out null.
   */
  public static DematSearchCriteria proxyProvideDematInteractor(
      DocumentsAndStatementsHelpersModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDematInteractor());
  }
}
