/*
 * Contract through which callers ask a built fragment component to fill a fragment.
 */
package net.norvemex.mescomptes.lifeinsurance.advance;

public interface FragmentInjector {

  void injectFragment(LifeInsuranceAdvanceFragment fragment);
}
