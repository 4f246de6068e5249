package com.jallanix.ssc.imb.sf.shell.sdk.models;

import android.graphics.Bitmap;

public class CameraParamsModel {
	
	/** 
	 * Bitmap of the document.
	 */
	public Bitmap bitmap;
	
	/** The orientation of the screen. */
	public float orientation;
	
	/**
	 * Getters and setters only store and return this value; nothing in this class reads or checks
	 * it.
	 */
	public int aspectDifference;
			
	/**
	 * Gets the aspect difference.
	 *
	 * @return the aspect difference
	 */
	public int getAspectDifference() {
		return aspectDifference;
	}

	/**
	 * Gets the bitmap.
	 *
	 * @return the bitmap
	 */
	public Bitmap getBitmap() {
		// Returns the same bitmap object that was stored; no copy is made.
		return bitmap;
	}

	
	/**
	 * Gets the orientation.
	 *
	 * @return the orientation
	 */
	public float getorientation() {
		// The accessor names use a lower-case "orientation", so they do not follow the usual bean
		// naming pattern.
		return orientation;
	}

	
	
	
	/**
	 * Sets the aspect difference.
	 *
	 * @param aspectDifference            the new aspect difference
	 */
	public void setAspectDifference(int aspectDifference) {
		this.aspectDifference = aspectDifference;
	}

	/**
	 * Sets the bitmap.
	 *
	 * @param bitmap            the new bitmap
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	
	/**
	 * Sets the orientation.
	 *
	 * @param orientation
	 *            the new orientation
	 */
	public void setorientation(float orientation) {
		this.orientation = orientation;
	}
	
	

}
