/*
 * Maps a password grid configuration to the service endpoint the grid is fetched from. The choice
 * depends on the grid type and the accessibility flag.
 */
package fr.lorveto.authentication.mock

import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object MockGridTypeResolver {
    fun resolveGridType(passwordGridConfiguration: PasswordGridConfiguration): ServiceEndpoint {
        // True for both MC grid types, phone and tablet.
        val isByMatrixCode =
            passwordGridConfiguration.gridType == PasswordGridType.MC_PHONE || passwordGridConfiguration.gridType == PasswordGridType.MC_TABLET

        return when {
            isByMatrixCode -> {
                // An MC grid without accessibility uses the regular GRID endpoint rather than a
                // mock one.
                if (passwordGridConfiguration.isAccessibility) ServiceEndpoint.MOCK_GRID_ACCESSIBILITY else ServiceEndpoint.GRID
            }
            // Only HB_PHONE with accessibility reaches the old-grid accessibility endpoint. Every
            // other case, including HB_PHONE without accessibility, falls to MOCK_OLD_GRID.
            passwordGridConfiguration.gridType == PasswordGridType.HB_PHONE && passwordGridConfiguration.isAccessibility -> ServiceEndpoint.MOCK_OLD_GRID_ACCESSIBILITY
            else -> ServiceEndpoint.MOCK_OLD_GRID
        }
    }
}
