package com.brataza.cci.mobile.module.accounts.ui.vmcs.helper;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.models.OrderDetailFeeTableListItemModel;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.models.OrderDetailsListViewModel;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.FeesDetailsBM;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.FeesEstimationBM;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.OrderDetailExecutedBM;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.OrderDetailsAwaitingCancellationBM;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.OrderDetailsAwaitingForExecutionBM;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.OrderDetailsBM;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * This class holds stateless static mappers that turn order detail business models into display
 * rows. Every row is a label resource paired with a formatted value, and empty values are omitted.
 */
public class OrderDetailMappingHelper {

    public static final String TAG = OrderDetailMappingHelper.class.getName();

    public static final String EMPTY_STRING = "";

    public static final String SPACE = " ";

    /**
     * Parses order detail characteristic data from service.
     *
     * @param resources    Instance of {@link Resources}
     * @param orderDetails Instance of order details BM.
     * @return List of {@link OrderDetailsListViewModel}
     */
    public static List<OrderDetailsListViewModel> parseOrderDetailCharacteristicData(@NonNull final Resources resources, @Nullable final OrderDetailsBM orderDetails) {
        // A null order returns null here, unlike getCharacteristicsDataItems, which returns an
        // empty list. Callers of this method must therefore handle null.
        if (orderDetails == null) {
            Logger.e(TAG, "parseOrderDetailCharacteristicData: orderDetailsBM is null");
            return null;
        }
        return getCharacteristicsDataItems(resources, orderDetails);
    }

    /**
     * Parses order detail status data from service.
     *
     * @param orderDetails Instance of {@link OrderDetailsBM}.
     * @return List of {@link OrderDetailsListViewModel}.
     */
    public static List<OrderDetailsListViewModel> parseOrderDetailStatusData(@Nullable final OrderDetailsBM orderDetails) {
        // A null order returns null here, while getStatusDataItems returns an empty list for the
        // same input.
        if (orderDetails == null) {
            Logger.e(TAG, "parseOrderDetailStatusData: orderDetailsBM is null");
            return null;
        }
        return getStatusDataItems(orderDetails);
    }


    /**
     * Gets order detail characteristic data from service.
     *
     * @param resource     Instance of {@link Resources}
     * @param orderDetails Instance of {@link OrderDetailsBM}
     * @return List of {@link OrderDetailsListViewModel}
     */
    @NonNull
    public static List<OrderDetailsListViewModel> getCharacteristicsDataItems(@NonNull final Resources resource, @Nullable OrderDetailsBM orderDetails) {
        final List<OrderDetailsListViewModel> items = new ArrayList<>();
        if (null != orderDetails) {

            // Flags managed to display field on Order details screen.
            final boolean isBond = isBond(orderDetails);

            // Variables to hold data for respective fields that to be displayed.
            final String fundLastPrice = getFundLastPrice(orderDetails);
            // The cutoff time shows hours and minutes only. An unparsable value ends up as an
            // empty string, and the row is then skipped.
            final String fundCutoffTime = formatTime(orderDetails.getFundCutOffTime(), "HH:mm");
            // For bonds the quantity field holds a nominal amount, so it uses the "initial amount"
            // label together with a currency suffix.
            final int quantityLabelResId = isBond ? R.string.cci_order_detail_initial_amount : R.string.cci_order_detail_quantity;
            final String initialQuantity = getInitialQuantity(orderDetails, isBond);
            final String limitPrice = getLimitPrice(orderDetails, isBond);
            final String stopPrice = getStopPrice(orderDetails);
            final String triggerPrice = getTriggerPrice(orderDetails);
            final String estimatedGrossAmount = getEstimatedGrossAmount(orderDetails);
            final String estimatedFees= getEstimatedFees(orderDetails);
            final String estimatedGlobalNetAmount = getEstimatedGlobalNetAmount(orderDetails);
            final String exchangeFees = getExchangeFees(orderDetails);
            // Dates arrive as millisecond strings. Any value that cannot be parsed becomes an
            // empty string, so its row is hidden.
            final String paymentDate = formatDate(orderDetails.getPaymentDate());
            final String issuerFees = getIssuerFees(orderDetails);
            final String bankFees = getBankFees(orderDetails);
            final String validity = formatDate(orderDetails.getValidity());
            // If the order is for bond, then currency should be shown as Percentage.
            final String bondPercentageLabel = resource.getString(R.string.cci_mif2_order_detail_percentage);
            // Bonds show the localized percentage label in place of a currency, because their
            // quantities and limits are expressed as a percentage.
            final String currencyLabel = isBond ? bondPercentageLabel : getFormattedCurrency(orderDetails.getCurrency());
            // List of items to be added to items list.
            addItem(items, R.string.cci_order_detail_fundtype, orderDetails.getType());
            addItem(items, R.string.cci_order_detail_exchange_name, orderDetails.getMarketplace());
            addItem(items, R.string.cci_order_detail_phase_ipo, orderDetails.getPhaseIpo());
            addItem(items, R.string.cci_order_detail_account_owner_name, orderDetails.getAccountOwnerName());
            addItem(items, R.string.cci_order_detail_market, orderDetails.getPaymentMobility());
            addItem(items, R.string.cci_order_detail_currency, currencyLabel);
            addItem(items, R.string.cci_order_detail_fundclassifcation, orderDetails.getFundClassificationName());
            addItem(items, R.string.cci_order_detail_fiscal_category, orderDetails.getFiscalCategory());
            addItem(items, R.string.cci_order_detail_asset_manager, orderDetails.getAssetManager());
            addItem(items, R.string.cci_order_detail_last_known_value, fundLastPrice);
            addItem(items, R.string.cci_order_detail_cutt_off, fundCutoffTime);
            addItem(items, quantityLabelResId, initialQuantity);
            addItem(items, R.string.cci_order_detail_chanel, orderDetails.getChannel());
            addItem(items, R.string.cci_order_detail_validity, validity);
            addItem(items, R.string.cci_order_detail_order_type, orderDetails.getOrderType());
            addItem(items, R.string.cci_order_detail_limit_price, limitPrice);
            addItem(items, R.string.cci_order_detail_stop_price, stopPrice);
            addItem(items, R.string.cci_order_detail_trigger_price, triggerPrice);
            addItem(items, R.string.cci_order_detail_modality, orderDetails.getMarketMode());
            addItem(items, R.string.cci_order_detail_accno, orderDetails.getSecurityAccountNumber());
            addItem(items, R.string.cci_order_detail_charged_cash_amount, orderDetails.getCashAccountNumber());
            addItem(items, R.string.cci_mif2_order_detail_estimated_gross_amount, estimatedGrossAmount);
            addItem(items, R.string.cci_order_detail_estmated_fees, estimatedFees);
            addItem(items, R.string.cci_order_detail_estmated_net_amount, estimatedGlobalNetAmount);
            addItem(items, R.string.cci_order_detail_change_rate, exchangeFees);
            addItem(items, R.string.cci_order_detail_date_of_payment, paymentDate);
            addItem(items, R.string.cci_order_detail_issuer_rate, issuerFees);
            addItem(items, R.string.cci_order_detail_bank_rate, bankFees);
        }
        return items;
    }

