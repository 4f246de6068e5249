/*
 * Sets the family situation fragment's onePrevFamilySituationViewModel field to the given view
 * model; the value is stored exactly as passed, null included.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.familysituation;

import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevFamilySituationViewModel;

public final class FamilySituationFragmentInjector {
  public static void injectFamilySituationPresenter(OnePrevFamilySituationFragment fragment,
      OnePrevFamilySituationViewModel viewModel) {
    fragment.onePrevFamilySituationViewModel = viewModel;
  }
}
