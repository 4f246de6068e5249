/*
 * Immutable bundle of inputs for an authentication run: the credentials, the password grid, the
 * user's bank space, the enrollment flags and the device information list.
 */
package fr.lorveto.authentication.entity

import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import fr.lorveto.shared.entity.nosecure.BankSpace

data class AuthenticationConfiguration(
    val identifier: String,
    val password: String,
    val passwordGrid: PasswordGrid,
    val shouldEnrollUser: Boolean,
    val userType: BankSpace,
    val isUserEnrolledToHCE: Boolean,
    val deviceInformations: List<DeviceInformation>
)
