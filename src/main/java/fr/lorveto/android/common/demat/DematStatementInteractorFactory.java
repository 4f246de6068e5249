/*
 * Provides a DocumentPdfInteractor. It calls provideDocumentPdfInteractor on a
 * DematInteractorFactory2 instance with the archive and file repositories, then checks the result
 * with checkNotNullFromProvides.
 */
package fr.lorveto.android.common.demat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.DocumentPdfInteractor;
import fr.lorveto.core.repository.document.DocumentArchiveRepository;
import fr.lorveto.core.repository.document.DocumentFileRepository;

public final class DematStatementInteractorFactory {
  public static DocumentPdfInteractor proxyProvideStatementInteractor(
      DematInteractorFactory2 instance,
      DocumentArchiveRepository documentArchiveRepository,
      DocumentFileRepository documentFileRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentPdfInteractor(documentArchiveRepository, documentFileRepository));
  }
}
