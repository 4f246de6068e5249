package net.norvemex.mescomptes.contact.faq.search;

import fr.lorveto.shared.error.ErrorDisplayModel;
import java.util.List;
import net.norvemex.mescomptes.contact.faq.QuestionViewModel;

// Relays view calls to the attached view on the executor; calls made while no view is attached are dropped.
public final class ExecutingFaqSearchCallback
    implements FaqSearchView, com.elnovex.executordecorator.ValueHolder<FaqSearchView> {

  /**
   * Set through setValue(...) and may be null; every relayed call checks it when the task runs, not when
   * it is queued.
   */
  public FaqSearchView delegate;
  public final java.util.concurrent.Executor executor;

  public ExecutingFaqSearchCallback(java.util.concurrent.Executor executor) {
    this.executor = executor;
  }

  @Override
  public FaqSearchView getDecorated() {
    return this;
  }

  @Override
  public void setValue(FaqSearchView delegate) {
    this.delegate = delegate;
  }

  @Override
  public void showNoResults() {
    // The check runs on the executor, so a view detached after queueing gets nothing.
    executor.execute(() -> {
        if (delegate != null) { delegate.showNoResults(); }
    });
  }

  @Override
  public void showResults(List<QuestionViewModel> viewModels) {
    // The list is captured as passed, so changes made to it before the task runs are what the view
    // sees.
    executor.execute(() -> {
        if (delegate != null) { delegate.showResults(viewModels); }
    });
  }

  @Override
  public void showError(ErrorDisplayModel errorDisplayModel) {
    executor.execute(() -> {
        if (delegate != null) { delegate.showError(errorDisplayModel); }
    });
  }
}
