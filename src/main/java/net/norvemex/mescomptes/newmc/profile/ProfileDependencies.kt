/*
 * Declares the profile view model that the profile feature needs.
 */
package net.norvemex.mescomptes.newmc.profile

import fr.lorveto.profile.vous.infrastructure.ProfileViewModel

@Suppress("UndocumentedPublicClass")
interface ProfileDependencies {
    val profileInfrastructure: ProfileViewModel
}
