/*
 * Models a profile list lookup with three outcomes, so a `when` over it must handle each: profiles
 * found, none found, or an SdkError failure.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile

import fr.lorveto.keypass.rewrite.domain.model.TaProfileModel
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.SdkError

sealed class ProfileListResult {
    data class ProfileListSuccess(
        val code: String,
        val label: String,
        val serviceName: String,
        val profiles: List<TaProfileModel>,
    ) : ProfileListResult()

    /**
     * Carries the same code, label and service name as a success but no list, so the no-profile
     * case gets its own branch.
     */
    data class NoProfiles(
        val code: String,
        val label: String,
        val serviceName: String
    ) : ProfileListResult()

    data class ProfileListFailure(val error: SdkError) : ProfileListResult()
}
