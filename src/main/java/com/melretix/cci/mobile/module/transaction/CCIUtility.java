/*
 * Implements the transaction module's CCIUtility interface by handing each call to another
 * component and returning what that component gives back. Most setters write one value, or a small
 * group of values, into the process-wide Config singleton. Fenrero session and connection calls go
 * through the FenreroUtility that ConfigProvider creates on first use. A few calls go elsewhere:
 * Android Resources, LogProvider, Utils, ServiceHelper or CCIApplicationManagerImpl. Because
 * Config is shared, a value set here is seen by every other reader of Config, and a later call to
 * the same setter replaces it. The class has the same simple name as the interface it implements,
 * so the interface has to be written with its full package name.
 */
package com.melretix.cci.mobile.module.transaction;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.configuration.FilterOptionsEnum;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.configuration.OEBrand;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.transaction.application.CCIApplicationManagerImpl;
import com.melretix.cci.mobile.module.transaction.utils.Utils;
import com.melretix.service.blacklist.CCIBlacklistCallback;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.fenrero.config.CCIFenreroConfig;

import java.util.Locale;

import com.melretix.service.helper.ServiceHelper;

/**
 * Facade that forwards each setting to the shared Config singleton or to the Fenrero and blacklist
 * utilities held by ConfigProvider; it keeps no state of its own.
 */
public class CCIUtility implements com.melretix.cci.mobile.module.transaction.utils.CCIUtility {

    public static final String TAG = "CCIUtility";

    @Override
    public void init() {
        // ConfigProvider creates the FenreroUtility on first use, so this works even when nothing
        // else has touched the provider yet. FenreroUtility.init in turn calls init on the MD
        // utility from the service factory.
        ConfigProvider.getInstance().getFenreroUtility().init();
    }


    @Override
    public void enableOpenCloseStatusInSnapshotMarketSelector(boolean status) {
        Config.getInstance().setEnableOpenCloseStatusOnMarketSelector(status);
    }

    @Override
    public void enableSnapshotGraphDateLocale(boolean iLocaleRequire) {
        Config.getInstance().setEnableSnapshotGraphDateLocale(iLocaleRequire);
    }

    @Override
    public boolean isValidSecurity(CCSecurity ccSecurity) {
        // The decision is made entirely by Utils.isValidSecurity; this method adds no checks of
        // its own.
        return Utils.isValidSecurity(ccSecurity);
    }

    @Override
    public void reInitialiseFenrero() {
        // The no-argument form reaches FenreroUtility, which re-initialises with the application
        // context and a null config. Use the overload below to supply a connection config.
        ConfigProvider.getInstance().getFenreroUtility().reInitialiseFenrero();
    }

    @Override
    public void setArrowDown(String aValue) {
        Config.getInstance().setArrowDown(aValue);
    }

    @Override
    public void setArrowUp(String aValue) {
        Config.getInstance().setArrowUp(aValue);
    }

    @Override
    public void setBusinessLine(String businessline) {
        Config.getInstance().setBusinessLine(businessline);
    }

    @Override
    public void setCCIBlacklistCallback(CCIBlacklistCallback cciBlacklistCallback) {
        ConfigProvider.getInstance().getBlacklistUtility().setCciBlacklistCallback(cciBlacklistCallback);
    }

    @Override
    public void setDashSymbolForNoDataVisible(boolean dashSymbolForNoDataVisible) {
        Config.getInstance().setDashSymbolForNoDataVisible(dashSymbolForNoDataVisible);
    }

    @Override
    public void setDateFormatWithoutTime(String value) {
        Config.getInstance().setDefaultDateWithoutTimeFormat(value);
    }

    @Override
    public void setDateTimeFormat(String value) {
        Config.getInstance().setDefaultDateFormat(value);
    }

    @Override
    public void setDecimalPointLimitsForAlertTargetQuote(int minVal, int maxVal) {
        // The two bounds are stored by separate setters and are not compared here. For example,
        // (2, 4) stores 2 as the inferior limit and 4 as the superior one, while (4, 2) stores
        // them the other way round without complaint.
        Config.getInstance().setDecimalPointsForAlertTargetQuoteInferior(minVal);
        Config.getInstance().setDecimalPointsForAlertTargetQuoteSuperior(maxVal);
    }

