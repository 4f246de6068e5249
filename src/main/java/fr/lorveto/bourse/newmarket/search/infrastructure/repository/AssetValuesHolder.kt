/*
 * Holds a list of search assets that is set after construction, so reading it before it is
 * assigned throws.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.repository

import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchAsset

class AssetValuesHolder {
    lateinit var valuesList: List<NewMarketSearchAsset>
}
