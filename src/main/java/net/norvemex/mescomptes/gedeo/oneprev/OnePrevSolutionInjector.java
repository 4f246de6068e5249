/*
 * Stores the given solution view model in the activity's onePrevSolutionViewModel field as passed,
 * null included, and does nothing else.
 */
package net.norvemex.mescomptes.gedeo.oneprev;

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation.OnePrevSolutionViewModel;

public final class OnePrevSolutionInjector {
  public static void injectSolutionPresenter(OnePrevSolutionActivity activity,
      OnePrevSolutionViewModel viewModel) {
    activity.onePrevSolutionViewModel = viewModel;
  }
}
