/*
 * Shows a list of CertificateVM items either as alternating list rows or as grid cells with a
 * chart. getView inflates the layout that isListView selects. initializeWrapper then finds the
 * child views, stores them in a ViewWrapper as the view's tag and attaches the performance
 * converters. bindView fills the fields for the position: rows get alternating states, and grid
 * cells get an indicator state and a chart image load. setCertificateList swaps the data and
 * redraws.
 */
package com.brataza.cci.mobile.module.certificate.ui.vmcs.universal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.NumericTextToArrowConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageLoaderImpl;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageURLHelperImpl;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.certificate.ui.models.CertificateVM;

import java.util.List;

public class CertificatesAdapter extends ArrayAdapter<CertificateVM> {

    public static final String TAG = CertificatesAdapter.class.getName();
    /**
     * State values for alternating rows in list mode.
     */
    public static final int ALTERNATE_EVEN = 2;
    public static final int ALTERNATE_ODD = 1;
    public final Context context;
    public List<CertificateVM> certificateVMs;
    /**
     * Selects the layout and decides whether gridLineIndicator is looked up. bindView touches that
     * field only when this is false.
     */
    public boolean isListView = false;
    public final SignedNumericValueConverter numericValueConverter;
    public final StateValueConverter stateValueConverter;
    public final NumericTextToArrowConverter numericTextToArrowConverter;

    public CertificatesAdapter(Context context, List<CertificateVM> cerList, boolean isListView) {
        // The -1 layout id is not used, because getView inflates its own layouts.
        super(context, -1, cerList);
        this.context = context;
        this.certificateVMs = cerList;
        setListView(isListView);
        // The converters are built once and shared by every row that initializeWrapper sets up.
        numericValueConverter = new SignedNumericValueConverter("%", "", "", true);
        stateValueConverter = new StateValueConverter();
        // The arrow strings are read from Config only once, at construction.
        String upArrow = Config.getInstance().getArrowUp();
        String downArrow = Config.getInstance().getArrowDown();
        numericTextToArrowConverter = new NumericTextToArrowConverter(upArrow, downArrow);
    }

    private void bindView(View rowView, int position) {
        ViewWrapper wrapper = (ViewWrapper) rowView.getTag();
        if (isListView) {
            // Position 0 gets ALTERNATE_ODD (1) and position 1 gets ALTERNATE_EVEN (2), and the
            // pattern repeats down the list.
            if (position % 2 == 0) {
                wrapper.mCciListViewChild.changeState(ALTERNATE_ODD);
            } else {
                wrapper.mCciListViewChild.changeState(ALTERNATE_EVEN);
            }
        }

        final CertificateVM cerItem = certificateVMs.get(position);
        wrapper.label.setText(cerItem.getShortname());
        wrapper.isin.setText(cerItem.getIsin());
        // issuerName is null when the inflated layout has no cert_issuer_name view. When present,
        // it shows the underlying.
        if (wrapper.issuerName != null) {
            wrapper.issuerName.setText(cerItem.getUnderlying());
        }
        wrapper.price.setText(cerItem.getPrice());
        wrapper.date.setText(cerItem.getPerfDate());
        wrapper.volume.setText(cerItem.getVolume());
        // When the performance equals the cci_nc resource string, that resource is set directly
        // and the arrow view's text is left as inflated.
        if (getContext().getString(R.string.cci_nc).equals(cerItem.getPerfPercent())) {
            wrapper.perfomance.setText(R.string.cci_nc);
        } else {
            wrapper.perfomance.setText(cerItem.getPerfPercent());
            wrapper.performanceArrow.setText(cerItem.getPerfPercent());
        }
        if (!isListView) {
            wrapper.gridLineIndicator.changeState(cerItem.getTextViewState());
            // The chart loads only when the item has an idNotation. Otherwise the image view keeps
            // its inflated content.
            if (cerItem.getIdNotation() != null) {
                String link = ImageURLHelperImpl.getInstance().getIdmsGraphLink(
                        "ipad.small.chart", cerItem.getIdNotation());
                startLoadingImages(link, wrapper.graphImage, wrapper.progressBar, R.drawable.cci_chart_default);
            }
        }
    }

