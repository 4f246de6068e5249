/*
 * Turns a profile section into its display row by picking a fixed title, icon and optional
 * description resource for each section. The when is an expression with no else branch, so it must
 * cover every section, and a new section needs its own branch here.
 */
package fr.lorveto.profile.vous.infrastructure

import fr.lorveto.profile.R
import fr.lorveto.profile.vous.interactor.ProfileSection

class ProfileEntryMapper {

    fun buildEntry(entryType: ProfileSection): ProfileDisplayModel = when (entryType) {
        // Only the parameter row has a description; every other row leaves it null.
        ProfileSection.PARAMETER -> ProfileDisplayModel(
            R.string.profile_other_param_title, R.string.profile_other_param_descr, R.drawable.icon_parameter, entryType
        )

        ProfileSection.DOC -> ProfileDisplayModel(
            R.string.profile_other_param_docu, icon = R.drawable.icon_book, entryType = entryType
        )

        ProfileSection.REQUEST -> ProfileDisplayModel(
            R.string.profile_other_param_request, icon = R.drawable.icon_community_demand, entryType = entryType
        )

        ProfileSection.Sponsorship -> ProfileDisplayModel(
            R.string.profile_other_param_sponsor, icon = R.drawable.icon_heart, entryType = entryType
        )
    }

}
