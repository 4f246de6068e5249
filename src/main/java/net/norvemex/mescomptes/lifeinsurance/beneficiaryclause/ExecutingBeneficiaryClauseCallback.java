package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

/**
 * Both the view and its decorator: getDecorated() returns itself as the view, and setValue() sets or clears the real
 * view.
 */
public final class ExecutingBeneficiaryClauseCallback implements BeneficiaryClauseView,
    ValueHolder<BeneficiaryClauseView>
{
  public final Executor executor;
  /**
   * Not final and not volatile; it is written by setValue() and read in runnables on the executor, which
   * is expected to be the main thread.
   */
  public BeneficiaryClauseView delegate;

  public ExecutingBeneficiaryClauseCallback(Executor executor)
  {
    this.executor = executor;
  }

  @Override
  public BeneficiaryClauseView getDecorated()
  {
    return this;
  }

  @Override
  public void setValue(BeneficiaryClauseView value)
  {
    // Passing null detaches the view; calls already queued then do nothing.
    delegate = value;
  }

  @Override
  public void showClause(final String clause)
  {
    executor.execute(new Runnable()
    {
      @Override
      public void run()
      {
        // delegate is read when the task runs, not when it is posted, so results that arrive after
        // a detach are dropped.
        if (delegate != null)
        {
          delegate.showClause(clause);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel errorDisplayModel)
  {
    executor.execute(new Runnable()
    {
      @Override
      public void run()
      {
        if (delegate != null)
        {
          delegate.showError(errorDisplayModel);
        }
      }
    });
  }
}
