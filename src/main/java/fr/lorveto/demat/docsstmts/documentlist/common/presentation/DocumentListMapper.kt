package fr.lorveto.demat.docsstmts.documentlist.common.presentation

import android.content.res.Resources
import androidx.annotation.StringRes
import fr.lorveto.demat.StringResources
import fr.lorveto.demat.docsstmts.documentlist.common.domain.Document
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.util.nullIfEmpty
import org.threeten.bp.Year

class DocumentListMapper(
    val iconBuilder: UniversIconResolver,
    val dateFormatter: DateFormatter,
    val resources: Resources
) {

    // Sorts documents newest first, then groups them by their formatted month title.
    fun groupByMonth(documentList: List<Document>): List<DocsStmtsDocumentListByMonthDisplayModel> {
        // Sorting before groupBy matters: groupBy keeps first-seen key order, so month sections
        // and rows inside them stay newest first.
        return documentList.sortedWith(DocumentDateComparator())
            .groupBy { dateFormatter.formatFullYearMonthText(it.dateDoc) }
            .map { (monthSectionTitle, documentListInMonth) ->
                DocsStmtsDocumentListByMonthDisplayModel(
                    monthSectionTitle = monthSectionTitle,
                    documentList = documentListInMonth.map { document ->
                        DocsStmtsDocumentDisplayModel(
                            idDoc = document.idDoc,
                            iconRes = iconBuilder.iconResIdFor(document.univers),
                            title = document.title,
                            subtitle = buildSubtitle(document, document.category),
                            date = dateFormatter.formatOnlyDayWithShortMonth(document.dateDoc),
                            category = document.category,
                            year = Year.of(document.dateDoc.year)
                        )
                    }
                )
            }
    }

    @StringRes
    fun getCategoryLabelRes(category: DocumentCategory): Int {
        return when (category) {
            DocumentCategory.STATEMENTS -> StringResources.statementsCategory
            DocumentCategory.CONTRACTS -> StringResources.contractsCategory
            DocumentCategory.ADVICES -> StringResources.advicesCategory
        }
    }

    /**
     * Blank account label, balance or additional name is dropped rather than shown as an empty
     * fragment.
     */
    fun buildSubtitle(document: Document, category: DocumentCategory): String {
        return when (category) {
            // Joins the non-empty parts with one space; with both empty the subtitle is an empty
            // string.
            DocumentCategory.STATEMENTS -> listOfNotNull(
                document.accountLabel.nullIfEmpty(),
                document.balance.nullIfEmpty()?.let { balance ->
                    resources.getString(StringResources.balanceFormat, balance)
                }
            ).joinToString(" ")

            // With no additional name the subtitle is an empty string, never null.
            DocumentCategory.CONTRACTS,
            DocumentCategory.ADVICES -> document.additionalName.nullIfEmpty()?.let {
                // Both additionalName and balance pass through a format string resource, so
                // wording around the value stays localised.
                resources.getString(StringResources.additionalNameFormat, document.additionalName)
            }.orEmpty()
        }
    }

    companion object

    // Orders documents by date, most recent first.
    class DocumentDateComparator : Comparator<Document> {

        override fun compare(
            firstDocument: Document,
            secondDocument: Document
        ): Int {
            // Arguments are swapped to sort descending; equal dates compare as zero, and
            // sortedWith is stable, so their input order is kept.
            return compareValues(
                secondDocument.dateDoc,
                firstDocument.dateDoc
            )
        }
    }
}
