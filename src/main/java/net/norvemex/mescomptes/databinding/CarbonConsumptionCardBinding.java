/*
 * Wraps a card's view tree in typed references to its six text views and its nested chart, so
 * callers reach them as fields rather than by repeated id lookups. The static bind method searches
 * the root for each child by id in a fixed order, builds the nested chart binding from the chart
 * view it found, and hands everything to the constructor. getRoot then returns the card. A lookup
 * that returns null stops the search and raises an exception naming the id that was missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CarbonConsumptionCardBinding implements ViewBinding {
    public final TextView carbonAverageConsumption;
    public final TextView carbonConsumptionBadResult;
    public final TextView carbonConsumptionGoodResult;
    public final TextView carbonDiscoverHowToReduce;
    public final TextView carbonLastTwelveMonthsText;
    public final TextView carbonTotalConsumption;
    /**
     * Holds a binding of its own rather than a raw view: bind finds the chart's root view by id
     * and passes it to ConsumptionChartBinding.bind, storing the result here.
     */
    public final ConsumptionChartBinding carbonTwelveMonthsChart;

    public CarbonConsumptionCardBinding(
            CardView rootView,
            TextView carbonAverageConsumption,
            TextView carbonConsumptionBadResult,
            TextView carbonConsumptionGoodResult,
            TextView carbonDiscoverHowToReduce,
            TextView carbonLastTwelveMonthsText,
            TextView carbonTotalConsumption,
            ConsumptionChartBinding carbonTwelveMonthsChart) {
        this.root = rootView;
        this.carbonAverageConsumption = carbonAverageConsumption;
        this.carbonConsumptionBadResult = carbonConsumptionBadResult;
        this.carbonConsumptionGoodResult = carbonConsumptionGoodResult;
        this.carbonDiscoverHowToReduce = carbonDiscoverHowToReduce;
        this.carbonLastTwelveMonthsText = carbonLastTwelveMonthsText;
        this.carbonTotalConsumption = carbonTotalConsumption;
        this.carbonTwelveMonthsChart = carbonTwelveMonthsChart;
    }

    public final CardView root;

    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * Requires rootView to be a CardView, because the cast at the end throws ClassCastException
     * otherwise. Field names and ids do not always match: the twelve-months text is found by
     * carbonLastTwelveMonthsTextView.
     */
    public static CarbonConsumptionCardBinding bind(View rootView) {
        int id;
        // Each failed null check falls out of this labelled block with id still set to the id just
        // tried, so the first missing view in lookup order is the one reported. For example, if
        // the total-consumption view is absent, the message names carbonTotalConsumption even when
        // the chart is absent too, because the chart is never looked up.
        missingId: {
            id = R.id.carbonAverageConsumption;
            TextView carbonAverageConsumption = ViewBindings.findChildViewById(rootView, id);
            if (carbonAverageConsumption != null) {
                id = R.id.carbonConsumptionBadResult;
                TextView carbonConsumptionBadResult = ViewBindings.findChildViewById(rootView, id);
                if (carbonConsumptionBadResult != null) {
                    id = R.id.carbonConsumptionGoodResult;
                    TextView carbonConsumptionGoodResult = ViewBindings.findChildViewById(rootView, id);
                    if (carbonConsumptionGoodResult != null) {
                        id = R.id.carbonDiscoverHowToReduce;
                        TextView carbonDiscoverHowToReduce = ViewBindings.findChildViewById(rootView, id);
                        if (carbonDiscoverHowToReduce != null) {
                            id = R.id.carbonLastTwelveMonthsTextView;
                            TextView carbonLastTwelveMonthsText = ViewBindings.findChildViewById(rootView, id);
                            if (carbonLastTwelveMonthsText != null) {
                                id = R.id.carbonTotalConsumption;
                                TextView carbonTotalConsumption = ViewBindings.findChildViewById(rootView, id);
                                if (carbonTotalConsumption != null) {
                                    id = R.id.carbonTwelveMonthsChart;
                                    View _carbonTwelveMonthsChart = ViewBindings.findChildViewById(rootView, id);
                                    if (_carbonTwelveMonthsChart != null) {
                                        ConsumptionChartBinding carbonTwelveMonthsChart = ConsumptionChartBinding.bind(_carbonTwelveMonthsChart);

                                        return new CarbonConsumptionCardBinding((CardView) rootView, carbonAverageConsumption,
                                                carbonConsumptionBadResult,
                                                carbonConsumptionGoodResult,
                                                carbonDiscoverHowToReduce,
                                                carbonLastTwelveMonthsText,
                                                carbonTotalConsumption,
                                                carbonTwelveMonthsChart);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name in package:type/entry form, so the message
        // says which view is missing rather than giving a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
