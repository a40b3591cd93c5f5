// Stand-in for fastjson's JSONObject under its shrunk name: hands on to the served
// com.alibaba:fastjson.
package c.a.a;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class e extends JSONObject {

    public e() {
    }

    public e(Map<String, Object> map) {
        super(map);
    }

    /** getString */
    public String m(String key) {
        return getString(key);
    }

    /** toJSONString */
    public String c() {
        return toJSONString();
    }
}
