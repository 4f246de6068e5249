/*
 * Holds an owner's display name and optional id for the owner filter list.
 */
package net.norvemex.mescomptes.accountlist.detail

data class OwnerDisplayModel(
    val name: String,
    val id: String?,
)
