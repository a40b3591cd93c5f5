// Stand-in for the Cocos engine's script bridge. There is no script runtime here: each script the
// app hands over is logged under the tag "CocosJs".
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("CocosJs", value);
    }
}
