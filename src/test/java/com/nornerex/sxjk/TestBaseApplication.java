package com.nornerex.sxjk;

import java.io.IOException;

import stub.backend.BackendServer;

/**
 * The application Robolectric uses in place of BaseApplication (it looks for "Test" + its name):
 * starts the backend stand-in first and points the app at it, so that every test and the start
 * command talk to it.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        try {
            BackendServer.startForApp();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
