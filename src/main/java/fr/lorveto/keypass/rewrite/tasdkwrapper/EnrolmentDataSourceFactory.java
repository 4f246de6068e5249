package fr.lorveto.keypass.rewrite.tasdkwrapper;

/**
 * Only the static provider method is present here; it calls the module's enrolment data source
 * builder directly.
 */
public final class EnrolmentDataSourceFactory implements dagger.internal.Factory<fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.EnrolmentDataSource> {
    public static fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.EnrolmentDataSource provideEnrolmentDataSource(TaDataSourceFactory instance, fr.lorveto.shared.android.network.datasource.DataSourceFactory networkDataSource, com.alremex.bfi.activation.high.TrustSdk wtaClient) {
        // Result passes through Preconditions.checkNotNullFromProvides like the other module-backed providers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createEnrolmentDataSource(networkDataSource, wtaClient));
    }
}
