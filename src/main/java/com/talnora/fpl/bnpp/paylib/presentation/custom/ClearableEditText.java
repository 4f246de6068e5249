/*
 * A text field built from a TextInputLayout, an EditText and a tinted clear button, inflated into
 * this layout and wired by ButterKnife. init reads optional XML attributes for inner background,
 * vertical padding and maximum length and applies them to the inner EditText. The Rx streams
 * focusChanges and textChanges add side effects only while subscribed: the clear icon tint follows
 * focus, and any text change clears a shown error. Callers read and write text through getValue
 * and setValue and show errors through setError.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;

import java.util.Arrays;

import rx.Observable;
import rx.functions.Action1;

/**
 * Edit text that contains a clear button
 */
public class ClearableEditText extends RelativeLayout {

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.input_layout)
    public TextInputLayout textInputLayout;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.edit_text)
    public EditText editText;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.clear_btn)
    public TintableImageView clearBtn;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(final Context context, AttributeSet attrs, int defStyle) {
        // The layout editor preview skips inflation and binding, so in edit mode every bound field
        // stays null.
        if (isInEditMode())
            return;

        LayoutInflaterUtils.createThemedInflater(context).inflate(R.layout.paylib__customview_clearable_edittext, this, true);

        // Binding must follow the inflate, since the three fields are looked up among the children
        // it just added.
        ButterKnife.bind(this);

        // Starts grey, matching the unfocused colour in updateClearIcon.
        clearBtn.setColorFilter(ContextCompat.getColor(getContext(), R.color.paylib__grey_bkg));

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.paylib__ClearableEditTest, defStyle, 0);
            Drawable innerBackground = typedArray.getDrawable(R.styleable.paylib__ClearableEditTest_paylib__innerBackground);
            // -1 marks an attribute that was not given. The dimension is truncated to whole
            // pixels, so 12.7px becomes 12.
            int innerPaddingTop = (int) typedArray.getDimension(R.styleable.paylib__ClearableEditTest_paylib__innerPaddingTop, -1f);
            int innerPaddingBottom = (int) typedArray.getDimension(R.styleable.paylib__ClearableEditTest_paylib__innerPaddingBottom, -1f);
            int maxLenth = typedArray.getInteger(R.styleable.paylib__ClearableEditTest_paylib__maxLength, -1);

            typedArray.recycle();

            // apply the custom styling
            if (innerBackground != null)
                editText.setBackground(innerBackground);
            // Only the top and bottom padding can change. A negative value, as when the attribute
            // is absent, keeps the current padding on that side.
            editText.setPadding(
                    editText.getPaddingLeft(), (innerPaddingTop < 0 ? editText.getPaddingTop() : innerPaddingTop),
                    editText.getPaddingRight(), (innerPaddingBottom < 0 ? editText.getPaddingBottom() : innerPaddingBottom));

            // A value of 0, or an absent attribute (-1), leaves the length unlimited.
            if (maxLenth > 0) {
                addFilter(new InputFilter.LengthFilter(maxLenth));
            }
        }
    }

    public void addFilter(InputFilter filter) {
        InputFilter[] filters = editText.getFilters();
        // Filters already set are kept. The array grows by one and the new filter goes last, so
        // two existing filters become three, with the new one at index 2.
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = filter;
        editText.setFilters(filters);
    }

    public final void updateClearIcon(TintableImageView view, boolean focusGained) {
        if (!focusGained) {
            view.setColorFilter(ContextCompat.getColor(getContext(), R.color.paylib__grey_bkg));
        } else {
            view.setColorFilter(ContextCompat.getColor(getContext(), R.color.paylib__colorPrimary));
        }
    }

    /**
     * No id is given here; ClearableEditText_ViewBinding attaches this method to the clear button.
     */
    @OnClick
    public void clearText() {
        editText.setText("");
    }

    public String getValue() {
        return editText.getText().toString();
    }

    public Observable<Boolean> focusChanges() {
        // The tint changes only while something subscribes to the returned stream. Without a
        // subscriber the icon keeps its initial grey.
        return RxView.focusChanges(editText).doOnNext(
                new Action1<Boolean>() {
                    @Override
                    public void call(Boolean focusGained) {
                        updateClearIcon(clearBtn, focusGained);
                    }
                }
        );
    }

    public void setValue(String value) {
        editText.setText(value);
    }

    public void setPlaceholder(int resId) {
        editText.setHint(resId);
    }

    public Observable<CharSequence> textChanges() {
        return RxTextView.textChanges(editText).doOnNext(
                new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Each emitted change clears the message and hides the error area. An
                        // error set with setError therefore lasts until the next text change seen
                        // by a subscriber.
                        textInputLayout.setError(null);
                        textInputLayout.setErrorEnabled(false);
                    }
                }
        );
    }

    public void setError(String message) {
        textInputLayout.setError(message);
    }

    public void setError(int resId) {
        textInputLayout.setError(getContext().getString(resId));
    }
}
