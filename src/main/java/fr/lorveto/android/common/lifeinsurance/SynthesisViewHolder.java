/*
 * Serves both as the synthesis callback handed to callers and as the holder of the real view. Each
 * callback is posted to the executor, and the posted task forwards it to the stored delegate.
 */
package fr.lorveto.android.common.lifeinsurance;

import fr.lorveto.android.common.lifeinsurance.synthesis.CommonLifeInsuranceContractDisplayModel;
import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisCallback;
import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.concurrent.Executor;

public final class SynthesisViewHolder implements SynthesisCallback,
    com.elnovex.executordecorator.ValueHolder<SynthesisCallback> {
  public final Executor executor;

  /**
   * Written by setValue and read inside executor tasks, so it can change between posting and running.
   */
  public SynthesisCallback delegate;

  public SynthesisViewHolder(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void onError(final ErrorDisplayModel error) {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        // A call made before setValue, or after setValue stored null, is dropped silently when the
        // task runs.
        if (delegate != null) delegate.onError(error);
      }
    });
  }

  @Override
  public SynthesisCallback getDecorated() {
    // Returns this wrapper and not the delegate, so every callback made through it goes through
    // the executor.
    return this;
  }

  // Sets the view that calls are forwarded to
  @Override
  public void setValue(SynthesisCallback value) {
    this.delegate = value;
  }

  @Override
  public void onContractLoaded(final CommonLifeInsuranceContractDisplayModel contract) {
    this.executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) delegate.onContractLoaded(contract);
      }
    });
  }
}
