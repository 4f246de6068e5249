/*
 * Gathers the string constants of the transaction module in nested groups: event names that route
 * between screens, parameter keys for passing data, paging and account settings, and a chart mode.
 * Several names appear in more than one group with different values, and some fields are not
 * final, so code can reassign them at run time.
 */
package com.brataza.cci.tx.service.constants;

/**
 * handling all the constants of the trans module.
 *
 * */
public class TxConstants {


    /**
     * Tag and key for the error dialog; their values carry a CCI prefix that their names leave
     * out.
     */
    public final static String ERROR_DIALOG_TAG = "CCI_DIALOG_TAG";
    public final static String ERROR_MESSAGE = "CCI_ERROR_MESSAGE";

    public final static String CURRENCY_EUR = "EUR";
    /**
     * Each Unicode escape becomes a single character, so each arrow string has length one.
     */
    public static final String DEFAULT_ARROW_DOWN = "\u25BC";
    public static final String DEFAULT_ARROW_UP = "\u25B2";
    public static final String PERCENTAGE_SYMBOL = "%";

    /**
     * Not final: any code may reassign it, and every reader then sees the new value, since a
     * static field has one copy per loaded class.
     */
    public static String SECURITYTYPE = "1";

    /**
     * Event names mix dotted lowercase strings with uppercase words; a listener must match the
     * exact string, as nothing here normalizes them.
     */
    public static class Events {
        /* Order Mask constants*/
        public static final String ORDERMASK_RESPONSE = "ordermask_get";
        public static final String ORDERMASK_STOCK_EXCHANGE_LIST = "event.ordermask.stockexchange.list";
        /**
         * Its value differs from Params.ORDERMASK_ORDER_CONFIRM_DETAILS, and the same holds for
         * ORDERMASK_STOCK_EXCHANGE_LIST, so picking the wrong nested class gives a different
         * string.
         */
        public static final String ORDERMASK_ORDER_CONFIRM_DETAILS = "event.order.confirm.details";
        public static final String ORDER_DETAIL_TO_ORDER_CANCEL = "ORDER_DETAIL_CANCEL_ORDER";
        public static final String PTO_TO_PTO_DETAIL_POPUP = "PTO_PTO_DETAIL_POPUP";

        /* For Order Mask error messages */

        public static final String ORDERMASK_BLOCKING_EROOR = "event.ordermask.error_blocking";
        /**
         * Names with module. and event. prefixes both live in Events; the prefix is part of the
         * string a listener must match.
         */
        public static final String ORDERMASK_ORDERDETAILS = "module.ordermask.orderdetails";
        public static final String ORDERMASK_EXCHANGE_RATE = "module.ordermask.exchangeRate";
        public static final String ORDERMASK_SECURITYACCOUNT = "module.ordermask.securityAccount";
        public static final String ORDERMASK_EXCHANGEADAPTER = "event.ordermask.exchangeadapter";
        public static final String ORDERCANCEL_ORDERDETAILS = "module.ordercanel.orderdetails";
        public static final String PIECHART_TO_BUYORDER = "module.portfolio.piechartToBuy";
        public static final String PIECHART_TO_SELLORDER = "module.porfolio.piechartToSell";
        public static final String PORTFOLIO_DEMO = "module.demo.demoToPortfolio";
        public static final String PIECHART_TO_SNAPSHOT = "module.portfolio.piechartToSnapshot";
        public static final String ORDERMASK_TO_SNAPSHOT = "module.ordermask.orderTosnapshot";
        public static final String ORDERCANCEL_TO_SNAPSHOT = "module.ordercanel.orderTosnapshot";
        public static final String CANCEL_ORDER_TO_ORDER_CANCEL = "CANCEL_ORDER";
        public static final String CANCELORDER_CONFIRMATION_DETAILS = "CANCELORDER_CONFIRMATION_DETAILS";
        public static final String PORTFOLIO_TO_SELL = "module.accounts.portfolioToSell";
        public static final String PORTFOLIO_TO_BUY = "module.accounts.portfolioToBuy";
        public static final String ORDERDETAIL_TO_BUY = "module.accounts.orderDetailToBuy";
        public static final String PORTFOLIO_TO_PROTECTION_DETAILS = "module.accounts.portfolioToProtectionDetails";
        public static final String CLOSE_PROTECTION_DETAILS_POPUP = "module.intelligentorder.protectiondetails";
        public static final String ORDERCANCEL_PORTFOLIO = "module.ordercanel.portfolio";
        public static final String ORDERCANCEL_ORDERCONFIRMATION_CLOSE = "module.ordercanel.orderconfirmation.close";
        public static final String SNAPSHOT_TO_WATCHLIST_ID_NOTATION_OR_MARKET_NOT_AVAILABLE = "module.snapshot.snapshot.to.watchlist.idnotation.not.available";
        public static final String ORDERMASK_ORDER_VALIDATEPDF = "module.ordermask.validatepdf";
        public static final String ORDERMASK_PORTFOLIO = "module.ordermask.portfolio";
        public static final String ORDER_DETAIL_TO_ORDER_DETAIL_POPUP = "ORDER_DETAIL_ORDER_DETAIL_POPUP";
        public static final String PORTFOLIO_TO_SNAPSHOT = "module.accounts.portfolioToSnapshot";
        public static final String GOTO_CREATE_ALERT = "event.alert.CreateAlertVMC";
        // Account header
        public static final String ACC_V2_ACCOUNT_HEADER_SECURITY_ACC_NO_CLICKED = "event.accountsv2.accountheader.accno.clicked";
        public static final String ACC_V2_ACCOUNT_HEADER_DEFAULT_SELECTED_ACC_NO = "event.accountsv2.accountheader.accno.default";
        public static final String ACC_V2_PORTFOLIO_SELECTED_ACC_NO = "event.accountsv2.portfolio.accountheader.accno";
        /**
         * This and ACCCOUNTS_HEADER_EVENT differ only by the smartphone segment, so listeners for
         * one do not receive the other.
         */
        public static final String ACCOUNT_HEADER_ITEM_SELECTED = "event.accout.accountheader.accountno";
        public static final String ACCCOUNTS_HEADER_EVENT = "event.accout.accountheader.smartphone.accountno";
    }

