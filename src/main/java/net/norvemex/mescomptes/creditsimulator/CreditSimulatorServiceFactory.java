/*
 * Returns the module's simulator service and throws through Preconditions if the module returns
 * null.
 */
package net.norvemex.mescomptes.creditsimulator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditSimulatorServiceFactory {
  public static CreditSimulatorService provideSimulator(CreditSimulatorModule creditSimulatorModule) {
    return Preconditions.checkNotNullFromProvides(creditSimulatorModule.provideSimulator());
  }
}
