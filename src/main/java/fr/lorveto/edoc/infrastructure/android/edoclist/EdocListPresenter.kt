/*
 * Turns interactor results into view calls. It picks the action title from the owner count, and
 * for a single owner it shows the header and the first owner's title. For the list it maps every
 * document family into a DocumentGroupDisplay. Failures in either result path go through the error
 * presenter to the view. Family mapping flattens multi-type documents into their subtypes, so ids,
 * labels and attachment counts line up per subtype. Each status becomes a DocumentCell with a
 * formatted sending date. The presenter keeps no state between calls.
 */
package fr.lorveto.edoc.infrastructure.android.edoclist

import android.content.res.Resources
import fr.lorveto.edoc.DrawableIds
import fr.lorveto.edoc.StringIds
import fr.lorveto.edoc.domain.DocumentFamily
import fr.lorveto.edoc.domain.DocumentGroup
import fr.lorveto.edoc.domain.DocumentType
import fr.lorveto.edoc.domain.DocumentType.MultiType
import fr.lorveto.edoc.domain.DocumentType.SingleType
import fr.lorveto.edoc.domain.Owner
import fr.lorveto.edoc.domain.Requirement
import fr.lorveto.edoc.domain.Requirement.DISPENSED
import fr.lorveto.edoc.domain.Requirement.MANDATORY
import fr.lorveto.edoc.domain.Requirement.NOT_ASKED
import fr.lorveto.edoc.domain.Requirement.OPTIONAL
import fr.lorveto.edoc.infrastructure.android.DocumentStatus
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentAlreadyOwned
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentEmpty
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentIncomplete
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentProcessing
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentRefused
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentToSend
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentToSendLimit
import fr.lorveto.edoc.infrastructure.android.DocumentStatus.StatusDocumentValidated
import fr.lorveto.edoc.infrastructure.android.edoclist.DocumentCell.AgencyCell
import fr.lorveto.edoc.infrastructure.android.edoclist.DocumentCell.BlankCell
import fr.lorveto.edoc.infrastructure.android.edoclist.DocumentCell.IncompleteCell
import fr.lorveto.edoc.infrastructure.android.edoclist.DocumentCell.LockedCell
import fr.lorveto.edoc.infrastructure.android.edoclist.DocumentCell.StatusCell
import fr.lorveto.edoc.interactor.edoclist.EdocListInteractor.ListResult
import fr.lorveto.edoc.interactor.edoclist.EdocListPresenter as EdocListOutput
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.exhaustive
import org.threeten.bp.ZonedDateTime

