package net.norvemex.mescomptes.transfer.beneficiary.activation;

/**
 * Injects dependencies into {@link BeneficiaryCodeActivationActivity}
 */
public interface BeneficiaryCodeActivationMembersInjector {

  /**
   * Called in onCreate before super.onCreate to fill the presenter fields.
   */
  void injectMembers(BeneficiaryCodeActivationActivity instance);
}