    /**
     * Gets all the data set part of Status page.
     *
     * @param orderDetails Instance of {@link OrderDetailsBM}.
     * @return List of {@link OrderDetailsListViewModel}
     */
    @NonNull
    public static List<OrderDetailsListViewModel> getStatusDataItems(@Nullable OrderDetailsBM orderDetails) {
        final List<OrderDetailsListViewModel> items = new ArrayList<>();

        if (null != orderDetails) {
            // Data for other sections.
            final OrderDetailExecutedBM orderDetailExecutedBM = getExecutedOrderDetails(orderDetails);
            final OrderDetailsAwaitingForExecutionBM notExecutedBM = getAwaitingForExecutionDetails(orderDetails);
            final OrderDetailsAwaitingCancellationBM cancellationOrderBM = getAwaitingCancellationDetails(orderDetails);

            // Flags that holds status for respective scenario of order.
            final boolean isBond = isBond(orderDetails);
            final boolean isOrderExpired = isOrderExpired(orderDetails);

            // Display texts for status fields based on respective scenario.
            final String recordDate = getFormattedDateTimeValue(orderDetails.getRecordDate());
            final String notExecuted = getNotExecutedQuantity(notExecutedBM, isBond);
            final int notExecutedLabelResId = isBond ? R.string.cci_mif2_order_detail_non_executed_amount : R.string.cci_mif2_order_detail_non_executed_quantity;
            final int fallenQuantityLabelResId = isBond ? R.string.cci_mif2_order_detail_list_item_fallen_amount_label : R.string.cci_mif2_order_detail_list_item_fallen_quantity_label;
            final String fallenQuantity = getFallenQuantity(orderDetails, isBond);
            final String executed = getExecutedQuantity(orderDetailExecutedBM, isBond);
            final int executedLabelResId = isBond ? R.string.cci_mif2_order_detail_executed_amount : R.string.cci_mif2_order_detail_executed_quantity;
            final String executedPrice = getExecutionPrice(orderDetailExecutedBM, isBond);
            // Execution-related values are null when there is no execution entry, and those rows
            // are then dropped.
            final String executedGrossAmount =  getExecutedGrossAmount(orderDetailExecutedBM);
            final String executedFeesAmount =  getExecutedFeesAmount(orderDetailExecutedBM);
            final String cashAmount = getCashAmount(orderDetailExecutedBM, orderDetails.getOrderNatureCode());
            final String cancelledQuantity = getCancelledQuantity(cancellationOrderBM, isBond);
            final int cancelledLabelResId = isBond? R.string.cci_order_detail_cancelled_amount : R.string.cci_order_detail_cancelled_quantity;

            // Declaring empty string if the specific item is null.
            String cancellationRegistrationDate = EMPTY_STRING;
            String ipoEndSubscriptionDate = EMPTY_STRING;
            String cancellationReference = EMPTY_STRING;
            String executionDate = EMPTY_STRING;
            String valueDate = EMPTY_STRING;

            // Fetching data for other sections.
            if (orderDetailExecutedBM != null) {
                executionDate = formatDate(orderDetailExecutedBM.getExecutionDate());
                valueDate = formatDate(orderDetailExecutedBM.getValueDate());
            }

            if (cancellationOrderBM != null) {
                cancellationReference = cancellationOrderBM.getCancellationReference();
                cancellationRegistrationDate = getFormattedDateTimeValue(cancellationOrderBM.getCancellationRecordDate());
            }

            if (notExecutedBM != null) {
                ipoEndSubscriptionDate = formatDate(notExecutedBM.getIpoEndSubscriptionDate());
            }

            // List of items to be added to items list.
            addItem(items, R.string.cci_order_detail_reference, orderDetails.getReference());
            addItem(items, R.string.cci_order_detail_securityname, orderDetails.getName());
            addItem(items, R.string.cci_order_detail_isin, orderDetails.getIsin());
            addItem(items, R.string.cci_order_detail_nature, orderDetails.getDirection());
            addItem(items, R.string.cci_order_detail_regDate, recordDate);
            addItem(items, R.string.cci_order_detail_status, orderDetails.getStatusLabel());
            // The not executed quantity is shown only for orders that have not expired. Expired
            // orders show the fallen quantity further down instead, so the two rows never appear
            // together.
            if (!isOrderExpired) {
                addItem(items, notExecutedLabelResId, notExecuted);
            }
            addItem(items, executedLabelResId, executed);
            addItem(items, R.string.cci_order_detail_executed_price, executedPrice);
            addItem(items, R.string.cci_order_detail_estimated_gross_Amount, executedGrossAmount);
            addItem(items, R.string.cci_order_detail_executed_fees_amount, executedFeesAmount);
            addItem(items, R.string.cci_order_detail_execution_date, executionDate);
            addItem(items, R.string.cci_order_detail_cashamount, cashAmount);
            addItem(items, R.string.cci_order_detail_value_date, valueDate);
            // The fallen quantity row is the counterpart of the not executed row above and is
            // shown only for status "OEX".
            if(isOrderExpired){
                addItem(items, fallenQuantityLabelResId, fallenQuantity);
            }
            addItem(items, cancelledLabelResId, cancelledQuantity);
            addItem(items, R.string.cci_mif2_order_detail_list_item_cancellation_reference_label, cancellationReference);
            addItem(items, R.string.cci_order_detail_cancellation_registration_date, cancellationRegistrationDate);
            addItem(items, R.string.cci_order_detail_ipo_endsubscription, ipoEndSubscriptionDate);
        }

        return items;
    }

