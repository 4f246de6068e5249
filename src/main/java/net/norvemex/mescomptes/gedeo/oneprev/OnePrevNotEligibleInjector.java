/*
 * Stores the given PrevoyanceViewModel in the not-eligible activity's
 * onPrevEligibilityStateViewModel field, replacing any previous value unchecked.
 */
package net.norvemex.mescomptes.gedeo.oneprev;

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation.PrevoyanceViewModel;

public final class OnePrevNotEligibleInjector {
  public static void injectNotEligiblePresenter(OnePrevNotEligibleActivity activity,
      PrevoyanceViewModel viewModel) {
    activity.onPrevEligibilityStateViewModel = viewModel;
  }
}
