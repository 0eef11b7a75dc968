package com.tordaro.shipmerchant.common.encrypt;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import api.ServerConfig;

/**
 * Encrypts sensitive request fields with the server's RSA public key, read from the app setting
 * rsa.public.key (server.properties; X.509, base64). RSA/ECB/PKCS1Padding: the data is cut into
 * blocks of at most (key bytes - 11) and the cipher blocks are joined, then base64 (no wrap).
 */
public class RSAManager {
    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private final java.security.PublicKey publicKey;

    public RSAManager(Context context) throws Exception {
        String key = ServerConfig.getSetting(context, "rsa.public.key");
        if (key == null) {
            throw new IllegalStateException("rsa.public.key is missing from " + ServerConfig.SETTINGS_ASSET);
        }
        byte[] der = Base64.decode(key.trim(), Base64.DEFAULT);
        publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    public String encrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int blockSize = ((java.security.interfaces.RSAPublicKey) publicKey).getModulus().bitLength() / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
