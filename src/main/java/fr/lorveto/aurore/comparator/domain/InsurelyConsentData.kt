/*
 * Holds the optional CGU and LSB consent texts; either may be null.
 */
package fr.lorveto.aurore.comparator.domain

data class InsurelyConsentData(val cguData: String?, val lsbData: String?) {
    override fun toString() =
        "InsurelyConstentData(cguData=$cguData, lsbData=$lsbData)"
}