    @Override
    public void setDecimalPointLimitsForQuote(int minVal, int maxVal) {
        // As with the alert limits, minVal and maxVal go to separate Config setters and are not
        // checked against each other.
        Config.getInstance().setMinDecimalPointsForQuote(minVal);
        Config.getInstance().setMaxDecimalPointsForQuote(maxVal);
    }

    @Override
    public void setIndicesFilterOptions(FilterOptionsEnum filterOptionsEnum) {
        Config.getInstance().setIndicesFilterOptions(filterOptionsEnum);
    }

    @Override
    public void setInitialSortForIndicesOverviewEnabled(boolean initialSortForIndicesOverviewEnabled) {
        Config.getInstance().setInitialSortForIndicesOverviewEnabled(initialSortForIndicesOverviewEnabled);
    }

    @Override
    public void setIsCurrencySymbolEnabled(Boolean isCurencySymbolEnabled) {
        // The boxed Boolean is passed on unchanged, so a null reaches Config as null.
        Config.getInstance().setIsCurrencySymbolEnabled(isCurencySymbolEnabled);
    }

    @Override
    public void setIsLog(boolean status) {
        // Logging is switched on the shared LogProvider logger rather than in Config, so it
        // affects every class that logs through LogProvider.logger.
        LogProvider.logger.setEnabled(status);
    }

    @Override
    public void setIsFenreroPushDisabledOnClient(boolean push) {
        ConfigProvider.getInstance().getFenreroUtility().setIsFenreroPushDisabledOnClient(push);
    }

    @Override
    public void setItemCountForMarketOverviewTopFlop(int value) {
        Config.getInstance().setItemCountForMarketOverviewTopFlop(value);
    }

    @Override
    public void setLanguageUpdation(boolean languageUpdation) {
        Config.getInstance().setLanguageUpdation(languageUpdation);
    }

