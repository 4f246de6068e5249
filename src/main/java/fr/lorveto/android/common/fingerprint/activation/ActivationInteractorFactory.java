/*
 * Dagger factory for the FingerprintInteractor. It holds the activation module and six providers.
 * On each get() it pulls one value from every provider and passes them to the module's
 * provideFingerprintInteractor. The static newInstance does the same with values that are already
 * built, so code outside the graph can create the interactor without providers. A null result from
 * the module is rejected with a NullPointerException rather than returned.
 */
package fr.lorveto.android.common.fingerprint.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.fingerprint.FingerprintInteractor;
import fr.lorveto.core.interactors.fingerprint.KeyStoreManager;
import fr.lorveto.core.repository.fingerprint.FingerprintHashRepository;
import fr.lorveto.core.repository.fingerprint.FingerprintStoreRepository;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;
import javax.inject.Provider;

public final class ActivationInteractorFactory implements Factory<FingerprintInteractor> {
    /**
     * Used directly rather than through a provider; its provides-method does the actual
     * construction.
     */
    public final FingerprintActivationModule module;
    /**
     * repositoryProvider yields the FingerprintStoreRepository and storeProvider yields the
     * FingerprintHashRepository. In the constructor, create, newInstance and get, the hash
     * repository is passed first and the store repository second.
     */
    public final Provider<FingerprintStoreRepository> repositoryProvider;
    public final Provider<FingerprintHashRepository> storeProvider;
    public final Provider<KeyStoreManager> keyProvider;
    public final Provider<SessionStore> sessionProvider;
    /**
     * userStoreProvider yields the UserRepository and userRepositoryProvider yields the
     * UserCredentialsRepository. The credentials repository is passed third and the user
     * repository last.
     */
    public final Provider<UserRepository> userStoreProvider;
    public final Provider<UserCredentialsRepository> userRepositoryProvider;

    /**
     * Only stores the module and providers. Nothing is fetched from them until get().
     */
    public ActivationInteractorFactory(FingerprintActivationModule fingerprintActivationModule, Provider<FingerprintHashRepository> storeProvider, Provider<FingerprintStoreRepository> repositoryProvider, Provider<UserCredentialsRepository> userRepositoryProvider, Provider<KeyStoreManager> keyProvider, Provider<SessionStore> sessionProvider, Provider<UserRepository> userStoreProvider) {
        this.module = fingerprintActivationModule;
        this.storeProvider = storeProvider;
        this.repositoryProvider = repositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.keyProvider = keyProvider;
        this.sessionProvider = sessionProvider;
        this.userStoreProvider = userStoreProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor.
     */
    public static ActivationInteractorFactory create(FingerprintActivationModule fingerprintActivationModule, Provider<FingerprintHashRepository> storeProvider, Provider<FingerprintStoreRepository> repositoryProvider, Provider<UserCredentialsRepository> userRepositoryProvider, Provider<KeyStoreManager> keyProvider, Provider<SessionStore> sessionProvider, Provider<UserRepository> userStoreProvider) {
        return new ActivationInteractorFactory(fingerprintActivationModule, storeProvider, repositoryProvider, userRepositoryProvider, keyProvider, sessionProvider, userStoreProvider);
    }

    /**
     * Each repository type is distinct, so passing arguments in the wrong order fails at compile
     * time. checkNotNullFromProvides throws if the module returns null, so callers never receive a
     * null interactor.
     */
    public static FingerprintInteractor newInstance(FingerprintActivationModule fingerprintActivationModule, FingerprintHashRepository fingerprintHashRepository, FingerprintStoreRepository fingerprintStoreRepository, UserCredentialsRepository userCredentialsRepository, KeyStoreManager keyStoreManager, SessionStore sessionStore, UserRepository userRepository) {
        return Preconditions.checkNotNullFromProvides(fingerprintActivationModule.provideFingerprintInteractor(fingerprintHashRepository, fingerprintStoreRepository, userCredentialsRepository, keyStoreManager, sessionStore, userRepository));
    }

    @Override
    public FingerprintInteractor get() {
        // Asks every provider once per call and keeps nothing between calls. Whether two calls
        // share an interactor depends only on what the module and providers return.
        return newInstance(this.module, this.storeProvider.get(), this.repositoryProvider.get(), this.userRepositoryProvider.get(), this.keyProvider.get(), this.sessionProvider.get(), this.userStoreProvider.get());
    }
}
