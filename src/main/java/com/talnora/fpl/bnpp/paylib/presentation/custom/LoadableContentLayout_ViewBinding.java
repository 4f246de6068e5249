/*
 * Looks up the progress wheel of a LoadableContentLayout by id and assigns it to the target, then
 * nulls it on unbind. A second unbind call throws IllegalStateException.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.talnora.fpl.bnpp.paylib.R;

/**
 * @see LoadableContentLayout
 */
public class LoadableContentLayout_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    public LoadableContentLayout target;

    public LoadableContentLayout_ViewBinding(LoadableContentLayout target, View source) {
        this.target = target;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.paylib__loadable_content_progress, "field 'progressBar'", ProgressWheel.class);
    }

    @Override public void unbind() {
        LoadableContentLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
    }
}
