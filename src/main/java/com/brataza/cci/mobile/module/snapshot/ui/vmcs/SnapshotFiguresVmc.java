/*
 * Shows a company figures table as a list widget: a service task fetches CompanyFiguresBM rows for
 * the security's notation, and the adapter built in onCreateViewImpl renders them. The security
 * comes from a one-shot cache entry if one is present, else from the fragment arguments, and
 * getTask restarts the fetch only when that notation changes. Rendering treats the first row as a
 * year header, the last row as a currency line and every other row as three yearly values with a
 * placeholder for invalid ones.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.model.business.response.snapshot.CompanyFiguresBM;
import com.brataza.cci.mobile.module.snapshot.data.model.SnapshotColumnOrRowListViewWidget;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnListViewArrayAdapter;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnOrRowListViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SnapshotFiguresVmc extends SnapshotColumnOrRowListViewWidget {

    public static final String TAG = "SnapshotFiguresVmc";

    /**
     * Task currently fetching figures; getTask stops it and replaces it when the notation changes.
     */
    public Task serviceTask;
    /**
     * Placeholder for invalid cell values; it is set in onCreateViewImpl before the adapter is
     * built.
     */
    public String noData;

    public static SnapshotFiguresVmc newInstance(Bundle bundle) {
        SnapshotFiguresVmc fragment = new SnapshotFiguresVmc();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Notation of the last task started. getTask compares against it, so repeated calls for the
     * same security reuse serviceTask instead of starting another request.
     */
    public String prevIdNotation = "";
    @Override
    public Task getTask() {

        // With no security or no notation, nothing starts and the current serviceTask is returned,
        // which is null before the first start.
        if (security != null && security.getIdNotation() != null) {
            if (!security.getIdNotation().equals(prevIdNotation)) {
                prevIdNotation = security.getIdNotation();
                //if the idNotation is new, stop the old task and trigger a new one
                if (serviceTask != null) serviceTask.stop();
                serviceTask = ServiceFactory.getInstance().getSnapshotServiceProvider().
                        getCompanyFigures(security.getIdNotation(),
                        getCallback());
            }
        }
        return serviceTask;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // initViews must run first because the adapter below reads listView.getTypedArray().
        super.initViews(layoutInflater, viewGroup);

        noData = getResources().getString(R.string.cci_nc);

        CCICacheHook cacheHook = CCIEventBus.getCacheHook();
        // A cached security takes precedence and is cleared after one read, so a later view
        // creation falls back to the arguments bundle.
        if (cacheHook.query("module.snapshot.fundamentalSnapshot") != null) {
            security = (CCSecurity) cacheHook.query("module.snapshot.fundamentalSnapshot").getSerializable("SECURITY");
            cacheHook.clearStorage("module.snapshot.fundamentalSnapshot");
        } else {
            security = (CCSecurity) getArguments().getSerializable("SECURITY");
        }
        // Called only after security has been assigned from the cache or the arguments.
        super.onCreate(bundle);

        listViewArrayAdapter = new CCColumnListViewArrayAdapter<CompanyFiguresBM>(getActivity(),
                listView.getTypedArray()) {
            @Override
            public void notifyDataSetChanged(List<CompanyFiguresBM> list) {
                // The data is swapped before notifying, so later binds index into the new list.
                super.swapDataSource(list);
                super.notifyDataSetChanged();
            }

            @Override public View getViewImpl(int position, CompanyFiguresBM snapshotColumnListBM, View
                    convertView, ViewGroup parent) {
                convertView = super.getViewImpl(position, snapshotColumnListBM, convertView, parent);
                CCColumnOrRowListViewHolder viewHolder = (CCColumnOrRowListViewHolder) convertView.getTag();
                String label = snapshotColumnListBM.getLabelName();
                // Removes every "in %" occurrence from the label, e.g. "Margin in %" becomes
                // "Margin "; a null label is passed to the text view unchanged.
                if(label != null)
                    label = label.replace("in %", "");
                TypedArray attribute = listView.getTypedArray();
                int defaultColor = getResources().getColor(R.color.black);
                // The styled title color is used for the label column and the year header. Cell
                // values use a separate styled color, and each has a resource default.
                int attrColor = attribute.getColor(R.styleable.SnapshotExpandedListView_listTitleTextColor, defaultColor);

                defaultColor = getResources().getColor(R.color.defaultColor);
                int cellValueColor = attribute.getColor(R.styleable.SnapshotExpandedListView_listTitleValueColor,
                        defaultColor);

                CCITextView viewByFieldId0 = viewHolder.getViewByFieldId(0);
                CCITextView viewByFieldId1 = viewHolder.getViewByFieldId(1);
                CCITextView viewByFieldId2 = viewHolder.getViewByFieldId(2);
                CCITextView viewByFieldId3 = viewHolder.getViewByFieldId(3);
                viewByFieldId0.setTextColor(attrColor);
                viewByFieldId0.setText(label);

                // The widths 0.46 + 3 × 0.18 add up to 1.0 across the four used fields, and field
                // 4 is minimized.
                viewHolder.modifyFieldWidth(0,0.46F);
                viewHolder.modifyFieldWidth(1,0.18F);
                viewHolder.modifyFieldWidth(2,0.18F);
                viewHolder.modifyFieldWidth(3,0.18F);
                viewHolder.minimizeFields(4);

                String previousYearValue = snapshotColumnListBM.getPreviousYear();
                String currentYearValue = snapshotColumnListBM.getCurrentYear();
                String nextYearValue = snapshotColumnListBM.getNextYear();

                // Row 0 is the year header. Only previousYear is read as a number and the next two
                // years are derived from it: " 2022" gives 2022, 2023e and 2024e.
                if(position ==0 ) {
                    try {
                        int prevYear = Integer.parseInt(previousYearValue.trim());
                        int currYear = prevYear + 1;
                        int nextYear = prevYear + 2;
                        viewHolder.getViewByFieldId(1).setText(previousYearValue);
                        viewHolder.getViewByFieldId(2).setText(currYear+ "e");
                        viewHolder.getViewByFieldId(3).setText(nextYear+ "e");
                    } catch (NumberFormatException nfe) {
                        // If the year is not numeric, a warning is logged and the header cells
                        // keep whatever text they had; the colors below are still applied.
                        LogProvider.logger.w(TAG, "NumberFormatException", nfe);
                    }
                    viewByFieldId1.setTextColor(attrColor);
                    viewByFieldId2.setTextColor(attrColor);
                    viewHolder.getViewByFieldId(3).setTextColor(attrColor);

                }

                else if(getDataSource().size()-1 == position) {
                    // This is the last row, checked after row 0, so a one-row list shows only the
                    // header. Field 3 shows currentYear plus the currency symbol and is widened to
                    // 0.54, so fields 0 and 3 fill 1.0 while fields 1 and 2 are minimized.
                    viewByFieldId3.setText(snapshotColumnListBM.getCurrentYear() + " " +getCurrencySymbol());
                    viewHolder.modifyFieldWidth(0, 0.46F);
                    viewHolder.modifyFieldWidth(3, 0.54F);
                    viewHolder.minimizeFields( 1, 2);
                } else {
                    // Middle rows pass each yearly value through getValueOrFallaback, so an
                    // invalid value shows noData.
                    viewByFieldId1.setText(getValueOrFallaback(previousYearValue));
                    viewByFieldId2.setText(getValueOrFallaback(currentYearValue));
                    viewByFieldId3.setText(getValueOrFallaback(nextYearValue));

                    viewByFieldId1.setTextColor(cellValueColor);
                    viewByFieldId2.setTextColor(cellValueColor);
                    viewByFieldId3.setTextColor(cellValueColor);
                }

                // The cast requires the row view returned by super.getViewImpl to be a
                // CCIListViewChild.
                CCIListViewChild listViewChild = (CCIListViewChild) convertView;

                // alternate the row state between even and odd rows
                if (position % 2 == 0) {
                    listViewChild.changeState(1);
                } else {
                    listViewChild.changeState(2);
                }
                return convertView;
            }
        };
        return super.onCreateViewImpl(layoutInflater, viewGroup, bundle);
    }

    @Override public void twoColumnTableInitialized() {
        String headerTitle = getActivity().getResources().getString(R.string.cci_snapshot_fundamentaldaten_header1);
        // The header is added through ListView.addHeaderView as non-selectable, with no data
        // object.
        listView.addHeaderView(createFundamentalListHeader(headerTitle), null, false);
    }

    private View createFundamentalListHeader(String headerTitle) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View headerView = layoutInflater.inflate(R.layout.cci_snapshot_common_header_with_sub_column_header, null);
        CCITextView widgetHeaderTitle = (CCITextView) headerView.findViewById(R.id.widget_header_text);
        CCITextView widgetHeaderDescription = (CCITextView) headerView.findViewById(R.id.widget_header_description);
        // An empty or null title hides the title view instead of showing blank text; the
        // description view is always hidden.
        if (StringUtils.isEmpty(headerTitle)) {
            widgetHeaderTitle.setVisibility(View.GONE);
        } else {
            widgetHeaderTitle.setText(headerTitle);
        }
        widgetHeaderDescription.setVisibility(View.GONE);
        return headerView;
    }

    @Override
    public int getListView() {
        return R.layout.cci_snapshot_widget_figures_list;
    }

    @Override public int getListViewExpanded() {
        return R.layout.cci_snapshot_widget_list_expanded;
    }

    /**
     * A configuration flag chooses which of two currency strings follows the last row's value.
     */
    private String getCurrencySymbol() {
        if(Config.getInstance().isCurrencySymbolEnabled())
            return getResources().getString(R.string.cci_currency_eur);
        else
            return getResources().getString(R.string.cci_eur);

    }
    /**
     * Returns noData whenever Utils.isValidValue rejects the value, otherwise returns the value
     * unchanged.
     */
    private String getValueOrFallaback(String value) {
        return !Utils.isValidValue(value) ? noData : value;
    }
}
