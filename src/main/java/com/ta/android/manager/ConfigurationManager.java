/*
 * Exposes three SDK operations: deriving a key through the wrapper, clearing the stored network
 * headers and setting them. Each one builds a MonitorEvent, claims the shared business resource,
 * does its work, and turns each exception type into a return code and label on one
 * SdkCommonResponse. In finally it releases the resource with that response and reports the
 * outcome to the event. The response is filled in place, so the finally block reads whatever code
 * the try or catch left in it. Static counters change along the success and failure paths, and
 * decodeString builds the detail and separator texts passed to the monitoring calls.
 */
package com.ta.android.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.sea.wrapper.client.exception.ConfigurationException;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAHighException;
import com.cipher.util.RotatingCharCipher;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;
import com.ta.android.network.Network;

import java.util.List;

public class ConfigurationManager extends Manager {

	public static final String TA_SDK = "";

	// Counters updated along the method paths; shiftKey is used by decodeString
	private static int stateSeed;
	/**
	 * Subtracted from each character that decodeString produces; the static initializer sets it to
	 * 2.
	 */
	private static int shiftKey;
	private static int stateCursor;

	/**
	 * Used only by deriveKeyVDK and supplied by the constructor.
	 */
	private Wrapper wrapperSea;

	public ConfigurationManager(Wrapper wrapperSea, Context context,
			Network network) {
		// The base constructor fetches the Business instance and keeps the network; all three
		// operations rely on these two.
		super(context, network);
		this.wrapperSea = wrapperSea;
	}

