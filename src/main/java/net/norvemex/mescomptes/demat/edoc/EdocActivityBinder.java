/*
 * Assigns a CollectScreen to EdocActivity.controller and a KycCheckListener to kycController. The
 * setters do plain field writes, with no checks and no ordering between them.
 */
package net.norvemex.mescomptes.demat.edoc;

import fr.lorveto.edoc.infrastructure.android.CollectScreen;
import fr.lorveto.kyc.infrastructure.KycCheckListener;

public final class EdocActivityBinder {

	public static void injectController(EdocActivity activity, CollectScreen collectScreen) {
		activity.controller = collectScreen;
	}

	public static void injectKycController(EdocActivity activity, KycCheckListener kycCheckListener) {
		activity.kycController = kycCheckListener;
	}
}
