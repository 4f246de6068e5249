/*
 * Turns a DetailedInquiry into view models and pushes them to DetailedInquiryView. showDeadline
 * and showCreationDate build the same field list, differing only in the second entry. Each then
 * calls its matching view method, followed by documents and the description when present. Opening
 * a document and closing pass straight through to the view.
 */
package fr.valtalia.gedeo.detailed.infrastructure

import android.content.res.Resources
import fr.valtalia.bellaren.gedeo.R
import fr.valtalia.gedeo.detailed.domain.DetailedInquiry
import fr.valtalia.gedeo.detailed.domain.GedeoAdditionalField
import fr.valtalia.gedeo.detailed.domain.InquiryDocument
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.providers.FileReference

class DetailedInquiryPresenter(private val view: DetailedInquiryView,
                               private val dateFormatter: DateFormatter,
                               private val resources: Resources) {

    internal fun showDeadline(detailedInquiry: DetailedInquiry) {
        // A missing deadlineTreatment yields a field with a null value; the row is kept rather
        // than dropped.
        val deadline = InquiryViewModel.InquiryFieldViewModel(resources.getString(R.string.gedeo_deadline_date),
                value = detailedInquiry.deadlineTreatment?.let { dateFormatter.formatSmallDate(it) })

        val fields = buildFields(detailedInquiry, deadline)


        view.showDeadlineFields(fields)
        showDocuments(detailedInquiry.documents)
        showDescription(detailedInquiry.description)
    }

    /**
     * Field order is reason, the given date field, reference, then the additional fields in list
     * order. For example, two additional fields give five entries. GedeoAdditionalField.order
     * plays no part in sorting here.
     */
    private fun buildFields(detailedInquiry: DetailedInquiry, firstField: InquiryViewModel.InquiryFieldViewModel) =
            listOf(reasonField(detailedInquiry.reason),
                    firstField,
                    referenceField(detailedInquiry.reference),
                    *mapAdditionalFields(detailedInquiry.additionalData))

    internal fun mapAdditionalFields(additionalFields: List<GedeoAdditionalField>) =
            additionalFields.map { InquiryViewModel.InquiryFieldViewModel(it.label, it.value) }.toTypedArray()

    private fun reasonField(reason: String) = InquiryViewModel.InquiryFieldViewModel(label = resources.getString(R.string.gedeo_reason_request),
            value = reason)

    private fun referenceField(reference: String) = InquiryViewModel.InquiryFieldViewModel(resources.getString(R.string.gedeo_request_reference),
            reference)

    internal fun showCreationDate(detailedInquiry: DetailedInquiry) {
        val creation = InquiryViewModel.InquiryFieldViewModel(resources.getString(R.string.gedeo_creation_date),
                dateFormatter.formatSmallDate(detailedInquiry.creationDate))

        val fields = buildFields(detailedInquiry, creation)

        view.showCreationFields(fields)
        showDocuments(detailedInquiry.documents)
        showDescription(detailedInquiry.description)
    }

    private fun showDocuments(documents: List<InquiryDocument>) {
        // An empty list skips showDocumentList entirely, so the view gets no document call.
        if (documents.isNotEmpty()) {

            // Only names reach the view; the document's position in this list is what identifies
            // it on tap.
            val list = documents.map { inquiryDocument -> InquiryViewModel.InquiryDocumentViewModel(inquiryDocument.name) }
            view.showDocumentList(documents = list)
        }
    }

    private fun showDescription(description: String?) {
        // A null description likewise skips the view call.
        if (description != null) view.showDescription(description)
    }

    internal fun showDocument(document: FileReference) = view.openDocument(document)

    fun close() = view.dismiss()
}
