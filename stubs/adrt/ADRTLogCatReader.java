// Stand-in for the AIDE IDE's debug log bridge (adrt), part of the IDE's own runtime, which no
// registry serves. It only takes the call that DialogActivity makes and does nothing with it.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

    public static void onContext(Context context, String debuggerPackageName) {
    }
}
