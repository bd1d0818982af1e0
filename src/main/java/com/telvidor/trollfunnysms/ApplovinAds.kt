package com.telvidor.trollfunnysms

import android.app.Activity
import android.util.Log
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

/** Interstitials through the AppLovin SDK; it is touched only when an ad is asked for. */
class ApplovinAds(private val activity: Activity) {

    /** Loads an interstitial; with "show" it is shown once it arrives. */
    fun load_Applovin_Interstitial(action: String) {
        val sdk = AppLovinSdk.getInstance(activity)
        sdk.adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd) {
                if (action == "show") AppLovinInterstitialAd.create(sdk, activity).showAndRender(ad)
            }

            override fun failedToReceiveAd(errorCode: Int) {
                Log.w("ApplovinAds", "no interstitial for $activity: $errorCode")
            }
        })
    }
}
