package app.agreement;

import android.content.Context;

/**
 * Addresses of the bundled document pages (assets/pages).
 */
public class AgreementUrls {

    private static final String PAGES = "file:///android_asset/pages/";

    public static String getProtocolUrl(Context context) {
        return PAGES + "protocol.html";
    }

    public static String getPrivacyUrl(Context context) {
        return PAGES + "privacy.html";
    }

    public static String getUsageUrl(Context context) {
        return PAGES + "usage.html";
    }
}
