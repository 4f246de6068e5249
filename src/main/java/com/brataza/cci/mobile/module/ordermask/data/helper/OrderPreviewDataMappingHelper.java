/*
 * Turns an order validation response into view models for the order preview screens. It builds a
 * fee table with a header, a foreign-market notice, an explanation and per-fee rows; an order
 * control model with product documents, questionnaire info and unusual-order reasons; and a
 * pricing-information model. The three parse methods are the entry points, and they share
 * formatting helpers that read decimal limits from Config and isNotEmpty overloads that decide
 * which rows appear. Missing values are shown as the shared textNoContent placeholder, which
 * parseFeeTableData loads from resources the first time it runs with non-null Resources.
 */
package com.brataza.cci.mobile.module.ordermask.data.helper;

import android.content.res.Resources;

import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.brataza.cci.mobile.module.core.widgets.feedetailview.FeeDetailListChildModel;
import com.brataza.cci.mobile.module.core.widgets.feedetailview.FeeDetailListModel;
import com.brataza.cci.mobile.module.core.widgets.feedetailview.FeeDetailViewModel;
import com.brataza.cci.mobile.module.ordermask.data.model.OrderControlValidationModel;
import com.brataza.cci.mobile.module.ordermask.data.model.PricingInfoModel;
import com.brataza.cci.mobile.module.ordermask.data.model.ProductDocItemVm;
import com.brataza.cci.mobile.module.transaction.response.order.feesestimation.FeesDetails;
import com.brataza.cci.mobile.module.transaction.response.order.feesestimation.FeesEstimation;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.AppropriatenessLinkDetails;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.AppropriatenessWarning;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OrderValidationDetailsResponse;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import com.melretix.service.helper.ServiceHelper;

/**
 * Helper class to categorize the data : to control data ,unusual order data,
 * estimated fee data,information data
 * And then map to individual entities to further show in UI
 */

public class OrderPreviewDataMappingHelper {

    /**
     * Log tag passed to every Logger call in this class; it is the fully qualified class name.
     */
    public static final String TAG = OrderPreviewDataMappingHelper.class.getName();
    /**
     * Marker inside a document URL that formatUrl replaces with the configured base URL.
     */
    public static final String URL_PLACEHOLDER = "@_static_resources_context_@";
    /**
     * parseFeeTableData compares the exchange currency with this, ignoring letter case; any other
     * non-null currency makes the foreign-market message visible.
     */
    public static final String CURRENCY_EUR = "EUR";
    /**
     * Separator placed between a formatted amount and its currency code in the join calls.
     */
    public static final String SPACE = " ";
    /**
     * Shared mutable placeholder that stays null until parseFeeTableData first sets it from a
     * string resource. It is never reset, so later calls with other Resources keep the first
     * value. It serves both as displayed text for missing values and as the marker that
     * isNotEmpty(String) treats as empty.
     */
    public static String textNoContent = null;

    /**
     * Format date.
     */
    public static String formatDate(String date) {
        // The string must hold a whole number that fits a long; otherwise, including for null,
        // Long.parseLong throws NumberFormatException. The result keeps only the date part.
        long convertLong = Long.parseLong(date);
        return DateFormatter.getDateWithoutTime(convertLong);
    }

    /**
     * Format percentage order value.
     */
    public static String formatPercentageValue(BigDecimal value) {

        // Decimal-place limits for quote-style values are read from Config on every call rather
        // than cached; " %" is appended after formatting.
        int minimumPoker = Config.getInstance().getMinDecimalPointsForQuote();
        int maximumPoker = Config.getInstance().getMaxDecimalPointsForQuote();
        String finalValue = Formatter.formatAll(String.valueOf(value), "###,###.####", minimumPoker, maximumPoker) + " %";
        return finalValue;
    }

    /**
     * Format price value.
     */
    public static String formatPriceValue(BigDecimal value) {

        // Uses the same grouping pattern as percentages but the amount decimal limits, and adds no
        // currency, because callers join the currency themselves.
        int minimumPoker = Config.getInstance().getMinDecimalPointsForAmount();
        int maximumPoker = Config.getInstance().getMaxDecimalPointsForAmount();
        String finalValue = Formatter.formatAll(String.valueOf(value), "###,###.####", minimumPoker, maximumPoker);
        return finalValue;
    }

    /**
     * Format time:HH:mm:ss
     */
    public static String formatTime(String date) {
        // parseFeeTableData passes the same raw string it gives formatDate, and this renders only
        // its time part.
        String formatTime = "HH:mm:ss";
        return DateFormatter.getFormattedTimeWithoutDate(date, formatTime);
    }

