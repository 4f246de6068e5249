/*
 * Static setters that write dependencies straight into a PaylibFragment's fields: the eligibility
 * service and a lazily resolved FragmentListener.
 */
package com.talnora.fpl.bnpp.paylib.api;

import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;

import dagger.Lazy;

public final class PaylibFragmentInjector {
  public static void setService(PaylibFragment instance, EligibilityService filterService) {
    instance.filterService = filterService;
  }

  public static void setViewModelProvider(PaylibFragment instance, Lazy<FragmentListener> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
