package acne.treatment.free;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Topic screen: shows the page whose id MainActivity sent as "pos", from the app's assets. The
 * other apps' topic screens are this one under their own package.
 */
public class slime extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The "pos" extra names the page file without ".html". If the extra is missing, the URL
        // ends in null.html.
        webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("pos") + ".html");
    }
}
