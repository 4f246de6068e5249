package com.jallanix.ssc.imb.sf.shell.sdk.dependencies;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;

import java.io.ByteArrayOutputStream;

import org.apache.commons.io.IOUtils;

/**
 * Holds the selected image as mutable state on a shared INSTANCE, so every caller of INSTANCE sees
 * the same bitmap.
 */
public class BNPPCommonMethods {

	public static final String MP4 = "mp4";
	public static final String STR_3GP = "3gp";
	public Bitmap selectedImage = null;

	public static final String TAG = "BNPPCommonMethods";
	public static final BNPPCommonMethods INSTANCE = new BNPPCommonMethods();

	
	public BNPPCommonMethods() {
		BLog.i(TAG, "BNPPCommonMethodsClass");
	}

	

	/**
	 * Check if the device has camera or not.
	 *
	 * @param context
	 *            - Current context
	 * @return - Return true if camera is available.
	 */
	public static boolean checkCameraHardware(Context context) {
		if (context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			// this device has a camera
			return true;
		}

		// no camera on this device
		return false;
	}

	/**
	 * Generate and get the bitmap image from the bytes.
	 *
	 * @param imageByteArray
	 *            - Byte array
	 * @return - Saved bitmap
	 */
	public Bitmap getSavedBitmapFromByteArray(byte[] imageByteArray) {
		// Returns null when the bytes cannot be decoded; a null array throws NullPointerException.
		return BitmapFactory.decodeByteArray(imageByteArray, 0,
				imageByteArray.length);
	}

	/**
	 * Get the selected image.
	 *
	 * @return - Selected image.
	 */
	public Bitmap getSelectedImage() {
		return selectedImage;
	}

	/**
	 * Get selected image byte array.
	 *
	 * @return - Selected image as PNG bytes, or null if there is none or it
	 *         could not be compressed.
	 */
	public byte[] getSelectedImageByteArray() {
		final Bitmap capturedImage = getSelectedImage();
		byte[] byteArray = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			if (capturedImage != null) {
				// PNG is lossless, so the quality argument 0 has no effect on the output.
				capturedImage.compress(Bitmap.CompressFormat.PNG, 0,
						byteArrayOutputStream);
				byteArray = byteArrayOutputStream.toByteArray();
			}
		} catch (Exception e) {
			//Do nothing
		} finally {
			IOUtils.closeQuietly(byteArrayOutputStream);
		}
		return byteArray;

	}
	
	public boolean isSelectedFileVideo(Context paramContext,
			Uri paramUri) {
		// getType may return null for an unknown Uri, which yields a null extension.
		ContentResolver localContentResolver = paramContext
				.getContentResolver();
		String extension = MimeTypeMap.getSingleton()
				.getExtensionFromMimeType(localContentResolver.getType(paramUri));
		// Returns true only when the extension is mp4 or 3gp; a null extension or
		// any other type returns false.
		return MP4.equals(extension)
				|| STR_3GP.equals(extension);
	}
	/**
	 * Set the image which is picked from the camera or picked from the storage of the device.
	 *
	 * @param selectedImage
	 *            - Selected image.
	 */
	public void setSelectedImage(Bitmap selectedImage) {
		this.selectedImage = selectedImage;
	}

}
