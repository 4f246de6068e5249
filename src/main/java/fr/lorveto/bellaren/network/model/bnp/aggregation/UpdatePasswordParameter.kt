/*
 * Wraps a single password string and carries no JSON annotations.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

data class UpdatePasswordParameter(
    val password: String
)
