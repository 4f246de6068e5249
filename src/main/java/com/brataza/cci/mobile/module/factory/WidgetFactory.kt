/*
 * Builds the news fragment for a widget. A true video-news flag gives a NewsListFragment set up
 * with the CAC40 ISIN. Otherwise it gives a CCINewsFragment for FTSE MIB, and CCConfig.isTablet
 * picks the tablet or smartphone variant.
 */
package com.brataza.cci.mobile.module.factory

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melretix.cci.mobile.module.core.CCConfig
import com.brataza.cci.mobile.module.news.ui.CCINewsFragment
import com.brataza.cci.mobile.module.newsv2.NewsListFragment

object WidgetFactory {

    const val ITEM_COUNT: Int = 0
    const val MEDIA_TYPE: String = "all"
    const val ISIN_CAC40 = "FR0003500008"
    const val ISIN_FTSE_MIB = "IT0003465736"

    fun getNewsWidget(isVideoNewsVisible: Boolean): Fragment {
        val args = Bundle()
        // One Bundle serves both branches: it is assigned directly as the list fragment's
        // arguments, or passed to newInstance.
        val newsFragment = if (isVideoNewsVisible) {
            val newsList = NewsListFragment()
            args.run {
                putInt("itemCount", ITEM_COUNT)
                putString("mediaType", MEDIA_TYPE)
                putString("filter", "")
                putString("isin", ISIN_CAC40)
            }
            newsList.arguments = args
            newsList
        } else {
            args.apply {
                putString("isin", ISIN_FTSE_MIB)
            }
            if (CCConfig.isTablet)
                CCINewsFragment.newInstance(args)
            else {
                // Fully qualified because the imported tablet class has the same simple name.
                com.brataza.cci.mobile.module.news.ui.smartphone.CCINewsFragment.newInstance(args)
            }
        }

        return newsFragment
    }
}
