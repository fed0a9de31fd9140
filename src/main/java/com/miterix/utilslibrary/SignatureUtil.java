/*
 * Reads the app's signing certificates from PackageManager, parses the first one as X.509 and
 * returns its public key encoded in Base64. Any failure yields an empty string.
 */
package com.miterix.utilslibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 类名称: SignatureUtil
 * 功能备注:签名证书的公钥
 */
public class SignatureUtil {

    private SignatureUtil() {
    }

    /**
     * 第一个签名证书的公钥，Base64编码；取不到为空串
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static String getPublicKey(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only signatures[0] is read; any further signing certificates are ignored.
            byte[] cert = packageInfo.signatures[0].toByteArray();
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(cert));
            // NO_WRAP keeps the Base64 on one line with no trailing newline, so the result can be
            // compared as a plain string.
            return Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every failure, from a missing package to a certificate parse error, ends here, so
        // callers must treat "" as no key.
        return "";
    }
}
