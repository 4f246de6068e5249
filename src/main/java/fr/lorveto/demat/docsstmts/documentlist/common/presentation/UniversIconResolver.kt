package fr.lorveto.demat.docsstmts.documentlist.common.presentation

/**
 * Contract that maps a raw univers value to its associated icon resource.
 */
interface UniversIconResolver {
    /**
     * Returns an icon resource id for every input, including an empty or unknown univers.
     */
    fun iconResIdFor(univers: String): Int
}
