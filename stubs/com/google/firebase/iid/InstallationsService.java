// Stand-in for the installations service: one random id per instance.
package com.google.firebase.iid;

import java.util.UUID;

public class InstallationsService {
    public final String id = UUID.randomUUID().toString();

    public String installationId() {
        return id;
    }
}
