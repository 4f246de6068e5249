/*
 * Gives a ChooseAccountActivity its ChooseAccountPresenter by assigning the argument to the
 * activity's controller field.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.chooseaccount;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.ChooseAccountPresenter;

public final class ChooseAccountActivityInjector {
  public static void injectAccountInfrastructure(ChooseAccountActivity instance,
      ChooseAccountPresenter accountInfrastructure) {
    instance.controller = accountInfrastructure;
  }
}
