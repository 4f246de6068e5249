/*
 * Stores one model object in an app-private file as JSON encrypted with a Tink AEAD keyset, which
 * is kept in a second private file shared by every instance. Construction registers Tink's AEAD
 * types, then migrates a file still in the older format: readDecrypted decrypts it with the Crypto
 * object or a local AES/CBC cipher, and write encrypts it again with Tink. After that, read and
 * write use only the keyset, which loadOrCreateKey loads or creates on first use. read, write and
 * readDecrypted lock the instance, so two instances on one file do not exclude each other.
 */
package fr.lorveto.shared.android.network.datasource

import android.content.Context
import com.facebook.crypto.Crypto
import com.facebook.crypto.Entity
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.crypto.tink.Aead
import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient
import org.apache.commons.io.IOUtils
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypted basic file storage
 */
open class EncryptedFileStorage<MODEL>(
    private val fileName: String,
    private val context: Context,
    private val crypto: Crypto,
    private val entity: Entity,
    private val objectMapper: ObjectMapper,
    private val typeReference: TypeReference<MODEL>
) : ModelStore<MODEL> {
    // Every storage shares one key file, so the key is loaded under one lock for them all.
    val tinkKey: KeysetHandle by lazy(Companion) { loadOrCreateKey() }

    /**
     * Registration has to come before migrateIfNeeded, because its write asks the keyset for an
     * Aead primitive.
     */
    init {
        com.google.crypto.tink.aead.AeadConfig.register()
        migrateIfNeeded()
    }

    /**
     * Encrypts the JSON bytes with no associated data and replaces the whole file, since
     * MODE_PRIVATE without append truncates it; serialization, crypto and file errors all become
     * StoreException.
     */
    @Synchronized
    @Throws(ModelStore.StoreException::class)
    override fun write(data: MODEL & Any) {
        try {
            val dataByteArray = objectMapper.writeValueAsBytes(data)
            val aead = tinkKey.getPrimitive(Aead::class.java)
            val ciphertext: ByteArray = aead.encrypt(dataByteArray, null)
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                it.write(ciphertext)
            }
        }
        catch (e: JsonProcessingException) {
            throw ModelStore.StoreException(e)
        } catch (e: GeneralSecurityException) {
            throw ModelStore.StoreException(e)
        } catch (e: FileNotFoundException) {
            throw ModelStore.StoreException(e)
        } catch (e: IOException) {
            throw ModelStore.StoreException(e)
        }
    }

    /**
     * Reads the older format with the Crypto cipher stream when HoudiniDetector reports false and
     * Crypto is available, else with the local cipher. Any failure, a missing file included,
     * yields null, which lets migrateIfNeeded skip files that this path cannot read.
     */
    @Synchronized
    @Throws(ModelStore.StoreException::class)
    fun readDecrypted(): MODEL? {
        try {
            context.openFileInput(fileName).use {
                return objectMapper.readValue(
                        InputStreamReader(if (!HoudiniDetector.isRunningOnHoudini()
                                    && crypto.isAvailable()) {
                            crypto.getCipherInputStream(it, entity)
                        } else {
                            CipherInputStream(it, createCipher())
                        }, "UTF-8"), typeReference)
            }
        } catch (e: Exception) {
            return null
        }
    }

    @Synchronized
    @Throws(ModelStore.StoreException::class)
    override fun read(): MODEL? {
        try {
            context.openFileInput(fileName).use { fis ->
                val ciphertext = IOUtils.toByteArray(fis)
                val aead = tinkKey.getPrimitive(Aead::class.java)
                val decrypted: ByteArray = aead.decrypt(ciphertext, null)
                return objectMapper.readValue(decrypted, typeReference)
            }
        }
        catch (e: FileNotFoundException) {
            // A missing file means nothing is stored. FileNotFoundException is an IOException, so
            // it must be caught before the branch below.
            return null
        } catch (e: IOException) {
            // Unreadable content, including a Jackson parse error (an IOException), is deleted
            // before the throw, so the next read returns null instead of failing again.
            context.deleteFile(fileName)
            throw ModelStore.StoreException(e)
        } catch (e: GeneralSecurityException) {
            context.deleteFile(fileName)
            throw ModelStore.StoreException(e)
        }
    }

    /**
     * Builds a decrypt-only cipher for readDecrypted's fallback branch, with an IV buffer one
     * cipher block long.
     */
    private fun createCipher(): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "")
        val key = XorDecoder.xorDecode("", "", "", "").toByteArray()
        val iiv = ByteArray(cipher.blockSize)
        val ivs = "".toByteArray()
        System.arraycopy(ivs, 0, iiv, 0, cipher.blockSize)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iiv))
        return cipher
    }

    /**
     * The key file holds the keyset encrypted with a key of the Android key store. A keyset that an
     * earlier version wrote in clear is still read, then written again encrypted. Where the key
     * store cannot be used, the keyset stays in clear, as Tink's AndroidKeysetManager does.
     */
    private fun loadOrCreateKey(): KeysetHandle {
        val keyFile = ".bnpTinkPrivateKey"
        // A key store failure leaves masterKey null, and then every path below reads and writes
        // the keyset in clear.
        val masterKey = try {
            AndroidKeystoreKmsClient.getOrGenerateNewAeadKey(MASTER_KEY_URI)
        } catch (e: Exception) {
            null
        }
        try {
            val stored = context.openFileInput(keyFile).use { IOUtils.toByteArray(it) }
            if (masterKey != null) {
                try {
                    return KeysetHandle.read(com.google.crypto.tink.BinaryKeysetReader.withBytes(stored), masterKey)
                } catch (e: Exception) {
                    // Not encrypted: written in clear by an earlier version, so read in clear below.
                }
            }
            val res = CleartextKeysetHandle.read(com.google.crypto.tink.BinaryKeysetReader.withBytes(stored))
            // Should this write fail, the file keeps the keyset in clear and the keyset read stays in use.
            if (masterKey != null) try { writeKey(keyFile, res, masterKey) } catch (e: Exception) { }
            return res
        }
        catch (e: IOException) {
            // Reached when opening or reading the key file throws an IOException, for example on
            // first use. A new AES-256-GCM keyset is made and saved, encrypted when a master key
            // exists.
            val res = KeysetHandle.generateNew(com.google.crypto.tink.KeyTemplates.get("AES256_GCM"))
            writeKey(keyFile, res, masterKey)
            return res
        }
    }

    // The keyset is encrypted before the file is opened, so a failed encryption leaves the file as it was.
    private fun writeKey(keyFile: String, keysetHandle: KeysetHandle, masterKey: Aead?) {
        val bytes = ByteArrayOutputStream()
        val writer = com.google.crypto.tink.BinaryKeysetWriter.withOutputStream(bytes)
        if (masterKey != null) keysetHandle.write(writer, masterKey) else CleartextKeysetHandle.write(keysetHandle, writer)
        context.openFileOutput(keyFile, Context.MODE_PRIVATE).use { it.write(bytes.toByteArray()) }
    }

    /**
     * Runs on every construction. Content that readDecrypted can parse is rewritten in the Tink
     * format, and a StoreException from that write is ignored.
     */
    private fun migrateIfNeeded() {
        Timber.d("migrateIfNeeded for fileName => $fileName")
        val data = readDecrypted()
        if (data != null) {
            try {
                Timber.d("Will begin migration for filename => $fileName")
                write(data)

            } catch (e: ModelStore.StoreException) {

            }
        }
    }

    /**
     * Removes only the data file; the shared key file stays, and this call takes no lock.
     */
    open fun delete() {
        context.deleteFile(fileName)
    }

    companion object {
        private const val MASTER_KEY_URI = "android-keystore://bnp_tink_master_key"

        /**
         * Static factory for Java callers; like the constructor, it runs the migration.
         */
        @JvmStatic
        fun <MODEL> create(
            fileName: String,
            context: Context,
            crypto: Crypto,
            entity: Entity,
            objectMapper: ObjectMapper,
            typeReference: TypeReference<MODEL>
        ): EncryptedFileStorage<MODEL> {
            return EncryptedFileStorage<MODEL>(fileName, context, crypto, entity, objectMapper, typeReference)
        }
    }
}
