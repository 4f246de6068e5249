/*
 * Display data for one document family, with its picto held as an Int.
 */
package fr.lorveto.edoc.infrastructure.android

data class DocumentFamilyDisplayModel(
    val name: String,
    val typeOfTransmission: String,
    val picto: Int
)
