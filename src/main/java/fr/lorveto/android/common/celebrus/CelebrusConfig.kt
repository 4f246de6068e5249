/*
 * Bundles a service endpoint with CSA name, app name and app version name.
 */
package fr.lorveto.android.common.celebrus

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

data class CelebrusConfig(
    val servicesCatalog: ServiceEndpoint,
    val csaName: String,
    val appName: String,
    val appVersionName: String
)
