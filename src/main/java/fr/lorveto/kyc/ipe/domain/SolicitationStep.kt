/*
 * Four ordered steps, each mapped to a status string; UNKNOWN maps to null.
 */
package fr.lorveto.kyc.ipe.domain

enum class SolicitationStep constructor(val status: String?) {
    STEP1("ETAPE_1"),
    STEP2("ETAPE_2"),
    STEP3("ETAPE_3"),
    STEP4("ETAPE_4"),
    UNKNOWN(null)
}
