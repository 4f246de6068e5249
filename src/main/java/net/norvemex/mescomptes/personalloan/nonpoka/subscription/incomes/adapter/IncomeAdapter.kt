/*
 * Shows income fields in a RecyclerView, one IncomeViewHolder per field. Every row gets the same
 * AmountChangedListener plus its own position, so each amount edit can be matched back to its
 * field in the list. submitFields replaces the whole list at once.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldViewModel

class IncomeAdapter(private val amountChangedListener: AmountChangedListener) :
    RecyclerView.Adapter<IncomeViewHolder>() {
    private val fields = mutableListOf<FieldViewModel>()

    fun submitFields(newFields: List<FieldViewModel>) {
        fields.clear()
        fields.addAll(newFields)
        // Full replacement gives no per-item diff, so every visible row is rebound and gets a new
        // watcher.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: IncomeViewHolder, position: Int) {
        holder.bind(fields[position], amountChangedListener, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IncomeViewHolder.create(parent)

    override fun getItemCount(): Int = fields.size
}
