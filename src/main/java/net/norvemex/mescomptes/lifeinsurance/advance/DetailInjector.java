/*
 * Contract through which callers ask a built detail component to fill an activity.
 */
package net.norvemex.mescomptes.lifeinsurance.advance;

public interface DetailInjector {

  void injectActivity(LifeInsuranceAdvanceDetailActivity detailActivity);
}
