package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.LegalDocumentsView;

/**
 * Supplies the LegalDocumentsView exposed by LegalDocumentsModule, through Preconditions.checkNotNullFromProvides before
 * it is returned.
 */
public final class ProvideLegalDocumentsFactory {
  public static LegalDocumentsView provideLegalDocuments(
      LegalDocumentsModule legalDocumentsModule) {
    return Preconditions.checkNotNullFromProvides(legalDocumentsModule.provideLegalDocumentsView());
  }
}
