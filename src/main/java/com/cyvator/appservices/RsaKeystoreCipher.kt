package com.cyvator.appservices

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.cyvator.core.preferences.Preferences
import java.nio.charset.Charset
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.interfaces.RSAPublicKey
import java.security.spec.RSAKeyGenParameterSpec
import javax.crypto.Cipher

/**
 * An implementation of the [Preferences] interface that encrypts and decrypts strings with RSA keys held in the
 * Android [KeyStore]
 */
class RsaKeystoreCipher : Preferences {
    /** The android keystore */
    private val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE_NAME).apply { load(null) }

    /**
     * Generates an RSA key pair for encryption and decryption under the given alias in the Android key store
     *
     * @param alias name of the key in the [KeyStore]
     */
    private fun createKeyPair(alias: String) {
        // Generates under the Android key store provider, so the private key stays in the key
        // store and is later read back by alias.
        val generator =
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE_NAME)
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).run {
            // 1024-bit modulus with public exponent F4 (65537).
            setAlgorithmParameterSpec(RSAKeyGenParameterSpec(1024, RSAKeyGenParameterSpec.F4))
            // The transformations in getSetting and getSettingOrDefault must use this same
            // padding, because the key store refuses a key for paddings not listed here.
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            build()
        }
        generator.initialize(keyGenParameterSpec)
        // The returned pair is not kept, and both methods look the key up in keyStore by alias.
        generator.genKeyPair()
    }

    /**
     * Encrypts the input with the RSA public key stored under the alias
     *
     * @param alias       The alias of the key pair to use.
     * @param input       the value to encrypt
     * @return The encrypted input, Base64 encoded
     */
    override fun getSetting(alias: String, input: String): String? {
        // Create the keypair to make sure the keys exist
        if (!keyStore.containsAlias(alias)) createKeyPair(alias)

        // The cast throws ClassCastException if the alias holds something other than a private key
        // entry.
        val privateKeyEntry = keyStore.getEntry(alias, null) as KeyStore.PrivateKeyEntry
        val certificate = privateKeyEntry.certificate
        val publicKey = certificate.publicKey as RSAPublicKey

        val cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_RSA + "/"
                + KeyProperties.BLOCK_MODE_ECB + "/"
                + KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        // A 1024-bit key with PKCS#1 padding fits at most 128 - 11 = 117 bytes, so longer input
        // makes doFinal throw.
        val dateBytes = input.toByteArray(Charset.defaultCharset())

        val encryptedBytes = cipher.doFinal(dateBytes)
        // DEFAULT inserts line breaks, and the decode in getSettingOrDefault uses the same flag.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }

    /**
     * Decrypt an RSA encoded string using the [Cipher]. This will return null if there is no entry for the alias
     * in the key store
     *
     * @param alias           the key alias that was used to encrypt the value
     * @param encryptedString the Base64 encoded, RSA encrypted string
     * @return the decrypted string, or null if the key store has no entry for the alias
     */
    override fun getSettingOrDefault(alias: String, encryptedString: String): String? {
        val cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_RSA + "/"
                + KeyProperties.BLOCK_MODE_ECB + "/"
                + KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
        // A missing alias makes getEntry return null, so the result is null; bad Base64 or a
        // failed decryption throws instead.
        return keyStore.getEntry(alias, null)?.let { entry ->
            val privateKeyEntry = entry as KeyStore.PrivateKeyEntry
            cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)
            val plainText = Base64.decode(encryptedString, Base64.DEFAULT)
            val decryptedPassBytes = cipher.doFinal(plainText)
            // Decodes with the default charset, as getSetting encodes, so the bytes round-trip on
            // the same device.
            String(decryptedPassBytes, Charset.defaultCharset())
        }
    }

    companion object {
        /** The android keystore name */
        private const val ANDROID_KEY_STORE_NAME = "AndroidKeyStore"
    }
}
