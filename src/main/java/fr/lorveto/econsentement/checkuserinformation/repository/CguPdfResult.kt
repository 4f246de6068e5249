/*
 * PDF load outcome: a file reference, or a Failure without detail.
 */
package fr.lorveto.econsentement.checkuserinformation.repository

import fr.lorveto.shared.android.providers.FileReference

sealed class CguPdfResult() {
	data class Success(val fileReference: FileReference) : CguPdfResult()
	object Failure : CguPdfResult()
}
