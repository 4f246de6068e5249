/*
 * Writes the advance holder and presenter straight into the detail activity's fields.
 * DetailComponentImpl.injectMembers calls setExecutor and then setPresenter, as its last two
 * steps.
 */
package net.norvemex.mescomptes.lifeinsurance.advance;

import fr.lorveto.android.common.lifeinsurance.advance.AdvancePresenter;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceView;

/**
 * Sets the injected fields of {@link LifeInsuranceAdvanceDetailActivity}.
 */
public final class DetailActivityFieldInjector {
  /**
   * Replaces any value already in the field; a null argument is stored as it is.
   */
  public static void setExecutor(LifeInsuranceAdvanceDetailActivity target, com.elnovex.executordecorator.ValueHolder<AdvanceView> management) {
    target.executorPresenter = management;
  }

  public static void setPresenter(LifeInsuranceAdvanceDetailActivity target, AdvancePresenter management) {
    target.presenter = management;
  }
}
