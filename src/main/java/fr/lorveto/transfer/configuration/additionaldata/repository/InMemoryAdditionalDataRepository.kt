package fr.lorveto.transfer.configuration.additionaldata.repository

import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalData
import fr.lorveto.transfer.configuration.additionaldata.domain.DropdownItemSelected

class InMemoryAdditionalDataRepository {

    lateinit var additionalDataToDisplay: List<AdditionalData>

    lateinit var beneficiaryAdditionalData: List<AdditionalData>

    lateinit  var dropdownItemSelected: DropdownItemSelected

    /**
     * Values and ids are kept in insertion order; lateinit fields throw if read before being
     * assigned.
     */
    val selectedValues: MutableMap<AdditionalData, String> = LinkedHashMap()
    val selectedIds: MutableSet<String> = LinkedHashSet()
}
