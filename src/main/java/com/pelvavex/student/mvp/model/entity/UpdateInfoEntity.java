/*
 * Holds the update check answer parsed by Gson: two version strings, the download address and the
 * release notes text, each null when its key is missing.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The latest app version and the oldest one still allowed (dotted version strings).
 */
public class UpdateInfoEntity {
    @SerializedName("lastVersion")
    private String lastVersion;
    /**
     * Kept as the dotted string; any comparison must split it into numbers, since plain text order
     * puts 1.10 before 1.9.
     */
    @SerializedName("minVersion")
    private String minVersion;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @SerializedName("releaseNotes")
    private String releaseNotes;

    public String getLastVersion() {
        return lastVersion;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }
}
