/*
 * Sets the collective agreement search activity's viewModel field to the given view model,
 * replacing any earlier one without checks.
 */
package net.norvemex.mescomptes.gedeo.oneprev;

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementSearchViewModel;

public final class CollectiveAgreementSearchInjector {
  public static void injectAgreementPresenter(CollectiveAgreementSearchActivity activity,
      OnePrevAgreementSearchViewModel viewModel) {
    activity.viewModel = viewModel;
  }
}
