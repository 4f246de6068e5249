/*
 * Drives a screen for creating, modifying and deleting a price alert on one security. onCreateView
 * inflates the layout and reads an AlertInfoVM and optional header data from the arguments; when
 * no header data was passed, it fetches the header through a service Task whose callback binds it.
 * The alert type (quote, percentage up, percentage down) is chosen with three buttons on tablets
 * or a spinner on phones, and a TextWatcher checks every edit of the threshold field, reverting
 * rejected text to a snapshot and recomputing the target quote. The Create or Modify button runs
 * validateTargetField, which compares the implied variation with configured limits, may ask for
 * confirmation, and then sends an ADD or MODIFY request; an existing alert can also be removed
 * with a REMOVE request. Shared fields such as selectedAlertType, currentQuoteString, currency,
 * targetQuote and previousValue link these steps, so header data must be bound before quote
 * defaults or target quotes can be computed.
 */
package com.brataza.cci.mobile.module.alert.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.AlertInfoVM;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.mobile.module.core.widgets.CCIDisclaimerDialog;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.core.widgets.CCIStateSwitcherLayout;
import com.melretix.cci.mobile.module.core.widgets.CCKeyBoardStatus;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.formatter.date.DateFormatterWithSpaceSeparator;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.facade.AlertServiceProvider;
import com.melretix.service.model.ServiceParams;
import com.melretix.service.model.business.request.SecurityInfoRequestBm;
import com.melretix.service.model.business.request.alert.AlertManagerRequestBM;
import com.melretix.service.model.business.response.alert.AlertHeaderResponseBM;
import com.melretix.service.model.business.response.alert.AlertManagerResponseBM;
import com.brataza.cci.mobile.module.alert.adpter.AlertTypeSpinnerAdapter;
import com.brataza.cci.mobile.module.alert.helper.AlertCenterErrorDialogHelper;
import com.brataza.cci.mobile.module.alert.helper.AlertFormatHelper;
import com.brataza.cci.mobile.module.alert.helper.CreateAlertErrorDialogHelper;
import com.brataza.cci.mobile.module.alert.utils.InputFilterMinMax;
import com.brataza.cci.mobile.module.utils.ToastCompositor;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps all form state in instance fields that the view listeners, the header callback, the
 * validation step and the request builders read and write in turn.
 */
public class CreateAlertVMC extends BaseVmc {

    public static final String EMPTY = "";
    public static final String PERCENTAGE_SYMBOL = "%";
    public static final String SPACE = " ";
    /**
     * Fraction of the display width given to the disclaimer dialog; on a display 1080 pixels wide
     * the dialog gets (int) (1080 * 0.75) = 810 pixels.
     */
    public static final double DIALOG_SIZE_PERCENTAGE = 0.75;
    /**
     * The three type codes double as spinner positions: setAlertTypeItemChangeListener maps
     * positions 0, 1 and 2 to them, and highlightAlertTypeSelection passes them to setSelection,
     * so they must follow the order of cci_alert_create_spinner_items.
     */
    public static final int ALERT_TYPE_QUOTE = 0;
    public static final int ALERT_TYPE_PERCENTAGE_UP = 1;
    public static final int ALERT_TYPE_PERCENTAGE_DOWN = 2;
    /**
     * Used by limitZeros with String.startsWith, so it is matched as a literal prefix, not as a
     * pattern.
     */
    public static final String REGEX_TWO_ZEROS = "00";
    /**
     * Decimal caps checked by limitMaxDecimalDigits after the first '.' or ','; percentage alerts
     * allow 2 digits and quote alerts allow 4, so "1,23456" has 5 digits and is rejected for a
     * quote.
     */
    public static final int MAX_DECIMAL_PERCENTAGE = 2;
    public static final int MIN_DECIMAL_POSITIONS = 2;
    public static final int MAX_DECIMAL_QUOTES = 4;
    /**
     * Read once when the class is initialised; setDefaultPercentageAsThreshold writes its decimal
     * string into the threshold field whenever a percentage type is chosen with defaults.
     */
    public static final int DEFAULT_PERCENTAGE_VALUE = Config.getInstance().getDefaultVariationLimitForQuoteThreshold();
    public static final String TAG = CreateAlertVMC.class.getName();

    /**
     * Appending EMPTY turns each configured separator into a String so it can be used with
     * contains and replace on the field text.
     */
    public final String THOUSAND_SEPARATOR = Config.getInstance().getQuotesThousandSeparator() + EMPTY;
    public final String DECIMAL_SEPARATOR = Config.getInstance().getQuotesDecimalSeparator() + EMPTY;
    public final String COMMA = ",";
    public final String DOT = ".";

    /**
     * Created only by initAlertHeaderTask, which runs when the arguments carry no header data, so
     * it stays null otherwise; start and stop both check for null.
     */
    public Task alertHeaderDataTask;

    public ViewHolder viewHolder = new ViewHolder();
    /**
     * Set by setDefaultTargetQuoteValue for percentage types; createOrModifyAlert sends its string
     * form as the price unless the quote type replaces it with the entered value.
     */
    public BigDecimal targetQuote;
    /**
     * Raw quote text from the header response; parseCurrentQuote parses it directly for
     * calculations, while formatNumberToLocal produces the display copy. It stays null until a
     * header is bound.
     */
    public String currentQuoteString;
    /**
     * Decides the unit, the input filters, the decimal cap, the target-quote calculation and the
     * alert type sent; starts as the quote type.
     */
    public int selectedAlertType = ALERT_TYPE_QUOTE;
    public AlertInfoVM alertInfoVM;
    public boolean isTablet;
    public AlertHeaderResponseBM headerResponseBM;


    /**
     * Text captured in beforeTextChanged on every change; keepProperDecimalFormat, limitZeros and
     * limitMaxDecimalDigits put it back when they reject the new text.
     */
    public String previousValue;
    /**
     * Stored values of an existing alert, set by preFillAlertInfo; isUserModifiedThreshold
     * compares the outgoing request with them, and a non-null preFilledPrice stops onCreateView
     * from forcing the quote type.
     */
    public String preFilledPrice;
    public String preFilledPercentageVariation;


    /**
     * Holds the views found by initView; btnDeleteAlert and btnModifyAlert are assigned only by
     * initModificationViews, so they stay null for a new alert.
     */
    public class ViewHolder {
        public View mainView;

        public EditText etThresholdValue;
        public CCITextView tvThresholdUnit;
        public CCITextView tvTargetQuote;
        public CCITextView tvLastQuote;
        public CCITextView tvQuoteVariation;
        public CCITextView tvPercentage;
        public CCITextView tvSecurityName;
        public CCITextView tvSecurityExchange;
        public CCITextView tvSecurityIsin;
        public CCITextView tvSecuritySymbol;
        public CCITextView tvSecurityType;
        public CCITextView tvDisclaimer;
        public CCITextView tvTargetQuoteLabel;
        public CCIImageView ivCountryFlag;
        public CCIButton btnAlertCreate;
        public CCIButton btnModifyAlert;
        public CCIButton btnDeleteAlert;
        public CCIButton btnAlertTypeAmount;
        public CCIButton btnAlertTypePercentageUp;
        public CCIButton btnAlertTypePercentageDown;
        public CCIButton btnBack;
        public Spinner alertSelectorSpinner;
        public ProgressBar progressBar;
        public RelativeLayout countryNameContainer;
        public LinearLayout targetQuoteContainer;
        public CCIStateSwitcherLayout containerView;

        /**
         * The outer class builds the single instance in its field initialiser, which the private
         * constructor still allows.
         */
        private ViewHolder() {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewHolder.mainView = inflater.inflate(R.layout.cci_alert_create_main_view, container, false);
        // Cached once; every later tablet check except those in initView and setHeaderData reads
        // this field to choose buttons or the spinner.
        isTablet = CCConfig.isTablet();

        // initView must run first because every following step reads viewHolder fields it fills.
        initView();
        initAlertTypeAdapter();
        initAlertTypeChangeListener();
        // When the arguments carry header data, this calls setHeaderData synchronously, which can
        // prefill an existing alert and set preFilledPrice before the check below.
        parseBundleArguments();
        // Attached after the arguments are parsed, so text written during a synchronous prefill
        // skips these checks, while every later setText, including those made by the watcher
        // steps, passes through them.
        initThresholdTextWatcher();
        initCreateAlertAction();
        initDisclaimerListener();
        initBackButtonListener();
        // Returns at once for the quote type; after a prefill to a percentage type it recomputes
        // the target quote from the stored percentage.
        setDefaultTargetQuoteValue();
        // The quote type is the initial selection only when no prefill has already set the stored
        // type and value of an existing alert.
        if (preFilledPrice == null) {
            onAmountButtonClicked();
        }
        toggleKeyboardVisibility();
        // Starts the request only when parseBundleArguments created a task; its callback later
        // calls bindCreateAlertHeaderData.
        startAlertHeaderDataTask();

        return viewHolder.mainView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here means no more header callbacks reach the view; startAlertHeaderDataTask is
        // only called from onCreateView.
        stopAlertHeaderDataTask();
    }

    private void startAlertHeaderDataTask() {
        if (alertHeaderDataTask != null) {
            alertHeaderDataTask.start();
        }
    }

    private void stopAlertHeaderDataTask() {
        if (alertHeaderDataTask != null) {
            alertHeaderDataTask.stop();
        }
    }

