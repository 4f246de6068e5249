package com.brataza.cci.tx.service.utilities;

import android.content.res.Resources;
import android.os.Handler;

import com.brataza.cci.tx.service.enums.AccountV2HeaderFieldIds;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.enums.OEBrand;
import com.brataza.cci.tx.service.enums.OrderMaskDetailsFieldId;
import com.brataza.cci.tx.service.enums.PortfolioLayoutOptionsEnum;
import com.brataza.cci.tx.service.enums.PortfolioListResponseFieldId;
import com.brataza.cci.tx.service.hook.OtpHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The interface CCIUtility.
 */
public interface CCIUtility {

    /**
     * Set Id's of AccountV2 header fields to hide
     * @param headerFieldsIdToHide {@link AccountV2HeaderFieldIds} id's of header field to hide
     */
    void setAccountV2HeaderFieldsToHide(List<AccountV2HeaderFieldIds> headerFieldsIdToHide);

    /**
     * Set if error popup shown in case of any error when login fails in module
     * @param showErrorPopup value as true OR false
     */
    void setIsErrorResponseShown (boolean showErrorPopup);

    /**
     * Set locale
     *
     * @param locale the locale
     * @param resources the resources to use
     */
    void setLocale(String locale, Resources resources);

    /**
     * Set Deployment path
     *
     * @param deploymentPath set deployment path
     */
    @Deprecated
     void setDeploymentpath(String deploymentPath);

    /**
     * Disable the cookie cache of a specific cookie
     *
     * @param cookieName name of the cookie who's cache is to be disabled
     */
     void disableSpecificCookieCache(List<String> cookieName);

    /**
     * Enable or disable logging
     *
     * @param isEnabled true or false
     */
    void setIsLog(boolean isEnabled);

    /**
     * Set the handler used for OTP
     * @param otpHandler the OTP handler
     */
    void setOtpHandler(Handler otpHandler);

    /**
     * Set the hook used for OTP
     * @param otpHook the OTP hook
     */
    void setOtpHook(OtpHook otpHook);

    /**
     * To set the OE for companies using different OE(s) in production.
     * @param selectedOE set {@link OE}
     */
    void setSelectedOE(OE selectedOE);

    /**
     * To set the OE Brand for companies using different OE Brand in production.
     * @param selectedOEBrand set {@link OEBrand}
     */
    void setSelectedOEBrand(OEBrand selectedOEBrand);

    /**
     * Enabling or disabling pin/otp in request
     *
     * @param isEnabled true or false
     */
    void setIsPinOtpInRequest(boolean isEnabled);

    /**
     * Enabling or disabling filter tool in order book
     *
     * @param isFilterEnable true or false
     */
    void setIsFilterEnable(boolean isFilterEnable);

    /**
     * Enabling Order Type in Portfolio detail array
     *
     * @param isOrderTypeEnable true or false
     */
    void setIsOrderTypeEnable(boolean isOrderTypeEnable);

    /**
     * To set date and time format.
     * @param format set date and time format
     */
    void setDateTimeFormat(String format);

    /**
     * To set the date format without time.
     * @param format set the date format
     */
    void setDateFormatWithoutTime(String format);

    /**
     * To set the date and time format without seconds.
     * @param format set the date and time format
     */
    void setDateTimeFormatWithoutSec(String format);

    /**
     * To set time format.
     * @param format set the time format
     */
    void setTimeFormat(String format);

    /**
     * To set orderbook filter minimum date range
     * @param minimumDaysRange set the numbers of days
     */
    void setMinimumDaysRangeForOrderbookFilter (int minimumDaysRange);

    /**
     * To set the base URL for MIA
     * @param baseUrl set the baseURL
     */
    @Deprecated
    void setMIABaseUrl (String baseUrl);

    /**
     * To set the timeout for MIA URL
     * @param timeout set the timout value
     */
    @Deprecated
    void setMiaTimeOut(int timeout);

    /**
     * To set the DNS for Fund DICI url
     * @param dns set the url
     */
    void setFundDiciDNS (String dns);

    /**
     * To enable the new MIA url
     */
    void  setIsNewMiaUrlEnabled(boolean isNewMiaUrlEnabled);

    /**
     * To enable the currency symbol
     */
    void setIsCurrencySymbolEnabled(Boolean isCurrencySymbolEnabled);

    /**
     * To enable gross amount with accrued interest
     * @param withOutTaxes true or false
     */
    void enableGrossAmountWithAccruedInterest(boolean withOutTaxes);

    /**
     * To set decimal points for quotes.
     * @param minimumDecimalPoint minimum decimal point
     * @param maximumDecimalPoint maximum decimal point
     */
    void setDecimalPointLimitsForQuote(int minimumDecimalPoint, int maximumDecimalPoint);

    /**
     * To set decimal points for amount while ordering.
     * @param minimumDecimalPoint minimum decimal point
     * @param maximumDecimalPoint maximum decimal point
     */
    void setDecimalPointLimitsForAmount(int minimumDecimalPoint, int maximumDecimalPoint);

    /**
     * To set decimal points for quantity.
     * @param minimumDecimalPoint minimum decimal point
     * @param maximumDecimalPoint maximum decimal point
     */
    void setDecimalPointLimitsForQuantity(int minimumDecimalPoint, int maximumDecimalPoint);

    /**
     * To set the decimal separator for quotes
     * @param qouteDecimalSeperator the separator
     */
    void setQuotesDecimalSeparator(char qouteDecimalSeperator);