    /**
     * Formats the url.
     */
    public static String formatUrl(String staticResourceUrl, String url) {
        // If both inputs are empty, the result is "". If url contains the marker, every occurrence
        // is replaced by the base, so "@_static_resources_context_@/a.pdf" with base "base" gives
        // "base/a.pdf". Otherwise ServiceHelper.buildUrl combines the two, including when only one
        // of them is empty.
        String formattedUrl = "";
        if (StringUtils.isEmpty(staticResourceUrl) && StringUtils.isEmpty(url)) {
            return formattedUrl;
        }
        if (StringUtils.isNotEmpty(url)
                && url.contains(URL_PLACEHOLDER)) {
            formattedUrl = url.replace(URL_PLACEHOLDER, staticResourceUrl);
        } else {
            formattedUrl = ServiceHelper.buildUrl(staticResourceUrl, url);
        }
        return formattedUrl;
    }

    /**
     * Map data for fee list viewmodel items
     */
    public static List<FeeDetailListChildModel> getChildListData(List<FeesDetails> list) {
        // Always returns a new list, empty for null input, so callers can attach it as child data
        // directly; input order is preserved.
        List<FeeDetailListChildModel> adapterList = new ArrayList<>();
        if (list != null) {
            for (FeesDetails model : list) {
                // Null entries are skipped without error.
                if (model != null) {
                    FeeDetailListChildModel viewModel = new FeeDetailListChildModel(model.getLabel(),
                            model.getValue());
                    // Only entries with a non-empty label or value are added.
                    if (isNotEmpty(model.getValue()) || isNotEmpty(model.getLabel())) {
                        adapterList.add(viewModel);
                    }
                }
            }
        }
        return adapterList;
    }

    /**
     * Map data for fee list viewmodel items
     */
    public static List<FeeDetailListModel> getFeeAdapterModels(Resources resource, FeesEstimation feesEstimation) {
        // Defaults used when no estimation is given: amounts are null, detail lists are empty, and
        // label and value texts are the placeholder.
        List<FeeDetailListModel> feeDetailListModels = new ArrayList<>();
        String serviceFeesCurrency = textNoContent;
        BigDecimal serviceFees = null;
        BigDecimal serviceFeesPercentage = null;
        BigDecimal securityFees = null;
        BigDecimal securityFeesPercentage = null;
        List<FeesDetails> serviceFeesDetails = new ArrayList<>();
        List<FeesDetails> securityFeesDetails = new ArrayList<>();
        String retrocessionLabel = textNoContent;
        String retrocessionValue = textNoContent;
        // Copies the service currency default, which is still textNoContent here, so a null
        // estimation leaves both currencies as the placeholder.
        String securityFeesCurrency = serviceFeesCurrency;

        if (feesEstimation != null) {
            serviceFees = feesEstimation.getServiceFees();
            serviceFeesCurrency = feesEstimation.getServiceFeesCurrency();
            serviceFeesPercentage = feesEstimation.getServiceFeesPercentage();
            securityFees = feesEstimation.getSecurityFees();
            securityFeesCurrency = feesEstimation.getSecurityFeesCurrency();
            securityFeesPercentage = feesEstimation.getSecurityFeesPercentage();
            serviceFeesDetails = feesEstimation.getServiceFeesDetails();
            securityFeesDetails = feesEstimation.getSecurityFeesDetails();

            retrocessionLabel = feesEstimation.getRetrocessionLabel();
            retrocessionValue = feesEstimation.getRetrocessionValue();
        }

        boolean isServiceFeeAvailable = false;
        boolean isRetroSessionAvailable = false;

        // Missing amounts become placeholder text instead of null, so the joined amount strings
        // always start with text.
        String serFeesVal = serviceFees != null ? formatPriceValue(serviceFees) : textNoContent;
        String sInstrFeesValue = securityFees != null ? formatPriceValue(securityFees) : textNoContent;

        String serviceFeePerVal = serviceFeesPercentage != null ? formatPercentageValue(serviceFeesPercentage)
                : textNoContent;

        // The percentage is wrapped in the resource format string even when it is the placeholder;
        // whether the row is shown is decided separately below.
        String serviceFeePerStr = resource.getString(R.string.cci_op_fee_estimation_percentage,
                serviceFeePerVal);
        String ssFeeStr = ServiceHelper.join(serFeesVal, OrderPreviewDataMappingHelper.SPACE, serviceFeesCurrency);
        String per = securityFeesPercentage != null ? formatPercentageValue(securityFeesPercentage) : textNoContent;

        String securityFeePerVal = resource.getString(R.string.cci_op_fee_estimation_percentage, per);
        String sInstrFeeStr = ServiceHelper.join(sInstrFeesValue, OrderPreviewDataMappingHelper.SPACE,
                securityFeesCurrency);

        final String serviceFeesLabel = resource.getString(R.string.cci_op_fee_service_fee_label);
        final FeeDetailListModel feeDetailListModel = new FeeDetailListModel(serviceFeesLabel,
                ssFeeStr, serviceFeePerStr);
        feeDetailListModel.setChildData(getChildListData(serviceFeesDetails));
        // The service row is added when the amount or percentage is non-null (zero counts as
        // present) or when a detail entry has a non-empty label or value. For example, a null
        // amount, a null percentage and all-blank details omit the row.
        isServiceFeeAvailable = isNotEmpty(serviceFees) || isNotEmpty(serviceFeesPercentage)
                || isNotEmpty(serviceFeesDetails);
        if (isServiceFeeAvailable) {
            feeDetailListModels.add(feeDetailListModel);
        }

        // The retrocession row shows its label and value unformatted and has no percentage; it is
        // included when either text is non-empty.
        final FeeDetailListModel retroSessionModel = new FeeDetailListModel(retrocessionLabel,
                retrocessionValue, null, false, false);
        isRetroSessionAvailable = isNotEmpty(retrocessionValue) || isNotEmpty(retrocessionLabel);
        if (isRetroSessionAvailable) {
            feeDetailListModels.add(retroSessionModel);
        }


        // The instrument fee row uses the same test as the service row and is added last. The list
        // order is therefore service, retrocession, instrument, with missing rows left out, for
        // zero to three rows.
        final String securityFeesLabel = resource.getString(R.string.cci_op_fee_instrument_fee_label);
        final FeeDetailListModel securityFees1 = new FeeDetailListModel(securityFeesLabel,
                sInstrFeeStr, securityFeePerVal);
        securityFees1.setChildData(getChildListData(securityFeesDetails));
        if (isNotEmpty(securityFees) || isNotEmpty(securityFeesPercentage)
                || isNotEmpty(securityFeesDetails)) {
            feeDetailListModels.add(securityFees1);
        }

        return feeDetailListModels;
    }


