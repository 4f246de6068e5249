/*
 * Injects dependencies into a CategorisationDataOffersActivity; returned by
 * CategorisationDataOffersFactory.createActivityComponent.
 */
package net.norvemex.mescomptes.profile.categorisationdata

interface CategorisationDataOffersInjector {
    fun inject(activity: CategorisationDataOffersActivity)
}
