package com.jallanix.ssc.imb.sf.shell.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GenericUIHelper {

	/**
	 * The star also matches the empty string, so isAlphaNum("") is true.
	 */
	public static final String ALPHA_NUMERIC = "[a-zA-Z0-9]*";
	public static final Pattern ALPHA_NUMERIC_PATTERN = Pattern.compile(ALPHA_NUMERIC);

	/**
	 * 
	 * @param context
	 *            the context
	 * @param view
	 *            to be disabled
	 */
	public static void disableClickedView(final Context context, final View view) {
		view.setEnabled(false);
		view.setFocusable(false);
	}

	/**
	 * 
	 * @param context
	 *            the context
	 * @param view
	 *            to be disabled, a button text is greyed out
	 */
	public static void disableView(final Context context, final View view) {
		view.setEnabled(false);
		view.setFocusable(false);
		if (view instanceof Button) {
			((Button) view).setTextColor(Color.DKGRAY);
		}
	}

	/**
	 * Enables the view again after a delay of 1 second
	 * 
	 * @param context
	 * @param v
	 */
	public static void enableClickedView(final Context context, final View v) {
		// The Handler is bound to the calling thread's looper, so this must be called from a
		// thread that has one, normally the UI thread.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				enableView(context, v);
			}
		}, 1000);
	}

	public static void enableView(final Context context, final View view) {
		view.setEnabled(true);
		view.setFocusable(true);
		if (view instanceof Button) {
			((Button) view).setTextColor(Color.WHITE);
		}
	}

	public static String getNonTrimmedString(EditText et) {
		return et.getText().toString();
	}



    public static String getString(EditText et) {
		return et.getText().toString().trim();
	}

	public static void hideKeyboard(Context context, final View view) {
		((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Returns true If the Given String only Contains Alpha numeric else returns false
	 * 
	 * @param verifyData
	 * @return
	 */
	public static boolean isAlphaNum(final String verifyData) {
		Matcher m = ALPHA_NUMERIC_PATTERN.matcher(verifyData);
		return m.matches();
	}

	public static Boolean isTablet(Context context) {
		// True for large and xlarge screen-size buckets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Delete a file or if it is a directory, all children under that directory
	 * 
	 * @param file
	 */
	public static void deleteFile(File file) {

		if (file.isDirectory()) {
			// Only direct children are deleted and the directory itself is kept; a child directory
			// that is not empty stays.
			for (String child : file.list()) {
				new File(file, child).delete();
			}
		} else if (file.exists()) {
			file.delete();
		}

	}

	/**
	 * Formats a String into the format expected by the interface.
	 * 
	 * @param val
	 *            the value to be formatted
	 * @param noOfDigits
	 *            the maximum digits to be kept together
	 * @return Formatted String
	 */
	public static String numberFormatter(String val, int noOfDigits) {
		// Adds a space after every full group, e.g. ("12345678", 4) gives "1234 5678 " with a
		// trailing space; null gives "".
		StringBuilder formattedString = new StringBuilder();
		if (val != null) {
			for (int i = 1; i <= val.length(); i++) {
				formattedString.append(val.charAt(i - 1));
				// noOfDigits must not be 0, since i % 0 throws ArithmeticException.
				if (i % noOfDigits == 0) {
					formattedString.append(" ");
				}

			}

		}
		return formattedString.toString();

	}

	public static void setAnimation(final ImageView mailAnimationIcon) {

		// The cast throws when the background is not an AnimationDrawable; a null background gets
		// through it and is skipped by the null check.
		final AnimationDrawable mailAnimation = (AnimationDrawable) mailAnimationIcon.getBackground();

		// Postpone the start of the animation until the view is ready.
		mailAnimationIcon.post(new Runnable() {
			@Override
			public void run() {

				if (mailAnimation != null)
					mailAnimation.start();
			}
		});

	}
}
