// Stand-in for the GroMore mediation's ad manager: an ad is ready once loaded until it is shown,
// and its shown eCPM exists once it is shown.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final String codeId;
    private boolean shown;

    MediationBaseManager(String codeId) {
        this.codeId = codeId;
    }

    public void onShow() {
        shown = true;
    }

    public boolean isReady() {
        return !shown;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return shown ? new MediationAdEcpmInfo(codeId) : null;
    }
}
