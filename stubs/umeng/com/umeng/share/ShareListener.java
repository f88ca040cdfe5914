// Plain stand-in for UMeng analytics and share (com.umeng), not rebuilt: the share callbacks, written from the app's callers.
package com.umeng.share;

public interface ShareListener {

    void onStart(String platform);

    void onResult(String platform);

    void onError(String platform, Throwable t);

    void onCancel(String platform);
}
