/*
 * Turns a list of NewsVM into RecyclerView rows, each using either a video or a text layout.
 * getItemViewType reads isVideoNews, and onCreateViewHolder uses that type to pick the layout.
 * onBindViewHolder then fills whichever views the layout has. A title starting with "*" marks
 * flash news, which shows an icon instead of the description and cannot be clicked. A text row
 * hides its top divider when it is first or follows a video row. Callers replace newsData
 * directly, so they must notify the adapter themselves.
 */
package com.melretix.cbmd.snapshot.tab.news.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melretix.cbmd.inspectable.InspectableProgressBar
import com.melretix.cbmd.snapshot.tab.news.viewmodel.NewsVM
import com.melretix.cbmd.utils.network.CachedImageLoader
import com.melretix.cbmd.widget.CustomizableWebView
import com.melretix.cbmd.widget.StateAwareImageView
import com.melretix.cbmd.widget.imagetransformers.RoundedTransformation
import com.melretix.core.widget.InspectableImageView
import com.melretix.core.widget.InspectableTextView
import com.melretix.md.R

class SnapshotNewsOverviewAdapter(private val context: Context):
    RecyclerView.Adapter<SnapshotNewsOverviewAdapter.SnapshotNewsOverviewViewHolder>() {

    /**
     * Only the ordinals are used, as the view-type ints that getItemViewType returns and that
     * onCreateViewHolder and the divider checks compare against.
     */
    enum class ViewType {
        TEXT,
        VIDEO
    }

    private companion object {
        /**
         * 9f / 16f = 0.5625, assigned to the thumbnail view's aspectRatio before each load.
         */
        const val VIDEO_THUMBNAIL_ASPECT_RATIO = 9.toFloat() / 16.toFloat()
        const val VIDEO_THUMBNAIL_RADIUS_32DP = 32
        const val VIDEO_THUMBNAIL_MARGIN_10DP = 10
        const val VIDEO_THUMBNAIL_GRADIENT_TOP_COLOR = Color.TRANSPARENT
    }

    /**
     * Positions index straight into this list; assigning a new list does not refresh any rows.
     */
    var newsData: List<NewsVM> = ArrayList()
    var itemSelectedListener:NewsItemSelectedListener? = null

    /**
     * One holder type serves both layouts, so findViewById returns null for any id that the
     * inflated layout lacks. That is why every field is nullable and every use goes through ?.
     */
    class SnapshotNewsOverviewViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val textViewSource: InspectableTextView? = itemView.findViewById(R.id.news_item_source)
        val textViewNewsHeader: InspectableTextView? = itemView.findViewById(R.id.news_item_title)
        val textViewNewsDescription: CustomizableWebView? = itemView.findViewById(R.id.news_item_description)
        val textViewPublishTime: InspectableTextView? = itemView.findViewById(R.id.new_item_publish_time)
        val imageViewFlashNewsIcon: InspectableImageView? = itemView.findViewById(R.id.news_item_flash_icon)
        val imageViewThumbnail: StateAwareImageView? = itemView.findViewById(R.id.video_news_thumbnail)
        val progressBarThumbnail: InspectableProgressBar? = itemView.findViewById(R.id.video_news_progress)
        val viewItemDivider: View? = itemView.findViewById(R.id.news_item_divider)
        val readFullButton: InspectableTextView? = itemView.findViewById(R.id.news_item_read_full_button)
    }

    /**
     * For example, "*Rates cut" is flash news and its header is shown as "Rates cut"; an empty
     * title is never flash news.
     */
    private fun isFlashNews(newsTitle: String): Boolean {
        return newsTitle.isNotEmpty() && newsTitle.startsWith("*")
    }

    override fun getItemCount(): Int = newsData.size

    override fun getItemViewType(position: Int): Int {
        return if(newsData[position].isVideoNews){
            ViewType.VIDEO.ordinal
        } else {
            ViewType.TEXT.ordinal
        }
    }

    override fun onBindViewHolder(holder: SnapshotNewsOverviewViewHolder, position: Int) {
        val data: NewsVM = newsData[position]

        //Set the data
        holder.textViewSource?.text = data.newsSource
        holder.textViewPublishTime?.text = data.newsDateTime

        // Flash rows hide the description and the read button and show the icon. For flash items
        // this branch loads no thumbnail and sets no click handler.
        if (isFlashNews(data.newsHeader)) {
            holder.textViewNewsHeader?.text = data.newsHeader.substring(1)
            holder.textViewNewsDescription?.visibility = View.GONE
            holder.readFullButton?.visibility = View.GONE
            holder.imageViewFlashNewsIcon?.visibility = View.VISIBLE
            // Holders are recycled, so this clears a handler that may remain from an earlier
            // non-flash binding.
            holder.itemView.setOnClickListener(null)
            if (!data.isVideoNews) {
                // Same divider rule as the text-news branch below; video rows leave the divider
                // untouched.
                holder.viewItemDivider?.visibility = if (position == 0 || getItemViewType(position - 1) == ViewType.VIDEO.ordinal) View.GONE else View.VISIBLE
            }
        } else {
            holder.textViewNewsHeader?.text = data.newsHeader
            // The description goes into the web view through loadData rather than as plain text.
            holder.textViewNewsDescription?.loadData(data.newsDescription)
            holder.textViewNewsDescription?.visibility = View.VISIBLE
            holder.readFullButton?.visibility = View.VISIBLE
            holder.imageViewFlashNewsIcon?.visibility = View.GONE

            //Thumbnail image
            if(data.isVideoNews){
                holder.imageViewThumbnail?.aspectRatio = VIDEO_THUMBNAIL_ASPECT_RATIO
                // Loads the thumbnail URL into the image view with rounded corners, passing the
                // progress bar along with it.
                CachedImageLoader.getInstance()
                    .load(data.videoThumbnailUrl,
                        holder.imageViewThumbnail,
                        RoundedTransformation(VIDEO_THUMBNAIL_RADIUS_32DP,VIDEO_THUMBNAIL_MARGIN_10DP,VIDEO_THUMBNAIL_GRADIENT_TOP_COLOR, context.resources.getColor(R.color.obrColorSecondaryDark)),
                        holder.progressBarThumbnail
                    )
            } else {
                // Example: for [video, text, text], position 1 hides its divider because a video
                // precedes it, and position 2 shows it.
                if (position == 0) {
                    //Do not show divider for the first item
                    holder.viewItemDivider?.visibility = View.GONE
                } else {
                    val previousItemViewType = getItemViewType(position - 1)
                    if (previousItemViewType == ViewType.VIDEO.ordinal) {
                        //Hide the top divider of the current item because this item is a text news which follows a video news
                        holder.viewItemDivider?.visibility = View.GONE
                    } else {
                        //Show the top divider because this is a text news which follows another text news
                        holder.viewItemDivider?.visibility = View.VISIBLE
                    }
                }
            }

            //Set item selection click listener
            holder.itemView.setOnClickListener {
                // The position is captured at bind time and reported as a normal click
                // (isLongClick = false).
                itemSelectedListener?.onItemSelected(it,position,false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnapshotNewsOverviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val resId = if(viewType == ViewType.VIDEO.ordinal){
            R.layout.obr_row_item_snapshot_news_overview_video_news
        } else {
            R.layout.obr_row_item_snapshot_news_overview_text_news
        }
        // attachToRoot is false because RecyclerView attaches rows itself; parent is passed only
        // for its layout params.
        val view = inflater.inflate(resId, parent, false)
        return SnapshotNewsOverviewViewHolder(view)
    }

    interface NewsItemSelectedListener {
        fun onItemSelected(view: View, position: Int, isLongClick: Boolean)
    }

}
