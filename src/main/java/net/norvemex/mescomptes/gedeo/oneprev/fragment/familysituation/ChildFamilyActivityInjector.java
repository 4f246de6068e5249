/*
 * Sets the child family activity's onePrevChildFamilySituationViewModel field to the given child
 * view model, without null checks.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.familysituation;

import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildViewModel;

public final class ChildFamilyActivityInjector {
  public static void injectChildFamilyPresenter(OnePrevChildFamilyActivity activity,
      OnePrevChildViewModel viewModel) {
    activity.onePrevChildFamilySituationViewModel = viewModel;
  }
}
