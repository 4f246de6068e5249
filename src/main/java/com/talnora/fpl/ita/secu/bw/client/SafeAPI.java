package com.talnora.fpl.ita.secu.bw.client;

import android.content.Context;
import android.util.Log;

import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.BlockedSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.DisabledMigrationSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.FailedIntegritySafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalCryptoSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalEncodingSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalErrorSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InternalInitSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.InvalidArgumentSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SafeStateException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.SameKeysetSafeException;
import com.talnora.fpl.ita.secu.bw.client.safe.exceptions.UnsupportedKeysetSafeException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import lib.bw.sdk.client.mobile.security.api.CryptoKeyImpl;
import lib.bw.sdk.client.mobile.security.api.crypto.CryptoKey;
import lib.bw.sdk.client.mobile.security.api.safe.SafeService;
import lib.bw.sdk.client.mobile.security.api.safe.SafeState;
import lib.bw.sdk.client.mobile.security.api.safe.config.SafeConfig;
import lib.bw.sdk.client.mobile.security.api.safe.panic.PanicListener;
import lib.bw.sdk.client.mobile.security.api.safe.store.SafeStore;
import lib.bw.sdk.client.mobile.security.api.safe.store.SafeStoreImpl;

import nativesafe.NativeBridge;

/**
 * Safe backed by the native library.
 * <p>
 * The constructor initializes the store of a NOT_READY Safe and activates an INITIALIZED Safe.
 */
public final class SafeAPI extends NativeBridge implements SafeService {

    /**
     * The internal {@link SafeState}
     */
    public SafeState state = SafeState.NOT_READY;

    /**
     * The store backing the Safe.
     */
    public SafeStore store;

    /**
     * The behavior to follow when a panic event occurs
     */
    public PanicListener panicListener;

    /**
     * The {@link SafeConfig} of this {@link SafeAPI}
     */
    public SafeConfig config;

    /**
     * The handle of the native Safe instance, -1 once closed
     */
    public long handle;

    /**
     * The calendar used to generate the test keypair, null for a regular Safe
     */
    public Calendar generationTime = null;

    /**
     * List of all the {@link PropertyChangeListener} listeners current attached to this {@link SafeService}
     */
    public List<PropertyChangeListener> listeners = new ArrayList<PropertyChangeListener>();

