// Stand-in for Google Mobile Ads' mediation adapter.
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
}
