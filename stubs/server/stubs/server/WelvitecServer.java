/*
 * Replacement backend server for the Welvitec app — NOT the real Welvitec API.
 *
 * The real backend can't be had here, so this small server, written from the app's own Retrofit calls
 * (see ../shared/gaps/data.md section C), answers them on this machine only (loopback). It keeps its
 * state in memory, seeded from the plain data file stubs/server/seed.json (white-label app config,
 * restaurants with addresses, delivery zones and opening hours, menus, address forms), and computes
 * every answer from that state and the request.
 *
 * Frame: JSON in/out in the app's envelope ResponseServerModel {Success, UserMessage, DeveloperMessage,
 * Code, Data}; the query parameters and headers MainInterceptor adds (DeviceId, wlid, Cookie,
 * Welvitec-Language); an unknown or expired session cookie, or a call that needs a login without one,
 * is answered with HTTP 401. Paths are matched case-insensitively (the app mixes /Map and /map).
 * Each area registers its calls in its own class (SharingApi, AccountApi, MapApi, ...): a new area is a class
 * with static register(Router, State) using router.get/post/put/delete/withLogin, called from start() below.
 *
 * Payments: cash orders succeed; a card or wallet payment is declined unless a test calls
 * setAcceptCardPayments(true). No licence, key or sign-in is made up here.
 *
 * Tests: String url = WelvitecServer.start(); ... WelvitecServer.stop();
 * Alone (see README): mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.server.WelvitecServer
 *   (port 8080, or -Dstubs.server.port=N; not -Dexec.args, which the build's own exec step would take too)
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.Executors;

public final class WelvitecServer {

    private static HttpServer server;
    private static State state;

    private WelvitecServer() {
    }

    /** Starts the server on a free loopback port with a fresh state from the seed file; returns its base URL ("http://127.0.0.1:port/"). */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server != null) {
            return baseUrl();
        }
        state = State.load(seedFile());
        Router router = new Router(state);
        SharingApi.register(router, state);
        AccountApi.register(router, state);
        LoginApi.register(router, state);
        MapApi.register(router, state);
        GeoApi.register(router, state);
        WalletApi.register(router, state);
        ExtrasApi.register(router, state);
        RestaurantApi.register(router, state);
        MenuApi.register(router, state);
        PickupApi.register(router, state);
        OrderApi.register(router, state);
        SubmitApi.register(router, state);
        LoyaltyApi.register(router, state);
        HistoryApi.register(router, state);
        OrderRatingApi.register(router, state);
        ShellApi.register(router, state);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open the loopback port", e);
        }
        server.createContext("/", router);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "welvitec-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            state = null;
        }
    }

    public static synchronized String baseUrl() {
        if (server == null) {
            throw new IllegalStateException("server not started");
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The live state, for tests that set the server up (e.g. accept card payments). */
    public static synchronized State state() {
        if (state == null) {
            throw new IllegalStateException("server not started");
        }
        return state;
    }

    /** Card and wallet payments are declined unless a test switches this on. */
    public static void setAcceptCardPayments(boolean accept) {
        state().setAcceptCardPayments(accept);
    }

    /** The seed file: -Dstubs.server.seed=... or stubs/server/seed.json under the project root (Maven's working directory). */
    static Path seedFile() {
        String override = System.getProperty("stubs.server.seed");
        if (override != null && !override.isEmpty()) {
            return Path.of(override);
        }
        Path dir = Path.of(System.getProperty("user.dir")).toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path candidate = d.resolve("stubs/server/seed.json");
            if (candidate.toFile().isFile()) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/server/seed.json not found from " + dir);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.server.port", 8080);
        String url = start(port);
        System.out.println("Welvitec replacement server listening on " + url + " (Ctrl+C to stop)");
        Thread.currentThread().join();
    }
}