    /**
     * Check for {@link String} value,if not null, not empty and not the "no content" text.
     *
     * @return true if not null and not empty ,false otherwise
     */
    public static boolean isNotEmpty(final String value) {
        // Null, blank-after-trim, and text equal to the placeholder in any letter case all count
        // as empty. While textNoContent is still null, equalsIgnoreCase(null) returns false, so
        // only null and blank values count as empty.
        return (null != value && !value.equalsIgnoreCase(textNoContent) && !value.trim().isEmpty());

    }

    /**
     * Check for {@link List} value,if any entry has a non-empty value or label.
     *
     * @return true if such an entry exists ,false otherwise
     */
    public static boolean isNotEmpty(final List<FeesDetails> value) {
        // Stops at the first entry whose value or label is non-empty; a null list, or one with no
        // such entry, gives false.
        boolean hasValidContent = false;
        if (value != null) {
            for (FeesDetails feesDetails : value) {
                if (isNotEmpty(feesDetails.getValue()) || isNotEmpty(feesDetails.getLabel())) {
                    hasValidContent = true;
                    break;
                }
            }
        }
        return hasValidContent;
    }

    /**
     * Check for {@link BigDecimal} value,if not null.
     *
     * @return true if not null ,false otherwise
     */
    public static boolean isNotEmpty(final BigDecimal value) {
        // Only null counts as empty, so a zero amount still makes its row visible.
        return (null != value);
    }