    // Fee table mapping.
    /**
     * Parses order detail fee and table data from service.
     *
     * @param resource Instance of {@link Resources}.
     * @param orderDetailsBM Instance of order details BM.
     * @return List of {@link OrderDetailFeeTableListItemModel}.
     */
    @Nullable
    public static List<OrderDetailFeeTableListItemModel> parseOrderDetailFeeTableData(@Nullable Resources resource, @Nullable OrderDetailsBM orderDetailsBM) {
        List<OrderDetailFeeTableListItemModel> itemList = new ArrayList<>();
        // Resources are checked first because every text and defaultValue needs them. A null
        // resource returns null, while a null order returns an empty list.
        if(null == resource) {
            Logger.e(TAG, "parseOrderDetailFeeTableData: resource is null");
            return null;
        }
        // This text stands in for any single fee value that is missing while its partner value is
        // present.
        final String defaultValue = resource.getString(R.string.CCITx_cci_nc_value);
        // The rows are appended in a fixed order: estimated fee, service fee, service fee details,
        // retrocession, instrument fee, security fee details, foreign market message, and fee
        // explanation. Changing the order changes how the fee table is laid out. Each builder may
        // return null, and a null result simply leaves its row out.
        if(null != orderDetailsBM) {
            OrderDetailFeeTableListItemModel estimatedFeeModel = getEstimatedFeeItemModel(resource, orderDetailsBM, defaultValue);
            if(null != estimatedFeeModel) {
                itemList.add(estimatedFeeModel);
            }
            OrderDetailFeeTableListItemModel serviceFeeModel = getServiceFeeItemModel(resource, orderDetailsBM, defaultValue);
            if(null != serviceFeeModel) {
                itemList.add(serviceFeeModel);
            }
            List<OrderDetailFeeTableListItemModel> serviceFeeItemList = getServiceFeeList(orderDetailsBM);
            if(null != serviceFeeItemList) {
                itemList.addAll(serviceFeeItemList);
            }
            OrderDetailFeeTableListItemModel retrocessionFeeModel = getRetrocessionItemModel(orderDetailsBM);
            if(null != retrocessionFeeModel) {
                itemList.add(retrocessionFeeModel);
            }
            OrderDetailFeeTableListItemModel instrumentFeeModel = getInstrumentListItemModel(resource, orderDetailsBM, defaultValue);
            if(null != instrumentFeeModel) {
                itemList.add(instrumentFeeModel);
            }
            List<OrderDetailFeeTableListItemModel> securityFeeItemList = getSecurityFeeList(orderDetailsBM);
            if(null != securityFeeItemList) {
                itemList.addAll(securityFeeItemList);
            }
            OrderDetailFeeTableListItemModel foreignMarketMessage = getForeignStockMessageItemModel(resource, orderDetailsBM, defaultValue);
            if(null != foreignMarketMessage){
                itemList.add(foreignMarketMessage);
            }
            OrderDetailFeeTableListItemModel feeExplanationModel = getFeeExplanationListItemModel(resource, orderDetailsBM);
            if(null != feeExplanationModel) {
                itemList.add(feeExplanationModel);
            }
        }
        return itemList;
    }

    /**
     * Gets estimated fees item model.
     *
     * @param resources Instance of {@link Resources}.
     * @param orderDetailsBM Instance of {@link OrderDetailsBM}.
     * @param defaultValue Default value.
     * @return {@link OrderDetailFeeTableListItemModel} if orderDetailsBM has estimated fee details, else null.
     */
    @Nullable
    public static OrderDetailFeeTableListItemModel getEstimatedFeeItemModel(@NonNull Resources resources, @NonNull OrderDetailsBM orderDetailsBM,
                                                                             @NonNull String defaultValue) {
        final BigDecimal estimatedFeePercentage = orderDetailsBM.getFeesEstimationPercentage();
        final String estimatedFee = orderDetailsBM.getEstimatedFees();
        String label = null;
        String amount = null;
        // The row appears when the percentage, the amount, or both are present. The missing half
        // is replaced by defaultValue, so the label and the amount text are never null inside the
        // model.
        if(isNotEmpty(estimatedFeePercentage) || isNotEmpty(estimatedFee)) {
            // The percentage goes into the label text and the amount goes into the value text. The
            // variable percentage is reused to hold the formatted amount on the next step.
            String percentage = isNotEmpty(estimatedFeePercentage) ? formatPercentageValue(estimatedFeePercentage) : defaultValue;
            label = resources.getString(R.string.cci_op_fee_estimation_percentage, percentage);
            percentage = isNotEmpty(estimatedFee) ? formatAmountValue(estimatedFee) : defaultValue;
            // The fee is always paired with the cash account currency. When that currency is
            // missing, the text ends in a trailing space.
            amount = percentage + SPACE + getFormattedCurrency(orderDetailsBM.getCashAccountCurrency());
            return new OrderDetailFeeTableListItemModel(resources.getString(R.string.cci_order_detail_estmated_fees), amount, label);
        }
        return null;
    }

    /**
     * Gets service fee item model.
     *
     * @param resources Instance of {@link Resources}.
     * @param orderDetailsBM Instance of {@link OrderDetailsBM}.
     * @param defaultValue Default value.
     * @return {@link OrderDetailFeeTableListItemModel} if orderDetailsBM has service fee details, else null.
     */
    @Nullable
    public static OrderDetailFeeTableListItemModel getServiceFeeItemModel(@NonNull Resources resources, @NonNull OrderDetailsBM orderDetailsBM,
                                                                           @NonNull String defaultValue) {
        final FeesEstimationBM feesEstimated = orderDetailsBM.getFeesEstimation();
        if(null != feesEstimated) {
            final BigDecimal serviceFeePercentage = feesEstimated.getServiceFeesPercentage();
            final BigDecimal serviceFeeAmount = feesEstimated.getServiceFees();
            String amount = null;
            String tile = null;
            // This follows the same rule as the estimated fee row: either value is enough to show
            // the row, and the absent one is replaced by defaultValue. The trailing 0 passed to
            // the model is shared with the instrument fee row.
            if(isNotEmpty(serviceFeePercentage) || isNotEmpty(serviceFeeAmount)) {
                String percentage = isNotEmpty(serviceFeePercentage) ? formatPercentageValue(serviceFeePercentage) : defaultValue;
                amount = isNotEmpty(serviceFeeAmount) ? formatAmountValue(serviceFeeAmount) : defaultValue;
                amount = amount + SPACE + getFormattedCurrency(feesEstimated.getServiceFeesCurrency());
                tile = resources.getString(R.string.cci_op_fee_estimation_percentage, percentage);
                String feeTitle = resources.getString(R.string.cci_op_fee_service_fee_label);
                return new OrderDetailFeeTableListItemModel(feeTitle, amount, tile, 0);
            }
        }
        return null;
    }

    /**
     * Gets instrument fee item model.
     *
     * @param resources Instance of {@link Resources}.
     * @param orderDetailsBM Instance of {@link OrderDetailsBM}.
     * @param defaultValue Default value.
     * @return {@link OrderDetailFeeTableListItemModel} if orderDetailsBM has instrument fee related details, else null.
     */
    @Nullable
    public static OrderDetailFeeTableListItemModel getInstrumentListItemModel(@NonNull Resources resources, @NonNull OrderDetailsBM orderDetailsBM,
                                                                               @NonNull String defaultValue) {
        final FeesEstimationBM feesEstimated = orderDetailsBM.getFeesEstimation();
        if(null != feesEstimated) {
            final BigDecimal instrumentFeeAmount = feesEstimated.getSecurityFees();
            final BigDecimal instrumentFeePercentage = feesEstimated.getSecurityFeesPercentage();
            String amount = null;
            String percentage = null;
            String percentageIndicator = null;
            // This follows the same rule as the service fee row: either the amount or the
            // percentage is enough, and a missing one falls back to defaultValue. The security fee
            // currency suffix is appended after the fallback, so "n/c"-style defaults also get the
            // currency.
            if(isNotEmpty(instrumentFeeAmount) || isNotEmpty(instrumentFeePercentage)) {
                amount =isNotEmpty(instrumentFeeAmount) ? formatAmountValue(instrumentFeeAmount) : defaultValue;
                percentage =isNotEmpty(instrumentFeePercentage) ? formatPercentageValue(instrumentFeePercentage) : defaultValue;
                final String currency = feesEstimated.getSecurityFeesCurrency();
                percentageIndicator = resources.getString(R.string.cci_op_fee_estimation_percentage, percentage);
                amount = amount + SPACE + getFormattedCurrency(currency);
                return new OrderDetailFeeTableListItemModel(resources.getString(R.string.cci_op_fee_instrument_fee_label),
                        amount, percentageIndicator, 0);
            }
        }
        return null;
    }

