/*
 * Binds a fragment layout rooted in a ScrollView to eleven required views. These are title and
 * description texts, two background images, top and bottom Guidelines, an info text, two buttons
 * and a ViewFlipper. inflate builds the tree without letting the inflater attach it, optionally
 * adds it to the parent, and calls bind. bind looks up every child in a fixed order; any absent
 * one aborts with a NullPointerException naming its resource id. Several field names differ from
 * their ids, for example bottomGuideline maps to guideline_bottom and titleTextView to title. The
 * error text therefore shows the id, not the field.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Every field is final and set once by the constructor. bind is the only path shown that creates
 * an instance, and it guarantees every child field is non-null.
 */
public final class FragmentC2MarketsBinding implements ViewBinding {
    public final ScrollView rootView;
    public final TextView accountNotAvailableTitleTextView;
    public final ImageView backgroundImage;
    public final ImageView backgroundMarketImage;
    public final Guideline bottomGuideline;
    public final Guideline topGuideline;
    public final TextView infoTextView;
    public final Button marketOffersButton;
    public final TextView newAccountDescriptionTextView;
    public final TextView titleTextView;
    public final Button uploadMarketButton;
    public final ViewFlipper viewFlipper;
    public FragmentC2MarketsBinding(ScrollView rootView, TextView accountNotAvailableTitleTextView,
            ImageView backgroundImage, ImageView backgroundMarketImage, Guideline bottomGuideline,
            Guideline topGuideline, TextView infoTextView, Button marketOffersButton,
            TextView newAccountDescriptionTextView, TextView titleTextView, Button uploadMarketButton,
            ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.accountNotAvailableTitleTextView = accountNotAvailableTitleTextView;
        this.backgroundImage = backgroundImage;
        this.backgroundMarketImage = backgroundMarketImage;
        this.bottomGuideline = bottomGuideline;
        this.topGuideline = topGuideline;
        this.infoTextView = infoTextView;
        this.marketOffersButton = marketOffersButton;
        this.newAccountDescriptionTextView = newAccountDescriptionTextView;
        this.titleTextView = titleTextView;
        this.uploadMarketButton = uploadMarketButton;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The parent is used only for layout params during inflation and is touched directly only when
     * attachToParent is true, so a null parent with false is accepted.
     */
    public static FragmentC2MarketsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_c2_markets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in alphabetical id order: accountNotAvailableTitle, backgroundImage,
     * backgroundMarketImage, guideline_bottom, guideline_top, infoTextView, marketOffersButton,
     * newAccountDescription, title, uploadMarketButton, viewFlipper. If title and viewFlipper are
     * both missing, only title is reported.
     */
    public static FragmentC2MarketsBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            TextView accountNotAvailableTitleTextView = ViewBindings.findChildViewById(rootView, R.id.accountNotAvailableTitle);
            if (accountNotAvailableTitleTextView == null) {
                id = R.id.accountNotAvailableTitle;
                break missingId;
            }
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.backgroundImage);
            if (backgroundImage == null) {
                id = R.id.backgroundImage;
                break missingId;
            }
            ImageView backgroundMarketImage = ViewBindings.findChildViewById(rootView, R.id.backgroundMarketImage);
            if (backgroundMarketImage == null) {
                id = R.id.backgroundMarketImage;
                break missingId;
            }
            // The Guidelines are required like any other child. Removing one from the layout makes
            // bind throw even though it draws nothing, and the message names guideline_bottom or
            // guideline_top rather than the field name.
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, R.id.guideline_bottom);
            if (bottomGuideline == null) {
                id = R.id.guideline_bottom;
                break missingId;
            }
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, R.id.guideline_top);
            if (topGuideline == null) {
                id = R.id.guideline_top;
                break missingId;
            }
            TextView infoTextView = ViewBindings.findChildViewById(rootView, R.id.infoTextView);
            if (infoTextView == null) {
                id = R.id.infoTextView;
                break missingId;
            }
            Button marketOffersButton = ViewBindings.findChildViewById(rootView, R.id.marketOffersButton);
            if (marketOffersButton == null) {
                id = R.id.marketOffersButton;
                break missingId;
            }
            TextView newAccountDescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.newAccountDescription);
            if (newAccountDescriptionTextView == null) {
                id = R.id.newAccountDescription;
                break missingId;
            }
            // The id title is generic, and findViewById returns the first match in the tree. If a
            // nested view also uses title, the one found may not be the intended TextView.
            TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title);
            if (titleTextView == null) {
                id = R.id.title;
                break missingId;
            }
            Button uploadMarketButton = ViewBindings.findChildViewById(rootView, R.id.uploadMarketButton);
            if (uploadMarketButton == null) {
                id = R.id.uploadMarketButton;
                break missingId;
            }
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, R.id.viewFlipper);
            if (viewFlipper == null) {
                id = R.id.viewFlipper;
                break missingId;
            }
            // The root is cast to ScrollView only after all eleven children are found, so a root
            // of the wrong type surfaces as ClassCastException at this point.
            return new FragmentC2MarketsBinding((ScrollView) rootView, accountNotAvailableTitleTextView,
                    backgroundImage, backgroundMarketImage, bottomGuideline, topGuideline, infoTextView,
                    marketOffersButton, newAccountDescriptionTextView, titleTextView, uploadMarketButton,
                    viewFlipper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
