/*
 * Two static setters fill the professional situation fragment's activityViewModel and
 * situationViewModel fields from their matching view models. Each assigns only its own field, so
 * the calls are independent and their order does not matter; values are stored unchecked.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.professionalsituation;

import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalActivityViewModel;
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalSituationViewModel;

public final class ProfessionalSituationInjector {
  public static void injectProfessionalSituationPresenter(OnePrevProfessionalSituationFragment fragment, ProfessionalActivityViewModel viewModel) {
    fragment.activityViewModel = viewModel;
  }

  public static void injectProfessionalFormPresenter(OnePrevProfessionalSituationFragment fragment, ProfessionalSituationViewModel viewModel) {
    fragment.situationViewModel = viewModel;
  }
}