	/**
	 * Derives a key from the given data through the SEA wrapper.
	 * 
	 * @param handle
	 *            the data given to the wrapper
	 * @return the derived key as storage data, with OK, SDK_INIT_FAILED,
	 *         ERROR_TECHNICAL, an integrity failure code or an already in use
	 *         code
	 */
	public SdkCommonResponse deriveKeyVDK(final byte[] handle) {

		// Built before the try so that the finally block can pass them to sendInformation and
		// finish on any path.
		final String infoDetail = decodeString(TextUtils.indexOf("", '0', 0) + 5, false,
				TextUtils.lastIndexOf("", '0', 0) + 81, "",
				(ViewConfiguration.getTouchSlop() >> 8) + 6).intern();
		final String separator = decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 1, false,
				TextUtils.getCapsMode("", 0, 0) + 49, "",
				1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
		final MonitorEvent iEvent = Monitor.createEvent(
				Monitor.Tags.TA.getTag(), Monitor.Method.DERIVE_KEY_VDK);

		final SdkCommonResponse iResponse = new SdkCommonResponse();
		// Becomes true only after the OK code is written, so finish reports failure for each
		// caught exception.
		boolean success = false;

		try {
			// This method claims the resource through checkAvailability, while the header methods
			// use take; all three release it in finally.
			business.checkAvailability(Monitor.Method.DERIVE_KEY_VDK);
			// If deriveKey throws, no storage data is set and the matching catch supplies the
			// code.
			iResponse.setStorageData(wrapperSea.deriveKey(handle));
			iResponse
					.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
			iResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
			success = true;
			stateCursor = (stateSeed + 49) % 128;

		} catch (final AlreadyInUseException e) {
			iResponse.setSdkReturnCode(e.getCode().getCode());
			iResponse.setSdkReturnLabel(e.getLabel());

		} catch (final IntegrityException e) {
			// An integrity failure also copies the formatted detector list and the compromission
			// report id from business, so the caller gets those details with the code.
			iResponse.setSdkReturnCode(e.getReturnCodeSDK().getCode());
			iResponse.setSdkReturnLabel(e.getReturnCodeSDK().getLabel());
			iResponse.setSdkTriggeredDetectorList(business
					.getFormattedTriggeredDetectorList());
			iResponse.setCompromissionReportId(business
					.getCompromissionReportId());

		} catch (final ConfigurationException e) {
			// A ConfigurationException is reported as SDK_INIT_FAILED rather than ERROR_TECHNICAL,
			// which is why it is caught before the generic Exception handler.
			iResponse
					.setSdkReturnCode(ReturnCodeSDK.SDK_INIT_FAILED
							.getCode());
			iResponse.setSdkReturnLabel(ReturnCodeSDK.SDK_INIT_FAILED.getLabel());

		} catch (final Exception e) {
			/*
			 * In case any other exception occurred, the current operation is
			 * stopped and ERROR_TECHNICAL is returned
			 */
			iEvent.appendMessage(e.getMessage());
			iResponse
					.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL
							.getCode());
			iResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL
					.getLabel());

		} finally {
			// Release runs on success and on failure, and it receives the response so it sees the
			// final code.
			business.release(iResponse);

			// Notify the status
			iEvent.sendInformation(iResponse.getSdkReturnCode(),
					iResponse.getSdkReturnLabel(),
					Monitor.Method.DERIVE_KEY_VDK.getName(), infoDetail);

			// Finish the current event
			iEvent.finish(success, new StringBuilder()
					.append(iResponse.getSdkReturnCode()).append(separator)
					.append(iResponse.getSdkReturnLabel()).toString());

		}
		return iResponse;
	}

	/**
	 * Removes the headers previously set with setHeaders().
	 * 
	 * @return OK or an already in use code
	 */
	public SdkCommonResponse resetHeaders() {

		final String infoDetail = decodeString(Color.blue(0) + 4, false,
				80 - Drawable.resolveOpacity(0, 0), "",
				6 - TextUtils.indexOf("", "", 0, 0)).intern();
		final String separator = decodeString(1 - View.resolveSizeAndState(0, 0, 0), false,
				TextUtils.lastIndexOf("", '0', 0, 0) + 50, "",
				-ImageFormat.getBitsPerPixel(0)).intern();
		final MonitorEvent iEvent = Monitor.createEvent(
				Monitor.Tags.TA.getTag(), Monitor.Method.RESET_HEADERS);

		final SdkCommonResponse iResponse = new SdkCommonResponse();
		boolean success = false;

		// Only AlreadyInUseException is caught here; any other exception leaves the method once
		// the finally block has released the resource and reported the event.
		try {
			// Take the business resource for this method
			business.take(Monitor.Method.RESET_HEADERS);
			// Remove the stored headers
			this.network.removeHeaders();
			// On an already-in-use failure removeHeaders is skipped, because take throws first.
			success = true;

			iResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
			iResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
			// The success path and the already-in-use path both set stateSeed to (stateCursor +
			// 43) % 128; with stateCursor at its initial 1 that gives 44.
			stateSeed = (stateCursor + 43) % 128;

		} catch (final AlreadyInUseException e2) {
			iResponse.setSdkReturnLabel(e2.getLabel());
			iResponse.setSdkReturnCode(e2.getCode().getCode());
			stateSeed = (stateCursor + 43) % 128;

		} finally {
			business.release(iResponse);

			// Notify the status
			iEvent.sendInformation(iResponse.getSdkReturnCode(),
					iResponse.getSdkReturnLabel(),
					Monitor.Method.RESET_HEADERS.getName(), infoDetail);

			// Finish the current event
			iEvent.finish(success, new StringBuilder()
					.append(iResponse.getSdkReturnCode()).append(separator)
					.append(iResponse.getSdkReturnLabel()).toString());
		}

		return iResponse;
	}

	/**
	 * Sets the headers kept by the network layer.<br>
	 * The list must not be empty and must contain at least one SdkDataRequest
	 * with its key.
	 * 
	 * @param iHeaderList
	 *            list of headers
	 * @return OK, MISSING_REQUEST_LIST, MISSING_KEY, ERROR_TECHNICAL or an
	 *         already in use code
	 */
	public SdkCommonResponse setHeaders(final List<? extends SdkRequest> iHeaderList) {

		final String infoDetail = decodeString(4 - (ViewConfiguration.getKeyRepeatDelay() >> 16), false,
				Color.argb(0, 0, 0, 0) + 80, "",
				6 - KeyEvent.getDeadChar(0, 0)).intern();
		final String separator = decodeString(-TextUtils.indexOf("", '0', 0, 0), false,
				Color.blue(0) + 49, "",
				View.combineMeasuredStates(0, 0) + 1).intern();
		final MonitorEvent iEvent = Monitor.createEvent(
				Monitor.Tags.TA.getTag(), Monitor.Method.SET_HEADERS);

		final SdkCommonResponse iResponse = new SdkCommonResponse();
		boolean success = false;

		try {
			// Take the business resource for this method
			business.take(Monitor.Method.SET_HEADERS);

			// Validate the header list
			if (iHeaderList != null) {
				// In the validation below, key ends up holding the key of the last SdkDataRequest
				// in the list, and entries of other SdkRequest types are ignored.
				stateSeed = (stateCursor + 15) % 128;
				String key = null;
				if (!iHeaderList.isEmpty()) {
					stateSeed = (stateCursor + 35) % 128;
					for (SdkRequest request : iHeaderList) {
						if (request instanceof SdkDataRequest) {
							key = request.getKey();
							SdkDataRequest typedRequest = (SdkDataRequest) request;
							// Each keyed entry is appended to the event as its key, a decoded
							// separator and its value. The value is cast to String, so a
							// non-string value throws ClassCastException and the method returns
							// ERROR_TECHNICAL.
							iEvent.appendMessage(new StringBuilder()
									.append(typedRequest.getKey())
									.append(decodeString(-android.os.Process.getGidForName(""), false,
											47 - (ViewConfiguration.getTouchSlop() >> 8), "",
											2 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())
									.append((String) typedRequest.getValue())
									.toString());
						}
					}

					// A non-empty list with no SdkDataRequest, for example one holding only plain
					// SdkRequest objects, leaves key null and returns MISSING_KEY.
					if (key == null) {
						// No keyed entry in the received list
						throw new WTAHighException(
								ReturnCodeSDK.MISSING_KEY);
					}
				} else {
					// A null list and an empty list both return MISSING_REQUEST_LIST.
					throw new WTAHighException(
							ReturnCodeSDK.MISSING_REQUEST_LIST);
				}
			} else {
				throw new WTAHighException(
						ReturnCodeSDK.MISSING_REQUEST_LIST);
			}

			// update the headers
			this.network.setHeaders(iHeaderList);
			// The network layer gets the whole list only after validation passes, including any
			// entries that are not SdkDataRequest.
			success = true;
			iResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
			iResponse
					.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
			// Trace with stateCursor at 1: the non-empty branch sets stateSeed to 36. Here
			// stateCursor becomes (36 + 67) % 128 = 103, and stateSeed becomes (103 + 3) % 128 =
			// 106.
			stateCursor = (stateSeed + 67) % 128;
			stateSeed = (stateCursor + 3) % 128;

		} catch (final WTAHighException e2) {
			// The validation reason is carried by the exception, and getraison supplies both its
			// label and its code.
			iResponse.setSdkReturnLabel(e2.getraison().getLabel());
			iResponse.setSdkReturnCode(e2.getraison().getCode());
			stateSeed = (stateCursor + 3) % 128;

		} catch (final AlreadyInUseException e3) {
			iResponse.setSdkReturnLabel(e3.getLabel());
			iResponse.setSdkReturnCode(e3.getCode().getCode());
			stateSeed = (stateCursor + 3) % 128;

		} catch (final Exception e2) {

			// Any other failure, including one from network.setHeaders or from the value cast,
			// becomes ERROR_TECHNICAL. Unlike deriveKeyVDK, its message is not appended to the
			// event.
			ReturnCodeSDK re = ReturnCodeSDK.ERROR_TECHNICAL;
			iResponse.setSdkReturnCode(re.getCode());
			iResponse.setSdkReturnLabel(re.getLabel());
			stateSeed = (stateCursor + 3) % 128;

		} finally {
			business.release(iResponse);

			// Notify the status
			iEvent.sendInformation(iResponse.getSdkReturnCode(),
					iResponse.getSdkReturnLabel(),
					Monitor.Method.SET_HEADERS.getName(), infoDetail);

			// Finish the current event
			iEvent.finish(success, new StringBuilder()
					.append(iResponse.getSdkReturnCode()).append(separator)
					.append(iResponse.getSdkReturnLabel()).toString());

		}

		return iResponse;
	}

	/**
	 * Fills length characters by adding offset to each of the first length characters of encoded
	 * and subtracting shiftKey. If rotation is positive, it rotates the result left by that many
	 * places, and if reverse is set it then reverses it. The work runs under
	 * RotatingCharCipher.lock because the loop index, current character and rotation are shared
	 * static fields of that class.
	 */
	private static String decodeString(int rotation, boolean reverse, int offset, String encoded, int length) {
	    char[] source;
	    if (encoded != null) {
	      source = encoded.toCharArray();
	    } else {
	      source = null;
	    }
	    synchronized (RotatingCharCipher.lock) {
	      char[] decoded = new char[length];
	      // The index is reset here because the reversal loop below reuses the same shared field.
	      RotatingCharCipher.index = 0;
	      while (RotatingCharCipher.index < length) {
	        RotatingCharCipher.currentChar = source[RotatingCharCipher.index];
	        decoded[RotatingCharCipher.index] = ((char)(RotatingCharCipher.currentChar + offset - shiftKey));
	        RotatingCharCipher.index += 1;
	      }
	      if (rotation > 0) {
	        RotatingCharCipher.rotation = rotation;
	        char[] rotated = new char[length];
	        System.arraycopy(decoded, 0, rotated, 0, length);
	        // Together the two copies move the first rotation characters to the end and the rest
	        // to the front. For example, with length 5 and rotation 2, positions 0 and 1 move to 3
	        // and 4, and positions 2 to 4 move to 0 to 2.
	        System.arraycopy(rotated, 0, decoded, length - RotatingCharCipher.rotation, RotatingCharCipher.rotation);
	        System.arraycopy(rotated, RotatingCharCipher.rotation, decoded, 0, length - RotatingCharCipher.rotation);
	      }
	      if (reverse)
	      {
	        char[] reversed = new char[length];
	        RotatingCharCipher.index = 0;
	        while (RotatingCharCipher.index < length)
	        {
	          // Fills the new array from the opposite end, so position i takes character length -
	          // i - 1.
	          reversed[RotatingCharCipher.index] = decoded[(length - RotatingCharCipher.index - 1)];
	          RotatingCharCipher.index += 1;
	        }
	        decoded = reversed;
	      }
	      return new String(decoded);
	    }
	  }

	static { ConfigurationManager.stateSeed = 0 ; ConfigurationManager.shiftKey = 2 ; ConfigurationManager.stateCursor = 1; }
}