    /**
     * Parse the data for fee table.
     */
    public static FeeDetailViewModel parseFeeTableData(final OrderValidationDetailsResponse feeEstimation,
            Resources resource) {

        // A null Resources returns null instead of a model, before the placeholder is set, so
        // callers must handle a null result.
        if (null == resource) {
            Logger.e(TAG, "parseFeeTableData: resource is null");
            return null;
        }

        FeeDetailViewModel feeDetailModel = null;
        feeDetailModel = new FeeDetailViewModel();

        // The placeholder is loaded here, before any formatting, so the defaults and isNotEmpty
        // checks below see it.
        if (OrderPreviewDataMappingHelper.textNoContent == null) {
            OrderPreviewDataMappingHelper.textNoContent = resource.getString(R.string.CCITx_cci_nc_value);
        }

        // A null response yields a bare model with no header, title, messages or rows.
        if (feeEstimation == null) {
            return feeDetailModel;
        }

        boolean showNoFeeExplanation = feeEstimation.isShowNoFeesExplanation();
        String cashAccCurrency = null;

        BigDecimal feesEstPercent = feeEstimation.getFeesEstimationPercentage();
        BigDecimal estimatedFees = feeEstimation.getEstimatedFees();
        cashAccCurrency = feeEstimation.getCashaccountCurrency();
        // A missing total or percentage falls back to the placeholder; the cash account currency
        // is joined as returned.
        String estFees = textNoContent;

        if (estimatedFees != null) {
            estFees = formatPriceValue(estimatedFees);
        }

        String per = textNoContent;

        if (feesEstPercent != null) {
            per = formatPercentageValue(feesEstPercent);
        }

        String percentageOfTradingValue = resource.getString(R.string.cci_op_fee_estimation_percentage, per);

        String estFeesValue = ServiceHelper.join(estFees, OrderPreviewDataMappingHelper.SPACE, cashAccCurrency);

        boolean isforeignMarketInfo = false;
        String exchangeCurrency = null;
        // Exchange defaults. exchangeCurrency stays null when the nested estimation is absent,
        // which keeps the foreign-market message hidden below.
        String exchangeDate = textNoContent;
        String exchangeAmt = textNoContent;
        String exchangeTime = textNoContent;
        BigDecimal foreignValue = null;
        FeesEstimation feesEstimationData = feeEstimation.getFeesEstimation();

        if (feesEstimationData != null) {
            isforeignMarketInfo = feesEstimationData.isShowFeesExplanation();
            exchangeCurrency = feesEstimationData.getExchangeCurrency();
            foreignValue = feesEstimationData.getExchangeAmount();
            if (null != foreignValue) {
                exchangeAmt = formatPriceValue(foreignValue);
            }

            final String foreignDate = feesEstimationData.getExchangeDate();
            // Date and time both come from the same raw string, which must parse as a long for
            // formatDate.
            if (null != foreignDate) {
                exchangeDate = formatDate(foreignDate);
                exchangeTime = formatTime(foreignDate);
            }
        } else {
            Logger.e(TAG, "parseFeeTableData: feesEstimation object is null in service response");
        }

        feeDetailModel.setHeader(resource.getString(R.string.cci_order_detail_estmated_fees),
                estFeesValue, percentageOfTradingValue);

        // For example, "USD" makes the message visible, while "eur" or null hides it.
        if (null != exchangeCurrency && !exchangeCurrency.equalsIgnoreCase(CURRENCY_EUR)) {
            feeDetailModel.setForeignStockInfoMessageVisible(true);
        } else {
            feeDetailModel.setForeignStockInfoMessageVisible(false);
        }

        // The message is built and stored even when hidden; placeholders, and possibly a null
        // currency, are substituted into the resource format.
        String foreignInfoMsg = resource.getString(R.string.cci_op_foreign_stock_market_info_msg,
                exchangeAmt,
                exchangeCurrency,
                exchangeDate, exchangeTime);
        feeDetailModel.setForeignStockInfoMessage(foreignInfoMsg);

        // The explanation is shown if either flag is set.
        if (showNoFeeExplanation || isforeignMarketInfo) {
            feeDetailModel.setFeeExplanationVisible(true);
        } else {
            feeDetailModel.setFeeExplanationVisible(false);
        }

        // The no-fee text is chosen whenever showNoFeeExplanation is true and the general text
        // otherwise, even if the explanation is hidden.
        if (showNoFeeExplanation) {
            feeDetailModel.setFeeExplanation(resource.getString(R.string.cci_op_no_fee_explanation));
        } else {
            feeDetailModel.setFeeExplanation(resource.getString(R.string.cci_op_fee_explanation));
        }

        feeDetailModel.setTitleText(resource.getString(R.string.cci_op_fee_detail_title));
        // Rows come from the nested estimation even when it is null. In that case no amounts or
        // details exist and the retrocession texts equal the placeholder, so the row list is
        // empty.
        feeDetailModel.setListData(getFeeAdapterModels(resource, feesEstimationData));

        return feeDetailModel;
    }


