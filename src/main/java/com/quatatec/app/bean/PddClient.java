package com.quatatec.app.bean;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * The PDD open API: its address, this app's client, and the request signature (upper-case MD5 of
 * the secret, each parameter's name and value in name order, and the secret again).
 */
public class PddClient {
    public static String serverUrl = "http://gw-api.pinduoduo.com/api/router";
    public static String client_id = "YOUR_CLIENT_ID";
    private static String client_secret = "YOUR_API_KEY";
    public static String data_type = "JSON";
    public static String version = "V1";

    public static String getSign(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder(client_secret);
        for (Map.Entry<String, ?> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append(e.getValue());
        }
        sb.append(client_secret);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
