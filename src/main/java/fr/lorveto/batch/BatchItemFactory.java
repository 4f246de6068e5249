/*
 * Builds a BatchManager from five injected values. get() reads a name and four integers from their
 * providers and hands them to newBatchItem, which calls the BatchManager constructor directly.
 * create and the public constructor only store the providers, so no value is read until get()
 * runs. The factory keeps no built instance between calls.
 */
package fr.lorveto.batch;

public final class BatchItemFactory implements dagger.internal.Factory<fr.lorveto.batch.BatchManager> {
  public final javax.inject.Provider<java.lang.String> nameProvider;

  public final javax.inject.Provider<java.lang.Integer> offsetProvider;

  public final javax.inject.Provider<java.lang.Integer> limitProvider;

  public final javax.inject.Provider<java.lang.Integer> timeoutProvider;

  public final javax.inject.Provider<java.lang.Integer> retryCountProvider;

  public BatchItemFactory(javax.inject.Provider<java.lang.String> nameProvider,
      javax.inject.Provider<java.lang.Integer> offsetProvider,
      javax.inject.Provider<java.lang.Integer> limitProvider,
      javax.inject.Provider<java.lang.Integer> timeoutProvider,
      javax.inject.Provider<java.lang.Integer> retryCountProvider) {
    this.nameProvider = nameProvider;
    this.offsetProvider = offsetProvider;
    this.limitProvider = limitProvider;
    this.timeoutProvider = timeoutProvider;
    this.retryCountProvider = retryCountProvider;
  }

  public static BatchItemFactory create(javax.inject.Provider<java.lang.String> nameProvider,
      javax.inject.Provider<java.lang.Integer> offsetProvider,
      javax.inject.Provider<java.lang.Integer> limitProvider,
      javax.inject.Provider<java.lang.Integer> timeoutProvider,
      javax.inject.Provider<java.lang.Integer> retryCountProvider) {
    return new BatchItemFactory(nameProvider, offsetProvider, limitProvider, timeoutProvider, retryCountProvider);
  }

  /**
   * Can be called without any providers. Each call returns a new BatchManager and passes the
   * arguments to the constructor in the same order they are received.
   */
  public static BatchManager newBatchItem(java.lang.String name, int offset, int limit,
      int timeout, int retryCount) {
    return new BatchManager(name, offset, limit, timeout, retryCount);
  }

  @Override
  public BatchManager get() {
    // Arguments are evaluated left to right, so the providers are queried as name, offset, limit,
    // timeout, then retry count. If any Integer provider returns null, unboxing throws
    // NullPointerException before a BatchManager is built.
    return newBatchItem(nameProvider.get(), offsetProvider.get(), limitProvider.get(), timeoutProvider.get(), retryCountProvider.get());
  }
}
