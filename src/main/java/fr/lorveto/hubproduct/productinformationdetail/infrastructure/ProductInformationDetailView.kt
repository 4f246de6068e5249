package fr.lorveto.hubproduct.productinformationdetail.infrastructure

/**
 * Display contract the presenter drives: the header, the list of sections, or the continue state.
 */
interface ProductInformationDetailView {

    fun showSections(sections: List<ProductInformationDetailViewModel>)

    fun showHeader(header: MainInformation)

    fun showContinue()

}
