/*
 * Shows a list of topic titles; tapping one starts the slime activity with the matching string
 * from num and counts taps to decide when to show interstitial ads. onCreate loads an AdMob
 * banner, an AdMob interstitial and an AppLovin interstitial. The AppLovin ad object arrives
 * through the adReceived callback and is kept in loadedAd. Every second tap shows the AdMob
 * interstitial if it is loaded, otherwise the AppLovin one if it is ready. On returning from a
 * topic, onResume shows the AppLovin ad when the tap count is a multiple of three.
 */
package com.cyderia.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements AppLovinAdLoadListener, AppLovinAdDisplayListener {
    public AppLovinInterstitialAdDialog appLovinInterstitialAd;
    /**
     * Static, so it outlives this activity instance; it is set on each tap and cleared in
     * onResume, so the count check runs once per return.
     */
    public static boolean returningFromTopic=false;
    public AppLovinAd loadedAd;
    /**
     * Static tap counter shared by the click handler and onResume; after the sixth tap both
     * count%2 and count%3 are zero, so both paths can try to show an ad for the same tap.
     */
    public static  int count=0;
    ListView listView;
    /**
     * Indexed by list position, so it needs at least as many entries as values; it holds 18 for 12
     * titles, so only the first 12 are reachable.
     */
    String[] num={ "657727",
    "657731",
    "657735",
    "657739",
    "657743",
    "657747",
    "657750",
    "657755",
    "657757",
    "657761",
    "657763",
    "657767",
    "657771",
    "657774",
    "657776",
    "657778",
    "657783",
            "657794"};
    private AdView mAdView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AppLovinSdk.initializeSdk(this);
        // This activity is the display listener, so adDisplayed can queue the next AppLovin ad.
        appLovinInterstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        appLovinInterstitialAd.setAdDisplayListener(this);
        // The result arrives asynchronously in adReceived or failedToReceiveAd.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);



        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                System.out.println("loaded");

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloading right after the ad closes gives the next even tap a chance of a ready
                // ad.
                loadAd();
            }
        });



        listView = findViewById(R.id.list);



        String[] values = new String[]{"Fighting Alzheimer's Disease",
                "Alzheimer's Disease Care",
                "What is Alzheimer's Disease?",
                "Down Syndrome & Alzheimer's Disease",
                "Diagnosis of Alzheimer's Disease",
                "Stimulate your Brain",
                "Effects on Mind",
                "Causes",
                "Prevention & Treatment",
                "Prevention of Memory Loss",
                "The Truth",
                "Understanding"
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, values);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


                returningFromTopic=true;
                count++;
                Intent i=new Intent(MainActivity.this,slime.class);
                i.putExtra("pos",num[position]);
                startActivity(i);
                // The topic activity is started first and the ad is shown afterwards; for example,
                // taps 1 and 3 show nothing and tap 2 tries an ad.
                if (count%2==0) {
                    if (interstitialAd.isLoaded())
                        showAd();
                    else {
                                if (appLovinInterstitialAd.isAdReadyToDisplay()) {
                                    // Readiness is checked through isAdReadyToDisplay, not by
                                    // testing loadedAd for null.
                                    appLovinInterstitialAd.showAndRender(loadedAd);
                                }
                    }
                }
            }

        });

    }
    void loadAd(){
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }
    void showAd(){
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    @Override
    public void onResume() {

        if (returningFromTopic) {
            if (count % 3 == 0) {
                if (appLovinInterstitialAd.isAdReadyToDisplay()) {
                    appLovinInterstitialAd.showAndRender(loadedAd);
                }
            }

            returningFromTopic=false;
        }

        super.onResume();
    }



    @Override
    public void adReceived(AppLovinAd ad) {
        System.out.println("Ad Received");
        loadedAd = ad;
    }

    @Override
    public void failedToReceiveAd(int errorCode) {

        // A failed load is retried immediately, with no delay or retry limit.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);

    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        // Requesting the next ad here means loadedAd is replaced when adReceived fires again.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {

    }
}
