/*
 * Supplies the TrackingListener returned by PaylibWrapper.getTracking on each get(); no null check
 * is applied, so a null listener is handed on as is.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.api.tracking.TrackingListener;

import dagger.internal.Factory;

public final class TrackingListenerFactory implements Factory<TrackingListener> {
  public final PaylibWrapper module;

  public TrackingListenerFactory(PaylibWrapper module) {
    this.module = module;
  }

  @Override
  public TrackingListener get() {
    return provideTrackingListener(module);
  }

  public static TrackingListenerFactory create(PaylibWrapper module) {
    return new TrackingListenerFactory(module);
  }

  public static TrackingListener provideTrackingListener(PaylibWrapper instance) {
    return instance.getTracking();
  }
}
