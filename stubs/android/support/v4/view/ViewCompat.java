/*
 * Stand-in for the support library's ViewCompat (support-compat, not served): the one member that
 * the served hellocharts library calls, answered by the framework.
 */
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    protected ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
