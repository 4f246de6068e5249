/*
 * Does, at bind time, what the holder's annotations ask for. It looks up each annotated view in
 * the inflated line and stores it in the holder. It also attaches a TextWatcher to the decrease
 * field that calls changePercentage on each text change. unbind reverses both steps: it clears the
 * holder's view fields and removes the watcher, and it may run only once.
 */
package net.norvemex.mescomptes.recommendations.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

/**
 * Butter knife view binding of {@link SellRecommendationViewHolder}.
 */
public class SellRecommendationViewHolder_ViewBinding implements Unbinder {
    public SellRecommendationViewHolder target;

    public View decreaseEditTextView;
    public TextWatcher decreaseTextWatcher;

    public SellRecommendationViewHolder_ViewBinding(SellRecommendationViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the layout
        // lacks the id or holds a view of another type. A broken layout therefore fails here at
        // bind rather than later at use.
        target.supportTextView = Utils.findRequiredViewAsType(source, R.id.sellRecommendationSupportTextView, "field 'supportTextView'", TextView.class);
        target.codeTextView = Utils.findRequiredViewAsType(source, R.id.sellRecommendationCodeTextView, "field 'codeTextView'", TextView.class);
        target.dateValueTextView = Utils.findRequiredViewAsType(source, R.id.sellRecommendationDateValueTextView, "field 'dateValueTextView'", TextView.class);
        target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.sellRecommendationQuantityTextView, "field 'quantityTextView'", TextView.class);


        View view1;
        // The decrease field is found as a plain view and also kept in decreaseEditTextView.
        // unbind needs that reference to remove the watcher after the holder's own field has been
        // cleared.
        view1 = Utils.findRequiredView(source, R.id.sellRecommendationDecreaseEditText, "field 'decreaseEditText' and method 'changePercentage'");
        target.decreaseEditText = Utils.castView(view1, R.id.sellRecommendationDecreaseEditText, "field 'decreaseEditText'", EditText.class);
        decreaseEditTextView = view1;
        decreaseTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.changePercentage(Utils.castParam(s, "onTextChanged", 0, "changePercentage", 0, Editable.class));
            }
        };
        ((TextView) view1).addTextChangedListener(decreaseTextWatcher);

        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.sellRecommendationErrorTextView, "field 'errorTextView'", TextView.class);
        target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.recommendationManageErrorTriangleLinearLayout, "field 'errorLinearLayout'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        SellRecommendationViewHolder target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.supportTextView = null;
        target.codeTextView = null;
        target.dateValueTextView = null;
        target.quantityTextView = null;
        target.decreaseEditText = null;

        target.errorTextView = null;
        target.errorLinearLayout = null;

        ((TextView) decreaseEditTextView).removeTextChangedListener(decreaseTextWatcher);
        decreaseTextWatcher = null;
        decreaseEditTextView = null;
    }
}
