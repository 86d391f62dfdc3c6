// Stand-in for the support library's AppCompatActivity: the served support library (25.3.1 at most)
// has a findViewById that returns View, which two apps assign to an AdView without a cast.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
