// Stand-in for the GroMore/Pangle ad SDK's ad event listener.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int type, Map data);
}
