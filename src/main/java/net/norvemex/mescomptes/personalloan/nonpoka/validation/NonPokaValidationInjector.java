/*
 * Static setters that fill three fields of a PersonalLoanNonPokaValidationActivity: the analytics
 * tracker, the product-sign interactor wrapper and the process id provider. Each call sets one
 * field with no checks, and the calls can run in any order.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.validation;

import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorWrapper;
import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.validation.infrastructure.ProcessIdProvider;

public final class NonPokaValidationInjector {
  public static void injectCommonService(final PersonalLoanNonPokaValidationActivity instance,
      final AnalyticsTracker analyticsTracker) {
    instance.analyticsDelegate = analyticsTracker;
  }

  public static void injectProductSignService(final PersonalLoanNonPokaValidationActivity instance,
      final ProductSignInteractorWrapper productSignInteractorWrapper) {
    instance.productSignController = productSignInteractorWrapper;
  }

  public static void injectValidationRepository(
      final PersonalLoanNonPokaValidationActivity instance,
      final ProcessIdProvider processIdProvider) {
    // The ProcessIdProvider passed here is stored in the field named validationController.
    instance.validationController = processIdProvider;
  }
}
