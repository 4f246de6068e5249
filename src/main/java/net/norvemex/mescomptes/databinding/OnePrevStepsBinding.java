/*
 * Wraps a screen rooted at a LinearLayout that shows a banner image, an included toolbar, a
 * LinearLayout of steps and a subtitle. bind looks them up in that order, binds the toolbar
 * include through ToolbarBinding as soon as it is found, and throws naming the first missing id.
 * inflate produces the tree and delegates to bind, and getRoot returns the root that bind
 * received.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class OnePrevStepsBinding implements ViewBinding {
    public final ImageView bannerImage;
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    /**
     * A container whose children are not bound here, so callers read or fill it directly.
     */
    public final LinearLayout stepsLayout;
    public final TextView subtitle;

    public OnePrevStepsBinding(LinearLayout root, ImageView bannerImage, ToolbarBinding toolbar, LinearLayout stepsLayout, TextView subtitle) {
        this.root = root;
        this.bannerImage = bannerImage;
        this.toolbar = toolbar;
        this.stepsLayout = stepsLayout;
        this.subtitle = subtitle;
    }

    /**
     * For example, with the banner and toolbar present but no steps layout, id is R.id.stepsLayout
     * when the checks stop, and the message names that resource. The LinearLayout root cast
     * happens only after all four lookups succeed.
     */
    public static OnePrevStepsBinding bind(View view) {
        int id = R.id.bannerImage;
        ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.bannerImage);
        if (bannerImage != null) {
            id = R.id.includeToolbar;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.includeToolbar);
            if (toolbarView != null) {
                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                id = R.id.stepsLayout;
                LinearLayout stepsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.stepsLayout);
                if (stepsLayout != null) {
                    id = R.id.subtitle;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                    if (subtitle != null) {
                        return new OnePrevStepsBinding((LinearLayout) view, bannerImage, toolbar, stepsLayout, subtitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static OnePrevStepsBinding inflate(LayoutInflater layoutInflater) {
        // A null parent and false yield a detached root without parent layout parameters.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static OnePrevStepsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, viewGroup must be non-null.
        View view = layoutInflater.inflate(R.layout.activity_one_prev_steps, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs on the inflated root whether or not it was attached.
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
