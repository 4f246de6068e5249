/*
 * Supplies the configuration held by PaylibWrapper on each get(). checkNotNullFromProvides throws
 * NullPointerException when getPaylibApi returns null, so a missing configuration fails at the
 * point of injection.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationFactory implements Factory<AbstractPaylibConfiguration> {
  public final PaylibWrapper module;

  public ConfigurationFactory(PaylibWrapper module) {
    this.module = module;
  }

  @Override
  public AbstractPaylibConfiguration get() {
    return provideConfiguration(module);
  }

  public static ConfigurationFactory create(PaylibWrapper module) {
    return new ConfigurationFactory(module);
  }

  public static AbstractPaylibConfiguration provideConfiguration(PaylibWrapper instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPaylibApi());
  }
}
