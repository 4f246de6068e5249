/*
 * Shows a contacts card on the dashboard that carries no data. Binding only wires the card so that
 * a tap starts the contact screen through ContactActivity.createIntent. The loading, error, clear
 * and unbind overrides make no view changes.
 */
package net.norvemex.mescomptes.dashboard.viewholder.eprivatecontactswidget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.EmptyWidgetDisplayModel
import net.norvemex.mescomptes.dashboard.viewholder.WidgetViewHolder
import net.norvemex.mescomptes.databinding.EprivateContactsWidgetBinding

class ContactsWidgetViewHolder private constructor(private val binding: EprivateContactsWidgetBinding) : WidgetViewHolder<EmptyWidgetDisplayModel>(binding.root) {
    override fun unbind() {}

    override fun showLoading() {}

    override fun showError() {}

    override fun bind(data: EmptyWidgetDisplayModel) {
        // The listener is attached on bind rather than at creation, and nothing in the display
        // model is read.
        binding.contentCard.setOnClickListener { openContact(it) }
    }

    override fun clear() {}

    private fun openContact(view: View) {
        context.startActivity(ContactActivity.createIntent(context))
    }

    companion object {
        fun create(parent: ViewGroup): ContactsWidgetViewHolder {
            return ContactsWidgetViewHolder(EprivateContactsWidgetBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
        }
    }

}
