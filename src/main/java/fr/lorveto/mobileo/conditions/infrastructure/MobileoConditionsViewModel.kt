/*
 * Model the view receives; only the list part may be null.
 */
package fr.lorveto.mobileo.conditions.infrastructure

data class MobileoConditionsViewModel(
        val headerViewModel: HeaderViewModel,
        val listViewModel: ListViewModel?,
        val sliderViewModel: SliderViewModel
)
