/*
 * Pulls the cosignatories view out of its value holder through
 * CosignatoriesModule.getDecoratedView, and a null result throws in
 * Preconditions.checkNotNullFromProvides.
 */
package fr.lorveto.android.common.demat.waitingcontracts.cosignatories;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CosignatoryPresenterFactory {
  public static CosignatoriesView provideCosignatoryPresenter(
      ValueHolder<CosignatoriesView> cosignatoryPresenter) {
    return Preconditions.checkNotNullFromProvides(CosignatoriesModule.getDecoratedView(cosignatoryPresenter));
  }
}
