/*
 * Shows one side of a security's order book, bid or ask, as a list whose rows carry price,
 * quantity and order count in a configurable column order. onCreateViewImpl resolves the security,
 * reads the configured ask and bid column orders and installs an adapter that maps each row's
 * fields onto three text views. getTask starts a bid or ask order book service task whenever the
 * security's notation id changes. twoColumnTableInitialized adds a title header and a column
 * header row, and the column header labels follow the same order rules as the rows. The bid or ask
 * side is chosen by isBid from the fragment arguments on every call, and the column index fields
 * are shared by all rows and recomputed for each one.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.facade.SnapshotServiceProvider;
import com.melretix.service.model.business.response.snapshot.SnapshotOrderbookBM;
import com.brataza.cci.mobile.module.snapshot.data.model.SnapshotColumnOrRowListViewWidget;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnListViewArrayAdapter;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnOrRowListViewHolder;

import java.util.List;

import com.melretix.service.helper.ServiceHelper;

/**
 * The Snapshot OrderbookData Viewmodel Controller.
 */
public class SnapshotOrderBookDataVmc extends SnapshotColumnOrRowListViewWidget<SnapshotOrderbookBM> {
    // ~-------------------------------------------------------
    // Class content.
    // ~-------------------------------------------------------
    /** The simple class name. */
    public static final String TAG = SnapshotOrderBookDataVmc.class.getSimpleName();
    /**
     * Raw column order strings from Config, such as "P|Q|O". They are set only in onCreateViewImpl
     * and split into the arrays below.
     */
    public String askOrder;
    public String bidOrder;
    /**
     * Column order arrays split from the strings above. They stay null until onCreateViewImpl
     * runs, and validate treats null as invalid, so the fixed fallback order applies.
     */
    public String[] askOrderArray;
    public String[] bidOrderArray;
    /**
     * Target field positions (0 to 2) for price, quantity and order count. getViewImpl recomputes
     * them for each row before writing any field, and letters missing from the array leave the
     * previous values in place.
     */
    public int priceIndex = 0;
    public int quantityIndex = 0;
    public int orderIndex = 0;
    /** Ths list view child instance. */
    public CCIListViewChild listViewChild;
    /** The orderbook data task. */
    public Task orderbookTask;
    /** The current currency. */
    public String currency = null;
    /**
     * Notation id of the last task started by getTask. Starting from "" means the first non-empty
     * id always starts a task.
     */
    public String prevIdNotation = "";

