// Stands in for RenderScript's support library (no Maven artifact, and no native code under
// Robolectric): a context that holds nothing; the blur runs in plain Java.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {
    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
