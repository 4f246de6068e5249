/*
 * Holds one process-wide set of settings, read once from the CCIConfig.properties asset the first
 * time getInstance is called and afterwards changed by callers through plain properties. Most
 * values live in fields here. Login state, several timeouts and connection flags are not stored
 * here; they are read and written on the object returned by ServiceFactory.getMDUtility(), so that
 * object must be usable before this one is built. Date and time formats fall back to string
 * resources when empty, which needs ApplicationContextHolder to hold a context. During
 * construction, the fonts read from the file are handed to both font holders.
 */
package com.melretix.cci.mobile.module.core.configuration

import com.brataza.cci.tx.service.enums.OE
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.core.service.utils.FontsHolder
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.cci.mobile.module.core.utilities.Language
import com.melretix.service.R
import com.melretix.service.factory.ServiceFactory
import com.melretix.cbmd.widget.graph.utils.FontsHolder as InternalFontsHolder
import java.util.Arrays
import java.util.Properties
import kotlin.jvm.JvmStatic

class Config private constructor() {
    companion object {

        @JvmStatic
        fun getInstance(): Config {
            // Any exception from the init block escapes on the first call, wrapped in the JVM's
            // class-initialization error. Later calls fail as well, because Loader never finished
            // initializing.
            return Loader.INSTANCE
        }

        private const val TAG = "Config"

        /**
         * Values a caller can store in businessLine; nothing in this class compares businessLine
         * against them.
         */
        const val BUSINESS_LINE_BPF = "bpf"
        const val BUSINESS_LINE_HELLOBANK = "hellobank"
        const val BUSINESS_LINE_BDDF = "bddf"
        const val BUSINESS_LINE_NONE = ""

        private const val INT_NEWS_URL =
            "https://int-qa-news.example/CatFront/feed/it/website?"

        /**
         * The same text is used as property keys in the init block, although the init block spells
         * them as its own literals.
         */
        const val ARROW_UP = "arrowUp"
        const val ARROW_DOWN = "arrowDown"
    }

    /**
     * The private constructor plus this holder make Loader.INSTANCE the only instance. It is
     * created when getInstance first touches Loader, and the JVM runs that creation once even
     * under concurrent calls.
     */
    private object Loader {
        internal val INSTANCE = Config()
    }

    /**
     * Only the init block writes this, from AppFontNormal after trimming, with
     * FontsHolder.DEFAULT_FONT when the key is absent.
     */
    var appFontName: String = ""
        private set

    var userid: String = ""
    private var dateFormat: String? = ""

    var securityCode: String = ""
    /**
     * securityCodeType, idInstrument and idNotation have private setters, so only the init block
     * fills them, each from its own key.
     */
    var securityCodeType: String = ""
        private set
    private var currency: String? = ""
    var dayDate: String = ""
    var idInstrument: String = ""
        private set
    var businessLine: String? = null
    var securityType: String = ""
    private var isLogin: Boolean? = null
    private var defaultDateFormat: String? = ""

    /**
     * A null or empty stored value is replaced by the cci_default_dateandTime resource and cached,
     * so the resource is read again only after an empty value is set. Example:
     * setDefaultDateFormat("") followed by this call reloads the resource.
     */
    fun getDefaultDateFormat(): String? {
        if (defaultDateFormat != null) {
            if (defaultDateFormat!!.equals("", ignoreCase = true)) {
                setDefaultDateFormat(
                    ApplicationContextHolder.getInstance().applicationContext
                        .getString(R.string.cci_default_dateandTime)
                )
            }
        } else {
            setDefaultDateFormat(
                ApplicationContextHolder.getInstance().applicationContext
                    .getString(R.string.cci_default_dateandTime)
            )
        }
        return defaultDateFormat
    }

    fun setDefaultDateFormat(defaultDateFormatValue: String) {
        defaultDateFormat = defaultDateFormatValue
    }

