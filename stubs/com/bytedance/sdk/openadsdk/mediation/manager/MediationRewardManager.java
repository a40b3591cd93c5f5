// Stand-in for the GroMore mediation's rewarded video manager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationRewardManager extends MediationBaseManager {

    public MediationRewardManager(String codeId) {
        super(codeId);
    }
}
