package com.teldatix.job.stubserver;

/** The one stubs server of a test run (loaded outside the sandboxes, see AppRunner). */
public final class Running {
    private static StubServer server;

    private Running() {
    }

    /** Starts the server on free ports once, and points the app at it. */
    public static synchronized StubServer get() throws Exception {
        if (server == null) {
            server = StubServer.start(0, 0);
            System.setProperty("api.host", "http://127.0.0.1:" + server.getPort());
            System.setProperty("api.ws", "ws://127.0.0.1:" + server.getWsPort());
        }
        return server;
    }
}
