/*
 * Callback a view implements to receive one NewsVM for showing news details.
 */
package com.melretix.cbmd.snapshot.view.news

import com.melretix.cbmd.snapshot.tab.news.viewmodel.NewsVM

interface SnapshotNewsDetailsView {
    fun onDisplayNewsDetails(newsDetailsVm: NewsVM)
}
