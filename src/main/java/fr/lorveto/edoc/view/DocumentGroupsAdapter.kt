/*
 * Shows a header row, then one row per document group, then an optional footer row holding a
 * policy link. Positions are offset by one for the header, so with three groups the header is at
 * 0, the groups are at 1 to 3 and the footer, once showFooter has been called, is at 4.
 * setDocumentGroups and showFooter update the state and redraw every row. Only group rows are
 * bound with data; the header and footer are filled once when created.
 */
package fr.lorveto.edoc.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import fr.lorveto.edoc.LayoutIds
import fr.lorveto.edoc.ViewIds
import fr.lorveto.edoc.infrastructure.android.DocumentFamilyDisplayModel
import fr.lorveto.edoc.infrastructure.android.DocumentGroupDisplayModel
import fr.lorveto.edoc.infrastructure.android.OwnerDisplayModel

/**
 * shouldDisplayKycPolicies hides the footer's content but not its slot, which still counts as an
 * item once shown.
 */
internal class DocumentGroupsAdapter(
    private val context: Context,
    private val onDocumentGroupClick: DocumentGroupViewHolder.OnGroupClickListener,
    private val onKycPolicyClick: SimpleViewHolder.OnKycPolicyClickListener,
    private val shouldDisplayKycPolicies: Boolean
) : RecyclerView.Adapter<ViewHolder>() {

    companion object {}

    /**
     * Replaced wholesale by setDocumentGroups; it starts empty, so only the header shows until
     * then.
     */
    private var documentGroups = emptyList<DocumentGroupDisplayModel>()

    /**
     * Either 0 or 1; showFooter sets it to 1 and nothing sets it back.
     */
    private var footerCount = 0

    /**
     * Position size+1 is reported as the footer even when footerCount is 0, but getItemCount then
     * ends before it, so it is never asked for.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> ItemViewType.HEADER.ordinal
        documentGroups.size + 1 -> ItemViewType.FOOTER.ordinal
        else -> ItemViewType.DOCUMENT_GROUP.ordinal
    }

    fun setDocumentGroups(newDocumentGroupDisplayModels: List<DocumentGroupDisplayModel>) {
        documentGroups = newDocumentGroupDisplayModels
        // The whole list is redrawn because no per-item changes are tracked.
        notifyDataSetChanged()
    }

    fun showFooter() {
        footerCount = 1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ItemViewType.HEADER.ordinal) {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(LayoutIds.documentGroupsHeader, parent, false)
            SimpleViewHolder(view)
        } else if (viewType == ItemViewType.FOOTER.ordinal) {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(LayoutIds.documentGroupsFooter, parent, false)
                .apply {
                    // Hiding leaves the footer as an item with no visible content.
                    if (!shouldDisplayKycPolicies) {
                        visibility = View.GONE
                    }
                    // The link listener is set once per footer view, since binding never touches
                    // footer rows.
                    findViewById<TextView>(ViewIds.kycPolicyLink).setOnClickListener{ onKycPolicyClick.onPolicyClicked() }
                }
            SimpleViewHolder(view)
        } else {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(LayoutIds.documentGroupItem, parent, false)
            DocumentGroupViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Header and footer holders are skipped, as their content does not depend on position.
        if (holder is DocumentGroupViewHolder) {
            val documentGroupDisplayModel = documentGroups[position - 1] // Remove header

            holder.ownerTitle.text = documentGroupDisplayModel.title
            holder.startButton.text = documentGroupDisplayModel.buttonLabel

            // Recycled rows keep their family views, so these are cleared before the new ones are
            // added.
            holder.documentFamilyList.removeAllViews()
            createDocumentViews(documentGroupDisplayModel.documentFamilyDisplayModels, holder.documentFamilyList)
                .forEach {
                    holder.documentFamilyList.addView(it)
                }

            // The click hands over the owner models of the group bound to this row.
            holder.startButton.setOnClickListener {
                onDocumentGroupClick.onDocumentsSelected(documentGroupDisplayModel.ownerDisplayModel)
            }
        }
    }

    override fun getItemCount(): Int {
        return documentGroups.size + 1 + footerCount // Add one for the header, plus one if the view should display the footer as well
    }

    /**
     * Inflates one family row per model without attaching it; the caller adds them in order.
     */
    private fun createDocumentViews(documentFamilyDisplayModels: List<DocumentFamilyDisplayModel>, parent: ViewGroup): List<View> {
        return documentFamilyDisplayModels.map {
            LayoutInflater.from(context).inflate(LayoutIds.documentFamilyItem, parent, false)
                .apply {
                    findViewById<TextView>(ViewIds.documentFamilyName).text = it.name
                    findViewById<TextView>(ViewIds.documentFamilyTypeOfTransmission).text = it.typeOfTransmission
                    findViewById<ImageView>(ViewIds.documentFamilyPicto).setImageResource(it.picto)
                }
        }
    }

    /**
     * The listener reports the owners of the group whose start button was pressed.
     */
    internal class DocumentGroupViewHolder(view: View) : ViewHolder(view) {

        interface OnGroupClickListener {
            fun onDocumentsSelected(owners: List<OwnerDisplayModel>)
        }

        val ownerTitle: TextView = view.findViewById(ViewIds.documentOwnerTitle)
        val startButton: Button = view.findViewById(ViewIds.startButton)
        val documentFamilyList: LinearLayout = view.findViewById(ViewIds.documentFamilyList)

    }


    /**
     * Used for both header and footer, which need no bound fields.
     */
    internal class SimpleViewHolder(view: View) : ViewHolder(view) {

        interface OnKycPolicyClickListener {
            fun onPolicyClicked()
        }

    }

}
