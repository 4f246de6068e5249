/*
 * Holds one attachment's name, optional size as text and number, format and adding flag.
 */
package fr.lorveto.android.common.contact.viewmodel

data class ValidAttachmentViewModel(
    val id: String?,
    val name: String,
    val weight: String?,
    val weightInt: Int?,
    val format: String?,
    val isAddingInProgress: Boolean,
)
