/*
 * A greenDAO entity that keeps just the Long key passed up to IdOnlyBean.
 */
package com.zalratec.qmzs.free.bean;

import org.greenrobot.greendao.annotation.Entity;

@Entity
public class BookHelpsBean extends IdOnlyBean {
    public BookHelpsBean(Long _id) {
        super(_id);
    }
}
