/*
 * Keeps its own list of associated-service option view models and binds each one to a
 * ServiceViewHolder, together with the one listener given at construction. updateItems replaces
 * the whole list and redraws every row, since no diff is computed. Passing an empty list leaves no
 * rows.
 */
package net.norvemex.mescomptes.cardupgrade.step4ChooseAssociatedServices

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesListener
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel

class AssociatedServicesAdapter(private val selectOptionListener: AssociatedServicesListener) : RecyclerView.Adapter<ServiceViewHolder>() {

    private val items: MutableList<CardUpgradeFormOptionViewModel> = mutableListOf()

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(items[position], selectOptionListener)
    }

    fun updateItems(newItems: List<CardUpgradeFormOptionViewModel>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ServiceViewHolder.create(parent)

    override fun getItemCount() = items.size
}
