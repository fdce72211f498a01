/*
 * Encrypts and decrypts UTF-8 strings with AES under one key built on first use, and carries the
 * ciphertext as Base64 text. encrypt produces what decrypt accepts. decrypt swallows every
 * exception, including bad Base64, a mismatched key or bad padding.
 */
package com.elmerio.screw.master.sdk.wrapper

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 字符串加密工具类（内部使用，不对外公开）
 *
 * 使用 AES 加密/解密字符串，密文以 Base64 表示
 */
internal object ScrewStringEncryptor {

    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    /**
     * 获取加密密钥
     *
     * 注意：在 ECB 模式下不使用 IV，安全性相对较低。
     * 密钥长度为 16 字节（AES-128）。
     */
    private val secretKey: SecretKeySpec by lazy {
        // 首次使用时初始化密钥
        val keyBytes = "YOUR_STRING_ENCRYPTION_KEY".toByteArray(Charsets.UTF_8)
        // 确保密钥长度为 16 字节（AES-128）
        val key = ByteArray(16)
        // Takes at most the first 16 UTF-8 bytes of the literal and cuts off any longer input;
        // lazy builds the key once and is thread-safe by default.
        System.arraycopy(keyBytes, 0, key, 0, minOf(keyBytes.size, 16))
        if (keyBytes.size < 16) {
            // 如果密钥少于 16 字节，用 0 填充
            for (i in keyBytes.size until 16) {
                key[i] = 0
            }
        }
        SecretKeySpec(key, ALGORITHM)
    }

    /**
     * 解密字符串（Base64 编码的密文）
     *
     * @param encryptedBase64 Base64 编码的加密字符串
     * @return 解密后的字符串，解密失败则返回空字符串
     */
    fun decrypt(encryptedBase64: String): String {
        return try {
            val encryptedBytes = Base64.decode(encryptedBase64, Base64.DEFAULT)
            // A fresh Cipher is created on each call, so no cipher state is shared between
            // callers.
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            val decryptedBytes = cipher.doFinal(encryptedBytes)
            String(decryptedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            // 解密失败返回空字符串
            ""
        }
    }

    /**
     * 加密字符串（用于生成密文）
     *
     * ECB 模式无随机 IV，相同明文产生相同密文。
     */
    internal fun encrypt(plainText: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        // Base64.DEFAULT adds line breaks to the output, and the Base64.DEFAULT decoding in
        // decrypt accepts them.
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    }
}
