/*
 * Shows protection details for one security position. onCreateView first binds the layout's views
 * to fields and wires the click handlers. It then reads the position's identifiers, portfolio
 * name, available quantity and protection status from the fragment arguments, and only after that
 * calls ProtectionDetailsRequestHandler. The response callback maps the data into two tables,
 * position protection and order protection, and applies it through runOnUiThread. The progress bar
 * is hidden on both success and error. Tapping an order row, or the close button, posts a
 * ShellEvent on SDKEventBus, so navigation is left to whoever handles those events.
 */
package com.brataza.cci.mobile.module.intelligentorder.vmc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCIErrorDialog;
import com.melretix.cci.tx.ui.widgets.CCITableView;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.intelligentorder.adapters.OrderProtectionTableAdapter;
import com.brataza.cci.mobile.module.intelligentorder.adapters.ProtectionDetailsTableAdapter;
import com.brataza.cci.mobile.module.intelligentorder.components.ProtectionStatusDialog;
import com.brataza.cci.mobile.module.intelligentorder.components.ProtectionTableView;
import com.brataza.cci.mobile.module.intelligentorder.helper.ProtectionDetailsRequestHandler;
import com.brataza.cci.mobile.module.intelligentorder.helper.ProtectionTableDataMappingHelper;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionOrderStatus;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionTableAdapterModel;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionTableViewModel;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorResponseBM;
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.businessmodel.IntelligentOrderDataBM;
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.businessmodel.IntelligentOrderDetailsResponseBM;
import com.brataza.cci.tx.service.callback.ResponseCallback;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.io.Serializable;
import java.util.List;

/**
 * Screen controller whose public fields hold both the argument values and the view references. The
 * request and the table code read these fields, so they must be filled before the request is sent.
 */
public class ProtectionDetailsVmc extends BaseVmc {

    public static final String TAG = ProtectionDetailsVmc.class.getName();

    /**
     * Returned by getInfoMessage for statuses that have no message, which setInformationText tests
     * with isEmpty to hide the information text.
     */
    public static final String EMPTY_STRING = "";

    /**
     * Read from the "isin" argument and passed to the details request; null when the key is
     * missing.
     */
    public String isin;

    public String securityAccountNumber;

    public String alternateSecurityCode;

    /**
     * -1 when the arguments exist but the quantity key is missing or empty, and 0.0 when there are
     * no arguments at all. It is passed unchecked to parseOrderProtectionListData.
     */
    public double availableQuantity;

    /**
     * Null when the argument is missing or of another type. In that case the footer text logic
     * returns early and the table view data is built from null.
     */
    public ProtectionOrderStatus protectionOrderStatus;

    public ProtectionTableView positionTableView;

    public ProtectionTableView orderProtectionTableView;

    public CCITextView title;

    public ImageView closeButton;

    public ImageView informationIcon;

    public CCITextView informationText;

    public ProgressBar progressBar;

    /**
     * Its visibility is read later, in setOrderProtectionInfoTextVisibility, so
     * setPositionProtectionInfoTextVisibility must have set it before the response arrives.
     */
    public CCITextView tvPositionProtectionInfoText;

    public LinearLayout footerContainer;

