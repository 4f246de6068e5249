package net.norvemex.mescomptes.authentication.prehome.better.anonymous;

import dagger.internal.Preconditions;
import dagger.internal.b;
import fr.lorveto.android.common.prehome.PrehomeListener;
import net.norvemex.mescomptes.prehome.PreHomePresenter;

import java.util.concurrent.Executor;

/**
 * Factory whose create wraps the presenter so its callbacks run on the given executor.
 */
public final class ExecutorPrehomeFactory implements b<PrehomeListener> {
  public static PrehomeListener create(Executor executor, PreHomePresenter delegate) {
    // Preconditions.e rejects a null result from the presenter factory.
    return Preconditions.e(PreHomePresenterFactory.createPresenter(executor, delegate));
  }
}