    @Nullable
    public static OrderDetailFeeTableListItemModel getForeignStockMessageItemModel(@NonNull Resources resources, @NonNull OrderDetailsBM orderDetailsBM, @NonNull String defaultValue) {
        final FeesEstimationBM feeEstimate = orderDetailsBM.getFeesEstimation();
        if(null != feeEstimate) {
            final String exchangeCurrency = getFormattedCurrency(feeEstimate.getExchangeCurrency());
            // A fee estimate counts as foreign only when its exchange currency is present and is
            // not "EUR" in any case. getFormattedCurrency turns null into an empty string, so a
            // missing currency fails isNotEmpty and no message is built.
            boolean isForeignStock = isNotEmpty(exchangeCurrency) && !exchangeCurrency.equalsIgnoreCase("EUR");
            if(isForeignStock) {
                final BigDecimal exchangeRate = feeEstimate.getExchangeAmount();
                final String exchangeTimestamp = feeEstimate.getExchangeDate();
                // The message is built when the rate, the timestamp, or both are present.
                // Whichever part is missing falls back to defaultValue in the formatted text.
                if(isNotEmpty(exchangeRate) || isNotEmpty(exchangeTimestamp)) {
                    String exchangeDate = defaultValue;
                    String exchangeTime = defaultValue;
                    String exchangeRateStr = isNotEmpty(exchangeRate) ? formatAmountValue(exchangeRate) : defaultValue;
                    // The date and time both come from the same timestamp. They stay at
                    // defaultValue when the timestamp is missing, so the string resource always
                    // gets four arguments.
                    if(isNotEmpty(exchangeTimestamp)) {
                        exchangeDate = formatDate(exchangeTimestamp);
                        exchangeTime = formatTimeTo24Hours(exchangeTimestamp);
                    }
                    exchangeRateStr = isNotEmpty(exchangeRate) ? formatAmountValue(exchangeRate) : exchangeRateStr;
                    exchangeRateStr = resources.getString(R.string.cci_op_foreign_stock_market_info_msg, exchangeRateStr,
                            exchangeCurrency, exchangeDate, exchangeTime);
                    // Type 2 is the same value getFeeExplanationListItemModel uses for its
                    // message-only row. This row has no amount.
                    return new OrderDetailFeeTableListItemModel(exchangeRateStr, null, 2);
                }
            }
        }else {
            Logger.e(TAG, "parseFeeTableData: feesEstimation object is null in service orderDetailsBM");
        }
        return null;
    }

    @Nullable
    public static OrderDetailFeeTableListItemModel getFeeExplanationListItemModel(@NonNull Resources resources, @NonNull OrderDetailsBM orderDetailsBM) {
        final FeesEstimationBM feesEstimationBM = orderDetailsBM.getFeesEstimation();
        // A missing fee estimate counts as false here, so only the order-level flag can still
        // trigger the message.
        boolean showFeeExplanationMessage = null != feesEstimationBM ? feesEstimationBM.getShowFeesExplanation() : false ;
        // The "no fees" flag on the order overrides the fee estimate. When it is set, the row is
        // shown even if the estimate is null or its own flag is false, and it then uses the no-fee
        // text rather than the fee explanation.
        showFeeExplanationMessage = orderDetailsBM.getShowNoFeesExplanation() || showFeeExplanationMessage;
        OrderDetailFeeTableListItemModel listItemModel = null;
        if(showFeeExplanationMessage) {
            String message = orderDetailsBM.getShowNoFeesExplanation() ? resources.getString(R.string.cci_op_no_fee_explanation)
                                        : resources.getString(R.string.cci_op_fee_explanation);
            listItemModel = new OrderDetailFeeTableListItemModel(message, null, 2);
        }
        return listItemModel;
    }

    /**
     * Gets retrocession fee item model.
     *
     * @param orderDetailsBM Instance of {@link OrderDetailsBM}.
     * @return {@link OrderDetailFeeTableListItemModel} if orderDetailsBM has retrocession fee details, else null.
     */
    @Nullable
    public static OrderDetailFeeTableListItemModel getRetrocessionItemModel(@NonNull OrderDetailsBM orderDetailsBM) {
        final FeesEstimationBM feesEstimated = orderDetailsBM.getFeesEstimation();
        if(null != feesEstimated) {
            final String retrocessionLabel = feesEstimated.getRetrocessionLabel();
            final String retrocessionFeeValue = feesEstimated.getRetrocessionValue();
            // A row is kept when either the label or the value is present, so either of them may
            // be null in the model. Type 1 is shared with the fee detail child rows.
            if(isNotEmpty(retrocessionLabel) || isNotEmpty(retrocessionFeeValue)) {
                return new OrderDetailFeeTableListItemModel(retrocessionLabel, retrocessionFeeValue, 1);
            }
        }
        return null;
    }

    /**
     * Gets service fee list data.
     *
     * @param orderDetailsBM Instance of {@link OrderDetailsBM}.
     * @return List of {@link OrderDetailFeeTableListItemModel} if orderDetailsBM has service fee details, else null.
     */
    @Nullable
    public static List<OrderDetailFeeTableListItemModel> getServiceFeeList(@Nullable OrderDetailsBM orderDetailsBM) {
        if(null != orderDetailsBM) {
            FeesEstimationBM feeEstimated = orderDetailsBM.getFeesEstimation();
            if(null != feeEstimated) {
                List<FeesDetailsBM> serviceFeeList = feeEstimated.getServiceFeesDetails();
                return getChildListData(serviceFeeList);
            }
        }
        return null;
    }

    /**
     * Gets security fee list data.
     *
     * @param orderDetailsBM Instance of {@link OrderDetailsBM}.
     * @return List of {@link OrderDetailFeeTableListItemModel} if orderDetailsBM has security fee details, else null.
     */
    @Nullable
    public static List<OrderDetailFeeTableListItemModel> getSecurityFeeList(@Nullable OrderDetailsBM orderDetailsBM) {
        if(null != orderDetailsBM) {
            FeesEstimationBM feeEstimated = orderDetailsBM.getFeesEstimation();
            if(null != feeEstimated) {
                List<FeesDetailsBM> securityFeeList = feeEstimated.getSecurityFeesDetails();
                return getChildListData(securityFeeList);
            }
        }
        return null;
    }

