/*
 * Assigns the given customer-information view model to the consent fragment's
 * sendCustomerInformationViewModel field, overwriting any earlier value without validation.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.consent;

import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.OnePrevSendCustomerInformationViewModel;

public final class ConsentFragmentInjector {
  public static void injectConsentPresenter(OnePrevSolutionConsentFragment fragment,
      OnePrevSendCustomerInformationViewModel viewModel) {
    fragment.sendCustomerInformationViewModel = viewModel;
  }
}
