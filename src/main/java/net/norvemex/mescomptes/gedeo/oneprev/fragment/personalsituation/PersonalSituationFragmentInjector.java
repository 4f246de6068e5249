/*
 * Stores the given personal situation view model in the fragment's
 * onePrevPersonalSituationViewModel field; no checks are made and any earlier value is replaced.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.personalsituation;

import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.personalsituattion.PersonalSituationViewModel;

public final class PersonalSituationFragmentInjector {
  public static void injectPersonalSituationPresenter(PersonalSituationFragment fragment,
      PersonalSituationViewModel viewModel) {
    fragment.onePrevPersonalSituationViewModel = viewModel;
  }
}
