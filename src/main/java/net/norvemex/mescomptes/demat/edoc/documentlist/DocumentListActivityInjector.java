/*
 * Static setters that write the document list presenter and the KYC listener straight into
 * EdocumentListActivity's fields; DaggerDocumentListComponent calls them last during injection.
 */
package net.norvemex.mescomptes.demat.edoc.documentlist;

import fr.lorveto.edoc.infrastructure.android.edoclist.OwnerListCallback;
import fr.lorveto.kyc.infrastructure.KycCheckListener;

public final class DocumentListActivityInjector {
  public static void injectPresenter(EdocumentListActivity instance, OwnerListCallback presenter) {
    instance.controller = presenter;
  }

  public static void injectKycGateway(EdocumentListActivity instance, KycCheckListener kycController) {
    instance.kycController = kycController;
  }
}
