package com.jallanix.ssc.imb.sf.shell.sdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.Shell;
import com.jallanix.ssc.imb.sf.shell.sdk.models.CameraParamsModel;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.net.HttpCookie;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless helpers plus one shared instance holding the current activity. Static state here (the
 * timing map, the default locale) is process-wide.
 */
public final class Utils {

	public static final String TAG = "Utils";

	/**
	 * Start times in nanoseconds, keyed by action code. The map is a plain HashMap, so calls from
	 * several threads are not coordinated. A second start for the same code overwrites the first.
	 */
	public static Map<Integer, Long> lastRecordedTimeForActions = new HashMap<Integer, Long>();

	public static final String	STR_EQUALTO					= "=";
	public static final String	STR_EXPIRES					= " expires=";
	public static final String	STR_COOKIE_PATH				= "; path=";
	public static final String	SERIALIZED_MIN_LOGOFF		= "MALO";
	public static final String STR_SER = ".ser";
	public Activity currentActivity;

	public static final Utils INSTANCE = new Utils();

	public static Utils getInstance() {
		return INSTANCE;
	}

	public Utils() {
		BLog.i(TAG, "Default constructor call.");
	}

	/**
	 * Method to set the minimizedAndLogoff flag
	 * 
	 * @param value The value of the flag to be set.
	 */
	public void setMinimizedAndLoggedoff(final boolean value) {
		// Stored as filesDir/MALO.ser through serialize. Write failures are only logged, so a
		// later read may still see the old value.
		serialize(Boolean.valueOf(value), SERIALIZED_MIN_LOGOFF);
	}

	/**
	 * Method to get the minimizedAndLogoff flag
	 * 
	 * @return The stored value of the flag, false if it is not available.
	 */
	public boolean getMinimizedAndLoggedoff() {
		// The catch turns a missing file (deserialize returns null, so unboxing throws) or a
		// stored object of another type into false.
		try {
			return ((Boolean)deserialize(SERIALIZED_MIN_LOGOFF)).booleanValue();
		} catch (final Exception e) {
			return false;
		}
	}

	/**
	 * Method to read an input stream into a string.
	 * 
	 * @param iStream
	 *            Inputstream that needs to be converted to a string
	 * 
	 * @return The converted string
	 * 
	 * @throws IOException
	 *             Error while reading from inputstream
	 */
	@SuppressWarnings("PMD")
	public static String convertStreamToString(final InputStream iStream) throws IOException {

		BufferedReader reader = null;
		InputStreamReader streamReader = null;
		final StringBuilder sBuilder = new StringBuilder();
		String line;

		try {

			streamReader = new InputStreamReader(iStream);
			reader = new BufferedReader(streamReader);
			line = reader.readLine();

			while (line != null) {
				sBuilder.append(line);
				line = reader.readLine();
			}

			return sBuilder.toString();

		} finally {
			IOUtils.closeQuietly(iStream);
			IOUtils.closeQuietly(streamReader);
			IOUtils.closeQuietly(reader);
		}
	}

	/**
	 * Method to convert a cookie to String.
	 * 
	 * @param cookie The cookie to be converted.
	 * 
	 * @return The converted cookie as a String.
	 */
	public static String cookieToString(final HttpCookie cookie) {
		final StringBuilder cookieString = new StringBuilder();

		cookieString.append(cookie.getName());

		cookieString.append(STR_EQUALTO);

		cookieString.append(cookie.getValue());

		cookieString.append(';');

		// A max-age of zero or less, including the -1 used for session cookies, leaves out the
		// expires part. When present, expires carries the max-age in seconds, not a date.
		if (cookie.getMaxAge() > 0) {

			cookieString.append(STR_EXPIRES);

			cookieString.append(cookie.getMaxAge());

			cookieString.append(';');

		}

		return cookieString.toString();
	}

