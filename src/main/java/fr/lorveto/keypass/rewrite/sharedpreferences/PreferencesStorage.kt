/*
 * Stores a push token and Gson JSON copies of SerializedProfile objects in SharedPreferences. Each
 * profile is kept under a prefix constant joined to an identifier. Reads go through parseProfile,
 * so a missing, empty or malformed entry comes back as null instead of throwing.
 */
package fr.lorveto.keypass.rewrite.sharedpreferences

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import fr.lorveto.keypass.rewrite.domain.model.SerializedProfile

class PreferencesStorage(private val sharedPreferences: SharedPreferences, private val gson: Gson) {

    fun saveToken(token: String) {
        sharedPreferences.edit {
            putString(KEY_PUSH_TOKEN, token)
        }
    }

    /**
     * When no token has been saved, this returns the empty-string default, not null.
     */
    fun getPushToken() = sharedPreferences.getString(KEY_PUSH_TOKEN, "")

    fun saveProfile(identifier: String, profile: SerializedProfile) {
        // The value is plain Gson JSON. Saving again with the same identifier overwrites the
        // earlier entry.
        val encryptedProfile = gson.toJson(profile, SerializedProfile::class.java)
        sharedPreferences.edit {
            putString(KEY_TELEMATIC_ID_PREFIX + identifier, encryptedProfile)
        }
    }

    fun getProfileByTelematicId(idTelematic: String) = parseProfile(
        sharedPreferences.getString(KEY_TELEMATIC_ID_PREFIX + idTelematic, "")
    )

    fun getProfileBySeaId(seaId: String) = parseProfile(
        sharedPreferences.getString(KEY_SEA_ID_PREFIX + seaId, "")
    )

    /**
     * Only the entry under the telematic-id prefix is deleted.
     */
    fun removeProfile(identifier: String) {
        sharedPreferences.edit {
            remove(KEY_TELEMATIC_ID_PREFIX + identifier)
        }
    }

    /**
     * Two cases both give null: null or empty input (the getString default for an absent key) and
     * JSON that Gson rejects with JsonSyntaxException. Callers therefore handle a single "no
     * profile" outcome.
     */
    private fun parseProfile(serializedProfile: String?): SerializedProfile? {
        return if (!serializedProfile.isNullOrEmpty())
            try {
                gson.fromJson(serializedProfile, SerializedProfile::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        else null
    }


    companion object {
        private const val KEY_PUSH_TOKEN = "KEYPASS__TOKEN_PUSH"
        private const val KEY_TELEMATIC_ID_PREFIX = "KEYPASS__TELEMATIC_PREFIX"
        private const val KEY_SEA_ID_PREFIX = "KEYPASS__SEAID_PREFIX"
    }

}
