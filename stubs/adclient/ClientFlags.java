// Stand-in for Google Mobile Ads' client flags: flag values by key.
package adclient;

import java.util.concurrent.ConcurrentHashMap;

public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();

    public final ConcurrentHashMap<Object, Object> store = new ConcurrentHashMap<>();
}
