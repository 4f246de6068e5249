/*
 * Defers profile navigation calls: each navigate method queues a task on the executor, and the
 * task forwards the call to delegate only if one is set at run time, otherwise the call is lost.
 * setValue installs the delegate, and getDecorated returns this wrapper so callers keep going
 * through the executor.
 */
package fr.lorveto.android.common.profile;

import java.util.concurrent.Executor;

public final class DeferredProfileListener implements ProfileUnderAgeView, com.elnovex.executordecorator.ValueHolder<ProfileUnderAgeView> {
  public final Executor executor;

  public ProfileUnderAgeView delegate;

  public DeferredProfileListener(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void navigateToIdentity() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) delegate.navigateToIdentity();
      }
    });
  }

  @Override
  public void navigateToAccountRights() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) delegate.navigateToAccountRights();
      }
    });
  }

  @Override
  public ProfileUnderAgeView getDecorated() {
    return this;
  }

  @Override
  public void setValue(ProfileUnderAgeView value) {
    delegate = value;
  }
}
