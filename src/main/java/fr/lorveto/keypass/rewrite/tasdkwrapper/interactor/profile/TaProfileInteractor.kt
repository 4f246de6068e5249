/*
 * Resolves a stored profile record into a ProfileState by combining the repository's SSE lookup,
 * profile info update and profile list with ProfileInteractor storage. Both lookup paths in
 * findAndSyncProfile end in findActivatedProfile, which updates profile info for the seaId before
 * it reads the profile list. Storage changes as a side effect: a recovered seaId is saved against
 * the telematic id, and the stored record is removed on NoProfilesError or a REVOKED match.
 * Failures become EmptyProfile, Idle or null instead of being thrown.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile

import fr.lorveto.keypass.rewrite.domain.model.ProfileRecord
import fr.lorveto.keypass.rewrite.domain.model.ProfileState
import fr.lorveto.keypass.rewrite.domain.model.TaProfileStatus
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.NoProfilesError
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.ProfileInfoResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.ProfileListResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.ProfileOutcome
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.RetrieveSseInfoRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.SeaIdResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.UpdateProfileInfoRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.exception.TAProfileException
import fr.lorveto.keypass.rewrite.tasdkwrapper.exception.TAProfileSeaIdException
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.profile.ProfileRepository
import fr.lorveto.shared.android.AnalyticsTracker

/**
 * Keeps no state of its own, so every call reads storage and the repository afresh.
 */
