// Stand-in for Google Mobile Ads' OnInitializationCompleteListener.
package adclient;

public interface InitializationCompleteListener {
    /**
     * The library passes an InitializationStatus here; this one takes any Object.
     */
    void onInitializationComplete(Object status);
}
