/*
 * Converts address suggestions, each a display text paired with place type codes, into
 * autocomplete display models. Each model's type is taken from the first code that matches in a
 * fixed priority order.
 */
package fr.lorveto.atmfinder.agencies.infrastructure

import fr.lorveto.atmfinder.AgencyTypes
import fr.lorveto.atmfinder.agencies.view.AutoCompleteDisplayModel

/**
 * Keeps the suggestion text as it is and replaces its code list by a single type.
 */
fun List<Pair<String,List<Int>>>.toSuggestionItems(): List<AutoCompleteDisplayModel> {
    return this.map { AutoCompleteDisplayModel(it.first, it.second.toAgencyType()) }
}

// Picks the suggestion type from the place type codes of an address.
fun List<Int>.toAgencyType(): Int {
    val placeTypes = this
    // Checks run in order and the first hit wins: [70, 2] gives placeType2 because 2 is tested
    // first. 89, 92, 1030 and 14 all give placeType89, and an empty list gives placeTypeDefault.
    return if (placeTypes.contains(2)) AgencyTypes.placeType2
    else if (placeTypes.contains(89)) AgencyTypes.placeType89
    else if (placeTypes.contains(92)) AgencyTypes.placeType89
    else if (placeTypes.contains(1030)) AgencyTypes.placeType89
    else if (placeTypes.contains(14)) AgencyTypes.placeType89
    else if (placeTypes.contains(70)) AgencyTypes.placeType70
    else if (placeTypes.contains(1009)) AgencyTypes.placeType1009
    else AgencyTypes.placeTypeDefault
}
