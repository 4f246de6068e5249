package net.norvemex.mescomptes.phonenumber.activation;

/**
 * Entry point used to fill the fields of a PhoneActivationFragment.
 */
public interface ActivationMembersInjector {

  /**
   * Injects the dependencies into the instance.
   *
   * @param instance Object to inject.
   */
  void injectActivity(PhoneActivationFragment instance);
}
