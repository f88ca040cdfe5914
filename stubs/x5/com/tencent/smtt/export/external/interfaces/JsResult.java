// Plain stand-in for the Tencent X5 browser (com.tencent.smtt), not rebuilt: the answer to a page's alert or confirm, on android.webkit, written from the app's callers.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {

    void confirm();

    void cancel();
}
