package com.ixmefen.android;

/**
 * One chosen option of a selection: its value and its position among the options.
 */
public class SelectOption {
	public final CharSequence value;
	public final int index;

	public SelectOption(final CharSequence value, final int index) {
		this.value = value;
		this.index = index;
	}

	public CharSequence getValue() {
		return value;
	}

	/**
	 * The position as text, e.g. "2" for the third option.
	 */
	public String getLabel() {
		return String.valueOf(index);
	}
}
