/*
 * Identifies one document a user picked by its name, collect id and type id. It is Serializable so
 * it can travel through Java serialization. Equality and hashing use all three strings.
 */
package fr.lorveto.edoc.infrastructure.android.edoclist

import java.io.Serializable

class DocumentSelection(
    val documentName: String,
    val idCollect: String,
    val idType: String
) : Serializable {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DocumentSelection) return false
		
		if (documentName != other.documentName) return false
		if (idCollect != other.idCollect) return false
		return idType == other.idType
	}
	
	override fun hashCode(): Int {
		var result = documentName.hashCode()
		result = 31 * result + idCollect.hashCode()
		result = 31 * result + idType.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "AddPieceDisplayModel(documentName=$documentName, idCollect=$idCollect, idType=$idType)"
	}
}
