// Stand-in for Google Mobile Ads' MediationInterstitialListener.
package mediation;

public interface AdapterEventListener {
}
