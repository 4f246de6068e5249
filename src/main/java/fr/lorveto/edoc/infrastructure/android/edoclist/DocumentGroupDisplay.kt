/*
 * Carries what the list view needs to render one document family: its label, an optional
 * requirement label, labels, type ids, attachment counts and one cell per status. Ids and
 * attachment counts are flattened per subtype in the same order. Value-based equals and hashCode
 * cover all eight fields, so lists of these models compare by content.
 */
package fr.lorveto.edoc.infrastructure.android.edoclist

class DocumentGroupDisplay(
    val label: String,
    val categoryLabel: String?,
    val documentLabels: List<String>,
    val isList: Boolean,
    val idsType: List<String>,
    val numberOfAttachments: List<Int>,
    val documentsCellType: List<DocumentCell>,
    val additionalInformation: String?
) {
	
	/**
	 * List fields compare element by element, so documentsCellType equality depends on the value
	 * equality of each DocumentCell.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DocumentGroupDisplay) return false
		
		if (label != other.label) return false
		if (categoryLabel != other.categoryLabel) return false
		if (documentLabels != other.documentLabels) return false
		if (isList != other.isList) return false
		if (idsType != other.idsType) return false
		if (numberOfAttachments != other.numberOfAttachments) return false
		if (documentsCellType != other.documentsCellType) return false
		return additionalInformation == other.additionalInformation
	}
	
	/**
	 * Nullable fields contribute 0 and isList contributes 1 or 0, which keeps hashCode consistent
	 * with equals.
	 */
	override fun hashCode(): Int {
		var result = label.hashCode()
		result = 31 * result + (categoryLabel?.hashCode() ?: 0)
		result = 31 * result + documentLabels.hashCode()
		result = 31 * result + (if (isList) 1 else 0)
		result = 31 * result + idsType.hashCode()
		result = 31 * result + numberOfAttachments.hashCode()
		result = 31 * result + documentsCellType.hashCode()
		result = 31 * result + (additionalInformation?.hashCode() ?: 0)
		return result
	}
	
	override fun toString(): String {
		return "DocumentByOwnerDisplayModel(label=$label, categoryLabel=$categoryLabel, documentLabels=$documentLabels, isList=$isList, idsType=$idsType, numberOfAttachments=$numberOfAttachments, documentsCellType=$documentsCellType, additionalInformation=$additionalInformation)"
	}
}
