/*
 * Pairs an ApplicationName with its version, kept as plain text.
 */
package fr.lorveto.core.entity.versioning

import fr.lorveto.shared.entity.versioning.ApplicationName

data class Application(val applicationName: ApplicationName, val version: String)
