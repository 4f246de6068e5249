/*
 * Assembles the Af90LoginRepository from an Af90LoginModule and five providers: a boolean flag,
 * the login data source taking Af90LoginParams, a LoginResponseMapper, the Af90Session and the
 * UserRepository. get resolves them all at call time and passes them to provide. provide lets the
 * module's createLoginRepository build the repository and rejects a null result with
 * NullPointerException.
 */
package fr.lorveto.authentication.rpim.af90.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.rpim.af90.Af90Session;
import fr.lorveto.authentication.rpim.af90.login.repository.Af90LoginParams;
import fr.lorveto.authentication.rpim.af90.login.repository.Af90LoginRepository;
import fr.lorveto.authentication.rpim.login.repository.JsonRpimLoginResponse;
import fr.lorveto.authentication.rpim.login.repository.LoginResponseMapper;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.user.repository.UserRepository;
import javax.inject.Provider;

public final class Af90LoginRepositoryFactory implements Factory<Af90LoginRepository> {
    /**
     * This has the same type Af90RepositoryFactory supplies. It is resolved on every get, so the
     * repository receives whichever Af90Session the provider returns at that moment.
     */
    public final Provider<Af90Session> af90Provider;
    public final Provider<Boolean> booleanProvider;
    /**
     * This is typed to the same DataSource<Af90LoginParams, JsonRpimLoginResponse> that
     * Af90LoginDataSourceFactory returns.
     */
    public final Provider<DataSource<Af90LoginParams, JsonRpimLoginResponse>> dataSourceProvider;
    public final Af90LoginModule module;
    public final Provider<LoginResponseMapper> loginProvider;
    public final Provider<UserRepository> userRepositoryProvider;

    /**
     * Six dependencies are held. get passes them in constructor order, so provide's parameter
     * order must stay the same.
     */
    public Af90LoginRepositoryFactory(Af90LoginModule af90LoginModule, Provider<Boolean> booleanProvider, Provider<DataSource<Af90LoginParams, JsonRpimLoginResponse>> dataSourceProvider, Provider<LoginResponseMapper> loginProvider, Provider<Af90Session> af90Provider, Provider<UserRepository> userRepositoryProvider) {
        this.module = af90LoginModule;
        this.booleanProvider = booleanProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.loginProvider = loginProvider;
        this.af90Provider = af90Provider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static Af90LoginRepositoryFactory create(Af90LoginModule af90LoginModule, Provider<Boolean> booleanProvider, Provider<DataSource<Af90LoginParams, JsonRpimLoginResponse>> dataSourceProvider, Provider<LoginResponseMapper> loginProvider, Provider<Af90Session> af90Provider, Provider<UserRepository> userRepositoryProvider) {
        return new Af90LoginRepositoryFactory(af90LoginModule, booleanProvider, dataSourceProvider, loginProvider, af90Provider, userRepositoryProvider);
    }

    public static Af90LoginRepository provide(Af90LoginModule af90LoginModule, boolean flag, DataSource<Af90LoginParams, JsonRpimLoginResponse> dataSource, LoginResponseMapper loginResponseMapper, Af90Session af90Session, UserRepository userRepository) {
        return Preconditions.checkNotNullFromProvides(af90LoginModule.createLoginRepository(flag, dataSource, loginResponseMapper, af90Session, userRepository));
    }

    @Override
    public Af90LoginRepository get() {
        // Arguments are evaluated left to right. The Boolean is unboxed second, so a null flag
        // throws NullPointerException before the data source, mapper, session or user repository
        // providers are queried.
        return provide(this.module, this.booleanProvider.get().booleanValue(), this.dataSourceProvider.get(), this.loginProvider.get(), this.af90Provider.get(), this.userRepositoryProvider.get());
    }
}
