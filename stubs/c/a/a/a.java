// Stand-in for fastjson's JSON under its shrunk name: hands on to the served com.alibaba:fastjson.
package c.a.a;

import com.alibaba.fastjson.JSON;

public class a {

    /** JSON.parseObject */
    public static e f(String text) {
        return new e(JSON.parseObject(text));
    }
}
