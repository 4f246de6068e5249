package fr.lorveto.shared.entity.transfer

import java.io.Serializable

data class BnppCurrency(val code: String, // ISO 4217 code
                        val countryCode: String, // ISO 3166-1 alpha-2 country code
                        val decimalCount: Int, // ISO 4217 decimal count
                        val isEee: Boolean,
                        val group: String?
) : Serializable {

    // Currencies are identified by their code only
    override fun equals(other: Any?): Boolean = other is BnppCurrency && code == other.code

    /**
     * Kept consistent with equals, so two instances with the same code but other differing fields
     * collide in sets and maps as one currency.
     */
    override fun hashCode(): Int = code.hashCode()

    companion object {
        // Fallback currency with two decimals; equal to any other instance whose code is "EUR".
        val DEFAULT = BnppCurrency(
                "EUR",
                "DE",
                2,
                true,
                null
        )
    }
}
