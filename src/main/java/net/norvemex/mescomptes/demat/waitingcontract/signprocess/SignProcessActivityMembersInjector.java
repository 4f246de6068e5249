/*
 * Static helpers write four dependencies straight into a SignProcessActivity's fields:
 * certificationController, fileProvider, controller and pdfController. The fields must therefore
 * be visible from this package. No null check is made, so a null argument is stored as given.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.econsentement.longpolling.infrastructure.LongPollingController;
import fr.lorveto.econsentement.validatecontract.infrastructure.CertificateDetailActions;
import fr.lorveto.econsentement.validatecontract.infrastructure.PdfController;

public final class SignProcessActivityMembersInjector {
  public static void injectContractValidator(SignProcessActivity instance,
      CertificateDetailActions contractValidator) {
    instance.certificationController = contractValidator;
  }

  public static void injectResourceHelper(SignProcessActivity instance,
      FileUriProvider resourceHelper) {
    instance.fileProvider = resourceHelper;
  }

  /**
   * The LongPollingController argument lands in the activity's field named controller, not in a
   * field named after the parameter.
   */
  public static void injectLongPollingRepository(SignProcessActivity instance,
      LongPollingController LongPollingRepository) {
    instance.controller = LongPollingRepository;
  }

  public static void injectValidateContractPresenter(SignProcessActivity instance,
      PdfController validateContractPresenter) {
    instance.pdfController = validateContractPresenter;
  }
}
