/*
 * The screen contract the presenter drives. It covers field lists for the creation-date or
 * deadline variant, an optional document list and description, opening a document file, and
 * dismissal.
 */
package fr.valtalia.gedeo.detailed.infrastructure

import fr.lorveto.shared.android.providers.FileReference

interface DetailedInquiryView {



    fun showDocumentList(documents: List<InquiryViewModel.InquiryDocumentViewModel>)

    fun showDescription(description: String)
    fun showCreationFields(arrayOfFields: List<InquiryViewModel.InquiryFieldViewModel>)
    fun openDocument(document: FileReference)
    fun dismiss()
    fun showDeadlineFields(arrayOfFields: List<InquiryViewModel.InquiryFieldViewModel>)
}
