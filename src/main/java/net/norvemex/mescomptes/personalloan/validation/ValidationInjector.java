/*
 * Static setters that fill three fields of a PersonalLoanValidationActivity: the analytics
 * tracker, the product-sign interactor wrapper and the process id provider. They match the
 * non-Poka validation setters field for field, with one assignment per call.
 */
package net.norvemex.mescomptes.personalloan.validation;

import fr.lorveto.android.common.demat.waitingcontracts.productsign.ProductSignInteractorWrapper;
import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.validation.infrastructure.ProcessIdProvider;

public final class ValidationInjector {
  public static void injectCommonService(final PersonalLoanValidationActivity instance,
      final AnalyticsTracker analyticsTracker) {
    instance.analyticsDelegate = analyticsTracker;
  }

  public static void injectProductSignService(final PersonalLoanValidationActivity instance,
      final ProductSignInteractorWrapper productSignInteractorWrapper) {
    instance.productSignController = productSignInteractorWrapper;
  }

  public static void injectValidationRepository(final PersonalLoanValidationActivity instance,
      final ProcessIdProvider processIdProvider) {
    // The ProcessIdProvider goes into the field named validationController.
    instance.validationController = processIdProvider;
  }
}
