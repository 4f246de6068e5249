/*
 * An immutable pair of title and message resource ids, handed to ErrorView.showError.
 */
package fr.lorveto.pisp.error.infrastructure

data class PispErrorVieModel(val titleStringRes: Int,
                     val messageStringRes: Int)
