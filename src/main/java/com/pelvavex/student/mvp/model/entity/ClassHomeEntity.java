/*
 * Describes one video entry with its name, web page address, image address, duration text, play
 * count and id, each read from the JSON key of the same name. Every field has a getter and a
 * setter, so callers can change any value after parsing.
 */
package com.pelvavex.student.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class ClassHomeEntity {

    @SerializedName("videoName")
    private String videoName; //	视频名字

    /**
     * Kept as a plain string; neither the setter nor parsing checks its format.
     */
    @SerializedName("tempH5Url")
    private String tempH5Url; //视频h5地址

    @SerializedName("imgUrl")
    private String imgUrl; //图片地址

    @SerializedName("videoTime")
    private String videoTime; //视频时间

    /**
     * Read as an int; if the key is missing, Gson leaves it at 0.
     */
    @SerializedName("playTimes")
    private int playTimes; //播放次数

    /**
     * If the key is missing, the id stays 0, so callers cannot tell a missing id from a real 0.
     */
    @SerializedName("id")
    private int id; //视频id

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }


}
