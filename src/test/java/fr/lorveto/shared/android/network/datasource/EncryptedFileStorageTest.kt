/*
 * Tests EncryptedFileStorage against an in-memory provider registered under the name
 * AndroidKeyStore, so that Tink's AndroidKeystoreKmsClient can create and use a master key without
 * a device. Reading the key file back as a keyset under that master key proves the data key is
 * stored encrypted, because the read throws otherwise. The second test plants a keyset in clear,
 * together with data encrypted by it. It then checks that the storage still reads that data and
 * that afterwards the key file holds the same keyset, now encrypted. Keys live in a companion map
 * that the fake store and the fake generator share.
 */
package fr.lorveto.shared.android.network.datasource

import android.security.keystore.KeyGenParameterSpec
import com.facebook.crypto.Crypto
import com.facebook.crypto.Entity
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.crypto.tink.Aead
import com.google.crypto.tink.BinaryKeysetReader
import com.google.crypto.tink.BinaryKeysetWriter
import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient
import fr.lorveto.shared.untouched
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.spec.SecretKeySpec

/** The encrypted file storage keeps its data key encrypted under a key of the Android key store, never in clear. */
@RunWith(RobolectricTestRunner::class)
class EncryptedFileStorageTest {

    private val app = RuntimeEnvironment.getApplication()
    private val data = mapOf("widget" to "budget")

    /**
     * storage() is called separately for writing and for reading, so the read goes through a new
     * instance and the files, not through state kept in memory.
     */
    private fun storage() = EncryptedFileStorage.create("widgets", app, untouched(Crypto::class.java), Entity.create("widgets"),
        ObjectMapper(), object : TypeReference<Map<String, String>>() {})

    /** The key file, read back with the key store's key: fails when it is not encrypted with it. */
    private fun keyFileUnderKeyStore(): KeysetHandle = KeysetHandle.read(
        BinaryKeysetReader.withBytes(app.openFileInput(".bnpTinkPrivateKey").use { it.readBytes() }),
        AndroidKeystoreKmsClient.getOrGenerateNewAeadKey("android-keystore://bnp_tink_master_key"))

    @Before
    fun addKeyStore() {
        // The provider is added before each test so the KMS client finds an AndroidKeyStore
        // KeyStore and an AES KeyGenerator.
        Security.addProvider(FakeAndroidKeyStore())
    }

    @After
    fun removeKeyStore() {
        // The provider is removed by name after each test, but the companion keys map is never
        // cleared, so keys generated in one test stay in it for the next.
        Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun `stored data is read back and its key is kept encrypted`() {
        storage().write(data)

        assertEquals(data, storage().read())
        // No assertion is needed here: keyFileUnderKeyStore throws if the key file is not
        // encrypted under the master key.
        keyFileUnderKeyStore()
    }

    @Test
    fun `data stored with a key an earlier version kept in clear is still read, and the key is then encrypted`() {
        // Registering the AEAD primitives is needed before generateNew and getPrimitive can be
        // used on an AES256_GCM keyset.
        AeadConfig.register()
        val old = KeysetHandle.generateNew(KeyTemplates.get("AES256_GCM"))
        // The keyset is written unencrypted under the same file name that the storage uses for its
        // key.
        app.openFileOutput(".bnpTinkPrivateKey", 0).use { CleartextKeysetHandle.write(old, BinaryKeysetWriter.withOutputStream(it)) }
        // The data file is encrypted directly with that keyset's AEAD and no associated data, so
        // reading it back proves that the storage used the keyset found in clear.
        app.openFileOutput("widgets", 0).use { it.write(old.getPrimitive(Aead::class.java).encrypt(ObjectMapper().writeValueAsBytes(data), null)) }

        assertEquals(data, storage().read())
        // Equal keyset info shows that the key was encrypted in place rather than replaced by a
        // new one.
        assertEquals(old.keysetInfo, keyFileUnderKeyStore().keysetInfo)
    }

    /** Stands in for the device's Android key store, which Robolectric lacks: AES keys kept in memory. */
    class FakeAndroidKeyStore : Provider("AndroidKeyStore", 1.0, "test stand-in") {
        /**
         * JCA looks these services up by type and algorithm and then instantiates the named
         * classes, so Store and Generator need public no-argument constructors.
         */
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        class Store : KeyStoreSpi() {
            /**
             * The password is ignored; keys are returned straight from the shared map.
             */
            override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
            override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
            override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
            override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
            override fun engineSize() = keys.size
            override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
            /**
             * Loading and storing do nothing: keys exist only in the in-memory map.
             */
            override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
            override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
            override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
            override fun engineGetCertificate(alias: String): Certificate? = null
            override fun engineGetCertificateAlias(cert: Certificate): String? = null
            override fun engineGetCreationDate(alias: String): Date? = null
            override fun engineIsCertificateEntry(alias: String) = false
            /**
             * Only entries holding a Key object are supported; all certificate queries answer null
             * or false.
             */
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key }
            /**
             * Raw key bytes and certificate entries throw, since the KMS client is not expected to
             * use them.
             */
            override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
            override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        }

        class Generator : KeyGeneratorSpi() {
            private var alias = ""
            override fun engineInit(random: SecureRandom?) = Unit
            override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
            /**
             * The alias comes from the KeyGenParameterSpec; the cast throws on any other spec
             * type.
             */
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
            /**
             * 32 random bytes make an AES-256 key, which is stored under the alias so that
             * Store.engineGetKey returns it afterwards.
             */
            override fun engineGenerateKey() = SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
        }

        companion object {
            /**
             * JCA creates separate Store and Generator instances, so the keys live in a companion
             * map to connect them.
             */
            val keys = mutableMapOf<String, Key>()
        }
    }
}
