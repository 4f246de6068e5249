/*
 * Returns the mock grid image file name: HELLOBANK gets grille_hb.png, and every other application
 * gets grille_mc.png.
 */
package fr.lorveto.authentication.mock

import fr.lorveto.shared.entity.versioning.ApplicationName

object MockGridImageResolver {
    fun resolveGridImage(applicationName: ApplicationName): String =
        if (applicationName == ApplicationName.HELLOBANK) "grille_hb.png" else "grille_mc.png"
}
