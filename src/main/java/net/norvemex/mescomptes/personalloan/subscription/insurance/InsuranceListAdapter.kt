/*
 * Shows a list of insurance options in a RecyclerView. setInsurances replaces the list and redraws
 * every row. Each bound row gets the chooseInsurance callback and calls it with that option's
 * product code when tapped.
 */
package net.norvemex.mescomptes.personalloan.subscription.insurance

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.personalloan.subscription.insurance.infrastructure.PersonalLoanInsuranceViewModel

class InsuranceListAdapter(private val chooseInsurance: (productCode: String) -> Unit) :
    RecyclerView.Adapter<InsuranceViewHolder>() {

    internal var insurances: List<PersonalLoanInsuranceViewModel> = emptyList()

    fun setInsurances(insurances: List<PersonalLoanInsuranceViewModel>) {
        this.insurances = insurances
        notifyDataSetChanged()
    }

    //region RecyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsuranceViewHolder =
        InsuranceViewHolder.create(parent)

    override fun onBindViewHolder(holder: InsuranceViewHolder, position: Int) {
        holder.bind(insurances[position], chooseInsurance)
    }

    /**
     * Rows come only from insurances, so the position passed to onBindViewHolder is always a valid
     * index into it.
     */
    override fun getItemCount(): Int = insurances.size
    //endregion
}
