package fr.lorveto.hubproduct.productsubhub.infrastructure

interface ProductSubHubView {

    fun showTitle(title: String)
    fun showProductSubHub(model: ProductSubHubModel)
    /**
     * Called from the presenter's presentError.
     */
    fun showGenericError()

}
