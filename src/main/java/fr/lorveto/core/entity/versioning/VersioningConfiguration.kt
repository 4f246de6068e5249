/*
 * Groups an OperatingSystem and an Application into one immutable value.
 */
package fr.lorveto.core.entity.versioning

data class VersioningConfiguration(val operatingSystem: OperatingSystem,
                                   val application: Application)
