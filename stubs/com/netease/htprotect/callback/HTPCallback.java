// Stand-in for NetEase HTProtect's init callback.
package com.netease.htprotect.callback;

public interface HTPCallback {
    void onReceive(int code, String result);
}
