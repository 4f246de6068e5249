/*
 * Lists countries in a RecyclerView whose rows show each country's label, and tapping a row passes
 * the code and then the label to the callback. The list starts empty and is replaced whole by
 * updateCountries.
 */
package net.norvemex.mescomptes.beneficiary.international.country

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.beneficiaries.international.country.list.all.infrastructure.CountryDisplayModel
import net.norvemex.mescomptes.R

class SelectCountryAdapter(private val onCountryClick: (code: String, label: String) -> Unit): RecyclerView.Adapter<SelectCountryViewHolder>() {
    /**
     * Empty until updateCountries is first called, so getItemCount returns 0 and no rows are
     * shown.
     */
    private var countries: List<CountryDisplayModel> = emptyList()

    override fun onBindViewHolder(holder: SelectCountryViewHolder, position: Int) {
        val country = this.countries[position]
        holder.label.text = country.label
        holder.linearLayout.setOnClickListener {
            this.onCountryClick(country.code, country.label)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCountryViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.simple_select_country, parent, false)
        return SelectCountryViewHolder(view)
    }

    fun updateCountries(displayModels: List<CountryDisplayModel>) {
        this.countries = displayModels
        // Every visible row is rebound, because the whole list may differ, not just single items.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = this.countries.size
}
