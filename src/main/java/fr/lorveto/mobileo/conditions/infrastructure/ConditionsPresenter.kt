/*
 * Turns conditions results into view models and hands them, along with file and close requests, to
 * the view. onResponse is the entry point for loaded data: a success is mapped and shown, while an
 * empty result shows the error state. The file and close methods forward their calls unchanged.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.mobileo.conditions.domain.Conditions

class ConditionsPresenter(private val view: ConditionsView) {

    /**
     * Copies the header text and slider elements as they are; the list view model is null when the
     * conditions carry no list, so the view must handle its absence.
     */
    private fun mapToViewModel(response: Conditions): MobileoConditionsViewModel {
        return MobileoConditionsViewModel(
                headerViewModel = HeaderViewModel(
                        title = response.conditionText.title,
                        description = response.conditionText.description),
                sliderViewModel = SliderViewModel(
                        elements = response.conditionsSlider.sliderElements.map {SliderElementViewModel(
                                pictureUrl = it.picture,
                                text = it.text
                        )}),
                listViewModel = response.conditionsList?.let {
                    ListViewModel(
                            title = it.title,
                            elements = it.elements.map { it }
                    )
                }
        )
    }

    fun onResponse(response: ConditionsResult) {
        when (response) {
            is ConditionsResult.Success -> view.showConditions(mapToViewModel(response.response))
            is ConditionsResult.Empty -> view.showError()
        }
    }

    fun openFile(fileReference: FileReference) {
        view.openFile(fileReference)
    }

    fun saveFile(fileReference: FileReference) {
        view.saveFile(fileReference)
    }

    fun close() {
        view.close()
    }
}
