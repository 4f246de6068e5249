/*
 * Assigns a view model built elsewhere straight into the step-1 activity's viewModel field; the
 * component calls it after every other field injection on that activity.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.step1;

import fr.lorveto.keypass.rewrite.viewmodel.enrolment.step1.KeypassRewriteActivationStep1ViewModel;

/**
 * An injector for {@link KeypassRewriteActivationStep1ViewModel}.
 */
public final class Step1ViewModelInjector {
  public static void injectViewModel(
    KeypassRewriteActivationStep1Activity instance,
    fr.lorveto.keypass.rewrite.viewmodel.enrolment.step1.KeypassRewriteActivationStep1ViewModel viewModel
  ) {
    instance.viewModel = viewModel;
  }
}
