// Stand-in for the auth backend's error tests: reads the backend's error code in the message.
package com.google.android.gms.internal.firebase_auth_api;

public class zzadg {
    // The backend wants a reCAPTCHA token with the request.
    public static boolean zzd(Exception e) {
        return e.getMessage() != null && e.getMessage().contains("MISSING_RECAPTCHA_TOKEN");
    }

    // The reCAPTCHA token sent was refused.
    public static boolean zzc(Exception e) {
        return e.getMessage() != null && e.getMessage().contains("INVALID_RECAPTCHA_TOKEN");
    }
}
