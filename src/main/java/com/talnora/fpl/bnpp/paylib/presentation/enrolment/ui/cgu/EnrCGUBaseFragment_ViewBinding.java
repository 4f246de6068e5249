package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.custom.TimelineView;

/**
 * Butter Knife binding for EnrCGUBaseFragment: the constructor finds each required view in source
 * by id, casts it where a type is needed and assigns it to the matching public field on the
 * target. It also wires the scroll button's clicks to onScrollDownClick. unbind reverses this by
 * clearing every field and the listener, and it can run only once per binding.
 */
public class EnrCGUBaseFragment_ViewBinding implements Unbinder {
    public EnrCGUBaseFragment target;

    /**
     * The raw scroll-button view is kept here so that unbind can detach its listener without
     * relying on the target's field.
     */
    public View scrollButtonView;

    public EnrCGUBaseFragment_ViewBinding(final EnrCGUBaseFragment target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.cgu_scroll, "field 'scrollView'", NestedScrollView.class);
        View view;
        // findRequiredView throws if the id is absent from source; the description string is used
        // in that error message.
        view = Utils.findRequiredView(source, R.id.cgu_scroll_btn, "field 'scrollButton' and method 'onScrollDownClick'");
        target.scrollButton = Utils.castView(view, R.id.cgu_scroll_btn, "field 'scrollButton'", FloatingActionButton.class);
        scrollButtonView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so one burst of taps triggers a
        // single scroll.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScrollDownClick();
            }
        });
        target.loadingIndicator = Utils.findRequiredView(source, R.id.cgu_loading, "field 'loadingIndicator'");
        target.contentLayout = Utils.findRequiredView(source, R.id.cgu_content, "field 'contentLayout'");
        target.agreementCheck = Utils.findRequiredViewAsType(source, R.id.cgu_agreement_check, "field 'agreementCheck'", CheckBox.class);
        target.validateBtn = Utils.findRequiredViewAsType(source, R.id.cgu_validate, "field 'validateBtn'", Button.class);
        target.downloadBtn = Utils.findRequiredView(source, R.id.cgu_download, "field 'downloadBtn'");
        target.timelineView = Utils.findRequiredViewAsType(source, R.id.cgu_header, "field 'timelineView'", TimelineView.class);
        target.cguText = Utils.findRequiredViewAsType(source, R.id.cgu_text, "field 'cguText'", TextView.class);
        target.cguText2 = Utils.findRequiredViewAsType(source, R.id.cgu_text2, "field 'cguText2'", TextView.class);
    }

    @Override
    public void unbind() {
        EnrCGUBaseFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what marks this binding as used.
        this.target = null;
        target.scrollView = null;
        target.scrollButton = null;
        target.loadingIndicator = null;
        target.contentLayout = null;
        target.agreementCheck = null;
        target.validateBtn = null;
        target.downloadBtn = null;
        target.timelineView = null;
        target.cguText = null;
        target.cguText2 = null;
        // Removing the listener drops the anonymous class's reference to the fragment.
        scrollButtonView.setOnClickListener(null);
        scrollButtonView = null;
    }
}
