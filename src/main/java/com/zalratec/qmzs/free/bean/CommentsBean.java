/*
 * Holds one comment: its author's nick and header, its text and time, counts, and a list of
 * CommentsReplyBean replies.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 评论
 */
public class CommentsBean {
    private String commentCode;
    private String header;
    private String nick;
    private String content;
    private long addTime;
    /**
     * replyNum is a separate count, not derived from replyList, so it can differ from the list's
     * size.
     */
    private int replyNum;
    private List<CommentsReplyBean> replyList;
    private int praiseNum;
    private boolean praise;
    /**
     * line is the only field with a setter, so it alone can be changed locally after the object is
     * filled.
     */
    private boolean line;
    private String listType;

    public String getCommentCode() {
        return commentCode;
    }

    public String getHeader() {
        return header;
    }

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }

    public long getAddTime() {
        return addTime;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public List<CommentsReplyBean> getReplyList() {
        return replyList;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public boolean isPraise() {
        return praise;
    }

    public boolean isLine() {
        return line;
    }

    public void setLine(boolean line) {
        this.line = line;
    }

    public String getListType() {
        return listType;
    }
}
