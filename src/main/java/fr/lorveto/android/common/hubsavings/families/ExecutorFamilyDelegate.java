/*
 * Wraps a FamilyView so each of its four calls is posted to the executor as a Runnable and
 * forwarded to the fixed delegate on the executor's thread.
 */
package fr.lorveto.android.common.hubsavings.families;

public final class ExecutorFamilyDelegate implements FamilyView {

  public final java.util.concurrent.Executor executor;
  /**
   * Fixed at construction and forwarded to with no null check; there is no setValue to swap or
   * clear it.
   */
  public final FamilyView delegate;

  public ExecutorFamilyDelegate(java.util.concurrent.Executor executor, FamilyView delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void refresh() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delegate.refresh();
          }
        });
  }

  @Override
  public void selectOwner(final String owner) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delegate.selectOwner(owner);
          }
        });
  }

  @Override
  public void setAggregation(final boolean isAggregation) {
    // The flag is captured per call, so a later call cannot change what an earlier queued task
    // sends.
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delegate.setAggregation(isAggregation);
          }
        });
  }

  @Override
  public void onChanged() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delegate.onChanged();
          }
        });
  }
}