    /**
     * Maps child list data.
     *
     * @param feeDetailList List of {@link FeesDetailsBM}.
     * @return List of {@link OrderDetailFeeTableListItemModel}, empty if feeDetailList has no valid data.
     */
    @NonNull
    public static List<OrderDetailFeeTableListItemModel> getChildListData(@Nullable List<FeesDetailsBM> feeDetailList){
        List<OrderDetailFeeTableListItemModel> itemList = new ArrayList<>();
        if(null != feeDetailList) {
            String label = null;
            String value = null;
            for (FeesDetailsBM feesDetailsBM : feeDetailList) {
                if(null != feesDetailsBM) {
                    label = feesDetailsBM.getLabel();
                    value = feesDetailsBM.getValue();
                    // Null entries and entries with neither a label nor a value are skipped. A
                    // list that is null, or that contains only such entries, therefore yields an
                    // empty list rather than null.
                    if(isNotEmpty(label) || isNotEmpty(value)) {
                        itemList.add(new OrderDetailFeeTableListItemModel(label, value, 1));
                    }
                }
            }
        }
        return itemList;
    }

    /**
     * Gets formatted date time value.
     *
     * @param dateTime Date time in string.
     * @return Formatted date time string.
     */
    public static String getFormattedDateTimeValue(String dateTime) {
        String label = null;
        if(isNotEmpty(dateTime)) {
            label = formatDateTime(dateTime);
        }

        return label;
    }

    /**
     * Gets formatted currency.
     *
     * @param currency Currency.
     * @return Formatted currency value.
     */
    public static String getFormattedCurrency(@Nullable String currency){
        // A missing currency becomes an empty string rather than null, so concatenation never
        // produces the text "null". A value with no currency then ends in a trailing space.
        return isNotEmpty(currency) ? currency : EMPTY_STRING;
    }

    /**
     * Appends time to the date, separated by a space.
     *
     * @param date Date string.
     * @param time Time string.
     * @return Date and time string.
     */
    public static String appendDateAndTime(@Nullable String date, @Nullable String time) {
        // A missing date becomes an empty string. The time is appended after a space only when it
        // is present, so a missing time gives just the date and a missing date with a time gives "
        // time".
        if (!isNotEmpty(date)) {
            date = EMPTY_STRING;
        }
        return isNotEmpty(time) ? date + SPACE + time : date;
    }


    /**
     * Formats percentage value.
     *
     * @param value Percentage value.
     * @return Formatted percentage value string.
     */
    @Nullable
    public static String formatPercentageValue(@Nullable BigDecimal value){
        Config config = Config.getInstance();
        String formatPattern = "###,###.####";
        int minDecimalPoint = config.getMinDecimalPointsForQuote();
        int maxDecimalPoint = config.getMaxDecimalPointsForQuote();
        // Percentages are formatted with the quote decimal settings, not the amount settings. The
        // value is passed through String.valueOf before formatting.
        String percentageValue = Formatter.formatAll(String.valueOf(value), formatPattern, minDecimalPoint, maxDecimalPoint);
        return percentageValue + SPACE + "%";
    }

    /**
     * Formats amount value.
     *
     * @param value Amount value.
     * @return Formatted amount string.
     */
    @Nullable
    public static String formatAmountValue(@Nullable BigDecimal value){
        // The value is converted to its string form so that it can go through the same string
        // formatter as the service's text amounts.
        return formatAmountValue(String.valueOf(value));
    }

    /**
     * Formats date from value in milliseconds.
     *
     * @param dateMillis Value in milliseconds.
     * @return Formatted date string.
     */
    @Nullable
    public static String formatDate(String dateMillis) {
        String formattedDate = EMPTY_STRING;
        try {
            // The value is expected to be epoch milliseconds as a decimal string. A value that is
            // not numeric, or that is null, makes parseLong throw NumberFormatException, and the
            // result is then the empty string.
            long longValue = Long.parseLong(dateMillis);
            formattedDate = DateFormatter.getDateWithoutTime(longValue);
        } catch (NumberFormatException exception) {
            Logger.e(TAG, "formatDate: NumberFormatException. invalid long");
        }
        return formattedDate;
    }

    /**
     * Formats date from UTC date time.
     *
     * @param dateTime Date time in UTC format.
     * @return Formatted date time string.
     */
    @Nullable
    public static String formatDateTime(String dateTime) {
        String formattedDateTime = EMPTY_STRING;
        try {
            // Only NumberFormatException is caught here. The result defaults to an empty string,
            // which makes addItem drop the row.
            formattedDateTime = DateFormatter.getDateTimeWithoutSec(dateTime);
        } catch (NumberFormatException exception) {
            Logger.e(TAG, "formatDate: NumberFormatException. invalid long");
        }
        return formattedDateTime;
    }

    /**
     * Formats time in 24 hours format.
     *
     * @param utcTime UTC date time.
     * @return Time string in 24 hours format.
     */
    @Nullable
    public static String formatTimeTo24Hours(String utcTime) {
        // The pattern includes seconds, unlike the cutoff time, which shows only HH:mm.
        return formatTime(utcTime, "HH:mm:ss");
    }

    /**
     * Formats time in UTC.
     *
     * @param utcTime UTC date time string.
     * @param pattern Format pattern required for formatting.
     * @return Formatted time string.
     */
    @Nullable
    public static String formatTime(String utcTime, String pattern) {
        String formattedTime = EMPTY_STRING;
        try {
            // Only NumberFormatException is caught. On failure the empty string is returned, so
            // the matching row or message part stays blank.
            formattedTime = DateFormatter.getFormattedTimeWithoutDate(utcTime, pattern);
        } catch (NumberFormatException exception) {
            Logger.e(TAG, "formatTimeTo24Hours: NumberFormatException. invalid long");
        }
        return formattedTime;
    }

    /**
     * Adds mapped item to items list.
     *
     * @param items    Item to added to.
     * @param labelResId Label resource id.
     * @param value  Value.
     */
    public static void addItem(@NonNull List<OrderDetailsListViewModel> items, @StringRes int labelResId, @Nullable String value) {
        // This is the single place where empty values are dropped. Every mapped row depends on it,
        // so callers may pass null freely.
        if (isNotEmpty(value)) {
            items.add(getViewModelInstance(labelResId, value));
        }
    }

    /**
     * Gets view model instance.
     *
     * @param labelResId Label resource id.
     * @param valueStr     Value string.
     * @return Instance of {@link OrderDetailsListViewModel}.
     */
    public static OrderDetailsListViewModel getViewModelInstance(@StringRes int labelResId, @Nullable String valueStr) {
        return new OrderDetailsListViewModel(labelResId, valueStr);
    }

    /**
     * Checks if order is for Bond or not.
     *
     * @param orderDetails Instance of {@link OrderDetailsBM}.
     * @return true if the order is a BOND order, else false.
     */
    public static boolean isBond(@Nullable OrderDetailsBM orderDetails) {
        // An order counts as a bond only when three things hold: the limit unit type is present,
        // the bond exception feature is switched on in Config, and the unit type equals "PER" in
        // any case. The emptiness check runs before equalsIgnoreCase, so a null unit type never
        // reaches the comparison. With the feature off, bond orders are shown like share orders.
        return null != orderDetails && isNotEmpty(orderDetails.getLimitUnitType()) && Config.getInstance().isBondExceptionOrderEnabled() && orderDetails.getLimitUnitType().equalsIgnoreCase("PER");
    }

