// Stand-in for the Sigmob ad SDK's reward info: a fresh trans id for each reward.
package com.windmill.sdk.reward;

import java.util.UUID;

public class WMRewardInfo {
    private final String transId = UUID.randomUUID().toString();
    private final boolean reward;

    WMRewardInfo(boolean reward) {
        this.reward = reward;
    }

    public String getTrans_id() {
        return transId;
    }

    public boolean isReward() {
        return reward;
    }
}
