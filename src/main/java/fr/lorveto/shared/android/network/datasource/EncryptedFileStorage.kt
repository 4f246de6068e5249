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
import org.apache.commons.io.IOUtils
import timber.log.Timber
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
    val tinkKey: KeysetHandle by lazy { loadOrCreateKey() }

    init {
        com.google.crypto.tink.aead.AeadConfig.register()
        migrateIfNeeded()
    }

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
            return null
        } catch (e: IOException) {
            context.deleteFile(fileName)
            throw ModelStore.StoreException(e)
        } catch (e: GeneralSecurityException) {
            context.deleteFile(fileName)
            throw ModelStore.StoreException(e)
        }
    }

    private fun createCipher(): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "")
        val key = XorDecoder.xorDecode("", "", "", "").toByteArray()
        val iiv = ByteArray(cipher.blockSize)
        val ivs = "".toByteArray()
        System.arraycopy(ivs, 0, iiv, 0, cipher.blockSize)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iiv))
        return cipher
    }

    private fun loadOrCreateKey(): KeysetHandle {
        val keyFile = ".bnpTinkPrivateKey"
        try {
            context.openFileInput(keyFile).use {
                fis ->
                return CleartextKeysetHandle.read(com.google.crypto.tink.BinaryKeysetReader.withInputStream(fis))
            }
        }
        catch (e: IOException) {
            val res = KeysetHandle.generateNew(com.google.crypto.tink.KeyTemplates.get("AES256_GCM"))
            CleartextKeysetHandle.write(res, com.google.crypto.tink.BinaryKeysetWriter.withOutputStream(context.openFileOutput(keyFile, Context.MODE_PRIVATE)))
            return res
        }
    }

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

    open fun delete() {
        context.deleteFile(fileName)
    }

    companion object {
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
