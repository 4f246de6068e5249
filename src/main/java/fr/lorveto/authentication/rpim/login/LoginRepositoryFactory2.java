/*
 * Supplies the LoginRepository binding by delegating construction to a LoginRepositoryFactory
 * module object and checking the result for null. Unlike the other inputs, that module object is
 * held directly, so every get call reuses the same instance. The remember-me flag,
 * DataSourceFactory, LoginRequestBuilder, LoginResponseMapper and LoginRepositoryImpl are resolved
 * from their providers on each call. The null check happens in newInstance, so calling it directly
 * keeps that guarantee.
 */
package fr.lorveto.authentication.rpim.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.rpim.login.repository.LoginRepository;
import fr.lorveto.authentication.rpim.login.repository.LoginRequestBuilder;
import fr.lorveto.authentication.rpim.login.repository.LoginResponseMapper;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import javax.inject.Provider;

public final class LoginRepositoryFactory2 implements Factory<LoginRepository> {
    /**
     * Field names differ from contents: dataSource is the LoginRepositoryFactory,
     * networkDataSource the DataSourceFactory, gateway the LoginRequestBuilder, loginRepository
     * the LoginResponseMapper and interactor the LoginRepositoryImpl.
     */
    public final LoginRepositoryFactory dataSource;
    public final Provider<DataSourceFactory> networkDataSource;
    public final Provider<LoginRequestBuilder> gateway;
    public final Provider<LoginResponseMapper> loginRepository;
    public final Provider<Boolean> rememberMe;
    public final Provider<LoginRepositoryImpl> interactor;

    public LoginRepositoryFactory2(LoginRepositoryFactory loginRepositoryFactory, Provider<Boolean> rememberMeProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<LoginRequestBuilder> requestBuilderProvider, Provider<LoginResponseMapper> responseMapperProvider, Provider<LoginRepositoryImpl> loginRepositoryImplProvider) {
        this.dataSource = loginRepositoryFactory;
        this.rememberMe = rememberMeProvider;
        this.networkDataSource = dataSourceFactoryProvider;
        this.gateway = requestBuilderProvider;
        this.loginRepository = responseMapperProvider;
        this.interactor = loginRepositoryImplProvider;
    }

    public static LoginRepositoryFactory2 create(LoginRepositoryFactory loginRepositoryFactory, Provider<Boolean> rememberMeProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<LoginRequestBuilder> requestBuilderProvider, Provider<LoginResponseMapper> responseMapperProvider, Provider<LoginRepositoryImpl> loginRepositoryImplProvider) {
        return new LoginRepositoryFactory2(loginRepositoryFactory, rememberMeProvider, dataSourceFactoryProvider, requestBuilderProvider, responseMapperProvider, loginRepositoryImplProvider);
    }

    public static LoginRepository newInstance(LoginRepositoryFactory loginRepositoryFactory, boolean rememberMe, DataSourceFactory dataSourceFactory, LoginRequestBuilder loginRequestBuilder, LoginResponseMapper loginResponseMapper, LoginRepositoryImpl loginRepositoryImpl) {
        // createRepository must not return null; checkNotNullFromProvides throws if it does.
        return Preconditions.checkNotNullFromProvides(loginRepositoryFactory.createRepository(rememberMe, dataSourceFactory, loginRequestBuilder, loginResponseMapper, loginRepositoryImpl));
    }

    @Override
    public LoginRepository get() {
        // rememberMe.get() is unboxed with booleanValue, so a provider returning a null Boolean
        // throws NullPointerException before createRepository runs.
        return newInstance(this.dataSource, this.rememberMe.get().booleanValue(), this.networkDataSource.get(), this.gateway.get(), this.loginRepository.get(), this.interactor.get());
    }
}
