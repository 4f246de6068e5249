/*
 * Turns stored profiles into ProfileRecord states and merges partial updates into the stored
 * profile before saving. Lookups by telematic or sea id return NoRecord for a null or blank id
 * without reading preferences; otherwise toStatus classifies the parsed profile. saveProfile first
 * reads the current record through getStatusByTelematicId, so every save is a read-then-write on
 * the same telematic-id key. Token calls pass straight through to PreferencesStorage.
 */
package fr.lorveto.keypass.rewrite.sharedpreferences

import fr.lorveto.keypass.rewrite.domain.model.ProfileRecord
import fr.lorveto.keypass.rewrite.domain.model.SerializedProfile

class ProfileInteractor(
    private val keypassRewriteSharedPreferencesRepository: PreferencesStorage
) {

    fun getStatusByTelematicId(idTelematic: String?): ProfileRecord {

        // A null or blank id returns NoRecord without touching storage.
        if (idTelematic.isNullOrBlank()) {
            return ProfileRecord.NoRecord
        }

        return toStatus(
            keypassRewriteSharedPreferencesRepository.getProfileByTelematicId(idTelematic)
        )
    }

    fun getStatusBySeaId(seaId: String?): ProfileRecord {

        if (seaId.isNullOrBlank()) {
            return ProfileRecord.NoRecord
        }

        return toStatus(
            keypassRewriteSharedPreferencesRepository.getProfileBySeaId(seaId)
        )
    }

    fun removeProfile(idTelematic: String) {
        keypassRewriteSharedPreferencesRepository.removeProfile(idTelematic)
    }

    fun getToken() = keypassRewriteSharedPreferencesRepository.getPushToken()
    fun saveToken(token: String) = keypassRewriteSharedPreferencesRepository.saveToken(token)

    // Blank arguments keep the values already stored for this profile
    fun saveProfile(
        idTelematic: String,
        name: String? = null,
        anonymousAnrPhoneNumber: String? = null,
        seaId: String? = null
    ) {
        keypassRewriteSharedPreferencesRepository.saveProfile(
            idTelematic,
            getStatusByTelematicId(idTelematic).let {
                when (it) {
                    // With nothing stored yet, the arguments are saved as given, so omitted fields
                    // stay null.
                    ProfileRecord.NoRecord -> {
                        SerializedProfile(
                            idTelematic = idTelematic,
                            anonymousAnrPhoneNumber = anonymousAnrPhoneNumber,
                            seaId = seaId,
                            name = name
                        )
                    }
                    is ProfileRecord.TelematicProfile -> {
                        // The when must be exhaustive, so this branch also receives
                        // EnrolledProfile records, and they merge the same way. idTelematic is
                        // kept from the stored JSON. Example: with stored name "A", passing name "
                        // " keeps "A", while passing "B" replaces it.
                        SerializedProfile(
                            idTelematic = it.idTelematic,
                            anonymousAnrPhoneNumber = if (anonymousAnrPhoneNumber.isNullOrBlank()) it.anonymousAnrPhoneNumber else anonymousAnrPhoneNumber,
                            seaId = if (seaId.isNullOrBlank()) it.seaId else seaId,
                            name = if (name.isNullOrBlank()) it.name else name,
                        )
                    }
                }
            }
        )
    }

    /**
     * A null profile or a blank idTelematic gives NoRecord. A null or blank seaId gives a
     * TelematicProfile with fields copied as they are. A non-blank seaId gives an EnrolledProfile,
     * with a null phone number or name replaced by "". Example: {idTelematic="T1", seaId="S9",
     * name=null} becomes EnrolledProfile("T1", "", "S9", "").
     */
    fun toStatus(profile: SerializedProfile?): ProfileRecord {
        return profile?.idTelematic?.takeUnless { it.isBlank() }
            ?.let {
                if (profile.seaId.isNullOrBlank()) {
                    ProfileRecord.TelematicProfile(
                        idTelematic = profile.idTelematic,
                        anonymousAnrPhoneNumber = profile.anonymousAnrPhoneNumber,
                        seaId = profile.seaId,
                        name = profile.name,
                    )
                } else {
                    ProfileRecord.EnrolledProfile(
                        idTelematic = it,
                        anonymousAnrPhoneNumber = profile.anonymousAnrPhoneNumber ?: "",
                        seaId = profile.seaId,
                        name = profile.name ?: "",
                    )
                }
            }
            ?: ProfileRecord.NoRecord
    }
}
