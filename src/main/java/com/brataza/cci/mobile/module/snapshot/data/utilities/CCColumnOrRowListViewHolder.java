/*
 * Holds the CCITextViews of one list row under integer keys so binding code can find, resize or
 * hide them. Views added with registerView go into one map used by lookup, resizing, minimizing
 * and hiding. registerCCITextView fills a separate map read only by getCCITextViewByFieldId, so
 * one key can name different views in the two maps.
 */
package com.brataza.cci.mobile.module.snapshot.data.utilities;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;

public class CCColumnOrRowListViewHolder {
    public final SparseArray<CCITextView> _register = new SparseArray<CCITextView>();
    public final SparseArray<CCITextView> _textViewRegister = new SparseArray<CCITextView>();

    /**
     * Width 0 plus a weight lets the parent LinearLayout size the view by its weight share; the
     * cast requires a LinearLayout parent, and an unregistered key gives null, which is skipped.
     */
    private void setWeight(final float weight, final CCITextView item) {
        if (item == null)
            return;

        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
        params.width = 0;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        params.weight = weight;
        item.setLayoutParams(params);
    }

    public void registerView(final int resId, final CCITextView item) {
        _register.put(resId, item);
    }

    public CCITextView getViewByFieldId(final int resId) {
        return _register.get(resId);
    }

    public void modifyFieldWidth(final int resId, final float weight) {
        final CCITextView item = _register.get(resId);
        setWeight(weight, item);
    }

    /**
     * Weight 0 at width 0 gives the field no share of the row, collapsing it while it stays
     * visible.
     */
    public void minimizeFields(final int... excludedFields) {
        for (final int excludedField : excludedFields) {
            final CCITextView item = _register.get(excludedField);
            setWeight(0, item);
        }
    }

    public void hideFields(final int... excludedFields) {
        for (final int excludedField : excludedFields) {
            final CCITextView item = _register.get(excludedField);
            item.setVisibility(View.GONE);
        }
    }

    public void registerCCITextView(final int resId, final CCITextView item) {
        _textViewRegister.put(resId, item);
    }

    public CCITextView getCCITextViewByFieldId(final int resId) {
        return _textViewRegister.get(resId);
    }

}
