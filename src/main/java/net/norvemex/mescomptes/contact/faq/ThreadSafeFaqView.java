package net.norvemex.mescomptes.contact.faq;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;
import java.util.concurrent.Executor;

// Forwards view calls to the current delegate on the given executor; calls are dropped while no delegate is set.
public final class ThreadSafeFaqView implements FaqView, com.elnovex.executordecorator.ValueHolder<FaqView> {

  /**
   * Not volatile, so set and read must happen on threads the executor orders.
   */
  public FaqView delegate;
  public final Executor executor;

  public ThreadSafeFaqView(final Executor executor) {
    this.executor = executor;
  }

  public static FaqView getDelegate(ThreadSafeFaqView view) {
    return view.delegate;
  }

  @Override
  public void showQuestions(final List<QuestionViewModel> questions) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // Delegate is read twice; if setValue(null) runs between the reads on another thread the second
        // read can be null.
        if (ThreadSafeFaqView.getDelegate(ThreadSafeFaqView.this) != null) {
          ThreadSafeFaqView.getDelegate(ThreadSafeFaqView.this).showQuestions(questions);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (ThreadSafeFaqView.getDelegate(ThreadSafeFaqView.this) != null) {
          ThreadSafeFaqView.getDelegate(ThreadSafeFaqView.this).showError(error);
        }
      }
    });
  }

  /**
   * Returns this wrapper, not the delegate, so callers keep going through the executor.
   */
  @Override
  public FaqView getDecorated() {
    return this;
  }

  /**
   * Passing null detaches the view; pending calls then do nothing.
   */
  @Override
  public void setValue(final FaqView value) {
    this.delegate = value;
  }
}
