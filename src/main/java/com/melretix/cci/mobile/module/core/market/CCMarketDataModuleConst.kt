package com.melretix.cci.mobile.module.core.market

/**
 *
 * This Const class provides the [MARKETDATA_MODULE_CONSTANT].
 *
 */
object CCMarketDataModuleConst {

    /**
     *
     * This object provides all in the market data module used constants.
     *
     */
    object MARKETDATA_MODULE_CONSTANT {

        const val MARKET_SELECTION_REQUEST_NEEDED = "marketSelectionSendRequest"
        const val MARKETSELECTIONMARKETCODE = "marketSelectionMarketCode"
        const val MARKETSELECTIONMARKETNAME = "marketSelectionMarketName"
        const val MARKETSELECTIONSELECTEDSECURITYCODE = "marketSelectedSecurityCode"
        const val MARKETSELECTIONSELECTEDDEFAULTIDNOTATION = "marketSelectedDefaultIdnotation"
        const val MARKETSELECTIONSELECTEDSECURITYCODETYPE = "marketSelectedSecurityCodeType"
        const val ADDTOSNAPSHOTMESSAGE = "addToSnapshotMessage"
        const val SNAPSHOT_FACTORY_EXTRAS = "SNAPSHOT_FACTORY_EXTRAS"
        const val SECURITY = "SECURITY"
        const val SECURITY_INFORMATION = "SecurityInformation"

    }

    /**
     *
     * Flag which tells if the snapshot response was successful.
     *
     */
    @JvmField
    var isSnapshotResponseSucess: Boolean = false



    /**
     *
     * This object provides the constants used by the snapshot widgets.
     *
     */
    object MODULE_SNAPSHOT_WIDGET {


        // value of Morningstar
        const val MORNING_STAR_MAX_RATING = 5

        // aktienInspektor recommendations
        const val AKTIEN_INSPEKTOR_HIGH_RISK: Int = -1
        /**
         * Risk runs from -1 (high) to 1 (low); MEDIUM_RISK shares the value 0 with
         * AKTIEN_INSPEKTOR_NO_RATING, so the two are told apart only by which field is read.
         */
        const val AKTIEN_INSPEKTOR_MEDIUM_RISK: Int = 0
        const val AKTIEN_INSPEKTOR_LOW_RISK: Int = 1
        // value of aktienInspektor
        const val AKTIEN_INSPEKTOR_NO_RATING: Int = 0
        /**
         * Ratings run from 1 to 4, and AKTIEN_INSPEKTOR_MAX_RATING equals RATING_FOUR; a new
         * rating step means raising the maximum as well.
         */
        const val AKTIEN_INSPEKTOR_RATING_ONE: Int = 1
        const val AKTIEN_INSPEKTOR_RATING_TWO: Int = 2
        const val AKTIEN_INSPEKTOR_RATING_THREE: Int = 3
        const val AKTIEN_INSPEKTOR_RATING_FOUR: Int = 4
        // high value for aktienInspektor rating
        const val AKTIEN_INSPEKTOR_MAX_RATING: Int = 4


        // values of technical analysis
        const val TECHNICAL_ANALYSE_BULL = "positive"
        const val TECHNICAL_ANALYSE_BEAR = "negative"
        const val TECHNICAL_ANALYSE_NO_CHANGE = "no_change"
        //names of security types with derivates from KO
        const val SECURITYTYPE_KO_CERTIFICATE = "Hebelprodukt"

        //parameters of widgets
        const val TOP_IDENTIFIER = "indiceTop"
        const val FLOP_IDENTIFIER = "indiceFlop"
        const val IDENTIFIER = "identifier"

        /**
         *
         * This enum defines all fields which could be selected if an technical analyse request is send.
         *
         */
        enum class SnapshotTechnicalAnalyseField {
            /**
             * Constant names are lowercase, so name() already yields the lowercase field text.
             */
            isin,
            idnotation,
            trendmacd
        }

    }


    /**
     * Identifiers of the market overview details.
     */
    object MARKETOVERVIEW_DETAIL {
        /**
         * Each detail identifier is a distinct digit string from "1" to "4"; a new entry needs a
         * value not already used.
         */
        const val MARKETOVERVIEW_DETAILS_FONDS = "1"
        const val MARKETOVERVIEW_DETAILS_RATES = "2"
        const val MARKETOVERVIEW_DETAILS_COMMODITIES = "3"
        const val MARKETOVERVIEW_DETAILS_CURRENCIES = "4"
    }
}
