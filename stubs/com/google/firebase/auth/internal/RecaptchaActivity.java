// Stand-in for the auth library's reCAPTCHA activity; only its logger is used.
package com.google.firebase.auth.internal;

import authinternal.ActivityLogger;

public class RecaptchaActivity {
    public static ActivityLogger G = new ActivityLogger("RecaptchaActivity");
}
