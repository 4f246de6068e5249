/*
 * Describes a branch with its address, appointment types and online flag; most of the extra fields
 * default to null.
 */
package fr.lorveto.core.entity.contact

data class Branch(
    val code: String,
    val name: String,
    val address: String,
    val default: Boolean = false,
    val appointmentTypes: List<AppointmentType>?,
    val fondCommerce: String? = null,
    val typeFondCom: String? = null,
    val idsConseiller: String? = null,
    val codeAgency: String? = null,
    val isOnLineAgency: Boolean
)
