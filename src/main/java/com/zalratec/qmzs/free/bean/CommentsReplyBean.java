/*
 * Bean for one comment reply: six string fields and a long addTime, each with a getter and setter.
 */
package com.zalratec.qmzs.free.bean;

/**
 * 评论回复
 */

public class CommentsReplyBean {

    private String replyCode;
    private String repMem;
    private String content;
    private String repUNick;
    private String pRepUser;
    private String pRepUNick;
    private long addTime;

    public String getReplyCode() {
        return replyCode;
    }

    public void setReplyCode(String replyCode) {
        this.replyCode = replyCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRepUNick() {
        return repUNick;
    }

    public void setRepUNick(String repUNick) {
        this.repUNick = repUNick;
    }

    public String getRepMem() {
        return repMem;
    }

    public void setRepMem(String repMem) {
        this.repMem = repMem;
    }


    /**
     * These accessors keep a lowercase p after get and set, so a lookup for getPRepUser or
     * setPRepUser will not find them.
     */
    public String getpRepUser() {
        return pRepUser;
    }

    public void setpRepUser(String pRepUser) {
        this.pRepUser = pRepUser;
    }

    public String getpRepUNick() {
        return pRepUNick;
    }

    public void setpRepUNick(String pRepUNick) {
        this.pRepUNick = pRepUNick;
    }

    /**
     * addTime is a long and reads 0 when never set.
     */
    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }
}
