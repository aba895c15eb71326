package com.tordatec.haotq.util;

import android.content.Context;

import com.tordatec.feicztq.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Util {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Where the weather and news servers are: setting "server_url" of preferences "settings", else R.string.server_url. */
    public static String getServerUrl(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("server_url", context.getString(R.string.server_url));
    }

    /** GETs a text; any answer but 200 is an IOException. */
    public static String httpGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
