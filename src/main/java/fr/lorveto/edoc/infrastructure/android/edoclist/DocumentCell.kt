/*
 * Defines the closed set of per-document cell states that the list presenter builds, with one cell
 * per document status. The stateless cases are singletons. The cells that carry data override
 * equals and hashCode by value, so whole display models holding them compare by content.
 */
package fr.lorveto.edoc.infrastructure.android.edoclist

sealed class DocumentCell {
	object BlankCell : DocumentCell()
	
	/**
	 * agencyAddress may be null; hashCode maps null to 0, which stays consistent with equals
	 * treating two null addresses as equal.
	 */
	class AgencyCell(val agencyAddress: String?) : DocumentCell() {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is AgencyCell) return false
			
			if (agencyAddress != other.agencyAddress) return false
			
			return true
		}
		
		override fun hashCode(): Int {
			return agencyAddress?.hashCode() ?: 0
		}
		
		override fun toString(): String {
			return "GiveToAgency(agencyAddress=$agencyAddress)"
		}
	}
	
	object LockedCell : DocumentCell()
	
	/**
	 * picto and title hold drawable and string resource ids supplied by the presenter; date is
	 * already formatted text and is empty when no sending date exists.
	 */
	class IncompleteCell(
		val picto: Int,
		val title: Int,
		val date: String,
	) : DocumentCell() {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is IncompleteCell) return false
			
			if (picto != other.picto) return false
			if (title != other.title) return false
			if (date != other.date) return false
			
			return true
		}
		
		override fun hashCode(): Int {
			// Combines the three fields with the usual 31 multiplier, covering exactly the fields
			// that equals compares.
			var result = picto
			result = 31 * result + title
			result = 31 * result + date.hashCode()
			return result
		}
		
		override fun toString(): String {
			return "IncompleteDocument(picto=$picto, title=$title, date=$date)"
		}
	}
	
	class StatusCell(
		val picto: Int,
		val title: Int,
		val date: String,
	) : DocumentCell() {
		/**
		 * Same value rules as IncompleteCell, but the type check keeps a StatusCell from ever
		 * equalling an IncompleteCell with identical fields.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is StatusCell) return false
			
			if (picto != other.picto) return false
			if (title != other.title) return false
			if (date != other.date) return false
			
			return true
		}
		
		override fun hashCode(): Int {
			var result = picto
			result = 31 * result + title
			result = 31 * result + date.hashCode()
			return result
		}
		
		override fun toString(): String {
			return "StatusDocument(picto=$picto, title=$title, date=$date)"
		}
	}
}
