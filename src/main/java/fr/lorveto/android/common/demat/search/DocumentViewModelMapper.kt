/*
 * Turns domain documents grouped by month into list item view models: each group becomes a
 * DematAllByDateViewModel holding a month header followed by one DocumentViewModel per document.
 * Title and subtitle text come from the document type, the masked account number and the contract
 * id. Icons come from SearchDocTypeMapper, and dates come from DateFormatter.
 */
package fr.lorveto.android.common.demat.search

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.demat.viewmodel.DematAllByDateViewModel
import fr.lorveto.android.common.demat.viewmodel.DematListItem
import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem
import fr.lorveto.android.common.demat.viewmodel.DocumentDateHeaderViewModel
import fr.lorveto.android.common.demat.viewmodel.DocumentViewModel
import fr.lorveto.core.entity.document.Document
import fr.lorveto.core.entity.document.DocumentByMonth
import fr.lorveto.core.entity.document.DocumentType
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import org.threeten.bp.LocalDate

class DocumentViewModelMapper(
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val deviceManager: DeviceInfoManager,
    private val accountNumberFormatter: MaskedNumberFormatter,
    private val iconHelper: SearchDocTypeMapper
) {

    companion object {
        internal const val ICON_SPAN = 8
    }

    /**
     * Statement titles take the account number with all spaces removed. Other documents with a
     * contract id get the contract label filled with the formatted id, also without spaces, and
     * anything else gets an empty string. Within this class, the title feeds only the
     * accessibility text built in toViewModels.
     */
    fun getDocumentTitle(document: Document): String =
        when {
            document.documentType == DocumentType.STATEMENT ->
                removeSpaces(document.defaultAttributes?.anonymousAccountNumber)
            document.contractId != null ->
                String.format(
                    resources.getString(StringResources.contractNumber),
                    removeSpaces(accountNumberFormatter.formatWithPattern(document.contractId ?: ""))
                )
            else -> ""
        }

    /**
     * Unlike the title, spaces are kept here. A statement, MIF2 or contract document with no
     * anonymous account number gets an empty string even when it has a contract id, because the
     * first branch has already matched.
     */
    fun getDocumentSubtitle(document: Document): String =
        when {
            document.documentType == DocumentType.STATEMENT ||
                    document.documentType == DocumentType.MIF2 ||
                    document.documentType == DocumentType.CONTRACT ->
                document.defaultAttributes?.anonymousAccountNumber?.let {
                    resources.getString(
                        StringResources.accountNumberLabel,
                        it
                    )
                } ?: ""
            document.contractId != null ->
                String.format(
                    resources.getString(StringResources.contractNumber),
                    accountNumberFormatter.formatWithPattern(document.contractId ?: "")
                )
            else -> ""
        }


    /**
     * Group order and document order are kept as given; i is the position inside the current group
     * and drives the divider.
     */
    internal fun toViewModels(documentGroups: List<DocumentByMonth>): List<DematSearchListItem> = documentGroups
            .map {
                DematAllByDateViewModel(
                    listOf(buildDateHeader(it.date)) + it.documents.mapIndexed { i, doc ->
                        DocumentViewModel(
                            id = doc.id,
                            date = dateFormatter.formatSmallDate(doc.date),
                            name = doc.labelSubFamily,
                            owner = doc.accountLabel.orEmpty(),
                            shouldDisplayOwner = doc.accountLabel != null,
                            number = getDocumentSubtitle(doc),
                            shouldDisplayNumber = doc.defaultAttributes != null,
                            accessibilityNumber = resources.getString(
                                fr.lorveto.shared.android.StringResources.documentDescription,
                                getDocumentTitle(doc)
                            ),
                            iconRes = iconHelper.getDocTypeLabel(doc.typeDoc),
                            iconColorRes = iconHelper.getUserTypeLabel(),
                            hasDivider = deviceManager.isPhone && i != it.documents.size - 1,
                            dayAndMonth = dateFormatter.formatOnlyDayWithShortMonth(doc.date),
                            accountOwnerName = doc.accountOwnerName
                        )
                    }
                )
            }

    fun parseDate(dateDocument: String): LocalDate = dateFormatter.parseSmallDate(dateDocument)

    /**
     * Removes every plain space, then trims any other whitespace left at the ends; null becomes an
     * empty string, and for example "12 34 56" becomes "123456".
     */
    fun removeSpaces(word: String?): String =  word
        ?.replace(" ", "")
        ?.trim()
        ?: ""

    /**
     * Each month group gets one header showing the full month and year text of its date.
     */
    fun buildDateHeader(
        currentDate: LocalDate
    ): DematListItem = DocumentDateHeaderViewModel(
        dateFormatter.formatFullYearMonthText(currentDate)
    )

}
