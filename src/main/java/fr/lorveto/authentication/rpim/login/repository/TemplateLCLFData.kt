/*
 * Holds everything LclfTransformer needs to fill and serialise a security-request template: the
 * template itself, the grid answers, the identity and the device placeholders to substitute.
 */
package fr.lorveto.authentication.rpim.login.repository

import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityRequest
import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType

data class TemplateLCLFData(
        val templateLCLF: JsonCASSecurityRequest,
        val gridId: String,
        val gridType: PasswordGridType,
        val identifier: String,
        val password: String,
        val isUserEnrolledToHCE: Boolean,
        val deviceInformationList: List<DeviceInformation>,
)
