/*
 * Plain holder of key, date and bank code, with no JSON key mapping.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation.cgu

data class CguConfigParam(
    val cguKey: String,
    val dateCgu: String,
    val bankCode: String
)
