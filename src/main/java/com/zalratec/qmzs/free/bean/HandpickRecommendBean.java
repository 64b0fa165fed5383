/*
 * Bean for a recommendation block: five strings for titles, introductions and an image, one
 * BookItemBean and two lists of BookItemBean, each with a getter and setter.
 */
package com.zalratec.qmzs.free.bean;

import java.util.List;

/**
 * 精选推荐bean
 */

public class HandpickRecommendBean {

    private String bottomIntroduction;
    private String topTitle;
    private String introduction;
    private String bottomTitle;
    private String image; //上面图片

    /**
     * A single item kept apart from both lists; nothing here ties it to either list.
     */
    private BookItemBean bookItemBean;

    /**
     * bookItemBeans and bottomBeans are separate lists, both null until set, and the getters
     * return the stored lists themselves.
     */
    private List<BookItemBean> bookItemBeans;

    private List<BookItemBean> bottomBeans;

    public String getBottomIntroduction() {
        return bottomIntroduction;
    }

    public void setBottomIntroduction(String bottomIntroduction) {
        this.bottomIntroduction = bottomIntroduction;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getBottomTitle() {
        return bottomTitle;
    }

    public void setBottomTitle(String bottomTitle) {
        this.bottomTitle = bottomTitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public BookItemBean getBookItemBean() {
        return bookItemBean;
    }

    public void setBookItemBean(BookItemBean bookItemBean) {
        this.bookItemBean = bookItemBean;
    }

    public List<BookItemBean> getBookItemBeans() {
        return bookItemBeans;
    }

    public void setBookItemBeans(List<BookItemBean> bookItemBeans) {
        this.bookItemBeans = bookItemBeans;
    }

    public List<BookItemBean> getBottomBeans() {
        return bottomBeans;
    }

    public void setBottomBeans(List<BookItemBean> bottomBeans) {
        this.bottomBeans = bottomBeans;
    }
}
