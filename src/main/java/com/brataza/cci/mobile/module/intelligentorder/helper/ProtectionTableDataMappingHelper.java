/*
 * Turns an intelligent-order details response into data for two protection tables and decides
 * which parts of those tables are shown. parseOrderProtectionListData and
 * parsePositionProtectionListData both delegate to parseProtectionListData. That method puts a
 * localized header row first, then adds one formatted row for each order whose protection type
 * matches: five columns for order protection, which include quantity, and four for position
 * protection. The formatting helpers replace missing or unformattable amounts and dates with the
 * localized no-content text. The table-view-data methods build a ProtectionTableViewModel whose
 * table, header and fallback-text flags follow the given ProtectionOrderStatus.
 */
package com.brataza.cci.mobile.module.intelligentorder.helper;

import android.content.Context;
import android.content.res.Resources;

import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.brataza.cci.mobile.module.accountsv2.utils.AccountsUtils;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionOrderStatus;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionTableAdapterModel;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionTableViewModel;
import com.brataza.cci.mobile.module.intelligentorder.models.TableCellModel;
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.businessmodel.IntelligentOrderDataBM;
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.businessmodel.IntelligentOrderDetailsResponseBM;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProtectionTableDataMappingHelper {

    public static final String TAG = ProtectionTableDataMappingHelper.class.getName();

    /**
     * Returns the formatted number with the currency text appended directly, with no space in
     * between. A null amount, or a NumberFormatException from the formatter, yields noContentText
     * instead.
     */
    public static String formatAmount(Context context, BigDecimal amount, String currency, String noContentText) {
        if (amount == null) {
            Logger.e(TAG, "formatAmount: invalid amount: " + amount);
            return noContentText;
        }

        try {
            return AccountsUtils.getFormattedAmountValue(amount) + getCurrencyOrSymbol(context, currency);
        } catch (NumberFormatException e) {
            Logger.e(TAG, "formatAmount: NumberFormatException:" + e.getMessage());
        }

        return noContentText;
    }

    public static String getCurrencyOrSymbol(Context context, String currency) {
        return AccountsUtils.getCurrencyOrSymbol(currency, context);
    }

    /**
     * Both a null and an empty date skip conversion and return noContentText. Only a
     * NumberFormatException from the converter is caught, so any other exception it throws reaches
     * the caller.
     */
    public static String formatDate(String date, String noContentText) {
        if (date != null && !date.isEmpty()) {
            try {
                return DateFormatter.convertToDateInSimpleDateFormat(date);
            } catch (NumberFormatException e) {
                Logger.e(TAG, "formatDate: NumberFormatException:" + e.getMessage());
            }
        } else {
            Logger.e(TAG, "formatDate: invalid date: " + date);
        }

        return noContentText;
    }

    public static String getQuantityText(Resources resources) {
        return resources.getString(R.string.cci_val_quantity);
    }

    public static String getStopLossText(Resources resources) {
        return resources.getString(R.string.cci_intelligent_order_header_text_stop_loss);
    }

    public static String getTakeProfitText(Resources resources) {
        return resources.getString(R.string.cci_intelligent_order_header_text_take_profit);
    }

    public static String getValidityText(Resources resources) {
        return resources.getString(R.string.cci_intelligent_order_header_text_validity);
    }

    public static String getMarketPlaceText(Resources resources) {
        return resources.getString(R.string.cci_intelligent_order_header_text_market_place);
    }

    public static String getNoContentText(Resources resources) {
        return resources.getString(R.string.CCITx_cci_nc);
    }

    /**
     * Returns null, not a string, when context is null. Callers that pass the result on as
     * noContentText then fall back to null for missing cells.
     */
    public static String getNoContentText(Context context) {
        if (context == null) {
            Logger.e(TAG, "getNoContentText: context is null");
            return null;
        }

        return getNoContentText(context.getResources());
    }

    // A threshold of -1 disables the info icon
    public static boolean isInfoIconVisible(double quantityAlertThresholdValue, BigDecimal quantity) {
        // The value is compared as a double and must strictly exceed the threshold. With a
        // threshold of 100, a quantity of 150 shows the icon, while 100 or a null quantity does
        // not.
        return quantity != null && quantityAlertThresholdValue != -1 && quantity.doubleValue() > quantityAlertThresholdValue;
    }

    /**
     * Keeps only orders whose protection type equals ORDER_PROTECTION, ignoring case, and turns
     * each into a five-cell row. Orders of any other type are skipped, so the result can be empty
     * even when the input is not.
     */
    public static List<List<TableCellModel>> getFilteredAndFormattedOrderProtectionDetailsList(
            Context context,
            List<IntelligentOrderDataBM> orders,
            double quantityAlertThresholdValue) {
        String noContentText = getNoContentText(context);
        List<List<TableCellModel>> orderList = new ArrayList<>();
        for (IntelligentOrderDataBM intelligentOrderDataBM : orders) {
            if (intelligentOrderDataBM.getProtectionType().equalsIgnoreCase("ORDER_PROTECTION")) {
                BigDecimal stopLoss = intelligentOrderDataBM.getStopLoss();
                BigDecimal takeProfit = intelligentOrderDataBM.getTakeProfit();
                String validity = intelligentOrderDataBM.getValidityDate();
                String marketPlace = intelligentOrderDataBM.getStockExchangeName();
                String currency = intelligentOrderDataBM.getOrderCurrency();
                BigDecimal quantity = intelligentOrderDataBM.getQuantity();
                List<TableCellModel> tableRowContent = new ArrayList<>();

                // Validity, stop loss and take profit each fall back separately to noContentText,
                // so one missing value does not blank the whole row.
                String formattedValidity = formatDate(validity, noContentText);
                String formattedStopLoss = formatAmount(context, stopLoss, currency, noContentText);
                String formattedTakeProfit = formatAmount(context, takeProfit, currency, noContentText);

                // Quantity defaults to the no-content text with the icon hidden. toPlainString
                // avoids exponent notation, so a quantity of 1E+3 is shown as 1000.
                String formattedQuantity = noContentText;
                boolean isInfoIconVisible = false;
                if (quantity != null) {
                    formattedQuantity = quantity.toPlainString();
                    isInfoIconVisible = isInfoIconVisible(quantityAlertThresholdValue, quantity);
                }

                // The cell order here must match the header order in
                // getOrderProtectionTableHeaderRowList, because the adapter model has no
                // per-column keys.
                tableRowContent.add(0, getTableCellModel(formattedQuantity, isInfoIconVisible));
                tableRowContent.add(1, getTableCellModel(formattedStopLoss));
                tableRowContent.add(2, getTableCellModel(formattedTakeProfit));
                tableRowContent.add(3, getTableCellModel(formattedValidity));
                // Market place is passed through as received, without the no-content fallback used
                // for the other cells.
                tableRowContent.add(4, getTableCellModel(marketPlace));
                orderList.add(tableRowContent);
            }
        }

        return orderList;
    }

    /**
     * Same filtering as the order variant, but for POSITION_PROTECTION rows. It takes no threshold
     * and produces four cells, with no quantity column and no info icon.
     */
    public static List<List<TableCellModel>> getFilteredAndFormattedPositionProtectionDetailsList(Context context, List <IntelligentOrderDataBM> orders) {
        String noContentText = getNoContentText(context);
        List <List<TableCellModel>> positionList = new ArrayList <>();
        for (IntelligentOrderDataBM intelligentOrderDataBM : orders) {
            if (intelligentOrderDataBM.getProtectionType().equalsIgnoreCase("POSITION_PROTECTION")) {
                BigDecimal stopLoss = intelligentOrderDataBM.getStopLoss();
                BigDecimal takeProfit = intelligentOrderDataBM.getTakeProfit();
                String validity = intelligentOrderDataBM.getValidityDate();
                String marketPlace = intelligentOrderDataBM.getStockExchangeName();
                String currency = intelligentOrderDataBM.getOrderCurrency();
                List <TableCellModel> tableRowContent = new ArrayList <>();

                String formattedValidity = formatDate(validity, noContentText);
                String formattedStopLoss = formatAmount(context, stopLoss, currency, noContentText);
                String formattedTakeProfit = formatAmount(context, takeProfit, currency, noContentText);

                // Column order must stay aligned with getPositionProtectionTableHeaderRowList.
                tableRowContent.add(0, getTableCellModel(formattedStopLoss));
                tableRowContent.add(1, getTableCellModel(formattedTakeProfit));
                tableRowContent.add(2, getTableCellModel(formattedValidity));
                tableRowContent.add(3, getTableCellModel(marketPlace));
                positionList.add(tableRowContent);
            }
        }

        return positionList;
    }

    /**
     * Header labels come from string resources, so they follow the device locale. The five
     * positions line up with the order-protection detail rows.
     */
    public static List<TableCellModel> getOrderProtectionTableHeaderRowList(Resources resources) {
        List <TableCellModel> headerModelList = new ArrayList <>();
        String quantityText = getQuantityText(resources);
        String stopLossText = getStopLossText(resources);
        String takeProfitText = getTakeProfitText(resources);
        String validityText = getValidityText(resources);
        String marketPlaceText = getMarketPlaceText(resources);

        headerModelList.add(0, getTableCellModel(quantityText));
        headerModelList.add(1, getTableCellModel(stopLossText));
        headerModelList.add(2, getTableCellModel(takeProfitText));
        headerModelList.add(3, getTableCellModel(validityText));
        headerModelList.add(4, getTableCellModel(marketPlaceText));

        return headerModelList;
    }

    public static List<TableCellModel> getPositionProtectionTableHeaderRowList(Resources resources) {
        List <TableCellModel> headerModelList = new ArrayList <>();
        String stopLossText = getStopLossText(resources);
        String takeProfitText = getTakeProfitText(resources);
        String validityText = getValidityText(resources);
        String marketPlaceText = getMarketPlaceText(resources);

        headerModelList.add(0, getTableCellModel(stopLossText));
        headerModelList.add(1, getTableCellModel(takeProfitText));
        headerModelList.add(2, getTableCellModel(validityText));
        headerModelList.add(3, getTableCellModel(marketPlaceText));

        return headerModelList;
    }

    public static TableCellModel getTableCellModel(String content) {
        return new TableCellModel(content);
    }

    public static TableCellModel getTableCellModel(String content, boolean isInfoIconVisible) {
        return new TableCellModel(content, isInfoIconVisible);
    }

    /**
     * A column count of 5 matches the five cells built for order-protection rows and headers.
     */
    public static ProtectionTableAdapterModel parseOrderProtectionListData(Context context, IntelligentOrderDetailsResponseBM response, double quantityAlertThresholdValue) {
        return parseProtectionListData(context, response, 5, "ORDER_PROTECTION", quantityAlertThresholdValue);
    }

    public static ProtectionTableAdapterModel parsePositionProtectionListData(Context context, IntelligentOrderDetailsResponseBM response) {
        // The -1 threshold is the value that disables the info icon, although the position branch
        // does not use the threshold at all.
        return parseProtectionListData(context, response, 4, "POSITION_PROTECTION", -1);
    }

    /**
     * Returns null when context or response is null, or when the response has no orders, which
     * leaves the table and header hidden. Otherwise the returned model always holds a header row
     * at index 0.
     */
    public static ProtectionTableAdapterModel parseProtectionListData(Context context, IntelligentOrderDetailsResponseBM response, int columnCount, String type, double quantityAlertThresholdValue) {
        if (context == null) {
            Logger.e(TAG, "parseProtectionListData: context us null");
            return null;
        }

        if (response == null) {
            Logger.e(TAG, "parseProtectionListData: response is null");
            return null;
        }

        List <IntelligentOrderDataBM> orderDataList = response.getIntelligentOrders();
        // An empty list is treated the same as a missing one, so callers never receive a model
        // with only a header for that reason.
        if (orderDataList == null || orderDataList.isEmpty()) {
            Logger.e(TAG, "parseProtectionListData: order list is null or empty from response. table and header will not be visible.");
            return null;
        }

        ProtectionTableAdapterModel adapterModel = new ProtectionTableAdapterModel();
        List <List<TableCellModel>> contentList = new ArrayList <>();
        List <TableCellModel> headerList = new ArrayList <>();
        Resources resources = context.getResources();
        List <List<TableCellModel>> detailList = new ArrayList <>();

        // The type string is compared ignoring case. An unknown type keeps the empty header and
        // detail lists created above.
        if (type.equalsIgnoreCase("ORDER_PROTECTION")) {
            headerList = getOrderProtectionTableHeaderRowList(resources);
            detailList = getFilteredAndFormattedOrderProtectionDetailsList(context, orderDataList, quantityAlertThresholdValue);
        } else if (type.equalsIgnoreCase("POSITION_PROTECTION")) {
            headerList = getPositionProtectionTableHeaderRowList(resources);
            detailList = getFilteredAndFormattedPositionProtectionDetailsList(context, orderDataList);
        } else {
            Logger.e(TAG, "parseProtectionListData: invalid protection status. table list will be empty.");
        }

        // The header goes in before the details, so rowCount counts it. For example, three orders,
        // two of them ORDER_PROTECTION, give one header and two data rows, so rowCount is 3 and
        // columnCount is 5.
        contentList.add(0, headerList);
        contentList.addAll(detailList);
        adapterModel.setContentList(contentList);
        adapterModel.setColumnCount(columnCount);
        adapterModel.setRowCount(contentList.size());
        return adapterModel;
    }

    /**
     * Builds the order-protection view model with only a title; no fallback text is set here,
     * unlike the position variant.
     */
    public static ProtectionTableViewModel getOrderProtectionTableViewData(Context context, ProtectionOrderStatus protectionOrderStatus) {
        if (context == null) {
            Logger.e(TAG, "getOrderProtectionTableViewData: context us null");
            return null;
        }

        ProtectionTableViewModel viewModel = new ProtectionTableViewModel();
        Resources resources = context.getResources();

        viewModel.setHeaderText(resources.getString(R.string.cci_intelligent_order_protection_table_title));

        setProtectionTableComponentsVisibility(protectionOrderStatus, viewModel);
        // This runs after the status switch and overrides it, so the fallback text stays hidden
        // for order protection even when the status is NO_PROTECTION.
        viewModel.setFallBackTextVisible(false);

        return viewModel;
    }

    /**
     * A null status only logs and returns, which leaves every visibility flag at whatever the new
     * view model starts with.
     */
    public static void setProtectionTableComponentsVisibility(ProtectionOrderStatus protectionOrderStatus, ProtectionTableViewModel viewModel) {
        if (protectionOrderStatus == null) {
            Logger.e(TAG, "setProtectionTableComponentsVisibility: protection order status is null. position protection table view and header view will not be visible.");
            return;
        }

        // Full and partial protection show the table and header. NO_PROTECTION hides them and
        // shows the fallback text, and PROTECTION_NOT_POSSIBLE hides all three.
        switch (protectionOrderStatus) {
            case FULL_PROTECTION:
            case PARTIAL_PROTECTION:
                viewModel.setTableVisible(true);
                viewModel.setHeaderVisible(true);
                viewModel.setFallBackTextVisible(false);
                break;
            case NO_PROTECTION:
                viewModel.setTableVisible(false);
                viewModel.setHeaderVisible(false);
                viewModel.setFallBackTextVisible(true);
                break;
            // UNKNOWN and any other status only log, so no visibility flag is changed for them.
            case UNKNOWN:
                Logger.e(TAG, "setProtectionTableComponentsVisibility: unexpected protection order status - " + protectionOrderStatus + ". position protection table view will not be visible.");
                break;
            default:
                Logger.e(TAG, "setProtectionTableComponentsVisibility: unexpected protection order status - " + protectionOrderStatus + ". position protection table view and header view will not be visible.");
                break;
            // This label comes after default, which is allowed because Java matches case labels by
            // value and not by position. As the last branch, it needs no break.
            case PROTECTION_NOT_POSSIBLE:
                viewModel.setTableVisible(false);
                viewModel.setHeaderVisible(false);
                viewModel.setFallBackTextVisible(false);
        }

    }

    /**
     * Unlike the order variant, this sets the fallback text and leaves its visibility to the
     * status switch, so NO_PROTECTION shows that text.
     */
    public static ProtectionTableViewModel getPositionProtectionTableViewData(Context context, ProtectionOrderStatus protectionOrderStatus) {
        if (context == null) {
            Logger.e(TAG, "getPositionProtectionTableViewData: context us null");
            return null;
        }

        ProtectionTableViewModel viewModel = new ProtectionTableViewModel();
        Resources resources = context.getResources();

        viewModel.setHeaderText(resources.getString(R.string.cci_intelligent_position_protection_table_title));
        viewModel.setFallBackText(resources.getString(R.string.cci_intelligent_order_protection_no_table_fall_back_text));

        setProtectionTableComponentsVisibility(protectionOrderStatus, viewModel);

        return viewModel;
    }
}
