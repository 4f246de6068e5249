/*
 * Maps NewsBM business objects to NewsVM items for the news list. Null strings become "", the
 * timestamp is formatted through DateTimeFormatterWithUserString, and the video fields are filled
 * only for video news. Video items whose formatted time contains "Today" move to the front in
 * their original order. All other items follow in input order.
 */
package com.melretix.cbmd.snapshot.tab.news.mapper

import com.melretix.cbmd.snapshot.tab.news.viewmodel.NewsVM
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.formatter.date.DateTimeFormatterWithUserString
import com.melretix.service.model.business.response.NewsBM
import java.util.Date

class NewsVMMapper: Transform<Any?, List<NewsVM>> {
    /**
     * A null input gives null, which transform then skips.
     */
    private fun transformToVM(newsBM: NewsBM?): NewsVM? {
        return newsBM?.let {
            // An item counts as video news only if its videoUrl is non-empty; its imageUrl then
            // becomes the thumbnail.
            val isVideoNews = !it.videoUrl.isNullOrEmpty()
            val newsVM = NewsVM(
                newsHeader = it.title ?: "",
                newsDescription = it.description ?: "",
                newsContent = it.content ?: "",
                newsDateTime = DateTimeFormatterWithUserString.format(Date(it.timeStamp)),
                newsSource = it.sourceName ?: "",
                isVideoNews = isVideoNews
            )
            if(isVideoNews){
                newsVM.videoNewsUrl = it.videoUrl ?: ""
                newsVM.videoThumbnailUrl = it.imageUrl ?: ""
            }
            newsVM
        }
    }

    /**
     * The input must be a List of NewsBM or null; a null input gives an empty list.
     */
    override fun transform(input: Any?): List<NewsVM> {
        @Suppress("UNCHECKED_CAST")
        return transform(input as List<NewsBM>?)
    }

    fun transform(newsBMList: List<NewsBM>?): List<NewsVM> {
        val newsVMList = mutableListOf<NewsVM>()
        var newsVM: NewsVM?
        var todayVideoNewsCount = 0
        newsBMList?.forEach { newsBM ->
            newsVM = transformToVM(newsBM)
            newsVM?.let {
                // Inserting at the running count keeps the input order among them: [text A, video
                // B today, video C today, text D] becomes [B, C, A, D].
                if(it.isVideoNews && it.newsDateTime.contains("Today")){
                    newsVMList.add(todayVideoNewsCount++,it)
                } else {
                    newsVMList.add(it)
                }
            }
        }
        return newsVMList
    }
}
