/*
 * Converts a service-layer intelligent order details response into its business-model form.
 * onTransform reads the order content list and the error message list, passes each to its own
 * private helper, and stores the two resulting lists on a new business object. Each helper builds
 * a fresh ArrayList and fills it with newly created business objects, copying fields one by one.
 * The helpers share no state, so their call order does not matter, and the mapper holds nothing
 * between calls.
 */
package com.brataza.cci.mobile.module.transaction.mapper.intelligentorder.response;

import com.brataza.cci.mobile.module.transaction.mapper.transform.Transform;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.businessmodel.IntelligentOrderDataBM;
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.businessmodel.IntelligentOrderDetailsResponseBM;
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.servicemodel.IntelligentOrderData;
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.servicemodel.IntelligentOrderDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class IntelligentOrderDetailsResponseMapper implements Transform<IntelligentOrderDetailsResponse, IntelligentOrderDetailsResponseBM> {

    /**
     * Builds a business copy of each error's label, code and severity. A null list yields an empty
     * list, never null. Elements are not checked, so every entry in a non-null list must itself be
     * non-null.
     */
    private List<ErrorMessageBM> getErrorMessageList(List<ErrorMessage> errorMessageList) {
        List<ErrorMessageBM> errorMessageListBM = new ArrayList<>();

        if (errorMessageList != null) {
            for (ErrorMessage error : errorMessageList) {
                ErrorMessageBM errorMessage = new ErrorMessageBM();
                errorMessage.setLabel(error.getLabel());
                errorMessage.setCode(error.getCode());
                errorMessage.setSeverity(error.getSeverity());
                errorMessageListBM.add(errorMessage);
            }
        }

        return errorMessageListBM;
    }

    /**
     * Maps each order entry to a new business object, keeping list size and order. A null list
     * gives an empty list.
     */
    private List<IntelligentOrderDataBM> getOrderList(List<IntelligentOrderData> contentList) {
        List<IntelligentOrderDataBM> intelligentOrderDataBMList = new ArrayList<>();

        if (contentList != null) {
            for (IntelligentOrderData servicePosition : contentList) {

                IntelligentOrderDataBM intelligentOrder = new IntelligentOrderDataBM();

                // A null entry is not skipped: an empty business object is still added. An input
                // of three entries with the middle one null yields three outputs, and the middle
                // one has no fields set.
                if (servicePosition != null) {
                    intelligentOrder.setOrderReference(servicePosition.getOrderReference());
                    intelligentOrder.setSecurityCode(servicePosition.getSecurityCode());
                    intelligentOrder.setSecurityCodeType(servicePosition.getSecurityCodeType());
                    intelligentOrder.setAlternateSecurityCode(servicePosition.getAlternateSecurityCode());
                    intelligentOrder.setInternalISIN(servicePosition.getInternalISIN());
                    intelligentOrder.setIpoSwitchISIN(servicePosition.isIpoSwitchISIN());
                    intelligentOrder.setSecurityName(servicePosition.getSecurityName());
                    intelligentOrder.setOrderStatus(servicePosition.getOrderStatus());
                    // Some source getters differ in case from the target setters, as with
                    // getStockexchangeId into setStockExchangeId and getInternalStockexchangeId
                    // below, so each pair is matched by meaning rather than by identical name.
                    intelligentOrder.setStockExchangeId(servicePosition.getStockexchangeId());
                    intelligentOrder.setQuantity(servicePosition.getQuantity());
                    intelligentOrder.setOrderDateTransmission(servicePosition.getOrderDateTransmission());
                    intelligentOrder.setCancellable(servicePosition.isCancellable());
                    intelligentOrder.setModifiable(servicePosition.isModifiable());
                    intelligentOrder.setOrderChannel(servicePosition.getOrderChannel());
                    intelligentOrder.setOrderCurrency(servicePosition.getOrderCurrency());
                    intelligentOrder.setStockExchangeName(servicePosition.getStockExchangeName());
                    intelligentOrder.setInternalStockExchangeId(servicePosition.getInternalStockexchangeId());
                    intelligentOrder.setProtectionType(servicePosition.getProtectionType());
                    intelligentOrder.setStopLoss(servicePosition.getStopLoss());
                    intelligentOrder.setTakeProfit(servicePosition.getTakeProfit());
                    intelligentOrder.setValidityDate(servicePosition.getValidityDate());
                    intelligentOrder.setOrderReferenceTakeProfit(servicePosition.getOrderReferenceTakeProfit());
                    intelligentOrder.setOrderReferenceStopLoss(servicePosition.getOrderReferenceStopLoss());
                    intelligentOrder.setOrderStatusTakeProfit(servicePosition.getOrderStatusTakeProfit());
                    intelligentOrder.setOrderStatusStopLoss(servicePosition.getOrderStatusStopLoss());
                }

                intelligentOrderDataBMList.add(intelligentOrder);
            }
        }

        return intelligentOrderDataBMList;
    }

    @Override
    public IntelligentOrderDetailsResponseBM onTransform(IntelligentOrderDetailsResponse input) throws Exception {

        IntelligentOrderDetailsResponseBM output = new IntelligentOrderDetailsResponseBM();

        // With null input the returned object is still non-null, but its order and error lists are
        // left unset rather than empty. With non-null input both lists are always set, though
        // either may be empty.
        if (input != null) {

            List<IntelligentOrderData> contentList = input.getContentList();
            List<ErrorMessage> errorMessageList = input.getErrorMessage();

            // Each helper handles its own null list, so a response carrying only errors still
            // produces an empty, non-null order list.
            List<IntelligentOrderDataBM> intelligentOrderDataBMList = getOrderList(contentList);
            List<ErrorMessageBM> errorMessageListBM = getErrorMessageList(errorMessageList);

            output.setIntelligentOrders(intelligentOrderDataBMList);
            output.setErrorMessage(errorMessageListBM);
        }

        return output;
    }
}
