package net.norvemex.mescomptes.authentication.prehome.better.login;

import fr.lorveto.android.common.authentication.displayModel.AuthDisplayModel;
import fr.lorveto.android.common.authentication.login.LoginDisplayListener;

import java.util.concurrent.Executor;

/**
 * Both the decorator and the decorated listener; calls are queued on the executor and forwarded to
 * a delegate set later through setValue.
 */
public final class ExecutorLoginService implements LoginDisplayListener, com.elnovex.executordecorator.ValueHolder<LoginDisplayListener> {
  public final Executor executor;

  public LoginDisplayListener delegate;

  public ExecutorLoginService(Executor executor) {
    this.executor = executor;
  }

  // Exposes this decorator as the decorated listener.
  @Override
  public LoginDisplayListener getDecorated() {
    return this;
  }

  @Override
  public void setValue(LoginDisplayListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public void showDisplayModel(final AuthDisplayModel model) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The delegate is read when the task runs, not when it is queued; if none is attached yet,
        // the model is dropped silently.
        if (delegate != null) {
          delegate.showDisplayModel(model);
        }
      }
    });
  }
}
