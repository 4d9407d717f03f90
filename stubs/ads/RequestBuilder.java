// Stand-in for Google Mobile Ads' AdRequest.Builder.
package ads;

public final class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
