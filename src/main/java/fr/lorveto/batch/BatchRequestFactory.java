/*
 * Supplies a BatchSetup by delegating to a BatchClientFactory instance. get() reads a name and
 * four integers from the injected providers and passes them, with the stored module, to
 * provideBatchRequest. That method calls createClient and rejects a null result. The module and
 * providers are fixed at construction, and values are fetched anew on each get().
 */
package fr.lorveto.batch;

public final class BatchRequestFactory implements dagger.internal.Factory<fr.lorveto.batch.BatchSetup> {
  /**
   * Every get() call uses this same module, and the factory never replaces it.
   */
  public final fr.lorveto.batch.BatchClientFactory module;

  public final javax.inject.Provider<java.lang.String> nameProvider;

  public final javax.inject.Provider<java.lang.Integer> pageCountProvider;

  public final javax.inject.Provider<java.lang.Integer> pageSizeProvider;

  public final javax.inject.Provider<java.lang.Integer> pageIndexProvider;

  public final javax.inject.Provider<java.lang.Integer> retryCountProvider;

  public BatchRequestFactory(fr.lorveto.batch.BatchClientFactory module,
      javax.inject.Provider<java.lang.String> nameProvider,
      javax.inject.Provider<java.lang.Integer> pageCountProvider,
      javax.inject.Provider<java.lang.Integer> pageSizeProvider,
      javax.inject.Provider<java.lang.Integer> pageIndexProvider,
      javax.inject.Provider<java.lang.Integer> retryCountProvider) {
    this.module = module;
    this.nameProvider = nameProvider;
    this.pageCountProvider = pageCountProvider;
    this.pageSizeProvider = pageSizeProvider;
    this.pageIndexProvider = pageIndexProvider;
    this.retryCountProvider = retryCountProvider;
  }

  public static BatchRequestFactory create(fr.lorveto.batch.BatchClientFactory module,
      javax.inject.Provider<java.lang.String> nameProvider,
      javax.inject.Provider<java.lang.Integer> pageCountProvider,
      javax.inject.Provider<java.lang.Integer> pageSizeProvider,
      javax.inject.Provider<java.lang.Integer> pageIndexProvider,
      javax.inject.Provider<java.lang.Integer> retryCountProvider) {
    return new BatchRequestFactory(module, nameProvider, pageCountProvider, pageSizeProvider, pageIndexProvider, retryCountProvider);}

  /**
   * Arguments reach createClient in exactly the order they are received here. Nothing is reordered
   * or validated apart from the null check on the result.
   */
  public static BatchSetup provideBatchRequest(fr.lorveto.batch.BatchClientFactory instance,
      java.lang.String endpointPrefix, int page, int size, int pageCount, int maxRetry) {
    BatchSetup result = instance.createClient(endpointPrefix, page, size, pageCount, maxRetry);
    // Dagger's check throws NullPointerException if createClient returned null, so callers never
    // receive a null BatchSetup.
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public BatchSetup get() {
      // If any of the four numeric providers returns a null Integer, unboxing throws
      // NullPointerException before createClient runs.
      return provideBatchRequest(module, nameProvider.get(), pageCountProvider.get(), pageSizeProvider.get(), pageIndexProvider.get(), retryCountProvider.get());
  }
}