	/**
	 * Method to find the width from the Display Metrics.
	 * 
	 * @param context Context to get resources.
	 * 
	 * @return width
	 */
	public static int getWidthFromDisplayMetrics(final Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Method to find the height from the Display Metrics.
	 * 
	 * @param context Context to get resources.
	 * 
	 * @return height
	 */
	public static int getHeightFromDisplayMetrics(final Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Handler method to load the json file from assets
	 * 
	 * @param context
	 *            Current context
	 * @param fileName
	 *            Name of the json file
	 * @return
	 *         Json object of the .json
	 * @throws IOException
	 *             Error while reading the json file
	 * @throws JSONException
	 *             Error while creating the json object
	 */
	public static JSONObject loadAssetJsonObject(final Context context, final String fileName) throws IOException, JSONException {

		final String result = convertStreamToString(context.getAssets().open(fileName));
		return new JSONObject(result);
	}

	/**
	 * Handler method to wrap the object into a JSON compatible value
	 * 
	 * @param o
	 *            Object value
	 * @return
	 *         The wrapped object, or null if it cannot be wrapped.
	 */
	public static Object wrap(final Object o) {

		if (o == null) {
			return null;
		}

		try {
			if ((o instanceof JSONObject) || (o instanceof JSONArray) || (o instanceof Byte) || (o instanceof Character) || (o instanceof Short)
					|| (o instanceof Integer) || (o instanceof Long) || (o instanceof Boolean) || (o instanceof Float) || (o instanceof Double)
					|| (o instanceof String)) {
				return o;
			}

			if (o instanceof Collection) {
				return new JSONArray((Collection<?>)o);
			}

			if (o.getClass().isArray()) {

				final JSONArray jsonArray = new JSONArray();

				if (o.getClass().isArray()) {

					final int length = Array.getLength(o);
					for (int i = 0; i < length; ++i) {
						jsonArray.put(wrap(Array.get(o, i)));
					}

					return jsonArray;
				} else {
					throw new JSONException("JSONArray initial value should be a string or collection or array.");
				}
			}
			if (o instanceof Map) {
				return new JSONObject((Map<?, ?>)o);
			}
			final Package objectPackage = o.getClass().getPackage();
			final String objectPackageName = objectPackage != null ? objectPackage.getName() : "";
			if (objectPackageName.startsWith("java.") || objectPackageName.startsWith("javax.") || o.getClass().getClassLoader() == null) {
				return o.toString();
			}
			return null;
		} catch (final Exception exception) {
			return null;
		}
	}

	/**
	 * Handler method to compress the byte stream.
	 * 
	 * @param inputStream Input stream to be compressed
	 * 
	 * @return the CameraParamsModel containing -the bitmap, the difference in height and width approximation
	 */
	@SuppressWarnings("PMD")
	public static CameraParamsModel compressImage(final InputStream inputStream) {

		BLog.i(TAG, "Inside compressImage");
		final CameraParamsModel list = new CameraParamsModel();

		try {

			final ByteArrayOutputStream output = new ByteArrayOutputStream();

			final BitmapFactory.Options bitMapOptions = new BitmapFactory.Options();

			// reduce the bitmap to 1/8th size
			bitMapOptions.inSampleSize = 8;

			// decode the bitmap from the parameter
			final Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, bitMapOptions);

			// compress the bitmap quality.
			bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, output);

			final Bitmap.Config conf = Bitmap.Config.ARGB_8888;

			// creating the new bitmap with width to height ratio as 1:1.
			final Bitmap mybitMap = Bitmap.createBitmap(bitMapOptions.outWidth, bitMapOptions.outWidth, conf);

			// drawing the bitmap onto the newly created bitmap.
			final Canvas canvas = new Canvas(mybitMap);

			// Zero-filled ARGB_8888 pixels are fully transparent black. They fill the bands above
			// and below the image inside the square.
			final Bitmap blackPixels = Bitmap.createBitmap(new int[(bitMapOptions.outWidth) * (bitMapOptions.outWidth)], bitMapOptions.outWidth,
					bitMapOptions.outWidth, conf);

			canvas.drawBitmap(blackPixels, 0, 0, null);

			// Centres the image vertically. With 500x375 the offset is (500-375)/2 = 62 (integer
			// division), so rows 62 to 436 hold the image. For a portrait image the offset is
			// negative and the top and bottom are cropped.
			canvas.drawBitmap(bitmap, 0, (bitMapOptions.outWidth - bitMapOptions.outHeight) / 2, null);

			// The lower band starts at width minus the offset, 500-62 = 438 in the example.
			canvas.drawBitmap(blackPixels, 0, bitMapOptions.outWidth - ((bitMapOptions.outWidth - bitMapOptions.outHeight) / 2), null);

			// The stored aspect difference is always the absolute value of width minus height: 125
			// for 500x375, and also 125 for 375x500.
			if ((bitMapOptions.outWidth - bitMapOptions.outHeight) < 0) {

				list.setAspectDifference(-(bitMapOptions.outWidth - bitMapOptions.outHeight));

			} else {

				list.setAspectDifference(bitMapOptions.outWidth - bitMapOptions.outHeight);
			}

			list.setBitmap(mybitMap);

			return list;

		} finally {
			// The caller's stream is always closed, even when decoding throws. A null bitmap from
			// decodeStream makes compress throw, and the exception propagates.
			IOUtils.closeQuietly(inputStream);
		}

	}

