/*
 * Controller decorator that hands each loadClause call to the executor, which then calls the
 * wrapped controller with the same contract id; the caller returns without waiting.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause;

import java.util.concurrent.Executor;

public final class ExecutorBeneficiaryClauseService implements BeneficiaryClauseController
{
  public final Executor executor;
  public final BeneficiaryClauseController delegate;

  public ExecutorBeneficiaryClauseService(Executor executor,
      BeneficiaryClauseController delegate)
  {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void loadClause(final String contractId)
  {
    executor.execute(new Runnable()
    {
      @Override
      public void run()
      {
        delegate.loadClause(contractId);
      }
    });
  }
}