    /**
     * Builds the header request for one security and keeps the returned Task without starting it;
     * errors go to showCreateAlertHeaderResponseError and data to bindCreateAlertHeaderData.
     */
    private void initAlertHeaderTask(String market, String securityCode, ServiceParams.SecurityCodeType codeType) {

        AlertServiceProvider alertServiceProvider = ServiceFactory.getInstance().getAlertServiceProvider();
        SecurityInfoRequestBm securityInfoRequestBm = new SecurityInfoRequestBm(securityCode, codeType);

        // The market code is set on the request separately because the constructor takes only the
        // code and its type.
        securityInfoRequestBm.setMarketCode(market);
        alertHeaderDataTask = alertServiceProvider.getAlertHeaderDetails(securityInfoRequestBm, new RequestCallback<AlertHeaderResponseBM>() {
            @Override
            public void onError(MarketDataServiceException e) {
                showCreateAlertHeaderResponseError(e);
            }

            @Override
            public void onDataChanged(AlertHeaderResponseBM alertHeaderResponseBM) {
                bindCreateAlertHeaderData(alertHeaderResponseBM);
            }
        });
    }

    /**
     * Hides the progress view when the header request fails
     *
     * @param e - service info exception
     */
    public void showCreateAlertHeaderResponseError(MarketDataServiceException e) {
        // Only the progress bar is swapped for the content; currentQuoteString stays null, so the
        // quote default and the target quote are never computed.
        hideProgress();
    }

    /**
     * Binds the header response to the view
     *
     * @param response - AlertHeaderResponseBM
     */
    public void bindCreateAlertHeaderData(AlertHeaderResponseBM response) {
        // A non-null response is also written to the platform log at error level before it is
        // bound.
        if (response != null) {
            Log.e("response", response.toString());
        }
        // A null response is stored too; setHeaderData then only hides the progress bar and
        // returns.
        headerResponseBM = response;
        setHeaderData(headerResponseBM);
        hideProgress();
    }


    /**
     * Reads the AlertInfoVM and, when present, ready header data from the arguments; it also picks
     * the code that identifies the security for the header request.
     */
    private void parseBundleArguments() {

        Bundle bundle = getArguments();
        AlertInfoVM info = null;
        String securityCode = EMPTY;
        String market = EMPTY;
        // ISIN is the default code type; it switches to ID_NOTATION with the id notation as code
        // when Utils.isValidValue rejects the ISIN.
        ServiceParams.SecurityCodeType securityCodeType = ServiceParams.SecurityCodeType.ISIN;
        if (bundle != null) {
            if (bundle.containsKey("cci.alert.info.vm")) {
                info = (AlertInfoVM) bundle.getSerializable("cci.alert.info.vm");
                alertInfoVM = info;
                if (alertInfoVM != null) {
                    market = alertInfoVM.getSelectedMarketVenueCode();
                    CCSecurity mSecurity = alertInfoVM.getRelatedSecurity();
                    if (mSecurity != null) {
                        securityCode = mSecurity.getIsin();
                        if (!Utils.isValidValue(securityCode)) {
                            securityCode = mSecurity.getIdNotation();
                            securityCodeType = ServiceParams.SecurityCodeType.ID_NOTATION;
                        }
                    }
                }

            } else {
                LogProvider.logger.e(TAG, "parseBundleArguments: alertInfoVM null");
            }

            // Header data in the arguments takes precedence, so no task is created and no header
            // request is sent.
            if (bundle.containsKey("SECURITY_INFO_HEADER_DATA")) {
                headerResponseBM = (AlertHeaderResponseBM) bundle.getSerializable("SECURITY_INFO_HEADER_DATA");
                setHeaderData(headerResponseBM);
            } else if (securityCode != null) {
                initAlertHeaderTask(market, securityCode, securityCodeType);
            } else {
                LogProvider.logger.e(TAG, "Security Code Not Available");
            }

        }
    }

    /**
     * Tablets switch type with three buttons and phones with the spinner; each setter also checks
     * isTablet on its own.
     */
    private void initAlertTypeChangeListener() {

        if (isTablet) {
            setAlertTypeClickListener();
        } else {
            setAlertTypeItemChangeListener();
        }
    }

    private void initAlertTypeAdapter() {

        // Phones only, because tablets have no spinner to feed.
        if (isTablet) return;
        setAdapter();
    }

