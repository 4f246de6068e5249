/*
 * Outcome of a save: the written file's reference, or a failure carrying no data.
 */
package fr.lorveto.aurore.pdf

import fr.lorveto.shared.android.providers.FileReference

sealed class PdfSaveResult {
  data class Success(val fileReference: FileReference) : PdfSaveResult()
  object Failure : PdfSaveResult()
}
