/*
 * A greenDAO entity holding nothing but the Long key passed to IdOnlyBean.
 */
package com.zalratec.qmzs.free.bean;

import org.greenrobot.greendao.annotation.Entity;

@Entity
public class BookReviewBean extends IdOnlyBean {
    public BookReviewBean(Long _id) {
        super(_id);
    }
}
