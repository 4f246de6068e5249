/*
 * Shared helpers for the transaction UI: placeholder strings for missing service data, error
 * dialogs, decimal counting, cursor and network checks. processErrorMessage converts service
 * messages to business-model beans and passes them to processErrorMessageBM. That method picks the
 * messages to queue in the shared ErrorLabelHelper by the highest severity, reports that severity
 * to the listener, then calls showErrorMessage. showErrorMessage shows the first queued message.
 * When OK is pressed it removes that message and calls itself again, so the queue drains one
 * dialog at a time.
 */
package com.melretix.cci.tx.ui.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jallanix.ssc.imb.sf.shell.Shell;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.melretix.cci.tx.ui.widgets.CCIErrorDialog;
import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.core.utils.ErrorLabelHelper;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;

/**
 * Class with common CCI utility methods
 *
 */
public class CCUtils {
    public static final String TAG = "CCUtils";

    /**
     * Returns no data available when service returns nc
     */
    public static String noDataAvailable() {
        return Shell.getContext().getString(R.string.CCITx_cci_nc);
    }

    /**
     * Returns no available data when service return empty "n.a."
     */
    public static String noDataNAAvailable() {
        return Shell.getContext().getString(R.string.CCITx_cci_newconst_na);
    }

    /**
     * Returns no available data when service return empty "n.a. .n.a."
     */
    public static String noDataNADOTAvailable() {
        return Shell.getContext().getString(R.string.CCITx_cci_newconst_nadot);
    }

    public static void processErrorMessageBM(List<ErrorMessageBM> errorMessages,
                                             FragmentManager manager, ErrorMessageClicked listener) {
        // The severity stays INVALID for a null or empty list, and that value is still reported to
        // the listener.
        ErrorMessageBM.Severity highest = ErrorMessageBM.Severity.INVALID;
        if (errorMessages != null && !errorMessages.isEmpty()) {
            ErrorLabelHelper instance = ErrorLabelHelper.getInstance();
            List<ErrorMessageBM.Severity> severities = new ArrayList<ErrorMessageBM.Severity>();
            for (ErrorMessageBM errorMessage : errorMessages) {
                ErrorMessageBM.Severity severity = errorMessage.getSeverity();
                severities.add(severity);
            }
            // find the highest severity
            highest = ErrorMessageBM.Severity.getHighest(severities);
            // check first the highest
            if (highest == ErrorMessageBM.Severity.ERROR) {
                // clear previous errors
                instance.clear();
                // add errors, warnings and informational messages
                for (ErrorMessageBM errorMessage : errorMessages) {
                    ErrorMessageBM.Severity severity = errorMessage.getSeverity();
                    // When an ERROR is present the queue was cleared just before, so these
                    // messages replace anything queued earlier; messages with any other severity
                    // are skipped.
                    if (severity == ErrorMessageBM.Severity.ERROR ||
                            severity == ErrorMessageBM.Severity.WARNING ||
                            severity == ErrorMessageBM.Severity.INFORMATIONAL) {
                        instance.addErrorMessage(errorMessage.getLabel(), manager);
                    }
                }
            } else if (highest == ErrorMessageBM.Severity.WARNING ||
                    highest == ErrorMessageBM.Severity.INFORMATIONAL) {
                // Without an ERROR the queue is not cleared, so warnings and informational
                // messages are added after whatever is already waiting.
                for (ErrorMessageBM errorMessage : errorMessages) {
                    ErrorMessageBM.Severity severity = errorMessage.getSeverity();
                    if (severity == ErrorMessageBM.Severity.WARNING ||
                            severity == ErrorMessageBM.Severity.INFORMATIONAL) {
                        instance.addErrorMessage(errorMessage.getLabel(), manager);
                    }
                }
            }
        }
        // The listener gets the highest severity even when nothing was queued.
        if (listener != null) {
            listener.onClick(highest);
        }
        // This runs on every path, so messages left queued by earlier calls are shown even when
        // this call added none.
        CCUtils.showErrorMessage();
    }

