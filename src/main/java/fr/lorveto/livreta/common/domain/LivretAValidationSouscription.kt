/*
 * Pairs an account id with a gccId, both non-null strings.
 */
package fr.lorveto.livreta.common.domain

data class LivretAValidationSouscription(
    val accountId: String,
    val gccId: String
)
