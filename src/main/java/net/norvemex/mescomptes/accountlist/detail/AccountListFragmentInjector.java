/*
 * Static setters that write collaborators directly into an AccountListFragment's fields: the
 * interactor facade, the feature flipper, the banner actions and the CGU update controller. Each
 * setter only assigns, with no null check, so the last call for a field wins.
 */
package net.norvemex.mescomptes.accountlist.detail;

import fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure.CguUpdateController;
import fr.lorveto.celebrus.udc.infrastructure.BannerActions;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class AccountListFragmentInjector {

  public static void setListener(AccountListFragment instance, AccountListInteractorFacade setListenerParameter) {
    // The facade is stored in the fragment's controller field, despite this setter's name.
    instance.controller = setListenerParameter;
  }

  public static void setFeatureFlipper(AccountListFragment instance, FeatureFlipper featureFlipper) {
    instance.featureFlipper = featureFlipper;
  }

  public static void setUdcInteractor(AccountListFragment accountListFragment, BannerActions udcController) {
    accountListFragment.celebrusUdcController = udcController;
  }

  public static void setCguUpdateInteractor(AccountListFragment accountListFragment, CguUpdateController cguUpdateController) {
    accountListFragment.aggregationCguUpdateController = cguUpdateController;
  }
}
