/*
 * Declares the injection entry point that fills the activity's injected fields.
 */
package net.norvemex.mescomptes.producthub.subhub

interface ProductSubHubComponent {
    fun inject(cardActivity: ProductSubHubActivity)
}
