/*
 * Moves each loadMedia() request off the calling thread. The call returns as soon as a task is
 * queued, and the page number, item count and media type are captured as final locals for the
 * delegate. Any result or exception of the delegate's call stays on the executor's thread.
 */
package fr.lorveto.tipsection.fullsizemedia;

import fr.lorveto.tipsection.detail.domain.TipDetailMediaType;
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaController;
import java.util.concurrent.Executor;

/**
 * Forwards {@link FullSizeMediaController} calls to the delegate on the given {@link Executor}.
 */
public final class ExecutorFullSizeMediaDisplay implements FullSizeMediaController {
  public final Executor executor;
  public final FullSizeMediaController delegate;

  public ExecutorFullSizeMediaDisplay(
      Executor executor,
      FullSizeMediaController delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void loadMedia(final int pageNumber, final int itemsToFetch,
                        final TipDetailMediaType tipDetailMedia) {
    // A new Runnable is queued for every call, so if the executor runs tasks in order, loads reach
    // the delegate in calling order.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.loadMedia(pageNumber, itemsToFetch, tipDetailMedia);
      }
    });
  }
}
