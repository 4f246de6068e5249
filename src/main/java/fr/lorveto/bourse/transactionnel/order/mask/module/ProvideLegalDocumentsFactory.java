package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.LegalDocumentsView;

/**
 * Supplies the LegalDocumentsView exposed by LegalDocumentsModule, through Preconditions.e before
 * it is returned.
 */
public final class ProvideLegalDocumentsFactory implements Factory<LegalDocumentsView> {
  public static LegalDocumentsView provideLegalDocuments(
      LegalDocumentsModule legalDocumentsModule) {
    return Preconditions.e(legalDocumentsModule.getLegalDocumentsView());
  }
}