    /**
     * To set the thousand separator for quotes
     * @param qouteThousandSeperator the separator
     */
    void setQuotesThousandSeparator(char qouteThousandSeperator);

    /**
     * To set the layout style for portfolio
     */
    void setPortfolioLayoutStyles(PortfolioLayoutOptionsEnum portfolioLayoutOption);

    /**
     * To hide cancel Button in Order Detail Popup
     * @param isHideCancelButton true or false
     */
    void setHideCancelButtonInOrderDetailPopup(boolean isHideCancelButton);

    /**
     * Set {@link ArrayList} of reference items for portfolio sorting list
     * @param portfolioSortingReferenceItems {@link ArrayList <String> }
     */
    void setPortfolioSortingListItemsReference(ArrayList<String> portfolioSortingReferenceItems);

    /**
     * Set {@link HashMap} of values for portfolio sorting list items
     * @param portfolioSortingListItemsValues {@link HashMap<String, Integer>}
     */
    void setPortfolioSortingListItemsValue(HashMap<String, Integer> portfolioSortingListItemsValues);

    /**
     * Set {@link PortfolioListResponseFieldId} value for custom chosen portfolio listing
     * @param fieldNameId {@link PortfolioListResponseFieldId}
     * @param associatedResponseKey   {@link String}
     */
    void setMappingForPortfolioCustomField(String associatedResponseKey, PortfolioListResponseFieldId fieldNameId);

    /**
     * Set the default sorting for portfolio listing
     * @param sortBy {@link String}
     */
    void setPortfolioDefaultSortBy(String sortBy);

    /**
     * To enable order mask quantity conversion with quotation
     * @param isOrderMaskQuantityConvertionWithQuotation true or false
     */
    void setOrdermaskQuantityConvertionWithQuotation(boolean isOrderMaskQuantityConvertionWithQuotation);

    /**
     * flag for enable suspended and expired label
     * @param status true or false
     */
    void enableSuspendedLabelForPortfolio(boolean status);

    /**
     * @return true if the suspended label for portfolio is enabled
     */
    boolean isSuspendedLabelForPortfolioEnabled();

    /**
     * Enable or disable Compact Order Confirmation.
     *
     * @param isEnabled true or false
     */
    void enableCompactOrderConfirmation(boolean isEnabled);

    /**
     * To set portfolio Valuation Currency.
     * @param valuationCurrency the currency
     */
    void setPortfolioValuationCurrency(String valuationCurrency);

    /**
     * To set the ordering step
     * @param prefix the ordering step
     */
    void setOrderingStep(String prefix);

    /**
     * Show alert icon at Portfolio Listing
     * @param status true or false
     */
    void showAlertIconInPortfolioList (boolean status);

    /**
     * To enable product appropriateness against unusual order features
     * @param isEnable true or false
     */
    void enableAppropriatenessUnusualOrderTable(boolean isEnable);

    /**
     * To identify order as bond exception
     * @param isEnable true or false
     */
    void enableBondExceptionOrder(boolean isEnable);


    /**
     * To show ordermask and dispodetails Values in the Header
     * @param isEnable true or false
     */
    void enableValuesInHeaderOfOrderMaskDetails (boolean isEnable);

    /**
     * To enable the order preview fee table
     * @param isEnable true or false
     */
    void enableOrderPreviewFeeTable(boolean isEnable);

    /**
     * To enable the order preview tariff table
     * @param isEnable true or false
     */
    void enableOrderPreviewTariffTable(boolean isEnable);

    /**
     * To set the convention CIF base URL
     * @param uRL the url
     */
    void setConventionCIFBaseUrl (String uRL);

    /**
     * To set the warrants and certificates URL
     * @param uRL the url
     */
    void setWarrantsCertificatesUrl (String uRL);

    /**
     * To set the custom Inducement URL
     * @param url the url
     */
    void setInducementUrl(String url);

    /**
     * To set the PRIIPs document base URL
     * @param url the url
     */
    void setPriipsDocBaseUrl(String url);

    /**
     * To enable the convention CIF pdf on order mask
     * @param isEnable true or false
     */
    void enableConventionCIFPdfOnOrderMask(boolean isEnable);

    /**
     * To set the visibility of order mask details list items
     * @param idsToHide the ids and their visibility
     */
    void setVisibilityOfOrderMaskDetailsListItems (HashMap<OrderMaskDetailsFieldId, Boolean> idsToHide);

    /**
     * To enable mif2RegulationInOrderMask
     * @param enable true or false
     */
    void setEnableMif2RegulationInOrderMask (boolean enable);

    /**
     * To sync the cookies
     */
    void syncCookies();

    /**
     * To start the session
     */
    void startSession();

    /**
     * To stop the session
     */
    void stopSession();

    /**
     * To enable mif2 order detail
     * @param status true or false
     */
    void setEnableMif2OrderDetail (boolean status);

    /**
     * To set the arrow down icon
     * @param arrowDown the icon
     */
    void setArrowDown(String arrowDown);

    /**
     * To set the arrow up icon
     * @param arrowUp the icon
     */
    void setArrowUp(String arrowUp);

    /**
     * Show intelligent type on order mask
     * @param intelligent true or false
     */
    void setEnableIntelligentOrder(boolean intelligent);

    /**
     * RealTime Portfolio
     * @param realTime true or false
     */
    void  setRealTimePortfolio(boolean realTime);
    /**
     * Set the user id
     * @param status the user id
     */
    void setUserID (String status);

}
