package com.evvolia.hangman;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;

import com.google.android.gms.ads.AdSize;

import java.io.FileOutputStream;

public class HangMan extends Activity implements Admob.adRewardListenerCallback
{
	public static final String TAG = "HangMan";

	// Google's sample ad units, which always serve test ads.
	private static final String BANNER_AD_ID = "ca-app-pub-3940256099942544/6300978111";
	private static final String MIDDLE_AD_ID = "ca-app-pub-3940256099942544/6300978111";
	private static final String FULL_AD_ID = "ca-app-pub-3940256099942544/1033173712";
	private static final String REWARD_AD_ID = "ca-app-pub-3940256099942544/5224354917";

	public static HangMan m_Act;

	// Notice texts handed over by the native game (NetworkJNI.doToastNotice 40..46).
	public static String Toast_Fail_Create_Room;
	public static String Toast_User_Cancel;
	public static String Toast_Disconnect;
	public static String Toast_EPlayer_Left;
	public static String Toast_Error_MoveMain;
	public static String Toast_Wait_Opponent;
	public static String Toast_Invited_Multi;

	public static byte[] mSaveGameData;
	public static String More_Packagename;

	public int m_iStar, m_iSurvival, m_iWin, m_iLose;
	public int m_iReward;
	public Admob _admob;

	// The native game calls NetworkJNI from its own thread; its messages are handled on the main one.
	public Handler m_Handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 71) {
				try (FileOutputStream out = openFileOutput("snapshot", MODE_PRIVATE)) {
					out.write(mSaveGameData);
				} catch (Exception e) {
					Log.e(TAG, "snapshot", e);
				}
			} else if (msg.what == 98) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NetworkJNI.GPLUS_ONE_URL + More_Packagename)));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_Act = this;
		_admob = new Admob(this);
	}

	/**
	 * Called by Admob once consent allows ads; that may happen twice in one consent request.
	 */
	public void init_admob()
	{
		// A 100 px margin in a 1280 px high layout.
		_admob.createBannerAd(AdSize.BANNER, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, BANNER_AD_ID, 100, 1280);
		_admob.createMiddleAd(AdSize.MEDIUM_RECTANGLE, Gravity.CENTER, MIDDLE_AD_ID, null);
		_admob.createFullAd(FULL_AD_ID);
		_admob.createRewardAd(REWARD_AD_ID, this);
	}

	@Override
	public void onRewardedAdLoaded()
	{
		Log.i(TAG, "rewarded ad loaded");
	}

	@Override
	public void onRewarded(int count)
	{
		m_iReward += count;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		_admob.pause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		_admob.resume();
	}

	@Override
	protected void onDestroy()
	{
		_admob.destroy();
		super.onDestroy();
	}
}