    /**
     * Create a new SafeAPI.
     *
     * @param context The application context
     * @param config The SafeConfig used
     * @param calendar When not null, the calendar used to generate a test keypair
     * @param safeAlias The Safe alias given to the store, the default store is used when null or empty
     * @throws SafeStateException Thrown when a test keypair is requested and the Safe is not NOT_READY.
     */
    public SafeAPI(Context context, SafeConfig config, Calendar calendar, String safeAlias) throws SafeStateException{
        // generationTime stays null unless a calendar is given and the store turns out to be
        // NOT_READY.
        this.config = config;
        this.generationTime = null;
        // An empty alias is treated the same as null and selects the default store.
        if(safeAlias != null && !safeAlias.isEmpty()){
            store = new SafeStoreImpl(context, safeAlias);
        } else {
            store = new SafeStoreImpl(context);
        }
        //Before calling initialize() we check the Safe contents and determine the SafeState and check the generation of test keypairs
        try{
            // The starting state comes from the store contents. A blocked store maps to BLOCKED
            // and an initialisation failure maps to ERROR, and neither exception leaves the
            // constructor.
            this.state = ((SafeStoreImpl) store).isInitialized() ? SafeState.INITIALIZED : SafeState.NOT_READY;
        } catch (BlockedSafeException e){
            this.state = SafeState.BLOCKED;
        }  catch (InternalInitSafeException e){
            this.state = SafeState.ERROR;
        }
        // A test keypair is accepted only for a NOT_READY store. Otherwise the constructor throws,
        // after the store object has already been created.
        if(calendar != null) {
            if (this.state != SafeState.NOT_READY) {
                throw new SafeStateException("GENERATE_TEST_KEYPAIR", state);
            } else {
                this.generationTime = calendar;
            }
        }
        // The listener reads the state at the moment of the panic, not at construction time.
        this.panicListener = new PanicListener() {
            @Override
            public void internalPanic() {
                // ordinals follow the declaration order of SafeState
                switch (state.ordinal()) {
                    // No native Safe is open in these states, so there is nothing to release.
                    case 0: // NOT_READY
                    case 1: // INITIALIZED
                        break;
                    case 2: // READY
                    // Ordinals 4 and 5 get the same forced close as READY.
                    case 4:
                    case 5:
                        // clean-up and force close
                        ((SafeStoreImpl)store).close();
                        // -1 marks the native handle as closed.
                        handle = -1;
                        ((SafeStoreImpl)store).clear();
                        setState(SafeState.NOT_READY);
                        break;
                    // In any other state the store is cleared but not closed before the reset to
                    // NOT_READY.
                    default:
                        Log.w("SAFE_API", "SafeAPI.internal panic (in) state = " + getState());
                        ((SafeStoreImpl)store).clear();
                        setState(SafeState.NOT_READY);
                }
            }
        };

        // A NOT_READY store is initialised first. If that reaches INITIALIZED, the switch below
        // activates it, so a fresh Safe can leave the constructor READY.
        if (this.state == SafeState.NOT_READY) {
            initialize();
        }
        // An INITIALIZED Safe is activated right away
        switch(this.state){
            case BLOCKED:
                break;
            case ERROR:
                break;
            case INITIALIZED:
                activate();
                break;
            case EXPIRED:
                break;
            // An unexpected state is only logged. The constructor still returns normally.
            default:
                Log.w("SAFE_API", "SafeAPI constructor invalid state " + getState());
        }
    }

    /**
     * Initializes the store, or generates the test keypair, and moves the Safe to INITIALIZED, BLOCKED or ERROR.
     */
    public final void initialize() {
        // A wrong starting state is only logged, and initialisation still runs.
        if (this.state != SafeState.NOT_READY) {
            Log.w("SAFE_API", "SafeAPI.initialize() : SafeState should be " + SafeState.NOT_READY + " instead of " + getState());
        }
        try {
            if(generationTime != null){
                //Generate the test keypair
                ((SafeStoreImpl) store).generateTestKeyPair(generationTime);
            } else {
                //Regular initialization of the store
                ((SafeStoreImpl) store).init();
            }
            // This is reached only when the store call returns without throwing.
            setState(SafeState.INITIALIZED);
        } catch(BlockedSafeException e){
            setState(SafeState.BLOCKED);
        }  catch(InternalInitSafeException e){
            setState(SafeState.ERROR);
        }
    }

    /**
     * Locks the store and opens the native Safe. The Safe becomes READY, or EXPIRED when the store has expired.
     */
    public final void activate() {
        if (this.state != SafeState.INITIALIZED) {
            Log.w("SAFE_API", "SafeAPI.initialize() : SafeState should be " + SafeState.INITIALIZED + " instead of " + getState());
        }
        Calendar now = Calendar.getInstance();
        Date nowDate = now.getTime();
        try {
            ((SafeStoreImpl) store).lock();

            // The expiry is compared with the current time. A time equal to the expiry is not
            // "after" it, so it does not count as expired.
            if ( nowDate.after(((SafeStoreImpl) store).expiry) ) {
                setState(SafeState.EXPIRED);
            } else {
                // get the method to call on the PanicListener interface (currently internalPanic())
                Method panicCb = PanicListener.class.getMethods()[0];
                // Both native calls run under LOCK, so no other Safe native call can run between
                // opening the Safe and the follow-up call.
                synchronized (BlackWhiteAPI.LOCK) {
                    handle = xte(
                            ((SafeStoreImpl) store).storeHandle,
                            panicListener,
                            config.keyset,
                            panicCb,
                            true,
                            null,
                            1,
                            true,
                            1L,
                            1);
                    oof(
                            handle,
                            1,
                            true,
                            null,
                            1L,
                            true,
                            1L,
                            null);
                }
                // READY is set only after both native calls return.
                setState(SafeState.READY);
            }
        } catch(BlockedSafeException e){
            setState(SafeState.BLOCKED);
        } catch(InternalInitSafeException e){
            setState(SafeState.ERROR);
        }
    }

