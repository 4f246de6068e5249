package com.brataza.cci.tx.service.utilities;

import android.os.Handler;

import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.tx.service.enums.AccountV2HeaderFieldIds;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.enums.OEBrand;
import com.brataza.cci.tx.service.enums.OrderMaskDetailsFieldId;
import com.brataza.cci.tx.service.enums.PortfolioLayoutOptionsEnum;
import com.brataza.cci.tx.service.enums.PortfolioListResponseFieldId;
import com.brataza.cci.tx.service.hook.OtpHook;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.impl.CCICoreUtility;

import fr.lorveto.android.common.cci.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class Config {
	public static final String TAG = Config.class.getName();

	/**
	 * Installed as conventionCIFBaseUrl only when the FORTIS configuration is applied.
	 */
	public static final String CONVENTION_CIF_BASE_URL = "https://convention-service.example/";

	public String baseUrlBnl;

	public String baseUrlFortis;

	public String baseUrlBddf;

	public String loginBaseUrl;

	public String userInfo_Url;

	public String sealUrl;

	public String samlUrl;

	public Handler otpHandler;

	/**
	 * A Boolean that may be null. Read it through isUserLoggedInThruLoginPage(), which maps null
	 * to false.
	 */
	public Boolean isUserLoggedInThruLoginPage;

	public OtpHook otpHook;

	public String staticChartLang;

	public List<String> fonts;

	public String appFontNormal;

	/**
	 * Session values such as these default to an empty string rather than null, but their setters
	 * store null as given.
	 */
	public String userid = "";

	/**
	 * Arrow symbol shown for an increase of the valuation quotes
	 */
	public String arrowUp = "\u25B2";

	/**
	 * Arrow symbol shown for a decrease of the valuation quotes
	 */
	public String arrowDown = "\u25BC";

	public String defaultDateFormat = "";

	public String defaultDateTimeWithoutSec = "";

	public String defaultDateWithoutTimeFormat = "";

	public String defaultTimeWithoutDateFormat = "";

	/**
	 * Configurable Column for search query
	 */
	public String defaultSortBy;

	public int minDecimalPointsForQuote = 2;

	public int maxDecimalPointsForQuote = 4;

	public int minDecimalPointsForAmount = 2;

	public int maxDecimalPointsForAmount = 2;

	public int minDecimalPointsForQuantity = 0;

	public int maxDecimalPointsForQuantity = 5;

	/**
	 * deployment path
	 */
	public String deploymentPath = "";

	/**
	 * Network call timeout
	 */
	public int json_webservice_timeout = 1200000;

	/**
	 * A Boolean that may be null until set. setSelectedOE assigns it for every entity.
	 */
	public Boolean isErrorResponseShown;

	/**
	 * Configurable
	 * {@link com.brataza.cci.tx.service.enums.PortfolioLayoutOptionsEnum}
	 */
	public PortfolioLayoutOptionsEnum portfolioLayoutOptions;

	public String inducementUrl;

	public String fundDiciDNS;

	public char quotesDecimalSeparator;

	public char quotesThousandSeparator;

	public String smid = "";

	public String authenticationFactorid = "";

	public String personid = "";

	public String agreementid = "";

	public String password = "";

	public String passwordMean = "";

	public String ucrMean = "";

	public String distid = "";

	public String meanid = "";

	public String dateFormat = "";

	public boolean ordermaskQuantityConvertionWithQuotation = false;

	/**
	 * Null until setPortfolioSortingListValues is called.
	 */
	public HashMap<String, Integer> portfolioSortingListValues;

	/**
	 * Null until setPortfolioSortingListItemsReference is called.
	 */
	public ArrayList<String> portfolioSortingListItemsReference;

	public int minimumDaysRangeForOrderbookFilter = 0;

	public String minimumdaclevel = "";

	public String distributionChannelid = "";

	public String valorisation_chart_url = "";

	public String otp = "";

	public String pin = "";

	/**
	 * comes for expiration types
	 */
	public String expirationTypes = "";

	public String expirationTypeToBackend = "";

	/**
	 * comes from property
	 */
	public String orderChannel = "";

	/**
	 * comes from property
	 */
	public String limitUnitType = "";

	/**
	 * Security account type
	 */
	public String securityAccountType = "";

	/**
	 * order nature
	 */
	public String orderNature = "";

	public String axes = "";

	/**
	 * Warrants and certificate URL
	 */
	public String warrantsCertificatesUrl;

	public String priipsDocBaseUrl;

	public String orderingStep;

	/**
	 * Selected Operation Entity
	 */
	public OE selectedOE;

	public OEBrand selectedOETypeBrand;

	/**
	 * True:shows currency symbol according to portfolio list.False:shows currency
	 * in short form.
	 */
	public boolean isCurrencySymbolEnabled;

	public int snapSecurityCodeType;

	public boolean isOrderTypeEnable;

	public boolean isCorporateActionVisible;

	public boolean isValidityCalenderOption;

	public boolean isExpirationTypesFromMia;

	public boolean isFilterEnable;

	public boolean isRealTimePortfolio;

	/**
	 * Null until setSelectedOE or setAccountV2HeaderFieldIdsToHide runs.
	 */
	public List<AccountV2HeaderFieldIds> accountV2HeaderFieldIds;

	public boolean bondExceptionOrderEnabled = false;

	public boolean hideCancelButtonInOrderDetails = false;

	public boolean isNewMiaUrlEnabled;

	public boolean enableConventionCIF;

	/**
	 * Set only by the FORTIS branch of setSelectedOE or by an explicit setter call, so it stays
	 * null for other entities unless set by hand.
	 */
	public String conventionCIFBaseUrl;

	public boolean enableOrderPreviewTariffTable;

	public boolean enableOrderPreviewFeeTable;

	public boolean enableCompactOrderConfirmationPage;

	public boolean cutOffTimeForOrderCancelConfirmVisible = true;

	public boolean enableIntelligentOrder;

	public boolean isSuspendedLabelEnabled = true;

	public boolean enableMif2OrderDetail;

	public boolean appropriatenessUnusualOrderTableEnabled;

	//Pass PIN and OTP in VIP request as individual fields.
	public boolean pinOtpInRequest = false;

	public boolean ordermaskFundDiciPdfUrlContentReplace;

	public boolean enableMif2RegulationInOrderMask;

	public boolean isValuesInHeaderOnOrderMaskEnabled;

	public boolean orderMaskInducementDisclaimerVisible = false;

	/**
	 * Valuation currency of the portfolio
	 */
	public String PortfolioValuationCurrency = "EUR";

	/**
	 * This flag is useful to enable GROSS amount on Entry type ui section on order
	 * mask.
	 */
	public boolean grossAmountWithAccruedInterest;

	public String getInducementUrl() {
		return inducementUrl;
	}

	public void setInducementUrl(String inducementUrl) {
		this.inducementUrl = inducementUrl;
	}

	/**
	 * Getter for Fund DICI (ISIN)URL
	 */
	public String getFundDiciDNS() {
		return fundDiciDNS;
	}

	public void setFundDiciDNS(String fundDiciDNS) {
		this.fundDiciDNS = fundDiciDNS;
	}

	public List<String> getFonts() {
		return fonts;
	}

	/**
	 * Reads "CCIConfig.properties" from the app assets, so the application context must already be
	 * set in ApplicationContextHolder before the first getInstance(). Any failure in here,
	 * including a missing asset or an unparsable "snap_SecurityCodeType", is logged and rethrown
	 * as IllegalArgumentException. That makes the whole Config unusable.
	 */
	private Config() {
		fonts = new ArrayList<>();
		try {
			Properties properties = new Properties();
			InputStream configStream = ApplicationContextHolder.getInstance().getApplicationContext().getResources().getAssets().open("CCIConfig.properties");
			try {
				properties.load(configStream);
			} finally {
				configStream.close();
			}
			setBaseUrlBddf(properties.getProperty("base_url_bddf"));
			setBaseUrlBnl(properties.getProperty("base_url_bnl"));
			setBaseUrlFortis(properties.getProperty("base_url_fortis"));
			setLoginBaseUrl(properties.getProperty("login_base_url"));
			setUserInfo_Url(properties.getProperty("user_info_url"));
			setSealUrl(properties.getProperty("seal_url"));
			setSamlUrl(properties.getProperty("saml_url"));
			setDistid(properties.getProperty("distid"));
			// A missing or non-numeric value makes parseInt throw NumberFormatException. The catch
			// below keeps the field initializer value, so only this property is optional among the
			// numeric ones.
			String timeout = properties.getProperty("json_webservice_timeout");
			try {
				json_webservice_timeout = Integer.parseInt(timeout);
			} catch (NumberFormatException e) {
				Logger.w(TAG, "'json_webservice_timeout' not set in the Config file. Configuring default timeout to 2 Mins", e);
			}
			setDateFormat(properties.getProperty("dateFormat"));
			setValorisation_chart_url(properties.getProperty("valorisation_chart_url"));
			setOtp(properties.getProperty("Otp"));
			setPin(properties.getProperty("Pin"));
			setDeploymentpath(properties.getProperty("deplymentpath"));
			// Boolean.valueOf returns false for a null or non-"true" string, so absent flag
			// properties read as disabled.
			setValidityCalenderOption(Boolean.valueOf(properties.getProperty("isValidityCalenderOptionOnly")));
			setExpirationTypesFromMia(Boolean.valueOf(properties.getProperty("isExpirationTypesFromMia")));
			setExpirationTypes(properties.getProperty("expirationTypes"));
			setExpirationTypeToBackend(properties.getProperty("expirationTypeToBackend"));
			// Unlike the timeout, this parse is not guarded. A missing property throws
			// NumberFormatException, which reaches the outer catch and aborts construction.
			setSnap_SecurityCodeType(Integer.parseInt(properties.getProperty("snap_SecurityCodeType")));
			setOrderChannel(properties.getProperty("OrderChannel"));
			setLimitUnitType(properties.getProperty("LimitUnitType"));
			setSecurityAccountType(properties.getProperty("SecurityAccountType"));
			setOrderNature(properties.getProperty("orderNature"));
			setAxes(properties.getProperty("axes"));
			setHideCancelButtonInOrderDetails(Boolean.valueOf(properties.getProperty("hideCancelButtonInOrderDetails", "false")));
			setIsCurrencySymbolEnabled(Boolean.valueOf(properties.getProperty("isCurrencySymbolEnabled")));

			// load the font
			appFontNormal = properties.getProperty("AppFontNormal", "BNPP Type Regular v2.otf").trim();
			setAppFontName(appFontNormal);
			// Absent "AppFonts" is treated as an empty string so the split below cannot fail.
			String strFonts = properties.getProperty("AppFonts");
			if (strFonts == null) {
				strFonts = "";
			} else {
				strFonts = strFonts.trim();
			}
			// split never returns null or an empty array for these inputs. An empty string yields
			// a one-element array holding "", so fonts then holds one empty name. Example: "
			// a.otf,b.otf " becomes ["a.otf", "b.otf"], but inner spaces around commas are not
			// trimmed.
			String[] newFonts = strFonts.split(",");
			if (newFonts != null && newFonts.length > 0) {
				// Arrays.asList gives a fixed-size list backed by the array, so callers of
				// getFonts() cannot add or remove entries.
				fonts = Arrays.asList(newFonts);
			}
			// Fonts are handed to TxFontsHolder during construction, so its getInstance() must not
			// call back into Config.getInstance(). Doing so would re-enter the holder's
			// initialisation.
			TxFontsHolder.getInstance().initFonts(fonts);

			// Defaults to "fr" only when the key is absent.
			setStaticcchartlang(properties.getProperty("staticchartlang", "fr"));

		} catch (Exception e) {
			Logger.e(TAG, "Error on initializing Configuration.", e);
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * Loader class which is responsible for actual initialization of the Config
	 * variable based on the initialization on demand holder design pattern
	 */
	public static final class Loader {
		/**
		 * The holder class is initialised only on the first call to getInstance(), and the JVM's
		 * class initialisation makes that single construction thread-safe. If the constructor
		 * throws, the first access fails with ExceptionInInitializerError and later accesses fail
		 * with NoClassDefFoundError. The instance is never retried.
		 */
		public static final Config INSTANCE = new Config();
	}

	/**
	 * Getter for {@link Config}
	 *
	 * @return {@link Config}
	 */
	public static Config getInstance() {
		return Loader.INSTANCE;
	}

	/**
	 * Getter for Application Font
	 *
	 * @return font name
	 */
	public String getAppFontName() {
		return appFontNormal;
	}

	/**
	 * Setter for configuring font for the whole Application at the app level based
	 * on the Application Config.
	 *
	 * @param fontName
	 */
	public void setAppFontName(String fontName) {
		this.appFontNormal = fontName;
	}

	public boolean isBondExceptionOrderEnabled() {
		return bondExceptionOrderEnabled;
	}

	/**
	 * This method is meant for to enable feature called as
	 * {@link Config#isBondExceptionOrderEnabled()}
	 *
	 * @param bondExceptionOrderEnabled
	 */
	public void enableBondExceptionOrder(boolean bondExceptionOrderEnabled) {
		this.bondExceptionOrderEnabled = bondExceptionOrderEnabled;
	}

	/**
	 * Getter for {@link Config#enableIntelligentOrder}
	 *
	 * @return
	 */
	public boolean isIntelligentOrderEnabled() {
		return enableIntelligentOrder;
	}

	/**
	 * Setter for {@link Config#enableIntelligentOrder}
	 *
	 * @param enableIntelligentOrder
	 */
	public void setEnableIntelligentOrder(boolean enableIntelligentOrder) {
		this.enableIntelligentOrder = enableIntelligentOrder;
	}

	public List<AccountV2HeaderFieldIds> getAccountV2HeaderFieldIdsToHide() {
		return accountV2HeaderFieldIds;
	}

	public void setAccountV2HeaderFieldIdsToHide(List<AccountV2HeaderFieldIds> accountV2HeaderFieldIds) {
		this.accountV2HeaderFieldIds = accountV2HeaderFieldIds;
	}

	public void enableGrossAmountWithAccruedInterest(boolean isEnabled) {
		this.grossAmountWithAccruedInterest = isEnabled;
	}

	public boolean isGrossAmountWithAccruedInterest() {
		return grossAmountWithAccruedInterest;
	}

	/**
	 * This Config sets the Order mask Fields visibility. For instance this Config
	 * gives the ability to hide the 'Cash Account number' and 'Cash available'
	 * fields in Order details table on the Order mask.
	 * <p>
	 * When no field is hidden, an empty map is set.
	 *
	 * @param setup
	 */
	private void configureOrderMaskFieldsVisibility(boolean setup) {
		// A fresh map is installed on every call, replacing any map set earlier through
		// setOrderMaskDetailsFieldVisibilityHashMap.
		HashMap<OrderMaskDetailsFieldId, Boolean> fieldsVisibilityMap = new HashMap<>();
		// true hides the four listed order-mask fields by mapping them to false. false leaves the
		// map empty.
		if (setup) {
			fieldsVisibilityMap.put(OrderMaskDetailsFieldId.CASH_ACCOUNT_NAME, false);
			fieldsVisibilityMap.put(OrderMaskDetailsFieldId.CASH_ACCOUNT_NUMBER, false);
			fieldsVisibilityMap.put(OrderMaskDetailsFieldId.CASH_AVAILABLE, false);
			fieldsVisibilityMap.put(OrderMaskDetailsFieldId.QUANTITY_AVAILABLE, false);
		} else {
			Logger.d(TAG, "No changes applied to Order details table of Order Mask widget.");
		}
		setOrderMaskDetailsFieldVisibilityHashMap(fieldsVisibilityMap);
	}

	/**
	 * Only FORTIS hides PENDING_OPERATIONS and POSITION_DATE. Every other entity gets an empty
	 * list, replacing any list set before.
	 */
	private void configureAccountV2HeaderFields() {
		List<AccountV2HeaderFieldIds> toBeHiddenFields = new ArrayList<>();
		if (getInstance().getSelectedOE() == OE.FORTIS) {
			toBeHiddenFields.add(AccountV2HeaderFieldIds.PENDING_OPERATIONS);
			toBeHiddenFields.add(AccountV2HeaderFieldIds.POSITION_DATE);
		}
		Config.getInstance().setAccountV2HeaderFieldIdsToHide(toBeHiddenFields);
	}

	/**
	 * User id of the user logged in
	 *
	 * @param userId userid of user
	 */
	public void setUserid(String userId) {
		this.userid = userId;
	}

	/**
	 * Getter method for user id
	 *
	 * @return userid of user
	 */
	public String getUserid() {
		return userid;
	}

	/**
	 * It will return arrow string for up (increase)
	 *
	 * @return up position arrow string
	 */
	public String getArrowUp() {
		return arrowUp;
	}

	/**
	 * It will return arrow string for down(decrease)
	 *
	 * @return decrease arrow string
	 */
	public String getArrowDown() {
		return arrowDown;
	}

	public void setArrowUp(String arrowUp) {
		this.arrowUp = arrowUp;
	}

	public void setArrowDown(String arrowDown) {
		this.arrowDown = arrowDown;
	}

	/**
	 * Default date format
	 *
	 * @return default date format
	 */
	public String getDefaultDateFormat() {
		// A null or empty value is filled from the string resource on first read and cached, so
		// setting "" later restores the resource default on the next read.
		if (null == this.defaultDateFormat || this.defaultDateFormat.equalsIgnoreCase("")) {
			setDefaultDateFormat(ApplicationContextHolder.getInstance().getApplicationContext().getString(R.string.cci_default_dateandTime));
		}
		return this.defaultDateFormat;
	}

	public String getDefaultDateTimeWithoutSec() {
		// Same lazy fallback as getDefaultDateFormat, using the resource without seconds.
		if (null == this.defaultDateTimeWithoutSec || this.defaultDateTimeWithoutSec.equalsIgnoreCase("")) {
			setDefaultDateTimeWithoutSec(ApplicationContextHolder.getInstance().getApplicationContext().getString(R.string.cci_default_dateandTime_withoutSec));
		}
		return this.defaultDateTimeWithoutSec;
	}

	public String getDefaultDateWithoutTimeFormat() {
		// Same lazy fallback, using the date-only resource.
		if (null == this.defaultDateWithoutTimeFormat || this.defaultDateWithoutTimeFormat.equalsIgnoreCase("")) {
			setDefaultDateWithoutTimeFormat(ApplicationContextHolder.getInstance().getApplicationContext().getString(R.string.cci_default_date));
		}
		return this.defaultDateWithoutTimeFormat;
	}

	public String getDefaultTimeWithoutDateFormat() {
		// Same lazy fallback, using the time-only resource.
		if (null == this.defaultTimeWithoutDateFormat || this.defaultTimeWithoutDateFormat.equalsIgnoreCase("")) {
			setDefaultTimeWithoutDateFormat(ApplicationContextHolder.getInstance().getApplicationContext().getString(R.string.cci_default_Time));
		}
		return this.defaultTimeWithoutDateFormat;
	}

	/**
	 * Sets default date format
	 *
	 * @param defaultDateFormat date format value
	 */
	public void setDefaultDateFormat(String defaultDateFormat) {
		this.defaultDateFormat = defaultDateFormat;
	}

	public void setDefaultDateTimeWithoutSec(String defaultDateTimeWithoutSec) {
		this.defaultDateTimeWithoutSec = defaultDateTimeWithoutSec;
	}

	public void setDefaultDateWithoutTimeFormat(String defaultDateWithoutTimeFormat) {
		this.defaultDateWithoutTimeFormat = defaultDateWithoutTimeFormat;
	}

	public void setDefaultTimeWithoutDateFormat(String defaultTimeWithoutDateFormat) {
		this.defaultTimeWithoutDateFormat = defaultTimeWithoutDateFormat;
	}

	/**
	 * Minimum decimal points to be shown for quote
	 *
	 * @return decimal points
	 */
	public int getMinDecimalPointsForQuote() {
		return minDecimalPointsForQuote;
	}

	/**
	 * Set how fractional digits to show for the quote value
	 *
	 * @param minDecimalPointsForQuote fractional digits to show
	 */
	public void setMinDecimalPointsForQuote(int minDecimalPointsForQuote) {
		this.minDecimalPointsForQuote = minDecimalPointsForQuote;
	}

	/**
	 * Maximum decimal points for quote
	 *
	 * @return maximum decimal points for quote
	 */
	public int getMaxDecimalPointsForQuote() {
		return maxDecimalPointsForQuote;
	}

	/**
	 * Set the maximum fraction digits for quote
	 *
	 * @param maxDecimalPointsForQuote maximum decimal points to be shown
	 */
	public void setMaxDecimalPointsForQuote(int maxDecimalPointsForQuote) {
		this.maxDecimalPointsForQuote = maxDecimalPointsForQuote;
	}

	/**
	 * Get the minimum fraction digits for amount
	 *
	 * @return minimum fraction digits for amount
	 */
	public int getMinDecimalPointsForAmount() {
		return minDecimalPointsForAmount;
	}

	/**
	 * Set the minimum fraction digits for amount
	 *
	 * @param minDecimalPointsForAmount digits
	 */
	public void setMinDecimalPointsForAmount(int minDecimalPointsForAmount) {
		this.minDecimalPointsForAmount = minDecimalPointsForAmount;
	}

	/**
	 * Get maximum fraction digits for amount
	 *
	 * @return fraction digits
	 */
	public int getMaxDecimalPointsForAmount() {
		return maxDecimalPointsForAmount;
	}

	/**
	 * Set maximum fraction digits to show for amount
	 *
	 * @param maxDecimalPointsForAmount maximum fraction Digits
	 */
	public void setMaxDecimalPointsForAmount(int maxDecimalPointsForAmount) {
		this.maxDecimalPointsForAmount = maxDecimalPointsForAmount;
	}

	/**
	 * Get minimum fraction digits for quantity
	 *
	 * @return fraction digits
	 */
	public int getMinDecimalPointsForQuantity() {
		return minDecimalPointsForQuantity;
	}

	/**
	 * set minimum fraction digits for quantity
	 *
	 * @param minDecimalPointsForQuantity digits
	 */
	public void setMinDecimalPointsForQuantity(int minDecimalPointsForQuantity) {
		this.minDecimalPointsForQuantity = minDecimalPointsForQuantity;
	}

	/**
	 * get maximum fraction digits for quantity
	 *
	 * @return fraction digits
	 */
	public int getMaxDecimalPointsForQuantity() {
		return maxDecimalPointsForQuantity;
	}

	/**
	 * Set maximum fraction digits for quantity
	 *
	 * @param maxDecimalPointsForQuantity maximum fraction digits
	 */
	public void setMaxDecimalPointsForQuantity(int maxDecimalPointsForQuantity) {
		this.maxDecimalPointsForQuantity = maxDecimalPointsForQuantity;
	}

	/**
	 * Deployed path of webserver
	 *
	 * @return
	 */
	public String getDeploymentpath() {
		return deploymentPath;
	}

	/**
	 * Set deployed path of webserver
	 *
	 * @param deplymentpath
	 */
	public void setDeploymentpath(String deplymentpath) {
		this.deploymentPath = deplymentpath;
	}

	/**
	 * Get json web service timeout
	 *
	 * @return
	 */
	public int getJson_webservice_timeout() {
		return json_webservice_timeout;
	}

	/**
	 * Set json web service timeout
	 *
	 * @param json_webservice_timeout
	 */
	public void setJson_webservice_timeout(int json_webservice_timeout) {
		this.json_webservice_timeout = json_webservice_timeout;
	}

	/**
	 * Gets the server identified
	 *
	 * @return
	 */
	public String getSmid() {
		return smid;
	}

	/**
	 * Set the server identifier
	 *
	 * @param smid
	 */
	public void setSmid(String smid) {
		this.smid = smid;
	}

	/**
	 * Get the authentication factor code
	 *
	 * @return
	 */
	public String getAuthenticationFactorid() {
		return authenticationFactorid;
	}

	/**
	 * Set the authentication factor code
	 *
	 * @param authenticationFactorid factor code
	 */
	public void setAuthenticationFactorid(String authenticationFactorid) {
		this.authenticationFactorid = authenticationFactorid;
	}

	/**
	 * Gets the person identifier
	 *
	 * @return
	 */
	public String getPersonid() {
		return personid;
	}

	/**
	 * Sets the person identifier
	 *
	 * @param personid
	 */
	public void setPersonid(String personid) {
		this.personid = personid;
	}

	/**
	 * Get agreement id
	 *
	 * @return
	 */
	public String getAgreementid() {
		return agreementid;
	}

	/**
	 * Set the agreement id
	 *
	 * @param agreementid
	 */
	public void setAgreementid(String agreementid) {
		this.agreementid = agreementid;
	}

	/**
	 * Get password
	 *
	 * @return
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Set the password
	 *
	 * @param password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Get the MEAN for password
	 *
	 * @return
	 */
	public String getPasswordMean() {
		return passwordMean;
	}

	/**
	 * Sets the MEAN for password
	 *
	 * @param passwordMean
	 */
	public void setPasswordMean(String passwordMean) {
		this.passwordMean = passwordMean;
	}

	/**
	 * Get the User code reference
	 *
	 * @return
	 */
	public String getUcrMean() {
		return ucrMean;
	}

	/**
	 * Sets the User code reference
	 *
	 * @param ucrMean
	 */
	public void setUcrMean(String ucrMean) {
		this.ucrMean = ucrMean;
	}

	/**
	 * GEt the distributed ID
	 *
	 * @return
	 */
	public String getDistid() {
		return distid;
	}

	/**
	 * Sets the distributed id
	 *
	 * @param distid
	 */
	public void setDistid(String distid) {
		this.distid = distid;
	}

	/**
	 * Get the mean idinformation
	 *
	 * @return
	 */
	public String getMeanid() {
		return meanid;
	}

	/**
	 * Sets the mean id
	 *
	 * @param meanid
	 */
	public void setMeanid(String meanid) {
		this.meanid = meanid;
	}

	/**
	 * Get the date format
	 *
	 * @return
	 */
	public String getDateFormat() {
		return dateFormat;
	}

	/**
	 * Set the date format
	 *
	 * @param dateFormat
	 */
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	/**
	 * Get the minimum DA level
	 *
	 * @return
	 */
	public String getMinimumdaclevel() {
		return minimumdaclevel;
	}

	/**
	 * Set the minimum DA level
	 *
	 * @param minimumdaclevel
	 */
	public void setMinimumdaclevel(String minimumdaclevel) {
		this.minimumdaclevel = minimumdaclevel;
	}

	/**
	 * Get the distribution channel ID
	 *
	 * @return
	 */
	public String getDistributionChannelid() {
		return distributionChannelid;
	}

	/**
	 * Sets the distribution channel ID
	 *
	 * @param distributionChannelid
	 */
	public void setDistributionChannelid(String distributionChannelid) {
		this.distributionChannelid = distributionChannelid;
	}

	/**
	 * Get the valorisation chart url
	 *
	 * @return
	 */
	public String getValorisation_chart_url() {
		return valorisation_chart_url;
	}

	/**
	 * Sets the valorisation chart url
	 *
	 * @param valorisation_chart_url
	 */
	public void setValorisation_chart_url(String valorisation_chart_url) {
		this.valorisation_chart_url = valorisation_chart_url;
	}

	/**
	 * Get otp
	 *
	 * @return
	 */
	public String getOtp() {
		return otp;
	}

	/**
	 * Set the OTP value
	 *
	 * @param otp
	 */
	public void setOtp(String otp) {
		this.otp = otp;
	}

	/**
	 * Get the PIN value
	 *
	 * @return
	 */
	public String getPin() {
		return pin;
	}

	/**
	 * Set the PIN value
	 *
	 * @param pin
	 */
	public void setPin(String pin) {
		this.pin = pin;
	}

	/**
	 * Get the expiration type
	 *
	 * @return
	 */
	public String getExpirationTypes() {
		return expirationTypes;
	}

	/**
	 * Set the order expiration type
	 *
	 * @param expirationTypes
	 */
	public void setExpirationTypes(String expirationTypes) {
		this.expirationTypes = expirationTypes;
	}

	/**
	 * Getter for expirationTypeToBackend
	 *
	 * @return
	 */
	public String getExpirationTypeToBackend() {
		return expirationTypeToBackend;
	}

	/**
	 * setter for expirationTypeToBackend
	 *
	 * @param expirationTypeToBackend
	 */
	public void setExpirationTypeToBackend(String expirationTypeToBackend) {
		this.expirationTypeToBackend = expirationTypeToBackend;
	}

	/**
	 * Get the order channel
	 *
	 * @return
	 */
	public String getOrderChannel() {
		return orderChannel;
	}

	/**
	 * Set the order channel
	 *
	 * @param orderChannel
	 */
	public void setOrderChannel(String orderChannel) {
		this.orderChannel = orderChannel;
	}

	/**
	 * Gets the limit unit type
	 */
	public String getLimitUnitType() {
		return limitUnitType;
	}

	/**
	 * Sets the limit unite type
	 */
	public void setLimitUnitType(String limitUnitType) {
		this.limitUnitType = limitUnitType;
	}

	/**
	 * Gets the Security account type
	 */
	public String getSecurityAccountType() {
		return securityAccountType;
	}

	/**
	 * Sets the security account type
	 *
	 * @param securityAccountType
	 */
	public void setSecurityAccountType(String securityAccountType) {
		this.securityAccountType = securityAccountType;
	}

	/**
	 * Get the order nature
	 *
	 * @return
	 */
	public String getOrderNature() {
		return orderNature;
	}

	/**
	 * Set the order nature
	 *
	 * @param orderNature
	 */
	public void setOrderNature(String orderNature) {
		this.orderNature = orderNature;
	}

	/**
	 * Get the axes
	 */
	public String getAxes() {
		return axes;
	}

	/**
	 * Set the axes
	 *
	 * @param axes
	 */
	public void setAxes(String axes) {
		this.axes = axes;
	}

	/**
	 * Get base url Fortis
	 *
	 * @return the String based on the base url type(DEV,QUAL ..etc)
	 */
	public String getBaseUrlFortis() {
		return baseUrlFortis;
	}

	/**
	 * Set base url Fortis
	 *
	 * @param baseUrlFortis
	 */
	public void setBaseUrlFortis(String baseUrlFortis) {
		this.baseUrlFortis = baseUrlFortis;
	}

	/**
	 * Get base url BDDF
	 *
	 * @return the String based on the base url type(DEV,QUAL ..etc)
	 */
	public String getBaseUrlBddf() {
		return baseUrlBddf;
	}

	/**
	 * Set base url BDDF
	 *
	 * @param baseUrlBddf
	 */
	public void setBaseUrlBddf(String baseUrlBddf) {
		this.baseUrlBddf = baseUrlBddf;
	}

	/**
	 * Get base url BNL.
	 *
	 * @return the String based on the base url type(DEV,QUAL ..etc)
	 */
	public String getBaseUrlBnl() {
		return this.baseUrlBnl;
	}

	/**
	 * Set the base url BNL
	 *
	 * @param baseUrlBnl
	 */
	public void setBaseUrlBnl(String baseUrlBnl) {
		this.baseUrlBnl = baseUrlBnl;
	}

	/**
	 * Gets the login base url
	 */
	public String getLoginBaseUrl() {
		return loginBaseUrl;
	}

	/**
	 * Sets the login base url
	 */
	public void setLoginBaseUrl(String loginBaseUrl) {
		this.loginBaseUrl = loginBaseUrl;
	}

	/**
	 * Gets user info url
	 */
	public String getUserInfo_Url() {
		return userInfo_Url;
	}

	/**
	 * sets the user base url
	 */
	public void setUserInfo_Url(String userInfo_Url) {
		this.userInfo_Url = userInfo_Url;
	}

	/**
	 * Gets the seal url
	 */
	public String getSealUrl() {
		return sealUrl;
	}

	/**
	 * Sets the seal url
	 */
	public void setSealUrl(String sealUrl) {
		this.sealUrl = sealUrl;
	}

	/**
	 * Gets the saml url
	 */
	public String getSamlUrl() {
		return samlUrl;
	}

	/**
	 * Sets the saml url
	 */
	public void setSamlUrl(String samlUrl) {
		this.samlUrl = samlUrl;
	}

	/**
	 * Set the current CCIHandler
	 *
	 * @param otpHandler the input {@link Handler}
	 */
	public void setOtpHandler(Handler otpHandler) {
		this.otpHandler = otpHandler;
	}

	/**
	 * Get the current CCIHandler
	 *
	 * @return {@link Handler}
	 */
	public Handler getOtpHandler() {
		return otpHandler;
	}

	/**
	 * Set {@link OtpHook} that will be invoked if OTP verification is required
	 *
	 * @param otpHook
	 */
	public void setOtpHook(OtpHook otpHook) {
		this.otpHook = otpHook;
	}

	/**
	 * Get {@link OtpHook} that will be invoked if OTP verification is required
	 *
	 * @return {@link OtpHook}
	 */
	public OtpHook getOtpHook() {
		return otpHook;
	}

	/**
	 * To check whether the user is logged in thru login page
	 *
	 * @param isUserLoggedInThruLoginPage
	 */
	public void setUserLoggedInThruLoginPage(Boolean isUserLoggedInThruLoginPage) {
		this.isUserLoggedInThruLoginPage = isUserLoggedInThruLoginPage;
	}

	/**
	 * To check whether the user is logged in thru login page
	 *
	 * @return is user logged in thru login page
	 */

	public Boolean isUserLoggedInThruLoginPage() {
		// A null flag is replaced by false and stored, so this never returns null after the first
		// call.
		if (isUserLoggedInThruLoginPage == null) {
			isUserLoggedInThruLoginPage = false;
		}
		return isUserLoggedInThruLoginPage;
	}

	/***
	 * Is currency Symbol Enabled
	 *
	 * @return
	 */
	public boolean isCurrencySymbolEnabled() {
		return isCurrencySymbolEnabled;
	}

	/***
	 * Set Currency Symbol Enabled
	 *
	 * @param isCurrencySymbolEnabled
	 */
	public void setIsCurrencySymbolEnabled(boolean isCurrencySymbolEnabled) {
		this.isCurrencySymbolEnabled = isCurrencySymbolEnabled;
	}

	/**
	 * Gets the snap card security code type
	 *
	 * @return
	 */
	public int getSnapSecurityCodeType() {
		return snapSecurityCodeType;
	}

	/**
	 * Sets the snap card security code type
	 *
	 * @param snapSecurityCodeType
	 */
	public void setSnap_SecurityCodeType(int snapSecurityCodeType) {
		// Also filled once from the "snap_SecurityCodeType" property during construction.
		this.snapSecurityCodeType = snapSecurityCodeType;
	}

	/**
	 * Gets the order type. If order type field need to be displayed or not
	 *
	 * @return
	 */
	public boolean isOrderTypeEnable() {
		return isOrderTypeEnable;
	}

	/**
	 * Sets the order type
	 *
	 * @param isOrderTypeEnable
	 */
	public void setOrderTypeEnable(boolean isOrderTypeEnable) {
		this.isOrderTypeEnable = isOrderTypeEnable;
	}

	/**
	 * gets the if corporate action button is visible or not
	 *
	 * @return
	 */
	public boolean isCorporateActionVisible() {
		return isCorporateActionVisible;
	}

	/**
	 * Sets the corporate action visible
	 *
	 * @param isCorporateActionVisible
	 */
	public void setCorporateActionVisible(boolean isCorporateActionVisible) {
		this.isCorporateActionVisible = isCorporateActionVisible;
	}

	/**
	 * Gets the order validity calendar visible
	 *
	 * @return
	 */
	public boolean isValidityCalenderOption() {
		return isValidityCalenderOption;
	}

	/**
	 * Sets the order validity calender
	 *
	 * @param isValidityCalenderOption
	 */
	public void setValidityCalenderOption(boolean isValidityCalenderOption) {
		this.isValidityCalenderOption = isValidityCalenderOption;
	}

	/**
	 * Is it from MIA
	 *
	 * @return
	 */
	public boolean isExpirationTypesFromMia() {
		return isExpirationTypesFromMia;
	}

	/**
	 * Sets if expiration type is from MIA
	 *
	 * @param isExpirationTypesFromMia
	 */
	public void setExpirationTypesFromMia(boolean isExpirationTypesFromMia) {
		this.isExpirationTypesFromMia = isExpirationTypesFromMia;
	}

	public boolean isFilterEnable() {
		return isFilterEnable;
	}

	/**
	 * sets the filter enable flag
	 *
	 * @param isFilterEnable
	 */
	public void setFilterEnable(boolean isFilterEnable) {
		this.isFilterEnable = isFilterEnable;
	}

	/**
	 * enable real time protfolio
	 *
	 * @return
	 */
	public boolean isRealTimePortfolio() {
		return isRealTimePortfolio;
	}

	public void setRealTimePortfolio(boolean isRealTimePortfolio) {
		this.isRealTimePortfolio = isRealTimePortfolio;
	}

	/**
	 * Get property Available Configurable Column for search query
	 *
	 * @return
	 */
	public String getDefaultSortBy() {
		return defaultSortBy;

	}

	/**
	 * Set Available Configurable Column for search query
	 *
	 * @param defaultSortBy
	 */
	public void setDefaultSortBy(String defaultSortBy) {

		this.defaultSortBy = defaultSortBy;
	}

	/**
	 * To Get Available Portfolio Layout Styles
	 *
	 * @return {@link #portfolioLayoutOptions}
	 */

	public PortfolioLayoutOptionsEnum isPortfolioLayoutStyle() {
		// Null until setSelectedOE or setPortfolioLayoutStyles runs.
		return portfolioLayoutOptions;
	}

	/**
	 * Configurable for Portfolio List to Set the Layout Style
	 *
	 * @param portfolioLayoutStyle
	 */
	public void setPortfolioLayoutStyles(PortfolioLayoutOptionsEnum portfolioLayoutStyle) {
		this.portfolioLayoutOptions = portfolioLayoutStyle;
	}

	/**
	 * Getter for Portfolio Sorting List Key and its Eligible Value
	 *
	 * @return
	 */
	public HashMap<String, Integer> getPortfolioSortingListValues() {

		return portfolioSortingListValues;

	}

	/**
	 * Setter for Portfolio Sorting List Key and its Eligible Value
	 *
	 * @param portfolioSortingListValues
	 */
	public void setPortfolioSortingListValues(HashMap<String, Integer> portfolioSortingListValues) {
		this.portfolioSortingListValues = portfolioSortingListValues;
	}

	public ArrayList<String> getPortfolioSortingListItemsReference() {
		return portfolioSortingListItemsReference;
	}

	public void setPortfolioSortingListItemsReference(ArrayList<String> portfolioSortingListItemsReference) {
		this.portfolioSortingListItemsReference = portfolioSortingListItemsReference;
	}

	/**
	 * Character to be used as decimal separator for quotes
	 *
	 * @return the decimal separator
	 */
	public char getQuotesDecimalSeparator() {
		return quotesDecimalSeparator;
	}

	/**
	 * Set the character to be used as decimal separator for quotes
	 *
	 * @param quotesDecimalSeparator the input decimal separator character
	 */
	public void setQuotesDecimalSeparator(char quotesDecimalSeparator) {
		this.quotesDecimalSeparator = quotesDecimalSeparator;
	}

	public char getQuotesThousandSeparator() {
		return quotesThousandSeparator;
	}

	public void setQuotesThousandSeparator(char quotesThousandSeparator) {
		this.quotesThousandSeparator = quotesThousandSeparator;
	}

	/**
	 * Getter for min days range to be selectable by the user for viewing orderbook
	 * history.
	 *
	 * @return minimum days range
	 */
	public int getMinimumDaysRangeForOrderbookFilter() {
		return minimumDaysRangeForOrderbookFilter;
	}

	/**
	 * Setter for min days range to be selectable by the user for viewing orderbook
	 * history.
	 *
	 * @param minimumDaysRangeForOrderbookFilter
	 */
	public void setMinimumDaysRangeForOrderbookFilter(int minimumDaysRangeForOrderbookFilter) {
		this.minimumDaysRangeForOrderbookFilter = minimumDaysRangeForOrderbookFilter;
	}

	/**
	 * Flag to be enabled if exception order is a success and failure cases based in
	 * FALSE- ERROR (No exception)-SUCCESS TRUE- ERROR4000-FAILURE
	 *
	 * @return isErrorResponseShown
	 */
	public Boolean getIsErrorResponseShown() {
		return isErrorResponseShown;
	}

	/**
	 * set flag to be enabled if exception order is a success and failure cases
	 *
	 * @param insisErrorResponseShown
	 */
	public void setIsErrorResponseShown(Boolean insisErrorResponseShown) {
		this.isErrorResponseShown = insisErrorResponseShown;
	}

	/**
	 * To manage multi to multi mapping of Portfolio List Custom field ID to
	 * Portfolio List Service Field ID including multi to single mapping too.
	 *
	 * @param customFieldId
	 * @param serviceFieldId
	 */
	public void setMappingForPortfolioCustomField(String customFieldId, PortfolioListResponseFieldId serviceFieldId) {
		// The entry goes into the static PortfolioListViewToServiceFieldReference.hashMap, shared
		// by all instances. Putting an existing customFieldId replaces its earlier service field,
		// while several custom ids may map to the same service field.
		PortfolioListViewToServiceFieldReference portfolioListViewToServiceFieldReference = new PortfolioListViewToServiceFieldReference();
		portfolioListViewToServiceFieldReference.initHashMap();
		PortfolioListViewToServiceFieldReference.hashMap.put(customFieldId, serviceFieldId);
	}

	/**
	 * @param isNewMiaUrlEnabled - Bridge muss URL is used if this property is set to true for ALL the requests related to order via bridge
	 *                           muss. Mia - If this property is false, then mia url is used for order, order book and quotation requests
	 *                           only.
	 */
	public void setIsNewMiaUrlEnabled(boolean isNewMiaUrlEnabled) {
		this.isNewMiaUrlEnabled = isNewMiaUrlEnabled;
	}

	public boolean isNewMiaUrlEnabled() {

		return isNewMiaUrlEnabled;
	}

	public boolean isOrdermaskQuantityConvertionWithQuotation() {
		return ordermaskQuantityConvertionWithQuotation;
	}

	public void setOrdermaskQuantityConvertionWithQuotation(boolean ordermaskQuantityConvertionWithQuotation) {
		this.ordermaskQuantityConvertionWithQuotation = ordermaskQuantityConvertionWithQuotation;
	}

	public boolean isCutOffTimeForOrderCancelConfirmVisible() {
		return cutOffTimeForOrderCancelConfirmVisible;
	}

	/**
	 * Set the visibility of 'Cut off Time for execution' message (Amendment/Deletion
	 * Conditions reference) under Order cancel Confirm page.
	 *
	 * @param cutOffTimeForOrderCancelConfirmVisible
	 */
	public void setCutOffTimeForOrderCancelConfirmVisible(boolean cutOffTimeForOrderCancelConfirmVisible) {
		this.cutOffTimeForOrderCancelConfirmVisible = cutOffTimeForOrderCancelConfirmVisible;
	}

	public boolean isSuspendedLabelEnabled() {
		return isSuspendedLabelEnabled;
	}

	/**
	 * This flag is useful for showing 'Suspended Label' on Instrument search
	 * results,wherever it sis relevant.
	 *
	 * @param isSuspendedLableEnabled
	 */
	public void setSuspendedLabelEnabled(boolean isSuspendedLableEnabled) {
		this.isSuspendedLabelEnabled = isSuspendedLableEnabled;
	}

	public boolean isOrderDetailsVisibleInOrderCancelConfirm() {
		return orderDetailsVisibleInOrderCancelConfirm;
	}

	/**
	 * Visibility of 'Order details' below 'Order cancellation confirmation'
	 * message under Order cancel Confirm page.
	 */
	public boolean orderDetailsVisibleInOrderCancelConfirm;

	public void setOrderDetailsVisibleInOrderCancelConfirm(boolean orderDetailsVisibleInOrderCancelConfirm) {
		this.orderDetailsVisibleInOrderCancelConfirm = orderDetailsVisibleInOrderCancelConfirm;
	}

	/**
	 * Bridge muss Warrants and certificates URL
	 */
	public String getWarrantsCertificatesUrl() {
		return this.warrantsCertificatesUrl;
	}

	public void setWarrantsCertificatesUrl(String warrantsCertificatesUrl) {
		this.warrantsCertificatesUrl = warrantsCertificatesUrl;
	}

	/**
	 * Null until setSelectedOE runs, after which it is always a non-null map.
	 */
	public HashMap<OrderMaskDetailsFieldId, Boolean> orderMaskDetailsFieldVisibilityHashMap;

	public HashMap<OrderMaskDetailsFieldId, Boolean> getOrderMaskDetailsFieldVisibilityHashMap() {
		return this.orderMaskDetailsFieldVisibilityHashMap;
	}

	public void setOrderMaskDetailsFieldVisibilityHashMap(HashMap<OrderMaskDetailsFieldId, Boolean> ordermaskdetailsfieldVisibilityHashmap) {
		this.orderMaskDetailsFieldVisibilityHashMap = ordermaskdetailsfieldVisibilityHashmap;
	}

	public OE getSelectedOE() {
		// Null until setSelectedOE is called.
		return selectedOE;
	}

	/**
	 * Stores the selected operating entity and applies its feature configuration;
	 * any entity other than BNL and BDDF gets the FORTIS configuration.
	 */
	public void setSelectedOE(OE selectedOE) {
		// The field is assigned before the switch, which configureAccountV2HeaderFields() relies
		// on because it reads getSelectedOE(). A null argument is stored first and then makes the
		// switch throw NullPointerException, leaving the per-entity flags unchanged.
		this.selectedOE = selectedOE;

		// Each branch overwrites the shared singleton flags. A setting a branch does not touch
		// keeps whatever an earlier call or the field initializer left. For example, BDDF leaves
		// minimumDaysRangeForOrderbookFilter as previously set, and only FORTIS sets
		// conventionCIFBaseUrl and ordermaskFundDiciPdfUrlContentReplace, so both persist after
		// switching from FORTIS to another entity.
		switch (selectedOE) {
		case BNL:
			CCICoreUtility.getInstance().setLocale(Locale.ITALIAN);
			this.setCutOffTimeForOrderCancelConfirmVisible(true);
			this.setPortfolioLayoutStyles(PortfolioLayoutOptionsEnum.LAYOUT1);
			this.setPinOtpInRequest(true);
			// Written directly rather than through the setter, with the same effect.
			this.minimumDaysRangeForOrderbookFilter = 365;
			this.setValuesInHeaderOnOrderMaskEnabled(false);
			this.setEnableCompactOrderConfirmationPage(false);
			this.setEnableOrderPreviewFeeTable(false);
			this.setEnableConventionCIF(false);
			this.setAppropriatenessUnusualOrderTableEnabled(false);
			this.setEnableOrderPreviewTariffTable(false);
			this.setAlertIconVisibleOnPortfolioList(false);
			this.setOrderDetailsVisibleInOrderCancelConfirm(true);
			this.setEnableIntelligentOrder(true);
			this.setEnableMif2OrderDetail(false);
			this.setRealTimePortfolio(true);
			this.setOrderTypeEnable(true);
			this.setFilterEnable(false);
			this.setCorporateActionVisible(false);
			this.setPortfolioLayoutStyles(PortfolioLayoutOptionsEnum.LAYOUT1);
			this.setIsErrorResponseShown(false);
			this.enableBondExceptionOrder(false);
			this.enableGrossAmountWithAccruedInterest(true);
			this.setOrdermaskQuantityConvertionWithQuotation(false);
			// Passing false installs an empty visibility map, not null, so lookups find no hidden
			// fields.
			this.configureOrderMaskFieldsVisibility(false);
			this.setEnableMif2RegulationInOrderMask(false);
			break;
		case BDDF:
			CCICoreUtility.getInstance().setLocale(Locale.FRENCH);
			this.setCutOffTimeForOrderCancelConfirmVisible(true);
			this.setPinOtpInRequest(false);
			this.setPortfolioLayoutStyles(PortfolioLayoutOptionsEnum.LAYOUT3);
			this.setValuesInHeaderOnOrderMaskEnabled(false);
			this.setEnableCompactOrderConfirmationPage(false);
			this.setEnableOrderPreviewFeeTable(false);
			this.setEnableConventionCIF(false);
			this.setAppropriatenessUnusualOrderTableEnabled(false);
			this.setEnableOrderPreviewTariffTable(false);
			this.setAlertIconVisibleOnPortfolioList(false);
			this.setOrderDetailsVisibleInOrderCancelConfirm(true);
			this.setEnableIntelligentOrder(false);
			this.setEnableMif2OrderDetail(false);
			this.setRealTimePortfolio(false);
			this.setOrderTypeEnable(false);
			this.setFilterEnable(true);
			this.setCorporateActionVisible(true);
			this.setPortfolioLayoutStyles(PortfolioLayoutOptionsEnum.LAYOUT3);
			this.setIsErrorResponseShown(true);
			this.enableBondExceptionOrder(false);
			this.enableGrossAmountWithAccruedInterest(false);
			this.setOrdermaskQuantityConvertionWithQuotation(false);
			this.configureOrderMaskFieldsVisibility(false);
			this.setEnableMif2RegulationInOrderMask(false);
			break;
		case FORTIS:
		// Any entity other than BNL and BDDF falls through to the FORTIS configuration.
		default:
			CCICoreUtility.getInstance().setLocale(Locale.FRENCH);
			this.setCutOffTimeForOrderCancelConfirmVisible(false);
			this.setPinOtpInRequest(false);
			this.setPortfolioLayoutStyles(PortfolioLayoutOptionsEnum.LAYOUT2);
			this.minimumDaysRangeForOrderbookFilter = 90;
			this.setValuesInHeaderOnOrderMaskEnabled(true);
			this.setEnableCompactOrderConfirmationPage(true);
			this.setEnableOrderPreviewFeeTable(true);
			this.setConventionCIFBaseUrl(CONVENTION_CIF_BASE_URL);
			this.setEnableConventionCIF(true);
			this.setAppropriatenessUnusualOrderTableEnabled(true);
			this.setEnableOrderPreviewTariffTable(true);
			this.setAlertIconVisibleOnPortfolioList(true);
			this.setOrderDetailsVisibleInOrderCancelConfirm(false);
			this.setEnableIntelligentOrder(false);
			this.setEnableMif2OrderDetail(true);
			this.setRealTimePortfolio(false);
			this.setOrderTypeEnable(false);
			this.setFilterEnable(true);
			this.setPortfolioLayoutStyles(PortfolioLayoutOptionsEnum.LAYOUT2);
			this.setIsErrorResponseShown(false);
			this.setCorporateActionVisible(true);
			this.enableBondExceptionOrder(true);
			this.enableGrossAmountWithAccruedInterest(false);
			this.setOrdermaskQuantityConvertionWithQuotation(true);
			this.configureOrderMaskFieldsVisibility(true);
			this.setOrdermaskFundDiciPdfUrlContentReplace(true);
			this.setEnableMif2RegulationInOrderMask(true);
			break;
		}
		// Must run after the switch and after the field assignment, since it derives the hidden
		// header fields from the selected entity.
		this.configureAccountV2HeaderFields();
		// Applied for every entity, overriding any earlier call to
		// setOrderMaskInducementDisclaimerVisible.
		this.setOrderMaskInducementDisclaimerVisible(false);
	}

	public OEBrand getSelectedOEBrand() {
		return selectedOETypeBrand;
	}

	public void setSelectedOEBrand(OEBrand selectedOETypeBrand) {
		this.selectedOETypeBrand = selectedOETypeBrand;
	}

	public String getPriipsDocBaseUrl() {
		return this.priipsDocBaseUrl;
	}

	public void setPriipsDocBaseUrl(String priipsDocBaseUrl) {
		this.priipsDocBaseUrl = priipsDocBaseUrl;
	}

	public String getOrderingStep() {
		return orderingStep;
	}

	public void setOrderingStep(String orderingStep) {
		this.orderingStep = orderingStep;
	}

	public boolean isAlertIconVisibleOnPortfolioList() {
		return alertIconVisibleOnPortfolioList;
	}

	public boolean alertIconVisibleOnPortfolioList;

	public void setAlertIconVisibleOnPortfolioList(boolean alertIconVisibleOnPortfolioList) {
		this.alertIconVisibleOnPortfolioList = alertIconVisibleOnPortfolioList;
	}

	public void setConventionCIFBaseUrl(String url) {
		this.conventionCIFBaseUrl = url;
	}

	public String getConventionCIFBaseUrl() {
		return this.conventionCIFBaseUrl;
	}

	public boolean isEnableConventionCIF() {
		return enableConventionCIF;
	}

	public void setEnableConventionCIF(boolean enableConventionCIF) {
		this.enableConventionCIF = enableConventionCIF;
	}

	public boolean isEnableOrderPreviewTariffTable() {
		return enableOrderPreviewTariffTable;
	}

	public void setEnableOrderPreviewTariffTable(boolean enableOrderPreviewTariffTable) {
		this.enableOrderPreviewTariffTable = enableOrderPreviewTariffTable;
	}

	public void setEnableCompactOrderConfirmationPage(boolean enableCompactOrderConfirmationPage) {
		this.enableCompactOrderConfirmationPage = enableCompactOrderConfirmationPage;
	}

	public boolean isEnableCompactOrderConfirmationPage() {
		return enableCompactOrderConfirmationPage;
	}

	public boolean isEnableOrderPreviewFeeTable() {
		return enableOrderPreviewFeeTable;
	}

	public void setEnableOrderPreviewFeeTable(boolean enableOrderPreviewFeeTable) {
		this.enableOrderPreviewFeeTable = enableOrderPreviewFeeTable;
	}

	public boolean isEnableMif2OrderDetail() {
		return enableMif2OrderDetail;
	}

	public void setEnableMif2OrderDetail(boolean enableMif2OrderDetail) {
		this.enableMif2OrderDetail = enableMif2OrderDetail;
	}

	public boolean isAppropriatenessUnusualOrderTableEnabled() {
		return appropriatenessUnusualOrderTableEnabled;
	}

	public void setAppropriatenessUnusualOrderTableEnabled(boolean appropriatenessUnusualOrderTableEnabled) {
		this.appropriatenessUnusualOrderTableEnabled = appropriatenessUnusualOrderTableEnabled;
	}

	/**
	 * Setter to determine whether to pass pin and otp in his case to Order VIP or
	 * not.Otp will always be passed.
	 *
	 * @param isPinOtpInRequest
	 */
	public void setPinOtpInRequest(boolean isPinOtpInRequest) {
		// BNL sets this to true, and every other entity to false.
		this.pinOtpInRequest = isPinOtpInRequest;
	}

	/**
	 * Getter to determine whether to pass pin and otp in his case to Order VIP or
	 * not.Otp will always be passed.
	 *
	 * @return
	 */
	public boolean isSetPinOtpInRequest() {
		return pinOtpInRequest;
	}

	/**
	 * Only the FORTIS branch of setSelectedOE sets this. Other entities keep the previous value.
	 */
	public void setOrdermaskFundDiciPdfUrlContentReplace(boolean mask) {
		this.ordermaskFundDiciPdfUrlContentReplace = mask;
	}

	public boolean isOrdermaskFundDiciPdfUrlContentReplace() {
		return ordermaskFundDiciPdfUrlContentReplace;
	}

	public void setEnableMif2RegulationInOrderMask(boolean enableMif2RegulationInOrderMask) {
		this.enableMif2RegulationInOrderMask = enableMif2RegulationInOrderMask;
	}

	public boolean isEnableMif2RegulationInOrderMask() {
		return enableMif2RegulationInOrderMask;
	}

	/**
	 * Setter for determining whether values for fields of Calculatable section of
	 * Instrument and Price section should appear in the Header of Order mask of the
	 * Product Overview,Fund Over view,Stock Details,Push Quotes Screen.
	 */

	public void setValuesInHeaderOnOrderMaskEnabled(boolean isValuesInHeaderOnOrderMaskEnabled) {
		this.isValuesInHeaderOnOrderMaskEnabled = isValuesInHeaderOnOrderMaskEnabled;
	}

	public boolean isValuesInHeaderOnOrderMaskEnabled() {
		return isValuesInHeaderOnOrderMaskEnabled;
	}

	public boolean isOrderMaskInducementDisclaimerVisible() {
		return orderMaskInducementDisclaimerVisible;
	}

	public void setOrderMaskInducementDisclaimerVisible(boolean isOrderMaskInducementDisclaimerVisible) {
		this.orderMaskInducementDisclaimerVisible = isOrderMaskInducementDisclaimerVisible;
	}

	public String getPortfolioValuationCurrency() {
		return PortfolioValuationCurrency;
	}

	/**
	 * Replaces the "EUR" default with any value given, including null.
	 */
	public void setPortfolioValuationCurrency(String currency) {
		PortfolioValuationCurrency = currency;
	}

	/**
	 * Kept as a plain field write so the constructor can call it before any entity is selected. An
	 * absent "hideCancelButtonInOrderDetails" property falls back to "false".
	 */
	public void setHideCancelButtonInOrderDetails(boolean flag)
	{
		hideCancelButtonInOrderDetails=flag;
	}
	public boolean getHideCancelButtonInOrderDetails()
	{
		return hideCancelButtonInOrderDetails;
	}

	public String getStaticcchartlang() {

		return staticChartLang;
	}
	/**
	 * The constructor sets this from "staticchartlang" with "fr" as the default.
	 */
	public void setStaticcchartlang(String staticChartLang) {

		this.staticChartLang=staticChartLang;
	}

}
