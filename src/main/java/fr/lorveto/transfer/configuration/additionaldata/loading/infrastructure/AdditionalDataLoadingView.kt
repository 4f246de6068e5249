/*
 * Receives either the full input list after loading, or one updated dropdown together with its
 * list index.
 */
package fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure

interface AdditionalDataLoadingView {
    fun displayDropdownSelection(additionalDataInput: AdditionalDataInput.DropdownListInput, indexPosition: Int)


    fun displayAdditionalData(additionalData: List<AdditionalDataInput>)
}
