/*
 * RecyclerView adapter for a mixed list of operations, date headers, a load-more button, a loader
 * and banners. Each row's class picks a layout id, which serves as the view type.
 * onCreateViewHolder maps that id back to a holder factory, and binding hands the row to the
 * holder. All rows live in displayModels. setDisplayModels and appendDisplayModels send no change
 * events, while setDisplayModelsWithDiff dispatches a precomputed diff.
 */
package net.norvemex.mescomptes.account.operations

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.account.displaymodel.CelebrusOperationDisplayModel
import fr.lorveto.android.common.account.displaymodel.EmptyDisplayModel
import fr.lorveto.android.common.account.displaymodel.EmptyDisplayModel2
import fr.lorveto.android.common.account.displaymodel.AccountViewHolder
import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel
import fr.lorveto.android.common.account.displaymodel.RopSortHeaderDisplayModel
import fr.lorveto.celebrus.ContentActionListener
import fr.lorveto.celebrus.SlideshowListener
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.displaymodel.CelebrusBannerViewHolder
import net.norvemex.mescomptes.ui.displaymodel.OperationViewHolder
import net.norvemex.mescomptes.ui.displaymodel.OperationsLoadMoreViewHolder

/**
 * When multiSelect is true, operation rows get the selectable holder variant.
 */
class OperationsAdapter(
        private val operationListener: OperationListener,
        private val loadMoreButtonListener: LoadMoreListener,
        private val multiSelect: Boolean
) : RecyclerView.Adapter<AccountViewHolder>() {
    /**
     * The count, the view types and the binding all read this list, so changing it without
     * notifying the adapter leaves the view out of step.
     */
    val displayModels = mutableListOf<OnlineReviewMarker>()
    var celebrusWidgetListener: SlideshowListener? = null
    var celebrusBannerShownListener: ContentActionListener? = null
    /**
     * The primary constructor leaves both banner listeners null, and this one fills them in.
     */
    constructor(
        operationListener: OperationListener,
        loadMoreButtonListener: LoadMoreListener,
        multiSelect: Boolean,
        celebrusWidgetListener: SlideshowListener? = null,
        celebrusBannerShownListener: ContentActionListener? = null):
            this(operationListener, loadMoreButtonListener, multiSelect) {
        this.celebrusWidgetListener = celebrusWidgetListener
        this.celebrusBannerShownListener = celebrusBannerShownListener
    }

    override fun getItemViewType(position: Int): Int {
        // Layout ids serve as view types, so each row kind gets a distinct value. A row of any
        // other class throws.
        return when (val model = this.displayModels[position]) {
            is OperationDisplayModel -> R.layout.cellview_operation
            is RopSortHeaderDisplayModel -> R.layout.cellview_date_header
            is EmptyDisplayModel -> R.layout.cellview_operations_load_more_button
            is EmptyDisplayModel2 -> R.layout.cellview_operations_load_more_loader
            is CelebrusOperationDisplayModel -> R.layout.celebrus_operation_view_holder

            else -> throw IllegalArgumentException(model.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
        when (viewType) {
            R.layout.cellview_operation -> {
                if (multiSelect) {
                    OperationViewHolder.Factory.createSelectable(
                        parent,
                        operationListener
                    )
                } else {
                    OperationViewHolder.Factory.create(
                        parent,
                        operationListener
                    )
                }

            }
            // Both banner listeners must be non-null before a banner row is created, or the !!
            // throws.
            R.layout.celebrus_operation_view_holder -> {
                CelebrusBannerViewHolder.Factory.create(
                        parent,
                        celebrusWidgetListener!!,
                        celebrusBannerShownListener!!
                )
            }
            R.layout.cellview_date_header -> DateViewHolder.create(parent)
            R.layout.cellview_operations_load_more_button -> MoreOperationsButtonViewHolder.create(
                parent,
                loadMoreButtonListener
            )
            R.layout.cellview_operations_load_more_loader -> OperationsLoadMoreViewHolder.create(
                parent
            )

            else -> throw IllegalArgumentException(viewType.toString())
        }

    /**
     * The list is replaced without any notify call, so the caller must refresh the adapter.
     */
    fun setDisplayModels(displayModels: List<OnlineReviewMarker>) {
        this.displayModels.clear()
        this.displayModels.addAll(displayModels)
    }

    fun setDisplayModelsWithDiff(
        displayModels: List<OnlineReviewMarker>
        , diffResult: DiffUtil.DiffResult
    ) {
        // The list is replaced before dispatching, so the adapter's count already matches the new
        // list when the diff callbacks run. The diff must describe the change from the old list to
        // this one.
        this.displayModels.clear()
        this.displayModels.addAll(displayModels)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * The rows are appended without a notify call, so the caller must report the inserted range.
     */
    fun appendDisplayModels(displayModels: List<OnlineReviewMarker>) {
        this.displayModels.addAll(displayModels)
    }


    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bind(displayModels[position])
    }

    override fun getItemCount() = displayModels.size

    interface OperationListener {
        fun onOperationSelected(operationDisplayModel: OperationDisplayModel)
    }


    interface LoadMoreListener {
        fun onLoadMoreClicked()
    }
}
