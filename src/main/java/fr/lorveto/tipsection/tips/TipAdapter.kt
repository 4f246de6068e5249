/*
 * Shows tips in a RecyclerView. The adapter holds the list, the nested TipViewHolder binds the
 * icon and texts, and TipClickListener receives the id and title of a tapped tip. setTips replaces
 * the whole list.
 */
package fr.lorveto.tipsection.tips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.tipsection.TipLayoutIds
import fr.lorveto.tipsection.TipViewModel
import fr.lorveto.tipsection.databinding.TipContentBinding

class TipAdapter(private val listener: TipClickListener) : RecyclerView.Adapter<TipAdapter.TipViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setTips is called.
     */
    private var tips: List<TipViewModel> = listOf()

    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        val tipViewModel = this.tips[position]
        holder.bind(tipViewModel)
        // Set again on every bind, so a recycled row reports the tip it shows now.
        holder.binding.root.setOnClickListener { listener.onTipClick(tipViewModel.id, tipViewModel.title) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(TipLayoutIds.tip_content, parent, false)
        return TipViewHolder(view)
    }

    override fun getItemCount(): Int {
        return this.tips.size
    }

    fun setTips(list: List<TipViewModel>) {
        this.tips = list
        // Every row is rebound, because no finer change is reported.
        notifyDataSetChanged()
    }

    class TipViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: TipContentBinding = TipContentBinding.bind(view)

        fun bind(tipViewModel: TipViewModel) {
            Picasso.get().load(tipViewModel.iconUrl).into(binding.iconView)
            // The title goes into bodyView and the subtitle into titleView.
            binding.bodyView.text = tipViewModel.title
            binding.titleView.text = tipViewModel.subtitle
        }
    }

    fun interface TipClickListener{
        fun onTipClick(id : Int, title: String)
    }
}
