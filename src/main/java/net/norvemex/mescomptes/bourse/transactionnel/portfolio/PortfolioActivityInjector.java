/*
 * Fills three fields of a PortfolioActivity: the account name view controller, the portfolio
 * account controller and the profile resolver. Each static method writes one field and touches no
 * other, so the calls can come in any order.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio;

import fr.lorveto.android.common.account.name.ModifyAccountNameViewController;
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioAccountController;
import fr.lorveto.shared.android.helper.ProfileResolver;

public final class PortfolioActivityInjector {
  public static void injectAccountNameController(PortfolioActivity instance,
      ModifyAccountNameViewController accountNameController) {
    instance.modifyAccountNameViewController = accountNameController;
  }

  public static void injectPortfolioInfrastructure(PortfolioActivity instance,
      PortfolioAccountController portfolioInfrastructure) {
    instance.portfolioController = portfolioInfrastructure;
  }

  /**
   * The ProfileResolver goes into a field named profileClientHelper.
   */
  public static void injectHelper(PortfolioActivity instance, ProfileResolver helper) {
    instance.profileClientHelper = helper;
  }
}
