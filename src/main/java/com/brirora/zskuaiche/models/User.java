package com.brirora.zskuaiche.models;

/**
 * 当前用户：登录或注册时服务器返回的内容，角色由客户端记为 isDriver
 */
public class User {
    private String user_id;
    /**
     * Raw role string as received; role and isDriver are stored separately and nothing here keeps
     * them in step.
     */
    private String role;
    private boolean isDriver;
    private String user_status;
    private Feedbacks feedbacks;
    private String portrait;
    /**
     * Float, so a parsed point cost can be subtracted from it directly.
     */
    private float score;
    private float level;
    private String name;
    private boolean information;
    private boolean information_status;
    private boolean photo;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRole() {
        return role;
    }

    public boolean isDriver() {
        return isDriver;
    }

    public void setIsDriver(boolean isDriver) {
        this.isDriver = isDriver;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public Feedbacks getFeedbacks() {
        return feedbacks;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getLevel() {
        return level;
    }

    public void setLevel(float level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isInformation() {
        return information;
    }

    public void setInformation(boolean information) {
        this.information = information;
    }

    public boolean isInformation_status() {
        return information_status;
    }

    public void setInformation_status(boolean information_status) {
        this.information_status = information_status;
    }

    public boolean isPhoto() {
        return photo;
    }

    public void setPhoto(boolean photo) {
        this.photo = photo;
    }
}