    /**
     * Keys for values passed between screens alongside the events above; each lookup needs the
     * exact key string.
     */
    public static final class Params {

        public static final String PTO_EVENT_LABEL = "PTO_EVENT_LABEL";
        public static final String PTO_INVESTMENT_ACC_NO = "PTO_ACC_NO";
        public static final String PTO_MOVEMENT_AMOUNT = "PTO_MOVEMENT_AMOUNT";
        public static final String PTO_MOVEMENT_OPERATIONNAME = "PTO_MOVEMENT_OPERATIONNAME";
        public static final String PTO_MOVEMENT_QUANTITY = "PTO_MOVEMENT_QUANTITY";
        public static final String PTO_MOVEMENT_STATUS = "PTO_MOVEMENT_STATUS";
        public static final String PTO_TURN_OVER_REFERENCE_ID = "PTO_REFERENCE_ID";

        public static final String SECURITY_ACC_NUMBER = "SECURITY_ACC_NUMBER";
        /**
         * Lowercase unlike most keys here; map and bundle lookups are case-sensitive, so isin and
         * ISIN are different keys.
         */
        public static final String ISIN = "isin";
        public static final String ALTERNATE_SECURITY_CODE = "ALTERNATE_SECURITY_CODE";
        public static final String PORTFOLIO_NAME = "PORTFOLIO_NAME";
        public static final String ACCOUNT_SELECTION_LIST = "ACCOUNT_SELECTION_LIST";
        public static final String ACCOUNT_NO = "ACCOUNT_NO";
        public static final String ACCOUNT_OWNER_NAME = "ACCOUNT_OWNER_NAME";

        public static final String LIMIT_UNIT_TYPE = "LIMIT_UNIT_TYPE";
        public static final String LEFT_POSITION = "L";
        public static final String RIGHT_POSITION = "R";

         /* Order Mask constants*/

