package com.melretix.cci.mobile.module.transaction.utils;

import android.app.Application;
import android.content.res.Resources;

import com.melretix.cci.mobile.module.core.configuration.FilterOptionsEnum;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.configuration.OEBrand;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.service.blacklist.CCIBlacklistCallback;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.fenrero.config.CCIFenreroConfig;

/**
 * Configuration entry point for the SDK; most setters are expected to be called during start-up,
 * before screens read the values.
 */
public interface CCIUtility {
    /**
     * requried to initialise the SDK
     */
    @Deprecated
    void init();

    /**
     * Not deprecated, unlike init and initFenreroSettings, which it sits beside.
     */
    void initApplicationSettings(Application application);

    /**
     * Required to set the default OE
     * @param oE
     */
    void setSelectedOE(OE oE);

    /**
     * Required to set the default OE brand
     * @param oeBrand
     */
    void setSelectedOEBrand(OEBrand oeBrand);

    /**
     * Required to initialise the SDK before getting the OE settings
     * @param application
     */
    @Deprecated
    void initFenreroSettings(Application application);

    /**
     * Required to initialise the SDK before getting the OE settings
     * @param application
     */
    @Deprecated
    void initFenreroSettings(Application application, CCIFenreroConfig ccFenreroConfig);

    /**
     * Counterpart of initApplicationSettings, to be called when the given application terminates.
     */
    void terminateApplication(Application lActivity);

    /**
     * The format string is passed through as given; it is not checked here.
     */
    void setDateTimeFormat(String format);

    void setDateFormatWithoutTime(String format);

    void setTimeFormat(String format);

    /**
     * enable it to display date time in locale time zone otherwise display GMT time
     * @param enabled
     */
    void enableSnapshotGraphDateLocale(boolean enabled);

    /**
     * @param decimalPoint decimal point to display for quotes
     * @param padFillZero  pad zero
     */
    void setDecimalPointLimitsForQuote(int decimalPoint, int padFillZero);

    /**
     * @param decimalPoint decimal point to display for alert target quote
     * @param padFillZero  pad zero
     */
    void setDecimalPointLimitsForAlertTargetQuote(int decimalPoint, int padFillZero);


    /**
     * @param maxVariation  max percentage of variation
     * @param decimalPoints max decimal point enabled
     * @param padFillZero   pad zeros
     */
    void setVariationLimitsForAlertQuote(int maxVariation, int decimalPoints, int padFillZero);

    /**
     * Switches SDK logging on or off.
     */
    void setIsLog(boolean isLog);

    /**
     * Security validation
     *
     * @return boolean
     */
    boolean isValidSecurity(CCSecurity ccSecurity);

    /**
     * USer Id
     */
    void setUserID(String userID);

    /**
     * Returns whatever setUserID stored.
     */
    String getUserID();

    /**
     * Sets the order book BID column order.
     *
     * @param bidOrder
     */
    void setOrderBookBidCoulumnOrder(String bidOrder);

    /**
     * Sets the order book ASK column order.
     *
     * @param askorder
     */
    void setOrderBookAskCoulumnOrder(String askorder);

    /**
     * Sets the URL of the Video News
     *
     * @param URL for Video News Overview in snapshot
     */
    void setVideoNewsURL(String URL);

    /**
     * Sets the URL of the News
     *
     * @param URL for News Overview in snapshot
     */
    void setNewsURL(String URL);

    /**
     * Sets the GuiVersion of the snapshot order book
     *
     * @param layoutSnapshotOrderBook identifier
     */
    void setSanpshotOrderBookStyle(String layoutSnapshotOrderBook);

    /**
     * Setter for enabling initial sort for IndicesOverview
     *
     * @param isEnabled flag to indicate the initial sort for the indices overview table
     */
    void setInitialSortForIndicesOverviewEnabled(boolean isEnabled);

    /**
     * sets the Arrow Up symbol
     *
     * @param arrowUp
     */
    void setArrowUp(final String arrowUp);

    /**
     * sets the Arrow Down symbol
     *
     * @param arrowDown
     */
    void setArrowDown(final String arrowDown);

    /**
     * Boxed Boolean, so null can be passed in, unlike the primitive flags.
     */
    void setIsCurrencySymbolEnabled(final Boolean isCurrencySymbolEnabled);

    /**
     * Sets the locale for which the Strings will be read from for usage
     *  @param locale
     * @param resources
     */
    void setLocale(final String locale, Resources resources);

    /**
     * Business line identifier, stored as given.
     */
    void setBusinessLine(final String businessLine);

    /**
     * Chooses which filter options the indices overview offers.
     */
    void setIndicesFilterOptions(final FilterOptionsEnum filterOptionsEnum);

    /**
     * Enables or disables language updates.
     */
    void setLanguageUpdation(boolean isEnabled);

    /**
     * When visible, a dash is shown where no data is available.
     */
    void setDashSymbolForNoDataVisible(boolean isVisible);

    /**
     * Boxed Boolean, so null can be passed in.
     */
    void setReorderSnapComponent(final Boolean status);

    /**
     * Set the response time out for Fenrero request
     * @param time
     */
    @Deprecated
    void setFenreroRequestResponseTimeout(final int time);

    /**
     * Utils.initDefaultOeSettings sets this to false for BNL and BDDF and to true for every other
     * OE.
     */
    void enableOpenCloseStatusInSnapshotMarketSelector(boolean isEnabled);

    /**
     * Flag to switch on/off DelOrClo status embedded in Instrument status
     * @param enabled
     */
    void setSuspendedStatusEmbedded(boolean enabled);

    /**
     * enable/disable Fenrero push on the client
     * @param is_disabled
     */
    @Deprecated
    void setIsFenreroPushDisabledOnClient(final boolean is_disabled);

    /**
     * set the count of top/flop items in Market Overview screen
     *
     * @param count
     */
    void setItemCountForMarketOverviewTopFlop(final int count);

    /**
     * Decimal and thousand separators should differ, or quotes become ambiguous; the OE defaults
     * use ',' with ' ' or '.'.
     */
    void setQuotesDecimalSeparator(char separator);

    void setQuotesThousandSeparator(char separator);

    /**
     * The OE defaults turn streaming on only for BNL and BDDF.
     */
    void setStreamingQuoteEnabled(final boolean isEnable);

    @Deprecated
    void setCCIBlacklistCallback(final CCIBlacklistCallback blacklist);

    @Deprecated
    CCIBlacklist getCCIBlacklist();

    /**
     * The OE defaults turn tradeable search off for BNL and BDDF and on for every other OE.
     */
    void setTradeableSearchEnabled(final boolean isEnabled);

    @Deprecated
    void reInitialiseFenrero();

    @Deprecated
    void reInitialiseFenrero(CCIFenreroConfig ccFenreroConfig);

    /**
     * Call Fenrero startSession
     */
    void startSession();

    /**
     * Call Fenrero stopSession
     */
    void stopSession();
}
