/*
 * Binds the ConstraintLayout-rooted second part of the carbon reduction section: a ViewPager
 * carousel with its CirclePageIndicator and three TextViews. inflate creates the view from
 * R.layout.include_carbon_footprint_reduction_part_two and delegates to bind. bind looks up the
 * five children in order and throws on the first one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import net.norvemex.mescomptes.R;

public final class CarbonReductionPartTwoBinding implements ViewBinding {
    /**
     * Comes from the viewpagerindicator library and is only located here; this class does not
     * connect it to carouselViewPager.
     */
    public final CirclePageIndicator carouselIndicator;
    public final ViewPager carouselViewPager;
    public final TextView reductionSubtitle2;
    public final TextView reductionSubtitle3;
    public final TextView reductionText2;
    public final ConstraintLayout root;

    public CarbonReductionPartTwoBinding(ConstraintLayout rootView, CirclePageIndicator carouselIndicator, ViewPager carouselViewPager, TextView reductionSubtitle2, TextView reductionSubtitle3, TextView reductionText2) {
        this.root = rootView;
        this.carouselIndicator = carouselIndicator;
        this.carouselViewPager = carouselViewPager;
        this.reductionSubtitle2 = reductionSubtitle2;
        this.reductionSubtitle3 = reductionSubtitle3;
        this.reductionText2 = reductionText2;
    }

    /**
     * Lookup order is indicator, pager, then the three texts. i tracks the current id so the final
     * exception names the first absent one; for example, it names R.id.reductionSubtitle3 when the
     * pager and reductionSubtitle2 were found but that view was not.
     */
    public static CarbonReductionPartTwoBinding bind(View view) {
        int i = R.id.carouselCirclePageIndicator2;
        CirclePageIndicator carouselIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(view, i);
        if (carouselIndicator != null) {
            i = R.id.carouselViewPager2;
            ViewPager carouselViewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
            if (carouselViewPager != null) {
                i = R.id.reductionSubtitle2;
                TextView reductionSubtitle2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (reductionSubtitle2 != null) {
                    i = R.id.reductionSubtitle3;
                    TextView reductionSubtitle3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (reductionSubtitle3 != null) {
                        i = R.id.reductionText2;
                        TextView reductionText2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (reductionText2 != null) {
                            // The root must be a ConstraintLayout; any other type makes this cast
                            // throw ClassCastException.
                            return new CarbonReductionPartTwoBinding((ConstraintLayout) view, carouselIndicator, carouselViewPager, reductionSubtitle2, reductionSubtitle3, reductionText2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The view is inflated detached, with viewGroup only providing layout params, and is attached
     * afterwards only when attachToParent is true; bind then runs on the new root either way.
     */
    public static CarbonReductionPartTwoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.include_carbon_footprint_reduction_part_two, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
