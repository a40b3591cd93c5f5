// Stand-in for the Cocos engine's CocosHelper. This engine has no game thread of its own: the
// main looper plays its part.
package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

public class CocosHelper {

    public static void runOnGameThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
