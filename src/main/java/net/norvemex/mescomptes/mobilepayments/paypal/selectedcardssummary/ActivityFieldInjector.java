/*
 * Static setters that write the summary, initialization and keypass-validation controllers
 * straight into fields of a PaypalSelectedCardsSummaryActivity. Each call sets one field, and
 * nothing here checks the arguments for null.
 */
package net.norvemex.mescomptes.mobilepayments.paypal.selectedcardssummary;

import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.infrastructure.SelectedCardsController;
import fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.infrastructure.KeypassValidationStarter;
import fr.lorveto.paypal.mobile_payment.selectedcards.summary.infrastructure.SummaryController;

public final class ActivityFieldInjector {
  public static void injectSummaryInfrastructure(
      PaypalSelectedCardsSummaryActivity instance, SummaryController summaryInfrastructure) {
    // Overwrites any earlier value. The activity field must be reachable from this package because
    // it is assigned directly rather than through a setter.
    instance.controller = summaryInfrastructure;
  }

  public static void injectInitializationInfrastructure(
      PaypalSelectedCardsSummaryActivity instance,
      SelectedCardsController initializationInfrastructure) {
    instance.initializeController = initializationInfrastructure;
  }

  public static void injectKeyPassValidationInfrastructure(
      PaypalSelectedCardsSummaryActivity instance,
      KeypassValidationStarter keyPassValidationInfrastructure) {
    instance.validationController = keyPassValidationInfrastructure;
  }
}
