/*
 * Static setters that write the controller and the view holder into a BeneficiaryClauseActivity's
 * fields; the component calls both near the end of injecting an activity.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause;

import com.elnovex.executordecorator.ValueHolder;

public final class BeneficiaryClauseActivityInjector
{
  public static void injectService(BeneficiaryClauseActivity target, BeneficiaryClauseController value)
  {
    target.controller = value;
  }

  public static void injectCallback(BeneficiaryClauseActivity target,
      ValueHolder<BeneficiaryClauseView> value)
  {
    target.viewDecorator = value;
  }
}
