// Plain stand-in for UMeng analytics and share (com.umeng), not rebuilt: what a share would carry, written from the app's callers.
package com.umeng.share;

public class ShareEntity {
    public String url;
    public String thumbUrl;
    public String imageUrl;
    public String text;
    public String title;
    public String description;
}
