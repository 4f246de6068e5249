/*
 * Shows one row per document group from the fixed list passed in, each with a title, subtitles and
 * a stack of cell views. onBindViewHolder chooses between two ways of building cells. A list group
 * with other than one label gets one cell per entry of documentsCellType, and its blank, locked
 * and status cells open the whole list. Any other group gets one cell per label, indexed alongside
 * documentsCellType and idsType, and opens the single document at that index. createCellView
 * inflates and fills a cell by its DocumentCell kind, and hasStartButton spots incomplete cells by
 * their button text to decide where click listeners go.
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
import fr.lorveto.edoc.DrawableIds
import fr.lorveto.edoc.LayoutIds
import fr.lorveto.edoc.StringIds
import fr.lorveto.edoc.ViewIds
import fr.lorveto.edoc.infrastructure.android.edoclist.DocumentCell
import fr.lorveto.edoc.infrastructure.android.edoclist.DocumentGroupDisplay
import fr.lorveto.shared.android.ui.view.dpToPxInt
import fr.lorveto.shared.android.ui.view.setTextOrHide

/**
 * Callbacks receive either one label with the id at the same index of documentLabels and idsType,
 * or both whole lists; the address callback gets an agency cell's address. The group list is fixed
 * for the adapter's lifetime, since nothing replaces it.
 */
