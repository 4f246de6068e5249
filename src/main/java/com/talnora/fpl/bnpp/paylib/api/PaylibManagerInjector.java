/*
 * Static setters that write the preferences store and tracking helper straight into a
 * PaylibManager's repository and helper fields.
 */
package com.talnora.fpl.bnpp.paylib.api;

import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper;

public final class PaylibManagerInjector {
  public static void setRepository(PaylibManager instance, PreferencesStore repository) {
    instance.repository = repository;
  }

  public static void setHelper(PaylibManager instance, TrackingHelper helper) {
    instance.helper = helper;
  }
}
