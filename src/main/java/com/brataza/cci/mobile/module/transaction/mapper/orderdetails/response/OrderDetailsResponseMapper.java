/*
 * Converts a service-layer order detail response into the business-model order details object.
 * onTransform copies the flat fields directly and delegates the nested data to private helpers:
 * executed details, awaiting-execution details, awaiting-cancellation details and the fees
 * estimation. The executed-details helper calls the tranche helper for each executed entry. The
 * fees estimation helper calls the fees details helper twice, once for security fees and once for
 * service fees. Every list helper follows the same pattern: a null source list gives an empty
 * list, and null elements are dropped rather than mapped. No state is kept between calls.
 */
package com.brataza.cci.mobile.module.transaction.mapper.orderdetails.response;

import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.FeesDetailsBM;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.FeesEstimationBM;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.OrderDetailExecutedBM;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.OrderDetailsAwaitingCancellationBM;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.OrderDetailsAwaitingForExecutionBM;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.OrderDetailsBM;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.OrderExecutedTranchesBM;
import com.brataza.cci.mobile.module.transaction.mapper.transform.Transform;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderDetailExecuted;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderDetailsAwaitingCancellation;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderDetailsAwaitingForExecution;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderExecutedTranches;
import com.brataza.cci.mobile.module.transaction.response.order.feesestimation.FeesDetails;
import com.brataza.cci.mobile.module.transaction.response.order.feesestimation.FeesEstimation;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsResponseMapper implements Transform<OrderDetailResponse, OrderDetailsBM> {

    /**
     * Turns each label/value fee line into its business counterpart. mapFeesEstimation uses it
     * twice, so a change here affects both the security and the service fee breakdowns.
     */
    private List<FeesDetailsBM> mapFeesDetails(List<FeesDetails> feesDetails) {

        List<FeesDetailsBM> feesDetailsBMList = new ArrayList<>();

        if (feesDetails != null) {
            for (FeesDetails feesDetail : feesDetails) {

                // Null fee lines are skipped, so the output can be shorter than the input. Three
                // lines with one null give two business lines, with the remaining lines in their
                // original order.
                if (feesDetail != null) {

                    FeesDetailsBM feesDetailsBM = new FeesDetailsBM();

                    feesDetailsBM.setLabel(feesDetail.getLabel());
                    feesDetailsBM.setValue(feesDetail.getValue());

                    feesDetailsBMList.add(feesDetailsBM);
                }
            }
        }

        return feesDetailsBMList;
    }

    /**
     * Always returns a non-null estimation, even when the source is null. In that case callers see
     * an object with every field unset instead of a missing estimation.
     */
    private FeesEstimationBM mapFeesEstimation(FeesEstimation feesEstimation) {

        FeesEstimationBM feesEstimationBM = new FeesEstimationBM();

        // Fields stay at their defaults when the source is null. This includes the two fee detail
        // lists, which are only set inside this branch.
        if (feesEstimation != null) {

            feesEstimationBM.setExchangeAmount(feesEstimation.getExchangeAmount());
            feesEstimationBM.setExchangeCurrency(feesEstimation.getExchangeCurrency());
            feesEstimationBM.setExchangeDate(feesEstimation.getExchangeDate());
            feesEstimationBM.setRetrocessionLabel(feesEstimation.getRetrocessionLabel());
            feesEstimationBM.setRetrocessionValue(feesEstimation.getRetrocessionValue());
            feesEstimationBM.setSecurityFees(feesEstimation.getSecurityFees());
            feesEstimationBM.setSecurityFeesCurrency(feesEstimation.getSecurityFeesCurrency());
            feesEstimationBM.setSecurityFeesPercentage(feesEstimation.getSecurityFeesPercentage());
            feesEstimationBM.setServiceFees(feesEstimation.getServiceFees());
            feesEstimationBM.setServiceFeesCurrency(feesEstimation.getServiceFeesCurrency());
            feesEstimationBM.setServiceFeesPercentage(feesEstimation.getServiceFeesPercentage());
            feesEstimationBM.setShowFeesExplanation(feesEstimation.isShowFeesExplanation());
            // Both detail lists go through mapFeesDetails, which never returns null. A present
            // source estimation therefore always yields two lists, though either may be empty.
            feesEstimationBM.setSecurityFeesDetails(mapFeesDetails(feesEstimation.getSecurityFeesDetails()));
            feesEstimationBM.setServiceFeesDetails(mapFeesDetails(feesEstimation.getServiceFeesDetails()));
        }

        return feesEstimationBM;
    }

    /**
     * Maps each executed slice of the order, including its nested tranches. A null source list
     * yields an empty list, and null entries are skipped.
     */
    private List<OrderDetailExecutedBM> mapOrderDetailExecuted(List<OrderDetailExecuted> orderDetailExecuted) {

        List<OrderDetailExecutedBM> orderDetailExecutedBSList = new ArrayList<>();

        if (orderDetailExecuted != null) {
            for (OrderDetailExecuted detailExecuted : orderDetailExecuted) {

                // A null executed entry is dropped before any field is read, so it adds neither an
                // output entry nor a tranche mapping.
                if (detailExecuted != null) {

                    OrderDetailExecutedBM orderDetailExecutedBM = new OrderDetailExecutedBM();

                    // Each amount is copied together with its own currency field, so every amount
                    // keeps the currency the source gives it rather than sharing one currency.
                    orderDetailExecutedBM.setCashAmount(detailExecuted.getCashAmount());
                    orderDetailExecutedBM.setCashAmountCurrency(detailExecuted.getCashAmountCurrency());
                    orderDetailExecutedBM.setDeliverySecuritiesDate(detailExecuted.getDeliverySecuritiesDate());
                    orderDetailExecutedBM.setExecutedCurrency(detailExecuted.getExecutedCurrency());
                    orderDetailExecutedBM.setExecutedFeesAmount(detailExecuted.getExecutedFeesAmount());
                    orderDetailExecutedBM.setExecutedFeesAmountCurrency(detailExecuted.getExecutedFeesAmountCurrency());
                    orderDetailExecutedBM.setExecutedGrossAmount(detailExecuted.getExecutedGrossAmount());
                    orderDetailExecutedBM.setExecutedGrossAmountCurrency(detailExecuted.getExecutedGrossAmountCurrency());
                    orderDetailExecutedBM.setExecutedGrossAmountEur(detailExecuted.getExecutedGrossAmountEur());
                    orderDetailExecutedBM.setExecutedNetAmountCurrency(detailExecuted.getExecutedNetAmountCurrency());
                    orderDetailExecutedBM.setExecutedQuantity(detailExecuted.getExecutedQuantity());
                    orderDetailExecutedBM.setExecutionDate(detailExecuted.getExecutionDate());
                    orderDetailExecutedBM.setExecutionPrice(detailExecuted.getExecutionPrice());
                    orderDetailExecutedBM.setExecutionType(detailExecuted.getExecutionType());
                    orderDetailExecutedBM.setExecutionPriceCurrency(detailExecuted.getExecutionPriceCurrency());
                    orderDetailExecutedBM.setExecutedNetAmount(detailExecuted.getExecutedNetAmount());
                    orderDetailExecutedBM.setValueDate(detailExecuted.getValueDate());
                    // Tranches are mapped per executed entry. An entry without tranches ends up
                    // with an empty tranche list, not a null one.
                    orderDetailExecutedBM.setOrderExecutedTranches(mapOrderExecutedTranches(detailExecuted.getOdeExecutedTranches()));

                    orderDetailExecutedBSList.add(orderDetailExecutedBM);
                }
            }

        }

        return orderDetailExecutedBSList;
    }

    /**
     * Copies the cancellation record of each entry. onTransform feeds it the
     * awaiting-cancellation/cancelled list. It returns an empty list for a null list and drops
     * null entries.
     */
    private List<OrderDetailsAwaitingCancellationBM> mapOrderDetailsAwaitingCancellation(List<OrderDetailsAwaitingCancellation> orderDetailsAwaitingCancellation) {

        List<OrderDetailsAwaitingCancellationBM> orderDetailsAwaitingCancellationBMList = new ArrayList<>();

        if (orderDetailsAwaitingCancellation != null) {
            for (OrderDetailsAwaitingCancellation detailsAwaitingCancellation : orderDetailsAwaitingCancellation) {

                // Entries are appended in source order. When nulls are present, dropping them
                // shifts later entries forward, so output positions no longer match input
                // positions.
                if (detailsAwaitingCancellation != null) {

                    OrderDetailsAwaitingCancellationBM orderDetailsAwaitingCancellationBM = new OrderDetailsAwaitingCancellationBM();

                    orderDetailsAwaitingCancellationBM.setValidityHour(detailsAwaitingCancellation.getValidityHour());
                    orderDetailsAwaitingCancellationBM.setCancellationRecordDate(detailsAwaitingCancellation.getCancellationRecordDate());
                    orderDetailsAwaitingCancellationBM.setCancellationReference(detailsAwaitingCancellation.getCancellationReference());
                    orderDetailsAwaitingCancellationBM.setCancellationStatus(detailsAwaitingCancellation.getCancellationStatus());
                    orderDetailsAwaitingCancellationBM.setCancelledQuantity(detailsAwaitingCancellation.getCancelledQuantity());
                    orderDetailsAwaitingCancellationBM.setCancelledQuantityCurrency(detailsAwaitingCancellation.getCancelledQuantityCurrency());
                    orderDetailsAwaitingCancellationBM.setMarket(detailsAwaitingCancellation.getMarket());
                    orderDetailsAwaitingCancellationBM.setOrderValidity(detailsAwaitingCancellation.getOrderValidity());

                    orderDetailsAwaitingCancellationBMList.add(orderDetailsAwaitingCancellationBM);
                }
            }
        }

        return orderDetailsAwaitingCancellationBMList;
    }

    /**
     * Copies the part of each awaiting entry that is not yet executed: quantity, type and
     * currency, plus the validity hour and the expiry and subscription-end dates. Null entries are
     * skipped, and a null list gives an empty list.
     */
    private List<OrderDetailsAwaitingForExecutionBM> mapOrderDetailsAwaitingForExecution(List<OrderDetailsAwaitingForExecution> orderDetailsAwaitingForExecutions) {

        List<OrderDetailsAwaitingForExecutionBM> orderDetailsAwaitingForExecutionBMList = new ArrayList<>();

        if (orderDetailsAwaitingForExecutions != null) {
            for (OrderDetailsAwaitingForExecution awaitingForExecution : orderDetailsAwaitingForExecutions) {

                if (awaitingForExecution != null) {

                    OrderDetailsAwaitingForExecutionBM orderDetailsAwaitingForExecutionBM = new OrderDetailsAwaitingForExecutionBM();

                    orderDetailsAwaitingForExecutionBM.setExpirationDate(awaitingForExecution.getExpirationDate());
                    orderDetailsAwaitingForExecutionBM.setIpoEndSubscriptionDate(awaitingForExecution.getIpoEndSubscriptionDate());
                    orderDetailsAwaitingForExecutionBM.setNotExecutedCurrency(awaitingForExecution.getNotExecutedCurrency());
                    orderDetailsAwaitingForExecutionBM.setNotExecutedQuantity(awaitingForExecution.getNotExecutedQuantity());
                    orderDetailsAwaitingForExecutionBM.setNotExecutedType(awaitingForExecution.getNotExecutedType());
                    orderDetailsAwaitingForExecutionBM.setValidityHour(awaitingForExecution.getValidityHour());

                    orderDetailsAwaitingForExecutionBMList.add(orderDetailsAwaitingForExecutionBM);
                }
            }
        }

        return orderDetailsAwaitingForExecutionBMList;
    }

    /**
     * Only reached through mapOrderDetailExecuted, with one call per executed entry. Each tranche
     * keeps its date, id, price, quantity and stock exchange name. Null tranches are dropped, so
     * two tranches with one null give a one-element list.
     */
    private List<OrderExecutedTranchesBM> mapOrderExecutedTranches(List<OrderExecutedTranches> orderExecutedTranches) {

        List<OrderExecutedTranchesBM> orderExecutedTranchesBMList = new ArrayList<>();

        if (orderExecutedTranches != null) {
            for (OrderExecutedTranches executedTranches : orderExecutedTranches) {

                if (executedTranches != null) {

                    OrderExecutedTranchesBM orderExecutedTranchesBM = new OrderExecutedTranchesBM();

                    orderExecutedTranchesBM.setTrancheDate(executedTranches.getTrancheDate());
                    orderExecutedTranchesBM.setTrancheId(executedTranches.getTrancheId());
                    orderExecutedTranchesBM.setTranchePrice(executedTranches.getTranchePrice());
                    orderExecutedTranchesBM.setTrancheQuantity(executedTranches.getTrancheQuantity());
                    orderExecutedTranchesBM.setTrancheStockexchangeName(executedTranches.getTrancheStockexchangeName());

                    orderExecutedTranchesBMList.add(orderExecutedTranchesBM);
                }
            }
        }

        return orderExecutedTranchesBMList;
    }

    @Override
    public OrderDetailsBM onTransform(OrderDetailResponse input) throws Exception {

        // Unlike the intelligent order mappers, this one returns null for a null input instead of
        // an empty object, so callers must check the result.
        OrderDetailsBM output = null;

        if (input != null) {

            // The object is created only inside this branch, so every setter below runs on a fresh
            // instance and no field carries over from an earlier call.
            output = new OrderDetailsBM();

            // The flat fields are paired here one by one, including pairs whose getter and setter
            // names differ, such as getChanel feeding setChannel.
            output.setAccountOwnerName(input.getAccountOwnerName());
            output.setAmountAsked(input.getAmountAsked());
            output.setAssetManager(input.getAssetManager());
            output.setCancellable(input.getCancellable());
            output.setCancelledQuantity(input.getCancelledQuantity());
            output.setCashAccountCurrency(input.getCashAccountCurrency());
            output.setCashAccountNumber(input.getCashAccountNumber());
            output.setChannel(input.getChanel());
            output.setCurrency(input.getCurrency());
            output.setDirection(input.getDirection());
            // The error message value goes across without a conversion step, unlike the nested
            // collections, which are rebuilt as business objects.
            output.setErrorMessage(input.getErrorMessage());
            output.setEstimatedFees(input.getEstimatedFees());
            output.setEstimatedFeesCurrency(input.getEstimatedFeesCurrency());
            output.setEstimatedGlobalNetAmount(input.getEstimatedGlobalNetAmount());
            output.setEstimatedGlobalNetAmountCurrency(input.getEstimatedGlobalNetAmountCurrency());
            output.setEstimatedGrossAmount(input.getEstimatedGrossAmount());
            output.setEstimatedGrossAmountCurrency(input.getEstimatedGrossAmountCurrency());
            output.setExchangeFees(input.getExchangeFees());
            output.setExecutionType(input.getExecutionType());
            output.setFiscalCategory(input.getFiscalCategory());
            output.setFundBankFees(input.getFundBankFees());
            output.setFundClassification(input.getFundClasification());
            output.setFundClassificationName(input.getFundClassificationName());
            output.setFundCutOffTime(input.getFundCutOffTime());
            output.setFundIssuerFees(input.getFundIssuerFees());
            output.setFundLastKnownValue(input.getFundLastKnownValue());
            // Two separate properties are filled here, each from its own getter. Neither is
            // derived from the other.
            output.setFundLastKnowValue(input.getFundLastKnowValue());
            output.setFundLastKnownValueCurrency(input.getFundLastKnownValueCurrency());
            output.setFundLastKnownValueDate(input.getFundLastKnownValueDate());
            output.setFundLastKnownValueEur(input.getFundLastKnownValueEur());
            output.setInitialQuantity(input.getInitialQuantity());
            output.setInternalStockexchangeId(input.getInternalStockexchangeId());
            output.setIsin(input.getIsin());
            output.setLimitPrice(input.getLimitPrice());
            output.setLimitUnitType(input.getLimitUnitType());
            output.setMarketMode(input.getMarketMode());
            output.setMarketPhase(input.getMarketPhase());
            output.setMarketplace(input.getMarketplace());
            output.setName(input.getName());
            output.setNetAmount(input.getNetAmount());
            output.setOrderDateTransmission(input.getOrderDateTransmission());
            output.setOrderNatureCode(input.getOrderNatureCode());
            output.setOrderType(input.getOrderType());
            output.setOutcomeDate(input.getOutcomeDate());
            output.setPaymentDate(input.getPaymentDate());
            output.setPaymentMobility(input.getPaymentMobility());
            output.setPhaseIpo(input.getPhaseIpo());
            output.setQuantityCurrency(input.getQuantityCurrency());
            output.setRecordDate(input.getRecordDate());
            output.setReference(input.getReference());
            output.setSecurityAccountNumber(input.getSecutityAccountNumber());
            output.setSecurityCodeType(input.getSecurityCodeType());
            output.setStatus(input.getStatus());
            output.setStatusLabel(input.getStatuslabel());
            output.setStockexchangeId(input.getStockexchangeId());
            output.setStopPrice(input.getStopPrice());
            output.setTprice(input.getTprice());
            output.setTriggerPrice(input.getTriggerPrice());
            output.setType(input.getType());
            output.setValidity(input.getValidity());

            output.setFeesEstimationPercentage(input.getFeesEstimationPercentage());
            output.setShowNoFeesExplanation(input.getShowNoFeesExplanation());
            output.setFallenQuantity(input.getFallenQuantity());

            // The nested lists are rebuilt last. Each list helper returns a non-null list, so for
            // any non-null input these three lists are always set, though any of them may be
            // empty.
            output.setOrderDetailsExecuted(mapOrderDetailExecuted(input.getOdeDetailsExecuted()));
            output.setOrderDetailsAwaitingForExecution(mapOrderDetailsAwaitingForExecution(input.getOrderDetailsAwaitingForExecution()));
            // This list goes through mapOrderDetailsAwaitingCancellation, so its entries carry the
            // cancellation reference, status, record date and cancelled quantity.
            output.setOrderDetailsAwaitingCancellationCancelled(mapOrderDetailsAwaitingCancellation(input.getOrderDetailsAwaitingCancellationCancelled()));
            // mapFeesEstimation returns an object even when the response has no estimation, so a
            // null fees estimation cannot be used to detect absence. In that case the estimation's
            // detail lists are left unset.
            output.setFeesEstimation(mapFeesEstimation(input.getFeesEstimation()));
        }

        return output;
    }

}