    /**
     * Same lazy fallback as getDefaultDateFormat, using cci_default_date; assigning null or empty
     * through the setter makes the next read restore the resource value.
     */
    var defaultDateWithoutTimeFormat: String? = ""
        get() {
            if (field != null) {
                if (field!!.equals("", ignoreCase = true)) {
                    field = ApplicationContextHolder.getInstance().applicationContext
                        .getString(R.string.cci_default_date)
                }
            } else {
                field = ApplicationContextHolder.getInstance().applicationContext
                    .getString(R.string.cci_default_date)
            }
            return field
        }

    /**
     * Same fallback pattern, using the cci_default_Time resource.
     */
    var defaultTimeWithoutDateFormat: String? = ""
        get() {
            if (field != null) {
                if (field!!.equals("", ignoreCase = true)) {
                    field = ApplicationContextHolder.getInstance().applicationContext
                        .getString(R.string.cci_default_Time)
                }
            } else {
                field = ApplicationContextHolder.getInstance().applicationContext
                    .getString(R.string.cci_default_Time)
            }
            return field
        }

    /**
     * Starts as null rather than empty; both states trigger the fallback to
     * cci_default_dateandTime_withoutSec.
     */
    var defaultDateFormatwithoutSec: String? = null
        get() {
            if (field != null) {
                if (field!!.equals("", ignoreCase = true)) {
                    field = ApplicationContextHolder.getInstance().applicationContext
                        .getString(R.string.cci_default_dateandTime_withoutSec)
                }
            } else {
                field = ApplicationContextHolder.getInstance().applicationContext
                    .getString(R.string.cci_default_dateandTime_withoutSec)
            }
            return field
        }

    /**
     * Defaults to QA; getMDEnv and setMDEnv are plain accessors over this same property.
     */
    var mdEnv = "QA"

    fun getMDEnv(): String = mdEnv

    fun setMDEnv(env: String) {
        mdEnv = env
    }

    /**
     * The init block fills this from news_url, falling back to INT_NEWS_URL only when the key is
     * absent; a key present with no text yields an empty URL.
     */
    private var newsURL = ""

    fun getNewsURL(): String? {
        return newsURL
    }

    // Null values are ignored.
    fun setNewsURL(newsURL: String?) {
        if (newsURL != null) {
            this.newsURL = newsURL
        }
    }

    var idNotation = ""
        private set
    var isin = ""

    //Variable for Videonews
    var videoNewsUrl: String? = null
    var arrowUp: String = "▲"
    var arrowDown: String = "▼"
    var isVideoTeaserVisible = false
    var isTradeableSearchEnabled = false

    //Setting for Snapshot
    var minDecimalPointsForQuote = 2
    /**
     * The default quote precision range is 2 to 4 decimal places; the two alert-target values are
     * separate precisions for inferior and superior targets.
     */
    var maxDecimalPointsForQuote = 4
    var decimalPointsForAlertTargetQuoteInferior = 3
    var decimalPointsForAlertTargetQuoteSuperior = 2
    /**
     * The threshold range defaults to -50 through 50, with a starting value of 10 inside it.
     */
    var maxVariationLimitForQuoteThreshold = 50
    var minVariationLimitForQuoteThreshold = -50
    var defaultVariationLimitForQuoteThreshold = 10
    /**
     * Pipe-separated column codes; the bid default is the ask default in reverse order.
     */
    var orderBookAskCoulumnOrder: String = "P|Q|O"
    var orderBookBidCoulumnOrder: String = "O|Q|P"
    var isSnapshotLineSeparatorVisible = false

    //Setting for OverviewSelector
    var isEnableOpenCloseStatusOnMarketSelector = false

    // Default language
    var defaultLanguage = Language.en

    // Separators for Quotes
    var quotesDecimalSeparator: Char = ' '
    /**
     * Both separators are a space character until a caller sets them.
     */
    var quotesThousandSeparator: Char = ' '

    var isEnableSnapshotGraphDateLocale = true

    /**
     * Stays empty unless AppFonts in the file has at least one non-trailing entry; the private
     * setter means only the init block replaces it.
     */
    var fonts: List<String> = ArrayList()
        private set

    // Document Tab
    var isDocumentsForWarrantsVisible = false
    var isDocumentsForCertificatesVisible = false

    // Suspended Status LAbel
    var isSuspendedStatusEmbedded = false