    private void initCreateAlertAction() {

        viewHolder.btnAlertCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button never sends directly; validateTargetField may show an error or a
                // confirmation dialog first.
                validateTargetField();
            }
        });
    }

    private void initBackButtonListener() {

        viewHolder.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Hides the keyboard before leaving so it does not stay open over the previous
                // screen.
                getFragmentManager().popBackStack();
            }
        });
    }


    /**
     * Highlighting does nothing on phones; enableQuoteAlertType(true) also resets the field to the
     * current quote once one is known.
     */
    private void onAmountButtonClicked() {

        highlightAmountButton();
        enableQuoteAlertType(true);
    }

    private void onPercentageUpButtonClicked() {

        highlightPercentageUpButton();
        enableVariationUpAlertType(true);
    }

    private void onPercentageDownButtonClicked() {

        highlightPercentageDownButton();
        enableVariationDownAlertType(true);
    }

    private void setAlertTypeClickListener() {

        // Returns at once on phones, where the three type buttons get no listeners.
        if (!isTablet) return;

        viewHolder.btnAlertTypeAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAmountButtonClicked();
            }
        });

        viewHolder.btnAlertTypePercentageUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPercentageUpButtonClicked();
            }
        });

        viewHolder.btnAlertTypePercentageDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPercentageDownButtonClicked();
            }
        });
    }

    /**
     * Reflects a type set in code, such as a prefilled one, without letting the selection reset
     * the field.
     */
    private void highlightAlertTypeSelection(int selectedAlertType) {

        if (isTablet) {
            switch (selectedAlertType) {
                case ALERT_TYPE_QUOTE:
                    highlightAmountButton();
                    break;
                case ALERT_TYPE_PERCENTAGE_UP:
                    highlightPercentageUpButton();
                    break;
                case ALERT_TYPE_PERCENTAGE_DOWN:
                    highlightPercentageDownButton();
                    break;
                // Any unexpected value highlights the amount button.
                default:
                    highlightAmountButton();
                    break;
            }
        } else {
            // The listener is removed first so that this programmatic setSelection cannot reach
            // onItemSelected and overwrite the prefilled value with defaults; the touch listener
            // puts it back on the next touch.
            viewHolder.alertSelectorSpinner.setOnItemSelectedListener(null);
            viewHolder.alertSelectorSpinner.setSelection(selectedAlertType);
        }
    }

    /**
     * Does nothing on phones; each of the three highlight methods selects exactly one of the three
     * buttons and clears the other two.
     */
    private void highlightAmountButton() {

        if (isTablet) {
            viewHolder.btnAlertTypeAmount.setSelected(true);
            viewHolder.btnAlertTypePercentageDown.setSelected(false);
            viewHolder.btnAlertTypePercentageUp.setSelected(false);
        }
    }

    private void highlightPercentageUpButton() {

        if (isTablet) {
            viewHolder.btnAlertTypeAmount.setSelected(false);
            viewHolder.btnAlertTypePercentageDown.setSelected(false);
            viewHolder.btnAlertTypePercentageUp.setSelected(true);
        }
    }

    private void highlightPercentageDownButton() {

        if (isTablet) {
            viewHolder.btnAlertTypeAmount.setSelected(false);
            viewHolder.btnAlertTypePercentageDown.setSelected(true);
            viewHolder.btnAlertTypePercentageUp.setSelected(false);
        }
    }

    private void initDisclaimerListener() {

        viewHolder.tvDisclaimer.setOnClickListener(view -> showDisclaimerDialog());
    }

    /**
     * Looks up every view the new-alert form needs; the delete and modify buttons are looked up
     * later by initModificationViews.
     */
    private void initView() {

        viewHolder.tvThresholdUnit = (CCITextView) viewHolder.mainView.findViewById(R.id.cci_alert_create_quote_currency);
        viewHolder.tvTargetQuote = (CCITextView) viewHolder.mainView.findViewById(R.id.cci_alert_create_target_quote_value);
        viewHolder.alertSelectorSpinner = (Spinner) viewHolder.mainView.findViewById(R.id.cci_alert_create_spinner);
        viewHolder.tvLastQuote = (CCITextView) viewHolder.mainView.findViewById(R.id.cci_alert_create_view_last_quote);
        viewHolder.tvTargetQuoteLabel = (CCITextView) viewHolder.mainView.findViewById(R.id.cci_alert_create_target_quote_label);
        viewHolder.tvSecuritySymbol = (CCITextView) viewHolder.mainView.findViewById(R.id.cci_alert_create_view_security_symbol);
        viewHolder.tvSecurityIsin = (CCITextView) viewHolder.mainView.findViewById(R.id.cci_alert_create_view_security_isin);
        viewHolder.tvSecurityType = (CCITextView) viewHolder.mainView.findViewById(R.id.cci_alert_create_view_security_type);
        viewHolder.tvQuoteVariation = (CCITextView) viewHolder.mainView.findViewById(R.id.cci_alert_create_view_quote_variation);
        viewHolder.tvPercentage = (CCITextView) viewHolder.mainView.findViewById(R.id.cci_alert_create_view_percentage);
        viewHolder.tvSecurityName = (CCITextView) viewHolder.mainView.findViewById(R.id.cci_alert_create_view_security_name);
        viewHolder.tvSecurityExchange = (CCITextView) viewHolder.mainView.findViewById(R.id.cci_alert_create_view_security_exchange);
        viewHolder.btnAlertCreate = (CCIButton) viewHolder.mainView.findViewById(R.id.cci_alert_create_button);
        viewHolder.tvDisclaimer = (CCITextView) viewHolder.mainView.findViewById(R.id.cci_create_alert_disclaimer_text);
        viewHolder.etThresholdValue = (EditText) viewHolder.mainView.findViewById(R.id.cci_alert_create_quote_edittext);
        viewHolder.targetQuoteContainer = (LinearLayout) viewHolder.mainView.findViewById(R.id.cci_alert_create_target_quote_layout);
        viewHolder.ivCountryFlag = (CCIImageView) viewHolder.mainView.findViewById(R.id.cci_alert_create_view_country_flag);
        viewHolder.countryNameContainer = (RelativeLayout) viewHolder.mainView.findViewById(R.id.cci_alert_create_view_country_container);
        viewHolder.progressBar = (ProgressBar) viewHolder.mainView.findViewById(R.id.cci_alert_progress_view);
        viewHolder.containerView = (CCIStateSwitcherLayout) viewHolder.mainView.findViewById(R.id.cci_alert_create_main_view);
        viewHolder.btnAlertTypeAmount = (CCIButton) viewHolder.mainView.findViewById(R.id.cci_rb_alert_type_amount);
        viewHolder.btnAlertTypePercentageUp = (CCIButton) viewHolder.mainView.findViewById(R.id.cci_rb_alert_type_percentage_up);
        viewHolder.btnAlertTypePercentageDown = (CCIButton) viewHolder.mainView.findViewById(R.id.cci_rb_alert_type_percentage_down);
        viewHolder.btnBack = (CCIButton) viewHolder.mainView.findViewById(R.id.cci_back_button);

        // Seeds the percentage label with PERCENTAGE_SYMBOL in a state that differs between
        // tablets and phones; setHeaderData later replaces the text.
        if (CCConfig.isTablet()) {
            CCITextViewUtils.setUnSignedValueAndState(viewHolder.tvPercentage, PERCENTAGE_SYMBOL);
        } else {
            CCITextViewUtils.setSignedValueAndStateWithoutArrow(viewHolder.tvPercentage, PERCENTAGE_SYMBOL, true);
        }
    }

    /**
     * Swaps the loading indicator for the form; called on header success, on header failure and at
     * the start of setHeaderData.
     */
    private void hideProgress() {

        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.containerView.setVisibility(View.VISIBLE);
    }

    /**
     * Receives bus events through the Subscribe annotation and ignores all of them.
     */
    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {

    }

    /**
     * Attaches the selection listener lazily on the first touch, so selections made in code before
     * the user touches the spinner do not reset the field.
     */
    private void setAlertTypeItemChangeListener() {

        if (isTablet) return;

        final AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each position switches type with defaults, so choosing a type in the spinner
                // replaces whatever the user had typed.
                switch (position) {
                    case 0:
                        enableQuoteAlertType(true);
                        break;
                    case 1:
                        enableVariationUpAlertType(true);
                        break;
                    case 2:
                        enableVariationDownAlertType(true);
                        break;
                    default:
                        LogProvider.logger.e(TAG, "Invalid item position");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        viewHolder.alertSelectorSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Re-attaches only when missing, which is the case at start and after
                // highlightAlertTypeSelection cleared it; returning false lets the spinner still
                // handle the touch.
                if (viewHolder.alertSelectorSpinner.getOnItemSelectedListener() == null) {
                    viewHolder.alertSelectorSpinner.setOnItemSelectedListener(onItemSelectedListener);
                }
                return false;
            }
        });
    }

    /**
     * Quote alerts show the currency as unit and hide the target-quote row because the entered
     * price is the target itself; prefill passes false to keep the stored value.
     */
    private void enableQuoteAlertType(boolean setDefaultPrice) {

        selectedAlertType = ALERT_TYPE_QUOTE;
        // currency is still EMPTY before a header is bound; setHeaderData fills the unit later
        // only if its text is empty.
        setThresholdSymbol(currency);
        setEnableThresholdField(View.GONE);
        if (setDefaultPrice) {
            setDefaultThresholdValue();
        }
    }

    /**
     * A percentage-up alert shows '%' and the target-quote row; with defaults it writes
     * DEFAULT_PERCENTAGE_VALUE and recomputes the target from the current quote.
     */
    private void enableVariationUpAlertType(boolean setDefaultPrice) {

        selectedAlertType = ALERT_TYPE_PERCENTAGE_UP;
        setThresholdSymbol(PERCENTAGE_SYMBOL);
        setEnableThresholdField(View.VISIBLE);
        if (setDefaultPrice) {
            setDefaultPercentageAsThreshold();
            setDefaultTargetQuoteValue();
        }
    }

    /**
     * Same as the upward case, except that selectedAlertType makes calculateTargetQuote subtract
     * the variation.
     */
    private void enableVariationDownAlertType(boolean setDefaultPrice) {

        selectedAlertType = ALERT_TYPE_PERCENTAGE_DOWN;
        setThresholdSymbol(PERCENTAGE_SYMBOL);
        setEnableThresholdField(View.VISIBLE);
        if (setDefaultPrice) {
            setDefaultPercentageAsThreshold();
            setDefaultTargetQuoteValue();
        }
    }

    private void setEnableCreateAlertButton(boolean enable) {

        viewHolder.btnAlertCreate.setEnabled(enable);
    }

    /**
     * Chooses the default for the current type: the current quote for quote alerts,
     * DEFAULT_PERCENTAGE_VALUE otherwise.
     */
    private void setDefaultThresholdValue() {

        if (selectedAlertType == ALERT_TYPE_QUOTE) {
            setCurrentQuoteAsThreshold();
        } else {
            setDefaultPercentageAsThreshold();
        }
    }

    /**
     * Does nothing until a header has supplied currentQuoteString.
     */
    private void setCurrentQuoteAsThreshold() {

        if (currentQuoteString != null) {
            // Clearing the filters first stops a range filter left over from a percentage type
            // from acting on the quote text.
            viewHolder.etThresholdValue.setFilters(new InputFilter[]{});
            formatQuoteField(currentQuoteString);
        }
    }

    private void setDefaultPercentageAsThreshold() {

        // This setText runs the TextWatcher steps; the cursor is then moved to the end of the
        // text.
        viewHolder.etThresholdValue.setText(String.valueOf(DEFAULT_PERCENTAGE_VALUE));
        viewHolder.etThresholdValue.setSelection(viewHolder.etThresholdValue.getText().toString().length());
    }

    private void setEnableThresholdField(int visibility) {

        viewHolder.targetQuoteContainer.setVisibility(visibility);
    }

    private void setThresholdSymbol(String data) {

        viewHolder.tvThresholdUnit.setText(data);
    }

    /**
     * Fills the security header, stores currency and currentQuoteString, then either pre-fills an
     * existing alert or writes the default threshold now that the quote is known.
     */
    private void setHeaderData(AlertHeaderResponseBM headerResponse) {
        hideProgress();
        if (headerResponse == null) {
            return;
        }

        // currency is shared with the unit label, the last-quote text and the target-quote text.
        currency = CurrencyFormatter.getFormattedCurrency(getActivity(), headerResponse.getCurrency());

        // Only an empty unit is filled, so a '%' already set by a percentage type is kept.
        if (viewHolder.tvThresholdUnit.getText().toString().isEmpty()) {
            setThresholdSymbol(currency);
        }
        String quoteVariation = EMPTY;
        String percentage = EMPTY;
        // The absolute quote variation is shown only on tablets; phones show just the percentage.
        if (isTablet) {
            quoteVariation = formatNumberToLocal(headerResponse.getPerformanceValue());
            CCITextViewUtils.setSignedValueAndStateWithoutArrow(viewHolder.tvQuoteVariation, quoteVariation, currency, true);
        }

        // Kept raw for parsing; the displayed copy goes through formatNumberToLocal.
        currentQuoteString = headerResponse.getCurrentQuote();
        String lastQuote = formatNumberToLocal(currentQuoteString);
        // Shown as the formatted quote, one space, then the currency text.
        viewHolder.tvLastQuote.setText(String.format("%s%s%s", lastQuote, SPACE, currency));

        String home = EMPTY;
        String marketCode = EMPTY;
        String countryCode = EMPTY;

        if (alertInfoVM != null) {
            home = alertInfoVM.getSelectedMarketVenueName();
            countryCode = alertInfoVM.getCountryCode();
            marketCode = alertInfoVM.getSelectedMarketVenueCode();
        }

        percentage = getQuotePercentageFormattedText(headerResponse.getPerformancePercentage());
        viewHolder.tvSecurityExchange.setText(home);
        viewHolder.tvSecurityName.setText(headerResponse.getSecurityShortName());
        viewHolder.tvPercentage.setText(percentage);
        viewHolder.tvSecurityType.setText(getSecurityType(headerResponse));
        viewHolder.tvSecurityIsin.setText(headerResponse.getIsin());
        viewHolder.tvSecuritySymbol.setText(headerResponse.getHomeCode());

        // A market code equal to ENX, in any letter case, overrides the country code with FR
        // before the flag is chosen.
        if ("ENX".equalsIgnoreCase(marketCode)) {
            countryCode = "FR";
        }
        setCountryFlag(countryCode, home);

        // For an existing alert the stored values replace the defaults and the create button is
        // swapped for modify and delete; otherwise the quote default can now use the bound current
        // quote.
        if (isExistingAlert()) {
            preFillAlertInfo();
            initModificationViews();
        } else {
            setDefaultThresholdValue();
        }
    }

    /**
     * An empty or null venue name hides the whole country container; a known country code turns on
     * its flag on the container view, and any other or missing code hides only the flag image.
     */
    private void setCountryFlag(@Nullable String countryCode, @Nullable String home) {

        boolean isEmptyHome = home == null || home.isEmpty();
        boolean isEmptyCountryCode = countryCode == null || countryCode.isEmpty();

        if (isEmptyHome) {
            viewHolder.countryNameContainer.setVisibility(View.GONE);

        } else if (!isEmptyCountryCode) {
            // A String switch compares with equals, so a lower-case code such as "us" falls to the
            // default branch.
            switch (countryCode) {
                case "US":
                    viewHolder.containerView.setCountryFlagUS(true);
                    break;

                case "BE":
                    viewHolder.containerView.setCountryFlagBelgium(true);
                    break;

                case "GB":
                    viewHolder.containerView.setCountryFlagUK(true);
                    break;

                case "FR":
                    viewHolder.containerView.setCountryFlagFrance(true);
                    break;

                case "PT":
                    viewHolder.containerView.setCountryFlagPortugal(true);
                    break;

                case "ES":
                    viewHolder.containerView.setCountryFlagSpain(true);
                    break;

                case "IT":
                    viewHolder.containerView.setCountryFlagItaly(true);
                    break;

                case "DE":
                    viewHolder.containerView.setCountryFlagGermany(true);
                    break;

                case "NL":
                    viewHolder.containerView.setCountryFlagNetherlands(true);
                    break;

                case "CH":
                    viewHolder.containerView.setCountryFlagSwitzerland(true);
                    break;

                default:
                    viewHolder.ivCountryFlag.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ivCountryFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a numeric security type to an entry of snapshot_security_type_name and falls back to
     * the cci_nc_value string.
     */
    private String getSecurityType(AlertHeaderResponseBM headerResponse) {
        Resources resources = getResources();
        if (headerResponse != null) {
            String[] securityTypes = resources.getStringArray(R.array.snapshot_security_type_name);
            String securityType = headerResponse.getSecurityType();

            // isDigitsOnly keeps out a minus sign, so the index cannot be negative; a value too
            // large for int, such as "99999999999", still throws NumberFormatException, which is
            // caught and logged.
            if (securityType != null && TextUtils.isDigitsOnly(securityType)) {
                try {
                    int securityTypeInt = Integer.parseInt(securityType);

                    // With three names in the array, "2" returns the third name and "3" falls
                    // through to cci_nc_value.
                    if (securityTypes.length > securityTypeInt) {
                        return securityTypes[securityTypeInt];
                    }
                } catch (NumberFormatException ex) {
                    LogProvider.logger.e(TAG, "NumberFormatException in parsing security type", ex);
                }
            }
        }
        return resources.getString(R.string.cci_nc_value);
    }

    /**
     * Parses the percentage as a float and formats it with MAX_DECIMAL_PERCENTAGE and
     * MIN_DECIMAL_POSITIONS, both 2; null, blank or unparseable text gives cci_nc_value.
     */
    private String getQuotePercentageFormattedText(@Nullable String percentage) {
        if (percentage != null && percentage.isEmpty() == false) {
            try {
                return com.melretix.cci.mobile.module.core.formatter.Formatter.priceValueFormatter(Float.parseFloat(percentage), MAX_DECIMAL_PERCENTAGE, MIN_DECIMAL_POSITIONS);
            } catch (NumberFormatException ex) {
                LogProvider.logger.e(TAG, "Error parsing quote percentage variation", ex);
            }
        }
        return getResources().getString(R.string.cci_nc_value);

    }

    private void setAdapter() {

        // The order of these items must match the type constants, because spinner positions are
        // read as type codes.
        String[] items = getResources().getStringArray(R.array.cci_alert_create_spinner_items);
        AlertTypeSpinnerAdapter adapter = new AlertTypeSpinnerAdapter(getActivity(), Arrays.asList(items));

        viewHolder.alertSelectorSpinner.setAdapter(adapter);
    }

    /**
     * beforeTextChanged snapshots the old text and afterTextChanged runs the checks; each check
     * that calls setText runs the watcher again for the restored text.
     */
    private void initThresholdTextWatcher() {

        viewHolder.etThresholdValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Captured before every change, programmatic ones included.
                previousValue = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The steps run in a fixed order: separator check, leading zeros, the type's range
                // filter, the target quote from the cleaned text, then the decimal count.
                keepProperDecimalFormat();

                limitZeros();

                // setFilters acts on later edits only; the text already in the field is not
                // filtered again here.
                limitThresholdInput();

                setDefaultTargetQuoteValue();

                limitMaxDecimalDigits();
            }

        });
    }


    /**
     * Formats with grouping pattern "###,###.####" and the configured minimum and maximum quote
     * decimals; null or empty input is returned unchanged, a NumberFormatException gives "", and a
     * null formatter result gives back the input.
     */
    private String formatNumberToLocal(String number) {
        if (number == null || number.isEmpty()) {
            return number;
        }

        int maxDecimalPlaces = Config.getInstance().getMaxDecimalPointsForQuote();
        int minDecimalPlaces = Config.getInstance().getMinDecimalPointsForQuote();

        String formattedNumber;
        try {
            formattedNumber = Formatter.formatAll(number, "###,###.####", minDecimalPlaces, maxDecimalPlaces);
        } catch (NumberFormatException nfe) {
            LogProvider.logger.e(TAG, "Error while calling formatAll method", nfe);
            formattedNumber = "";
        }

        return formattedNumber == null ? number : formattedNumber;
    }

    /**
     * Like formatNumberToLocal but uses editTextNumberFormatter without a grouping pattern, and it
     * catches any Exception, not only NumberFormatException.
     */
    private String formatNumberToLocalWithoutGroupSeperator(String number) {
        if (number == null || number.isEmpty()) {
            return number;
        }

        int maxDecimalPlaces = Config.getInstance().getMaxDecimalPointsForQuote();
        int minDecimalPlaces = Config.getInstance().getMinDecimalPointsForQuote();

        String formattedNumber;
        try {
            formattedNumber = Formatter.editTextNumberFormatter(number, minDecimalPlaces, maxDecimalPlaces);
        } catch (Exception nfe) {
            LogProvider.logger.e(TAG, "Error while calling editTextNumberFormatter method", nfe);
            formattedNumber = "";
        }

        return formattedNumber == null ? number : formattedNumber;
    }

    /**
     * Writes the formatted quote into the threshold field, which runs the watcher, then moves the
     * cursor to the end.
     */
    private void formatQuoteField(String number) {

        String formattedNumber = formatNumberToLocalWithoutGroupSeperator(number);
        if (formattedNumber != null) {
            viewHolder.etThresholdValue.setText(formattedNumber);
        }

        int length = viewHolder.etThresholdValue.getText().toString().length();
        viewHolder.etThresholdValue.setSelection(length);
    }

    private void formatQuoteFieldWithDeFormat(String number) {

        // Used by validateTargetField to rewrite a quote threshold into the grouped display form
        // before it is parsed again.
        String formattedNumber = getFormattedTextWithDeFormat(number);
        if (formattedNumber != null) {
            viewHolder.etThresholdValue.setText(formattedNumber);
        }

        int length = viewHolder.etThresholdValue.getText().toString().length();
        viewHolder.etThresholdValue.setSelection(length);
    }

    /***
     * Deformats the entered string and formats it again for display
     * @param f string
     * @return String
     */
    @Nullable
    private String getFormattedTextWithDeFormat(String f) {

        if (f == null || f.isEmpty()) {
            return f;
        }

        // Text that cannot be de-formatted is returned unchanged, so the field keeps what the user
        // typed.
        BigDecimal deformatted = deFormatString(f);
        if (deformatted == null) {
            return f;
        }

        int maxDecimalPlaces = Config.getInstance().getMaxDecimalPointsForQuote();
        int minDecimalPlaces = Config.getInstance().getMinDecimalPointsForQuote();
        // String.valueOf on the BigDecimal gives its toString form, which is then grouped with the
        // configured quote decimals.
        String deFormatText = String.valueOf(deformatted);

        String formattedNumber;
        try {
            formattedNumber = Formatter.formatAll(deFormatText, "###,###.####", minDecimalPlaces, maxDecimalPlaces);
        } catch (NumberFormatException nfe) {
            LogProvider.logger.e(TAG, "Error while calling formatAll method", nfe);
            formattedNumber = "";
        }

        return formattedNumber == null ? deFormatText : formattedNumber;
    }

    /**
     * Reverts text that AlertFormatHelper.checkForProperFormat rejects; accepted text that uses
     * '.' while the configured decimal separator differs has its dots converted when a dot sits
     * near the end.
     */
    private void keepProperDecimalFormat() {

        String data = viewHolder.etThresholdValue.getText().toString();
        boolean isProperDecimalFormat = AlertFormatHelper.checkForProperFormat(data, DECIMAL_SEPARATOR, DOT);

        if ((data.isEmpty() || isProperDecimalFormat)) {
            // Never true when DECIMAL_SEPARATOR is itself a dot, so no conversion happens in that
            // setup.
            if (data.contains(".") && !data.contains(DECIMAL_SEPARATOR)) {
                int length = data.length();
                String substring = null;
                // Takes the last i characters for the largest i from 5 down to 1 that is shorter
                // than the text; "12.5" yields "2.5", "5." yields ".", and a single character
                // yields nothing.
                for (int i = 5; i >= 1; i--) {
                    if (length > i) {
                        substring = data.substring(length - i);
                        break;
                    }
                }
                // With ',' as separator, "12.5" becomes "12,5" and "5." becomes "5,"; every dot in
                // the text is replaced, not only the last.
                if (substring != null && substring.contains(".")) {
                    removeThousandSeparator();
                }
            }
        } else {

            // Skipped when the text already equals the snapshot, so no redundant setText is made.
            if (!data.equalsIgnoreCase(previousValue)) {
                viewHolder.etThresholdValue.setText(previousValue);
                viewHolder.etThresholdValue.setSelection(viewHolder.etThresholdValue.getText().toString().length());
            }
        }

    }

    private void removeThousandSeparator() {

        // Replaces every DOT with DECIMAL_SEPARATOR in the whole text and puts the cursor at the
        // end.
        String data = viewHolder.etThresholdValue.getText().toString().replace(DOT, DECIMAL_SEPARATOR);
        viewHolder.etThresholdValue.setText(data);
        viewHolder.etThresholdValue.setSelection(viewHolder.etThresholdValue.getText().toString().length());
    }


    /**
     * Disallow input starting with two zeros
     */
    private void limitZeros() {
        // "005" is reverted to the previous text, while "05" and "0.5" are accepted.
        if (viewHolder.etThresholdValue.getText().toString().startsWith(REGEX_TWO_ZEROS)) {
            viewHolder.etThresholdValue.setText(previousValue);
            viewHolder.etThresholdValue.setSelection(viewHolder.etThresholdValue.getText().toString().length());
        }
    }

    /**
     * Disallow typing variation value more than 99 for down and 999 for up
     */
    private void limitThresholdInput() {

        InputFilter[] filterArray = new InputFilter[1];

        // A downward variation is capped at 99 because 100 would move the target to current minus
        // all of it, which is zero; for example, 99 on a quote of 50 gives a target of 0.5.
        if (selectedAlertType == ALERT_TYPE_PERCENTAGE_DOWN) {
            filterArray[0] = new InputFilterMinMax(0, 99);
            viewHolder.etThresholdValue.setFilters(filterArray);
        } else if (selectedAlertType == ALERT_TYPE_PERCENTAGE_UP) {
            filterArray[0] = new InputFilterMinMax(0, 999);
            viewHolder.etThresholdValue.setFilters(filterArray);
        } else {
            // Quote alerts take any magnitude, so every filter is cleared.
            viewHolder.etThresholdValue.setFilters(new InputFilter[]{});
        }
    }

    /**
     * Disallows typing more than 4 digits after comma for quote and 2 digits for percentage
     */
    private void limitMaxDecimalDigits() {

        String data = viewHolder.etThresholdValue.getText().toString();
        if (data.isEmpty()) {
            return;
        }

        // Finds the first '.', or failing that the first ',', and counts every character after it,
        // so "1.234.5" counts "234.5" as five digits.
        boolean isDecimalFound = false;
        int decimalFoundIndex = 0;
        int maxValue = 0;

        if (data.contains(".")) {
            decimalFoundIndex = data.indexOf(".");
            isDecimalFound = true;
        } else if (data.contains(",")) {
            decimalFoundIndex = data.indexOf(",");
            isDecimalFound = true;
        }

        if (isDecimalFound) {

            if (selectedAlertType == ALERT_TYPE_QUOTE) {
                maxValue = MAX_DECIMAL_QUOTES;
            } else {
                maxValue = MAX_DECIMAL_PERCENTAGE;
            }
            // For a percentage alert "2.345" has three decimals, more than 2, and is reverted; for
            // a quote "1,2345" has four and is kept.
            if (data.substring(decimalFoundIndex + 1).length() > maxValue) {
                viewHolder.etThresholdValue.setText(previousValue);
                viewHolder.etThresholdValue.setSelection(viewHolder.etThresholdValue.getText().toString().length());
            }
        }
    }

    /**
     * Keep the target quote in sync with the threshold value and the current price.
     */
    private void setDefaultTargetQuoteValue() {
        // Returns at once for the quote type; a missing or unparseable threshold counts as zero,
        // giving a target equal to the current quote, and without a current quote nothing is
        // shown.
        if (selectedAlertType == ALERT_TYPE_QUOTE) {
            return;
        }
        BigDecimal thresholdVal = parseThreshold();
        BigDecimal currentQuote = parseCurrentQuote(currentQuoteString);

        if (thresholdVal == null) {
            thresholdVal = BigDecimal.ZERO;
        }

        if (currentQuote != null) {
            targetQuote = calculateTargetQuote(currentQuote, thresholdVal);
            String formattedQuote = getTargetQuoteFormattedText(targetQuote);
            viewHolder.tvTargetQuote.setText(String.format("%s%s%s", formattedQuote, SPACE, currency));
        }
    }

    /**
     * Uses a fixed decimal count: the inferior setting for targets of at most 1, the superior
     * setting above 1; a null target or a NumberFormatException gives EMPTY.
     */
    private String getTargetQuoteFormattedText(@Nullable BigDecimal targetQuote) {
        String formattedTargetQuote = EMPTY;
        int placesAfterDecimal = 0;

        if (targetQuote == null) {
            return formattedTargetQuote;
        }

        if (targetQuote.compareTo(BigDecimal.ONE) <= 0) {
            placesAfterDecimal = Config.getInstance().getDecimalPointsForAlertTargetQuoteInferior();
        } else {
            placesAfterDecimal = Config.getInstance().getDecimalPointsForAlertTargetQuoteSuperior();
        }

        try {
            formattedTargetQuote = Formatter.formatAll(String.valueOf(targetQuote), "###,###.####", placesAfterDecimal, placesAfterDecimal);

        } catch (NumberFormatException nfe) {
            LogProvider.logger.e(TAG, "Error while calling formatAll method", nfe);
        }

        return formattedTargetQuote;
    }

    /**
     * Calculate target quote based on movement direction and threshold value
     *
     * @param currentQuote   - current quote
     * @param thresholdValue - changed price percentage value
     * @return - calculated target quote
     */
    private BigDecimal calculateTargetQuote(@Nullable BigDecimal currentQuote, @Nullable BigDecimal thresholdValue) {

        if (currentQuote == null || thresholdValue == null) {
            return BigDecimal.ZERO;
        }

        BigDecimal targetQuote = BigDecimal.ZERO;
        // Dividing by 100 always ends in a finite decimal, so divide needs no rounding mode; for a
        // quote of 50 and a threshold of 10 the difference is 5, giving 55 for up and 45 for down.
        BigDecimal absDiffForPercentage = currentQuote.multiply(thresholdValue).divide(new BigDecimal(100));
        switch (selectedAlertType) {
            case ALERT_TYPE_PERCENTAGE_UP:
                targetQuote = currentQuote.add(absDiffForPercentage);
                break;
            case ALERT_TYPE_PERCENTAGE_DOWN:
                targetQuote = currentQuote.subtract(absDiffForPercentage);
                break;
            // The quote type gets zero here, which is then scaled like any other result.
            default:
                break;
        }

        // set proper decimal places
        int scale = 0;
        // The scale follows the result, so a target of 0.8 uses the inferior decimal count and 55
        // uses the superior one.
        if (targetQuote.compareTo(BigDecimal.ONE) <= 0) {
            scale = Config.getInstance().getDecimalPointsForAlertTargetQuoteInferior();
        } else {
            scale = Config.getInstance().getDecimalPointsForAlertTargetQuoteSuperior();
        }
        // HALF_UP rounds 45.125 at scale 2 to 45.13.
        targetQuote = targetQuote.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return targetQuote;
    }

    /***
     * Method to parse the threshold field to BigDecimal
     * @return BigDecimal Value
     */
    @Nullable
    private BigDecimal parseThreshold() {
        // Shares deFormatString with the request builder, so validation and sending read the field
        // the same way.
        return deFormatString(viewHolder.etThresholdValue.getText().toString());
    }

    /***
     * Method to Sanitize the string before parsing to BigDecimal
     * @param formattedText String which contains formatted text
     * @return BigDecimal Value
     */
    @Nullable
    public BigDecimal deFormatString(@Nullable String formattedText) {
        String deFormattedString = EMPTY;
        BigDecimal thresholdValue = null;
        if (formattedText == null || formattedText.isEmpty()) {
            return thresholdValue;
        }
        // Formatter.priceValueDeFormatter turns the display text into a form that parseString can
        // read; null or empty input returns null earlier.
        deFormattedString = Formatter.priceValueDeFormatter(formattedText);
        thresholdValue = parseString(deFormattedString);
        return thresholdValue;
    }

    /**
     * Returns null for null, empty or invalid text; the BigDecimal constructor accepts only '.' as
     * decimal point, so "12,5" would throw here and give null.
     */
    @Nullable
    private BigDecimal parseString(@Nullable String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }

        try {
            return new BigDecimal(value);
        } catch (NumberFormatException ne) {
            LogProvider.logger.e(TAG, "Error while parsing string to BigDecimal", ne);
        }
        return null;
    }

    private BigDecimal parseCurrentQuote(String quote) {
        // The header quote is raw service text, so it is parsed without de-formatting.
        return parseString(quote);
    }

    private void toggleKeyboardVisibility() {

        // Shows the keyboard and focuses the threshold field so typing can start at once.
        CCKeyBoardStatus.showKeyBoard(getActivity());
        viewHolder.etThresholdValue.requestFocus();
    }


    /**
     * Reformats a quote, rejects empty or zero input, turns the value into a percentage variation,
     * and either sends the request or shows a limit or no-change warning whose positive button
     * still sends it.
     */
    private void validateTargetField() {

        Activity activity = getActivity();

        // Get modified threshold value
        String threshold = viewHolder.etThresholdValue.getText().toString();

        //Change selected text format to proper way
        if (isFormattingNeeded()) {
            // The rewrite runs the watcher, and parseThreshold below reads the rewritten text; the
            // threshold variable keeps the text from before the rewrite for the empty check.
            formatQuoteFieldWithDeFormat(threshold);
        }

        BigDecimal changedThresholdValue = parseThreshold();
        double thresholdValue = changedThresholdValue != null ? changedThresholdValue.doubleValue() : 0.0;

        // A value that parses to zero, such as "0.00", counts as not entered and gets the same
        // error as an empty field.
        boolean isWrongInput = threshold.isEmpty() || changedThresholdValue == null || thresholdValue == 0.0;

        if (isWrongInput) {
            CreateAlertErrorDialogHelper.showThresholdNotEnteredErrorDialog(activity, null);
            return;
        }

        // The variation in percent is compared with the configured maximum held in
        // maxDownwardDecline and the configured minimum held in maxUpwardDecline.
        final int maxDownwardDecline = Config.getInstance().getMaxVariationLimitForQuoteThreshold();
        final int maxUpwardDecline = Config.getInstance().getMinVariationLimitForQuoteThreshold();
        double variationLimit;

        // The confirm button of each warning dismisses the dialog and sends the request anyway.
        final DialogInterface.OnClickListener warningAlertListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                createOrModifyAlert();
            }
        };

        //For percentage alerts the entered value is the variation, for quote alerts it is derived from the current quote
        if (selectedAlertType != ALERT_TYPE_QUOTE) {
            // A percentage threshold is already a variation, so with a configured maximum of 10 an
            // entry of 15 exceeds it.
            variationLimit = thresholdValue;
        } else {
            // For a quote alert the entered price becomes a percentage against the current quote;
            // a quote of 50 and a price of 40 give -20.
            BigDecimal originalThresholdValue = parseCurrentQuote(currentQuoteString);
            double currentQuoteValue = calculateTargetQuotePercentage(originalThresholdValue, changedThresholdValue);
            double originalQuoteValue = originalThresholdValue != null ? originalThresholdValue.doubleValue() : 0.0;

            // If the price equals the current quote, a new alert needs confirmation first.
            //   Existing alerts skip this check
            boolean quoteDidNotChanged = (!isExistingAlert() && originalQuoteValue == changedThresholdValue.doubleValue());

            if (quoteDidNotChanged) {
                CreateAlertErrorDialogHelper.showUnmodifiedAlertWarningDialog(activity, warningAlertListener, negativeClickListener);
                return;
            }
            variationLimit = currentQuoteValue;
        }

        boolean isExceedUpperLimit = variationLimit > maxDownwardDecline;
        boolean isBelowLowerLimit = variationLimit < maxUpwardDecline;
        // The minimum is shown as a positive number, so a configured -50 appears as 50 in the
        // dialogs.
        int maxVariationLimitCopy = Math.abs(maxUpwardDecline);

        if (isExceedUpperLimit) {

            // A downward threshold is a positive number that lowers the target, so for down alerts
            // the two dialogs swap: going over the maximum uses the lower-limit dialog.
            if (selectedAlertType != ALERT_TYPE_PERCENTAGE_DOWN) {
                CreateAlertErrorDialogHelper.showThresholdExceedWarningDialog(activity, String.valueOf(maxDownwardDecline), warningAlertListener, negativeClickListener);
            } else {
                CreateAlertErrorDialogHelper.showThresholdLowerWarningDialog(activity, String.valueOf(maxVariationLimitCopy), warningAlertListener, negativeClickListener);
            }

        } else if (isBelowLowerLimit) {

            if (selectedAlertType != ALERT_TYPE_PERCENTAGE_DOWN) {
                CreateAlertErrorDialogHelper.showThresholdLowerWarningDialog(activity, String.valueOf(maxVariationLimitCopy), warningAlertListener, negativeClickListener);
            } else {
                CreateAlertErrorDialogHelper.showThresholdExceedWarningDialog(activity, String.valueOf(maxDownwardDecline), warningAlertListener, negativeClickListener);
            }
        } else {
            createOrModifyAlert();
        }
    }

    /**
     * Only quote thresholds are rewritten; percentage text stays as typed.
     */
    private boolean isFormattingNeeded() {
        return selectedAlertType == ALERT_TYPE_QUOTE;
    }

    private boolean isExistingAlert() {

        return (alertInfoVM != null && alertInfoVM.isExistingAlert());
    }

    private void createOrModifyAlert() {

        if (isExistingAlert()) {
            modifyAlert();
        } else {
            createAlert();
        }
    }

    private void modifyAlert() {

        // Concatenating with EMPTY turns the alert id into the String that createOrModifyAlert
        // takes.
        String alertId = EMPTY + alertInfoVM.getAlertId();
        createOrModifyAlert(alertId);
    }

    /**
     * Disables modify and delete while the REMOVE request runs; every outcome enables them again,
     * success posts the delete event, a missing session shows its dialog, and anything else shows
     * the cancel-failed toast.
     */
    private void deleteAlert() {
        enableOrDisableModificationControls(false);

        if (alertInfoVM != null) {
            AlertServiceProvider alertServiceProvider = ServiceFactory.getInstance().getAlertServiceProvider();
            AlertManagerRequestBM managerRequestBM = new AlertManagerRequestBM();

            managerRequestBM.setAlertId(EMPTY + alertInfoVM.getAlertId());
            // A removal request carries only the alert id and the REMOVE action.
            managerRequestBM.setAction("REMOVE");
            alertServiceProvider.manageAlert(managerRequestBM, new RequestCallback<AlertManagerResponseBM>() {
                @Override
                public void onError(MarketDataServiceException e) {
                    enableOrDisableModificationControls(true);
                    AlertCenterErrorDialogHelper.showAlertCancelFailedToast(getActivity());
                }

                @Override
                public void onDataChanged(AlertManagerResponseBM alertManagerResponseBM) {
                    enableOrDisableModificationControls(true);
                    if (alertManagerResponseBM != null) {
                        AlertManagerResponseBM.AlertManagerResponseErrorCode error = alertManagerResponseBM.getErrorCode();
                        if (error != null && error == AlertManagerResponseBM.AlertManagerResponseErrorCode.SUCCESS) {
                            AlertCenterErrorDialogHelper.showAlertCancelledToast(getActivity());
                            CCIEventBus.post(new CCIEvent("event.alert.delete.success", new Bundle()));
                            return;
                        } else if (error != null && error == AlertManagerResponseBM.AlertManagerResponseErrorCode.SESSION_NOT_AVAILABLE) {
                            showSessionNotAvailableDialog();
                            return;
                        }
                    }
                    showDeleteAlertError();
                }
            });
        } else {
            LogProvider.logger.e(TAG, "AlertInfoVM is null");
        }

    }

    private void hideKeyboard() {

        // The window token of the main view identifies the window whose soft keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(viewHolder.mainView.getWindowToken(), 0);
    }

    private void showCreateAlertFailedErrorDialog() {

        // The retry button uses createAlertListener, which runs createOrModifyAlert again.
        CreateAlertErrorDialogHelper.showCreateAlertFailedErrorDialog(getActivity(), createAlertListener, null);
    }

    private void createAlert() {

        createOrModifyAlert(null);
    }

    /**
     * Builds one request from the header, the alert info and the field; a null alertId sends it as
     * ADD, otherwise it goes to sendRequestForAlertModification, which changes the action to
     * MODIFY.
     */
    private void createOrModifyAlert(@Nullable final String alertId) {

        // The create button stays disabled until showAlertManagerResponseSuccess or
        // showAlertManagerResponseError enables it again; the modification controls are enabled
        // again by the modify handlers.
        setEnableCreateAlertButton(false);
        enableOrDisableModificationControls(false);

        String targetValue;

        final AlertManagerRequestBM managerRequestBM = new AlertManagerRequestBM();

        // Without header data none of these fields are filled and the request is sent with
        // whatever the default constructor holds.
        if (headerResponseBM != null) {
            String isin = headerResponseBM.getIsin();
            managerRequestBM.setIsin(isin);
            managerRequestBM.setCurrency(alertInfoVM.getCurrency());
            managerRequestBM.setAction("ADD");

            // The default price is the computed target quote, which percentage types keep and the
            // quote type replaces.
            targetValue = String.valueOf(targetQuote);

            String alertType = "PRICE";
            String changedThreshold = viewHolder.etThresholdValue.getText().toString();
            BigDecimal thresholdValue = deFormatString(changedThreshold);
            // A quote alert sends the parsed entry as price, or the raw text when parsing fails; a
            // percentage alert sends the entry as percentageChange and the target quote as price,
            // for example 10 and 55 on a quote of 50 upward.
            switch (selectedAlertType) {
                case ALERT_TYPE_QUOTE:
                    alertType = "PRICE";
                    if (thresholdValue == null) {
                        targetValue = changedThreshold;
                    } else {
                        targetValue = String.valueOf(thresholdValue);
                    }
                    break;
                case ALERT_TYPE_PERCENTAGE_UP:
                    alertType = "VARIATION_UPWARD";
                    managerRequestBM.setPercentageChange(String.valueOf(thresholdValue));
                    break;
                case ALERT_TYPE_PERCENTAGE_DOWN:
                    alertType = "VARIATION_DOWNWARD";
                    managerRequestBM.setPercentageChange(String.valueOf(thresholdValue));
                    break;
                default:
                    break;
            }

            managerRequestBM.setAlertType(alertType);
            // The current price is sent as the raw header quote, not the formatted one.
            managerRequestBM.setCurrentPrice(headerResponseBM.getCurrentQuote());
            managerRequestBM.setPrice(targetValue);
            managerRequestBM.setDeviceType("ANDROID");
            managerRequestBM.setInstrument(headerResponseBM.getSecurityShortName());

            String securityCode = EMPTY;
            String market = EMPTY;
            if (alertInfoVM != null) {
                CCSecurity security = alertInfoVM.getRelatedSecurity();
                if (security != null) {
                    securityCode = security.getIdNotation();
                    market = security.getMarketHomeCode();
                }
            }

            // A valid ISIN is sent with code type 1; otherwise the related security's id notation
            // is sent with code type 3.
            if (Utils.isValidValue(isin)) {
                managerRequestBM.setSecurityCode(isin);
                managerRequestBM.setSecurityCodeType(1);
            } else {
                managerRequestBM.setSecurityCode(securityCode);
                managerRequestBM.setSecurityCodeType(3);
            }
            // The exchange comes from the security's market home code, which is a different source
            // from the venue code used for the header request.
            managerRequestBM.setStockExchange(market);
        }

        if (alertId == null) {

            ServiceFactory.getInstance().getAlertServiceProvider().manageAlert(managerRequestBM, new RequestCallback<AlertManagerResponseBM>() {
                @Override
                public void onError(MarketDataServiceException e) {
                    showAlertManagerResponseError();
                }

                @Override
                public void onDataChanged(AlertManagerResponseBM alertManagerResponseBM) {
                    showAlertManagerResponseSuccess(alertManagerResponseBM);
                }
            });
        } else {

            managerRequestBM.setAlertId(alertId);
            sendRequestForAlertModification(managerRequestBM);
        }
    }

    /**
     * Switches the form into edit mode: the modify controls appear while create, disclaimer and
     * back are hidden; both new buttons hide the keyboard first, and modify reuses
     * validateTargetField, whose createOrModifyAlert then takes the modify path.
     */
    private void initModificationViews() {
        viewHolder.mainView.findViewById(R.id.cci_alert_modify_controls).setVisibility(View.VISIBLE);
        viewHolder.btnDeleteAlert = (CCIButton) viewHolder.mainView.findViewById(R.id.cci_alert_delete_button);
        viewHolder.btnModifyAlert = (CCIButton) viewHolder.mainView.findViewById(R.id.cci_alert_modify_button);

        viewHolder.btnAlertCreate.setVisibility(View.GONE);
        viewHolder.tvDisclaimer.setVisibility(View.GONE);
        viewHolder.btnBack.setVisibility(View.GONE);

        viewHolder.btnDeleteAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                confirmAlertDeletion();
            }
        });

        viewHolder.btnModifyAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                validateTargetField();
            }
        });
    }

    private void confirmAlertDeletion() {
        // The first listener only dismisses; the second starts deleteAlert and then dismisses.
        CreateAlertErrorDialogHelper.showDeleteAlertConfirmationDialog(getActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAlert();
                        dialog.dismiss();
                    }
                });
    }

    private void showSessionNotAvailableDialog() {

        CreateAlertErrorDialogHelper.showSessionNotAvailableErrorDialog(getContext(), null);
    }

    /**
     * Handles the reply to an ADD request; on success the new total is the stored alert count plus
     * one, so with 9 stored and a maximum of 10 the total of 10 triggers the maximum warning
     * before the success event.
     */
    public void showAlertManagerResponseSuccess(@Nullable AlertManagerResponseBM managerResponseBM) {
        setEnableCreateAlertButton(true);

        if (managerResponseBM != null) {
            AlertManagerResponseBM.AlertManagerResponseErrorCode result = managerResponseBM.getErrorCode();
            switch (result) {
                case SUCCESS:
                    int count = alertInfoVM.getAlertCount() + 1;
                    int maxAlertCount = alertInfoVM.getMaxAlertCount();
                    // Reaching the maximum exactly shows a warning whose button sends the success
                    // event and the toast; a total below the maximum does both at once, and a
                    // total above it shows the failure dialog.
                    if (count == maxAlertCount) {

                        hideKeyboard();
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendAlertSuccessEvent();
                                showAlertSuccessView();
                            }
                        };

                        CreateAlertErrorDialogHelper.showMaxAlertWarningDialog(getActivity(), String.valueOf(maxAlertCount), listener);

                    } else if (count < maxAlertCount) {
                        showAlertSuccessView();
                        hideKeyboard();
                        sendAlertSuccessEvent();

                    } else {
                        showCreateAlertFailedErrorDialog();
                    }
                    break;

                case BAD_REQUEST:
                    showCreateAlertFailedErrorDialog();
                    break;

                case SESSION_NOT_AVAILABLE:
                    showSessionNotAvailableDialog();
                    break;

                case DUPLICATE:
                    // The duplicate dialog offers navigation to the alert center or the cancel
                    // action of negativeClickListener.
                    CreateAlertErrorDialogHelper.showDuplicateAlertErrorDialog(getActivity(), navigateToAlertCenterListener, negativeClickListener);
                    break;

                case UNKNOWN_ERROR:
                    showCreateAlertFailedErrorDialog();
                    break;

                case LIMIT_REACHED:
                    showCreateAlertFailedErrorDialog();
                    break;

                default:
                    showCreateAlertFailedErrorDialog();
            }
        }
    }

    private void sendAlertSuccessEvent() {

        Bundle bundle = new Bundle();
        // Posted with an empty bundle after a create, a modification or an unchanged modification.
        CCIEventBus.post(new CCIEvent("event.alert.create.modify.success", bundle));
    }

    private void showAlertSuccessView() {

        CreateAlertErrorDialogHelper.showAlertCreatedToast(getActivity());
    }


    public void showAlertManagerResponseError() {

        // On a transport error only the button is enabled again; no message is shown.
        setEnableCreateAlertButton(true);
    }


    private void showDisclaimerDialog() {

        CCIDisclaimerDialog disclaimerDialog = new CCIDisclaimerDialog(getActivity());

        disclaimerDialog.setContentText(R.string.cci_create_alert_disclaimer_text);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(disclaimerDialog.getWindow().getAttributes());

        // The width is 75 percent of the display width while the height wraps its content; the
        // attributes are applied after show().
        layoutParams.width = (int) (UiUtility.getDisplayWidth() * DIALOG_SIZE_PERCENTAGE);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        disclaimerDialog.show();
        disclaimerDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Returns the percentage change from the current quote to the entered price: (40 - 50) * 100 /
     * 50 = -20.
     */
    private double calculateTargetQuotePercentage(@Nullable BigDecimal thresholdValue, @Nullable BigDecimal targetQuote) {

        // thresholdValue holds the current quote and targetQuote the entered price;
        // the result is the percentage change between them

        if (thresholdValue == null || targetQuote == null) {
            return 0.0;
        }

        double thresholdVal = thresholdValue.doubleValue();
        double targetQuoteVal = targetQuote.doubleValue();
        // double division by a current quote of zero gives an infinite value, which then counts as
        // beyond a limit in validateTargetField.
        return (((targetQuoteVal - thresholdVal) * 100) / thresholdVal);
    }

    /**
     * Maps the stored type text to a type code and fills the field without defaults; an unknown
     * type logs and returns before anything is filled, the tablet expiry date included, while a
     * null type skips only the filling.
     */
    private void preFillAlertInfo() {

        String type = alertInfoVM.getAlertType();

        if (type != null) {
            if (type.equalsIgnoreCase("PRICE")) {
                selectedAlertType = ALERT_TYPE_QUOTE;
            } else if (type.equalsIgnoreCase("VARIATION_UPWARD")) {
                selectedAlertType = ALERT_TYPE_PERCENTAGE_UP;
            } else if (type.equalsIgnoreCase("VARIATION_DOWNWARD")) {
                selectedAlertType = ALERT_TYPE_PERCENTAGE_DOWN;
            } else {
                LogProvider.logger.e(TAG, "Unknown alert type");
                return;
            }

            preFilledPrice = alertInfoVM.getTargetValue();
            preFilledPercentageVariation = alertInfoVM.getPercentageVariation();

            String targetValue = preFilledPrice;

            if (targetValue != null) {
                // The type is reflected in the buttons or spinner before the stored value is
                // written.
                highlightAlertTypeSelection(selectedAlertType);
                String price = formatNumberToLocalWithoutGroupSeperator(targetValue);

                String variationValue = "";
                if (preFilledPercentageVariation != null) {
                    BigDecimal decimalVal = new BigDecimal(preFilledPercentageVariation);
                    int decimalPlaces = AlertFormatHelper.getNumberOfDecimalPlaces(decimalVal);

                    // When getNumberOfDecimalPlaces reports one place the formatter receives 2 as
                    // its last argument, otherwise 0; the middle argument is always 2.
                    int numOfDecimalPlaces = decimalPlaces == 1 ? 2 : 0;
                    variationValue = com.melretix.cci.mobile.module.core.formatter.Formatter.priceValueFormatter(decimalVal, 2, numOfDecimalPlaces);
                }

                // A quote alert puts the stored price in the field; a percentage alert puts the
                // stored variation in the field and shows the stored price as target quote. Each
                // enable call passes false so the stored value is not replaced.
                if (selectedAlertType == ALERT_TYPE_QUOTE) {
                    viewHolder.etThresholdValue.setFilters(new InputFilter[]{});
                    viewHolder.etThresholdValue.setText(price);
                    enableQuoteAlertType(false);

                } else if (selectedAlertType == ALERT_TYPE_PERCENTAGE_UP) {
                    viewHolder.etThresholdValue.setText(variationValue);
                    viewHolder.tvTargetQuote.setText(String.format("%s%s%s", price, SPACE, currency));
                    enableVariationUpAlertType(false);
                } else if (selectedAlertType == ALERT_TYPE_PERCENTAGE_DOWN) {
                    viewHolder.etThresholdValue.setText(variationValue);
                    viewHolder.tvTargetQuote.setText(String.format("%s%s%s", price, SPACE, currency));
                    enableVariationDownAlertType(false);
                }
                int length = viewHolder.etThresholdValue.getText().toString().length();
                viewHolder.etThresholdValue.setSelection(length);
            }
        }

        // Only tablets show the expiry date, formatted in the device time zone after the
        // cci_alert_expires_on_label text.
        if (isTablet) {
            Long expiryDate = alertInfoVM.getExpirationDate();
            if (expiryDate != null) {
                CCITextView textView = (CCITextView) viewHolder.mainView.findViewById(R.id.cci_alert_create_expiration_date);
                Date date = DateFormatterUtil.getDate(expiryDate.longValue());
                String formattedDate = DateFormatterWithSpaceSeparator.INSTANCE.format(date, TimeZone.getDefault());

                textView.setVisibility(View.VISIBLE);
                textView.setText(getString(R.string.cci_alert_expires_on_label) + " " + formattedDate);
            }
        }
    }

    /**
     * Used by the duplicate dialogs: dismisses, hides the keyboard and posts an event that asks to
     * show the alert center.
     */
    public final DialogInterface.OnClickListener navigateToAlertCenterListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

            hideKeyboard();
            CCIEventBus.post(new CCIEvent("module.create.modify.alert.toAlertCenterVMC", new Bundle()));
        }
    };

    /**
     * Cancel action of the warning dialogs: replaces every DOT in the field with DECIMAL_SEPARATOR
     * before dismissing.
     */
    public final DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            removeThousandSeparator();
            dialog.dismiss();
        }
    };

    /**
     * EMPTY until setHeaderData resolves the header currency; the unit label and the quote texts
     * read it.
     */
    public String currency = EMPTY;

    public void showDeleteAlertError() {

        enableOrDisableModificationControls(true);
        AlertCenterErrorDialogHelper.showAlertCancelFailedToast(getActivity());
    }

    /**
     * Retry action of the create-failure and modify-failure dialogs; it runs createOrModifyAlert
     * again, which picks add or modify from isExistingAlert.
     */
    public final DialogInterface.OnClickListener createAlertListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialogInterface, final int which) {

            dialogInterface.dismiss();
            createOrModifyAlert();
        }
    };

    private void enableOrDisableModificationControls(boolean isEnabled) {

        // Both buttons exist only after initModificationViews, so for a new alert this does
        // nothing.
        if (viewHolder.btnDeleteAlert != null && viewHolder.btnModifyAlert != null) {
            viewHolder.btnModifyAlert.setEnabled(isEnabled);
            viewHolder.btnDeleteAlert.setEnabled(isEnabled);
        }
    }

    /**
     * A null response or any code not handled explicitly ends in the retry dialog of
     * onAlertModificationFailed; NOTHING_TO_MODIFY is treated like an unchanged form.
     */
    private void handleAlertModifyResponse(AlertManagerResponseBM response) {
        if (response != null) {
            enableOrDisableModificationControls(true);

            AlertManagerResponseBM.AlertManagerResponseErrorCode errorCode = response.getErrorCode();
            switch (errorCode) {
                case SUCCESS:
                    onAlertModificationSuccess();
                    break;

                case DUPLICATE:
                    CreateAlertErrorDialogHelper.showDuplicateAlertErrorDialog(getActivity(), navigateToAlertCenterListener, null);
                    break;

                case SESSION_NOT_AVAILABLE:
                    showSessionNotAvailableDialog();
                    break;

                case NOTHING_TO_MODIFY:
                    onNothingModified();
                    break;

                default:
                    onAlertModificationFailed();
                    break;

            }
        } else {
            onAlertModificationFailed();
        }
    }

    /**
     * Compares the outgoing value with the stored one through compareTo, so "10" and "10.00" count
     * as unchanged; a null request, a null or unknown type, a null value or a
     * NumberFormatException all return false.
     */
    private boolean isUserModifiedThreshold(@Nullable AlertManagerRequestBM request) {

        if (request == null) {
            LogProvider.logger.e(TAG, "isUserModifiedThreshold() : request is null");
            return false;
        }

        try {
            String type = request.getAlertType();
            if (type != null) {

                boolean isVariationSelected = false;
                boolean isQuoteSelected = false;

                if (type.equalsIgnoreCase("VARIATION_UPWARD") || type.equalsIgnoreCase("VARIATION_DOWNWARD")) {
                    isVariationSelected = true;
                }
                // A PRICE request compares its price with preFilledPrice, while a variation
                // request compares its percentageChange with preFilledPercentageVariation.
                if (type.equalsIgnoreCase("PRICE")) {
                    isQuoteSelected = true;
                }

                if (isQuoteSelected) {
                    String price = request.getPrice();
                    if (price != null) {
                        BigDecimal changedValue = new BigDecimal(price);
                        BigDecimal preFilledValue = new BigDecimal(preFilledPrice);
                        boolean isModified = changedValue.compareTo(preFilledValue) != 0;
                        return isModified;
                    }
                }


                if (isVariationSelected) {
                    String percentageChange = request.getPercentageChange();
                    if (percentageChange != null) {
                        BigDecimal changedValue = new BigDecimal(percentageChange);
                        BigDecimal preFilledValue = new BigDecimal(preFilledPercentageVariation);
                        boolean isModified = changedValue.compareTo(preFilledValue) != 0;
                        return isModified;
                    }
                }
            }
        } catch (NumberFormatException nfe) {
            LogProvider.logger.e(TAG, "isUserModifiedThreshold() :unable parse to BigDecimal", nfe);
        }

        return false;
    }

    private void sendRequestForAlertModification(AlertManagerRequestBM managerRequestBM) {

        // An unchanged value sends no request; the user gets the no-changes toast and the success
        // event as if the save had happened.
        if (!isUserModifiedThreshold(managerRequestBM)) {
            onNothingModified();
            return;
        }

        AlertServiceProvider alertServiceProvider = ServiceFactory.getInstance().getAlertServiceProvider();
        // Replaces the ADD action that createOrModifyAlert set on the shared request object.
        managerRequestBM.setAction("MODIFY");
        alertServiceProvider.manageAlert(managerRequestBM, new RequestCallback<AlertManagerResponseBM>() {
            @Override
            public void onError(MarketDataServiceException e) {
                onAlertModificationFailed();
            }

            @Override
            public void onDataChanged(AlertManagerResponseBM alertManagerResponseBM) {
                handleAlertModifyResponse(alertManagerResponseBM);
            }
        });
    }

    private void onAlertModificationSuccess() {
        enableOrDisableModificationControls(true);

        // Shows a long success toast, hides the keyboard and posts the success event.
        CreateAlertErrorDialogHelper.showToast(getActivity(), R.string.cci_alert_alert_modified, Toast.LENGTH_LONG, ToastCompositor.ToastIconType.SUCCESS);
        hideKeyboard();
        sendAlertSuccessEvent();
    }

    private void onAlertModificationFailed() {
        enableOrDisableModificationControls(true);

        // The first listener only dismisses; the second is createAlertListener, which sends the
        // modification again.
        CreateAlertErrorDialogHelper.showModifyAlertRetryDialog(getActivity(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, createAlertListener);
    }

    private void onNothingModified() {

        // Posts the same success event as a real modification, after an error-styled toast.
        CreateAlertErrorDialogHelper.showToast(getActivity(), R.string.cci_alert_no_changes_made, Toast.LENGTH_LONG, ToastCompositor.ToastIconType.ERROR);
        hideKeyboard();
        sendAlertSuccessEvent();
    }
}
