/*
 * Stores the FAQ view model into the activity's viewModel field, the final step of FAQ injection.
 */
package net.norvemex.mescomptes.keypassrewrite.hub.faq;

import fr.lorveto.keypass.rewrite.viewmodel.faq.FaqViewModel;

public final class FaqActivityBinder {
  public static void injectFaqViewModel(KeypassRewriteFaqActivity target, FaqViewModel faqViewModel) {
    target.viewModel = faqViewModel;
  }
}
