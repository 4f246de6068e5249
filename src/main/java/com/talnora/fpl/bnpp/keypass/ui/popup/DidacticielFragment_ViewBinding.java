/*
 * Connects DidacticielFragment fields to views in an inflated layout and later clears them. The
 * constructor looks up each field by id in the source view. unbind nulls every field and the
 * target reference, so it can succeed only once per binding.
 */
package com.talnora.fpl.bnpp.keypass.ui.popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnora.fpl.bnpp.keypass.R;

public class DidacticielFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as cleared.
     */
    public DidacticielFragment target;

    public DidacticielFragment_ViewBinding(DidacticielFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the
        // view has another type. Every field except closeButton is bound this way.
        target.button = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.keypass__popup_button_cancel, "field 'button'", Button.class);
        target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.keypass__image_didacticiel, "field 'image'", ImageView.class);
        // closeButton alone is optional: findViewById may return null, which leaves the field
        // null, so onCreateView checks it before use.
        target.closeButton = butterknife.internal.Utils.castView(source.findViewById(R.id.keypass__didacticiel_close_button), R.id.keypass__didacticiel_close_button, "field 'closeButton'", LinearLayout.class);
        target.headtext = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.keypass__text_head, "field 'headtext'", TextView.class);
        target.bodytext = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.keypass__text_body, "field 'bodytext'", TextView.class);
        target.bodytext1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.keypass__text_body_1, "field 'bodytext1'", TextView.class);
        target.bodytext1Number = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.keypass__text_body_1_number, "field 'bodytext1Number'", TextView.class);
        target.bodytext2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.keypass__text_body_2, "field 'bodytext2'", TextView.class);
        target.bodytext2Number = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.keypass__text_body_2_number, "field 'bodytext2Number'", TextView.class);
    }

    @Override
    public void unbind() {
        DidacticielFragment target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be released while the fragment instance
        // lives on.
        target.button = null;
        target.image = null;
        target.closeButton = null;
        target.headtext = null;
        target.bodytext = null;
        target.bodytext1 = null;
        target.bodytext1Number = null;
        target.bodytext2 = null;
        target.bodytext2Number = null;
    }
}
