/*
 * Static helpers write three dependencies into the user-information step fragment's fields. A
 * ContactPresenter goes to fieldController, a ContractPresenter to cguPdfController and a
 * CancelPresenter to controller. Each is written directly, without a null check.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkuserinformation;

import fr.lorveto.econsentement.checkuserinformation.infrastructure.CancelPresenter;
import fr.lorveto.econsentement.checkuserinformation.infrastructure.ContactPresenter;
import fr.lorveto.econsentement.checkuserinformation.infrastructure.ContractPresenter;

public final class CheckUserInformationMembersInjector {
  public static void injectUserInfoHelper(SignProcessCheckUserInformationStepFragment instance,
      ContactPresenter userInfoHelper) {
    instance.fieldController = userInfoHelper;
  }

  /**
   * The ContractPresenter argument goes to cguPdfController, so a change of that field's type must
   * be matched here.
   */
  public static void injectUserInfoRepository(SignProcessCheckUserInformationStepFragment instance,
      ContractPresenter userInfoRepository) {
    instance.cguPdfController = userInfoRepository;
  }

  /**
   * The CancelPresenter argument is stored in the field named controller.
   */
  public static void injectUserInfoPresenter(SignProcessCheckUserInformationStepFragment instance,
      CancelPresenter userInfoPresenter) {
    instance.controller = userInfoPresenter;
  }
}
