/*
 * Supplies the cosignatory listener that CosignatoriesModule.createPresenterAdapter builds from an
 * executor and the listener implementation, and Preconditions.checkNotNullFromProvides throws if
 * the module returns null.
 */
package fr.lorveto.android.common.demat.waitingcontracts.cosignatories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class CosignatoriesFactory {
  public static CosignatoryListener provideCosignatoryGateway(Executor executor, CosignatoryListenerImpl cosignatoryListenerImpl) {
    return Preconditions.checkNotNullFromProvides(CosignatoriesModule.createPresenterAdapter(executor, cosignatoryListenerImpl));
  }
}
