/*
 * Supplies the login data source that takes Af90LoginParams and returns JsonRpimLoginResponse. The
 * factory keeps an Af90LoginModule plus providers for the base URL, the mock flag and the
 * DataSourceFactory. get resolves each provider at call time and hands the values to provide.
 * provide asks the module's createDataSource for the instance and rejects a null result with
 * NullPointerException.
 */
package fr.lorveto.authentication.rpim.af90.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.rpim.af90.login.repository.Af90LoginParams;
import fr.lorveto.authentication.rpim.login.repository.JsonRpimLoginResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import javax.inject.Provider;

public final class Af90LoginDataSourceFactory implements Factory<DataSource<Af90LoginParams, JsonRpimLoginResponse>> {
    public final Provider<Boolean> isMockedProvider;
    public final Provider<DataSourceFactory> dataSourceProvider;
    public final Af90LoginModule module;
    public final Provider<String> baseUrlProvider;

    public Af90LoginDataSourceFactory(Af90LoginModule af90LoginModule, Provider<String> baseUrlProvider, Provider<Boolean> isMockedProvider, Provider<DataSourceFactory> dataSourceProvider) {
        this.module = af90LoginModule;
        this.baseUrlProvider = baseUrlProvider;
        this.isMockedProvider = isMockedProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static Af90LoginDataSourceFactory create(Af90LoginModule af90LoginModule, Provider<String> baseUrlProvider, Provider<Boolean> isMockedProvider, Provider<DataSourceFactory> dataSourceProvider) {
        return new Af90LoginDataSourceFactory(af90LoginModule, baseUrlProvider, isMockedProvider, dataSourceProvider);
    }

    /**
     * It is static, so callers holding plain values can build the data source without providers;
     * what a true mock flag produces is decided inside the module's createDataSource.
     */
    public static DataSource<Af90LoginParams, JsonRpimLoginResponse> provide(Af90LoginModule af90LoginModule, String baseUrl, boolean isMocked, DataSourceFactory dataSourceFactory) {
        return Preconditions.checkNotNullFromProvides(af90LoginModule.createDataSource(baseUrl, isMocked, dataSourceFactory));
    }

    @Override
    public DataSource<Af90LoginParams, JsonRpimLoginResponse> get() {
        // booleanValue unboxes the mock flag, so a provider yielding a null Boolean throws
        // NullPointerException before the DataSourceFactory is requested or the module is called.
        return provide(this.module, this.baseUrlProvider.get(), this.isMockedProvider.get().booleanValue(), this.dataSourceProvider.get());
    }
}
