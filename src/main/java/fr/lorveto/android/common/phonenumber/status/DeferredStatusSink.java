/*
 * Queues each published pill view model onto the executor and hands it to the attached sink when
 * the task runs, dropping it if none is attached at that moment. getDecorated returns this
 * wrapper, and setValue replaces the receiving sink.
 */
package fr.lorveto.android.common.phonenumber.status;

import java.util.concurrent.Executor;

public final class DeferredStatusSink implements com.elnovex.executordecorator.ValueHolder<StatusSink>, StatusSink {
  public final Executor executor;
  public StatusSink target;

  public DeferredStatusSink(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void publish(final PillViewModel viewModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (target != null) target.publish(viewModel);
      }
    });
  }

  @Override
  public StatusSink getDecorated() {
    return this;
  }

  @Override
  public void setValue(StatusSink value) {
    target = value;
  }
}
