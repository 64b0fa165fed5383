/*
 * Bean for a comment response: business code and message, a list of CommentsBean and one separate
 * CommentsBean detail.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 评论列表
 */

public class CommentListEntity {

    private String busCode;
    private String busMsg;
    private List<CommentsBean> commentList;
    private CommentsBean detail;

    public String getBusCode() {
        return busCode;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean; it is null until
     * set.
     */
    public List<CommentsBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentsBean> commentList) {
        this.commentList = commentList;
    }

    public CommentsBean getDetail() {
        return detail;
    }

    public void setDetail(CommentsBean detail) {
        this.detail = detail;
    }
}
