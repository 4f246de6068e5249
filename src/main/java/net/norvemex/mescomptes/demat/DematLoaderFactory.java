/*
 * Turns the DematLoaderImpl chain and the main thread executor into the DematLoader that is
 * injected into the fragment's controller.
 */
package net.norvemex.mescomptes.demat;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.demat.DematLoader;
import fr.lorveto.android.common.demat.DematLoaderImpl;
import fr.lorveto.shared.android.MainThreadExecutor;

/**
 * Delegates to the module and rejects a null result through Preconditions.checkNotNullFromProvides.
 */
public final class DematLoaderFactory {
  /**
   * interactor is the DematLoaderImpl built by DematComponentImpl.createInteractorWrapper; a new
   * one arrives on each injection.
   */
  public static DematLoader provideLoader(DocumentsModule module, DematLoaderImpl interactor,
      MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(module.createRepository(interactor, executor));
  }
}
