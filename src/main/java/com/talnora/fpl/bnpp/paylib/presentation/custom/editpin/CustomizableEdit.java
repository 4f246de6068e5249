/*
 * Draws a fixed-length code entry field itself instead of showing text: the number of slots comes
 * from android:maxLength (5 when absent), and onDraw resolves the state colour, draws one
 * placeholder per slot, then one mark per typed character at each slot's centre. Subclasses supply
 * the shapes and the minimum height through the three abstract methods. Text selection, the cursor
 * and long-press actions are turned off, and gaining focus moves the caret to the end so input
 * always appends.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom.editpin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

public abstract class CustomizableEdit extends EditText {

    public int maxLength;

    public CustomizableEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public CustomizableEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public abstract void drawPlaceholder(Canvas canvas, int color, float x, float width, boolean currentChar);
    public abstract void drawCharacter(Canvas canvas, int color, float x, float width, String value, boolean currentChar);
    public abstract float getExpectedHeight();

    /**
     * Runs from both constructors, so a subclass override executes before that subclass's own
     * field initializers; any field set here must not also have an initializer, or the initializer
     * would overwrite it afterwards.
     */
    public void readAttributes(AttributeSet attrs) {

        //Read android:maxLength, 5 by default
        if (attrs != null) {
            // Reads the raw attribute from the Android namespace, so the slot count follows the
            // same maxLength the layout declares.
            maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 5);
        } else {
            maxLength = 5;
        }
        //Remove default android style
        setBackgroundResource(0);

        //Remove selection handle
        disableSelection();
    }

    public final void disableSelection() {
        //Remove selection handle
        setTextIsSelectable(false);
        setCursorVisible(false);
        setLongClickable(false);
        // Returning false from onCreateActionMode stops the copy/paste action mode from starting,
        // so no selection menu can appear.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Puts the caret after the last character so typing never inserts into the middle of
            // the code.
            setSelection(getText().length());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Picks the text colour for the current drawable state (for example focused or disabled),
        // falling back to the default colour.
        int color = getTextColors().getColorForState(getDrawableState(), getTextColors().getDefaultColor());
        Paint currentPaint = getPaint();
        currentPaint.setColor(color);

        // super.onDraw is not called, so the platform's own text rendering never appears; only the
        // placeholders and the subclass's character marks are drawn, placeholders first so
        // characters sit on top.
        drawPlaceholders(canvas, color);
        drawCharacters(canvas, color);
    }

    public final void drawPlaceholders(Canvas canvas, int color) {
        // Example: width 500 and maxLength 5 give slots 100 wide with centres at 50, 150, 250, 350
        // and 450.
        float characterWidth = getWidth() / maxLength;
        for (int i = 0; i < maxLength; i++) {
            float x = (i + 0.5f) * characterWidth;
            // The current slot is the one right after the typed text: with "12" entered, slot 2 is
            // current, and once all slots are filled no slot matches.
            boolean isCurrentChar = i == getText().toString().length();
            drawPlaceholder(canvas, color, x, characterWidth, isCurrentChar);
        }
    }

    public final void drawCharacters(Canvas canvas, int color) {
        String value = getText().toString();
        // Stops at whichever is smaller, so text longer than maxLength only shows its first
        // maxLength characters.
        for (int i = 0; i < maxLength && i < value.length(); i++) {
            float characterWidth = getWidth() / maxLength;
            float viewOffset = 0.5f;
            float x =  (i * characterWidth) + (characterWidth * viewOffset);
            boolean isCurrentChar = i == getText().toString().length();
            drawCharacter(canvas, color, x, characterWidth, value.substring(i, i + 1), isCurrentChar);
        }
    }

    /**
     * Converts using the screen density; at density 2, 4dp becomes 8px.
     */
    public float dpToPx(int valueInDp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return valueInDp * metrics.density;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Enforces a minimum height from the subclass: if the view is currently shorter, setHeight
        // requests the expected height.
        float height = getExpectedHeight();
        if (getHeight() < height) {
            setHeight((int) height);
        }
    }
}