class EdocListPresenter(
	private val view: EdocListView,
	private val errorPresenter: ErrorPresenter,
	private val resources: Resources,
	private val dateFormatter: DateFormatter,
) : EdocListOutput {
	/**
	 * A single owner gets the update-proof title; zero or several owners get the join-documents
	 * title.
	 */
	override fun showOwners(owners: List<Owner>) {
		if (owners.size == 1) {
			val actionTitle = resources.getString(StringIds.title_update_proof_kyc)
			view.showActionTitle(actionTitle)
		} else {
			val actionTitle = resources.getString(StringIds.join_documents)
			view.showActionTitle(actionTitle)
		}
	}
	
	override fun showSingleOwnerResult(listResult: ListResult) {
		when (listResult) {
			is ListResult.Success -> {
				// The header shows only when the group has at least one family and reports itself
				// complete.
				view.setHeaderVisible(listResult.documentGroup.shouldShowHeader())
				view.showTitle(formatFirstOwnerTitle(listResult))
			}
			
			is ListResult.Failure -> view.showError(errorPresenter.toDisplayModel(listResult.exception))
		}
	}
	
	override fun showResult(listResult: ListResult) {
		when (listResult) {
			is ListResult.Success -> view.showDocumentGroups(listResult.documentGroup.toOwnerDisplayModels())
			is ListResult.Failure -> view.showError(errorPresenter.toDisplayModel(listResult.exception))
		}
	}
	
	/**
	 * Requires at least one owner because it reads owners[0]. A period is appended to the first
	 * name before it fills the string resource, so X becomes "X.".
	 */
	private fun formatFirstOwnerTitle(listResult: ListResult.Success): String {
		return resources.getString(StringIds.owner_documents_title, "${listResult.documentGroup.owners[0].firstName}.")
	}
	
	private fun DocumentGroup.shouldShowHeader(): Boolean {
		return families.isNotEmpty() && isComplete()
	}
	
	private fun DocumentGroup.toOwnerDisplayModels(): List<DocumentGroupDisplay> {
		return families.map { documentFamily ->
			DocumentGroupDisplay(
				label = documentFamily.label,
				categoryLabel = documentFamily.familyAttachmentLabel(),
				documentLabels = documentFamily.category.documentLabelsFor(documentFamily.documentTypes),
				isList = documentFamily.isList,
				idsType = documentFamily.documentTypes.collectDocumentTypeIds(),
				numberOfAttachments = documentFamily.documentTypes.countAttachments(),
				documentsCellType = documentFamily.getStatuses().toCellTypes(
					documentFamily.documentTypes
				),
				additionalInformation = documentFamily.documentTypes.firstDocumentLabel()
			)
		}
	}
	
	/**
	 * The requirement label appears only when none of the family's documents has an attachment;
	 * otherwise the result is null.
	 */
	private fun DocumentFamily.familyAttachmentLabel(): String? {
		return if (hasNoAttachments()) {
			category.categoryLabel()
		} else {
			null
		}
	}
	
	/**
	 * Sums the per-subtype counts, so counts [0, 0] mean no attachments while [0, 2] do not.
	 */
	private fun DocumentFamily.hasNoAttachments(): Boolean =
		documentTypes.countAttachments().sum() == 0
	
	private fun Requirement.categoryLabel(): String {
		return resources.getString(
			when (this) {
				MANDATORY -> StringIds.category_mandatory
				OPTIONAL -> StringIds.category_optional
				NOT_ASKED -> StringIds.category_not_asked
				DISPENSED -> StringIds.category_dispensed
				
			}
		)
	}
	
	/**
	 * Dispensed families list no document labels; mandatory, optional and not-asked families list
	 * every flattened label.
	 */
	private fun Requirement.documentLabelsFor(documentTypes: List<DocumentType>): List<String> {
		return when (this) {
			DISPENSED -> listOf()
			MANDATORY, OPTIONAL, NOT_ASKED -> documentTypes.collectDocumentLabels()
			
		}
	}
	
	/**
	 * A SingleType yields its own label and a MultiType yields one per subtype, so [Single A,
	 * Multi(B, C)] gives [A, B, C].
	 */
	private fun List<DocumentType>.collectDocumentLabels(): List<String> {
		return this.map { documentType ->
			when (documentType) {
				is SingleType -> listOf(documentType.label)
				is MultiType -> documentType.subTypes.map { singleType -> singleType.label }
			}
		}.flatten()
	}
	
	private fun List<DocumentType>.collectDocumentTypeIds(): List<String> {
		return map { documentType ->
			when (documentType) {
				is SingleType -> listOf(documentType.id)
				is MultiType -> documentType.subTypes.map { singleType -> singleType.id }
			}
		}.flatten()
	}
	
	/**
	 * A null attachment list counts as 0, so every subtype still yields one count in order.
	 */
	private fun List<DocumentType>.countAttachments(): List<Int> {
		return map { documentType ->
			when (documentType) {
				is SingleType -> listOf(documentType.attachments?.count() ?: 0)
				is MultiType -> documentType.subTypes.map { singleType ->
					singleType.attachments?.count() ?: 0
				}
			}
		}.flatten()
	}
	
	private fun List<DocumentStatus>.toCellTypes(
		documentTypes: List<DocumentType>,
	): List<DocumentCell> {
		// Produces one cell per status in status order. Only the empty status reads documentTypes,
		// taking the first type's additionalInformation as the agency address, so that case needs
		// a non-empty type list. The incomplete status reuses the refused pictogram but has its
		// own title and cell type.
		return map { status ->
			when (status) {
				is StatusDocumentToSend -> BlankCell
				is StatusDocumentToSendLimit -> LockedCell
				is StatusDocumentEmpty -> AgencyCell(
					documentTypes.first().additionalInformation
				)
				
				is StatusDocumentProcessing -> StatusCell(
					picto = DrawableIds.picto_processing,
					title = StringIds.status_processing,
					date = status.lastSendingDate.formatAcquisitionDate()
				)
				
				is StatusDocumentRefused -> StatusCell(
					picto = DrawableIds.picto_refused,
					title = StringIds.status_refused,
					date = status.lastSendingDate.formatAcquisitionDate()
				)
				
				is StatusDocumentValidated -> StatusCell(
					picto = DrawableIds.picto_validated,
					title = StringIds.status_validated,
					date = status.lastSendingDate.formatAcquisitionDate()
				)
				
				is StatusDocumentAlreadyOwned -> StatusCell(
					picto = DrawableIds.picto_already_owned,
					title = StringIds.status_already_owned,
					date = status.lastSendingDate.formatAcquisitionDate()
				)
				
				is StatusDocumentIncomplete -> IncompleteCell(
					picto = DrawableIds.picto_refused,
					title = StringIds.status_incomplete,
					date = status.lastSendingDate.formatAcquisitionDate()
				)
			}.exhaustive
		}
	}
	
	/**
	 * A null date gives an empty string; otherwise the small zoned format is inserted into the
	 * acquisition-date string resource.
	 */
	private fun ZonedDateTime?.formatAcquisitionDate(): String {
		return this?.let { acquisitionDate ->
			val response = resources.getString(StringIds.acquisition_date, dateFormatter.formatSmallZoned(acquisitionDate))
			
			return@let response
		} ?: ""
	}
	
	/**
	 * Reads additionalInformation from every type but keeps only the first. An empty list, or a
	 * null value on the first type, gives null.
	 */
	private fun List<DocumentType>.firstDocumentLabel(): String? {
		return this.map { documentType ->
			when (documentType) {
				is SingleType -> documentType.additionalInformation
				is MultiType -> documentType.additionalInformation
			}
		}.firstOrNull()
	}
	
	companion object
}
