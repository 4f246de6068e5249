/*
 * Profile entries plus a flag saying whether another profile may be added.
 */
package fr.lorveto.android.common.authentication.prehome.displayModel

data class MultiProfileListDisplayModel(
    val canAddProfile: Boolean,
    val profileList: List<MultiProfileDisplayModel>
)
