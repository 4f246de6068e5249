/*
 * Display data for one document group: title, its document families, button label and owner
 * display models.
 */
package fr.lorveto.edoc.infrastructure.android

data class DocumentGroupDisplayModel(
    val title: String,
    val documentFamilyDisplayModels: List<DocumentFamilyDisplayModel>,
    val buttonLabel: String,
    val ownerDisplayModel: List<OwnerDisplayModel>
)
