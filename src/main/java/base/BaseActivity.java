/*
 * Has every screen set its content view from the layout id its subclass returns, right after the
 * platform's own onCreate.
 */
package base;

import android.app.Activity;
import android.os.Bundle;

/** Screen base: shows the subclass's layout. */
public abstract class BaseActivity extends Activity {
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclass code placed after super.onCreate can find its views, because the layout is set
        // here first.
        setContentView(getLayoutId());
    }
}
