/*
 * Gives typed access to the fifteen descendant views of an international transfer summary layout
 * rooted in a ConstraintLayout. These are label and value text views for the date, reason,
 * reference, sent amount and received amount, plus five divider views held as plain View. bind
 * resolves the fifteen ids one after another, nesting each lookup inside the previous null check.
 * It either returns a binding built from all of them or throws a NullPointerException naming the
 * first id it could not find. The constructor only copies its arguments into final fields, and
 * getRoot returns the root passed to bind.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * The fields are public and final, so callers read the views directly. The binding never refreshes
 * them after construction.
 */
public final class InternationalTransferSummaryBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Divider fields such as this one are typed as plain View, so bind accepts any view class
     * under their ids.
     */
    public final View internationalTransferSummaryDateDividerView;

    public final TextView internationalTransferSummaryDateValueTextView;

    public final TextView internationalTransferSummaryInfoAmountDateLabelTextView;

    public final TextView internationalTransferSummaryInfoReasonLabelTextView;

    public final View internationalTransferSummaryInfoReceivedAmountDividerView;

    public final TextView internationalTransferSummaryInfoReceivedAmountLabelTextView;

    public final TextView internationalTransferSummaryInfoReceivedAmountValueTextView;

    public final View internationalTransferSummaryInfoReferenceDividerView;

    public final TextView internationalTransferSummaryInfoReferenceLabelTextView;

    public final TextView internationalTransferSummaryInfoReferenceValueTextView;

    public final View internationalTransferSummaryReasonDividerView;

    public final TextView internationalTransferSummaryReasonValueTextView;

    /**
     * Typed as View even though its id ends in TextView, so only View methods apply here without a
     * cast. bind accepts any view class under this id.
     */
    public final View internationalTransferSummarySentAmountDividerTextView;

    public final TextView internationalTransferSummarySentAmountLabelTextView;

    public final TextView internationalTransferSummarySentAmountValueTextView;

    /**
     * Parameters are positional, with ten TextViews and five Views interleaved in field order.
     * Mixing up two same-typed arguments compiles silently and binds the wrong widget. For
     * instance, the fifth TextView argument, textView5, becomes
     * internationalTransferSummaryInfoReceivedAmountValueTextView.
     */
    public InternationalTransferSummaryBinding(ConstraintLayout constraintLayout, View view, TextView textView, TextView textView2, TextView textView3, View view2, TextView textView4, TextView textView5, View view3, TextView textView6, TextView textView7, View view4, TextView textView8, View view5, TextView textView9, TextView textView10) {
        this.rootView = constraintLayout;
        this.internationalTransferSummaryDateDividerView = view;
        this.internationalTransferSummaryDateValueTextView = textView;
        this.internationalTransferSummaryInfoAmountDateLabelTextView = textView2;
        this.internationalTransferSummaryInfoReasonLabelTextView = textView3;
        this.internationalTransferSummaryInfoReceivedAmountDividerView = view2;
        this.internationalTransferSummaryInfoReceivedAmountLabelTextView = textView4;
        this.internationalTransferSummaryInfoReceivedAmountValueTextView = textView5;
        this.internationalTransferSummaryInfoReferenceDividerView = view3;
        this.internationalTransferSummaryInfoReferenceLabelTextView = textView6;
        this.internationalTransferSummaryInfoReferenceValueTextView = textView7;
        this.internationalTransferSummaryReasonDividerView = view4;
        this.internationalTransferSummaryReasonValueTextView = textView8;
        this.internationalTransferSummarySentAmountDividerTextView = view5;
        this.internationalTransferSummarySentAmountLabelTextView = textView9;
        this.internationalTransferSummarySentAmountValueTextView = textView10;
    }

    /**
     * The local names drop the internationalTransferSummary prefix of the ids. They follow the
     * constructor's order, which is what ties each lookup to its field. A root that is not a
     * ConstraintLayout fails the cast only after every child has been found.
     */
    public static InternationalTransferSummaryBinding bind(View view) {
        // missingId is reassigned before each lookup. Whichever lookup returns null first leaves
        // its id here for the exception message.
        int missingId = R.id.internationalTransferSummaryDateDividerView;
        // findChildViewById returns null when no descendant has the id. Every null check below
        // relies on that to skip the rest of the chain.
        View dateDividerView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummaryDateDividerView);
        if (dateDividerView != null) {
            missingId = R.id.internationalTransferSummaryDateValueTextView;
            // The assignment to TextView casts the generic result. A view of another class under
            // this id raises ClassCastException here instead of reaching the missing-view throw.
            TextView dateValueTextView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummaryDateValueTextView);
            if (dateValueTextView != null) {
                missingId = R.id.internationalTransferSummaryInfoAmountDateLabelTextView;
                TextView infoAmountDateLabelTextView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummaryInfoAmountDateLabelTextView);
                if (infoAmountDateLabelTextView != null) {
                    missingId = R.id.internationalTransferSummaryInfoReasonLabelTextView;
                    TextView infoReasonLabelTextView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummaryInfoReasonLabelTextView);
                    if (infoReasonLabelTextView != null) {
                        missingId = R.id.internationalTransferSummaryInfoReceivedAmountDividerView;
                        View infoReceivedAmountDividerView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummaryInfoReceivedAmountDividerView);
                        if (infoReceivedAmountDividerView != null) {
                            missingId = R.id.internationalTransferSummaryInfoReceivedAmountLabelTextView;
                            TextView infoReceivedAmountLabelTextView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummaryInfoReceivedAmountLabelTextView);
                            if (infoReceivedAmountLabelTextView != null) {
                                missingId = R.id.internationalTransferSummaryInfoReceivedAmountValueTextView;
                                TextView infoReceivedAmountValueTextView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummaryInfoReceivedAmountValueTextView);
                                if (infoReceivedAmountValueTextView != null) {
                                    // Worked case: the first seven ids resolve and this divider
                                    // does not. missingId stays
                                    // R.id.internationalTransferSummaryInfoReferenceDividerView,
                                    // and the remaining seven ids are never looked up.
                                    missingId = R.id.internationalTransferSummaryInfoReferenceDividerView;
                                    View infoReferenceDividerView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummaryInfoReferenceDividerView);
                                    if (infoReferenceDividerView != null) {
                                        missingId = R.id.internationalTransferSummaryInfoReferenceLabelTextView;
                                        TextView infoReferenceLabelTextView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummaryInfoReferenceLabelTextView);
                                        if (infoReferenceLabelTextView != null) {
                                            missingId = R.id.internationalTransferSummaryInfoReferenceValueTextView;
                                            TextView infoReferenceValueTextView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummaryInfoReferenceValueTextView);
                                            if (infoReferenceValueTextView != null) {
                                                missingId = R.id.internationalTransferSummaryReasonDividerView;
                                                View reasonDividerView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummaryReasonDividerView);
                                                if (reasonDividerView != null) {
                                                    missingId = R.id.internationalTransferSummaryReasonValueTextView;
                                                    TextView reasonValueTextView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummaryReasonValueTextView);
                                                    if (reasonValueTextView != null) {
                                                        missingId = R.id.internationalTransferSummarySentAmountDividerTextView;
                                                        View sentAmountDividerTextView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummarySentAmountDividerTextView);
                                                        if (sentAmountDividerTextView != null) {
                                                            missingId = R.id.internationalTransferSummarySentAmountLabelTextView;
                                                            TextView sentAmountLabelTextView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummarySentAmountLabelTextView);
                                                            if (sentAmountLabelTextView != null) {
                                                                missingId = R.id.internationalTransferSummarySentAmountValueTextView;
                                                                TextView sentAmountValueTextView = ViewBindings.findChildViewById(view, R.id.internationalTransferSummarySentAmountValueTextView);
                                                                if (sentAmountValueTextView != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // The argument order here must match the
                                                                    // constructor's parameter order exactly.
                                                                    return new InternationalTransferSummaryBinding((ConstraintLayout) view, dateDividerView, dateValueTextView, infoAmountDateLabelTextView, infoReasonLabelTextView, infoReceivedAmountDividerView, infoReceivedAmountLabelTextView, infoReceivedAmountValueTextView, infoReferenceDividerView, infoReferenceLabelTextView, infoReferenceValueTextView, reasonDividerView, reasonValueTextView, sentAmountDividerTextView, sentAmountLabelTextView, sentAmountValueTextView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName converts missingId into its
        // package:type/entry name, and itself throws Resources.NotFoundException if the root's
        // resources do not know that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns the stored ConstraintLayout, so
     * callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
