/*
 * Renders SecurityInformation entries as either list rows or grid tiles, and the isListView flag
 * picks the layout and the extra grid content. getView inflates a row only when no recycled view
 * is given. intializeWrapper then caches the row's child views in a ViewWrapper stored as the
 * view's tag and attaches the shared text and state converters. bindView fills that wrapper from
 * the entry at the row's position. The constructor builds the formatters and converters once, and
 * every row reuses them. In grid mode bindView also starts loading a chart image and colours a bar
 * from the text already rendered into the arrow view.
 */
package com.brataza.cci.mobile.module.commodities.ui.screens.universal;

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
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.common.utils.NumericTextToArrowConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageLoaderImpl;
import com.melretix.cci.mobile.module.core.service.imaging.impl.ImageURLHelperImpl;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.formatter.date.utils.DateFormatterUtil;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CommoditiesViewAdapter extends ArrayAdapter<SecurityInformation> {

    /**
     * Single Wrapper to hold the pointers of various GUI elements belonging to list item.
     * This enables better caching
     */
    public class ViewWrapper {
        public CCITextView label;
        public CCITextView price;
        public CCITextView perfValue;
        public CCITextView perfValueArrow;
        public CCITextView date;
        public CCITextView diff;
        public CCITextView diffArrow;
        public ProgressBar progressBar;
        public ImageView graphImage;
        /**
         * Assigned only for grid layouts, so it stays null for rows inflated while isListView is
         * true.
         */
        public StateAwareLinearLayout val_per_color_view;
        public CCITextView description;
        /**
         * Row container whose state alternates with the row position to give striped rows.
         */
        public CCIListViewChild mCciListViewChild;

        /**
         * Instances are created only by intializeWrapper and reach getView through the view tag.
         */
        private ViewWrapper() {
        }
    }

    public final static String TAG = CommoditiesViewAdapter.class.getName();
    /**
     * Row states for changeState: position 0 is even and gets 2, position 1 is odd and gets 1.
     */
    public final static int ALTERNATE_ODD = 1;
    public final static int ALTERNATE_EVEN = 2;
    public final Context context;
    /**
     * Both patterns come from string resources with an English locale, and bindView joins their
     * outputs with a space.
     */
    public final DateFormatter dateFormatter;
    public final DateFormatter timeFormatter;

    /**
     * bindView and getCommodities index this list by row position.
     */
    public List<SecurityInformation> commoditiesVmList;

    /**
     * The two signed converters differ only in their first argument, "%" versus empty: diff uses
     * the percent one and perfValue the plain one.
     */
    public final SignedNumericValueConverter numericValueConverterWithPercent;
    public final SignedNumericValueConverter numericValueConverter;
    /**
     * One arrow converter instance is shared by diffArrow and perfValueArrow of every row.
     */
    public final NumericTextToArrowConverter numericTextToArrowConverter;
    /**
     * The same state converter is attached to all four value views.
     */
    public final StateValueConverter stateValueConverter;

    /**
     * Decides which row layout getView inflates and whether bindView loads the chart and sets the
     * colour bar.
     */
    public boolean isListView = false;

    public CommoditiesViewAdapter(final Context context,
                                  final List<SecurityInformation> commoditiesViewModelList,
                                  final boolean isListView) {
        // The -1 resource id is not used for inflation, because getView is overridden and inflates
        // its own layouts.
        super(context, -1, commoditiesViewModelList);

        this.context = context;
        this.isListView = isListView;

        this.commoditiesVmList = commoditiesViewModelList;

        // The formatters are created once per adapter rather than once per bound row.
        dateFormatter = DateFormatterUtil.getDateFormatter(this.context.getString(R.string.cci_default_date), Locale.ENGLISH);
        timeFormatter = DateFormatterUtil.getDateFormatter(this.context.getString(R.string.cci_default_time_without_sec), Locale.ENGLISH);

        numericValueConverterWithPercent = new SignedNumericValueConverter("%", "", "", true);
        numericValueConverter = new SignedNumericValueConverter("", "", "", true);

        // The arrow strings are read from Config once here; bindView reads them from Config again
        // to classify the rendered arrow text.
        String arrowUp = Config.getInstance().getArrowUp();
        String arrowDown = Config.getInstance().getArrowDown();
        numericTextToArrowConverter = new NumericTextToArrowConverter(arrowUp, arrowDown);

        stateValueConverter = new StateValueConverter();
    }

    /**
     * bindView()
     * Encapsulates code to bind the correct text and (where valid) display images inside each view element
     */
    private void bindView(final ViewWrapper viewWrapper, final int position) {
        // Layouts without commodities_row skip striping. Example: position 4 gives 4 % 2 == 0, so
        // ALTERNATE_EVEN (2); position 5 gives ALTERNATE_ODD (1).
        if (null != viewWrapper.mCciListViewChild) {
            if (position % 2 == 0) {
                viewWrapper.mCciListViewChild.changeState(ALTERNATE_EVEN);
            } else {
                viewWrapper.mCciListViewChild.changeState(ALTERNATE_ODD);
            }
        }

        // With no list, nothing is bound and the view is returned as it is.
        if (null != commoditiesVmList) {
            SecurityInformation securityInformation = commoditiesVmList.get(position);

            String name = securityInformation.getName();
            // An empty string stands for "no value" and decides below whether a view is set or
            // cleared.
            String price = "";
            String perfPercentCurYear = "";
            String idNotation = securityInformation.getIdNotation();
            String isin = "";
            String perfValue = "";

            // A missing price becomes the not-available resource string instead of staying empty.
            if (null != securityInformation.getCurrentPrice())
                price = Formatter.quotesFormatter(String.valueOf(securityInformation.getCurrentPrice()));
            else {
                price = context.getString(R.string.cci_nc);
            }

            // Left as "" when the yearly percentage is missing, which clears diff and diffArrow
            // further down.
            if (null != securityInformation.getPerfPercentCurYear()) {
                perfPercentCurYear = com.melretix.cci.mobile.module.core.formatter.Formatter.percentageValueFormatterWithTwoDecimalDigits(
                        securityInformation.getPerfPercentCurYear().toString());
            }

            // Left as "" when missing, so perfValue is never null and the later check only guards
            // the view.
            if (null != securityInformation.getPerfValue()) {
                perfValue = com.melretix.cci.mobile.module.core.formatter.Formatter.percentageValueFormatterWithTwoDecimalDigits(securityInformation.getPerfValue().toString());
            }

            isin = securityInformation.getIsin();
            try {
                // The date and time are both formatted in UTC and joined as "<date> <time>". A
                // null date clears the text.
                Date dateTime = securityInformation.getPerfDate();
                if (dateTime != null) {
                    TimeZone timeZone = TimeZone.getTimeZone("UTC");
                    String tempDate = dateFormatter.format(dateTime, timeZone);
                    String tempTime = timeFormatter.format(dateTime, timeZone);
                    if (null != viewWrapper.date) {
                        viewWrapper.date.setText(tempDate + " " + tempTime);
                    }
                } else {
                    viewWrapper.date.setText("");
                }
            } catch (IllegalArgumentException illegalArgumentException) {
                LogProvider.logger.e(TAG, "Error", illegalArgumentException);
            }


            // set ISIN
            if (isin == null || isin.equalsIgnoreCase("") || isin.equalsIgnoreCase("n.a.")) {
                // ISINs that are null, empty or "n.a." in any letter case show the not-available
                // string, read through the application context.
                viewWrapper.description.setText(context.getApplicationContext().getString(R.string.cci_nc));
            } else {
                viewWrapper.description.setText(isin);
            }


            /**
             * set "difference percentage" element and its arrow
             */
            if (perfPercentCurYear != null && !perfPercentCurYear.equalsIgnoreCase("")) {

                // diff is optional in the layout, but diffArrow always gets the same formatted
                // text, which its arrow converter then renders.
                if (null != viewWrapper.diff) {
                    viewWrapper.diff.setText(perfPercentCurYear);
                }
                viewWrapper.diffArrow.setText(perfPercentCurYear);
            } else {
                if (null != viewWrapper.diff) {
                    viewWrapper.diff.setText("");
                }
                viewWrapper.diffArrow.setText("");
            }

            // application of price

            if (!price.equalsIgnoreCase("")) {
                // The price view is set only for a non-empty string; otherwise it keeps its
                // previous text.
                if (null != viewWrapper.price) {
                    viewWrapper.price.setText(price);
                }
            }

            //application of perfValue
            if (null != viewWrapper.perfValue && perfValue != null) {
                // Both views get the same percentage text; their different converters render it as
                // a signed number and as an arrow.
                viewWrapper.perfValue.setText(perfValue);
                viewWrapper.perfValueArrow.setText(perfValue);
            }

            //application of name
            if (name != null && !name.equalsIgnoreCase("")) {
                if (null != viewWrapper.label)
                    viewWrapper.label.setText(name);
            }

            // Grid tiles only: the chart link is built from "ipad.small.chart" and the entry's
            // idNotation, with cci_chart_default as the fallback image.
            if (!isListView) {
                //retrieve graph and background bar color
                setGraphImage(ImageURLHelperImpl.getInstance().getIdmsGraphLink("ipad.small.chart", idNotation),
                        viewWrapper.graphImage, viewWrapper.progressBar, R.drawable.cci_chart_default);

                // The grid colour bar is driven by the text the arrow converter already rendered
                // into diffArrow, so diffArrow must be bound before this point; if
                // perfPercentCurYear was empty, the cleared text selects the neutral
                // colour.
                final String perfPerCurYearDiff = viewWrapper.diffArrow.getText().toString().trim();
                // The down arrow is tested first. Text starting with it gives state 2, the up
                // arrow gives 1, and anything else, including empty text, gives 3.
                if (perfPerCurYearDiff.startsWith(Config.getInstance().getArrowDown())) {
                    viewWrapper.val_per_color_view.changeState(2);
                } else if (perfPerCurYearDiff.startsWith(Config.getInstance().getArrowUp())) {
                    viewWrapper.val_per_color_view.changeState(1);
                } else {
                    viewWrapper.val_per_color_view.changeState(3);
                }
            }
        }
    }

    /**
     * initializeWrapper()
     * abstracted out the code in getView to initialize the objects once the view
     * is inflated, the first time. Also sets the text and state converters of the value views.
     */
    private void intializeWrapper(View view) {
        // Runs only for freshly inflated views, so converters are attached once per view and
        // survive recycling.
        final ViewWrapper viewWrapper = new ViewWrapper();
        viewWrapper.mCciListViewChild = (CCIListViewChild) view.findViewById(R.id.commodities_row);

        viewWrapper.label = (CCITextView) view.findViewById(R.id.com_label);
        viewWrapper.price = (CCITextView) view.findViewById(R.id.com_price);
        viewWrapper.date = (CCITextView) view.findViewById(R.id.com_date);
        viewWrapper.diff = (CCITextView) view.findViewById(R.id.com_percentage);
        viewWrapper.diffArrow = (CCITextView) view.findViewById(R.id.com_percentage_arrow);
        viewWrapper.perfValue = (CCITextView) view.findViewById(R.id.com_perfvalue);
        viewWrapper.perfValueArrow = (CCITextView) view.findViewById(R.id.com_perfvalue_arrow);
        viewWrapper.progressBar = (ProgressBar) view.findViewById(R.id.com_progressBar);
        viewWrapper.graphImage = (ImageView) view.findViewById(R.id.com_image_garph);
        viewWrapper.description = (CCITextView) view.findViewById(R.id.commodities_listitem_description);


        // The colour bar exists only in the grid layout, and bindView touches it only in grid
        // mode.
        if (!isListView) {
            viewWrapper.val_per_color_view = (StateAwareLinearLayout) view.findViewById(R.id.per_color_view);
        }


        // The tag is the only link from a recycled view back to its cached children.
        view.setTag(viewWrapper);

        // These four views are dereferenced without null checks, so both row layouts need them.
        viewWrapper.diff.setTextConverter(numericValueConverterWithPercent);
        viewWrapper.diff.setStateConverter(stateValueConverter);

        viewWrapper.diffArrow.setTextConverter(numericTextToArrowConverter);
        viewWrapper.diffArrow.setStateConverter(stateValueConverter);

        viewWrapper.perfValue.setTextConverter(numericValueConverter);
        viewWrapper.perfValue.setStateConverter(stateValueConverter);

        viewWrapper.perfValueArrow.setTextConverter(numericTextToArrowConverter);
        viewWrapper.perfValueArrow.setStateConverter(stateValueConverter);
    }

    /**
     * Loads the graph image <b>imageName</b> into the given ImageView.
     */
    private void setGraphImage(String imageName, ImageView image, ProgressBar progressbar, int defaultImageId) {
        // Delegates directly to startLoadingImagesInBackground.
        this.startLoadingImagesInBackground(imageName, image, progressbar, defaultImageId);
    }

    /**
     * Starts loading the image into the ImageView through the image loader.
     */
    private void startLoadingImagesInBackground(final String imageName, final ImageView image, ProgressBar progressbar, int defaultImageId) {
        // The loader is a shared singleton, so its context is set again before every load request.
        ImageLoaderImpl elogoLoader = ImageLoaderImpl.getInstance();
        elogoLoader.setContext(context);
        elogoLoader.loadWebImage(image, imageName, progressbar, defaultImageId);
    }

    /**
     * No bounds check: position must be a valid index, as supplied by the item click listener.
     */
    public SecurityInformation getCommodities(int position) {
        return commoditiesVmList.get(position);
    }

    /**
     * getView()
     * Returns the row view for the given position, inflating and initializing it
     * when no view is recycled, and binds the data to it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A view is inflated and wrapped only when none is recycled; otherwise its existing
        // wrapper and converters are reused.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            if (isListView) {
                view = inflater.inflate(R.layout.cci_commodities_row_item, parent, false);
            } else {
                view = inflater.inflate(R.layout.cci_commodities_grid_row_item, parent, false);
                //Measuring view dimensions before using.
                view.measure(0, 0);
            }
            // Must run before the getTag call below, which expects a ViewWrapper on the view.
            intializeWrapper(view);
        }

        //bind views to data
        ViewWrapper viewWrapper = (ViewWrapper) view.getTag();

        // Binding happens for both new and recycled views, so every field that a row can show is
        // rewritten or cleared here.
        bindView(viewWrapper, position);

        return view;
    }

    public final void setListView(boolean isList) {
        // Only changes the flag; views inflated earlier keep the layout they were created with.
        this.isListView = isList;
    }
}
