/*
 * Declares the operations of a safe that protects data and keys: querying its state, index,
 * validity end and public key; wrapping and unwrapping byte arrays and ICryptoKey objects;
 * cleaning it up through reset, reinit, panic and dispose; and migrating data and keys wrapped
 * under an earlier key. State-dependent operations declare SafeStateException, and failures
 * surface as SafeException subclasses.
 */
package com.talnora.fpl.ita.secu.bw.client.safe;

import com.talnora.fpl.ita.secu.bw.client.SafeAPI;
import com.talnora.fpl.ita.secu.bw.client.crypto.ICryptoKey;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.FailedIntegritySafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalCryptoSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalEncodingSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalErrorSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalInitSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalSecureChannelSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InvalidArgumentSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.NoInternetSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SafeStateException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.UnknownKeysetSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.UnknownPackageSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.WrongKeysetSafeException;

import java.util.Date;

public interface ISafeAPI {

	// State functions

	SafeState getState();

	long getIndex();

	boolean checkKey(byte[] key);

	// Init/End functions

	Date getValidityEnd() throws SafeException;

	byte[] getPublicKey() throws SafeStateException;

	void dispose() throws SafeException;

	// Cleaning functions

	@Deprecated
	void reset() throws SafeException;

	/**
	 * The parameterless reset, reinit and panic are deprecated. reset and reinit have variants
	 * that take an ISafeCallBack, but panic has no callback variant here.
	 */
	@Deprecated
	void reinit() throws SafeException;

	@Deprecated
	void panic() throws SafeException;

	void reset(ISafeCallBack callback) throws SafeException;

	void reinit(ISafeCallBack callback) throws SafeException;

	// Wrap/unwrap of datas functions

	byte[] wrap(byte[] data) throws InvalidArgumentSafeException, SafeStateException, SafeException;

	/**
	 * Declares FailedIntegritySafeException in addition to the exceptions wrap declares, for
	 * wrapped input that fails integrity checking.
	 */
	byte[] unWrap(byte[] wrappedData)
			throws InvalidArgumentSafeException, SafeStateException, FailedIntegritySafeException, SafeException;

	// Wrap/unwrap of keys functions

	byte[] wrapKey(ICryptoKey key) throws InvalidArgumentSafeException, SafeStateException, SafeException;

	ICryptoKey unWrapKey(byte[] wrappedKey)
			throws InvalidArgumentSafeException, SafeStateException, FailedIntegritySafeException, SafeException;

	// Key migration functions

	// datas migration

	SafeAPI.DataMigrationState wrappedDataStatus(byte[] wrappedData)
			throws SafeStateException, InvalidArgumentSafeException, InternalEncodingSafeException, InternalErrorSafeException;

	/**
	 * wrappedDataStatus reports a SafeAPI.DataMigrationState for wrapped data. migrateData takes
	 * the earlier key explicitly and declares WrongKeysetSafeException for a key from the wrong
	 * keyset.
	 */
	byte[] migrateData(ICryptoKey oldKey, byte[] wrappedData) throws SafeStateException, InvalidArgumentSafeException,
			WrongKeysetSafeException, InternalErrorSafeException, InternalCryptoSafeException, SafeException;

	// keys migration

	byte[] migrateKey(ICryptoKey key, ICryptoKey previousKey, byte[] wrappedKey) throws SafeStateException,
			InvalidArgumentSafeException, WrongKeysetSafeException, InternalErrorSafeException, InternalCryptoSafeException,
			SafeException;

	/**
	 * Returns earlier safe keys, which can serve as the old keys for migrateData and migrateKey.
	 * The allowNetwork flag and NoInternetSafeException show that it may fetch them over the
	 * network.
	 */
	ICryptoKey[] retrieveOldSafeKeys(boolean allowNetwork) throws SafeStateException, NoInternetSafeException,
			UnknownPackageSafeException, UnknownKeysetSafeException, InvalidArgumentSafeException,
			InternalCryptoSafeException, InternalSecureChannelSafeException, InternalInitSafeException,
			InternalErrorSafeException, SafeException;

}
