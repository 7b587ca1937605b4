// Stand-in for the auth client of one app: its backend, language code and reCAPTCHA source.
package com.google.firebase.auth;

import firebase.AppHandle;
import java.util.HashMap;
import java.util.Map;
import recaptcha.RecaptchaTokenSource;

public class FirebaseAuth {
    static final Map<AppHandle, FirebaseAuth> instances = new HashMap<>();

    public final AppHandle app;
    public final AuthBackend backend = new AuthBackend();
    // Language code for emails and SMS; null uses the backend's default.
    public String languageCode;
    // Made on first need; assigned under this object's lock.
    public RecaptchaTokenSource recaptchaTokenSource;

    FirebaseAuth(AppHandle app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance(AppHandle app) {
        synchronized (instances) {
            return instances.computeIfAbsent(app, FirebaseAuth::new);
        }
    }

    public synchronized RecaptchaTokenSource getRecaptchaTokenSource() {
        return recaptchaTokenSource;
    }
}
