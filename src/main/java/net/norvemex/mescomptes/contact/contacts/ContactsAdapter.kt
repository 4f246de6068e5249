/*
 * Feeds a RecyclerView from a flat list of retail view models. getItemViewType maps each model's
 * subtype to an ItemType ordinal. onCreateViewHolder turns that ordinal back into the matching
 * holder and layout, and onBindViewHolder hands the model at that position to the holder. Agency
 * and advisor holders both receive the phone-click callback, but only advisor rows get the icon
 * resource.
 */
package net.norvemex.mescomptes.contact.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.android.common.contact.viewmodel.RetailViewModel
import fr.lorveto.android.common.contact.viewmodel.RetailViewModel.RetailAdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.RetailViewModel.RetailAgencyViewModel
import fr.lorveto.android.common.contact.viewmodel.RetailViewModel.RetailHeaderViewModel
import fr.lorveto.shared.exhaustive

import net.norvemex.mescomptes.R

class ContactsAdapter(
    private val onPhoneClicked: (String) -> Unit, @DrawableRes private val iconId: Int
) : RecyclerView.Adapter<ContactViewHolder>() {

    /**
     * The ordinals of these constants are the integer view types, so the encoding in
     * getItemViewType and the decoding in onCreateViewHolder must use the same enum.
     */
    enum class ItemType {
        AGENCY_DETAILS, HEADER, ADVISOR
    }

    private val viewModels: MutableList<RetailViewModel> = mutableListOf()

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // Each cast relies on getItemViewType having chosen this holder's class from the same
        // position's model. The exhaustive call makes the when an expression, so every holder
        // subtype must be handled.
        when (holder) {
            is ContactViewHolder.AgencyViewHolder -> holder.bindAgency(viewModels[position] as RetailAgencyViewModel)
            is ContactViewHolder.HeaderViewHolder -> holder.bindHeader(viewModels[position] as RetailHeaderViewModel)
            is ContactViewHolder.AdvisorViewHolder -> holder.bindAdvisor(viewModels[position] as RetailAdvisorViewModel, iconId)
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        // Decodes the ordinal produced by getItemViewType, for example 2 gives ADVISOR.
        return when (ContactsAdapter.ItemType.values()[viewType]) {
            ContactsAdapter.ItemType.AGENCY_DETAILS -> ContactViewHolder.AgencyViewHolder(
                parent.inflateLayout(R.layout.new_contact_agency_details_item), onPhoneClicked
            )
            ContactsAdapter.ItemType.HEADER -> ContactViewHolder.HeaderViewHolder(
                parent.inflateLayout(R.layout.new_contact_header_item)
            )
            ContactsAdapter.ItemType.ADVISOR -> ContactViewHolder.AdvisorViewHolder(
                parent.inflateLayout(R.layout.new_contact_advisor_item), onPhoneClicked
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when compiles without an else, so these three subtypes cover every RetailViewModel
        // the list can hold.
        return when (viewModels[position]) {
            is RetailAgencyViewModel -> ContactsAdapter.ItemType.AGENCY_DETAILS.ordinal
            is RetailHeaderViewModel -> ContactsAdapter.ItemType.HEADER.ordinal
            is RetailAdvisorViewModel -> ContactsAdapter.ItemType.ADVISOR.ordinal
        }
    }

    /**
     * Appends to the items already held rather than replacing them, then redraws the whole list.
     */
    fun updateViewModels(viewModels: List<RetailViewModel>) {
        this.viewModels.addAll(viewModels)
        notifyDataSetChanged()
    }

    override fun getItemCount() = viewModels.size

    /**
     * The parent is passed only for layout parameters. attachToRoot is false because RecyclerView
     * attaches the view itself.
     */
    private fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int): View {
        return LayoutInflater.from(context).inflate(layoutRes, this, false)
    }
}
