/*
 * Outcome of loading a file: a found file reference, or nothing.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import fr.lorveto.core.entity.file.FileReference

sealed class FileResult {
    data class Success(val fileReference: FileReference): FileResult()
    object Empty : FileResult()
}
