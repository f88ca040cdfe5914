/*
 * Gson target for one video entry: id, title, page link, description, cover image, play length and
 * view count. Each has a plain getter and setter, and nothing is computed.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Keys in the sample comment that have no matching field, such as createTime and updateTime, are
 * ignored by Gson when parsing.
 */
public class VideoItemEntity {

    /**
     * id : 26034
     * videoName : 什么
     * tempH5Url : http://www.baidu.com
     * description(简介) : 饭电风扇
     * imgUrl : 安师大发生的发
     * createTime : 2015-05-30 18:52:52
     * updateTime : 2015-04-01 21:56:09
     * period(播放时长，以秒为单位) : 500
     * playCount(观看次数) : 4000
     */

    @SerializedName("id")
    private long id;
    @SerializedName("videoName")
    private String videoName;
    @SerializedName("tempH5Url")
    private String tempH5Url;
    @SerializedName("description")
    private String description;
    @SerializedName("imgUrl")
    private String imgUrl;

    /**
     * Whole seconds held as an int. For example, 500 splits into 8 minutes and 20 seconds when
     * formatted for display.
     */
    @SerializedName("period")
    private int period;
    /**
     * As an int it cannot hold counts beyond Integer.MAX_VALUE, and Gson fails to parse such a
     * number.
     */
    @SerializedName("playCount")
    private int playCount;


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The id is a long that is 0 when the key is missing.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getTempH5Url() {
        return tempH5Url;
    }

    public void setTempH5Url(String tempH5Url) {
        this.tempH5Url = tempH5Url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }
}
