// Stand-in for Google Mobile Ads' LoadAdError.
package adbase;

/**
 * Carries only a code and a message; the library's LoadAdError also has a domain and a cause.
 */
public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
