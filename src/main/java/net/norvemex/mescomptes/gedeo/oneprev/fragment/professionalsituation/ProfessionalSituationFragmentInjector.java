/*
 * Two static setters fill separate fields of the same social-protection fragment: one takes the
 * multi-parameter agreement search view model, the other the collective agreement list view model.
 * They are independent, can be called in any order, and store values unchecked.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.professionalsituation;

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.ConventionCollectiveViewModel;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementMultiParamSearchViewModel;

public final class ProfessionalSituationFragmentInjector {
  public static void injectProfessionalPresenter(OnePrevSocialProtectionFragment fragment,
      OnePrevAgreementMultiParamSearchViewModel viewModel) {
    fragment.searchAgreementViewModel = viewModel;
  }

  public static void injectProfessionalListPresenter(OnePrevSocialProtectionFragment fragment,
      ConventionCollectiveViewModel viewModel) {
    fragment.viewModel = viewModel;
  }
}
