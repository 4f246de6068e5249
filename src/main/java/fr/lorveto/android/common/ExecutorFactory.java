/*
 * Dagger factory whose module is a CoroutineExecutor, not CommonModule. get() returns that
 * object's provideExecutor result with no other inputs and throws NullPointerException if the
 * result is null.
 */
package fr.lorveto.android.common;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorFactory implements Factory<Executor> {
  public final CoroutineExecutor module;

  public ExecutorFactory(CoroutineExecutor module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return proxyProvideExecutor(module);
  }

  public static ExecutorFactory create(CoroutineExecutor module) {
    return new ExecutorFactory(module);
  }

  public static Executor proxyProvideExecutor(CoroutineExecutor instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideExecutor());
  }
}
