/*
 * Binds a ViewFlipper-rooted screen to final fields for a ScrollView, a ViewPager with a
 * CirclePageIndicator, two CardViews, several text views, a plain button and a floating action
 * button. inflate builds the fragment_mobileo_step2_cotisations layout and hands its root to bind.
 * bind looks up 14 child IDs one after another, stops at the first that is absent and throws an
 * exception naming it. The root ViewFlipper is stored twice, as rootFlipper and contentFlipper, so
 * those two fields always point at the same view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.viewpagerindicator.CirclePageIndicator;

import net.norvemex.mescomptes.R;

public final class MobileoStep2Binding implements ViewBinding {
    public final ViewFlipper rootFlipper;

    public final LinearLayout cellLayout;
    public final CirclePageIndicator circlePageIndicator;
    public final Button continueButton;
    public final TextView headerDescriptionText;
    public final TextView headerTitleText;
    public final TextView listText;
    public final CardView pdfAdviceLayout;
    public final CardView pdfInformationLayout;
    public final FloatingActionButton scrollButton;
    public final ScrollView scrollView;
    public final ViewPager sliderViewPager;
    public final TextView text6Text;
    public final TextView text7Text;
    /**
     * Same object as rootFlipper; bind passes the root for both.
     */
    public final ViewFlipper contentFlipper;
    /**
     * Held as a plain View, so only View methods are available on it; its ID keeps the spelling
     * whiteBacgroundView.
     */
    public final View whiteBackgroundView;

    /**
     * The last parameter is spelled whiteBacgroundView and stored as whiteBackgroundView.
     * contentFlipper, second to last, receives the root from bind.
     */
    public MobileoStep2Binding(@NonNull ViewFlipper rootView, @NonNull LinearLayout cellLayout, @NonNull CirclePageIndicator circlePageIndicatorView, @NonNull Button continueButton, @NonNull TextView headerDescriptionTextView, @NonNull TextView headerTitleTextView, @NonNull TextView listTextView, @NonNull CardView pdfAdviceLayout, @NonNull CardView pdfInformationLayout, @NonNull FloatingActionButton scrollButton, @NonNull ScrollView scrollView, @NonNull ViewPager sliderViewPager, @NonNull TextView text6TextView, @NonNull TextView text7TextView, @NonNull ViewFlipper contentFlipper, @NonNull View whiteBacgroundView) {
        this.rootFlipper = rootView;

        this.cellLayout = cellLayout;
        this.circlePageIndicator = circlePageIndicatorView;
        this.continueButton = continueButton;
        this.headerDescriptionText = headerDescriptionTextView;
        this.headerTitleText = headerTitleTextView;
        this.listText = listTextView;
        this.pdfAdviceLayout = pdfAdviceLayout;
        this.pdfInformationLayout = pdfInformationLayout;
        this.scrollButton = scrollButton;
        this.scrollView = scrollView;
        this.sliderViewPager = sliderViewPager;
        this.text6Text = text6TextView;
        this.text7Text = text7TextView;
        this.contentFlipper = contentFlipper;
        this.whiteBackgroundView = whiteBacgroundView;
    }

    @NonNull
    public static MobileoStep2Binding bind(@NonNull View rootView) {
        // Every lookup sets i first, so the throw at the end names whichever ID last returned
        // null.
        int i = R.id.cellLayout;
        LinearLayout cellLayout = ViewBindings.findChildViewById(rootView, R.id.cellLayout);
        if (cellLayout != null) {
            i = R.id.circlePageIndicatorView;
            // findChildViewById's generic result is cast to the declared type at this assignment,
            // so a view with this ID that is not a CirclePageIndicator fails with
            // ClassCastException rather than the missing-view error.
            CirclePageIndicator circlePageIndicatorView = ViewBindings.findChildViewById(rootView, R.id.circlePageIndicatorView);
            if (circlePageIndicatorView != null) {
                i = R.id.continueButton;
                Button continueButton = ViewBindings.findChildViewById(rootView, R.id.continueButton);
                if (continueButton != null) {
                    i = R.id.headerDescriptionTextView;
                    TextView headerDescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.headerDescriptionTextView);
                    if (headerDescriptionTextView != null) {
                        i = R.id.headerTitleTextView;
                        TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, R.id.headerTitleTextView);
                        if (headerTitleTextView != null) {
                            i = R.id.listTextView;
                            TextView listTextView = ViewBindings.findChildViewById(rootView, R.id.listTextView);
                            if (listTextView != null) {
                                i = R.id.pdfAdviceLayout;
                                CardView pdfAdviceLayout = ViewBindings.findChildViewById(rootView, R.id.pdfAdviceLayout);
                                if (pdfAdviceLayout != null) {
                                    i = R.id.pdfInformationLayout;
                                    CardView pdfInformationLayout = ViewBindings.findChildViewById(rootView, R.id.pdfInformationLayout);
                                    if (pdfInformationLayout != null) {
                                        i = R.id.scrollButton;
                                        FloatingActionButton scrollButton = ViewBindings.findChildViewById(rootView, R.id.scrollButton);
                                        if (scrollButton != null) {
                                            i = R.id.scrollView;
                                            ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                            if (scrollView != null) {
                                                i = R.id.sliderViewPager;
                                                ViewPager sliderViewPager = ViewBindings.findChildViewById(rootView, R.id.sliderViewPager);
                                                if (sliderViewPager != null) {
                                                    i = R.id.text6TextView;
                                                    TextView text6TextView = ViewBindings.findChildViewById(rootView, R.id.text6TextView);
                                                    if (text6TextView != null) {
                                                        i = R.id.text7TextView;
                                                        TextView text7TextView = ViewBindings.findChildViewById(rootView, R.id.text7TextView);
                                                        if (text7TextView != null) {
                                                            // The root is cast only after 13 lookups succeed,
                                                            // just before the last one. A wrong-typed root with
                                                            // an earlier child missing therefore reports the
                                                            // missing child, not the type.
                                                            ViewFlipper root = (ViewFlipper) rootView;
                                                            i = R.id.whiteBacgroundView;
                                                            View whiteBacgroundView = ViewBindings.findChildViewById(rootView, R.id.whiteBacgroundView);
                                                            if (whiteBacgroundView != null) {
                                                                // root fills both the first and the second-to-last
                                                                // argument.
                                                                return new MobileoStep2Binding(root, cellLayout, circlePageIndicatorView, continueButton, headerDescriptionTextView, headerTitleTextView, listTextView, pdfAdviceLayout, pdfInformationLayout, scrollButton, scrollView, sliderViewPager, text6TextView, text7TextView, root, whiteBacgroundView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if text6TextView and text7TextView are both absent, only text6TextView is
        // named, because the chain stops at the first failure.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached and then attaches manually. Inflating with attachToRoot true would return
     * parent, which bind would then try to cast to ViewFlipper.
     */
    @NonNull
    public static MobileoStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mobileo_step2_cotisations, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may still throw after addView, leaving the new view inside parent.
        return bind(root);
    }

    @NonNull
    @Override
    public ViewFlipper getRoot() {
        return rootFlipper;
    }
}
