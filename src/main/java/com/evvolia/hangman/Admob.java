/*
 * Wraps the Google Mobile Ads SDK and the User Messaging Platform for one Activity. A banner and a
 * "middle" AdView are added on top of the activity's content and start hidden, an interstitial
 * reloads itself after each dismissal or failed show, and a rewarded ad is reloaded right after
 * each show. The create methods must run before the view methods, which post to the UI thread and
 * act only on ads that already exist. Load callbacks and show methods share the flags
 * bMiddleLoaded and bInterAdReady. consentRequest calls the host's init_admob once ads may be
 * requested and sets consentProcessEnd for callers to poll.
 */
package com.evvolia.hangman;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class Admob
{
	// for banner ad
    protected Activity mAct;
    /**
     * Banner view; stays null until createBannerAd succeeds and is set back to null if creation
     * throws, so every later use checks for null.
     */
    protected AdView   adview;
    // for middle ad
    protected AdView   admiddleview;
    /**
     * Optional receiver of middle-ad events; every callback checks it for null before forwarding.
     */
    private adListenerCallback adListenerMiddle;
    /**
     * Limits the extra load requested by middleOnlyView or admobsView to one per createMiddleAd
     * call, which resets it to 0.
     */
    private int requestCount = 0;
    /**
     * Set only by onAdLoaded and cleared only by createMiddleAd; while true, showing the middle ad
     * never requests another load.
     */
    private boolean bMiddleLoaded = false;
	// for full ad
	protected InterstitialAd fullview;
	/**
	 * Kept so the no-argument createFullAd can reload the same unit after a dismissal or a failed
	 * show.
	 */
	private String  mFullAdId;
	/**
	 * True from a successful load until the ad is shown or fails to show; while false, a show
	 * request starts a new load instead of showing.
	 */
	private boolean bInterAdReady = false;
	// for reward ad
	private adRewardListenerCallback adListenerReward;
	/**
	 * Kept so the no-argument createRewardAd can reload after each show.
	 */
	private String mRewardAdId;
	protected RewardedAd rewardedad;

	/// UMP
	public final boolean _ump_debug = false;
	/////
    
    public static Handler handler = new Handler();


	public AdView getBannerAd()
	{
		return adview;
	}
	public AdView getMiddleAd()
	{
		return admiddleview;
	}
	public InterstitialAd getFullAd()
	{
		return fullview;
	}
    
	/**
	 * Only stores the activity; no ad is created or loaded until a create method is called.
	 */
	public Admob(Activity pContext)
    {
		mAct = pContext;
		adview = null;
        admiddleview = null;
		fullview  = null;
        rewardedad = null;
        adListenerMiddle = null;
        adListenerReward = null;
		mFullAdId = null;
        mRewardAdId = null;
    }
    
	/**
	 * Uses the anchored adaptive size from getBannerAdSize and falls back to AdSize.BANNER when
	 * that size is taller than the scaled margin. The view is added with WRAP_CONTENT at eGravity,
	 * and its load starts at once.
	 */
	public void createBannerAd(AdSize size, int eGravity,String adUnitID, int margin_height, int baseheight) {
        if (mAct==null) return;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,eGravity);
        try {
            AdSize aAdSize = getBannerAdSize(margin_height, baseheight);
            if (aAdSize == null) {
                aAdSize = AdSize.BANNER;
            }
            adview = new AdView(mAct);
            adview.setAdSize(aAdSize);
            adview.setAdUnitId(adUnitID);
            mAct.addContentView(adview,params);

            adview.loadAd(getAdRequest());
            // The view ends up GONE, and it stays hidden until bannerOnlyView or admobsView makes
            // it visible.
            adview.setVisibility(View.VISIBLE);
            adview.setVisibility(View.GONE);

            adview.setAdListener(new AdListener()
            {
                @Override public void onAdLoaded()
                {
                    super.onAdLoaded();
                    // Raises the banner above content views added after it once an ad is in it.
                    adview.bringToFront();
                }
            });
        } catch (Exception e) {
            // Destroys a half-built view and drops it, so the null checks in the other methods
            // skip the banner.
            if (adview != null) {
                adview.destroy();
                adview = null;
            }
        }
	}
    public void createMiddleAd(AdSize size, int eGravity,String adUnitID,adListenerCallback adlistener) {
        if (mAct==null) return;

        // Resetting these here gives each new middle view a fresh single-retry allowance.
        requestCount = 0;
        bMiddleLoaded = false;
        adListenerMiddle = adlistener;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, eGravity);
        try {
            admiddleview = new AdView(mAct);
            admiddleview.setAdSize(size);
            admiddleview.setAdUnitId(adUnitID);
            mAct.addContentView(admiddleview, params);

            admiddleview.loadAd(getAdRequest());
            admiddleview.setVisibility(View.VISIBLE);
            admiddleview.setVisibility(View.GONE);

            admiddleview.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Marks the view as filled so the show methods stop asking for another load.
                    bMiddleLoaded = true;
                    admiddleview.bringToFront();
                    if (adListenerMiddle != null) adListenerMiddle.adLoaded();
                }
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    if (adListenerMiddle != null) adListenerMiddle.adFailedToLoad();
                }
                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    if (adListenerMiddle != null) adListenerMiddle.adOpened();
                }
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (adListenerMiddle != null) adListenerMiddle.adClosed();
                }
            });
        } catch (Exception e) {
            if (admiddleview != null) {
                admiddleview.destroy();
                admiddleview = null;
            }
        }
    }
    /**
     * Stores the unit id and clears readiness before loading, so a show request made during the
     * load triggers a reload instead of a show.
     */
    public void createFullAd(String admobID) {
        if (mAct==null) return;

		mFullAdId = admobID;
        bInterAdReady = false;

        createFullAd();
	}

   	/**
   	 * On load, keeps the ad and attaches a callback. A failed show drops the ad and reloads, a
   	 * shown ad is marked not ready, and a dismissed ad is dropped and reloaded, so each loaded ad
   	 * is shown at most once. A failed load leaves fullview null and is not retried here.
   	 */
   	protected void createFullAd() {
        try {
            AdRequest adRequest = getAdRequest();
            InterstitialAd.load(mAct,mFullAdId,adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        fullview = interstitialAd;
                        bInterAdReady = true;
                        fullview.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                bInterAdReady = false;
                                fullview = null;
                                createFullAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                // Cleared as soon as the ad is on screen, so a further show
                                // request made while it is open starts a load instead.
                                bInterAdReady = false;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                fullview  = null;
                                createFullAd();
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        bInterAdReady = false;
                        fullview = null;
                    }
                });
        } catch (Exception e) {
            bInterAdReady = false;
            fullview = null;
        }
    }

    /**
     * The id and listener are stored before the activity check, so createRewardAd() can reuse them
     * later.
     */
    public void createRewardAd(String admobID,adRewardListenerCallback adlistener) {
        rewardedad = null;
        mRewardAdId = admobID;
        adListenerReward = adlistener;
        if (mAct==null) return;
        createRewardAd();
    }
   	/**
   	 * Uses a plain request without the extras added by getAdRequest. The loaded callback calls
   	 * adListenerReward without a null check, so a listener has to be set through
   	 * createRewardAd(String, ...) first.
   	 */
   	public void createRewardAd() {
        rewardedad = null;
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(mAct, mRewardAdId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    super.onAdLoaded(ad);
                    rewardedad = ad;
                    adListenerReward.onRewardedAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    rewardedad = null;
                }
            });
        } catch (Exception e) {
            rewardedad = null;
        }
    }
    /**
     * Shows only when both the ad and its listener are present. The reward amount goes to the
     * listener and a toast is shown. The next ad is requested right after show is called, so
     * rewardedad is null until that load finishes. Exceptions are swallowed.
     */
    public void showRewardAd() {
	   	if (mAct!=null)
	   	mAct.runOnUiThread( new Runnable()
	   	{
			public void run()
			{

                if (rewardedad != null && adListenerReward != null) {
                    try {
                        rewardedad.show(mAct, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem reward) {
                                adListenerReward.onRewarded(reward.getAmount());
                                Toast.makeText(mAct, "Success", Toast.LENGTH_LONG).show();
                            }
                        });
                        createRewardAd();
                    } catch (Exception e) {}
                } 
            }
        });
    }
    /**
     * True only while a loaded rewarded ad and a listener are both set, which is the same
     * condition showRewardAd needs.
     */
    public boolean isRewardAdLoad() {
        if (rewardedad != null && adListenerReward != null) return true;
        else return false;
    }

	/**
	 * Runs on the UI thread; does nothing until createBannerAd has produced a view.
	 */
	public void bannerOnlyView(boolean bView)
	{
	   	if (mAct!=null)
	   	mAct.runOnUiThread( new Runnable()
	   	{
			public void run()
			{
	   				if ( adview!=null ) {
	   					if ( bView ) adview.setVisibility(View.VISIBLE);
	                    else adview.setVisibility(View.GONE);
	                }
                }
            });
    }
    /**
     * Showing before the ad has loaded requests one more load. For example, the first show sets
     * requestCount to 1 and reloads, and later shows only toggle visibility until createMiddleAd
     * is called again.
     */
    public void middleOnlyView(boolean bView)
    {
        if (mAct!=null)
        mAct.runOnUiThread( new Runnable()
        {
            public void run()
            {
                if ( admiddleview!=null ) {
                    if ( bView ) {
                        // request the middle ad once more if it has not loaded yet
                        if ( !bMiddleLoaded && requestCount == 0 ) {
                            requestCount = 1;
                            admiddleview.loadAd(getAdRequest());
                        }

                        admiddleview.setVisibility(View.VISIBLE);
                    }
                    else admiddleview.setVisibility(View.GONE);
                }
            }
        });
    }
	/**
	 * Does nothing when no interstitial is held, for instance after a failed load; a held ad that
	 * is not ready is reloaded instead of shown.
	 */
	public void fullOnlyView()
	{
	   	if (mAct!=null)
	   	mAct.runOnUiThread( new Runnable()
	   	{
			public void run()
			{
	         		 if ( fullview!=null ) {
	         			 if ( bInterAdReady ) fullview.show(mAct);
	         			 else createFullAd();
                    }
               }
        });
	}
	/**
	 * Applies the middle, interstitial and banner choices in that order in one UI-thread pass,
	 * with the same rules as the single-ad methods.
	 */
	public void admobsView(boolean bBanner,boolean bMiddle,boolean bFull)
	{
	   	if (mAct!=null)
	   	mAct.runOnUiThread( new Runnable()
	   	{
			public void run()
			{
                if ( admiddleview!=null ) {
                    if ( bMiddle ) {
                        // request the middle ad once more if it has not loaded yet
                        if ( !bMiddleLoaded && requestCount == 0 ) {
                            requestCount = 1;
                            admiddleview.loadAd(getAdRequest());
                        }

                        admiddleview.setVisibility(View.VISIBLE);
                    }
                    else admiddleview.setVisibility(View.GONE);
                }
	    				
	    			if ( fullview!=null && bFull ) {
	    				if ( bInterAdReady ) fullview.show(mAct);
	    				else createFullAd();
                    }
	    			if ( adview!=null ) {
	    				if ( bBanner ) adview.setVisibility(View.VISIBLE);
	                    else adview.setVisibility(View.GONE);
                    }
               }
        });
	}
	/**
	 * These lifecycle calls reach only the two AdViews. destroy leaves the fields set, so the
	 * views should not be used after it.
	 */
	public void pause()
	{
		if (adview!=null) adview.pause();
		if (admiddleview!=null) admiddleview.pause();
	}
	public void resume()
	{	
		if (adview!=null) adview.resume();
		if (admiddleview!=null) admiddleview.resume();
	}
	public void destroy()
	{
		if (adview!=null) adview.destroy();
		if (admiddleview!=null) admiddleview.destroy();
	}

    public interface adListenerCallback {
        public void adLoaded();
        public void adFailedToLoad();
        public void adOpened();
        public void adClosed();
        public void adLeftApplication();
    }
    public interface adRewardListenerCallback {
        public void onRewardedAdLoaded();
        public void onRewarded(int count);
    }
    /**
     * Attaches an empty extras bundle for the AdMob adapter; the banner, middle and interstitial
     * requests go through here.
     */
    protected AdRequest getAdRequest()
    {
        Bundle extras = new Bundle();
        return new AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
            .build();
    }
    /**
     * Scales margin_height by screen height over base_height. For example, margin 100, base 1280
     * and height 1920 px give 150 px, and width 1080 px at density 3 gives 360 dp. The adaptive
     * size is returned only if its pixel height is at most 150, otherwise null. The division is
     * done in float, so a base of 0 does not throw.
     */
    private AdSize getBannerAdSize(int margin_height, int base_height)
    {

        float calc_height = margin_height * ((float)mAct.getResources().getDisplayMetrics().heightPixels / base_height);
        Display display = mAct.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        AdSize initAdSize =  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mAct,adWidth);
        if (initAdSize.getHeightInPixels(mAct) <= calc_height) return initAdSize;
        return null;
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////////
    //UMP
    /////
    public boolean consentProcessEnd = false;
    private final String TAG = "Admob";

    /**
     * Posted through the static handler; any form error is ignored.
     */
    public void showPrivacyOptions() {
        if (handler != null) {
            handler.post(() -> {
                UserMessagingPlatform.showPrivacyOptionsForm(
                        mAct,
                        formError -> {
                        });
            });
        }
    }
    /**
     * Stays null until consentRequest runs; getConsentOn dereferences it, so consentRequest must
     * come first.
     */
    public ConsentInformation consentInformation;
    /**
     * Requires mAct to be a HangMan. The update callback shows the consent form if it is needed,
     * then calls init_admob when ads are allowed, and it always sets consentProcessEnd, as does
     * the error path.
     */
    public void consentRequest() {

        consentProcessEnd = false;

        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(mAct)
                .build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(mAct);
        consentInformation.requestConsentInfoUpdate(
                mAct,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired( mAct,loadAndShowError -> {
                                if (consentInformation.canRequestAds()) {
                                    ((HangMan)mAct).init_admob();
                                }
                                consentProcessEnd = true;
                            }
                    );
                },
                (FormError requestConsentError) -> {
                    Log.w(TAG,
                            String.format("%s: %s",
                                    requestConsentError.getErrorCode(),
                                    requestConsentError.getMessage())
                    );
                    consentProcessEnd = true;
                });
        // This check runs right after the asynchronous update is started, using consent stored
        // from an earlier session. init_admob can therefore run both here and in the form
        // callback.
        if (consentInformation.canRequestAds()) {
            ((HangMan)mAct).init_admob();
            consentProcessEnd = true;
        }
    }
    public boolean getConsentProcessEnd() {
        return consentProcessEnd;
    }
    public boolean getConsentOn() {
        boolean on = false;
        if ( consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED ) on = true;
        return on;
    }



}
