/*
 * Produces the PrehomeListener that PrehomeComponent injects. The executor and PreHomePresenter go
 * to PreHomePresenterFactory.createPresenter, and its result is returned after a null check; the
 * class holds no state.
 */
package net.norvemex.mescomptes.authentication.prehome.better.anonymous;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.prehome.PrehomeListener;
import net.norvemex.mescomptes.prehome.PreHomePresenter;

import java.util.concurrent.Executor;

public final class ExecutorPrehomeFactory {
  public static PrehomeListener create(Executor executor, PreHomePresenter delegate) {
    // Preconditions.checkNotNullFromProvides rejects a null result from the presenter factory.
    return Preconditions.checkNotNullFromProvides(PreHomePresenterFactory.createPresenter(executor, delegate));
  }
}
