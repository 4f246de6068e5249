/*
 * Builds the order mask fragment only after a background lookup of security account details allows
 * it to open. createWidget picks a builder by widget kind. createOrderMaskVMC reads the selected
 * items from the arguments bundle, normalizes the order type, runs OrderMaskTask on the thread
 * pool and waits for its ResponseWrapper. Error messages in the response are matched against the
 * caller's blocking severities. A match yields a VmcWrapper holding the joined message labels, and
 * no match yields a new fragment carrying the same arguments. The failures the method checks for
 * or catches end as a VmcWrapper with a null fragment and an error message.
 */
package com.brataza.cci.mobile.module.transaction;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems;
import com.brataza.cci.mobile.module.transaction.connector.http.ErrorResponse;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SecurityAccountDetailResponse;
import com.brataza.cci.tx.service.facade.AccountsFacade;
import com.brataza.cci.tx.service.facade.impl.AccountsFacadeImpl;
import com.brataza.cci.tx.service.logger.Logger;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class WidgetFactoryImpl implements WidgetFactory {

    public static final String TAG = "WidgetFactoryImpl";

    /**
     * The constructor is private, so the instance held by Loader is the one getInstance hands out.
     */
    private WidgetFactoryImpl() {
    }

    /**
     * Loader's field is created when the Loader class is first initialized, which the JVM does
     * once and thread-safely, at the latest on the first call here.
     */
    public static WidgetFactory getInstance() {
        return Loader.INSTANCE;
    }

    public static class Loader {
        public static final WidgetFactory INSTANCE = new WidgetFactoryImpl();
    }


    @Override
    public VmcWrapper createWidget(Widget widget, Class<? extends Fragment> fragmentClass, Bundle args) {
        // Defaults to treating only ERROR messages as blocking, so messages of any other severity
        // in the response do not stop the fragment from being created.
        return createWidget(widget, fragmentClass, args, new ErrorMessageBM.Severity[]{ErrorMessageBM.Severity.ERROR});
    }

    @Override
    public VmcWrapper createWidget(Widget widget, Class<? extends Fragment> fragmentClass,
                                   Bundle args, ErrorMessageBM.Severity[] severities) {
        switch (widget) {
            case OrderMask:
                return createOrderMaskVMC(fragmentClass, args, severities);

        }

        // Reached only for a widget kind without a case above. Callers get null here, not a
        // VmcWrapper.
        return null;
    }

    private VmcWrapper createOrderMaskVMC(Class<? extends Fragment> fragmentClass, Bundle args, ErrorMessageBM.Severity[] severities) {
        VmcWrapper wrapper = null;

        try {
            // Without a bundle there are no selected items to query with, so an error wrapper is
            // returned at once and no task is started.
            if (args == null) {
                wrapper = new VmcWrapper(null, new ErrorMessage("1", "1", "No parameters available"));
                Logger.e(TAG,"Argument passed is null");
                return wrapper;
            } else {
                // The bundle must hold an OrderMaskSelectedItems under the key "BUNDLE". Another
                // type there makes the cast throw ClassCastException, which is not caught. A
                // missing entry gives null and fails at the next line.
                OrderMaskSelectedItems itemsFromArgument = (OrderMaskSelectedItems) args.getSerializable("BUNDLE");
                // A null order type becomes "SEL", so the equalsIgnoreCase call below has a value
                // to work on.
                if(itemsFromArgument.getOrderType() == null){
                    itemsFromArgument.setOrderType("SEL");
                }
                // "BUY" in any casing is kept as given, for example "buy" stays "buy". Any other
                // value, such as "SELL", becomes "SEL".
                if(!(itemsFromArgument.getOrderType().equalsIgnoreCase("BUY"))){
                    itemsFromArgument.setOrderType("SEL");
                }

                ResponseWrapper response ;

                // get() blocks the calling thread until doInBackground returns, so this method
                // runs synchronously. An interrupt while waiting, or a failure escaping the task,
                // surfaces as the InterruptedException or ExecutionException caught below.
                response = new OrderMaskTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, itemsFromArgument).get();

                if (response == null) {
                    wrapper = new VmcWrapper(null, new ErrorMessage("1", "1", "Un expected error occured"));
                    Logger.e(TAG,"Respopnse wraper is null");
                    return wrapper;
                }

                // isSuccess is true only when the facade call returned without throwing. The
                // response it carries may still hold error messages, and those are checked below.
                if (response.isSuccess()) {
                    // Based on the severity we need to decide if we have to move forward to next ui level or show error message.
                    SecurityAccountDetailResponse detailsResponse = response.getResponse();

                    // A call that succeeded but returned no response is treated like an unexpected
                    // error.
                    if (detailsResponse != null ) {
                        List<ErrorMessage> errorMessages = detailsResponse.getErrorMessage();
                        // getErrorMessage() must not return null here, since hasBlockingSeverity
                        // iterates over it directly.
                        if (hasBlockingSeverity(errorMessages, severities)) {
                            // Show the messages from response
                            String errorString = "";
                            // All messages are joined, not only the blocking ones, and each label
                            // is followed by a newline. Labels A and B give "A\nB\n".
                            for (ErrorMessage iteratedErrorMessage : errorMessages) {
                                errorString = errorString + iteratedErrorMessage.getLabel() + "\n";
                            }
                            wrapper = new VmcWrapper(null, new ErrorMessage("1", "1", errorString));

                        } else {

                            // newInstance needs an accessible no-argument constructor on
                            // fragmentClass. Without one it throws InstantiationException or
                            // IllegalAccessException, and these are mapped to the generic error
                            // below.
                            Fragment orderMask = fragmentClass.newInstance();
                            // The fragment gets the same bundle, so it can read the selected items
                            // under the same key.
                            orderMask.setArguments(args);
                            wrapper = new VmcWrapper(orderMask, null);
                        }
                    } else {
                        wrapper = new VmcWrapper(null, new ErrorMessage("1", "1", "Un expected error occured"));
                        Logger.e(TAG,"Respopnse is null");

                    }
                } else {
                    // The error text comes from the task. It is the server's message for an
                    // HttpException with a JSON error body, and a generic text otherwise.
                    wrapper = new VmcWrapper(null, new ErrorMessage("1", "1", response.getError()));
                }
            }
        } catch (InstantiationException e) {
            // Each caught exception yields the same generic message, so the actual cause is
            // visible only in the log.
            wrapper = new VmcWrapper(null, new ErrorMessage("1", "1", "Error on creating the VMC"));
            Logger.e(TAG, "Cannot create widget", e);
        } catch (IllegalAccessException e) {
            wrapper = new VmcWrapper(null, new ErrorMessage("1", "1", "Error on creating the VMC"));
            Logger.e(TAG, "Cannot create widget", e);
        } catch (InterruptedException e) {
            wrapper = new VmcWrapper(null, new ErrorMessage("1", "1", "Error on creating the VMC"));
            Logger.e(TAG, "Cannot create widget", e);
        } catch (ExecutionException e) {
            wrapper = new VmcWrapper(null, new ErrorMessage("1", "1", "Error on creating the VMC"));
            Logger.e(TAG, "Cannot create widget", e);
        }

        return wrapper;
    }

    /**
     * Returns true at the first message whose severity matches any entry in severities, and false
     * for an empty list or no match. Each severity string is parsed as an int and mapped through
     * getSeverity. A non-numeric value throws NumberFormatException, which createOrderMaskVMC does
     * not catch. With severities {ERROR}, a first message mapping to another severity and a second
     * mapping to ERROR return true at the second.
     */
    private boolean hasBlockingSeverity(List<ErrorMessage> errorMessages, ErrorMessageBM.Severity[] severities) {

        for (ErrorMessage message : errorMessages) {
            ErrorMessageBM.Severity messageSeverity = ErrorMessageBM.Severity.getSeverity(Integer.parseInt(message.getSeverity()));
            for (ErrorMessageBM.Severity iteratedSeverity : severities) {
                if (messageSeverity == iteratedSeverity) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Runs the account detail lookup off the calling thread. createOrderMaskVMC reads the result
     * through get(), which is why no onPostExecute is defined.
     */
    public class OrderMaskTask extends AsyncTask<OrderMaskSelectedItems, Void, ResponseWrapper> {
        @Override
        public ResponseWrapper doInBackground(OrderMaskSelectedItems... params) {
            ResponseWrapper wrapper;

            try {
                // Only the first parameter is used, and createOrderMaskVMC passes exactly one.
                OrderMaskSelectedItems itemsToPass = params[0];
                SecurityAccountDetailResponse response ;
                // A new facade is made on every run. The call below is synchronous, which is why
                // it runs inside the task.
                AccountsFacade accountsFacade = new AccountsFacadeImpl();

                String securityCode = itemsToPass.getSecurityCode();
                String securityCodeType = itemsToPass.getSecurityCodeType();
                String amount = itemsToPass.getLimitPrice();
                String securityAccountNumber = itemsToPass.getSecurityAccountNumber();
                String quantity = itemsToPass.getQuantity();
                // orderType is read before the normalization below, so the facade receives this
                // value. When the task is started from createOrderMaskVMC the value is already
                // normalized, so the two agree.
                String orderType = itemsToPass.getOrderType();
                if(orderType == null){
                    itemsToPass.setOrderType("SEL");
                }
                if(!itemsToPass.getOrderType().equalsIgnoreCase("BUY")){
                    itemsToPass.setOrderType("SEL");
                }
                response = accountsFacade.getSecurityAccountDetailResponseResponseSync(securityCode, securityCodeType,orderType, null, amount, quantity, securityAccountNumber, itemsToPass.isIpoSwitchISIN(),itemsToPass.getInternalISIN());
                wrapper = new ResponseWrapper(response, null, true);
                return wrapper;
            } catch (Exception e) {
                String error = "Un expected error occured";
                if (e instanceof HttpException) {
                    ErrorResponse errorResponse = ((HttpException) e).getJsonErrorResponse();
                    // Without a JSON body the generic text is kept. A body whose message is null
                    // leaves error null.
                    if (errorResponse != null) {
                        error = errorResponse.getMessage();
                    }
                }
                wrapper = new ResponseWrapper(null, error, false);
                Logger.e(TAG,"Error on getting order details", e);
            }

            return wrapper;
        }
    }

    /**
     * Holds the result of one task run. On success, response is set and error is null. On failure,
     * response is null and error holds the text.
     */
    public class ResponseWrapper {
        public SecurityAccountDetailResponse response;
        public String error;
        public boolean isSuccess = false;

        public ResponseWrapper(SecurityAccountDetailResponse response, String error, boolean isSucess) {
            this.response = response;
            this.error = error;
            this.isSuccess = isSucess;
        }

        public String getError() {
            return error;
        }

        public SecurityAccountDetailResponse getResponse() {
            return response;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }
}