    public LinearLayout protectionExceededWarningContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cci_intelligent_order_protection_details, container, false);
        // Must run first, because every later step writes to these view fields.
        initViewIds(view);
        initListeners();
        setProgressBarVisible(false);
        // Fills protectionOrderStatus and the request identifiers, so it has to come before both
        // the footer visibility step and the request.
        processArgumentData();
        setPositionProtectionInfoTextVisibility();

        // Sent last, since it reads isin, securityAccountNumber and alternateSecurityCode, which
        // processArgumentData has just set.
        sendProtectionDetailsRequest();

        return view;
    }

    @Override
    public void onEvent(ShellEvent event) {

    }

    private void sendProtectionDetailsRequest() {
        // Shown here and hidden again by the success or error handler once the response is applied
        // on the UI thread.
        setProgressBarVisible(true);
        ProtectionDetailsRequestHandler.getInstance().requestProtectionDetails(isin, securityAccountNumber, alternateSecurityCode, getOrderProtectionServiceCallBack());
    }

    /**
     * Each new callback forwards to a handler. Each handler checks for an attached activity itself
     * before touching any view.
     */
    private ResponseCallback<IntelligentOrderDetailsResponseBM> getOrderProtectionServiceCallBack() {
        return new ResponseCallback<IntelligentOrderDetailsResponseBM>() {
            @Override
            public void onError(final ErrorResponseBM error) {
                Logger.e(TAG, "onError: protection details service failed. error:" + error);
                handleOrderProtectionServiceError(error);
            }

            @Override
            public void onSuccess(final IntelligentOrderDetailsResponseBM response) {
                Logger.d(TAG, "onSuccess: protection details service success. response received:" + response);
                handleOrderProtectionServiceSuccess(response);
            }
        };
    }

    private void handleOrderProtectionServiceError(final ErrorResponseBM error) {
        // getActivity returns null once the fragment is detached. Then nothing is shown and the
        // progress bar is left in its current state.
        final Activity context = getActivity();
        if (context == null) {
            Logger.e(TAG, "handleOrderProtectionServiceError: context is null");
            return;
        }

        // The error dialog and the progress bar are view work, so they run on the UI thread
        // whatever thread delivered the callback.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showError(error);
                setProgressBarVisible(false);
            }
        });
    }

    private void handleOrderProtectionServiceSuccess(final IntelligentOrderDetailsResponseBM response) {
        final Activity context = getActivity();
        if (context == null) {
            Logger.e(TAG, "handleOrderProtectionServiceSuccess: context is null");
            return;
        }

        // All four mappings run before runOnUiThread, on the callback's thread. Only the binding
        // of views is posted to the UI thread. The view models depend only on the stored status,
        // while the adapter models come from the response.
        final ProtectionTableViewModel positionProtectionTableViewData
                = ProtectionTableDataMappingHelper.getPositionProtectionTableViewData(context, protectionOrderStatus);
        final ProtectionTableAdapterModel positionProtectionTableAdapterModel
                = ProtectionTableDataMappingHelper.parsePositionProtectionListData(context, response);
        final ProtectionTableViewModel orderProtectionTableViewData
                = ProtectionTableDataMappingHelper.getOrderProtectionTableViewData(context, protectionOrderStatus);
        final ProtectionTableAdapterModel orderProtectionTableAdapterModel
                = ProtectionTableDataMappingHelper.parseOrderProtectionListData(context, response, availableQuantity);

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rebound on every response, so row taps always resolve against the latest
                // response's order list.
                setProtectionTableRowItemClickListener(response);
                setPositionProtectionTableData(positionProtectionTableAdapterModel, positionProtectionTableViewData);
                setOrderProtectionTableData(orderProtectionTableAdapterModel, orderProtectionTableViewData);
                setProgressBarVisible(false);
            }
        });
    }

    /**
     * orderId is a zero-based index into getIntelligentOrders. A null response, a null list, an
     * index past the end, or a null entry produces no event. For example, a list of two orders
     * with orderId 2 does nothing.
     */
    private void navigateToOrderDetail(final IntelligentOrderDetailsResponseBM response, final int orderId) {
        if (response != null) {
            final List<IntelligentOrderDataBM> intelligentOrderDataList = response.getIntelligentOrders();
            if (intelligentOrderDataList != null && intelligentOrderDataList.size() > orderId) {
                final IntelligentOrderDataBM intelligentOrderDataBM = intelligentOrderDataList.get(orderId);
                if (intelligentOrderDataBM != null) {
                    final Bundle data = new Bundle();
                    // The order status is sent under the ORDER_TYPE key, next to the order
                    // reference.
                    data.putString("ORDER_REF", intelligentOrderDataBM.getOrderReference());
                    data.putString("ORDER_TYPE", intelligentOrderDataBM.getOrderStatus());

                    SDKEventBus.post(new ShellEvent("ORDER_DETAIL_ORDER_DETAIL_POPUP", getActivity(), data));
                }
            }
        }
    }

    private void setOrderProtectionTableData(final ProtectionTableAdapterModel orderProtectionListAdapterModel,
                                             final ProtectionTableViewModel orderProtectionTableViewData) {

        final OrderProtectionTableAdapter orderProtectionTableAdapter
                = new OrderProtectionTableAdapter(getActivity(), orderProtectionListAdapterModel);
        // The adapter is set before bindData so that binding works on the new rows.
        orderProtectionTableView.setTableAdapter(orderProtectionTableAdapter);
        orderProtectionTableView.bindData(orderProtectionTableViewData);

        // The warning is shown only when the adapter reports a visible info icon and the view
        // model marks the table as visible. Either one false hides it.
        final boolean shouldInfoTextBeVisible = orderProtectionTableAdapter.isInfoIconVisible()
                && orderProtectionTableViewData.isTableVisible();
        setOrderProtectionInfoTextVisibility(shouldInfoTextBeVisible);
    }

    private void setPositionProtectionTableData(final ProtectionTableAdapterModel positionProtectionListAdapterModel,
                                               final ProtectionTableViewModel positionProtectionTableViewData) {
        final ProtectionDetailsTableAdapter protectionDetailsTableAdapter
                = new ProtectionDetailsTableAdapter(getActivity(), positionProtectionListAdapterModel);
        positionTableView.setTableAdapter(protectionDetailsTableAdapter);
        positionTableView.bindData(positionProtectionTableViewData);
    }

    private void setFooterContainerVisibility(final boolean shouldBeVisible) {
        final int visibility = shouldBeVisible ? View.GONE : View.VISIBLE;
        footerContainer.setVisibility(visibility);
    }

    private void setOrderProtectionInfoTextVisibility(final boolean shouldBeVisible) {
        final int visibility = shouldBeVisible ? View.VISIBLE : View.GONE;
        protectionExceededWarningContainer.setVisibility(visibility);
        final boolean shouldFooterContainerVisible = !shouldBeVisible && tvPositionProtectionInfoText.getVisibility() == View.GONE;
        setFooterContainerVisibility(shouldFooterContainerVisible);
    }

    /**
     * Called once from onCreateView. When the status is null it leaves the footer text at its
     * layout default.
     */
    private void setPositionProtectionInfoTextVisibility() {
        if (protectionOrderStatus == null) {
            Logger.e(TAG, "setPositionProtectionInfoTextVisibility: protection status is null. Footer view will not be visible!");
            return;
        }

        switch (protectionOrderStatus) {
            case UNKNOWN:
                Logger.e(TAG, "setPositionProtectionInfoTextVisibility: invalid protectionStatus: " + protectionOrderStatus);
                tvPositionProtectionInfoText.setVisibility(View.GONE);
                break;
            case PROTECTION_NOT_POSSIBLE:
                tvPositionProtectionInfoText.setVisibility(View.GONE);
                break;
            case NO_PROTECTION:
                tvPositionProtectionInfoText.setVisibility(View.GONE);
                break;
            // Only full and partial protection show the footer text. Every other value hides it,
            // and the unknown and unexpected values are also logged.
            case FULL_PROTECTION:
            case PARTIAL_PROTECTION:
                tvPositionProtectionInfoText.setVisibility(View.VISIBLE);
                tvPositionProtectionInfoText.setText(R.string.cci_intelligent_order_modify_protection_details_footer_text);
                break;
            default:
                Logger.e(TAG, "setPositionProtectionInfoTextVisibility: invalid protectionStatus: " + protectionOrderStatus);
                tvPositionProtectionInfoText.setVisibility(View.GONE);
                break;
        }
    }

    private void initListeners() {
        initCloseButtonClickListener();
        initInformationIconClickListener();
        initInformationTextClickListener();
    }

    private void setProtectionTableRowItemClickListener(final IntelligentOrderDetailsResponseBM response) {
        orderProtectionTableView.setTableRowItemClickListener(new CCITableView.OnItemClickListener() {
            @Override
            public void onRowItemClicked(View v, int id) {
                // For example, a tap on row id 3 gives rowIndex 2, which is the third order in the
                // response. The header, id 0, gives -1 and is ignored.
                final int rowIndex = id - 1; // row 0 is the header row
                if (rowIndex >= 0) {
                    navigateToOrderDetail(response, rowIndex);
                }
            }
        });
    }

    /**
     * Called only with the non-null status checked in processArgumentData. Switching on a null
     * enum would throw NullPointerException. Unknown and not-possible share one message, and full
     * and partial protection have none.
     */
    private String getInfoMessage(final ProtectionOrderStatus status) {
        switch (status) {
            case UNKNOWN:
            case PROTECTION_NOT_POSSIBLE:
                return getString(R.string.cci_intelligent_order_protection_not_possible);
            case FULL_PROTECTION:
                return EMPTY_STRING;
            case PARTIAL_PROTECTION:
                return EMPTY_STRING;
            case NO_PROTECTION:
                return getString(R.string.cci_intelligent_order_no_protection_present);
            default:
                return EMPTY_STRING;
        }
    }

    private void setTitleText(final String title) {
        if (title != null) {
            this.title.setText(title);
        } else {
            Logger.e(TAG, "setTitleText: title is null");
        }
    }

    private void setInformationText(final ProtectionOrderStatus protectionStatus) {
        final String infoMsg = getInfoMessage(protectionStatus);
        // An empty message hides the text, and the empty string is still set as its content.
        if (infoMsg.isEmpty()) {
            informationText.setVisibility(View.GONE);
        }
        informationText.setText(infoMsg);
    }

    private void initCloseButtonClickListener() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close event carries the application context and no data bundle.
                final Context context = getActivity().getApplicationContext();
                SDKEventBus.post(new ShellEvent("module.intelligentorder.protectiondetails", context, null));
            }
        });
    }

    private void initInformationIconClickListener() {
        informationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and the information text open the same dialog with fixed content,
                // whatever the current status.
                showProtectionStatusDialog();
            }
        });
    }

    private void initInformationTextClickListener() {
        informationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProtectionStatusDialog();
            }
        });
    }

    private void showProtectionStatusDialog() {
        final ProtectionStatusDialog protectionStatusDialog = new ProtectionStatusDialog(getActivity());
        protectionStatusDialog.setContentText(R.string.cci_intelligent_order_protection_details_info_popup_text);
        protectionStatusDialog.show();
    }

    private void setProgressBarVisible(final boolean shouldBeVisible) {
        if (shouldBeVisible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void initViewIds(final View view) {
        title = (CCITextView) view.findViewById(R.id.cci_protection_details_title);
        closeButton = (ImageView) view.findViewById(R.id.cci_protection_details_close_button);
        informationIcon = (ImageView) view.findViewById(R.id.cci_information_icon);
        informationText = (CCITextView) view.findViewById(R.id.cci_information_text);
        progressBar = (ProgressBar) view.findViewById(R.id.cci_progress_bar);
        positionTableView = (ProtectionTableView) view.findViewById(R.id.cci_position_protection_table_view);
        orderProtectionTableView = (ProtectionTableView) view.findViewById(R.id.cci_order_protection_table_view);
        tvPositionProtectionInfoText = (CCITextView) view.findViewById(R.id.cci_protection_table_footer_text);
        protectionExceededWarningContainer = (LinearLayout) view.findViewById(R.id.cci_protection_exceeded_warning_container);
        footerContainer = (LinearLayout) view.findViewById(R.id.cci_protection_table_footer_container);
    }

    private void showError(final ErrorResponseBM error) {
        // A null error shows no dialog. Otherwise code and message are joined on two lines, so
        // code "E1" with message "Timeout" gives "E1\nTimeout". A null part appears as the text
        // "null".
        if (error != null) {
            final String message = error.getErrorMessage();
            final String code = error.getErrorCode();
            final Bundle bundle = new Bundle();
            bundle.putString("CCI_ERROR_MESSAGE", code + "\n" + message);
            showErrorDialog(bundle);
        }
    }

    private void showErrorDialog(final Bundle bundle) {
        final CCIErrorDialog errorDialog = new CCIErrorDialog();
        errorDialog.setArguments(bundle);
        // Passes the dialog's arguments and tag to the activity's support fragment manager, so
        // this is only called from the UI thread in the error handler.
        errorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
    }

    private void processArgumentData() {
        final Bundle args = getArguments();

        // Without arguments, every field keeps its Java default, so availableQuantity stays 0.0
        // rather than -1 and the title and information text are not set.
        if (args != null) {
            isin = getSecurityCode(args);
            securityAccountNumber = getSecurityAccountNumber(args);
            alternateSecurityCode = getAlternateSecurityCode(args);
            final String portfolioName = getPortFolioName(args);
            availableQuantity = getAvailableQuantity(args);
            // setTitleText logs and leaves the title unchanged when the portfolio name is missing.
            setTitleText(portfolioName);
            final Serializable protectionStatusObj = args.getSerializable("PROTECTION_ORDER_STATUS");
            // instanceof is already false for null, so the null check adds nothing to the outcome.
            // Any other Serializable is rejected and logged.
            final boolean isProtectionStatusObjectValid = protectionStatusObj != null && protectionStatusObj instanceof ProtectionOrderStatus;
            if (isProtectionStatusObjectValid) {
                protectionOrderStatus = (ProtectionOrderStatus) protectionStatusObj;
                // The information text is only set when a valid status is present.
                setInformationText(protectionOrderStatus);
            } else {
                Logger.e(TAG, "processArgumentData: data in bundle is not valid for key TxConstants.Params.PROTECTION_ORDER_STATUS");
            }
        } else {
            Logger.e(TAG, "processArgumentData: Bundle is null. Title and infoMsg will not be set.");
        }
    }

    private String getSecurityCode(final Bundle args) {
        return getStringFromBundle(args, "isin");
    }

    private String getSecurityAccountNumber(final Bundle args) {
        return getStringFromBundle(args, "SECURITY_ACC_NUMBER");
    }

    private String getAlternateSecurityCode(final Bundle args) {
        return getStringFromBundle(args, "ALTERNATE_SECURITY_CODE");
    }

    private String getPortFolioName(final Bundle args) {
        return getStringFromBundle(args, "PORTFOLIO_NAME");
    }

    /**
     * Returns -1 for a null or empty value. For example, a missing key gives null from
     * getStringFromBundle and so -1. Any non-empty string goes straight to
     * Formatter.priceValueDeFormatterDouble.
     */
    private double getAvailableQuantity(final Bundle args) {
        final String quantityStr = getStringFromBundle(args, "AVAILABLE_QUANTITY");
        final boolean isValidNumber = quantityStr != null && !quantityStr.isEmpty();

        double result = -1;

        if (isValidNumber) {
            result = Formatter.priceValueDeFormatterDouble(quantityStr);
        } else {
            Logger.e(TAG, "getAvailableQuantity: quantity " + quantityStr + " is not a valid number representation.");
        }

        return result;
    }

    /**
     * Returns null and logs when the bundle or key is null or the key is absent. A present key
     * whose value is null returns null without logging.
     */
    private String getStringFromBundle(final Bundle bundle, final String key) {
        if (bundle != null && key != null) {
            final boolean isBundleValid = bundle.containsKey(key);
            if (isBundleValid) {
                return bundle.getString(key);
            } else {
                Logger.e(TAG, "getStringFromBundle: bundle doesn't contain key - " + key);
            }
        } else {
            Logger.e(TAG, "getStringFromBundle: bundle or key is null");
        }

        return null;
    }

}
