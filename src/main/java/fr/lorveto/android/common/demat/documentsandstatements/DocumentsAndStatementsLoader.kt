/*
 * Single-method contract for starting a documents-and-statements load.
 */
package fr.lorveto.android.common.demat.documentsandstatements

interface DocumentsAndStatementsLoader {
    fun load()
}
