/*
 * Hides the identity-number text fields that do not match a chosen identity document, and writes
 * the document's name into the document-type field. The map pairs each document name with the
 * label of its number field. applyIdentityLabel changes the given fields in place and returns them
 * in a new list.
 */
package fr.lorveto.beneficiaries.international.information.loadselectedlistvalue

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.TextInputField

class IdentityDocumentLabels {
    companion object {
        /**
         * Visibility is decided by the field's label, not its code, so these values must equal the
         * labels of the number fields exactly.
         */
        private val identityDocumentLabels = linkedMapOf(
                "Passeport" to "Numéro de passport",
                "Permis de Conduire" to "Numéro permis conduire",
                "Carte d'Identité" to "Numéro de carte nationale"
        )

        fun applyIdentityLabel(fields: List<FormField>, identityDocumentLabel: String): MutableList<FormField> {
            val selectedIdentityDocument = identityDocumentLabel

            // Only the number field matching the selected identity document stays visible
            fields.filter {
                it.fieldCode == "nCarNat" || it.fieldCode == "nPassprt" || it.fieldCode == "nPermCond"
            }.forEach {
                // The cast throws if a field with one of these three codes is not a
                // TextInputField.
                val field = it as TextInputField
                field.visibilityShouldBeGone = field.label != identityDocumentLabels[selectedIdentityDocument]
            }

            fields.filter {
                it.fieldCode == "iTypePiece"
            }.forEach {
                it.label = selectedIdentityDocument
            }

            return ArrayList(fields)
        }
    }
}
