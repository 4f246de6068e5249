/*
 * Wraps ContractInfoFactory as a Dagger Factory for ContractInfo: the module is stored at
 * construction, and each get() calls createContractInfo with no caching.
 */
package fr.lorveto.pin_digitized;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinDigitizedFactory
    implements Factory<ContractInfo> {
  public final ContractInfoFactory module;

  public PinDigitizedFactory(ContractInfoFactory module) {
    this.module = module;
  }

  public static PinDigitizedFactory create(ContractInfoFactory module) {
    return new PinDigitizedFactory(module);
  }

  public static ContractInfo providePinDigitized(ContractInfoFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createContractInfo());
  }

  @Override
  public ContractInfo get() {
    // A null from createContractInfo throws NullPointerException here on every get().
    return providePinDigitized(module);
  }
}
