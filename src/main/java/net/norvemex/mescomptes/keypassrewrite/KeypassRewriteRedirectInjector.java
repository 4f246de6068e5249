/*
 * Stores the given RedirectViewModel in a KeypassRewriteRedirectActivity's viewModel field by
 * plain assignment; null is not rejected.
 */
package net.norvemex.mescomptes.keypassrewrite;

import fr.lorveto.keypass.rewrite.viewmodel.RedirectViewModel;

public final class KeypassRewriteRedirectInjector {
  public static void injectViewModel(KeypassRewriteRedirectActivity instance,
      RedirectViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