    /**
     * Listeners are notified even when the new state equals the old one.
     */
    public final void setState(SafeState newState) {
        SafeState oldState = this.state;
        state = newState;
        notifyListeners("SAFE_STATE", oldState.toString(), newState.toString());
    }

    public final void notifyListeners(String propertyName, String oldValue, String newValue) {
        // Listeners run synchronously on the caller's thread. Adding to the ArrayList during
        // notification throws ConcurrentModificationException.
        for (PropertyChangeListener pcl : this.listeners){
            pcl.propertyChange(new PropertyChangeEvent(this, propertyName, oldValue, newValue));
        }
    }

    /**
     * Destroy the native implementation related objects. A READY Safe releases its native Safe and goes back to INITIALIZED.
     * @throws SafeStateException with operation "DISPOSE" for an unexpected state
     */
    public void dispose() throws SafeStateException{
        switch(this.state) {
            case NOT_READY:
            case INITIALIZED:
                break;
            // The native Safe is released under LOCK before the store is closed and the handle
            // reset. The Safe then goes back to INITIALIZED.
            case READY:
                // release the native Safe
                synchronized (BlackWhiteAPI.LOCK) {
                    hrq(this.handle, null, null, 1L, 1L);
                }
                ((SafeStoreImpl)store).close();
                handle = -1;
                setState(SafeState.INITIALIZED);
                break;
            case BLOCKED:
            case ERROR:
            // No native release happens here, and the state is left unchanged.
            case EXPIRED:
                ((SafeStoreImpl)store).close();
                handle = -1;
                break;
            default:
                // Any other state is rejected with "DISPOSE".
                throw new SafeStateException("DISPOSE", getState());
        }
    }

    /**
     * Resets the Safe to NOT_READY, disposing it first when needed.
     * @throws SafeStateException with operation "RESET" for an unexpected state
     */
    @Override
    public void reset() throws SafeStateException{
        // ordinals follow the declaration order of SafeState
        switch(this.state.ordinal()) {
            // This is already reset, so nothing is done.
            case 0: // NOT_READY
                break;
            case 1: // INITIALIZED
                ((SafeStoreImpl)store).clear();
                ((SafeStoreImpl)store).close();
                setState(SafeState.NOT_READY);
                break;
            // dispose first takes a READY Safe back to INITIALIZED. The store is then cleared and
            // the state set to NOT_READY.
            case 2: // READY
            case 4:
            case 5:
                dispose();
                ((SafeStoreImpl)store).clear();
                setState(SafeState.NOT_READY);
                break;
            // Ordinal 3 only closes the store and keeps its state.
            case 3:
                // only the store is closed, the state is kept
                ((SafeStoreImpl)store).close();
                break;
            default:
                throw new SafeStateException("RESET", getState());
        }
    }

    @Override
    public SafeState getState(){
        return this.state;
    }

    @Override
    public void reinitialize() throws SafeStateException {
        // Only a NOT_READY Safe can be reinitialised. activate then runs only when initialize
        // reached INITIALIZED.
        if(!SafeState.NOT_READY.equals(getState())){
            throw new SafeStateException("REINIT", getState());
        }else{
            initialize();
            if (SafeState.INITIALIZED.equals(getState())) {
                activate();
            }
        }
    }

    @Override
    public byte[] unwrap(byte[] bytes) throws
            InvalidArgumentSafeException, InternalEncodingSafeException, SafeStateException,
            FailedIntegritySafeException, SafeException {
        // Every Safe operation requires READY, which is the only state where the handle refers to
        // an open native Safe.
        if (state != SafeState.READY) {
            throw new SafeStateException("UNWRAP", getState());
        }
        synchronized (BlackWhiteAPI.LOCK) {
            return dbh(handle, bytes, true, true, null, null, true, 1, 1L, 1L, 1, null);
        }
    }

