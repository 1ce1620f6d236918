package com.quatatec.app.bean;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The PDD open API: its address, this app's client, and the request signature (MD5 of the secret,
 * each parameter's name and value in name order, and the secret again, in upper-case hex).
 */
public class PddClient {
    public static String serverUrl = "http://gw-api.pinduoduo.com/api/router";
    public static String client_id = "YOUR_PDD_CLIENT_ID";
    private static String client_secret = "YOUR_PDD_CLIENT_SECRET";
    public static String data_type = "JSON";
    public static String version = "V1";

    public static String getSign(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder(client_secret);
        for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append(e.getValue());
        }
        return md5(sb.append(client_secret).toString());
    }

    public static String getSign1(Map<String, String> params) {
        return getSign(new TreeMap<String, Object>(params));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
