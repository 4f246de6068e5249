package fr.lorveto.demat.docsstmts.documentlist.common.presentation

import android.content.res.Resources
import androidx.annotation.StringRes
import fr.lorveto.demat.StringResources
import fr.lorveto.demat.docsstmts.documentlist.common.domain.Document
import fr.lorveto.demat.docsstmts.documentlist.common.domain.DocumentCategory
import fr.lorveto.shared.android.formatter.DateFormatter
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
            .groupBy { dateFormatter.formatFullYearMonthText(it.date) }
            .map { (monthSectionTitle, documentListInMonth) ->
                DocsStmtsDocumentListByMonthDisplayModel(
                    monthSectionTitle = monthSectionTitle,
                    documentList = documentListInMonth.map { document ->
                        DocsStmtsDocumentDisplayModel(
                            idDoc = document.id,
                            iconRes = iconBuilder.iconResIdFor(document.universe),
                            title = document.familySubProductLabel,
                            subtitle = buildSubtitle(document, document.category),
                            date = dateFormatter.formatOnlyDayWithShortMonth(document.date),
                            category = document.category,
                            year = Year.of(document.date.year)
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
     * Statements show their account label; contracts and advices show nothing under the title. The list services'
     * documents carry neither a balance nor an additional name (JsonDocsStmtsDocument), so the balance and additional
     * name formats (StringResources.balanceFormat, additionalNameFormat) have no value to show here.
     */
    fun buildSubtitle(document: Document, category: DocumentCategory): String {
        return when (category) {
            DocumentCategory.STATEMENTS -> document.contractLabel

            DocumentCategory.CONTRACTS,
            DocumentCategory.ADVICES -> ""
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
                secondDocument.date,
                firstDocument.date
            )
        }
    }
}
