/*
 * Binds the ScrollView-rooted carbon footprint layout: three LinearLayout containers, two
 * Guidelines and three included sub-layouts. Each included sub-layout is wrapped in its own
 * binding by calling that binding's bind on the included view. inflate builds the layout from
 * R.layout.fragment_carbon_footprint and hands it to bind, while bind can also be called on a view
 * that is already inflated. Any missing required child, including an included sub-layout, makes
 * bind throw before an instance exists.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CarbonFootprintBinding4 implements ViewBinding {
    public final LinearLayout compensationContainer;
    public final LinearLayout engagementContainer;
    /**
     * Nested binding for the view found under R.id.estimationInclude; its own bind ran inside this
     * class's bind, so its children were already checked.
     */
    public final CarbonFootprintBinding3 estimationInclude;
    public final Guideline leftGuideline;
    public final LinearLayout reductionContainer;
    public final LinearRootBinding headerInclude;
    public final LinearLayoutBinding2 whyEstimateInclude;
    /**
     * root and scrollView are the same ScrollView object; bind passes the cast root view for both.
     */
    public final ScrollView root;
    public final Guideline rightGuideline;
    public final ScrollView scrollView;

    /**
     * Parameter order differs from field order: scrollView comes fourth, then whyEstimate,
     * estimation and header. bind relies on this order, so any reordering must be mirrored at the
     * call in bind.
     */
    public CarbonFootprintBinding4(ScrollView rootView, LinearLayout compensationContainer, LinearLayout engagementContainer, ScrollView scrollView, LinearLayout reductionContainer, LinearLayoutBinding2 whyEstimateInclude, CarbonFootprintBinding3 estimationInclude, LinearRootBinding headerInclude, Guideline leftGuideline, Guideline rightGuideline) {
        this.root = rootView;
        this.compensationContainer = compensationContainer;
        this.engagementContainer = engagementContainer;
        this.scrollView = scrollView;
        this.reductionContainer = reductionContainer;
        this.whyEstimateInclude = whyEstimateInclude;
        this.estimationInclude = estimationInclude;
        this.headerInclude = headerInclude;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
    }

    public static CarbonFootprintBinding4 bind(View view) {
        int i = R.id.carbonCompensationContainer;
        LinearLayout compensationContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (compensationContainer != null) {
            i = R.id.carbonEngagementContainer;
            LinearLayout engagementContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (engagementContainer != null) {
                // The root is cast here, between lookups, so a root that is not a ScrollView fails
                // with ClassCastException only after both earlier containers were found.
                ScrollView scrollView = (ScrollView) view;
                i = R.id.carbonReductionContainer;
                LinearLayout reductionContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (reductionContainer != null) {
                    i = R.id.carbonWhyEstimateInclude;
                    View whyEstimateView = ViewBindings.findChildViewById(view, i);
                    if (whyEstimateView != null) {
                        // Binding the included view right away means a child missing inside that
                        // sub-layout throws from LinearLayoutBinding2.bind, and the error names
                        // that inner id, not one from this layout.
                        LinearLayoutBinding2 whyEstimateBinding = LinearLayoutBinding2.bind(whyEstimateView);
                        i = R.id.estimationInclude;
                        View estimationView = ViewBindings.findChildViewById(view, i);
                        if (estimationView != null) {
                            CarbonFootprintBinding3 estimationBinding = CarbonFootprintBinding3.bind(estimationView);
                            i = R.id.headerInclude;
                            View headerView = ViewBindings.findChildViewById(view, i);
                            if (headerView != null) {
                                LinearRootBinding headerBinding = LinearRootBinding.bind(headerView);
                                i = R.id.leftGuideline;
                                Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(view, i);
                                if (leftGuideline != null) {
                                    i = R.id.rightGuideline;
                                    Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(view, i);
                                    if (rightGuideline != null) {
                                        // scrollView is passed twice, once as the root and once
                                        // for the scrollView field.
                                        return new CarbonFootprintBinding4(scrollView, compensationContainer, engagementContainer, scrollView, reductionContainer, whyEstimateBinding, estimationBinding, headerBinding, leftGuideline, rightGuideline);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the last id tried, so the message names the first required view that was
        // absent. For example, it names R.id.leftGuideline if the three includes were found but
        // that guideline was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflating with the parent but with attachToRoot false lets LayoutInflater build layout
     * params from viewGroup without adding the view. The view is added only when attachToParent is
     * true, and then viewGroup must not be null or addView throws NullPointerException.
     */
    public static CarbonFootprintBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_carbon_footprint, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ScrollView getRoot() {
        return this.root;
    }
}
