/*
 * Produces the KeypassRepository binding by delegating to
 * RpimLoginRepositoryFactory.createLoginRepository with an enabled flag, a DataSourceFactory, a
 * KeypassRequestTransformer, a LoginResponseMapper and a MockRpimKeypassRepository.
 */
package fr.lorveto.authentication.rpim.keypass;

import dagger.internal.Preconditions;
import fr.lorveto.authentication.rpim.keypass.repository.KeypassRepository;
import fr.lorveto.authentication.rpim.keypass.repository.KeypassRequestTransformer;
import fr.lorveto.authentication.rpim.login.repository.LoginResponseMapper;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class KeypassRepositoryProviderFactory {
    public static KeypassRepository provideKeypassRepositoryImpl(
            RpimLoginRepositoryFactory rpimLoginRepositoryFactory,
            boolean enabled,
            DataSourceFactory dataSourceFactory,
            KeypassRequestTransformer keypassRequestTransformer,
            LoginResponseMapper loginResponseMapper,
            MockRpimKeypassRepository mockRpimKeypassRepository) {
        // All five values are forwarded unchanged, so any choice between the mock and the other
        // path is made inside createLoginRepository. A null result throws here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(rpimLoginRepositoryFactory.createLoginRepository(
                enabled,
                dataSourceFactory,
                keypassRequestTransformer,
                loginResponseMapper,
                mockRpimKeypassRepository
        ));
    }
}