    // Language updation
    var isLanguageUpdation = false
    var isOverlayVisibleOnTopOfAllActivities = false
    var isPagedWatchlistVisible = false
    var isSnapPageReorder = false
    var selectedOEBrand: OEBrand? = null
    var selectedOE: OE? = null

    /*
     * Style used for the snapshot order book display
     */
    var snapshotOrderBookStyle = "SNAPSHOT_ORDER_BOOK_V1"
    var isDashSymbolForNoDataVisible = false
    var itemCountForMarketOverviewTopFlop = 0
    var isTechnicalAnalysisDetailVisible = false
    var isSecondaryTopFlopsVisible = false
    var isVideoNewsVisible = false
    var isRealTimeOrDelayedQuatationEnabled = false

    /**
     * Among the string identifiers from here to axes, the init block fills only distid,
     * deploymentPath and axes. The others stay empty until a caller assigns them.
     */
    var smid = ""
        get() {
            return field
        }

    var authenticationFactorid = ""
        get() {
            return field
        }

    var personid = ""
        get() {
            return field
        }

    var agreementid = ""
        get() {
            return field
        }

    var password = ""
        get() {
            return field
        }

    var passwordMean = ""
        get() {
            return field
        }

    var ucrMean = ""
        get() {
            return field
        }

    var distid = ""
        get() {
            return field
        }

    var meanid = ""
        get() {
            return field
        }

    var minimumdaclevel = ""
        get() {
            return field
        }

    var distributionChannelid = ""
        get() {
            return field
        }

    var deploymentPath = ""
        get() {
            return field
        }

    var axes = ""
        get() {
            return field
        }

    // StaticChart Properties
    var staticcchartlang: String? = null
        get() {
            return field
        }

    /**
     * Stored on the utility object rather than here, so a change is visible to every other user of
     * that object.
     */
    fun getIsFenreroPushDisabledOnClient() = ServiceFactory.getMDUtility().fenreroPushDisabledOnClient
    fun setIsFenreroPushDisabledOnClient(isDisabled: Boolean) {
        ServiceFactory.getMDUtility().fenreroPushDisabledOnClient = isDisabled
    }

    /**
     * Same effect as assigning isCurrencySymbolEnabled directly.
     */
    fun setIsCurrencySymbolEnabled(enabled: Boolean) {
        isCurrencySymbolEnabled = enabled
    }

    /**
     * The init block sets this from isCurrencySymbolEnabled; a missing key or any text other than
     * true (case-insensitive) gives false.
     */
    var isCurrencySymbolEnabled = false


    /**
     * Pass-through to the utility's connection flag; nothing is cached in this object.
     */
    fun isPrivateFenreroConnected() = ServiceFactory.getMDUtility().isPrivateFenreroConnected

    fun setPrivateFenreroConnected(privateFenreroConnected: Boolean) {
        ServiceFactory.getMDUtility().isPrivateFenreroConnected = privateFenreroConnected
    }

    /**
     * The only public way to change isStreamingQuoteAvailable, whose setter is private.
     */
    fun setStreamingQuoteEnabled(streamingQuoteEnabled: Boolean) {
        isStreamingQuoteAvailable = streamingQuoteEnabled
    }

    var isStreamingQuoteAvailable = false
        private set
    var isFenreroPrivateConnectionNeeded = false

    /**
     * The three base URLs are assigned straight from the base_url_* keys in the init block, so an
     * absent key leaves null.
     */
    var baseUrlBddf: String? = null
        get() {
            return field
        }

    var baseUrlBnl: String? = null
        get() {
            return field
        }

    var baseUrlFortis: String? = null
        get() {
            return field
        }

    var isNewMiaUrlEnabled: Boolean = false

    var isInitialSortForIndicesOverviewEnabled: Boolean = false

    /**
     * Pass-through to the utility; reads and writes never touch a field here.
     */
    fun  getFenreroRequestResponseTimeout() = ServiceFactory.getMDUtility().fenreroRequestResponseTimeout

    fun setFenreroRequestResponseTimeout(timeOutInmillies: Int) {
        ServiceFactory.getMDUtility().fenreroRequestResponseTimeout = timeOutInmillies
    }

