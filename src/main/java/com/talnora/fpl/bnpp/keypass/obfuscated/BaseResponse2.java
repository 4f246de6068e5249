package com.talnora.fpl.bnpp.keypass.obfuscated;

/**
 * Base class for the payloads carried inside a {@link ResponseEnvelope}.
 */
public abstract class BaseResponse2 {
}
