/*
 * Produces two identity strings. One is an MD5 hex digest of a package's first signing
 * certificate. The other is Base64 text that RSA encryption makes from the application's signature
 * key, the current time in milliseconds and the short time zone name.
 */
package com.jalvolix.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.jalvolix.ZKYJApplication;
import com.jalvolix.utils.RSA.RSAEncryptor;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TimeZone;

public class SignaturesUtils {

    private static final String TAG = "SignaturesUtils";

    /**
     * 生成app签名的MD5码
     * @param context 上下文环境
     * @param packageName 包名
     * @return app签名的MD5码
     * @throws PackageManager.NameNotFoundException
     * @throws NoSuchAlgorithmException
     */
    public static String gen(Context context, String packageName)
            throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        PackageInfo info =
                context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        // GET_SIGNATURES fills this array. Only its first entry is hashed, and an empty array
        // returns "".
        Signature[] signs = info.signatures;
        if (signs.length > 0) {
            Signature sign = signs[0];

            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sign.toByteArray());
            // Signum 1 makes the digest read as a positive number. toString(16) drops leading zero
            // digits, so the result can be shorter than 32 characters.
            return new BigInteger(1, md.digest()).toString(16);
        }else {
            return "";
        }

    }

    /**
     * 获取URL加密串MD
     **/
    public static String getUrlMD() {
        // Short display name of the default time zone, always its standard-time form, because
        // daylight is false.
        String address = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        // The plain text is key, millis and zone joined by "$".
        String mend = ZKYJApplication.mSignaturesKey + "$" + System.currentTimeMillis() + "$" + address;
        RSAEncryptor enc = new RSAEncryptor();
        String md = null;
        // md stays null, and the method returns null, when encryption throws.
        try {
            md = enc.encryptWithBase64(mend);

            Log.d("keyss", md);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md;
    }
}
