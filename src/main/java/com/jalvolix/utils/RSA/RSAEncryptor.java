package com.jalvolix.utils.RSA;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密。服务器持有对应的私钥解密。
 * <p>
 * Scheme: the text's UTF-8 bytes are cut into blocks of (key bytes - 11) = 117 bytes, each block
 * is encrypted with "RSA/ECB/PKCS1Padding" into 128 bytes, the encrypted blocks are joined in
 * order and the whole is Base64-encoded (standard alphabet, no line breaks).
 */
public class RSAEncryptor {

    /**
     * 1024 位公钥，X.509 (SubjectPublicKeyInfo) DER 的 Base64
     */
    private static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCPjgW559GQaSdguxvsFxOBzkA5CYtfm1gPxTSe5OZtxeYogsztsF4BYaqKRi0wp1af9PaRz+YEXBrI6ysEETAN/cluhgK+QxtwtXeimv9R1b/W8wT2UBCKiRhZefOlKdP0mFamNE3tNnyHBgo+xEZwyBZKcKyA9DzAOFkhVuOIHQIDAQAB";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private final RSAPublicKey mPublicKey;

    public RSAEncryptor() {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            mPublicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (Exception e) {
            throw new IllegalStateException("RSA public key", e);
        }
    }

    public String encryptWithBase64(String plainText) throws Exception {
        byte[] data = plainText.getBytes(Charset.forName("UTF-8"));
        int blockSize = mPublicKey.getModulus().bitLength() / 8 - 11;
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, mPublicKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        // An empty text still gives one encrypted block.
        do {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
            offset += blockSize;
        } while (offset < data.length);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
