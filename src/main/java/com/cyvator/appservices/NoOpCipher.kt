package com.cyvator.appservices

import com.cyvator.core.preferences.Preferences

/**
 * A [Preferences] implementation that does not encrypt or decrypt anything.
 */
internal class NoOpCipher : Preferences {

    /**
     * Does not encrypt the input
     *
     * @param alias       The alias of the key.
     * @param input       the value to encrypt
     * @return always null
     */
    override fun getSetting(alias: String, input: String) = null

    /**
     * Does not decrypt the input
     *
     * @param alias           the key alias
     * @param encryptedString the encrypted string
     * @return always null
     */
    override fun getSettingOrDefault(alias: String, encryptedString: String) = null
}