    /**
     * Checks if order has status of expired.
     *
     * @param orderDetails Instance of {@link OrderDetailsBM}.
     * @return true if the order details has status as expired (OEX), else false.
     */
    public static boolean isOrderExpired(@Nullable OrderDetailsBM orderDetails) {
        if (null != orderDetails) {
            final String status = orderDetails.getStatus();
            if (null != status) {
                // Only the status code "OEX", in any case, counts as expired. A null status or a
                // null order is treated as not expired.
                return status.equalsIgnoreCase("OEX");
            }
        }
        return false;
    }

    /**
     * Gets fallen quantity.
     *
     * @param orderDetails Instance of {@link OrderDetailsBM}.
     * @param withCurrency true if needs currency.
     * @return Fallen quantity string. Eg: 20,22 EUR.
     */
    @Nullable
    public static String getFallenQuantity(@Nullable OrderDetailsBM orderDetails, boolean withCurrency) {
        if (null != orderDetails) {
            final BigDecimal fallenQuantity = orderDetails.getFallenQuantity();
            if (isNotEmpty(fallenQuantity)) {
                // For bonds the amount format and the quantity currency are used. Otherwise the
                // value is re-formatted with the quantity decimals and has no currency.
                String formattedQuantity = formatAmountValue(fallenQuantity);
                if (withCurrency) {
                    final String formattedCurrency = getFormattedCurrency(orderDetails.getQuantityCurrency());
                    return formattedQuantity + SPACE + formattedCurrency;
                } else {
                    formattedQuantity = formatQuantityValue(String.valueOf(fallenQuantity));
                }
                return formattedQuantity;
            }
        }
        return null;
    }


    /**
     * Gets initial quantity.
     *
     * @param orderDetails Instance of {@link OrderDetailsBM}.
     * @param withCurrency true if needs currency.
     * @return Initial quantity string. Eg: 20,22 EUR.
     */
    @Nullable
    public static String getInitialQuantity(@Nullable OrderDetailsBM orderDetails, boolean withCurrency) {
        if (null != orderDetails) {
            final String initialQuantity = orderDetails.getInitialQuantity();
            if (isNotEmpty(initialQuantity)) {
                String formattedQuantity;
                // Bonds are quantified by an amount, so they get amount decimals and the quantity
                // currency. Other orders get quantity decimals and no suffix.
                if (withCurrency) {
                    formattedQuantity = formatAmountValue(initialQuantity);
                    final String formattedCurrency = getFormattedCurrency(orderDetails.getQuantityCurrency());
                    return formattedQuantity + SPACE + formattedCurrency;
                } else {
                    formattedQuantity = formatQuantityValue(initialQuantity);
                }
                return formattedQuantity;
            }
        }
        return null;
    }

    /**
     * Gets cancelled quantity.
     *
     * @param cancellationOrderDetails Instance of {@link OrderDetailsAwaitingCancellationBM}.
     * @param withCurrency             true if needs currency.
     * @return cancelled quantity string. Eg: 20,22 EUR.
     */
    @Nullable
    public static String getCancelledQuantity(@Nullable OrderDetailsAwaitingCancellationBM cancellationOrderDetails, boolean withCurrency) {
        if (null != cancellationOrderDetails) {
            final String cancelledQuantity = cancellationOrderDetails.getCancelledQuantity();
            if (isNotEmpty(cancelledQuantity)) {
                String formattedQuantity;
                // For bonds the cancelled value is an amount with the cancellation currency.
                // Otherwise it is a plain quantity.
                if (withCurrency) {
                    formattedQuantity = formatAmountValue(cancelledQuantity);
                    final String formattedCurrency = getFormattedCurrency(cancellationOrderDetails.getCancelledQuantityCurrency());
                    return formattedQuantity + SPACE + formattedCurrency;
                } else {
                    formattedQuantity = formatQuantityValue(cancelledQuantity);
                }
                return formattedQuantity;
            }
        }
        return null;
    }

    /**
     * Gets when awaiting cancellation details from order detail BM.
     *
     * @param orderDetails Instance of {@link OrderDetailsBM}.
     * @return Instance of {@link OrderDetailsAwaitingCancellationBM} if the order has cancelled detail, else null.
     */
    @Nullable
    public static OrderDetailsAwaitingCancellationBM getAwaitingCancellationDetails(@Nullable OrderDetailsBM orderDetails) {
        // Only the first entry of the list is used, and an empty or null list yields null. The
        // status mapping checks this result for null before reading from it.
        final List<OrderDetailsAwaitingCancellationBM> cancellationList = orderDetails.getOrderDetailsAwaitingCancellationCancelled();
        if (null != cancellationList) {
            if (!cancellationList.isEmpty()) {
                return cancellationList.get(0);
            }
        }
        return null;
    }

    /**
     * Gets when executed details from order detail BM.
     *
     * @param orderDetails Instance of {@link OrderDetailsBM}.
     * @return Instance of {@link OrderDetailExecutedBM} if the order has executed detail, else null.
     */
    @Nullable
    public static OrderDetailExecutedBM getExecutedOrderDetails(@Nullable OrderDetailsBM orderDetails) {
        // Only the first execution is shown. A null or empty list yields null, so callers hide the
        // execution-related rows.
        final List<OrderDetailExecutedBM> executedBMList = orderDetails.getOrderDetailsExecuted();
        if (null != executedBMList) {
            if (!executedBMList.isEmpty()) {
                return executedBMList.get(0);
            }
        }
        return null;
    }

    /**
     * Gets when awaiting for execution details from order detail BM.
     *
     * @param orderDetails Instance of {@link OrderDetailsBM}.
     * @return Instance of {@link OrderDetailsAwaitingForExecutionBM} if the order has awaiting for execution detail, else null.
     */
    @Nullable
    public static OrderDetailsAwaitingForExecutionBM getAwaitingForExecutionDetails(@Nullable OrderDetailsBM orderDetails) {
        // Only the first pending execution entry is used, and a null or empty list yields null.
        final List<OrderDetailsAwaitingForExecutionBM> notExecutedBMList = orderDetails.getOrderDetailsAwaitingForExecution();
        if (null != notExecutedBMList) {
            if (!notExecutedBMList.isEmpty()) {
                return notExecutedBMList.get(0);
            }
        }
        return null;
    }

    /**
     * Gets latest fund last price.
     *
     * @return Fund price. Eg: - 20,22 EUR.
     */
    @Nullable
    public static String getFundLastPrice(@Nullable OrderDetailsBM orderDetails) {
        if (null != orderDetails) {
            final String fourLastKnownValue = orderDetails.getFundLastKnownValue();
            if (isNotEmpty(fourLastKnownValue)) {
                // The last known value is formatted with the quote decimals and paired with its
                // own currency field.
                String formattedValue = formatPriceValue(fourLastKnownValue);
                String currencyCodeWithoutPrecision = getFormattedCurrency(orderDetails.getFundLastKnownValueCurrency());
                return formattedValue + SPACE + currencyCodeWithoutPrecision;
            }
        }
        return null;
    }

