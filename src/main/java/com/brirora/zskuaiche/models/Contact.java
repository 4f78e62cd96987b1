package com.brirora.zskuaiche.models;

/**
 * 通讯录联系人
 */
public class Contact {
    private String desplayName;
    private String phoneNum;
    private String sortKey;
    /**
     * Boxed Long, so it can be null when no photo id has been set.
     */
    private Long photoId;
    private String lookUpKey;
    private boolean isRecommend;

    public String getDesplayName() {
        return desplayName;
    }

    public void setDesplayName(String desplayName) {
        this.desplayName = desplayName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public void setLookUpKey(String lookUpKey) {
        this.lookUpKey = lookUpKey;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * Lists all six fields, including the ones with no getter, which makes it the only way to
     * inspect them.
     */
    @Override
    public String toString() {
        return "Contact{desplayName=" + desplayName + ", phoneNum=" + phoneNum + ", sortKey=" + sortKey
                + ", photoId=" + photoId + ", lookUpKey=" + lookUpKey + ", isRecommend=" + isRecommend + "}";
    }
}
