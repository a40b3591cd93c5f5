// Stand-in for NetEase's HTProtect anti-cheat SDK. Its service is not rebuilt: init accepts any
// non-empty product id, tokens are fresh for the product it was initialised with, and role info is
// taken when it names a business and a role. Callbacks come on the main looper.
package com.netease.htprotect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.htprotect.callback.HTPCallback;
import com.netease.htprotect.result.AntiCheatResult;

import java.util.UUID;

public class HTProtect {
    public static final int OK = 200;
    public static final int ERROR_INIT = 201;
    public static final int ERROR_NOT_INIT = 202;
    public static final int ERROR_ROLE = 1;

    private static volatile String productId;

    /** config: the SDK's optional settings, unused here. */
    public static void init(Context context, String productId, final HTPCallback callback, Object config) {
        final boolean ok = productId != null && !productId.isEmpty();
        HTProtect.productId = ok ? productId : null;
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onReceive(ok ? OK : ERROR_INIT, ok ? "init success" : "product id is empty"));
    }

    public static AntiCheatResult getToken(int timeout, String productId) {
        AntiCheatResult result = new AntiCheatResult();
        if (productId != null && productId.equals(HTProtect.productId)) {
            result.code = OK;
            result.token = UUID.randomUUID().toString();
        } else {
            result.code = ERROR_NOT_INIT;
        }
        return result;
    }

    public static int setRoleInfo(String businessId, String roleId, String roleName, String roleAccount,
                                  String roleServer, String serverId, String gameJson) {
        boolean named = businessId != null && !businessId.isEmpty() && roleId != null && !roleId.isEmpty();
        return named ? 0 : ERROR_ROLE;
    }

    /** The stand-in gathers no touch events, so there is nothing to stop. */
    public static void unregisterTouchEvent() {
    }

    public static void logOut() {
        productId = null;
    }
}
