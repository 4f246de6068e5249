/*
 * Process-wide entry point: a lazily created singleton that builds PaylibFragment instances for a
 * fixed set of navigation tags and holds the host's callbacks, settings and listeners. initialize
 * builds the dependency component once, registers it with AppComponentHolder, injects this object
 * from it and loads currency codes. createFragment reads the repository field, so it must not be
 * called before repository is set.
 */
package com.talnora.fpl.bnpp.paylib.api;

import android.content.Context;
import android.os.Bundle;

import com.talnora.fpl.bnpp.paylib.api.tracking.TrackingListener;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.dagger.AppModule;
import com.talnora.fpl.bnpp.paylib.dagger.DaggerPaylibComponent;
import com.talnora.fpl.bnpp.paylib.dagger.PaylibInjector;
import com.talnora.fpl.bnpp.paylib.dagger.PaylibWrapper;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.helper.CurrencyUtils;
import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper;

import timber.log.Timber;

public class PaylibManager {

  public ErrorCallback errorCallback;

  public PaymentCallback callback;

  /**
   * Shared by every caller of getInstance; it is public, so it can also be replaced directly.
   */
  public static PaylibManager instance;

  public PaylibSettings settings;

  public FragmentListener fragmentListener;

  public TrackingListener trackingListener;

  /**
   * Set only at the end of initialize, so a failing initialize can be retried; later calls return
   * early and ignore any new Context and configuration.
   */
  public Boolean initialized = Boolean.FALSE;

  public PaylibInjector component;

  public PreferencesStore repository;

  public TrackingHelper helper;


  public static synchronized PaylibManager getInstance()
  {
    if (instance == null) {
      instance = new PaylibManager();
    }
    return instance;
  }

  public void initialize(Context ctx, AbstractPaylibConfiguration configuration)
  {
    if (initialized) {
      Timber.d("Paylib is already initialized");
      return;
    }
    // An already assigned component is reused, in which case the configuration argument is not
    // read.
    if (component == null) {
      component = DaggerPaylibComponent.builder()
          .setApplicationModule(new AppModule(ctx))
          .setComponentModule(new PaylibWrapper(configuration))
          .build();
    }
    AppComponentHolder
        .getInstance()
        .setComponent(component);
    AppComponentHolder
        .getInstance()
        .getComponent()
        .injectPaylibSdk(this);

    CurrencyUtils.loadCurrencyCodes(ctx);
    initialized = Boolean.TRUE;
  }

  /**
   * Tags 0, 1, 2, 5, 6, 8, 10 to 15 and 99 are accepted; any other tag, such as 3 or 16, throws
   * IllegalArgumentException before the cookie flag is touched.
   */
  public PaylibFragment createFragment(final int tag, final Bundle arg) {
    Timber.d("new instance of paylib fragment with navigation tag: %d", tag);
    // only these navigation tags can be opened directly
    switch (tag) {
      case 0:
      case 1:
      case 2:
      case 5:
      case 6:
      case 8:
      case 99:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
        break;
      default:
        throw new IllegalArgumentException("Unsupported navigation tag for 'IN' navigation");
    }
    repository.setCookieFlag(Boolean.FALSE);
    return PaylibFragment.newInstance(tag, arg);
  }

  @Deprecated
  public PaymentCallback getCallback()
  {
    return callback;
  }

  public ErrorCallback getErrorCallback()
  {
    return errorCallback;
  }

  public FragmentListener getFragmentListener() { return fragmentListener; }

  public PaylibSettings getSettings()
  {
    return settings;
  }

  public void setSettings(PaylibSettings settings)
  {
    this.settings = settings;
  }

  public void setFragmentListener(final FragmentListener fragmentListener)
  {
    this.fragmentListener = fragmentListener;
  }

  public void setTrackingListener(final TrackingListener trackingListener)
  {
    this.trackingListener = trackingListener;
  }

  public TrackingListener getTrackingListener() {
    return this.trackingListener;
  }

}