class TaProfileInteractor(
    private val taProfileRepository: ProfileRepository,
    private val interactorStorage: ProfileInteractor,
    private val keypassRewriteLogger: TaSdkLogFormatter,
    private val firebaseHelper: AnalyticsTracker,
) {

    /**
     * Only EnrolledProfile and TelematicProfile are resolved; any other record yields
     * EmptyProfile without calling the repository.
     */
    fun findAndSyncProfile(profile: ProfileRecord): ProfileState {
        return when (profile) {
            is ProfileRecord.EnrolledProfile -> {
                // A blank name or phone number is only reported to analytics, and the lookup below
                // still runs.
                if (profile.name.isBlank() || profile.anonymousAnrPhoneNumber.isBlank()) {
                    firebaseHelper.recordException(TAProfileException("findAndSyncProfile with name or anonymousAnrPhoneNumber empty"))
                }
                // A null from findActivatedProfile becomes EmptyProfile. That null can come from a
                // failed info update, an empty or failed list, or a list with no ACTIVATED match.
                findActivatedProfile(
                    seaId = profile.seaId,
                    telematicId = profile.idTelematic,
                ) ?: ProfileState.EmptyProfile
            }
            is ProfileRecord.TelematicProfile -> {
                keypassRewriteLogger.logMessage("findAndSyncProfile with PartialProfile (no seaId)")
                // A failure here returns EmptyProfile without touching storage.
                when (val seaIdResult = retrieveSseInfo(RetrieveSseInfoRequest(true))) {
                    is SeaIdResult.SeaIdFailure ->
                        ProfileState.EmptyProfile
                    is SeaIdResult.SeaIdSuccess -> {
                        // A null seaId skips the storage lookup, which leaves foundProfile null
                        // and leads to EmptyProfile.
                        val foundProfile = seaIdResult.seaId?.let { seaId -> interactorStorage.getStatusBySeaId(seaId) }
                        // Only a stored EnrolledProfile for that seaId counts, and any other
                        // record or null yields EmptyProfile.
                        if (foundProfile is ProfileRecord.EnrolledProfile) {
                            keypassRewriteLogger.logMessage("updateStoredProfile with seaId ${foundProfile.seaId}")
                            firebaseHelper.recordException(TAProfileSeaIdException("Success getting profile from seaId"))
                            // Persists the recovered seaId against this telematic id so the next
                            // call takes the EnrolledProfile path.
                            interactorStorage.saveProfile(profile.idTelematic, seaId = foundProfile.seaId)
                            // This uses the seaId of the stored record but the telematic id of the
                            // incoming profile, so any revocation removes the incoming telematic
                            // entry.
                            findActivatedProfile(
                                seaId = foundProfile.seaId,
                                telematicId = profile.idTelematic,
                            ) ?: ProfileState.EmptyProfile
                        } else {
                            ProfileState.EmptyProfile
                        }
                    }
                }
            }
            else -> ProfileState.EmptyProfile
        }
    }

    /**
     * Unlike the TelematicProfile path, this saves the fetched seaId without checking that a
     * stored record owns it. For example, a blank seaId returns Idle and writes nothing, while a
     * non-blank one is saved and gives Loading only if the reread record is an EnrolledProfile.
     */
    fun syncProfileByIdTelematic(idTelematic: String): ProfileOutcome {
        return when (val seaIdResult = taProfileRepository.retrieveSseInfo(RetrieveSseInfoRequest(true))) {
            is SeaIdResult.SeaIdSuccess -> {
                if (seaIdResult.seaId.isNullOrBlank()) {
                    ProfileOutcome.Idle
                } else {
                    interactorStorage.saveProfile(idTelematic, seaId = seaIdResult.seaId)
                    // Reads back after saving; Loading only when the stored record is now an
                    // EnrolledProfile.
                    when (interactorStorage.getStatusByTelematicId(idTelematic)
                    ) {
                        is ProfileRecord.EnrolledProfile -> ProfileOutcome.Loading
                        else -> ProfileOutcome.Idle
                    }
                }
            }
            is SeaIdResult.SeaIdFailure ->
                ProfileOutcome.ProfileOutcomeFailure(seaIdResult.error)
        }
    }

    /**
     * To get active profile
     */
    private fun findActivatedProfile(seaId: String, telematicId: String): ProfileState.ActiveProfile? {
        // Any failure of the info update stops here with null, and only a NoProfilesError also
        // removes the stored profile.
        when (val profileInfoResult = updateProfileInfo(
            UpdateProfileInfoRequest(
                seaId
            )
        )) {
            is ProfileInfoResult.ProfileInfoSuccess -> {}
            is ProfileInfoResult.ProfileInfoFailure -> {
                when (profileInfoResult.error) {
                    is NoProfilesError -> {
                        revokeProfile(telematicId)
                    }
                    else -> {}
                }
                return null
            }
        }

        when (val profileListResult = getProfileList()) {
            is ProfileListResult.ProfileListSuccess -> {
                // onEach is inline, so the return inside it exits findActivatedProfile at the
                // first ACTIVATED match. For example, with [REVOKED s, ACTIVATED s] the stored
                // profile is removed on the first item and an ActiveProfile is still returned for
                // the second.
                profileListResult.profiles.filter { it.seaId == seaId }.onEach { taProfileModel ->
                    when (taProfileModel.status) {
                        TaProfileStatus.ACTIVATED -> {
                            keypassRewriteLogger.logMessage("Found ACTIVATED profile with seaId $seaId")
                            return ProfileState.ActiveProfile(
                                seaId = taProfileModel.seaId,
                                pendingTxCount = taProfileModel.pendingTxCount,
                                profileName = taProfileModel.profileName,
                                deviceName = taProfileModel.deviceName,
                            )
                        }
                        TaProfileStatus.REVOKED -> {
                            keypassRewriteLogger.logMessage("Found REVOKED profile with seaId $seaId")
                            // si révoqué, effacer le profil stocké
                            revokeProfile(telematicId)
                            // puis continuer avec les autres profils
                        }
                        else -> {}
                    }
                }
            }
            is ProfileListResult.NoProfiles -> {}
            is ProfileListResult.ProfileListFailure -> {
                // A list failure is only logged, and like NoProfiles it falls through to the null
                // below.
                keypassRewriteLogger.logError(profileListResult.error)
            }
        }

        return null
    }

    /**
     * Only the local record for telematicId is removed, and no repository call is made.
     */
    fun revokeProfile(telematicId: String) {
        keypassRewriteLogger.logMessage("revokeProfile with telematicId $telematicId")
        interactorStorage.removeProfile(telematicId)
    }

    /**
     * These pass-throughs are also what the lookups above call, so their results decide the paths
     * taken there.
     */
    fun getProfileList(): ProfileListResult = taProfileRepository.fetchProfiles()

    fun retrieveSseInfo(retrieveSseInfoDataRequest: RetrieveSseInfoRequest): SeaIdResult =
        taProfileRepository.retrieveSseInfo(retrieveSseInfoDataRequest)

    fun updateProfileInfo(updateProfileInfoRequest: UpdateProfileInfoRequest): ProfileInfoResult =
        taProfileRepository.updateSseInfo(updateProfileInfoRequest)
}
