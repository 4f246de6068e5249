/*
 * Picks a French contact title for a service endpoint and passes both to the view. Both car
 * endpoints get the car title and both home endpoints get the home title.
 */
package fr.lorveto.android.common.emergency.helpInsurance.infrastructure

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class HelpInsurancePresenter(private val view: HelpInsuranceView){
    fun showTitle(serviceCatalog: ServiceEndpoint){
        view.showServiceTitle(serviceCatalog, titleFor(serviceCatalog))
    }
    private fun titleFor(serviceCatalog: ServiceEndpoint): String  {
        // Default key loss or theft title, kept for any endpoint the when does not list.
        var title = "Contacter assistance perte ou vol de cle"
            when(serviceCatalog) {
                ServiceEndpoint.CAR_INSURANCE_BPF, ServiceEndpoint.CAR_INSURANCE -> {
                    title= "Contacter assistance auto"
                }
                ServiceEndpoint.HOME_INSURANCE, ServiceEndpoint.HOME_INSURANCE_BPF -> {
                    title= "Contacter assistance habitation"
                }
                else -> {}
            }
        return title
    }

}
