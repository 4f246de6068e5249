/*
 * Applies host-app settings by forwarding each value to the instance from the utilities
 * Config.getInstance(). For quote decimals and separators, user id, currency symbol, three date
 * and time formats, arrows, selected OE and brand, it also writes the value to the core-module
 * Config so both stay in step. MIA base URL, timeout and deployment path go through the MiaUtility
 * supplied by TXConfigProvider, and sessions start and stop through ManagerFactory's session
 * manager. The cookie methods work on the JVM-wide default CookieHandler: syncCookies copies
 * WebView cookies for the base URL into its store, and disableSpecificCookieCache installs a
 * policy that diverts named cookies into CCICookieStore.
 */
package com.brataza.cci.tx.service.utilities.impl;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.configuration.OEBrand;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.tx.service.TXConfigProvider;
import com.brataza.cci.tx.service.connector.CCICookieStore;
import com.brataza.cci.tx.service.enums.AccountV2HeaderFieldIds;
import com.brataza.cci.tx.service.enums.OrderMaskDetailsFieldId;
import com.brataza.cci.tx.service.enums.PortfolioLayoutOptionsEnum;
import com.brataza.cci.tx.service.enums.PortfolioListResponseFieldId;
import com.brataza.cci.tx.service.hook.OtpHook;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CCIUtility implements com.brataza.cci.tx.service.utilities.CCIUtility{
	
	/**
	 * Log tag that setFundDiciDNS passes to Logger.i.
	 */
	public static final String TAG="CCIUtility";
	
	@Override
	public void setAccountV2HeaderFieldsToHide(List<AccountV2HeaderFieldIds> accountV2HeaderToHide) {
		Config.getInstance().setAccountV2HeaderFieldIdsToHide(accountV2HeaderToHide);
	}


	/**
	 * Both limits go to both Config classes. The amount and quantity variants below write only the
	 * utilities Config, so the core module never sees those two ranges.
	 */
	@Override
	public void setDecimalPointLimitsForQuote(int minDecPoint, int maxDecPoint) {
		Config.getInstance().setMinDecimalPointsForQuote(minDecPoint);
		Config.getInstance().setMaxDecimalPointsForQuote(maxDecPoint);
		com.melretix.cci.mobile.module.core.configuration.Config.getInstance().setMinDecimalPointsForQuote(minDecPoint);
		com.melretix.cci.mobile.module.core.configuration.Config.getInstance().setMaxDecimalPointsForQuote(maxDecPoint);

	}
	
	@Override
	public void setDecimalPointLimitsForAmount(int minDecPoint, int maxDecPoint) {
		Config.getInstance().setMinDecimalPointsForAmount(minDecPoint);
		Config.getInstance().setMaxDecimalPointsForAmount(maxDecPoint);
	}


	@Override
	public void setDecimalPointLimitsForQuantity(int minDecPoint, int maxDecPoint) {
		Config.getInstance().setMinDecimalPointsForQuantity(minDecPoint);
		Config.getInstance().setMaxDecimalPointsForQuantity(maxDecPoint);
	}
		
	@Override
	public void setPortfolioValuationCurrency(String portfolioValuationCurrency) {
		Config.getInstance().setPortfolioValuationCurrency(portfolioValuationCurrency);			
	}
		
	/**
	 * Although it is marked deprecated, it still writes the separator to both Config classes, the
	 * same way the thousand separator does.
	 */
	@Override
	@Deprecated
	public void setQuotesDecimalSeparator(char quotesDecimalSeparator) {
		Config.getInstance().setQuotesDecimalSeparator(quotesDecimalSeparator);;
		com.melretix.cci.mobile.module.core.configuration.Config.getInstance().setQuotesDecimalSeparator(quotesDecimalSeparator);;
	}

	@Override
	public void setQuotesThousandSeparator(char quotesThousandSeparator) {
		Config.getInstance().setQuotesThousandSeparator(quotesThousandSeparator);
		com.melretix.cci.mobile.module.core.configuration.Config.getInstance().setQuotesThousandSeparator(quotesThousandSeparator);
	}
	
	@Override
	public void setMappingForPortfolioCustomField(String customKey, PortfolioListResponseFieldId portfolioListResponseFieldId)
	{
		Config.getInstance().setMappingForPortfolioCustomField(customKey,portfolioListResponseFieldId);
	}
		
	@Override
	public void setPortfolioDefaultSortBy(String defaultSortBy) {
		Config.getInstance().setDefaultSortBy(defaultSortBy);
	}  

	@Override
	public void setPortfolioLayoutStyles(PortfolioLayoutOptionsEnum layoutOptions) {
		Config.getInstance().setPortfolioLayoutStyles(layoutOptions);
	}
	
	@Override
	public void enableAppropriatenessUnusualOrderTable(final boolean enabled) {
		Config.getInstance().setAppropriatenessUnusualOrderTableEnabled(enabled);			
	}
	
	@Override
	public void enableOrderPreviewFeeTable(final boolean enabled) {
		Config.getInstance().setEnableOrderPreviewFeeTable(enabled);			
	}
	
	@Override
	public void enableOrderPreviewTariffTable(final boolean enabled) {
		Config.getInstance().setEnableOrderPreviewTariffTable(enabled);			
	}
	     
	@Override
	public void enableConventionCIFPdfOnOrderMask(boolean enable) {
		Config.getInstance().setEnableConventionCIF(enable);
	}
			
	@Override
	public void startSession() {
		// Starts the session with the application context held by ApplicationContextHolder rather
		// than a context from the caller.
		ManagerFactory.getInstance().getSessionManager().startSession(ApplicationContextHolder.getInstance().getApplicationContext());
	}
		
	@Override
	public void stopSession() {
		ManagerFactory.getInstance().getSessionManager().stopSession();
	}
	
	@Override
	public void enableSuspendedLabelForPortfolio(boolean enabled) {
		Config.getInstance().setSuspendedLabelEnabled(enabled);			
	}
	
	@Override
	public boolean isSuspendedLabelForPortfolioEnabled() {
		return  Config.getInstance().isSuspendedLabelEnabled();			
	}
	
	@Override
	public void setOrdermaskQuantityConvertionWithQuotation(boolean enabled) {
		Config.getInstance().setOrdermaskQuantityConvertionWithQuotation(enabled);
	}
	
	@Override
	public void setWarrantsCertificatesUrl(String url) {
		Config.getInstance().setWarrantsCertificatesUrl(url);  
	}
		
	@Override
	public void setPriipsDocBaseUrl(String url) {
		Config.getInstance().setPriipsDocBaseUrl(url);
	}
	
	/**
	 * The id goes to both Config classes so that both modules use the same user.
	 */
	@Override
	public void setUserID(String userId)
	{
		Config.getInstance().setUserid(userId);
		com.melretix.cci.mobile.module.core.configuration.Config.getInstance().setUserid(userId);
	}
	
	@Override
	public void setIsPinOtpInRequest(boolean enabled)
	{
		Config.getInstance().setPinOtpInRequest(enabled);
	}


	@Override
	public void setInducementUrl(String url) {
		Config.getInstance().setInducementUrl(url);  

	}
	
	@Override
	public void setIsOrderTypeEnable(boolean enabled) {
		Config.getInstance().setOrderTypeEnable(enabled);
	}
	/**
	 * Takes a boxed Boolean, so a null value is handed unchanged to both Config setters.
	 */
	@Override
	public void setIsCurrencySymbolEnabled(Boolean isCurrencySymbolEnabled) {
		Config.getInstance().setIsCurrencySymbolEnabled(isCurrencySymbolEnabled);
		com.melretix.cci.mobile.module.core.configuration.Config.getInstance().setIsCurrencySymbolEnabled(isCurrencySymbolEnabled);

	}

	@Override
	public void setConventionCIFBaseUrl(String url) {
		Config.getInstance().setConventionCIFBaseUrl(url);
	}
	
	@Override
	public void setPortfolioSortingListItemsValue(HashMap<String, Integer> portfolioSortingListItemsValue) {
		Config.getInstance().setPortfolioSortingListValues(portfolioSortingListItemsValue);
	}

	@Override
	public void setPortfolioSortingListItemsReference(ArrayList<String> listItemsReference) {
		Config.getInstance().setPortfolioSortingListItemsReference(listItemsReference);
	}
	
	@Override
	public void setHideCancelButtonInOrderDetailPopup(boolean hideCancelButtonInOrderDetailPopup) {
		Config.getInstance().setHideCancelButtonInOrderDetails(hideCancelButtonInOrderDetailPopup);
	}
	
	@Override
	public void enableCompactOrderConfirmation(boolean isCompactOrderConfirmation){
		Config.getInstance().setEnableCompactOrderConfirmationPage(isCompactOrderConfirmation);
	}

	/**
	 * Only delegates. Where the path ends up depends on the MiaUtility that TXConfigProvider
	 * returns.
	 */
	@Override
	public void setDeploymentpath(String miaApplicationServerURL) {
		TXConfigProvider.getInstance().getMiaUtility().setDeploymentpath(miaApplicationServerURL);
	}

	@Override
	public void setTimeFormat(String timeFormat) {
		Config.getInstance().setDefaultTimeWithoutDateFormat(timeFormat);
		com.melretix.cci.mobile.module.core.configuration.Config.getInstance().setDefaultTimeWithoutDateFormat(timeFormat);
	}

	@Override
	public void setDateTimeFormat(String dateTimeFormat) {
		Config.getInstance().setDefaultDateFormat(dateTimeFormat);
		com.melretix.cci.mobile.module.core.configuration.Config.getInstance().setDefaultDateFormat(dateTimeFormat);
	}

	@Override
	public void setDateFormatWithoutTime(String dateFormatWithoutTime) {
		Config.getInstance().setDefaultDateWithoutTimeFormat(dateFormatWithoutTime);
		com.melretix.cci.mobile.module.core.configuration.Config.getInstance().setDefaultDateWithoutTimeFormat(dateFormatWithoutTime);
	}
	
	/**
	 * Unlike the other three date and time formats, this one is written only to the utilities
	 * Config.
	 */
	@Override
	public void setDateTimeFormatWithoutSec(String format){
		Config.getInstance().setDefaultDateTimeWithoutSec(format);
	}

	@Override
	public void setArrowDown(String src) {
		Config.getInstance().setArrowDown(src);
		com.melretix.cci.mobile.module.core.configuration.Config.getInstance().setArrowDown(src);
	}

	@Override
	public void setArrowUp(String src) {
		Config.getInstance().setArrowUp(src);
		com.melretix.cci.mobile.module.core.configuration.Config.getInstance().setArrowUp(src);
	}

	@Override
	public void setVisibilityOfOrderMaskDetailsListItems(HashMap<OrderMaskDetailsFieldId, Boolean> hashMapForOrderMaskDetailsFieldVisibility) {
		Config.getInstance().setOrderMaskDetailsFieldVisibilityHashMap(hashMapForOrderMaskDetailsFieldVisibility);
	}

	@Override
	public void setOtpHandler(Handler handler){
		Config.getInstance().setOtpHandler(handler);
	}

	/**
	 * Switches logging through Logger's static flag rather than through Config, so the change
	 * applies wherever Logger is used.
	 */
	@Override
	public void setIsLog(boolean isLog) {
		Logger.setLOG(isLog);
	}
	
	@Override
	public void showAlertIconInPortfolioList(boolean isAlertVisible) {
		Config.getInstance().setAlertIconVisibleOnPortfolioList(isAlertVisible);
	}
	
	@Override
	public void setRealTimePortfolio(boolean isRealtime) {
		Config.getInstance().setRealTimePortfolio(isRealtime);
	}
	
	@Override
	public void setIsFilterEnable(boolean isEnabled){
		Config.getInstance().setFilterEnable(isEnabled);
	}

	@Override
	public void setOtpHook(OtpHook otpHook) {
		Config.getInstance().setOtpHook(otpHook);;
	}

	@Override
	public void enableGrossAmountWithAccruedInterest(boolean enabled) {
		Config.getInstance().enableGrossAmountWithAccruedInterest(enabled);
	}

	@Override
	public void enableValuesInHeaderOfOrderMaskDetails(boolean isActionEnabled) {
		Config.getInstance().setValuesInHeaderOnOrderMaskEnabled(isActionEnabled);
	}
	
	@Override
	public void setIsNewMiaUrlEnabled(boolean check){
		Config.getInstance().setIsNewMiaUrlEnabled(check);
	}

	/**
	 * Delegates to the provider's MiaUtility. In this package's implementation, the value of the
	 * new-MIA-URL flag at the moment of this call decides how JsonWebservices is initialized, so
	 * setIsNewMiaUrlEnabled belongs before it.
	 */
	@Override
	public void setMIABaseUrl(String url) {
		TXConfigProvider.getInstance().getMiaUtility().setMIABaseUrl(url);
	}

	@Override
	public void setMiaTimeOut(int miaTimeout) {
		TXConfigProvider.getInstance().getMiaUtility().setMiaTimeOut(miaTimeout);
	}

	@Override
	public void setIsErrorResponseShown(boolean shown) {
		Config.getInstance().setIsErrorResponseShown(shown);
	}

	@Override
	public void setMinimumDaysRangeForOrderbookFilter(int days) {
		Config.getInstance().setMinimumDaysRangeForOrderbookFilter(days);
	}
	
	@Override
	public void setOrderingStep(String orderingStep){
		Config.getInstance().setOrderingStep(orderingStep);
		Logger.d("orderingStep",orderingStep);
	}

	/**
	 * Stores the DNS value first and then logs it at info level under TAG.
	 */
	@Override
	public void setFundDiciDNS(String fundDiciDNS) {
		Config.getInstance().setFundDiciDNS(fundDiciDNS);
		Logger.i(TAG, " Setting Fund Dici Dns " + fundDiciDNS);
	}
	
	/**
	 * The utilities Config gets the OE unchanged. The core-module Config gets it after getOE
	 * narrows it to BNL or BDDF. A null oe throws NullPointerException from the switch after the
	 * first Config has already been set.
	 */
	@Override
	public void setSelectedOE(com.brataza.cci.tx.service.enums.OE oe)
	{
		Config.getInstance().setSelectedOE(oe);
		OE mOe = getOE(oe);
		com.melretix.cci.mobile.module.core.configuration.Config.getInstance().setSelectedOE(mOe);
	}
	
	/**
	 * The utilities Config keeps the service-layer brand as given. The core-module Config needs
	 * its own OEBrand type, so getOEBrand converts the value first. As with OE, a null brand
	 * throws from the switch after the first write.
	 */
	@Override
	public void setSelectedOEBrand(com.brataza.cci.tx.service.enums.OEBrand oeBrand){
		Config.getInstance().setSelectedOEBrand(oeBrand);
		OEBrand modOeBrand = getOEBrand(oeBrand);
		com.melretix.cci.mobile.module.core.configuration.Config.getInstance().setSelectedOEBrand(modOeBrand);
	}
	
	@Override
	public void enableBondExceptionOrder(boolean enableBondException){
		Config.getInstance().enableBondExceptionOrder(enableBondException);
	}
	
	@Override
	public void setEnableIntelligentOrder(boolean enableIntelligentOrder){
		Config.getInstance().setEnableIntelligentOrder(enableIntelligentOrder);
	}

	@Override
	public void setEnableMif2OrderDetail(boolean enableMif2OrderDetail){
		Config.getInstance().setEnableMif2OrderDetail(enableMif2OrderDetail);
	}
	
	@Override
	public void setEnableMif2RegulationInOrderMask(boolean isEnablemif2RegulationFields){
		Config.getInstance().setEnableMif2RegulationInOrderMask(isEnablemif2RegulationFields);
	}


	/**
	 * Maps each of the five listed service-layer brands to the core-module constant with the same
	 * name. A constant not listed in the switch keeps the BDDF default set before it.
	 */
	private OEBrand getOEBrand(com.brataza.cci.tx.service.enums.OEBrand oeBrand) {
		OEBrand mOeBrand = OEBrand.BDDF;
		switch (oeBrand){
			case BNL:
				mOeBrand=OEBrand.BNL;
				break;
			case HB:
				mOeBrand=OEBrand.HB;
				break;
			case FORTIS:
				mOeBrand=OEBrand.FORTIS;
				break;
			case PBF:
				mOeBrand=OEBrand.PBF;
				break;
			case BDDF:
				mOeBrand=OEBrand.BDDF;
				break;
		}
		return mOeBrand;
	}

	/**
	 * Only BNL ends up as something other than BDDF. For example, an unlisted constant returns the
	 * BDDF default, and BDDF maps to itself.
	 */
	private OE getOE(com.brataza.cci.tx.service.enums.OE oe) {
		OE modifiedOE =OE.BDDF;
		switch (oe){
			case BNL:
				modifiedOE = OE.BNL;
				break;
			case BDDF:
				modifiedOE = OE.BDDF;
				break;
		}

		return modifiedOE;
	}
	
	/**
	 * Builds a language-only Locale, so "fr" gives French with no country, and writes it into res
	 * through updateConfiguration so later lookups through res use it. The Locale held by
	 * CCICoreUtility is not changed.
	 */
	@Override
	public void setLocale(String langCode, Resources res) {
		Locale locale = new Locale(langCode); 
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = locale;
		res.updateConfiguration(conf, dm);
	}

	// Copies the WebView cookies of the base URL into the default java.net cookie store
	@Override
	public void syncCookies() {
	 // The base URL serves both as the key for the WebView cookie lookup and as the URI the copied
	 // cookies are stored under.
	 String url = ManagerFactory.getInstance().getConfigurationManager().getBaseUrl();
		CookieHandler handler = CookieHandler.getDefault();
		CookieStore cookieStore = null;
		// Reuses the existing default handler by casting it to CookieManager. If none is set, it
		// installs a new accept-all CookieManager as the JVM default so later users of the default
		// handler share this store.
		if (null != handler) {
			cookieStore = ((CookieManager) handler).getCookieStore();
		} else {
			handler = new CookieManager();
			((CookieManager) handler).setCookiePolicy(CookiePolicy.ACCEPT_ALL);

			CookieHandler.setDefault(handler);
			cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
		}

		// Clears every cookie in the store, not only those for the base URL, so afterwards the
		// store holds only the WebView cookies copied below.
		cookieStore.removeAll();

		String cookies = android.webkit.CookieManager.getInstance().getCookie(url);
		// When the WebView has no cookies for the URL, it returns with the store left empty.
		if (cookies == null) {
			return;
		}
		// Splits on ";" then on the first "=" into name and value; for "a=1; b=x=y" cookie b gets
		// value "x=y".
		String[] cookList = cookies.split(";");
		URI webUri = URI.create(url);

		for (int i = 0; i < cookList.length; i++) {
			// With a limit of 2, any later "=" stays in the value. A fragment with no "=", such as
			// " flag", becomes cookie flag with an empty value. Trimming strips the space that
			// follows each ";".
			String[] cookNameAndValue = cookList[i].split("=", 2);
			String cookieName = cookNameAndValue[0].trim();
			// CSRF, axes and distributorid are matched without regard to case and are not copied,
			// so requests through the java.net store do not carry them.
			if (cookNameAndValue[0] != null && !"CSRF".equalsIgnoreCase(cookieName) && !"axes".equalsIgnoreCase(cookieName) && !"distributorid".equalsIgnoreCase(cookieName)) {
				HttpCookie cookie = new HttpCookie(cookieName, cookNameAndValue.length > 1 ? cookNameAndValue[1] : "");
				cookieStore.add(webUri, cookie);
			}
		}
	}
	
	@Override
	public void disableSpecificCookieCache(List<String> specificCookieNames) {
		
		// An empty or null list resets the default handler to accept every cookie, and a non-empty
		// list installs a policy that diverts those names. CCICookieStore is emptied in both cases
		// before the policy changes, so values captured under an earlier list are dropped.
		CCICookieStore.getInstance().clear();


		if (specificCookieNames == null || specificCookieNames.size() == 0) {
			
			setCookiePolicy(null);
		}
		else {
			
			CCICookieStore.getInstance().clear();

			setCookiePolicy(specificCookieNames);		
		}
	}  

	/**
	 * Uses the default CookieHandler as a CookieManager, or creates one and installs it as the JVM
	 * default, then replaces its policy. Later cookie handling by that manager follows the new
	 * rule.
	 */
	private void setCookiePolicy(final List<String> specificCookieNames) {
		CookieHandler handler = CookieHandler.getDefault();
		CookieManager cookieManager = null;
		if (handler != null) {
			cookieManager = ((CookieManager) handler);
		} else {
			cookieManager = new CookieManager();
			CookieHandler.setDefault(cookieManager);
		}
		
		if (specificCookieNames == null || specificCookieNames.size() == 0) {
			
			cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
		}
		else {
			// Named cookies go to CCICookieStore instead of the shared cookie store
			cookieManager.setCookiePolicy(new CookiePolicy() {

				
				// For a listed name, the cookie's value is copied into CCICookieStore and false is
				// returned, which keeps the cookie out of the manager's own store. For example,
				// with the list ["SID"], a response setting SID=abc leaves "abc" only in
				// CCICookieStore. Unlisted cookies, and those with a null name or value, are
				// accepted normally.
				@Override
				public boolean shouldAccept(URI uri, HttpCookie cookie) {
				
					if (cookie != null && cookie.getName() != null && cookie.getValue() != null) {
						String name = cookie.getName();
						if (specificCookieNames.contains(name)) {
							CCICookieStore.getInstance().addCookie(name, cookie.getValue());
							return false;
						}
						
					}
					return true;
				}
			});
		}
	}
}