    @Override
    public CryptoKey unwrapKey(byte[] bytes) throws InvalidArgumentSafeException, InternalEncodingSafeException, SafeStateException, FailedIntegritySafeException, SafeException {
        if (state != SafeState.READY) {
            throw new SafeStateException("UNWRAP_KEY", getState());
        }
        long keyHandle;
       synchronized (BlackWhiteAPI.LOCK) {
            keyHandle = afr(
                    handle,
                    bytes,
                    null,
                    1L,
                    1L,
                    null,
                    true,
                    null,
                    null);
        }
        // The returned key holds the native key handle produced by the unwrap.
        return new CryptoKeyImpl(keyHandle);
    }

    @Override
    public byte[] wrapKey(CryptoKey cryptoKey) throws
            InvalidArgumentSafeException, InternalEncodingSafeException, SafeStateException, SafeException {
        if (state != SafeState.READY) {
            throw new SafeStateException("WRAP_KEY", getState());
        }
        // The null check runs after the state check, so a Safe that is not READY reports its state
        // error first.
        if (cryptoKey == null) {
            throw new InvalidArgumentSafeException("The CryptoKey to wrap is null.");
        }
        byte[] wrapped;
        synchronized (BlackWhiteAPI.LOCK) {
            // The key must be a CryptoKeyImpl. Any other implementation fails the cast with
            // ClassCastException.
            wrapped = nfb(
                    handle,
                    ((CryptoKeyImpl) cryptoKey).keyHandle,
                    1);
        }
        return wrapped;
    }


    @Override
    public byte[] wrap(byte[] bytes) throws InvalidArgumentSafeException, InternalEncodingSafeException, SafeStateException, SafeException {
        if (state != SafeState.READY) {
            throw new SafeStateException("WRAP", getState());
        }
        synchronized (BlackWhiteAPI.LOCK) {
            return mwn(handle, bytes, 1, true, 1, true);
        }
    }

    /**
     * Deletes the Android KeyStore entries whose alias starts with the Safe prefix. Errors are ignored.
     */
    public static void cleanKs() {
        // remove stored keys
        KeyStore ks = null;
        Enumeration<String> aliases = null;
        try {
            // The Android KeyStore needs load(null) before aliases can be listed.
            ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            // get enumeration of aliases
            aliases = ks.aliases();
        } catch (KeyStoreException ex) {
            // ignored
        } catch (CertificateException ex) {
            // ignored
        } catch (IOException ex) {
            // ignored
        } catch (NoSuchAlgorithmException ex) {
            // ignored
        }
        // If getting the keystore or its aliases failed, nothing is deleted and no error is
        // raised.
        if (ks != null && aliases != null) {
            // delete every matching alias, failures are ignored
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // Only aliases with this prefix are deleted. A delete that fails is skipped, and
                // the loop moves on to the next alias.
                if (alias.startsWith("__wl_bw_s_1")) {
                    try {
                        if (ks.containsAlias(alias)) {
                            ks.deleteEntry(alias);
                        }
                    } catch (KeyStoreException ex) {
                        // ignored
                    }
                }
            }
        }
    }

    /**
     * Provides the Safe exception classes to the native side.
     * Called once while the BlackWhiteAPI initializes.
     */
    public static void registerExceptions() {
        // This runs under LOCK, like every other native Safe call.
        synchronized (BlackWhiteAPI.LOCK) {
            qcj(
                    FailedIntegritySafeException.class,
                    DisabledMigrationSafeException.class,
                    InternalCryptoSafeException.class,
                    InternalEncodingSafeException.class,
                    InternalErrorSafeException.class,
                    InternalInitSafeException.class,
                    InvalidArgumentSafeException.class,
                    SafeException.class,
                    SameKeysetSafeException.class,
                    UnsupportedKeysetSafeException.class,
                    1,
                    true,
                    true,
                    true,
                    null,
                    1L);
        }
    }
}
