/*
 * Static setters that write presenter-side objects into fields of
 * HubSavingsLifeInsuranceDetailActivity, where the field names differ from the setter names.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance;

import fr.lorveto.android.common.hubsavings.lifeinsurance.LifeInsuranceHeaderPresenter;
import fr.lorveto.android.common.hubsavings.lifeinsurance.LifeInsuranceView;

public final class HubSavingsLifeInsuranceDetailActivityFields {
  /**
   * Stores the header presenter in the activity's controller field.
   */
  public static void setDetailPresenter(HubSavingsLifeInsuranceDetailActivity instance, LifeInsuranceHeaderPresenter lifeInsuranceHeaderPresenter) {
    instance.controller = lifeInsuranceHeaderPresenter;
  }

  /**
   * Despite its name, stores the view value holder in viewDecorator; no executor is passed or set.
   */
  public static void setBackgroundExecutor(HubSavingsLifeInsuranceDetailActivity instance, com.elnovex.executordecorator.ValueHolder<LifeInsuranceView> lifeInsuranceViewValueHolder) {
    instance.viewDecorator = lifeInsuranceViewValueHolder;
  }
}
