/*
 * Display callbacks the life insurance presenter drives: header, error, the per-support list, and
 * a donut chart labelled with the formatted total.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance

import fr.lorveto.android.common.ui.view.CategoryDonut
import fr.lorveto.shared.error.ErrorDisplayModel

interface LifeInsuranceView {

    fun showContractHeader(headerViewModel: HubSavingsLifeInsuranceHeaderViewModel)

    fun showError(error: ErrorDisplayModel)

    fun showSupports(supports: List<HubSavingsLifeInsuranceSupportViewModel>)

    fun showDistribution(label: String, items: List<CategoryDonut.Slice>)
}
