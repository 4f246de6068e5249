/*
 * Adapter that shows one row per string in countries, each with a name and a radio button. Every
 * row's clicks go to the adapter, which stores the tapped country in itemClicked, informs the
 * listener and rebinds all rows.
 */
package fr.lorveto.soscard.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.soscard.LayoutResources
import fr.lorveto.soscard.IdResources

class CountriesAdapter(
    val listener: SelectionListener?,
    var itemClicked: String?
) : RecyclerView.Adapter<CountriesAdapter.CountryViewHolder>(), View.OnClickListener {

    /**
     * Assigning this list does not notify the RecyclerView, so a new list shows only after
     * notifyDataSetChanged or a similar call.
     */
    var countries: List<String> = emptyList()

    override fun onBindViewHolder(holder: CountryViewHolder, i: Int) {
        val country = countries[i]
        // The tag carries the country so that onClick can read back which row was tapped.
        holder.view.tag = country
        holder.setCountry(country)
        if (country == itemClicked) {
            holder.selectRadio()
        } else {
            // Recycled holders keep their old checked state, so the radio must be cleared
            // explicitly.
            holder.deselectRadio()
        }
    }

    override fun onClick(view: View?) {
        // A null view or a non-String tag leaves itemClicked null, which skips the listener and
        // clears every radio.
        itemClicked = (view?.tag as? String)
        itemClicked?.let { listener?.onItemSelected(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder.create(parent)
            .apply {
                view.setOnClickListener(this@CountriesAdapter)
            }
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    class CountryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            val layoutRes: Int = LayoutResources.countryItem

            fun create(parent: ViewGroup): CountryViewHolder {
                return CountryViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))
            }
        }

        fun setCountry(country: String) {
            view.findViewById<TextView>(IdResources.countryName).text = country
        }

        fun selectRadio() {
            view.findViewById<RadioButton>(IdResources.countryRadio).isChecked = true
        }

        fun deselectRadio() {
            view.findViewById<RadioButton>(IdResources.countryRadio).isChecked = false
        }
    }

    interface SelectionListener {
        fun onItemSelected(country: String?)
    }
}
