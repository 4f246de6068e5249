/*
 * Provides the EnrolmentDataSource. get() resolves the network DataSourceFactory and the TrustSdk
 * client from their providers. It passes them, with the held TaDataSourceFactory, to
 * provideEnrolmentDataSource, which calls createEnrolmentDataSource and null-checks the result.
 * The module object is fixed at construction and reused for every call, while the two providers
 * are queried afresh each time.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper;

public final class EnrolmentDataSourceFactory implements dagger.internal.Factory<fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.EnrolmentDataSource> {
  /**
   * Plays the same role as the module field in the other data source factories. Here it is named
   * instance, matching the static method's parameter.
   */
  public final TaDataSourceFactory instance;
  public final javax.inject.Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> networkDataSourceProvider;
  public final javax.inject.Provider<com.alremex.bfi.activation.high.TrustSdk> wtaClientProvider;

  public EnrolmentDataSourceFactory(TaDataSourceFactory instance, javax.inject.Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> networkDataSourceProvider, javax.inject.Provider<com.alremex.bfi.activation.high.TrustSdk> wtaClientProvider) {
    this.instance = instance;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.wtaClientProvider = wtaClientProvider;
  }

  @Override
  public fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.EnrolmentDataSource get() {
    // A null from the module surfaces here as a NullPointerException from
    // checkNotNullFromProvides.
    return provideEnrolmentDataSource(instance, networkDataSourceProvider.get(), wtaClientProvider.get());
  }

  public static EnrolmentDataSourceFactory create(TaDataSourceFactory instance, javax.inject.Provider<fr.lorveto.shared.android.network.datasource.DataSourceFactory> networkDataSourceProvider, javax.inject.Provider<com.alremex.bfi.activation.high.TrustSdk> wtaClientProvider) {
    return new EnrolmentDataSourceFactory(instance, networkDataSourceProvider, wtaClientProvider);
  }

    public static fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.EnrolmentDataSource provideEnrolmentDataSource(TaDataSourceFactory instance, fr.lorveto.shared.android.network.datasource.DataSourceFactory networkDataSource, com.alremex.bfi.activation.high.TrustSdk wtaClient) {
        // Result passes through Preconditions.checkNotNullFromProvides like the other module-backed providers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createEnrolmentDataSource(networkDataSource, wtaClient));
    }
}
