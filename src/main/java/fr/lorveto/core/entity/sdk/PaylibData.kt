/*
 * Carries an optional telematicId and a flag for migration after first launch.
 */
package fr.lorveto.core.entity.sdk

data class PaylibData(
    val telematicId : String?,
    val hasMigratedAfterFirstLaunch : Boolean
)
