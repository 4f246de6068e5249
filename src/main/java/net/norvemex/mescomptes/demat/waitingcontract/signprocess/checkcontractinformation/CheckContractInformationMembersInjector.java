/*
 * Static helpers assign a FileUriProvider and a ContractInformationActions directly to the
 * contract-information step fragment's fileProvider and controller fields, without checking for
 * null.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation;

import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.ContractInformationActions;

public final class CheckContractInformationMembersInjector {
  public static void injectContractInfoHelper(SignProcessCheckContractInformationStepFragment instance,
      FileUriProvider contractInfoHelper) {
    instance.fileProvider = contractInfoHelper;
  }

  /**
   * The ContractInformationActions argument is stored in the field named controller.
   */
  public static void injectContractInfoRepository(SignProcessCheckContractInformationStepFragment instance,
      ContractInformationActions contractInfoRepository) {
    instance.controller = contractInfoRepository;
  }
}
