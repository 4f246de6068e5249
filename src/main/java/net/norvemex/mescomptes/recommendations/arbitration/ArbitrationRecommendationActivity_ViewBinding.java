/*
 * Connects ArbitrationRecommendationActivity to its inflated layout. The constructor finds each
 * required view by id, stores it in the activity's fields and attaches click listeners that call
 * the matching activity method. The four button views are kept so that a() can later remove their
 * listeners. a() also clears the activity's view fields and the target, and throws if it is called
 * a second time.
 */
package net.norvemex.mescomptes.recommendations.arbitration;

import android.view.View;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

public class ArbitrationRecommendationActivity_ViewBinding implements Unbinder {
    /**
     * Null once a() has run, which is how a second a() call is detected.
     */
    public ArbitrationRecommendationActivity target;

    /**
     * Kept only so a() can detach the listeners set in the constructor.
     */
    public View addSupportButtonView;
    public View updateButtonView;
    public View confirmButtonView;
    public View validBackButtonView;

    public ArbitrationRecommendationActivity_ViewBinding(final ArbitrationRecommendationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewFlipper = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.arbitrationRecommendationViewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.generalViewFlipper = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.arbitrationRecommendationGeneralViewFlipper, "field 'generalViewFlipper'", ViewFlipper.class);
        target.formView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.arbitrationRecommendationViewGroup, "field 'formView'",
                ViewGroup.class);
        target.resumeView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recommendationResumeViewGroup, "field 'resumeView'",
                ViewGroup.class);
        target.validView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recommendationValidViewGroup, "field 'validView'",
                ViewGroup.class);
        // Buttons are looked up as plain View because only their click listener is needed; the
        // method name in the quoted text is used in the error if the id is missing.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.arbitrationRecommendationAddSupportButton, "method 'onClickAddSupport'");
        addSupportButtonView = view;
        // DebouncingOnClickListener suppresses repeated clicks that come in quick succession
        // before it calls doClick. The anonymous listener captures target, so it refers to the
        // activity until it is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddSupport();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.recommendationResumeUpdateButton, "method 'onClickUpdateRecommendation'");
        updateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUpdateRecommendation();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.recommendationResumeConfirmButton, "method 'onClickValidRecommendation'");
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickValidRecommendation();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.recommendationValidBackButton, "method 'onClickBackAfterValidation'");
        validBackButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBackAfterValidation();
            }
        });
    }

    @Override
    public void a() {
        ArbitrationRecommendationActivity target = this.target;
        // A second call throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields means it no longer holds these views after unbinding.
        target.toolbar = null;
        target.viewFlipper = null;
        target.generalViewFlipper = null;
        target.formView = null;
        target.resumeView = null;
        target.validView = null;

        // Each listener is removed before its view reference is dropped, so the button views no
        // longer refer to the activity through the listeners that captured target.
        addSupportButtonView.setOnClickListener(null);
        addSupportButtonView = null;
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        validBackButtonView.setOnClickListener(null);
        validBackButtonView = null;
    }
}
