/*
 * Shows a list of eighteen self defense topics and starts slime for the chosen one, passing the
 * matching code from num as the "pos" extra, while showing ads around that navigation. onCreate
 * loads a banner, starts the AppLovin SDK and requests its first interstitial, and sets up an
 * AdMob interstitial that reloads after each close. The static click counter and
 * returningFromTopic flag link onItemClick and onResume: even clicks try an interstitial as the
 * topic opens, and the resume after every third click tries an AppLovin one. AppLovin callbacks
 * keep the received ad in loadedAd and request another after a display or a failed load.
 */
package self.defense.techniques;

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

public class MainActivity extends AppCompatActivity implements AppLovinAdLoadListener,AppLovinAdDisplayListener {
    /**
     * Static, so it survives this activity being recreated; set by a click and cleared by the next
     * onResume, so the resume check runs once per opened topic.
     */
    public static boolean returningFromTopic=false ;
    /**
     * Static click total for the process lifetime; both ad cadences read it.
     */
    public static int count =0  ;
    private AdView mAdView;
    InterstitialAd interstitialAd ;
    ListView listView;
    public AppLovinInterstitialAdDialog appLovinInterstitialAd;


    /**
     * Latest ad handed to adReceived and passed to showAndRender; it stays null until the first
     * AppLovin load succeeds.
     */
    public AppLovinAd loadedAd;

    /**
     * Index-aligned with values below: the list row at position i sends num[i], so both arrays
     * must keep the same length (18 each).
     */
    String num []={"326732","326733","326734","326735","326736","326737","326738","326739","326740","326741","326742","326743","326744","326746","326747","326748","326749","672444"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Gets the banner ad view defined in the layout
        mAdView =  findViewById(R.id.adView);
        // Creates ad request for the banner
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


/// applovin
        AppLovinSdk.initializeSdk(this);
        appLovinInterstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(MainActivity.this), this);
        appLovinInterstitialAd.setAdDisplayListener(this);
        // The result arrives in adReceived or failedToReceiveAd on this activity.
        AppLovinSdk.getInstance(MainActivity.this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
/// admob
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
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
                // Reloading on close keeps a fresh AdMob ad for the next even click.
                loadAd();
            }
        });



        listView = findViewById(R.id.list);

        String[] values = new String[] { "Self Defense 1", "Self Defense 2", "Self Defense 3",
                "Self Defense 4", "Self Defense 5",
                "Self Defense 6","Self Defense 7", "Self Defense 8", "Self Defense 9",
                "Self Defense 10", "Self Defense 11",
                "Self Defense 12","Self Defense 13", "Self Defense 14", "Self Defense 15",
                "Self Defense 16", "Self Defense 17", "Self Defense 18"

        };

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, values);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                returningFromTopic=true;
                // Trace: clicks 2, 4, 6 try an ad here, resumes after clicks 3, 6, 9 try AppLovin
                // in onResume, so click 6 can show both.
                count++;

                Intent i = new Intent(MainActivity.this, slime.class);
                // position indexes num directly, so a row without a matching entry would throw.
                i.putExtra("pos",num[position]);
                startActivity(i);

                // Every second click shows an interstitial, AdMob first, then AppLovin
                if (count%2==0){
                    if(interstitialAd.isLoaded())
                        showAd();
                    else if (appLovinInterstitialAd.isAdReadyToDisplay()) {
                        appLovinInterstitialAd.showAndRender(loadedAd);
                    }
                }

            }

        });

    }

    void loadAd(){
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));

    }
    void showAd(){
        // Checked again so show is reached only for a loaded ad, whoever calls this.
        if(interstitialAd.isLoaded())
            interstitialAd.show();



    }

    @Override
    public void onResume() {

        if (returningFromTopic) {
            if (count%3==0)
                if (appLovinInterstitialAd.isAdReadyToDisplay())
                    appLovinInterstitialAd.showAndRender(loadedAd);
            // Cleared inside the branch so a resume not following a topic click shows nothing.
            returningFromTopic = false;
        }
        super.onResume();



    }


    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        System.out.println("Ad Received");
        loadedAd = appLovinAd;


    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // Requests again at once for any error code.
        AppLovinSdk.getInstance(MainActivity.this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);

    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        // A shown ad is used up, so the next one is requested straight away.
        AppLovinSdk.getInstance(MainActivity.this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);


    }



    @Override
    public void adHidden(AppLovinAd appLovinAd) {

    }
}
