/*
 * Static setters that write the offer, account and validation controllers into
 * MobileoStep3OfferFragment fields directly, with no null checks. Those fields must be reachable
 * from this package.
 */
package net.norvemex.mescomptes.mobileo;

import fr.lorveto.mobileo.account.infrastructure.AccountActions;
import fr.lorveto.mobileo.offer.infrastructure.MobileoOfferController;
import fr.lorveto.mobileo.validation.infrastructure.ValidationPresenter;

public final class OfferMembersInjector {
  public static void injectAccountInfrastructure(MobileoStep3OfferFragment instance,
      AccountActions accountInfrastructure) {
    instance.accountController = accountInfrastructure;
  }

  public static void injectOfferInfrastructure(MobileoStep3OfferFragment instance,
      MobileoOfferController offerInfrastructure) {
    // The offer controller goes to the plain controller field; the other two use their own
    // prefixed fields.
    instance.controller = offerInfrastructure;
  }

  public static void injectValidationInfrastructure(MobileoStep3OfferFragment instance,
      ValidationPresenter validationInfrastructure) {
    instance.validationController = validationInfrastructure;
  }
}
