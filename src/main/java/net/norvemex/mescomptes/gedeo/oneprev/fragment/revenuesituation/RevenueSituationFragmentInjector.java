/*
 * Sets the revenue situation fragment's onePrevRevenueSituationViewModel field to the given view
 * model, replacing any earlier value without checking for null.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.revenuesituation;

import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.revenuesituation.RevenueSituationViewModel;

public final class RevenueSituationFragmentInjector {
  public static void injectRevenuePresenter(RevenueSituationFragment fragment,
      RevenueSituationViewModel viewModel) {
    fragment.onePrevRevenueSituationViewModel = viewModel;
  }
}
