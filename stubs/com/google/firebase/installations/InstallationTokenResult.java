package com.google.firebase.installations;

/** Stand-in for Firebase Installations' token answer (see FirebaseInstallations). */
public final class InstallationTokenResult {
    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
