// Stand-in for the Sigmob ad SDK's ad request: the placement id steers the stand-in's ads; the
// user id and options are taken and left unused.
package com.windmill.sdk.models;

import java.util.Map;

public class AdRequest {
    private final String placementId;

    public AdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId == null ? "" : placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
