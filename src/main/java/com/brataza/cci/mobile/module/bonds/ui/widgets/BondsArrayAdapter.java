package com.brataza.cci.mobile.module.bonds.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.imaging.impl.CCImageLoaderImpl;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageURLHelperImpl;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.bonds.ui.models.BondsVM;

import java.util.List;

/**
 * Builds bond rows for either the list layout or the tablet grid layout, chosen by listView.
 */
public class BondsArrayAdapter extends ArrayAdapter<BondsVM> {

    public static final String PERCENTAGE_SYMBOL = "%";
    public static final String TAG = BondsArrayAdapter.class.getName();
    public static final int ALTERNATE_ODD = 1;
    public static final int ALTERNATE_EVEN = 2;
    /**
     * The list handed to the constructor is also the ArrayAdapter's backing list, so addBonds and
     * getBond work on the same data the adapter counts.
     */
    public final List<BondsVM> bondsVMList;
    public final SignedNumericValueConverter numericValueConverter;
    public final StateValueConverter stateValueConverter;
    /**
     * Must be set before rows are requested. Changing it only affects views built afterwards,
     * because getView inflates a fresh view on every call.
     */
    public boolean listView = true;
    public boolean isTablet = false;

    public BondsArrayAdapter(Context context, List<BondsVM> aBondsVMList) {
        // Resource id -1 is never used for inflation, because getView inflates its own layouts.
        super(context, -1, aBondsVMList);
        this.bondsVMList = aBondsVMList;
        isTablet = CCConfig.isTablet();
        final String upColor = Config.getInstance().getArrowUp();
        final String downColor = Config.getInstance().getArrowDown();
        numericValueConverter = new SignedNumericValueConverter(PERCENTAGE_SYMBOL, upColor, downColor, true);
        stateValueConverter = new StateValueConverter();
    }

    /**
     * ViewHolder class used to hold references to the currently
     * inflated View in the ListView and GridView
     */
    public class ViewHolder {

        public CCITextView name;

        public CCITextView date;

        public CCITextView change;

        public CCITextView volume;

        public CCITextView price;

        public CCITextView maturityDate;

        public CCITextView isinTextView;

        public ProgressBar imageProgress;

        public ImageView graphView;

        public StateAwareLinearLayout per_color_view;

        /**
         * Row container whose state alternates between even and odd rows
         */

        public CCIListViewChild mCciListViewChild;

        private ViewHolder() {}
    }

    /**
     * Set the data on the added view items namely ListView and GridView
     *
     * @param view     the provided view can be the ListView or GridView
     * @param position index to determine the row to be rendered.
     */
    private void bindView(View view, final int position) {
        final ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (listView) {
            // Rows alternate by position. Even indices, starting with 0, get ALTERNATE_EVEN.
            if (position % 2 == 0) {
                viewHolder.mCciListViewChild.changeState(ALTERNATE_EVEN);
            } else {
                viewHolder.mCciListViewChild.changeState(ALTERNATE_ODD);
            }
        }

        // Get the data for the current position
        final BondsVM bond = (bondsVMList.get(position));

        // Bind the view with data
        viewHolder.name.setText(bond.getShortName());
        viewHolder.maturityDate.setText(bond.getMaturityDate());
        viewHolder.isinTextView.setText(bond.getIsin());
        viewHolder.price.setText(bond.getCurrentPrice());
        viewHolder.volume.setText(bond.getVolume());
        viewHolder.change.setText(bond.getPerfValue());
        viewHolder.date.setText(bond.getPerfDate());
        // Chart and colour indicator exist only in the tablet grid layout. The holder fields for
        // them are filled under the same condition.
        if (!listView && isTablet) {
            setGraphImage(view, viewHolder, bond);
            viewHolder.per_color_view.setBackgroundColor(bond.getIndicatorColor());
            viewHolder.per_color_view.changeState(bond.getState());
        }
    }

