/*
 * Stores a view model into the enrolled activity's viewModel field. The enrolled component calls
 * it as the last step of injection.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.enrolled;

import fr.lorveto.keypass.rewrite.viewmodel.enrolled.KeypassRewriteEnrolledViewModel;

public final class EnrolledActivityBinder {
  public static void injectEnrolledViewModel(KeypassRewriteEnrolledActivity target,
      KeypassRewriteEnrolledViewModel enrolledViewModel) {
    target.viewModel = enrolledViewModel;
  }
}
