/*
 * Static helpers write three dependencies into the validate-contract step fragment's fields. A
 * PdfController goes to pdfController, a ValidateContractActions to bottomSheetController and an
 * OtpActions to otpController. Each is a direct write with no null check.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract;

import fr.lorveto.econsentement.validatecontract.infrastructure.OtpActions;
import fr.lorveto.econsentement.validatecontract.infrastructure.ValidateContractActions;
import fr.lorveto.econsentement.validatecontract.infrastructure.PdfController;

public final class ValidateContractMembersInjector {
  public static void injectValidateContractHelper(SignProcessValidateContractStepFragment instance,
      PdfController validateContractHelper) {
    instance.pdfController = validateContractHelper;
  }

  /**
   * The ValidateContractActions argument is stored in bottomSheetController, not in a field
   * matching the parameter name.
   */
  public static void injectValidateContractRepository(SignProcessValidateContractStepFragment instance,
      ValidateContractActions validateContractRepository) {
    instance.bottomSheetController = validateContractRepository;
  }

  public static void injectValidateContractPresenterDependency(
      SignProcessValidateContractStepFragment instance, OtpActions otpPresenter) {
    instance.otpController = otpPresenter;
  }
}
