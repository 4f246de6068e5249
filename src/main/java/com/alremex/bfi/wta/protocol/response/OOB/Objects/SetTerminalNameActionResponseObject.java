package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

/**
 * Carries the common return fields only.
 */
public class SetTerminalNameActionResponseObject extends CommonServerResponse {
}
