/*
 * Inflates its own layout into this frame when constructed, binds the download text view through
 * ButterKnife and underlines that text.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.R2;
import com.talnora.fpl.bnpp.paylib.helper.TextViewStyler;
import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;

public class CguDownloadView extends FrameLayout {

    @BindView(R2.id.paylib__custom_cgu_dl_text)
    public TextView textView;

    public CguDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs from the constructor and, being final, cannot be overridden. Inflating with
     * attachToRoot true adds the layout as children of this frame. It must come before binding so
     * that the text view id can be found.
     */
    public final void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflaterUtils.createThemedInflater(context);
        layoutInflater.inflate(R.layout.paylib__customview_cgu_download, this, true);
        ButterKnife.bind(this);

        if (textView != null) {
            TextViewStyler.applyUnderline(textView);
        }
    }
}
