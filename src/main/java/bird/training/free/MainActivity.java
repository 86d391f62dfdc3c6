/*
 * Lists six titles, and tapping one opens the slime activity with the code at the same index in
 * num as its "pos" extra. onCreate loads a banner and preloads an AdMob and an AppLovin
 * interstitial, with this activity as the AppLovin load and display listener. The static tap count
 * decides when ads appear. On even taps the click handler shows AdMob if it is loaded, otherwise
 * AppLovin if ready. On the resume after a tap whose count is a multiple of three, onResume shows
 * AppLovin. AdMob refetches on close and AppLovin on display.
 */
package bird.training.free;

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

public class MainActivity extends AppCompatActivity implements AppLovinAdLoadListener ,AppLovinAdDisplayListener{
    private AdView mAdView;
    /**
     * Static, so it outlives this activity instance; each tap sets it, and the next onResume reads
     * and clears it.
     */
    public static boolean returningFromTopic = false;
    /**
     * Static tap counter shared by every instance for the life of the process; the shown code only
     * increments it, so the ad rhythm carries on across recreations.
     */
    public static  int count = 0;
    InterstitialAd interstitialAd;
    public   AppLovinInterstitialAdDialog appLovinInterstitialAd;

    // The ad to be displayed
    public   AppLovinAd loadedAd;
    ListView listView;
    /**
     * Matched by index to the titles in values: tapping position 5 sends "577006" as the "pos"
     * extra.
     */
    String[] num = new String[]{"576991", "576992", "576993", "577001", "577004","577006"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AppLovinSdk.initializeSdk(this);
       appLovinInterstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance( this ), this);
        appLovinInterstitialAd.setAdDisplayListener(this );
        // First AppLovin fetch; the result arrives in adReceived, or in failedToReceiveAd, which
        // asks again.
        AppLovinSdk.getInstance(this ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, this);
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
                // An AdMob interstitial can be shown only once, so closing it starts a fresh
                // request for the next even tap.
                loadAd();

            }

        });
        listView = findViewById(R.id.list);
        String[] values = new String[] { "Bird Training 1", "Bird Training 2", "Bird Training 3", "Bird Training 4"
                ,"Bird Training 5","Bird Training 6"};
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, values);
        // Assign adapter to ListView
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id)
            {
                returningFromTopic= true;
                // Incremented before the checks below, so the first tap sees 1 and gets no ad, and
                // tap 2 is the first to get one.
                count = count+1;
                Intent i = new Intent(MainActivity.this, slime.class);
                i.putExtra("pos",num[position]);
                startActivity(i);
                // Every second click shows an interstitial, AdMob first, AppLovin as fallback
                if(count%2==0)
                {
                    if (interstitialAd.isLoaded()) {
                        showAd();
                    }
                    else if (appLovinInterstitialAd.isAdReadyToDisplay() ) {
                        appLovinInterstitialAd.showAndRender(loadedAd);
                    }
                }


            }

        });

    }
    void loadAd(){
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }
    void showAd()
    {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    /**
     * Also runs on the first start, when the flag is still false. Trace: tap 3 makes count 3, so
     * this return shows an AppLovin ad if ready; tap 6 passes both this check and the even check
     * in the click handler.
     */
    public void onResume() {
        if (returningFromTopic)
        {
            if(count%3==0)
            {
                if ( appLovinInterstitialAd.isAdReadyToDisplay() )
                {
                    appLovinInterstitialAd.showAndRender(loadedAd);
                }

            }
            // Cleared whether or not an ad showed, so only the first resume after a tap is
            // checked.
            returningFromTopic = false;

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

        // Retries at once, with no delay or retry limit.
        AppLovinSdk.getInstance( this ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, this );

    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        // Requests the next AppLovin ad as soon as this one shows; adReceived then replaces
        // loadedAd.
        AppLovinSdk.getInstance( this ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, this );
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {

    }
}
