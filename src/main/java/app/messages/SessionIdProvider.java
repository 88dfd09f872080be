/*
 * Process-wide holder, created once in a static initializer, of a clock, a service registry,
 * config stores, a service helper, request options, a random source, a weak cache keyed by
 * QueryToken, and a numeric session id built from a fresh random UUID. The id starts as the UUID's
 * low half read as an unsigned number and is then replaced from a message digest of both halves
 * when one can be obtained. Other classes reach these through INSTANCE, as CookieFetcher does with
 * serviceHelper.
 */
package app.messages;

import app.ads.query.QueryToken;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;
import java.util.WeakHashMap;

public final class SessionIdProvider {
    public static final SessionIdProvider INSTANCE;
    public final Clock clock;
    public final ServiceRegistry serviceRegistry;
    public final ConfigStore configStore;
    public final ConfigStoreTwo configStoreTwo;
    public final ServiceHelper serviceHelper;
    public final String sessionId;
    public final RequestOptions requestOptions;
    public final Random random;
    public final WeakHashMap<QueryToken, String> cache;

    static {
        try {
            INSTANCE = new SessionIdProvider();
        } catch (Throwable thrown) {
            // The constructor declares a checked NoSuchAlgorithmException, which a static
            // initializer cannot throw, so it is rethrown unchecked; writing it as a throw lets
            // the compiler treat INSTANCE as definitely assigned.
            throw rethrowUnchecked(thrown);
        }
    }

    public SessionIdProvider() throws NoSuchAlgorithmException {
        Clock clock = new Clock();
        ServiceRegistry serviceRegistry = new ServiceRegistry(new ManagerCreator(), new LoaderCreator(), new ViewCreator(),
                new OverlayCreator(), new UtilsCreator(), new PurchaseCreator(), new HolderCreator());
        ConfigStore configStore = new ConfigStore();
        ConfigStoreTwo configStoreTwo = new ConfigStoreTwo();
        ServiceHelper serviceHelper = new ServiceHelper();
        UUID uuid = UUID.randomUUID();
        // toByteArray gives the signed two's-complement form, and BigInteger(1, ...) rereads it as
        // positive: low bits of -1 give the single byte 0xFF, so the id becomes 255.
        byte[] leastBytes = BigInteger.valueOf(uuid.getLeastSignificantBits()).toByteArray();
        byte[] mostBytes = BigInteger.valueOf(uuid.getMostSignificantBits()).toByteArray();
        String id = new BigInteger(1, leastBytes).toString();
        // Replaces the id with the first 8 bytes of a digest of both UUID halves when the digest is available.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest digest = MessageDigest.getInstance("");
                digest.update(leastBytes);
                digest.update(mostBytes);
                byte[] truncated = new byte[8];
                System.arraycopy(digest.digest(), 0, truncated, 0, 8);
                // Eight bytes read as unsigned give a decimal string of up to 20 digits.
                id = new BigInteger(1, truncated).toString();
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        RequestOptions requestOptions = new RequestOptions(0, 210402000, true, false, false);
        Random random = new Random();
        // Keys are held weakly, so an entry disappears once its QueryToken is no longer referenced
        // elsewhere.
        WeakHashMap<QueryToken, String> cache = new WeakHashMap<>();
        this.clock = clock;
        this.serviceRegistry = serviceRegistry;
        this.configStore = configStore;
        this.configStoreTwo = configStoreTwo;
        this.serviceHelper = serviceHelper;
        this.sessionId = id;
        this.requestOptions = requestOptions;
        this.random = random;
        this.cache = cache;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception escapes
        // without being declared; the method never returns normally.
        throw (T) thrown;
    }
}
