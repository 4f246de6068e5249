/*
 * Holds process-wide mutable news state and the module's constants. The status string is set to
 * STARTED or ABORTED by the facade. The fetch limits, the refresh period and the two database
 * names sit beside a channel-settings map and a latest-news flag.
 */
package com.melretix.cci.mobile.module.core.news

/**
 * Global data for news module.
 */
object CCNewsModuleGlobal {
    @JvmField
    var status = NEWSMODULE_CONST.NEWS_STOPPED
    @JvmField
    var channelSettings = HashMap<String, String>()
    @JvmField
    var hasLatestNews = false

    /**
     * constant variable for news
     */
    object NEWSMODULE_CONST {
        const val AOF = "AOF"
        const val BOURSIERDOTCOM = "boursier.com"
        const val DOWJONES = "Dow Jones News"


        const val REQUEST_FETCH_LIMIT = "30"
        const val NEXT_FETCH_LIMIT = 10
        const val LIST_SCROLL_INFO = "LIST_SCROLL_INFO"

        const val NEWS_STOPPED = "STOPPED"
        const val NEWS_ABORTED = "ABORTED"
        const val NEWS_STARTED = "STARTED"
        /**
         * 5 * 60 gives 300, which startSchedular passes with TimeUnit.SECONDS, so updates run
         * every five minutes.
         */
        const val REFRESH_TIME: Long = 5 * 60
    }

    object NEWSMODULE_DATABASE {
        const val DBNAME = "db.news" // DB name
        const val DBISINSPECIFIC = "db.isin_news"
    }
}
