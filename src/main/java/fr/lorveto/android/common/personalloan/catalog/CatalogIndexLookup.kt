package fr.lorveto.android.common.personalloan.catalog

/**
 * Interface to look up items of the catalogue.
 */
interface CatalogIndexLookup {
    /**
     * Returns the index of the personal loan catalogue at a given location in the list.
     * @param position the position of the list.
     * @return the index in the catalogue.
     */
    fun lookupIndex(position: Int): Int
}
