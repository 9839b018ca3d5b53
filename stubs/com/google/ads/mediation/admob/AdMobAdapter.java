// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: a plain replacement that lets HangMan run.
package com.google.ads.mediation.admob;

/** Names the network that an extras bundle of an AdRequest is meant for. */
public class AdMobAdapter {
}
