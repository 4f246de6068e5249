/*
 * Binds a ConstraintLayout section made of a ViewPager carousel with a circle page indicator, a
 * logo, a picto image, title, body and ending texts, and two guidelines. inflate builds the tree
 * from its layout resource and calls bind. bind looks up nine children in a fixed order and builds
 * the holder only when every one exists. Guidelines are views too, so a missing guideline fails
 * the bind just like a visible child. The first absent id ends the walk and is named in a
 * NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import net.norvemex.mescomptes.R;

/**
 * Use the static factory methods to create instances.
 */
public final class CarbonCompensationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager carouselViewPager;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final TextView endingText;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView text;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final CirclePageIndicator indicator;

    @NonNull
    public final ImageView picto;

    /**
     * The guidelines come last among the parameters, though they are declared among the text
     * fields. The three TextView and two ImageView parameters share types, so arguments given in
     * the wrong order would still compile.
     */
    public CarbonCompensationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager carouselViewPager, @NonNull TextView endingText,
            @NonNull CirclePageIndicator indicator, @NonNull ImageView logo,
            @NonNull ImageView picto, @NonNull TextView text, @NonNull TextView title,
            @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline) {
        this.root = rootView;
        this.carouselViewPager = carouselViewPager;
        this.leftGuideline = leftGuideline;
        this.endingText = endingText;
        this.rightGuideline = rightGuideline;
        this.title = title;
        this.text = text;
        this.logo = logo;
        this.indicator = indicator;
        this.picto = picto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarbonCompensationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent, when given, only supplies layout params. When
        // attachToParent is true, parent must be non-null because addView is called on it below.
        View root = inflater.inflate(R.layout.include_carbon_footprint_compensation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh tree whether or not it was attached. In the attached case, a
        // missing id throws after the view has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static CarbonCompensationBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.carbonCompensationCarouselViewPager;
            ViewPager carouselViewPager = ViewBindings.findChildViewById(rootView, id);
            if (carouselViewPager == null) {
                break missingId;
            }

            id = R.id.carbonCompensationEndingText;
            TextView endingText = ViewBindings.findChildViewById(rootView, id);
            if (endingText == null) {
                break missingId;
            }

            id = R.id.carbonCompensationIndicator;
            // findChildViewById returns a type inferred from the assignment. A view of another
            // class under this id therefore throws a ClassCastException here rather than a null
            // result.
            CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.carbonCompensationLogo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.carbonCompensationPicto;
            ImageView picto = ViewBindings.findChildViewById(rootView, id);
            if (picto == null) {
                break missingId;
            }

            id = R.id.carbonCompensationText;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.carbonCompensationTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The two guideline ids carry no section prefix, unlike the others. The lookup takes
            // the first view with each id found among rootView's children.
            id = R.id.leftGuideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.rightGuideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            return new CarbonCompensationBinding((ConstraintLayout) rootView, carouselViewPager,
                    endingText, indicator, logo, picto, text, title, leftGuideline, rightGuideline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
