package net.norvemex.mescomptes.producthub

/**
 * What CardUpgradeFactory.provideProductPresenter gives the product detail screen (declared
 * nowhere: written from its callers): fills the activity's dependencies.
 */
interface ProductInformationDetailCallback {
    fun inject(activity: ProductInformationDetailActivity)
}