    /**
     * Gets issuer fees amount.
     *
     * @return Issuer fees amount string. Eg:- 20,22 EUR.
     */
    @Nullable
    public static String getIssuerFees(@Nullable OrderDetailsBM orderDetails) {
        if (null != orderDetails) {
            final String issuerFees = orderDetails.getFundIssuerFees();
            if (isNotEmpty(issuerFees)) {
                String formattedValue = formatPriceValue(issuerFees);
                // Issuer, bank and exchange fees all take the cash account currency rather than a
                // currency of their own.
                String currencyValueWithoutPrecision = getFormattedCurrency(orderDetails.getCashAccountCurrency());
                return formattedValue + SPACE + currencyValueWithoutPrecision;
            }
        }
        return null;
    }

    /**
     * Gets Bank fees amount.
     *
     * @return Bank fees amount string. Eg:- 20,22 EUR.
     */
    @Nullable
    public static String getBankFees(@Nullable OrderDetailsBM orderDetails) {
        if (null != orderDetails) {
            final String issuerFees = orderDetails.getFundBankFees();
            if (isNotEmpty(issuerFees)) {
                String formattedValue = formatPriceValue(issuerFees);
                String currencyValueWithoutPrecision = getFormattedCurrency(orderDetails.getCashAccountCurrency());
                return formattedValue + SPACE + currencyValueWithoutPrecision;
            }
        }
        return null;
    }

    /**
     * Gets exchange fees amount.
     *
     * @return exchange fees amount string. Eg:- 20,22 EUR.
     */
    @Nullable

    public static String getExchangeFees(@Nullable OrderDetailsBM orderDetails) {
        if (null != orderDetails) {
            final String exchangeFees = orderDetails.getExchangeFees();
            if (isNotEmpty(exchangeFees)) {
                String formattedValue = formatPriceValue(exchangeFees);
                String currencyValueWithoutPrecision = getFormattedCurrency(orderDetails.getCashAccountCurrency());
                return formattedValue + SPACE + currencyValueWithoutPrecision;
            }
        }
        return null;
    }

    /**
     *
     * @return Estimated gross amount. Eg:- 20,22 EUR.
     */
    @Nullable
    public static String getEstimatedGrossAmount(@Nullable OrderDetailsBM orderDetails) {
        if (null != orderDetails) {
            final String estimatedGrossAmount = orderDetails.getEstimatedGrossAmount();
            if (isNotEmpty(estimatedGrossAmount)) {
                String formattedValue = formatAmountValue(estimatedGrossAmount);
                String currencyValueWithoutPrecision = getFormattedCurrency(orderDetails.getEstimatedGrossAmountCurrency());
                return formattedValue + SPACE + currencyValueWithoutPrecision;
            }
        }
        return null;
    }

    /**
     *
     * @return Executed gross amount. Eg:- 20,22 EUR.
     */
    @Nullable
    public static String getExecutedGrossAmount(@Nullable OrderDetailExecutedBM orderDetailExecutedBM) {
        if (null != orderDetailExecutedBM) {
            final String estimatedGrossAmount = orderDetailExecutedBM.getExecutedGrossAmount();
            if (isNotEmpty(estimatedGrossAmount)) {
                String formattedValue = formatAmountValue(estimatedGrossAmount);
                String currencyValueWithoutPrecision = getFormattedCurrency(orderDetailExecutedBM.getExecutedGrossAmountCurrency());
                return formattedValue + SPACE + currencyValueWithoutPrecision;
            }
        }
        return null;
    }

    /**
     *
     * @return Estimated fees amount. Eg:- 20,22 EUR.
     */
    @Nullable
    public static String getEstimatedFees(@Nullable OrderDetailsBM orderDetails) {
        if (null != orderDetails) {
            final String estimatedFees = orderDetails.getEstimatedFees();
            if (isNotEmpty(estimatedFees)) {
                // Estimated fees use the quote decimals here, while the fee table formats the same
                // field with amount decimals.
                String formattedValue = formatPriceValue(estimatedFees);
                String currencyValueWithoutPrecision = getFormattedCurrency(orderDetails.getEstimatedFeesCurrency());
                return formattedValue + SPACE + currencyValueWithoutPrecision;
            }
        }
        return null;
    }

    /**
     *
     * @return Executed fee. Eg:- 20,22 EUR.
     */
    @Nullable
    public static String getExecutedFeesAmount(@Nullable OrderDetailExecutedBM orderDetailExecutedBM) {
        if (null != orderDetailExecutedBM) {
            final String executedFeesAmount = orderDetailExecutedBM.getExecutedFeesAmount();
            if (isNotEmpty(executedFeesAmount)) {
                String formattedValue = formatAmountValue(executedFeesAmount);
                String currencyValueWithoutPrecision = getFormattedCurrency(orderDetailExecutedBM.getExecutedFeesAmountCurrency());
                return formattedValue + SPACE + currencyValueWithoutPrecision;
            }
        }
        return null;
    }

    /**
     *
     * @return Estimated NET global amount. Eg:- 20,22 EUR.
     */
    @Nullable
    public static String getEstimatedGlobalNetAmount(@Nullable OrderDetailsBM orderDetails) {
        if (null != orderDetails) {
            final String estimatedNetGlobalAmount = orderDetails.getEstimatedGlobalNetAmount();
            if (isNotEmpty(estimatedNetGlobalAmount)) {
                String formattedValue = formatAmountValue(estimatedNetGlobalAmount);
                String currencyValueWithoutPrecision = getFormattedCurrency(orderDetails.getEstimatedGlobalNetAmountCurrency());
                return formattedValue + SPACE + currencyValueWithoutPrecision;
            }
        }
        return null;
    }

    /**
     * Gets limit price.
     *
     * @return Limit price string, with "%" for bonds. Eg:- 20,22 EUR
     */
    @Nullable
    public static String getLimitPrice(@Nullable OrderDetailsBM orderDetails, boolean isBond) {
        if (null != orderDetails) {
            final String limitPrice = orderDetails.getLimitPrice();
            if (isNotEmpty(limitPrice)) {
                final String formattedLimitPrice = formatPriceValue(limitPrice);
                String currencyCodeWithoutPrecision = getFormattedCurrency(orderDetails.getQuantityCurrency());
                // Bonds replace the currency with "%" because their limit is quoted as a
                // percentage of the nominal value. Prices use the quote decimals here, not the
                // amount decimals.
                return isBond ? (formattedLimitPrice + SPACE + "%") : (formattedLimitPrice + SPACE + currencyCodeWithoutPrecision);
            }
        }
        return null;
    }

    /**
     * Gets not executed quantity.
     *
     * @return Not executed quantity string. Eg:- 20,22 EUR
     */
    @Nullable
    public static String getNotExecutedQuantity(@Nullable OrderDetailsAwaitingForExecutionBM notExecutedBMList, boolean withCurrency) {
        if (null != notExecutedBMList) {
            final String notExecutedQuantity = notExecutedBMList.getNotExecutedQuantity();
            if (isNotEmpty(notExecutedQuantity)) {
                String formattedQuantity;
                // For bonds the remaining value is an amount with the not executed currency.
                // Otherwise it is a plain quantity.
                if (withCurrency) {
                    formattedQuantity = formatAmountValue(notExecutedQuantity);
                    final String formattedCurrency = getFormattedCurrency(notExecutedBMList.getNotExecutedCurrency());
                    return formattedQuantity + SPACE + formattedCurrency;
                } else {
                    formattedQuantity = formatQuantityValue(notExecutedQuantity);
                }
                return formattedQuantity;
            }
        }
        return null;
    }