    /**
     * Compares each entry case-insensitively, so "p" matches "P". Returns false for an empty
     * array.
     */
    private boolean contains(String[] order, String orderPart) {
        for (String part : order) {
            if (part.equalsIgnoreCase(orderPart)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method to identify the type of order book request
     *
     * @return Order book type is bid or not
     */
    private boolean isBid() {
        // Only the trimmed value "BUY", in any case, selects the bid side. Any other value selects
        // the ask side for headers, rows and the service request.
        String extras = getArguments().getString("SNAPSHOT_FACTORY_EXTRAS");

        if (extras.trim().equalsIgnoreCase("BUY")) {
            return true;
        }

        return false;
    }

    /**
     * Utility method to create a new instance of this class.
     *
     * @return The new instance of this class.
     */
    public static SnapshotOrderBookDataVmc newInstance(Bundle extras) {
        SnapshotOrderBookDataVmc f = new SnapshotOrderBookDataVmc();
        // The arguments are read later for "SECURITY" (when the cache hook holds nothing) and for
        // "SNAPSHOT_FACTORY_EXTRAS" on each isBid call.
        f.setArguments(extras);
        return f;
    }

    /**
     * Records the position of each letter. For example, {"O","Q","P"} gives orderIndex 0,
     * quantityIndex 1 and priceIndex 2. Callers pass only arrays that passed validate or a fixed
     * fallback, so all three indices are set.
     */
    private void orderBookColumnIndexcalculation(String[] orderArray) {
        for (int colIndex = 0; colIndex < orderArray.length; colIndex++) {
            String order = orderArray[colIndex];

            if (order.equalsIgnoreCase("P")) {
                priceIndex = colIndex;
            } else if (order.equalsIgnoreCase("Q")) {
                quantityIndex = colIndex;
            } else if (order.equalsIgnoreCase("O")) {
                orderIndex = colIndex;
            }
        }
    }

    private void setBuyText(int index, String text, CCITextView orderBookField1, CCITextView orderBookField2, CCITextView orderBookField3) {

        // Maps a column position to a field: 0 to field 1, 1 to field 2, 2 to field 3. Any other
        // index writes nothing.
        switch (index) {
            case 0:
                orderBookField1.setText(text);
                break;

            case 1:
                orderBookField2.setText(text);
                break;

            case 2:
                orderBookField3.setText(text);
                break;
            default:
                break;
        }
    }

    private void setHeaderText(String text, TextView textView) {

        int index = -1;

        // Matching is case-sensitive here, while validate ignores case. A lower-case entry such as
        // "p" therefore keeps index -1, and the TextView keeps its inflated text.
        if (text.equals("P")) {
            index = 0;
        } else if (text.equals("Q")) {
            index = 1;
        } else if (text.equals("O")) {
            index = 2;
        }

        switch (index) {
            case 0:
                textView.setText(getString(R.string.cci_snapshot_orderbook_price));
                break;

            case 1:
                textView.setText(getString(R.string.cci_snapshot_orderbook_qty));
                break;

            case 2:
                textView.setText(getString(R.string.cci_snapshot_orderbook_order));
                break;
            default:
                break;
        }
    }

    /**
     * Accepts only exactly three entries that include P, Q and O, ignoring case. Since there are
     * three slots and three required letters, each appears once. For example, "P|Q|O" passes,
     * "P|Q|Q" fails for lack of O, and "P|Q" fails on length.
     */
    private boolean validate(String[] order) {
        if (order == null) {
            return false;
        }

        if (order.length != 3) {
            return false;
        }

        if (contains(order, "P") && contains(order, "Q") && contains(order, "O")) {
            return true;
        }

        return false;
    }

    public View createOrderbookListHeader(String text) {
        // Inflated without a parent, so the caller attaches it as a list header.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.cci_snapshot_orderbook_header, null);
        final CCITextView headerTextView = (CCITextView) headerView.findViewById(R.id.widget_header_text);
        final CCITextView buyOrSellTextView = (CCITextView) headerView.findViewById(R.id.widget_header_description);
        buyOrSellTextView.setVisibility(View.VISIBLE);

        // An empty or null title hides the title view at first, but both branches below make it
        // visible again.
        if (text != null && !text.equals("")) {
            headerTextView.setText(text);
        } else {
            headerTextView.setVisibility(View.GONE);
        }

        // Both branches end the same way: the title is visible and the description shows the buy
        // or sell label from isBid. On tablets the description briefly receives the title text
        // before that label replaces it.
        if (CCConfig.isTablet()) {
            buyOrSellTextView.setVisibility(View.VISIBLE);
            buyOrSellTextView.setText(text);
            headerTextView.setVisibility(View.VISIBLE);

            if (isBid()) {
                buyOrSellTextView.setText(R.string.cci_buy);
            } else {
                buyOrSellTextView.setText(R.string.cci_sell);
            }

        } else {
            headerTextView.setVisibility(View.VISIBLE);
            headerTextView.setText(text);
            buyOrSellTextView.setVisibility(View.VISIBLE);

            if (isBid()) {
                buyOrSellTextView.setText(R.string.cci_buy);
            } else {
                buyOrSellTextView.setText(R.string.cci_sell);
            }
        }

        View subHeaderDivider = headerView.findViewById(R.id.sub_header_divider);

        // The divider shows only when the config enables separators and the buy or sell label
        // resolved to non-empty text.
        if (Config.getInstance().isSnapshotLineSeparatorVisible() && buyOrSellTextView.length() > 0) {
            subHeaderDivider.setVisibility(View.VISIBLE);
        } else {
            subHeaderDivider.setVisibility(View.GONE);
        }

        return headerView;
    }

    /**
     * Creates the secondary header for the OrderbookData widget.
     *
     * @return The secondary header.
     */
    public View createSecondaryHeader() {
        LinearLayout listViewItemHeader =
                (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.cci_snapshot_orderbook_list_item_header, null);
        View divider = listViewItemHeader.findViewById(R.id.orderbook_list_header_divider);

        // The divider is only ever switched on here. With separators disabled it keeps the
        // visibility from the layout.
        if (Config.getInstance().isSnapshotLineSeparatorVisible()) {
            divider.setVisibility(View.VISIBLE);
        }

        LinearLayout innerViewItemHeader = (LinearLayout) listViewItemHeader.getChildAt(0);

        // This assumes the inflated inner layout has three TextView children. It uses the
        // configured order arrays when they pass validate, and otherwise the same fixed fallback
        // order as the rows.
        for (int i = 0; i < 3; i++) {
            TextView header = (TextView) innerViewItemHeader.getChildAt(i);

            if (isBid()) {
                setHeaderText(validate(bidOrderArray) ? bidOrderArray[i] : new String[]{"O", "Q", "P"}[i], header);
            } else {
                setHeaderText(validate(askOrderArray) ? askOrderArray[i] : new String[]{"P", "Q", "O"}[i], header);
            }
        }

        return listViewItemHeader;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getListView() {
        return R.layout.cci_snapshot_widget_list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getListViewExpanded() {
        return R.layout.cci_snapshot_widget_list_expanded;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Task getTask() {

        // Without a security there is nothing to request, so the caller gets null.
        if (security == null) {
            return null;
        }

        final String orderbookData = security.getIdNotation();

        // A new task starts only when the notation id is non-null and differs from the last one.
        // Repeated calls for the same security return the existing task. A null or empty id on the
        // first call returns null.
        if (orderbookData != null && !orderbookData.equals(prevIdNotation)) {
            prevIdNotation = orderbookData;
            // The previous task is stopped before being replaced, so updates from the old security
            // stop arriving at this callback.
            if (orderbookTask != null) {
                orderbookTask.stop();
            }

            SnapshotServiceProvider snapshotServiceProvider =
                    ServiceFactory.getInstance().getSnapshotServiceProvider();

            if (isBid()) {
                orderbookTask = snapshotServiceProvider.getBidOrderbookDetails(orderbookData, getCallback());
            } else {
                orderbookTask = snapshotServiceProvider.getAskOrderbookDetails(orderbookData, getCallback());
            }
        }

        return orderbookTask;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are set up before listView or expandedListView is read for its TypedArray
        // below.
        super.initViews(inflater, container);
        final CCICacheHook cchook = CCIEventBus.getCacheHook();

        // A security stored in the cache hook takes priority and is cleared after it is read, so
        // it is used once. Later view creations fall back to the "SECURITY" argument.
        if (cchook.query("module.snapshot.orderbookSnapshot") != null) {
            security = (CCSecurity) cchook.query("module.snapshot.orderbookSnapshot")
                    .getSerializable("SECURITY");
            cchook.clearStorage("module.snapshot.orderbookSnapshot");
        } else {
            security = (CCSecurity) getArguments().getSerializable("SECURITY");
        }

        askOrder = Config.getInstance().getOrderBookAskCoulumnOrder();
        bidOrder = Config.getInstance().getOrderBookBidCoulumnOrder();
        // The pipe is escaped because split takes a regular expression. For example, "P|Q|O"
        // becomes {"P","Q","O"}.
        askOrderArray = askOrder.split("\\|");
        bidOrderArray = bidOrder.split("\\|");
        TypedArray typedArray;

        // Tablets use the regular list and other devices the expanded one, the same choice
        // twoColumnTableInitialized makes when adding headers.
        if (CCConfig.isTablet()) {
            typedArray = listView.getTypedArray();
        } else {
            typedArray = expandedListView.getTypedArray();
        }

        listViewArrayAdapter =
                new CCColumnListViewArrayAdapter<SnapshotOrderbookBM>(getActivity(), typedArray) {
                    // Registers the three row fields under ids 0 to 2, the positions that
                    // setBuyText and the column indices refer to.
                    private void initializeUi(final View view) {
                        CCColumnOrRowListViewHolder holder = new CCColumnOrRowListViewHolder();
                        holder.registerCCITextView(0, (CCITextView) view.findViewById(R.id.cci_orderbook_field_1));
                        holder.registerCCITextView(1, (CCITextView) view.findViewById(R.id.cci_orderbook_field_2));
                        holder.registerCCITextView(2, (CCITextView) view.findViewById(R.id.cci_orderbook_field_3));
                        view.setTag(holder);
                    }

                    @Override
                    public void notifyDataSetChanged(List data) {
                        // New data hides the loading indicator before the rows are replaced.
                        widgetLoadingProgress.setVisibility(View.GONE);
                        swapDataSource(data);
                    }

                    /**
                     * {@inheritDoc}
                     */
                    @Override
                    public View getViewImpl(int position, SnapshotOrderbookBM snapshotOrderbookBM, View convertView,
                                            ViewGroup parent) {
                        // A fresh row is inflated on every call and convertView is never reused.
                        // listViewChild is overwritten with the latest row's child each time.
                        View view =
                                LayoutInflater.from(SnapshotOrderBookDataVmc.this.getActivity()).inflate(R.layout.cci_snapshot_orderbook_list_item,
                                        parent, false);
                        listViewChild = (CCIListViewChild) view.findViewById(R.id.list_view_layout);
                        initializeUi(view);

                        if (snapshotOrderbookBM != null) {
                            CCColumnOrRowListViewHolder holder = (CCColumnOrRowListViewHolder) view.getTag();
                            final CCITextView orderBookField1 =
                                    holder.getCCITextViewByFieldId(0);
                            final CCITextView orderBookField2 =
                                    holder.getCCITextViewByFieldId(1);
                            final CCITextView orderBookField3 =
                                    holder.getCCITextViewByFieldId(2);

                            // Even positions use state 1 and odd positions state 2, which
                            // alternates the row appearance.
                            if (position % 2 == 0) {
                                listViewChild.changeState(1);
                            } else {
                                listViewChild.changeState(2);
                            }

                            // The security type stays 0 when absent. It is compared below with the
                            // bond and stock type indices.
                            int secuirityType = 0;
                            String secType = security.getSecurityType();

                            if (secType != null) {
                                secuirityType = Integer.parseInt(secType);
                            }

                            currency = security.getCurrency();
                            String value = snapshotOrderbookBM.getValue();
                            String numberorder = snapshotOrderbookBM.getNumberorder();
                            String volume = snapshotOrderbookBM.getVolume();

                            // For bonds and stocks with a real price, the currency is appended
                            // after a space. For example, "12.5" with currency "EUR" becomes "12.5
                            // EUR". The literal text "null" and blank values count as missing
                            // throughout this method.
                            if (Config.getInstance().isCurrencySymbolEnabled()) {
                                if ((secuirityType == CCSecTypeEnum.SECURITY_TYPE_BOND.getIndex()
                                        || secuirityType == CCSecTypeEnum.SECURITY_TYPE_STOCK.getIndex())
                                        && value != null && !value.trim().equalsIgnoreCase("null") && !value.trim().equalsIgnoreCase("")) {

                                    value = ServiceHelper.startBuilder(value, " ").append(currency).toString();
                                }
                            }

                            String s;
                            if (isBid()) {

                                // The fields are filled by order count, then volume, then price.
                                // The target positions come from the column indices, not from this
                                // order.
                                if (validate(bidOrderArray)) {
                                    orderBookColumnIndexcalculation(bidOrderArray);
                                } else {
                                    // This local array shadows the bidOrderArray field. The field
                                    // keeps its configured value, and createSecondaryHeader applies
                                    // the same fallback.
                                    String bidOrderArray[] = {"O", "Q", "P"};
                                    orderBookColumnIndexcalculation(bidOrderArray);
                                }

                                if ((numberorder != null && !numberorder.trim().equalsIgnoreCase("null") && !numberorder.trim().equalsIgnoreCase(""))) {
                                    // Only the part before the first comma is kept. For example,
                                    // "12,0" becomes "12".
                                    s = numberorder.split(",")[0];
                                    numberorder = ServiceHelper.concat(s, "");
                                    setBuyText(orderIndex, numberorder, orderBookField1, orderBookField2, orderBookField3);
                                } else {
                                    // When the value is missing, the placeholder goes to the
                                    // field chosen by orderIndex.
                                    setBuyText(orderIndex, getString(R.string.cci_nc), orderBookField1, orderBookField2, orderBookField3);
                                }

                                if ((volume != null) && !(volume.trim().equalsIgnoreCase("null") || volume.trim().equalsIgnoreCase(""))) {
                                    // The fractional part is dropped. For example, "150.75"
                                    // becomes "150", and "150" stays "150".
                                    s = volume.split("\\.")[0];
                                    volume = ServiceHelper.concat(s, "");
                                    setBuyText(quantityIndex, volume, orderBookField1, orderBookField2, orderBookField3);
                                } else {
                                    setBuyText(quantityIndex, getString(R.string.cci_nc), orderBookField1, orderBookField2, orderBookField3);
                                }

                                // On the bid side the price is shown as is, including any currency
                                // suffix added above.
                                if (value != null && !value.trim().equalsIgnoreCase("null") && !value.trim().equalsIgnoreCase("")) {
                                    setBuyText(priceIndex, value, orderBookField1, orderBookField2, orderBookField3);
                                } else {
                                    setBuyText(priceIndex, getString(R.string.cci_nc), orderBookField1, orderBookField2, orderBookField3);
                                }
                            } else {
                                // The ask side falls back to price, quantity, order. A local array
                                // shadows the field here as well, so askOrderArray keeps its
                                // configured value.
                                if (validate(askOrderArray)) {
                                    orderBookColumnIndexcalculation(askOrderArray);
                                } else {
                                    String askOrderArray[] = {"P", "Q", "O"};
                                    orderBookColumnIndexcalculation(askOrderArray);
                                }

                                // On the ask side the fields are filled by price, then volume,
                                // then order count, each going to the position from its index.
                                if ((value != null && !value.trim().equalsIgnoreCase("null") && !value.trim().equalsIgnoreCase(""))) {
                                    String formattedValue = ServiceHelper.concat(value, "");
                                    setBuyText(priceIndex, formattedValue, orderBookField1, orderBookField2, orderBookField3);
                                } else {
                                    setBuyText(priceIndex, getString(R.string.cci_nc), orderBookField1, orderBookField2, orderBookField3);
                                }

                                if ((volume != null) && !(volume.trim().equalsIgnoreCase("null") || volume.trim().equalsIgnoreCase(""))) {
                                    s = volume.split("\\.")[0];
                                    volume = ServiceHelper.concat(s, "");
                                    setBuyText(quantityIndex, volume, orderBookField1, orderBookField2, orderBookField3);
                                } else {
                                    setBuyText(quantityIndex, getString(R.string.cci_nc), orderBookField1, orderBookField2, orderBookField3);
                                }

                                // Order counts keep only the part before the first comma, as on
                                // the bid side.
                                if (numberorder != null && !numberorder.trim().equalsIgnoreCase("null") && !numberorder.trim().equalsIgnoreCase("")) {
                                    s = numberorder.split(",")[0];
                                    numberorder = ServiceHelper.concat(s, "");
                                    setBuyText(orderIndex, numberorder, orderBookField1, orderBookField2, orderBookField3);
                                } else {
                                    setBuyText(orderIndex, getString(R.string.cci_nc), orderBookField1, orderBookField2, orderBookField3);
                                }
                            }
                        }

                        return view;
                    }
                };

        // The adapter is assigned before the superclass creates the view.
        return super.onCreateViewImpl(inflater, container, savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void twoColumnTableInitialized() {
        // The title header is added before the column header row, so it appears above it.
        String orderbookDataHeader =
                getActivity().getString(R.string.cci_snapshot_orderbookdata_header1);

        // Both headers are added as non-selectable to whichever list this device uses, the same
        // one whose TypedArray backs the adapter.
        if (CCConfig.isTablet()) {
            listView.addHeaderView(createOrderbookListHeader(orderbookDataHeader), null, false);
            listView.addHeaderView(createSecondaryHeader(),
                    null, false);
        } else {
            expandedListView.addHeaderView(createOrderbookListHeader(orderbookDataHeader), null, false);
            expandedListView.addHeaderView(createSecondaryHeader(),
                    null, false);
        }
    }
}
