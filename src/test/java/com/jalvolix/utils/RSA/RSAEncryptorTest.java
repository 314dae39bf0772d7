package com.jalvolix.utils.RSA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;

/** The app's RSA text (the request's param field) opens with the server stand-in's private key. */
@RunWith(RobolectricTestRunner.class)
public class RSAEncryptorTest {

    @Test
    public void serverKeyDecryptsWhatTheAppEncrypts() throws Exception {
        String pem = new String(Files.readAllBytes(Paths.get("stubs/server/rsa_private_key.pem")), StandardCharsets.US_ASCII);
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""))));
        StringBuilder text = new StringBuilder("签名$1700000000000$GMT+08:00");
        while (text.length() < 150) text.append("|课堂");                   // longer than one 117-byte block

        byte[] sealed = Base64.getDecoder().decode(new RSAEncryptor().encryptWithBase64(text.toString()));
        int blocks = (text.toString().getBytes(StandardCharsets.UTF_8).length + 116) / 117;    // 117 plain bytes per block
        assertEquals(blocks * 128, sealed.length);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < sealed.length; i += 128) plain.write(cipher.doFinal(sealed, i, 128));
        assertEquals(text.toString(), new String(plain.toByteArray(), StandardCharsets.UTF_8));
    }
}