        public static final String ORDERMASK_ORDER_TYPE = "ORDERMASK_ORDER_TYPE";
        public static final String ORDERMASK_ORDER_CONFIRM_DETAILS = "ORDER_CONFIRM_DETAILS";
        public static final String ORDERMASK_ORDER_VALIDATE = "ORDER_VALIDATE";
        public static final String ORDERMASK_STOCK_EXCHANGE_LIST = "stock_exchange_list";
        /**
         * Same strings as the EXCHANGE_RATE keys in PortfolioConstants, so the two classes refer
         * to one entry.
         */
        public static final String ORDERMASK_EXCHANGE_RATE="EXCHANGE_RATE";
        public static final String ORDERMASK_EXCHANGE_RATE_CURRENCY="EXCHANGE_RATE_CURRENCY";
        /**
         * These two keys are camelCase, unlike most keys in Params.
         */
        public static final String ORDERREFERENCE = "orderReference";
        public static final String ORDERREFERENCETYPE = "orderReferenceType";
        /**
         * Same value as CURRENCY_EUR in the outer class.
         */
        public static final String ACC_ORDERDETAILS_EUR = "EUR";
        public static final String CONVENTION_CIF = "CONVENTION_CIF";
        public static final String CONVENTION_CIF_PDF_URL = "CONVENTION_CIF_PDF_URL";
        public static final String WARRANT_PDF_URL = "WARRANT_PDF_URL";
        public static final String PRIIPS_DOC_URL = "PRIIPS_DOC_URL";
        public static final String WARRANTID = "WARRANTID";
        public static final String FUNDDICI = "FUNDDICI";
        public static final String FUNDDICI_PDF_URL = "FUNDDICI_PDF_URL";
        public static final String INDUCEMENTID = "INDUCEMENT_ID";
        public static final String SUBSCRIPTIONID = "SUBSCRIPTIONID";
        public static final String SUBSCRIPTIONID_PDF_URL = "SUBSCRIPTIONID_PDF_URL";
        /**
         * ORDER_REF_TO_ORDER_CANCEL and ORDER_REF_TO_ORDER_POPUP share the value ORDER_REF, as the
         * two ORDER_TYPE keys share ORDER_TYPE, so a bundle holds only one entry per pair.
         */
        public static final String ORDER_REF_TO_ORDER_CANCEL = "ORDER_REF";
        public static final String ORDER_TYPE_TO_ORDER_CANCEL = "ORDER_TYPE";
        public static final String ORDER_REF_TO_ORDER_POPUP = "ORDER_REF";
        public static final String ORDER_TYPE_TO_ORDER_POPUP = "ORDER_TYPE";
        public static final String ORDERCANCEL_ORDER_DETAILS = "ORDERCANCEL_ORDER_DETAILS";
        public static final String PORTFOLIO_TO_SNAPSHOT_BUNDLE = "PORTFOLIO_TO_SNAPSHOT_BUNDLE";
        // Protection order status codes
        public static final String ACC_ORDERDETAILS_STATUS_EXE = "EXE";
        public static final String ACC_ORDERDETAILS_STATUS_ACA = "ACA";
        public static final String ACC_ORDERDETAILS_STATUS_OEX = "OEX";
        public static final String ACC_ORDERDETAILS_STATUS_AEX = "AEX";
        public static final String ACC_ORDERDETAILS_STATUS_PEX = "PEX";
        public static final String ACC_ORDERDETAILS_STATUS_CAN = "CAN";
        public static final String PROTECTION_ORDER_STATUS="PROTECTION_ORDER_STATUS";

        public static final String ALERT_INFO_VM = "cci.alert.info.vm";

        // Bundle event
        public static final String BUNDLE = "BUNDLE";
        public static final String AVAILABLE_QUANTITY = "AVAILABLE_QUANTITY";
        public static final String ACCOUNT_MODE = "account_mode";

        // Account type descriptions
        public static final String ACC_ACCTYPEDESCRIPTION_COU = "COU";
        public static final String ACC_ACCTYPEDESCRIPTION_CDV= "CDV";
        public static final String ACC_ACCTYPEDESCRIPTION_LVA = "LVA";
        public static final String ACC_ACCTYPEDESCRIPTION_LVT = "LVT";
        public static final String ACC_ACCTYPEDESCRIPTION_ASS = "ASS";
        public static final String ACC_ACCTYPEDESCRIPTION_PME = "PME";
        public static final String ACC_ACCTYPEDESCRIPTION_TED = "TED";
        public static final String ACC_ACCTYPEDESCRIPTION_PEA = "PEA";

    }
    /**
     * Paging values are held as decimal strings, so callers must parse them, e.g. OrderDataPerPage
     * 30 parses to 30; only the bundle account number is final, the rest can be reassigned.
     */
    public static final class UniqueModuleId {
        /**
         * Default sort field for the portfolio; its value is securityName, not one of the
         * PortfolioConstants keys.
         */
        public static String PORTFOLIOSORTITEM = "securityName";
        public static String OrderDataPerPage = "30";
        public static String OrderOffsetValue = "30";
        public static String OrderCounter = "1";
        public static final String BUNDLE_SECURITYACCOUNT_NO = "FR24_SecAcc001"; //SecurityAccountNo For Bundle.
    }

    /**
     * Holds one non-final chart mode string, reassignable like the paging values.
     */
    public static class CHART_MODE {
        public static String INDICES = "ipad.small.chart";
    }

}
