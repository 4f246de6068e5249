package fr.lorveto.keypass.rewrite.tasdkwrapper;

/**
 * Only the static provider method is present here; it calls the module's enrolment data source
 * builder directly.
 */
public final class EnrolmentDataSourceFactory implements dagger.internal.Factory<fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.EnrolmentDataSource> {
    public static fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.enrolment.EnrolmentDataSource provideEnrolmentDataSource(TaDataSourceFactory instance, fr.lorveto.shared.android.network.datasource.DataSourceFactory networkDataSource, com.alremex.bfi.wta.high.a wtaClient) {
        // Result passes through dagger.internal.c.e like the other module-backed providers.
        return dagger.internal.c.e(instance.createEnrolmentDataSource(networkDataSource, wtaClient));
    }
}
