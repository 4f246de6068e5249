/*
 * Turns a button into a control that swaps its label for an indeterminate spinner while work runs.
 * It is a frame around an inflated layout whose inner layout, button and progress bar are bound by
 * ButterKnife, and initView styles them all from the ActionButton attributes. onAction (or
 * startLoading) disables the view, shows the spinner and pins a wrap-content width to the current
 * width. onReset (or stopLoading) reverses this and puts wrap-content back once the reset
 * animation completes. The restoreWidth flag carries the pinning decision from one call to the
 * other, so the two are meant to be called in that order.
 */
package net.norvemex.mescomptes.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ui.TransitionAnimator;
import fr.lorveto.android.common.ui.view.ViewCallbacks;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.StyleableAttrs;

public class LoadingButton extends FrameLayout implements ViewCallbacks
{

	@BindView(R.id.innerLayout)
	public ViewGroup innerLayout; // receives the background
	@BindView(R.id.innerButton)
	public Button innerButton;

	@BindView(R.id.innerProgressBar)
	public ProgressBar innerProgressBar;

	public TransitionAnimator loadingHelper;

	/**
	 * Set only when onAction replaced WRAP_CONTENT with a pixel width, and cleared by onReset
	 * after it puts WRAP_CONTENT back, so a width fixed in the layout is never rewritten.
	 */
	public boolean restoreWidth = false;

	public LoadingButton(final Context context, final AttributeSet attrs)
	{
		// Constructor used for XML inflation: it falls back to the primary loading-button theme
		// attribute as the default style.
		this(context, attrs, R.attr.primaryLoadingButtonStyle);
	}

	public LoadingButton(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		initView(context, attrs, defStyle);
	}

	@Override
	public View getView()
	{
		return this;
	}

	@Override
	public void onAction()
	{
		setEnabled(false);
		loadingHelper.animate(this);
		innerProgressBar.setVisibility(View.VISIBLE);
		innerButton.setVisibility(View.GONE);

		// getWidth still returns the size from the last layout pass, because the visibility swap
		// above only takes effect at the next layout. Example: a wrap-content button that is 240px
		// wide stays 240px while the smaller spinner shows.
		final ViewGroup.LayoutParams params = getLayoutParams();
		if (params.width == LayoutParams.WRAP_CONTENT)
		{
			params.width = getWidth();
			setLayoutParams(params);
			restoreWidth = true;
		}
	}

	@Override
	public void onReset()
	{
		setEnabled(true);
		// The width is restored only when the transition reports completion, while the visibility
		// swap below runs at once.
		loadingHelper.animateWithCallback(this, new TransitionAnimator.TransitionCallback() {
			@Override
			public void onComplete()
			{
				final ViewGroup.LayoutParams params = getLayoutParams();
				if (restoreWidth)
				{
					params.width = LayoutParams.WRAP_CONTENT;
					setLayoutParams(params);
					restoreWidth = false;
				}
			}
		});
		innerProgressBar.setVisibility(View.GONE);
		innerButton.setVisibility(View.VISIBLE);
	}

	/** The name the screens call onAction() by. */
	public void startLoading()
	{
		onAction();
	}

	/** The name the screens call onReset() by. */
	public void stopLoading()
	{
		onReset();
	}

	public void setButtonBackground(final Drawable background)
	{
		innerButton.setBackground(background);
	}

	@Override
	public void setOnClickListener(final OnClickListener onClickListener)
	{
		innerButton.setOnClickListener(onClickListener);
	}

	public void setText(final String text)
	{
		innerButton.setText(text);
	}

	public void setTextColor(final int textColor)
	{
		innerButton.setTextColor(textColor);
	}

	@Override
	public void setEnabled(final boolean enabled)
	{
		// Frame and inner button change state together, so a disabled LoadingButton also stops
		// delivering the clicks registered through setOnClickListener.
		super.setEnabled(enabled);
		innerButton.setEnabled(enabled);
		invalidate();
	}

	// ===================================================================
	// Utils & Constructor Methods
	// ===================================================================

	public final void initView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		// With attachToRoot true the layout becomes a child of this frame; ButterKnife.bind has to
		// come after the inflate so the three @BindView fields can find those children.
		LayoutInflater.from(context).inflate(R.layout.layout_loading_button, this, true);
		ButterKnife.bind(this);

		final TypedArray attrsArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ActionButton, defStyle, 0);

		// Attribute indices refer to positions in StyleableAttrs.ActionButton and must change
		// together with that array.
		final Drawable background = attrsArray.getDrawable(2);
		// A tint is applied only when it differs from the white default, so an explicit white tint
		// has the same effect as no tint.
		final int tint = attrsArray.getColor(8, Color.WHITE);
		if (tint != Color.WHITE && background != null)
		{
			androidx.core.graphics.drawable.DrawableCompat.setTint(background, tint);
		}
		// Missing size attributes fall back to WRAP_CONTENT for the inner button.
		final int buttonHeight = attrsArray.getLayoutDimension(4, LayoutParams.WRAP_CONTENT);
		final int buttonWidth = attrsArray.getLayoutDimension(3, LayoutParams.WRAP_CONTENT);
		innerButton.setLayoutParams(new LayoutParams(buttonWidth, buttonHeight));

		// The background lives on innerLayout; clearing the button's own background resource keeps
		// the button from drawing a second background over it.
		ViewCompat.setBackground(innerLayout, background);
		innerButton.setBackgroundResource(0);

		final ColorStateList colorStateList = attrsArray.getColorStateList(1);
		innerButton.setTextColor(colorStateList);

		final String text = attrsArray.getString(6);
		innerButton.setText(text);

		// Enabled defaults to true when the attribute is absent. The call goes through the
		// overridden setEnabled, so the inner button matches.
		setEnabled(attrsArray.getBoolean(0, true));

		setMinimumWidth(0);

		// The frame draws nothing itself, which leaves innerLayout as the only background.
		ViewCompat.setBackground(this, null);

		final int spinnerColor = attrsArray.getColor(7, Color.WHITE);
		// SRC_IN recolours the spinner with the attribute colour, white by default.
		innerProgressBar.getIndeterminateDrawable().setColorFilter(spinnerColor, PorterDuff.Mode.SRC_IN);

		// Recycled only after every attribute has been read.
		attrsArray.recycle();

		// Created last. onAction and onReset both use it, so neither can run before construction
		// has finished.
		loadingHelper = new TransitionAnimator();
	}
}