    private void initializeWrapper(View v) {
        final ViewWrapper wrapper = new ViewWrapper();
        wrapper.mCciListViewChild = (CCIListViewChild) v.findViewById(R.id.certificates_row);
        wrapper.label = (CCITextView) v.findViewById(R.id.cert_lable);
        wrapper.isin = (CCITextView) v.findViewById(R.id.cert_isin);
        wrapper.issuerName = (CCITextView) v.findViewById(R.id.cert_issuer_name);
        wrapper.price = (CCITextView) v.findViewById(R.id.cert_price);
        wrapper.perfomance = (CCITextView) v.findViewById(R.id.cert_perfomance);
        wrapper.performanceArrow = (CCITextView) v.findViewById(R.id.cert_perfomance_arrow);
        wrapper.date = (CCITextView) v.findViewById(R.id.cert_date);
        wrapper.volume = (CCITextView) v.findViewById(R.id.cert_volume);
        // The indicator is looked up only in grid mode, so in list mode it stays null.
        if (!isListView) {
            wrapper.gridLineIndicator = (StateAwareLinearLayout) v.findViewById(R.id.val_per_color_view);
        }
        wrapper.graphImage = (ImageView) v.findViewById(R.id.cert_image_garph);
        wrapper.progressBar = (ProgressBar) v.findViewById(R.id.cert_progressBarChart);
        v.setTag(wrapper);

        // The shared converters are attached to the two performance views of each new row.
        wrapper.perfomance.setTextConverter(numericValueConverter);
        wrapper.perfomance.setStateConverter(stateValueConverter);
        wrapper.performanceArrow.setTextConverter(numericTextToArrowConverter);
        wrapper.performanceArrow.setStateConverter(stateValueConverter);
    }

    private void startLoadingImages(String link, ImageView graphImage, ProgressBar progressBar, int drawable) {
        // The loader is a shared instance, so its context is set again before every load.
        ImageLoaderImpl.getInstance().setContext(context);
        ImageLoaderImpl.getInstance().loadWebImage(graphImage, link, progressBar, drawable);
    }

    @Override
    public View getView(final int position, View reuseView, final ViewGroup parent) {

        View returnedView;

        // Each call inflates a new view from the layout chosen by isListView.
        if (isListView) {
            returnedView = LayoutInflater.from(context).inflate(
                    R.layout.cci_certificate_row_item, parent, false);
        } else {
            returnedView = LayoutInflater.from(context).inflate(
                    R.layout.cci_certificate_item_grid_row, parent, false);
            // Measures the new grid cell with unspecified constraints, a spec of 0, before it is
            // bound.
            returnedView.measure(0, 0);
        }
        /** Initialize wrapper */
        initializeWrapper(returnedView);
        bindView(returnedView, position);

        return returnedView;
    }

    public void setCertificateList(List<CertificateVM> list) {
        // The list is emptied and refilled in place. Passing the adapter's own list leaves it
        // empty, because clear runs before addAll.
        certificateVMs.clear();
        certificateVMs.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Only views built by later getView calls use the new mode.
     */
    public final void setListView(final boolean isListView) {
        this.isListView = isListView;

    }

    /**
     * Holds each row's child views as its tag, so bindView can read them back with getTag. The
     * private constructor means only the adapter creates these.
     */
    public class ViewWrapper {
        public CCIListViewChild mCciListViewChild;
        public CCITextView label;
        public CCITextView isin;
        public CCITextView issuerName;
        public CCITextView price;
        public CCITextView perfomance;
        public CCITextView performanceArrow;
        public CCITextView date;
        public CCITextView volume;
        public StateAwareLinearLayout gridLineIndicator;
        public ImageView graphImage;
        public ProgressBar progressBar;

        private ViewWrapper() {}
    }
}
