/*
 * Keeps in-memory state that the save interactors read and write: the fields to display, the
 * dropdown last tapped, entered values keyed by field, and the ids of fields whose text is
 * incomplete.
 */
package fr.lorveto.transfer.configuration.additionaldata.repository

import fr.lorveto.transfer.configuration.additionaldata.domain.AdditionalDataField
import fr.lorveto.transfer.configuration.additionaldata.domain.DropdownItemSelected

class InMemoryAdditionalDataRepository {

    lateinit var additionalDataToDisplay: List<AdditionalDataField>

    lateinit var beneficiaryAdditionalData: List<AdditionalDataField>

    /**
     * Must be assigned by selectDropdownItem before DropdownSelectionInteractor.selectItem reads
     * it, or the lateinit access throws.
     */
    lateinit  var dropdownItemSelected: DropdownItemSelected

    val selectedValues: MutableMap<AdditionalDataField, String> = LinkedHashMap()
    val selectedIds: MutableSet<String> = LinkedHashSet()
}
