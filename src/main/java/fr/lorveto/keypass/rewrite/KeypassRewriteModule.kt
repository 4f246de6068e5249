/*
 * Builds the keypass feature's dependencies: an encrypted-file profile data store, a default Gson
 * and a private SharedPreferences file. The data store is a ProfileDataRepository over
 * EncryptedFileStorage. That storage gets the same "keypass" name as its first argument and as its
 * Conceal Entity, plus a Jackson type token so stored content is read back as KeyPassDataModel.
 */
package fr.lorveto.keypass.rewrite

import android.content.Context
import android.content.SharedPreferences
import com.facebook.crypto.Crypto
import com.facebook.crypto.Entity
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import fr.lorveto.bellaren.network.model.octo.sdk.KeyPassDataModel
import fr.lorveto.keypass.rewrite.repository.data.KeypassRewriteDataStore
import fr.lorveto.keypass.rewrite.repository.profiledata.ProfileDataRepository
import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage

class KeypassRewriteModule {

    /**
     * Conceal must decrypt with the same Entity used to encrypt, so changing KEYPASS_CRYPTO_NAME
     * leaves data already written unreadable.
     */
    fun provideProfileDataSource(
        context: Context,
        crypto: Crypto,
        objectMapper: ObjectMapper
    ): KeypassRewriteDataStore {
        return ProfileDataRepository(
            EncryptedFileStorage.create(
                KEYPASS_CRYPTO_NAME,
                context,
                crypto,
                Entity.create(KEYPASS_CRYPTO_NAME),
                objectMapper,
                KeyPassDataTypeReference()
            )
        )
    }

    fun provideGson(): Gson = GsonBuilder().create()

    /**
     * MODE_PRIVATE restricts the preferences file to this app.
     */
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Type token used to deserialize the stored keypass data.
     */
    class KeyPassDataTypeReference : TypeReference<KeyPassDataModel>()

    companion object {
        private const val KEYPASS_CRYPTO_NAME = "keypass"
        private const val PREFERENCE_FILE_NAME = "KEYPASS__DATASTORE"
    }
}
