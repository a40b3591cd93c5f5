/*
 * Routes a JSON command from the JS side to an AppActivity action. inletFunc reads api_num, splits
 * it on dashes, and passes the parts with the data field to provinFunc, which picks the action by
 * the first part.
 */
package com.callano.dtly.common;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.cocos.game.AppActivity;

public class func extends AppActivity {

    /*
      入口函数
      */
    public static void inletFunc(String params) {
        JSONObject jsonObject = JSON.parseObject(params);
        String inlet_query = jsonObject.getString("api_num");
        Log.e("Cocos", "接口请求地址：" + inlet_query);

        if (null != inlet_query&&!"".equals(inlet_query)){

            // At least three dash-separated parts are needed. For example, "1001-x-y" calls
            // SetSeconid("x","y",data), while codes other than 1001 and 1002 do nothing.
            String[] inlet_q = inlet_query.split("-");
            provinFunc(inlet_q[0], inlet_q[1], inlet_q[2],jsonObject.getString("data"));

        }

    }

    /**
     * 函数指定调度类
     */
    public static void provinFunc(String code, String p1, String p2,String data) {
    switch (code){
        case "1001" :
            AppActivity.SetSeconid(p1,p2,data);
            break;
        case "1002" :
            AppActivity.closeFeedAd();
            break;
    }
    }

}
