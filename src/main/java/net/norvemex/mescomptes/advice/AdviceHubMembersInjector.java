/*
 * Setter helpers the component uses to fill the fragment's presenter and viewProxy fields.
 */
package net.norvemex.mescomptes.advice;

public final class AdviceHubMembersInjector {
  public static void injectViewProxy(AdviceHubFragment instance,
      com.elnovex.executordecorator.ValueHolder<AdviceView> viewProxy) {
    instance.viewProxy = viewProxy;
  }

  public static void injectPresenter(AdviceHubFragment instance, Object presenter) {
    // Casts the Object argument; anything other than an AdviceController throws
    // ClassCastException.
    instance.presenter = (AdviceController) presenter;
  }
}
