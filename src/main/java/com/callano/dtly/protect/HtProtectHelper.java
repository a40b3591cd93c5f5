/*
 * Wraps the HTProtect anti-cheat library and reports its results to JS. init sends setHTInit "1"
 * or "0" depending on whether the init callback returns 200. reportRoleInfo pushes role data from
 * GameInfo and, on success, calls fetchToken. fetchToken gets a token on a background thread and
 * returns it to JS. release unregisters touch events and logs out.
 */
package com.callano.dtly.protect;

import android.content.Context;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.callano.dtly.device.GameInfo;
import com.netease.htprotect.HTProtect;
import com.netease.htprotect.callback.HTPCallback;
import com.netease.htprotect.result.AntiCheatResult;

public class HtProtectHelper {

    /**
     * 易盾初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        Log.e("HTPPP","易盾初始化");
        HTPCallback htpCallback = new HTPCallback() {

            @Override
            public void onReceive(int code, String result) {
                Log.e("HTPPP","onReceive" + code);
                if (code == 200) {
                    AppActivity.callJsFuntion("setHTInit","1");
                } else {
                    AppActivity.callJsFuntion("setHTInit","0");
                }
            }
        };
        HTProtect.init(context, GameInfo.getProductId(), htpCallback, null);
    }

    /**
     * 易盾读取反作弊token
     *
     * @param type 0 回调setHTToken，其他 回调setHTClickToken
     */
    public static void fetchToken(final int type) {
        // getToken blocks for up to its timeout, so it runs off the calling thread; the JS
        // callbacks are made from that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AntiCheatResult result = HTProtect.getToken(3000, GameInfo.getProductId());
                if (result.code == 200) {
                    AppActivity.callJsFuntion(type == 0 ? "setHTToken" : "setHTClickToken",result.token);
                } else {
                   // Failure is reported the same way whichever type was requested.
                   AppActivity.callJsFuntion("setHTClickNotOk","111");
                }
            }
        }).start();
    }

    public static void release() {
        HTProtect.unregisterTouchEvent();
        HTProtect.logOut();
    }

    /**
     * 角色信息推送
     *
     * @return 为0则推送成功，「非0」表示推送失败；
     */
    public static int reportRoleInfo() {
        String businessId = GameInfo.getBusinessId();
        String roleId = GameInfo.getRoleId();
        String roleName = GameInfo.getRoleName();
        String roleAccount = GameInfo.getRoleAccount();
        String roleServer = GameInfo.getRoleServer();
        String serverId = GameInfo.getServerId();
        // The game data object is sent to the library as a JSON string.
        String gameJson = GameInfo.getGameData().toJSONString();

        int code = HTProtect.setRoleInfo(businessId, roleId, roleName,  roleAccount,roleServer, serverId,gameJson);
        // Only code 0 triggers a token fetch, always with type 0, so the token goes to setHTToken.
        if(code == 0)
        {
            // 推送成功后获取反作弊token
            fetchToken(0);
        }
        return code;
    }

}
