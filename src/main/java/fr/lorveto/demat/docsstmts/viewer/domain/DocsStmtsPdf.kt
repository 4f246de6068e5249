/*
 * Pairs a fetched PDF file reference with the title shown for it.
 */
package fr.lorveto.demat.docsstmts.viewer.domain

import fr.lorveto.core.entity.file.FileReference

data class DocsStmtsPdf(
    val fileReference: FileReference,
    val documentTitle: String,
)