    /**
     * Parse the data  for order control page.
     */
    public static OrderControlValidationModel parseOrderControlValidationData(final OrderValidationDetailsResponse
            feeEstimation) {
        // A null response returns a new model with no lists set.
        OrderControlValidationModel appropriatenessModel = new OrderControlValidationModel();

        if (feeEstimation == null) {
            return appropriatenessModel;
        }

        List<String> appropriatenessDetails = null;
        List<String> appropriatenessUnusualOrder = null;

        final AppropriatenessWarning apprWarn = feeEstimation.getAppropriatenessWarning();
        List<ProductDocItemVm> finalDocList = null;

        // Documents and questionnaire info are set only when both the warning and its link list
        // exist; otherwise only the unusual-order reasons are set.
        if (apprWarn != null) {
            List<AppropriatenessLinkDetails> docList = apprWarn.getAppropriatenessLinkDetails();
            if (null != docList) {
                finalDocList = new ArrayList<>();
                for (AppropriatenessLinkDetails apprLinkDetails : docList) {
                    if (apprLinkDetails != null) {
                        // Null link entries are skipped, so the document list can be shorter than
                        // the link list.
                        ProductDocItemVm prodItem = new ProductDocItemVm();

                        prodItem.setDocTitle(apprLinkDetails.getAppropriatenessPDFTitle());
                        // This raw URL is overwritten below by the formatted one, so the stored
                        // document URL is always the formatted form.
                        prodItem.setDocUrl(apprLinkDetails.getAppropriatenessPDFURL());

                        // The base URL is read from Config for each entry and combined with the
                        // PDF URL by formatUrl.
                        String staticResourceUrl = Config.getInstance().getConventionCIFBaseUrl();
                        String url = apprLinkDetails.getAppropriatenessPDFURL();
                        Logger.i(TAG, "conventionCIFBaseUrl:" + staticResourceUrl);
                        Logger.i(TAG, "appropriatenessPDFURL:" + url);
                        final String formattedUrl = formatUrl(staticResourceUrl, url);
                        Logger.i(TAG, "docUrl:" + formattedUrl);
                        prodItem.setDocUrl(formattedUrl);

                        finalDocList.add(prodItem);
                    }
                }

                // Questionnaire details are passed through as returned and may be null.
                appropriatenessDetails = apprWarn.getAppropriatenessDetails();

                appropriatenessModel.setQuestionnaireInfoList(appropriatenessDetails);
                appropriatenessModel.setProductDocList(finalDocList);

            } else {
                Logger.e(TAG, "parseOrderControlValidationData: appropriatenessLinkDetails object is null in " +
                        "service response");
            }
        } else {
            Logger.e(TAG, "parseOrderControlValidationData: appropriatenessWarning object is null in service " +
                    "response");
        }

        // Unusual-order reasons are set whether or not the warning exists, and may be null.
        appropriatenessUnusualOrder = feeEstimation.getAppropriatenessUnusualOrder();

        appropriatenessModel.setUnusualOrderReasonList(appropriatenessUnusualOrder);

        return appropriatenessModel;
    }

    /**
     * Parse the pricing information.
     */
    public static PricingInfoModel parsePricingInformation(final OrderValidationDetailsResponse
            feeEstimation, Resources resource) {
        PricingInfoModel orderControlValidationModel = null;

        // A null Resources returns null, like parseFeeTableData.
        if (null == resource) {
            Logger.e(TAG, "parsePricingInformation: resource is null");
            return null;
        }

        orderControlValidationModel = new PricingInfoModel();
        // A null response returns a new model with nothing set.
        if (feeEstimation == null) {
            return orderControlValidationModel;
        }
        boolean showPricingInfo = false;
        List<FeesDetails> pricingInfo = null;

        /* create new model view for adapter */
        FeeDetailListModel tariffInfoModelView = new FeeDetailListModel(resource.getString(R.string.cci_op_tariff_info_title));

        showPricingInfo = feeEstimation.isShowPricingInfo();
        pricingInfo = feeEstimation.getFeesPricingInfo();
        // Blank pricing entries are dropped before they are attached to the tariff row.
        List<FeeDetailListChildModel> filteredData = getChildListData(pricingInfo);
        tariffInfoModelView.setChildData(filteredData);

        boolean showPriceInfo = false;
        if (filteredData == null || filteredData.isEmpty()) {
            showPriceInfo = false;
        } else {
            showPriceInfo = true;
        }

        // Pricing is shown only when the service flag is true and at least one entry survives
        // filtering; a true flag with only blank entries stays hidden.
        orderControlValidationModel.setShowPricingInfo(showPricingInfo && showPriceInfo);
        List<FeeDetailListModel> feesPricingValuesList = new ArrayList<>();
        // The list always holds exactly one model, the tariff row, even when pricing is hidden.
        feesPricingValuesList.add(0, tariffInfoModelView);
        orderControlValidationModel.setFeesPricingInfo(feesPricingValuesList);

        return orderControlValidationModel;
    }

}
