/*
 * Wraps an operating system version as a plain, non-null string.
 */
package fr.lorveto.core.entity.versioning

data class OperatingSystem(val version: String)
