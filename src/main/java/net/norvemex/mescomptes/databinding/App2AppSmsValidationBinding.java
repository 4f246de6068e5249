/*
 * Wraps an inflated SMS-validation screen whose root is a ScrollView. It holds direct references
 * to a close image, a sync title, a description, a help link, an image and an included SMS sync
 * section. Callers either inflate the layout through inflate, which hands the new tree to bind, or
 * pass an existing tree straight to bind. bind finds each child by id in a fixed order and fails
 * on the first one that is absent, so every field of an instance built by bind is non-null.
 * getRoot returns the same ScrollView that bind received.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class App2AppSmsValidationBinding implements ViewBinding {
    public final ImageView app2AppCloseImage;
    public final TextView app2appSyncDescription;
    public final TextView app2appSyncHelpLink;
    public final ImageView app2appSyncImage;
    /**
     * Holds the binding of the included SMS sync section rather than its bare view, so callers
     * reach that section's children through it.
     */
    public final App2AppSmsSyncBinding app2appSyncSmsLayout;
    public final TextView app2appSyncTitle;
    public final ScrollView root;

    public App2AppSmsValidationBinding(ScrollView root, ImageView app2AppCloseImage, TextView app2appSyncDescription, TextView app2appSyncHelpLink, ImageView app2appSyncImage, App2AppSmsSyncBinding app2appSyncSmsLayout, TextView app2appSyncTitle) {
        this.root = root;
        this.app2AppCloseImage = app2AppCloseImage;
        this.app2appSyncDescription = app2appSyncDescription;
        this.app2appSyncHelpLink = app2appSyncHelpLink;
        this.app2appSyncImage = app2appSyncImage;
        this.app2appSyncSmsLayout = app2appSyncSmsLayout;
        this.app2appSyncTitle = app2appSyncTitle;
    }

    /**
     * id is updated before each lookup. For example, if the close image and description exist but
     * the help link does not, id ends as R.id.app2appSyncHelpLink and the exception names that
     * resource. The root is cast to ScrollView only after every lookup succeeds, so a tree with a
     * different root type fails with ClassCastException.
     */
    public static App2AppSmsValidationBinding bind(View view) {
        int id = R.id.app2AppCloseImageView;
        ImageView app2AppCloseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.app2AppCloseImageView);
        if (app2AppCloseImage != null) {
            id = R.id.app2appSyncDescription;
            TextView app2appSyncDescription = (TextView) ViewBindings.findChildViewById(view, R.id.app2appSyncDescription);
            if (app2appSyncDescription != null) {
                id = R.id.app2appSyncHelpLink;
                TextView app2appSyncHelpLink = (TextView) ViewBindings.findChildViewById(view, R.id.app2appSyncHelpLink);
                if (app2appSyncHelpLink != null) {
                    id = R.id.app2appSyncImageView;
                    ImageView app2appSyncImage = (ImageView) ViewBindings.findChildViewById(view, R.id.app2appSyncImageView);
                    if (app2appSyncImage != null) {
                        id = R.id.app2appSyncSmsLayout;
                        View smsLayoutView = ViewBindings.findChildViewById(view, R.id.app2appSyncSmsLayout);
                        if (smsLayoutView != null) {
                            // The included section is bound as soon as it is found, before the
                            // title lookup runs.
                            App2AppSmsSyncBinding smsSyncBinding = App2AppSmsSyncBinding.bind(smsLayoutView);
                            id = R.id.app2appSyncTitle;
                            TextView app2appSyncTitle = (TextView) ViewBindings.findChildViewById(view, R.id.app2appSyncTitle);
                            if (app2appSyncTitle != null) {
                                return new App2AppSmsValidationBinding((ScrollView) view, app2AppCloseImage, app2appSyncDescription, app2appSyncHelpLink, app2appSyncImage, smsSyncBinding, app2appSyncTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its readable "package:type/entry" name, so the
        // failure message points to the layout entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static App2AppSmsValidationBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent means the root gets no parent-derived layout parameters and stays
        // detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static App2AppSmsValidationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attached manually only when attachToParent is true; viewGroup must then be non-null.
        View view = layoutInflater.inflate(R.layout.app2app_sms_validation_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind then validates the freshly inflated tree.
        return bind(view);
    }

    @Override
    public ScrollView getRoot() {
        return this.root;
    }
}