    @Override
    public void setLocale(String languageLocale, Resources res) {
        // The Locale is built from a language code only, so "de" gives language "de" with no
        // country or variant.
        Locale locale = new Locale(languageLocale);
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The Configuration object is taken from res, changed in place, and then applied through
        // updateConfiguration together with the current display metrics. Resources looked up
        // through res after this call resolve for the new locale.
        conf.locale = locale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void setFenreroRequestResponseTimeout(int responseTiemout) {
        // FenreroUtility stores this value in Config. No unit is applied or converted here.
        ConfigProvider.getInstance().getFenreroUtility().setFenreroRequestResponseTimeout(responseTiemout);
    }

    @Override
    public void setNewsURL(String  newsURL) {
        Config.getInstance().setNewsURL(newsURL);
    }

    @Override
    public void setOrderBookAskCoulumnOrder(String  value) {
        Config.getInstance().setOrderBookAskCoulumnOrder(value);

    }

    @Override
    public void setOrderBookBidCoulumnOrder(String  value) {
        Config.getInstance().setOrderBookBidCoulumnOrder(value);

    }

    @Override
    @Deprecated
    public void setQuotesDecimalSeparator(char decimalSeparator) {
        Config.getInstance().setQuotesDecimalSeparator(decimalSeparator);
    }

    @Override
    public void setQuotesThousandSeparator(char thousandsSeparator) {
        Config.getInstance().setQuotesThousandSeparator(thousandsSeparator);
    }

    @Override
    public void setReorderSnapComponent(Boolean reorderSnapComponent) {
        // The public name differs from the Config field it writes: a reorder flag for snapshot
        // components is stored as the snap-page reorder setting.
        Config.getInstance().setSnapPageReorder(reorderSnapComponent);
    }

    @Override
    public void setSanpshotOrderBookStyle(String style) {
        Config.getInstance().setSnapshotOrderBookStyle(style);
    }

    @Override
    public void setSelectedOE(OE oe) {
        // The OE is stored in Config before Utils.initDefaultOeSettings runs for it. Any code
        // inside that call that reads the selected OE from Config therefore already sees the new
        // value.
        Config.getInstance().setSelectedOE( oe );
        Utils.initDefaultOeSettings(oe);
    }

    @Override
    public void setSelectedOEBrand(OEBrand oeBrand) {
        Config.getInstance().setSelectedOEBrand( oeBrand );
    }



    @Override
    public void setStreamingQuoteEnabled(boolean streamingQuoteEnabled) {
        Config.getInstance().setStreamingQuoteEnabled( streamingQuoteEnabled );
    }

    @Override
    public void setSuspendedStatusEmbedded(boolean suspendedStatusEmbedded) {
        Config.getInstance().setSuspendedStatusEmbedded( suspendedStatusEmbedded );
    }

    @Override
    public void setTimeFormat(String value) {
        Config.getInstance().setDefaultTimeWithoutDateFormat(value);
    }

    @Override
    public void setTradeableSearchEnabled(boolean tradeableSearchEnabled) {
        Config.getInstance().setTradeableSearchEnabled(tradeableSearchEnabled);
    }

    @Override
    public void setUserID(String userID) {
        // getUserID below reads this same Config value back.
        Config.getInstance().setUserid( userID );
    }

    @Override
    public void setVariationLimitsForAlertQuote(int maxVal, int minVal, int defaultVal) {
        // The parameter order here is max, min, default, unlike the decimal-point methods above,
        // which take min first. For example, (10, 1, 5) stores 10 as the maximum, 1 as the minimum
        // and 5 as the default.
        Config.getInstance().setMaxVariationLimitForQuoteThreshold(maxVal);
        Config.getInstance().setMinVariationLimitForQuoteThreshold(minVal);
        Config.getInstance().setDefaultVariationLimitForQuoteThreshold(defaultVal);
    }

    @Override
    public void setVideoNewsURL(String videoNewsUrl) {
        Config.getInstance().setVideoNewsUrl(videoNewsUrl);
    }

    /**
     * Login and logout both go through the Fenrero utility; logout sends an empty SAML rather than
     * closing the connection.
     */
    @Override
    public void startSession() {
        ConfigProvider.getInstance().getFenreroUtility().performFenreroLogin();
    }

    @Override
    public void stopSession() {
        ConfigProvider.getInstance().getFenreroUtility().performFenreroLogout();
    }

    @Override
    public String getUserID() {
        // This returns whatever setUserID last stored in Config, or Config's own initial value if
        // setUserID has not been called.
        return Config.getInstance().getUserid();
    }

    @Override
    public void initApplicationSettings(Application application) {
        // The same Application is passed to getInstance here and in terminateApplication, so
        // onCreate and onTerminate are reached on the manager obtained for that application.
        CCIApplicationManagerImpl.getInstance( application ).onCreate();
    }

    @Override
    public void initFenreroSettings(Application application) {
        ConfigProvider.getInstance().getFenreroUtility().initFenreroSettings(application);
    }

    @Override
    public void terminateApplication(Application application) {
        CCIApplicationManagerImpl.getInstance( application ).onTerminate();
    }

    @Override
    public CCIBlacklist getCCIBlacklist() {
        // The blacklist is read through ServiceHelper, while its callback is registered through
        // the BlacklistUtility that ConfigProvider fetches from the service factory.
        return ServiceHelper.getBlacklist();
    }

    @Override
    public void initFenreroSettings(Application application, CCIFenreroConfig config) {
        // This overload passes a caller-supplied Fenrero config, whereas the single-argument form
        // above leaves config choice to the MD utility.
        ConfigProvider.getInstance().getFenreroUtility().initFenreroSettings(application, config);
    }

    /**
     * Re-initialises the Fenrero settings with the given connection config.
     **/
    @Override
    public void reInitialiseFenrero(CCIFenreroConfig config) {
        ConfigProvider.getInstance().getFenreroUtility().reInitialiseFenrero(config);
    }
}
