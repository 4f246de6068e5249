/*
 * Static setters that write the activity's package-visible decorator and presenter fields
 * directly, with no null check. ComponentImpl calls them after the inherited injectors have run.
 */
package net.norvemex.mescomptes.demat.check.onboarding;

import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsPresenter;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsView;

public final class GreenCheckScanOnboardingInjector2 {
  public static void setLabelsExecutor(GreenCheckScanOnboardingActivity instance,
                                       com.elnovex.executordecorator.ValueHolder<DynamicLabelsView> labelsExecutor) {
    instance.decorator = labelsExecutor;
  }

  /**
   * Assigns to the activity's presenter field; calling it again replaces the earlier presenter.
   */
  public static void setLabelsPresenter(GreenCheckScanOnboardingActivity instance,
                                        DynamicLabelsPresenter labelsPresenter) {
    instance.presenter = labelsPresenter;
  }
}
