// Stand-in for the GroMore mediation's feed and banner ad manager: the stand-in's ads are all
// express (template-rendered) ads.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {

    public MediationNativeManager(String codeId) {
        super(codeId);
    }

    public boolean isExpress() {
        return true;
    }
}