    var indicesFilterOptions: FilterOptionsEnum? = null

    var isIndicesFilterHeaderVisible = false

    private var indicesDateColumnOrder = false

    fun setIndicesDatetimeBelowPrice(indicesDateColumnOrder: Boolean) {
        this.indicesDateColumnOrder = indicesDateColumnOrder
    }

    //get the configuration for displaying the Date and time for indices snapshot
    //set 'true' when Date and time will be displayed below to price and set 'false' for right to price
    fun showIndicesDatetimeBelowPrice() = indicesDateColumnOrder

    var isWatchlistPerformanceLabelVisible = false

    var isMarketOverviewHeaderEnabled = false

    fun setIsMarketOverviewHeaderEnabled(enabled: Boolean) {
        isMarketOverviewHeaderEnabled = enabled
    }

    /**
     * The seal, login, user-info and SAML URLs are filled from seal_url, login_base_url,
     * user_info_url and saml_url, each null when its key is absent.
     */
    var sealUrl: String? = null

    var loginBaseUrl: String? = null

    var userInfo_Url: String? = null

    var samlUrl: String? = null

    /**
     * Runs after every property initializer above it, so values read here overwrite those
     * defaults. The two properties declared after it have no backing fields, so nothing resets
     * them later. Any failure, such as no context, a missing asset or a bad file, is logged and
     * rethrown as IllegalArgumentException, leaving the singleton unbuilt.
     */
    init {
        try {
            val configurationHolder = Properties()
            // use closes the asset stream even when load throws.
            ApplicationContextHolder.getInstance().applicationContext.resources
                .assets.open("CCIConfig.properties").use { configurationHolder.load(it) }
            // Optional keys follow one pattern: the getProperty result goes into temp, and the
            // field changes only when the key exists, so an absent key keeps the default declared
            // above.
            var temp: String?
            if (configurationHolder.getProperty("userid")
                    .also { temp = it } != null
            ) {
                userid = temp!!
            }
            temp = configurationHolder.getProperty("news_url", INT_NEWS_URL)
            setNewsURL(temp)
            LogProvider.logger.i(
                TAG,
                if (temp == null) "news_url not configured, using default int news url : $INT_NEWS_URL" else "news_url configured"
            )
            // The default of fr means this branch always runs, so staticcchartlang is non-null
            // after construction.
            if (configurationHolder.getProperty("staticchartlang", "fr")
                    .also { temp = it } != null
            ) {
                staticcchartlang = temp!!
            }
            if (configurationHolder.getProperty("securityCode")
                    .also { temp = it } != null
            ) {
                securityCode = temp!!
            }
            if (configurationHolder.getProperty("securityCodeType")
                    .also { temp = it } != null
            ) {
                securityCodeType = temp!!
            }
            if (configurationHolder.getProperty("IdInstrument")
                    .also { temp = it } != null
            ) {
                idInstrument = temp!!
            }
            if (configurationHolder.getProperty("SecurityType")
                    .also { temp = it } != null
            ) {
                securityType = temp!!
            }
            if (configurationHolder.getProperty("idNotation")
                    .also { temp = it } != null
            ) {
                idNotation = temp!!
            }
            // valueOf gives false, not null, for a missing key, so setIsLogin always runs. It
            // writes false into the shared utility unless the file says true (case-insensitive).
            val booln = java.lang.Boolean.valueOf(
                configurationHolder.getProperty("isLogin")
            )
            booln?.let {
                setIsLogin(it)
            }

            // Currency symbol setting
            isCurrencySymbolEnabled = (java.lang.Boolean.parseBoolean(
                configurationHolder.getProperty("isCurrencySymbolEnabled")
            ))
            // Trimming with it <= ' ' strips spaces and control characters at both ends, so "
            // X.ttf " becomes "X.ttf".
            appFontName = configurationHolder.getProperty(
                "AppFontNormal",
                FontsHolder.DEFAULT_FONT
            ).trim { it <= ' ' }
            baseUrlBddf = configurationHolder.getProperty("base_url_bddf")
            baseUrlBnl = configurationHolder.getProperty("base_url_bnl")
            baseUrlFortis = configurationHolder.getProperty("base_url_fortis")
            loginBaseUrl = configurationHolder.getProperty("login_base_url")
            userInfo_Url = configurationHolder.getProperty("user_info_url")
            sealUrl = configurationHolder.getProperty("seal_url")
            samlUrl = configurationHolder.getProperty("saml_url")
            // The current value serves as the default, so an absent key leaves distid as it was.
            distid = configurationHolder.getProperty("distid", distid)
            temp = configurationHolder.getProperty("json_webservice_timeout")
            var json_webservice_timeout: Int
            try {
                // A missing key makes temp null and parseInt(null) throws NumberFormatException.
                // Absent and non-numeric values therefore both reach the warning branch, and the
                // utility keeps whatever timeout it already held.
                json_webservice_timeout = Integer.parseInt(temp)
                // Stored in mdUtility rather than in this object.
                ServiceFactory.getMDUtility().jsonWebserviceTimeout = json_webservice_timeout
            } catch (exception: NumberFormatException) {
                LogProvider.logger.w(
                    TAG,
                    "'json_webservice_timeout' not set in the Config file. Configuring default timeout to 2 Mins",
                    exception
                )
            }
            // Read from the deplymentpath key, keeping the current value when absent; axes below
            // works the same way.
            configurationHolder
                .getProperty("deplymentpath", deploymentPath)
                .also { deploymentPath = it }
            configurationHolder.getProperty("axes", axes).also { axes = it }
            (configurationHolder
                .getProperty("AppFonts") ?: "").trim { it <= ' ' }.also {
                // Trailing empty entries are dropped
                val fontsList = it.split(",".toRegex()).dropLastWhile { font -> font.isEmpty() }.toTypedArray()
                // Example: "A.ttf,B.ttf," splits into three pieces and the trailing empty one is
                // dropped, leaving two fonts. A missing key gives one empty piece, which is
                // dropped, so fonts stays empty. Entries are not trimmed one by one, so "A, B"
                // keeps the space before B.
                if (fontsList.isNotEmpty()) {
                    // Arrays.asList returns a fixed-size list backed by the array, so callers
                    // cannot add or remove fonts through it.
                    fonts = Arrays.asList(*fontsList)
                }
            }
            // Both holders receive the same list, including when it is empty.
            FontsHolder.initFonts(fonts)
            InternalFontsHolder.initFonts(fonts)
            configurationHolder.getProperty("fenreroRequestResponseTimeout")

            // These follow the same optional-key pattern and replace the triangle defaults only
            // when present.
            if (configurationHolder.getProperty("arrowUp")
                    .also { temp = it } != null
            ) {
                arrowUp = temp!!
            }
            if (configurationHolder.getProperty("arrowDown")
                    .also { temp = it } != null
            ) {
                arrowDown = temp!!
            }
        } catch (exception: Exception) {
            LogProvider.logger.e(TAG, "Error on initializing Configuration.", exception)
            throw IllegalArgumentException(exception)
        }
    }

    /**
     * No backing field: reads and writes the utility's jsonWebserviceTimeout, the same value the
     * init block sets from json_webservice_timeout.
     */
    var json_webservice_timeout: Int
        get() = ServiceFactory.getMDUtility().jsonWebserviceTimeout
        set(jsonWebserviceTimeout) {
            ServiceFactory.getMDUtility().jsonWebserviceTimeout = jsonWebserviceTimeout
        }

    /**
     * Login state lives in the utility; setIsLogin maps null to false, so the stored flag is never
     * null.
     */
    fun getIsLogin(): Boolean = ServiceFactory.getMDUtility().loggedIn

    fun setIsLogin(isLoginValue: Boolean?) {
        ServiceFactory.getMDUtility().loggedIn = isLoginValue ?: false
    }

    /**
     * Alias over getIsLogin and setIsLogin, so assigning it changes the same shared flag.
     */
    var isUserLoggedInThruLoginPage: Boolean
        get() = getIsLogin()
        set(userLoggedInThruLoginPage) {
            setIsLogin(userLoggedInThruLoginPage)
        }
}
