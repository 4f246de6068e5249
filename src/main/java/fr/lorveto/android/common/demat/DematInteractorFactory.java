/*
 * Provides the DematRibInteractor. It forwards a session store, two repositories and three
 * interactors to the module's provideDematInteractor and null-checks the result.
 */
package fr.lorveto.android.common.demat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.core.interactors.demat.DematRibInteractor;
import fr.lorveto.core.interactors.demat.DocumentPdfInteractor;
import fr.lorveto.core.repository.document.DocumentListRepository;
import fr.lorveto.core.repository.rib.RibListRepository;
import fr.lorveto.shared.session.SessionStore;

public final class DematInteractorFactory {
  public static DematRibInteractor proxyProvideDematInteractor(DematInteractorModule instance,
      SessionStore sessionStore, DocumentListRepository documentListRepository,
      AccountsInteractor2 accountsInteractor2, AccountsInteractor accountsInteractor,
      DocumentPdfInteractor documentPdfInteractor, RibListRepository ribListRepository) {
    // The argument order must match provideDematInteractor. AccountsInteractor2 comes before
    // AccountsInteractor in both signatures. checkNotNullFromProvides throws if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideDematInteractor(sessionStore, documentListRepository, accountsInteractor2, accountsInteractor, documentPdfInteractor, ribListRepository));
  }
}
