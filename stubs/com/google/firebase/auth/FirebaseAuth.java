// Stand-in for the auth client of one app: its backend, language code and reCAPTCHA source.
package com.google.firebase.auth;

import firebase.AppHandle;
import java.util.HashMap;
import java.util.Map;
import recaptcha.RecaptchaTokenSource;

public class FirebaseAuth {
    static final Map<AppHandle, FirebaseAuth> instances = new HashMap<>();

    public final AppHandle a;
    public final AuthBackend e = new AuthBackend();
    // Language code for emails and SMS; null uses the backend's default.
    public String i;
    // Made on first need; assigned under this object's lock.
    public RecaptchaTokenSource l;

    FirebaseAuth(AppHandle app) {
        a = app;
    }

    public static FirebaseAuth getInstance(AppHandle app) {
        synchronized (instances) {
            return instances.computeIfAbsent(app, FirebaseAuth::new);
        }
    }

    public synchronized RecaptchaTokenSource m() {
        return l;
    }
}
