/*
 * Request body for a card ceilings query.
 */
package fr.lorveto.bellaren.network.repository

import androidx.annotation.Keep

/**
 * Unannotated, so fields serialize under their declared names.
 */
@Keep
data class JsonGetCeilingsBody(
    val numCarteCrypte: String,
    val canal: String
)
