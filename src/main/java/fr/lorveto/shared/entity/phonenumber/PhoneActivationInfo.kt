/*
 * Pairs an attempt count with a phone status and an activation status string.
 */
package fr.lorveto.shared.entity.phonenumber

data class PhoneActivationInfo(
    val attempts: Int,
    val phoneStatus: PhoneStatus,
    val statutCodeActivation: String
)
