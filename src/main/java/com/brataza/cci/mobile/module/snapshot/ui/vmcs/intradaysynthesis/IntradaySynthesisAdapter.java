/*
 * Binds QuoteChangeIndicator items to two-column list rows. Each row shows the label in field 0
 * and the value in field 2, with the currency appended when the configuration allows it. Missing
 * or invalid labels and values are replaced by a placeholder text. Rows alternate between two
 * states by position parity. The constructor and notifyDataSetChanged both hand the list to
 * swapDataSource, so the rows are always built from the list most recently passed in.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.intradaysynthesis;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.service.model.business.response.snapshot.QuoteChangeIndicator;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnListViewArrayAdapter;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnOrRowListViewHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class IntradaySynthesisAdapter extends CCColumnListViewArrayAdapter<QuoteChangeIndicator> {

    /**
     * Placeholder read once from the cci_nc resource at construction; it replaces any label or
     * value that Utils.isValidValue rejects.
     */
    public final String noContentString;
    /**
     * Security type of the shown instrument; when it equals the currency type index, setValue
     * never appends a currency.
     */
    public final int securityTypeId;

    public IntradaySynthesisAdapter(Context context, List<QuoteChangeIndicator> listViewDataSource, TypedArray typedArray, int securityTypeId) {
        super(context, typedArray);
        this.securityTypeId = securityTypeId;
        this.noContentString = context.getResources().getString(R.string.cci_nc);
        super.swapDataSource(listViewDataSource);
    }

    @Override
    public void notifyDataSetChanged(List<QuoteChangeIndicator> listViewDataSource) {
        super.swapDataSource(listViewDataSource);
        super.notifyDataSetChanged();
    }

    @Override
    public View getViewImpl(int position, QuoteChangeIndicator item, View convertView, ViewGroup parent) {
        // The cast below assumes the base class returns a CCIListViewChild whose tag is a
        // CCColumnOrRowListViewHolder.
        final View retval = super.getViewImpl(position, item, convertView, parent);
        updateViewWithValues((CCIListViewChild) retval, item, position);
        return retval;
    }

    private void updateViewWithValues(CCIListViewChild listViewChild, QuoteChangeIndicator item, int position) {

        final CCColumnOrRowListViewHolder columnOrRowListViewHolder = (CCColumnOrRowListViewHolder) listViewChild.getTag();

        String label = item.getLabelName();
        String value = item.getLabelValue();
        String currency = item.getCurrency();

        // Only the label and value get the placeholder; the currency stays as received, and
        // setValue skips it when empty.
        label = formatEmptyString(label);
        value = formatEmptyString(value);

        setLabel(columnOrRowListViewHolder, label);
        setValue(columnOrRowListViewHolder, value, currency);

        columnOrRowListViewHolder.minimizeFields(1, 3, 4);

        // alternate row states for even and odd positions
        if (position % 2 == 0) {
            listViewChild.changeState(1);
        } else {
            listViewChild.changeState(2);
        }
    }

    private void setLabel(CCColumnOrRowListViewHolder columnOrRowListViewHolder, String label) {
        columnOrRowListViewHolder.getViewByFieldId(0).setText(label);
    }

    private void setValue(CCColumnOrRowListViewHolder columnOrRowListViewHolder, String value, String currency) {
        // Example: value "12.5", currency "EUR", non-currency security and symbols enabled gives
        // "12.5 EUR"; with symbols disabled the value is shown unchanged.
        if (Config.getInstance().isCurrencySymbolEnabled()) {
            if (StringUtils.isNotEmpty(currency) && securityTypeId != CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex()) {
                value = appendCurrencyToPrice(value, currency);
            }
        }
        columnOrRowListViewHolder.getViewByFieldId(2).setText(value);
    }

    private String appendCurrencyToPrice(String value, String currency) {
        currency = currency == null ? "" : " " + currency;
        value = value + currency;
        return value;
    }

    private String formatEmptyString(String label) {
        // Example: a label that fails isValidValue comes back as noContentString; a valid label is
        // returned as is.
        label = !Utils.isValidValue(label) ? noContentString : label;
        return label;
    }
}