    public static void processErrorMessage(List<ErrorMessage> errorResponseList, FragmentManager supportFragmentManager,
                                           ErrorMessageClicked listener) {
        // A null list becomes an empty one, which ends with severity INVALID.
        List<ErrorMessageBM> list = new ArrayList<>();
        if (errorResponseList != null) {
            for (ErrorMessage errors : errorResponseList) {
                ErrorMessageBM bean = new ErrorMessageBM();
                bean.setCode(errors.getCode());
                bean.setLabel(errors.getLabel());
                bean.setSeverity(errors.getSeverity());
                list.add(bean);
            }
        }
        processErrorMessageBM(list, supportFragmentManager, listener);
    }

    public static void showErrorMessage() {
        final ErrorLabelHelper errorHelperInstance = ErrorLabelHelper.getInstance();
        // The shown flag stops a second dialog from opening while one is visible; the next message
        // appears only after OK is pressed on the current one.
        if (errorHelperInstance.getMessageCount() != 0 &&
                !errorHelperInstance.isDialogShown()) {
            errorHelperInstance.setDialogShown(true);
            // Each queued item carries the FragmentManager it was added with, so the dialog opens
            // in that screen.
            final ErrorLabelHelper.MessageItem msg = errorHelperInstance.getMessage(0);
            CCIErrorDialog errorDialog = new CCIErrorDialog();
            Bundle arguments = new Bundle();
            arguments.putString("CCI_ERROR_MESSAGE", msg.message);
            errorDialog.setArguments(arguments);
            errorDialog.show(msg.manager, "CCI_DIALOG_TAG");

            errorDialog.setOnOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorHelperInstance.removeMessage(msg);
                    errorHelperInstance.setDialogShown(false);
                    showErrorMessage();
                }
            });
        }
    }

    /**
     * Counts the characters after the dot in the string form. For example, 12.345 gives 3 and 100
     * gives 0. A null argument becomes the text "null", which has no dot, so it returns 0.
     */
    public static int getDecimalCount(BigDecimal enteredQuantity) {
        try {
            String string = String.valueOf(enteredQuantity);
            int index = string.indexOf(".");
            // no decimal separator means no decimal digits
            if (index < 0) {
                return 0;
            }
            String substring = string.substring(index + 1);
            return substring.length();
        } catch (Exception e) {
            Logger.i(TAG, e.toString());
            return 0;
        }
    }

    public static void showException(FragmentManager manager, String defaultErrorMsg, String errorCode) {
        CCIErrorDialog errorDialog = new CCIErrorDialog();
        Bundle arguments = new Bundle();
        // For example, "Failed" with code "42" gives "Failed" on one line, then "Error Code :42"
        // on the next.
        String errorMessage = defaultErrorMsg + "\nError Code :" + errorCode;
        arguments.putString("CCI_ERROR_MESSAGE", errorMessage);
        errorDialog.setArguments(arguments);
        errorDialog.show(manager, "CCI_DIALOG_TAG");
    }


    /**
     * Shows the error dialog for a failed request with its message and the error type's code.
     */
    public static void processRestError(CCIExpTypeEnum errorType, String message, FragmentManager fragmentManager) {
        // errorType must not be null, because its code is read directly.
        showException(fragmentManager, message, String.valueOf(errorType.getErrorCode()));
    }

    public static boolean isNetworkAvailable() {
        return ManagerFactory.getInstance().getConnectionManager()
                .isNWAvailable(ApplicationContextHolder.getInstance().getApplicationContext());
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns -1 when the cursor has no such column, as Cursor.getColumnIndex does.
     */
    public static int indexOfColumn(Cursor cursor, String column) {
        int columnIndex = cursor.getColumnIndex(column);
        return columnIndex;
    }

    /**
     * The message is shown as given, without the error code line that showException adds.
     */
    public static void showConnectionError(String message, FragmentManager fragmentManager) {
        CCIErrorDialog errorDialog = new CCIErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("CCI_ERROR_MESSAGE", message);
        errorDialog.setArguments(bundle);
        errorDialog.show(fragmentManager, "CCI_DIALOG_TAG");
    }


}
