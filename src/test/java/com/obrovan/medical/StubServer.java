package com.obrovan.medical;

import stubs.server.MedicalServer;

/**
 * The stand-in server (stubs/server) on a free port of this machine, started once per test JVM;
 * the app's base-URL setting (system property medical.baseUrl) points at it.
 */
public final class StubServer {
    private static MedicalServer server;

    private StubServer() {
    }

    public static synchronized MedicalServer get() {
        if (server == null) {
            server = MedicalServer.start(0);
            System.setProperty("medical.baseUrl", server.getBaseUrl());
        }
        return server;
    }
}
