/*
 * Builds the KeyPass persistence and interactor objects. createRepository sets up an encrypted
 * file storage that serializes KeyPassDataModel with Jackson and wraps that storage in a
 * KeyPassRepositoryImpl. createInteractor combines a repository with the user and session sources
 * into a KeyPassInteractor. Each call creates new instances, and nothing is cached in this class.
 */
package fr.lorveto.android.common.keypass;

import android.content.Context;

import com.facebook.crypto.Entity;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor;
import fr.lorveto.core.shared.keypass.repository.KeypassRepository;
import fr.lorveto.bellaren.network.model.octo.sdk.KeyPassDataModel;
import fr.lorveto.bellaren.network.repository.persistence.KeyPassRepositoryImpl;
import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;

public class KeyPassModule {

    public KeypassRepository createRepository(Context context, com.facebook.crypto.Crypto crypto, ObjectMapper objectMapper) {
        // The anonymous subclass keeps the target type available at runtime, so Jackson knows to
        // read the stored data back as KeyPassDataModel.
        TypeReference<KeyPassDataModel> typeReference = new TypeReference<KeyPassDataModel>() {
        };
        // The storage name and the Entity handed to the crypto are both built from the same
        // literal.
        EncryptedFileStorage<KeyPassDataModel> encryptedFileStorage = EncryptedFileStorage.create(
                "keypass",
                context, crypto, Entity.create("keypass"), objectMapper, typeReference);

        return new KeyPassRepositoryImpl(encryptedFileStorage);
    }

    public KeyPassInteractor createInteractor(KeypassRepository keyPassRepository,
                                              UserCredentialsRepository userCredentialsRepository,
                                              SessionStore sessionStore,
                                              UserRepository userRepository) {
        return new KeyPassInteractor(keyPassRepository, userCredentialsRepository, sessionStore, userRepository);
    }
}
