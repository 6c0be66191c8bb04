package android.support.v7.a;

import android.app.Activity;
import android.support.v4.b.q;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompatActivity under its obfuscated name; it hands on to
 * the platform's Activity, fragment manager and action bar.
 */
public class f extends Activity {

    /** getSupportFragmentManager */
    public q e() {
        return new q(getFragmentManager());
    }

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar */
    public a f() {
        return new a(getActionBar());
    }
}
