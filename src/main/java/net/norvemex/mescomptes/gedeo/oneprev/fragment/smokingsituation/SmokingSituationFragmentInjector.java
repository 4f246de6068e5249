/*
 * Stores the given smoking situation view model in the fragment's viewModel field as passed,
 * overwriting any earlier one.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.smokingsituation;

import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.smokingsituation.SmokingSituationViewModel;

public final class SmokingSituationFragmentInjector {
  public static void injectSmokingPresenter(SmokingSituationFragment fragment,
      SmokingSituationViewModel viewModel) {
    fragment.viewModel = viewModel;
  }
}
