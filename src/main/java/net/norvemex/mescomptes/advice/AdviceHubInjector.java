package net.norvemex.mescomptes.advice;

/**
 * Injects the dependencies of {@link AdviceHubFragment}.
 */
public interface AdviceHubInjector {

  /**
   * Fills the fragment's injected members; AdviceHubComponentImpl implements it.
   */
  void injectAdviceHub(AdviceHubFragment fragment);
}