    /**
     * Gets stop price.
     *
     * @return Stop price. Eg: 20,22 EUR.
     */
    @Nullable
    public static String getStopPrice(@Nullable OrderDetailsBM orderDetails) {
        if (null != orderDetails) {
            final String stopPrice = orderDetails.getTprice();
            if (isNotEmpty(stopPrice)) {
                final String quantityCurrency = orderDetails.getQuantityCurrency();
                final String currencyValueWithoutPrecision = getFormattedCurrency(quantityCurrency);
                final String formattedValue = formatPriceValue(stopPrice);
                return formattedValue + SPACE + currencyValueWithoutPrecision;
            }
        }
        return null;
    }

    /**
     * Trigger price.
     *
     * @return Trigger price. Eg: 20,22 EUR.
     */
    @Nullable
    public static String getTriggerPrice(@Nullable OrderDetailsBM orderDetails) {
        if (null != orderDetails) {
            final String triggerPrice = orderDetails.getTriggerPrice();
            if (isNotEmpty(triggerPrice)) {
                final String quantityCurrency = orderDetails.getQuantityCurrency();
                final String currencyValueWithoutPrecision = getFormattedCurrency(quantityCurrency);
                final String formattedValue = formatPriceValue(triggerPrice);
                return formattedValue + SPACE + currencyValueWithoutPrecision;
            }
        }
        return null;
    }


    /**
     * @return Quantity executed. Eg: 20,22 EUR.
     */
    @Nullable
    public static String getExecutedQuantity(@Nullable OrderDetailExecutedBM executedBM, boolean withCurrency) {
        if (null != executedBM) {
            final String executedQuantity = executedBM.getExecutedQuantity();
            if (isNotEmpty(executedQuantity)) {
                String formattedQuantity;
                // For bonds the executed value is an amount with the executed currency. Otherwise
                // it is a plain quantity.
                if (withCurrency) {
                    formattedQuantity = formatAmountValue(executedQuantity);
                    final String formattedCurrency = getFormattedCurrency(executedBM.getExecutedCurrency());
                    return formattedQuantity + SPACE + formattedCurrency;
                } else {
                    formattedQuantity = formatQuantityValue(executedQuantity);
                }
                return formattedQuantity;
            }
        }
        return null;
    }

    /**
     * @return Execution price executed. Eg: 20,22 EUR.
     */
    @Nullable
    public static String getExecutionPrice(@Nullable OrderDetailExecutedBM executedBM, boolean isBond) {
        if (null != executedBM) {
            final String executionPrice = executedBM.getExecutionPrice();
            if (isNotEmpty(executionPrice)) {
                // Format price with the decimal digits configured for quotes.
                String formattedPrice = formatPriceValue(executionPrice);
                // Bonds show "%" in place of the execution price currency, just as they do for the
                // limit price.
                String label = isBond ? "%" : getFormattedCurrency(executedBM.getExecutionPriceCurrency());
                return formattedPrice + SPACE + label;
            }
        }
        return null;
    }

    @Nullable
    public static String getCashAmount(@Nullable OrderDetailExecutedBM executedBM, String orderNatureCode) {
        if (null != executedBM) {
            final String executionPrice = executedBM.getCashAmount();
            if (isNotEmpty(executionPrice)) {
                String formattedPrice = formatAmountValue(executionPrice);
                // A buy order debits the cash account.
                String positiveNegativeSymbol = orderNatureCode != null && orderNatureCode.trim().equalsIgnoreCase("buy") ? "-" : "+";
                String label = getFormattedCurrency(executedBM.getCashAmountCurrency());
                return positiveNegativeSymbol + formattedPrice + SPACE + label;
            }
        }
        return null;
    }

    // Formatting methods.

    /**
     * Formats amount to have minimum and maximum digits decimal point configured in {@link Config}.
     *
     * @param value value.
     * @return Formatted amount string.
     */
    public static String formatAmountValue(String value) {
        String formattedValue = null;
        if (isNotEmpty(value)) {
            final Config config = Config.getInstance();
            // All three formatters share this grouping pattern and differ only in which Config
            // decimal limits they apply. A null or empty input returns null.
            final String formatPattern = "###,###.####";
            final int minDecimalPoint = config.getMinDecimalPointsForAmount();
            final int maxDecimalPoint = config.getMaxDecimalPointsForAmount();
            formattedValue = Formatter.formatAll(value, formatPattern, minDecimalPoint, maxDecimalPoint);
        }
        return formattedValue;
    }

    /**
     * Formats price to have minimum and maximum digits decimal point configured in {@link Config}.
     *
     * @param value value.
     * @return Formatted price string.
     */
    public static String formatPriceValue(String value) {
        String formattedValue = null;
        if (isNotEmpty(value)) {
            Config config = Config.getInstance();
            String formatPattern = "###,###.####";
            // Prices and quotes use the quote decimal limits, while amounts use the amount limits.
            int minDecimalPoint = config.getMinDecimalPointsForQuote();
            int maxDecimalPoint = config.getMaxDecimalPointsForQuote();
            formattedValue = Formatter.formatAll(value, formatPattern, minDecimalPoint, maxDecimalPoint);
        }
        return formattedValue;
    }

    /**
     * Formats quantity to have minimum and maximum digits decimal point configured in {@link Config}.
     *
     * @param value value.
     * @return Formatted quantity string.
     */
    public static String formatQuantityValue(String value) {
        String formattedValue = null;
        if (isNotEmpty(value)) {
            Config config = Config.getInstance();
            String formatPattern = "###,###.####";
            // Quantities use their own decimal limits from Config.
            int minDecimalPoint = config.getMinDecimalPointsForQuantity();
            int maxDecimalPoint = config.getMaxDecimalPointsForQuantity();
            formattedValue = Formatter.formatAll(value, formatPattern, minDecimalPoint, maxDecimalPoint);
        }
        return formattedValue;
    }

    /**
     * Checks if the fetched value is not empty.
     *
     * @param input String.
     * @return Returns true if the supplied string parameter is not null, not being empty.
     */
    public static boolean isNotEmpty(@Nullable String input) {
        // Only null and the zero-length string count as empty. A string made of whitespace counts
        // as present.
        return null != input && !input.isEmpty();
    }

    /**
     * Checks if the fetched value is present.
     *
     * @param input BigDecimal value.
     * @return Returns true if the supplied value is not null.
     */
    public static boolean isNotEmpty(@Nullable BigDecimal input) {
        // A BigDecimal counts as present whenever it is non-null. Zero still counts as present, so
        // a zero fee produces a row.
        return null != input;
    }


}
