/*
 * Feeds a RecyclerView with a list of InformationItem rows and picks one of three cell layouts for
 * each item subtype. setItems replaces the list and rebinds everything. getItemViewType maps each
 * subtype to an integer that onCreateViewHolder turns into a matching holder, and onBindViewHolder
 * casts back on the holder class. Simple and detailed cells hide their bottom divider on the
 * trailing rows counted by columnCount, and a tap on the synthesis cell's text calls the
 * constructor callback.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.base.recyclerview.BindingViewHolder
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.InformationItem
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.ui.view.underlineText
import net.norvemex.mescomptes.databinding.ContractInformationCellBinding
import net.norvemex.mescomptes.databinding.EconsentDetailedCellBinding
import net.norvemex.mescomptes.databinding.ContractInformationSynthesisCellBinding

/**
 * The context builds the layout managers of the nested detail lists. onSynthesisTextClick runs on
 * every tap of a synthesis cell's text.
 */
class CheckContractInformationAdapter(
    private val context: Context,
    private val onSynthesisTextClick: () -> Unit
) : RecyclerView.Adapter<BindingViewHolder>() {

    companion object

    // Number of trailing cells drawn without a bottom divider: two when a synthesis cell is present.
    val columnCount: Int
        get() = if (items.any { it is InformationItem.Synthesis }) 2 else 1

    /**
     * Only setItems replaces this list; columnCount and every bind read it.
     */
    private var items: List<InformationItem> = emptyList()

    fun setItems(value: List<InformationItem>) {
        // toList makes a new list, so later changes to the caller's list only reach the adapter
        // through another setItems call.
        items = value.toList()
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = items.size

    /**
     * These numbers must match onCreateViewHolder: synthesis is 2 and detailed is 1, which is not
     * declaration order. The when has no else branch, so a new subtype has to get a branch here
     * before the code compiles.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is InformationItem.Simple -> 0
            is InformationItem.Synthesis -> 2
            is InformationItem.DetailedList -> 1
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        when (viewType) {
            0 ->
                SimpleViewHolder(
                    ContractInformationCellBinding.inflate(LayoutInflater.from(parent.context))
                )
            1 ->
                DetailedViewHolder(
                    EconsentDetailedCellBinding.inflate(LayoutInflater.from(parent.context))
                )
            2 ->
                SynthesisViewHolder(
                    ContractInformationSynthesisCellBinding.inflate(LayoutInflater.from(parent.context))
                )
            else ->
                throw IllegalArgumentException()
        }

    /**
     * Each branch casts the item at position to the subtype that matches the holder class. This
     * works only while getItemViewType and onCreateViewHolder agree; otherwise the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (holder) {
            is SimpleViewHolder -> {
                val item = items[position] as InformationItem.Simple
                with(holder.binding as ContractInformationCellBinding) {
                    labelTextView.text = item.title
                    valueTextView.text = item.content
                    updateDivider(bottomDivider, position)
                }
            }

            is DetailedViewHolder -> {
                val item = items[position] as InformationItem.DetailedList
                with(holder.binding as EconsentDetailedCellBinding) {
                    detailedLabelTextView.text = item.title
                    // A fresh layout manager and DetailedContentAdapter are attached on every
                    // bind, so a recycled cell never keeps the previous item's detail rows.
                    detailedContentWithDetails.layoutManager = LinearLayoutManager(context)

                    detailedContentWithDetails.adapter = DetailedContentAdapter(item.detailList)
                    updateDivider(bottomDetailedDivider, position)
                }
            }

            is SynthesisViewHolder -> {
                val item = items[position] as InformationItem.Synthesis
                with(holder.binding as ContractInformationSynthesisCellBinding) {
                    // Unlike the other two branches, this one never touches a divider.
                    valueTextView.text = item.title
                    valueTextView.underlineText()
                    valueTextView.setOnClickListener {
                        onSynthesisTextClick()
                    }
                }
            }
        }
    }

    private fun updateDivider(divider: View, position: Int) {
        // Example: with 5 items including a synthesis, columnCount is 2, so positions 0 to 2 meet
        // the condition and positions 3 and 4 get View.INVISIBLE, which keeps their space in the
        // layout. Without a synthesis, only position 4 gets it.
        divider.setVisibilityOr(position < itemCount - columnCount, View.INVISIBLE)
    }
}
