package net.norvemex.mescomptes.keypassrewrite.hub.enrolled;

import fr.lorveto.keypass.rewrite.viewmodel.enrolled.EnrolledViewModel;

/**
 * Assigns the view model field directly; a null argument is stored as null.
 */
public final class EnrolledActivityBinder {
  public static void injectEnrolledViewModel(KeypassRewriteEnrolledActivity target,
      EnrolledViewModel enrolledViewModel) {
    target.viewModel = enrolledViewModel;
  }
}