	/**
	 * Handler method to create a compressed bitmap of image captured from the camera.
	 * 
	 * @param fileObject The image file
	 * @return CameraParamsModel The Model containing the bitmap and the difference in height and width approximation(discarding everything after decimal
	 *         point)
	 */
	@SuppressWarnings("PMD")
	public static CameraParamsModel decodeFile(final File fileObject) {

		InputStream inStream = null;
		CameraParamsModel list = new CameraParamsModel();

		try {

			inStream = new FileInputStream(fileObject);
			final Matrix matrix = new Matrix();
			final float rotaion = getImageCapuredRotation(fileObject);
			// Rotating about the origin is enough here, because createBitmap with a matrix
			// repositions the result to fit its bounds.
			matrix.setRotate(rotaion, 0, 0);

			list = compressImage(inStream);
			list.setorientation(rotaion);
			list.setBitmap(Bitmap.createBitmap(list.getBitmap(), 0, 0, list.getBitmap().getWidth(), list.getBitmap().getHeight(), matrix, false));
			return list;

		} catch (final Exception e) {
			BLog.e("SECURITYMANAGER", e.getLocalizedMessage());
			return list;
		} finally {
			IOUtils.closeQuietly(inStream);
		}

	}

	/**
	 * Handler method to get the rotation to correct the image taken from the camera.
	 * 
	 * @param file The file object.
	 * 
	 * @return Rotation of the captured image in degrees
	 * 
	 * @throws IOException Error while reading the file
	 */
	public static int getImageCapuredRotation(final File file) throws IOException {
		BLog.i(TAG, "Inside getImageCapturedRotation");
		final ExifInterface exif = new ExifInterface(file.getAbsolutePath());
		final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		int rotate = 0;
		// Mirrored and transposed EXIF orientations, and a missing tag, all fall to 0 degrees.
		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_270:
			rotate = 270;
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			rotate = 180;
			break;
		case ExifInterface.ORIENTATION_ROTATE_90:
			rotate = 90;
			break;
		default:
			break;
		}
		BLog.e("Orintation change ------- ", "Exif orientation: " + rotate);
		return rotate;
	}

	/**
	 * Handler method to find the difference between 2 dates.
	 * 
	 * @param startdate Date to subtract from
	 * 
	 * @param endDate Date to subtract
	 * 
	 * @return long Time difference in milliseconds
	 */
	public static long getTimeDifference(final String startdate, final String endDate) {
		// The pattern is parsed in the default time zone and locale. setLocale changes that locale
		// for the whole process.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		// Zero is returned for a null argument or a parse failure, which cannot be told apart from
		// two equal dates.
		long difference = 0;
		try {
			if ((startdate != null) && (endDate != null)) {

				final Date startDate = sdf.parse(startdate);
				final Date endDatee = sdf.parse(endDate);
				// Start minus end, so the result is negative when start is earlier.
				difference = (startDate.getTime()) - (endDatee.getTime());
				BLog.e("BNPP", "--------------- Time difference -------- " + difference);

			}
		} catch (final ParseException e) {
			BLog.e("LOginUtils", e.getLocalizedMessage());
		}
		return difference;
	}

	/**
	 * Handler method to find the time elapsed since the given date.
	 * 
	 * @param startdate Date to compare with the current time
	 * 
	 * @return long Time difference in milliseconds
	 */
	public static long getTimeTillNow(final String startdate) {
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		long difference = 0;
		try {
			if (startdate != null) {

				// current time truncated to the precision of the date format
				final Date currentDate = sdf.parse(sdf.format(new Date()));
				final Date startDate = sdf.parse(startdate);
				difference = (currentDate.getTime()) - (startDate.getTime());
				BLog.e("BNPP", "--------------- Time difference -------- " + difference);

			}
		} catch (final ParseException e) {
			BLog.e("LOginUtils", e.getLocalizedMessage());
		}
		return difference;
	}

	/**
	 * Utility metod to get the string from the string resource file
	 * 
	 * @param resId
	 *            Resource ID from the string resource file
	 * @return
	 *         String from the resource file.
	 */
	public static String getStringForId(final int resId) {
		// Depends on Shell having a context; resolves the string in that context's current locale.
		final Context context = Shell.getContext();
		return context.getString(resId);
	}

	/**
	 * Method to get the current device language.
	 * 
	 * @return language of the device on which the application is running.
	 */
	public static String getDeviceLanguage() {
		// Returns a three-letter ISO 639-2 code.
		return Locale.getDefault().getISO3Language();
	}

	/**
	 * Method to get the name of the current device.
	 * 
	 * @return name of the device on which the application is running.
	 */
	public static String getDeviceName() {
		return Build.MODEL;
	}

	/**
	 * A null language leaves both the locale and the configuration untouched.
	 */
	public static void setLocale(final Activity activity, final String lang) {

		if (lang == null) {
			BLog.i(TAG, "Language was not selected; item selected");
		} else {

			// Create the new locale from the language code
			final Locale myLocale = new Locale(lang);

			// Set the default locale to new locale
			Locale.setDefault(myLocale);
			final Resources res = activity.getResources();

			final DisplayMetrics dm = res.getDisplayMetrics();

			final Configuration config = res.getConfiguration();
			config.locale = myLocale;
			// Only the given activity's resources are updated.
			res.updateConfiguration(config, dm);
		}

	}

	/**
	 * Writes the object with Java serialization to filesDir/<fileName>.ser, overwriting any
	 * previous file. The object must be Serializable, otherwise the exception is only logged.
	 * Timing is recorded under action 14.
	 */
	public static void serialize(final Object object, final String fileName) {

		FileOutputStream fout = null;
		ObjectOutputStream oos = null;
		recordTimeForAction(14);
		try {

			fout = new FileOutputStream(Shell.getContext().getFilesDir() + "/" + fileName + STR_SER);
			oos = new ObjectOutputStream(fout);
			oos.writeObject(object);
			oos.reset();
			oos.flush();
			oos.close();
			fout.close();
			BLog.i("Logging - 14", " Time taken to serialize the object - " + Utils.getTimeTakenForLastAction(14));
		} catch (final Exception ex) {

			BLog.d("Serialization", "Exception occured" + ex.getMessage());
		} finally {
			IOUtils.closeQuietly(fout);
			IOUtils.closeQuietly(oos);
		}
	}

	@SuppressWarnings("PMD")
	public static Object deserialize(final String fileName) {
		recordTimeForAction(15);
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			fis = new FileInputStream(Shell.getContext().getFilesDir() + "/" + fileName + STR_SER);
			ois = new ObjectInputStream(fis);

			final Object object = ois.readObject();
			ois.close();
			fis.close();
			BLog.i("Logging - 14", " Time taken to deserialize the object - " + Utils.getTimeTakenForLastAction(15));
			return object;

		} catch (final FileNotFoundException e) {

			BLog.d(TAG, "The Application is starting for the first time. so the ");
		} catch (final Exception e) {
			BLog.e("De - Serialization", "exception", e);
		} finally {
			IOUtils.closeQuietly(ois);
			IOUtils.closeQuietly(fis);
		}
		return null;
	}

	/**
	 * Method to record the start time of an action.
	 * 
	 * @param actionCode The code used to enlist atleast 2 similar actions(Ex 14-SERIALIZATION, 15-DESERIALIZATION).
	 */
	public static void recordTimeForAction(final int actionCode) {

		lastRecordedTimeForActions.put(actionCode, System.nanoTime());
	}

	/**
	 * Method to find the time taken for the last executed action.
	 * 
	 * @param actionCode The code used to enlist atleast 2 similar actions(Ex 14-SERIALIZATION, 15-DESERIALIZATION).
	 * @return The time taken to finish the desired action, or -1 if no start time was recorded.
	 */
	public static long getTimeTakenForLastAction(final int actionCode) {

		// Returns -1 when no start time was recorded for the code. Otherwise the value is elapsed
		// nanoseconds.
		if (lastRecordedTimeForActions.get(actionCode) == null) {
			return -1;
		}
		return System.nanoTime() - lastRecordedTimeForActions.get(actionCode);

	}

	@SuppressWarnings("PMD")
	public static Bitmap compressImageToBitmap(final int size, final InputStream inputStream) {

		BLog.i(TAG, "Inside compressImageToBitmap");

		ByteArrayOutputStream output = null;

		try {

			output = new ByteArrayOutputStream();

			final BitmapFactory.Options bitMapOptions = new BitmapFactory.Options();

			// bitmap reduction with the help of function parameter
			bitMapOptions.inSampleSize = size;

			// decode the bitmap from the parameter
			final Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, bitMapOptions);

			// compress the bitmap quality.
			bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, output);

			// Returns null if decoding or compressing throws, including when decodeStream yields
			// null.
			return bitmap;

		} catch (final Exception ex) {
			BLog.e("ERROR TAG", "Exception -- ");
			return null;
		} finally {
			IOUtils.closeQuietly(inputStream);
			IOUtils.closeQuietly(output);
		}

	}

	public static Bitmap decodeFileToBitmap(final int size, final File fileObject) {

		FileInputStream inStream = null;

		try {

			inStream = new FileInputStream(fileObject);
			final Matrix matrix = new Matrix();
			final float rotaion = getImageCapuredRotation(fileObject);
			matrix.setRotate(rotaion, 0, 0);

			final Bitmap bitmap = compressImageToBitmap(size, inStream);
			// A null bitmap from compressImageToBitmap makes this throw; the catch then returns
			// null.
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

		} catch (final Exception e) {
			BLog.e("SECURITYMANAGER", e.getLocalizedMessage());
			return null;
		} finally {
			IOUtils.closeQuietly(inStream);
		}

	}

	/**
	 * Handler method to decode the byte stream into a rotated bitmap.
	 * 
	 * @param size Sample size used to reduce the bitmap.
	 * @param inStream Input stream to be compressed
	 * @param file File object
	 * 
	 * @return the rotated bitmap
	 */
	public static Bitmap decodeInputStreamToBitmap(final int size, final InputStream inStream, final File file) throws IOException {

		BLog.i(TAG, "Inside decodeInputStreamToBitmap");

		try {

			final Matrix matrix = new Matrix();
			final float rotaion = getImageCapuredRotation(file);
			matrix.setRotate(rotaion, 0, 0);

			final Bitmap bit = compressImageToBitmap(size, inStream);
			// Unlike decodeFileToBitmap, a failure here propagates to the caller.
			return Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(), matrix, false);

		} finally {
			// The caller's stream is closed even on failure.
			IOUtils.closeQuietly(inStream);
		}
	}

	/**
	 * Handler method to compress the byte stream.
	 * 
	 * @param inStream Input stream to be compressed
	 * @param file File object
	 * 
	 * @return the CameraParamsModel containing -the bitmap, the difference in height and width approximation
	 */
	public static CameraParamsModel decodeInputStream(final InputStream inStream, final File file) throws IOException {

		BLog.i(TAG, "Inside decodeInputStream");
		CameraParamsModel list;

		try {
			final Matrix matrix = new Matrix();
			final float rotaion = getImageCapuredRotation(file);
			matrix.setRotate(rotaion, 0, 0);

			list = compressImage(inStream);
			list.setorientation(rotaion);
			// Replaces the square bitmap with its rotated copy. The aspect difference still refers
			// to the unrotated image.
			list.setBitmap(Bitmap.createBitmap(list.getBitmap(), 0, 0, list.getBitmap().getWidth(), list.getBitmap().getHeight(), matrix, false));

			return list;

		} finally {
			IOUtils.closeQuietly(inStream);
		}
	}

	public static void injectJavascriptToWebView(final WebView webView, final String code) {

		if (webView != null) {
			final Runnable runnable = new Runnable() {
				@Override
				public void run() {
					// Only strings beginning with "javascript:" (any case) run; everything else is
					// ignored silently. evaluateJavascript exists from KitKat; older versions go
					// through loadUrl.
					if ((code != null) && (code.length() >= 11) && code.substring(0, 11).equalsIgnoreCase("javascript:")) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
							webView.evaluateJavascript(code, null);
						} else {
							webView.loadUrl(code);
						}
					}

				}
			};
			// WebView calls must run on the main thread. The code runs at once when already there
			// and is posted otherwise.
			if (Looper.getMainLooper() == Looper.myLooper()) {
				runnable.run();
			} else {
				webView.post(runnable);
			}
		}
	}

	@SuppressLint("NewApi")
	public static void setBackgroundDrawable(final View v, final Drawable backgroundDrawable) {

		final int sdkVersion = Build.VERSION.SDK_INT;
		// setBackground needs API 16; the NewApi suppression hides the lint check.
		v.setBackground(backgroundDrawable);
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public void setCurrentActivity(final Activity currentActivity) {
		this.currentActivity = currentActivity;
	}

	/**
	 * Buffers the whole response in memory to log it, then returns a fresh stream over the same
	 * bytes. The caller's stream is always closed.
	 */
	public static InputStream displayStreamContent(final InputStream inputStream) throws IOException {

		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();

			final byte[] buffer = new byte[1024];

			// read returns -1 at end of stream. A return of 0 is written as an empty chunk and the
			// loop continues.
			for (int length = 0; (length = inputStream.read(buffer)) > -1;) {
				byteArrayOutputStream.write(buffer, 0, length);
			}

			BLog.i("ConnectionManagerApi", "----------------Data Received from server------------");
			// Decoded with the platform default charset for logging only; the returned bytes are
			// unchanged.
			BLog.i("ConnectionManagerApi", new String(byteArrayOutputStream.toByteArray()));
			BLog.i("ConnectionManagerApi", "----------------*************************------------");

			final InputStream returnStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());

			byteArrayOutputStream.close();
			byteArrayOutputStream.flush();

			return returnStream;

		} finally {

			IOUtils.closeQuietly(inputStream);
			IOUtils.closeQuietly(byteArrayOutputStream);
		}

	}

	public static boolean isTooLarge(final TextView text, final String newtext) {
		// By Java operator precedence, French returns true whatever the width. German also requires
		// the measured text to reach the view's measured width.
		return (text.getPaint().measureText(newtext) >= text.getMeasuredWidth() && getDeviceLanguage().equals(Locale.GERMAN.getISO3Language()))
				|| (getDeviceLanguage().equals(Locale.FRENCH.getISO3Language()));
	}
}
