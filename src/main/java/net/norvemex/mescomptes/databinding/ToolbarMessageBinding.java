/*
 * Wraps a message layout rooted at a ConstraintLayout, holding a close button, an icon, a message
 * text and an included toolbar. It offers no inflate method, so callers must inflate the layout
 * themselves and pass the tree to bind. bind fails on the first missing id, so a returned instance
 * has every field set.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ToolbarMessageBinding implements ViewBinding {
    public final Button closeButton;
    public final ImageView icon;
    public final TextView message;
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarLayout;

    public ToolbarMessageBinding(ConstraintLayout constraintLayout, Button button, ImageView imageView, TextView textView, ToolbarBinding toolbarBinding) {
        this.root = constraintLayout;
        this.closeButton = button;
        this.icon = imageView;
        this.message = textView;
        this.toolbarLayout = toolbarBinding;
    }

    /**
     * i is set before each lookup, so a missing R.id.message, for example, leaves i at that id and
     * the exception names it. The toolbar include is bound only after all other lookups succeed.
     */
    public static ToolbarMessageBinding bind(View view) {
        int i = R.id.closeButton;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.closeButton);
        if (button != null) {
            i = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (imageView != null) {
                i = R.id.message;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                if (textView != null) {
                    i = R.id.toolbarLayout;
                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbarLayout);
                    if (toolbarView != null) {
                        // The cast requires a ConstraintLayout root, and the nested toolbar bind
                        // runs before the constructor.
                        return new ToolbarMessageBinding((ConstraintLayout) view, button, imageView, textView, ToolbarBinding.bind(toolbarView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
