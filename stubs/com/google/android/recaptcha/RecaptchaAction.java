// Stand-in for the reCAPTCHA client's action: a named user action a token is fetched for.
package com.google.android.recaptcha;

public class RecaptchaAction {
    public final String name;

    public RecaptchaAction(String name) {
        this.name = name;
    }

    // Log lines name the action.
    @Override
    public String toString() {
        return name;
    }
}