internal class DocumentByOwnerAdapter(
    private val context: Context,
    private val documentByOwnerDisplayModels: List<DocumentGroupDisplay>,
    private val onDocumentTypeClickListener: (idsLabel: String, idDocument: String) -> Unit,
    private val onDocumentListClickListener: (idsLabel: List<String>, idDocument: List<String>) -> Unit,
    private val onAgencyAddressClickListener: (agencyAddress: String) -> Unit
) :
    RecyclerView.Adapter<DocumentByOwnerAdapter.DocumentViewHolder>() {

    companion object {}

    /**
     * Looks up the row's views once when the row layout is inflated, so rebinding a recycled row
     * reuses them.
     */
    internal class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val documentTitle: TextView = itemView.findViewById(ViewIds.documentTitle)
        val documentSubTitle: TextView = itemView.findViewById(ViewIds.documentSubTitle)
        val documentAdditionalSubTitle: TextView = itemView.findViewById(ViewIds.documentAdditionalSubTitle)
        val documentToAddLinearLayout: LinearLayout = itemView.findViewById(ViewIds.documentToAddLinearLayout)
    }

    /**
     * Every item uses the same row layout and viewType is ignored; attachToRoot false leaves
     * adding the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.documentByOwnerItem, parent, false)

        return DocumentViewHolder(view)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val documentByOwnerDisplayModel = documentByOwnerDisplayModels[position]
        holder.documentTitle.text = documentByOwnerDisplayModel.label
        holder.documentSubTitle.setTextOrHide(documentByOwnerDisplayModel.categoryLabel)
        // The additional subtitle is only made visible when it has text. Otherwise it is
        // hidden.
        holder.documentAdditionalSubTitle.setTextOrHide(documentByOwnerDisplayModel.additionalInformation?.ifEmpty { null })

        // Rows are recycled, so the cells from the previous binding must be cleared; without this
        // a reused row would show its old cells plus the new ones.
        holder.documentToAddLinearLayout.removeAllViews()
        // A list with several labels gets one cell per cell type, clicking opens the whole list
        if (documentByOwnerDisplayModel.isList && (!documentByOwnerDisplayModel.isList || documentByOwnerDisplayModel.documentLabels.size != 1)) {
            // An empty label list adds no cells here, even when documentsCellType has entries.
            if (documentByOwnerDisplayModel.documentLabels.isNotEmpty()) {
                // Cells come from documentsCellType rather than from the labels, so their number
                // follows that list; agency and incomplete cells get no further binding in this
                // branch.
                documentByOwnerDisplayModel.documentsCellType.forEach { documentsCellType ->
                    holder.documentToAddLinearLayout.addView(
                        createCellView(holder.documentToAddLinearLayout, documentsCellType).apply {
                      if (documentsCellType is DocumentCell.BlankCell) {
                          bindCellActions(
                              cellView = this,
                              documentByOwnerDisplayModel = documentByOwnerDisplayModel,
                              nameViewId = ViewIds.blankCellName,
                              startButtonViewId = ViewIds.blankCellStartButton
                          )
                      }
                            else if(documentsCellType is DocumentCell.LockedCell) {
                                bindCellActions(
                                    cellView = this,
                                    documentByOwnerDisplayModel = documentByOwnerDisplayModel,
                                    nameViewId = ViewIds.lockedCellName,
                                    startButtonViewId = ViewIds.lockedCellStartButton
                                )
                            }
                            else if(documentsCellType is DocumentCell.StatusCell) {
                                bindCellActions(
                                    cellView = this,
                                    documentByOwnerDisplayModel = documentByOwnerDisplayModel,
                                    nameViewId = ViewIds.statusCellName,
                                    startButtonViewId = ViewIds.statusCellStartButton
                                )
                            }
                            else if(documentsCellType is DocumentCell.AgencyCell) {
                            }
                            else if(documentsCellType is DocumentCell.IncompleteCell) {

                            }
                  }
                    )
                }
            }
        } else {
            // Cell i shows label i with cell type i, so documentsCellType must have at least as
            // many entries as documentLabels, and idsType must too once a cell is clicked, or
            // indexing throws.
            createCellViews(
                documentLabels = documentByOwnerDisplayModel.documentLabels,
                parent = holder.documentToAddLinearLayout,
                documentByOwnerDisplayModel = documentByOwnerDisplayModel
            ).forEachIndexed { index, view ->
                holder.documentToAddLinearLayout.addView(view)

                // An incomplete cell reacts only through its start button, which opens that one
                // document; any other cell is made clickable as a whole, except agency cells.
                if (hasStartButton(view)) {
                    view.findViewById<Button>(ViewIds.infoCellButton).setOnClickListener {
                        onDocumentTypeClickListener(
                            documentByOwnerDisplayModel.documentLabels[index],
                            documentByOwnerDisplayModel.idsType[index]
                        )
                    }
                } else {
                    // Agency cells are left out because their button already calls the address
                    // callback set in createCellView.
                    attachClickListener(documentByOwnerDisplayModel, index, view)
                }
            }
        }
    }

    /**
     * Wires a cell in the list branch so that a click passes the group's full label and id lists.
     * If the cell carries a start-label info button, that button gets the listener; otherwise the
     * cell's name view is hidden and its own start button, looked up by the given id, gets it.
     */
    private fun bindCellActions(
        cellView: View,
        documentByOwnerDisplayModel: DocumentGroupDisplay,
        nameViewId: Int,
        startButtonViewId: Int
    ) {
        if (hasStartButton(cellView)) {
            cellView.findViewById<Button>(ViewIds.infoCellButton).setOnClickListener {
                onDocumentListClickListener(
                    documentByOwnerDisplayModel.documentLabels,
                    documentByOwnerDisplayModel.idsType
                )
            }
        } else {
            // findViewById returns null when an id is absent, so both ids must exist in the cell's
            // layout or these calls throw.
            cellView.findViewById<View>(nameViewId).visibility = View.GONE
            cellView.findViewById<View>(startButtonViewId).setOnClickListener{
                onDocumentListClickListener(
                    documentByOwnerDisplayModel.documentLabels,
                    documentByOwnerDisplayModel.idsType
                )
            }
        }
    }
    /**
     * One row per group model.
     */
    override fun getItemCount(): Int {
        return documentByOwnerDisplayModels.size
    }

    /**
     * Gives the whole cell view the single-document callback for its index, unless the cell is an
     * agency cell.
     */
    private fun attachClickListener(
        documentByOwnerDisplayModel: DocumentGroupDisplay,
        index: Int,
        view: View
    ) {
        if (isClickableCell(documentByOwnerDisplayModel, index)) {
            view.setOnClickListener {
                onDocumentTypeClickListener(
                    documentByOwnerDisplayModel.documentLabels[index],
                    documentByOwnerDisplayModel.idsType[index]
                )
            }
        }
    }

    /**
     * Builds one cell per label, in label order, writing the label into the name view of blank,
     * locked and status cells; agency and incomplete cells show no label.
     */
    private fun createCellViews(
        documentLabels: List<String>,
        parent: ViewGroup,
        documentByOwnerDisplayModel: DocumentGroupDisplay
    ): List<View> {
        return documentLabels.mapIndexed { index, label ->
            createCellView(parent, documentByOwnerDisplayModel.documentsCellType[index]).apply {
                when (documentByOwnerDisplayModel.documentsCellType[index]) {
                    is DocumentCell.BlankCell -> {
                        findViewById<TextView>(ViewIds.blankCellName).text = label

                        // Blank cells get 4 dp at the top and 16 dp at the bottom, except the last
                        // cell: with three labels, indices 0 and 1 get 16 dp and index 2 gets 0.
                        val spaceBottom =
                            if (index != documentLabels.size - 1) 16.dpToPxInt() else 0
                        setPadding(0, 4.dpToPxInt(), 0, spaceBottom)
                    }

                    is DocumentCell.LockedCell -> {
                        findViewById<TextView>(ViewIds.lockedCellName).text = label
                    }

                    is DocumentCell.StatusCell -> {
                        // The name view is looked up before writing, so a status layout without it
                        // is left as is instead of throwing.
                        if (findViewById<View>(ViewIds.statusCellName) != null) {
                            findViewById<TextView>(ViewIds.statusCellName).text = label
                        }
                    }

                    is DocumentCell.AgencyCell -> {
                    }

                    is DocumentCell.IncompleteCell -> {
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout for the cell kind without attaching it, using the adapter's context, and
     * fills what comes from the cell itself rather than from a label. Incomplete and agency cells
     * share the info layout and differ in button text, picture, title and click handling.
     */
    private fun createCellView(
        viewGroup: ViewGroup,
        documentsCellType: DocumentCell
    ): View {
        return when (documentsCellType) {
            is DocumentCell.BlankCell -> {
                LayoutInflater.from(context).inflate(LayoutIds.blankCell, viewGroup, false)
            }

            is DocumentCell.LockedCell -> {
                LayoutInflater.from(context).inflate(LayoutIds.lockedCell, viewGroup, false)
            }

            is DocumentCell.StatusCell -> {
                LayoutInflater.from(context).inflate(LayoutIds.statusCell, viewGroup, false)
                    .apply {
                        findViewById<ImageView>(ViewIds.statusCellPicto)
                            .setImageResource(documentsCellType.picto)
                        findViewById<TextView>(ViewIds.statusCellTitle).setText(documentsCellType.title)
                        findViewById<TextView>(ViewIds.statusCellDate).text = documentsCellType.date
                    }
            }

            is DocumentCell.IncompleteCell -> {
                // The start label set on this button is what hasStartButton looks for, so it is
                // how incomplete cells are recognised later; the title is read as a string
                // resource.
                LayoutInflater.from(context).inflate(LayoutIds.infoCell, viewGroup, false)
                    .apply {
                        findViewById<Button>(ViewIds.infoCellButton).text = resources.getString(StringIds.startButtonLabel)
                        findViewById<ImageView>(ViewIds.infoCellPicto).setImageResource(documentsCellType.picto)
                        findViewById<TextView>(ViewIds.infoCellTitle).text =
                            resources.getString(documentsCellType.title)
                    }
            }

            is DocumentCell.AgencyCell -> {
                LayoutInflater.from(context).inflate(LayoutIds.infoCell, viewGroup, false)
                    .apply {
                        findViewById<Button>(ViewIds.infoCellButton).apply {
                            this.setOnClickListener {
                                // A null address makes the click do nothing.
                                documentsCellType.agencyAddress?.let { agencyAddress ->
                                    onAgencyAddressClickListener(agencyAddress)
                                }
                            }
                            // With this label instead of the start label, hasStartButton reports
                            // false for agency cells unless both strings resolve to the same text.
                            text = resources.getString(StringIds.agencyButtonLabel)
                        }
                        findViewById<ImageView>(ViewIds.infoCellPicto).setImageResource(DrawableIds.agencyPicto)
                        findViewById<TextView>(ViewIds.infoCellTitle).text = resources.getString(StringIds.agencyCellTitle)
                    }
            }
        }
    }

    private fun isClickableCell(
        documentByOwnerDisplayModel: DocumentGroupDisplay,
        index: Int
    ) = documentByOwnerDisplayModel.documentsCellType[index] !is DocumentCell.AgencyCell

    // Only incomplete cells have a button carrying the start label
    private fun hasStartButton(view: View): Boolean {
        // Returns false when the view has no info button; otherwise compares the button's current
        // text with the start label read from resources at call time.
        return view.findViewById<View>(ViewIds.infoCellButton) != null &&
                view.findViewById<Button>(ViewIds.infoCellButton).text == view.resources.getString(StringIds.startButtonLabel)
    }

}
