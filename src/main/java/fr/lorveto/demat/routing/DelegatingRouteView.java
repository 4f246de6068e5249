package fr.lorveto.demat.routing;

import fr.lorveto.demat.routing.infrastructure.RoutingView;
import com.elnovex.executordecorator.ValueHolder;

import java.util.concurrent.Executor;

/** Forwards view calls on the executor to the attached view, if any. */
public final class DelegatingRouteView implements RoutingView, ValueHolder<RoutingView> {

  /**
   * Not final and null until setValue is called; calls made before that run but do nothing.
   */
  public RoutingView delegate;
  public final Executor executor;

  public DelegatingRouteView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public RoutingView getDecorated() {
    return this;
  }

  @Override
  public void setValue(RoutingView delegate) {
    this.delegate = delegate;
  }

  @Override
  public void showSubscribedScreen() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The null check runs when the task runs, not when it is queued, so a view detached in
        // between misses the call.
        if (delegate != null) delegate.showSubscribedScreen();
      }
    });
  }

  @Override
  public void showNotSubscribedScreen() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) delegate.showNotSubscribedScreen();
      }
    });
  }

  @Override
  public void showError() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) delegate.showError();
      }
    });
  }
}
