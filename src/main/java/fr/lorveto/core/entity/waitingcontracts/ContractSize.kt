/*
 * Enumerates contract sizes, each carrying a short string code.
 */
package fr.lorveto.core.entity.waitingcontracts

enum class ContractSize(val value: String) {
    SMALL("sm"),
    LARGE("lg"),
    /**
     * This code joins the SMALL and LARGE codes.
     */
    MEDIUM("sm-lg"),
    NO_SIZE("");
}
