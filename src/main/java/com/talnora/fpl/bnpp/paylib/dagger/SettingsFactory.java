/*
 * Supplies the PaylibSettings returned by PaylibWrapper.getSettings on each get(), with no null
 * check, so a null value reaches the consumer unchanged.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;

import dagger.internal.Factory;

public final class SettingsFactory implements Factory<PaylibSettings> {
  public final PaylibWrapper module;

  public SettingsFactory(PaylibWrapper module) {
    this.module = module;
  }

  @Override
  public PaylibSettings get() {
    return provideSettings(module);
  }

  public static SettingsFactory create(PaylibWrapper module) {
    return new SettingsFactory(module);
  }

  public static PaylibSettings provideSettings(PaylibWrapper instance) {
    return instance.getSettings();
  }
}
