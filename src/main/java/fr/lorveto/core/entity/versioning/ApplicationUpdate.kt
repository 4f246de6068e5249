/*
 * Holds has-update and force-update flags plus an optional, nullable update label.
 */
package fr.lorveto.core.entity.versioning

data class ApplicationUpdate(val applicationHasUpdate: Boolean,
                             val applicationForceUpdate: Boolean,
                             val applicationLabelUpdate: String?)