    /**
     * Initializes the ListView and GridView bind data holders
     *
     * @param view is UI view provided which can be the ListView or Grid
     */
    private void initializeListOverview(View view) {
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.mCciListViewChild = (CCIListViewChild) view.findViewById(R.id.bonds_row);
        viewHolder.name = (CCITextView) view.findViewById(R.id.bonds_name);
        viewHolder.maturityDate = (CCITextView) view.findViewById(R.id.bonds_maturitydate);
        viewHolder.isinTextView = (CCITextView) view.findViewById(R.id.bonds_isin);
        viewHolder.price = (CCITextView) view.findViewById(R.id.bonds_price);
        viewHolder.date = (CCITextView) view.findViewById(R.id.bonds_perfdate);
        viewHolder.change = (CCITextView) view.findViewById(R.id.bonds_change);

        // Converters are attached before any text is set, so bindView's perf value is formatted
        // with the percentage symbol and up/down colours.
        viewHolder.change.setTextConverter(numericValueConverter);
        viewHolder.change.setStateConverter(stateValueConverter);


        viewHolder.volume = (CCITextView) view.findViewById(R.id.bonds_volume);

        // Must match the condition in bindView, otherwise graphView and per_color_view would be
        // null when used.
        if (isTablet && !listView) {
            viewHolder.graphView = (ImageView) view.findViewById(R.id.bonds_overview_actions_image_graph);
            viewHolder.imageProgress = (ProgressBar) view.findViewById(R.id.bonds_overview_actions_image_graph_progressBarChart);
            viewHolder.per_color_view = (StateAwareLinearLayout) view.findViewById(R.id.per_color_view);
        }

        // cache the viewHolder object inside the fresh view
        view.setTag(viewHolder);
    }

    /**
     * Appends to the shared backing list and refreshes, so already visible rows rebind with the
     * new count.
     */
    public void addBonds(List<BondsVM> moreBonds) {
        bondsVMList.addAll(moreBonds);
        notifyDataSetChanged();
    }

    /**
     * Loads the small one-year chart of the given bond into the row's graph view.
     *
     * @param view       row view used to post the loading
     * @param viewHolder holder of the row
     * @param bondsVM    bond to show
     */
    private void setGraphImage(View view, ViewHolder viewHolder, BondsVM bondsVM) {
        final String idNotation = bondsVM.getIdNotation();
        // Marks the view with the default chart tag before any image is loaded.
        viewHolder.graphView.setTag("chart_default");
        final String idmsGraphLink = ImageURLHelperImpl.getInstance()
                .getIdmsGraphLink("ipad.small.chart", "1Y", idNotation);
        // Loading is deferred until the row view is processed by its message queue. Without
        // idNotation, the default drawable is shown and the progress bar hidden.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (idNotation != null) {
                    setGraphImage(idmsGraphLink, viewHolder.graphView, viewHolder.imageProgress, R.drawable.cci_chart_default);
                } else {
                    //set default chart image
                    viewHolder.imageProgress.setVisibility(View.INVISIBLE);
                    viewHolder.graphView.setImageDrawable(null);
                    viewHolder.graphView.setBackgroundResource(R.drawable.cci_chart_default);
                }
            }
        });
    }

    /**
     * Method for setting image to the given ImageView.
     *
     * @param url          URL of the image.
     * @param graphView    ImageView on which image will be set.
     * @param imageView    Progressbar
     * @param defaultImage Default image.
     */
    private void setGraphImage(final String url, final ImageView graphView, final ProgressBar imageView, final int defaultImage) {
        CCImageLoaderImpl
                .INSTANCE
                .loadWebImage(graphView, url, imageView, defaultImage);
    }

    public BondsVM getBond(int position) {
        return bondsVMList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates and binds a new row. The holder is still
        // stored as the view's tag, where bindView reads it.
        View view;
        if (listView)
            view = LayoutInflater.from(getContext()).inflate(R.layout.cci_bonds_listview_row_items, parent, false);
        else
            view = LayoutInflater.from(getContext()).inflate(R.layout.cci_bonds_grid_row_item, parent, false);
        initializeListOverview(view);
        bindView(view, position);
        return view;
    }

    public void setListView(boolean listView) {
        this.listView = listView;
    }
}
