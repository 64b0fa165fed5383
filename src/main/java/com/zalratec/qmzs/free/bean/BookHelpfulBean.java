/*
 * A greenDAO entity storing only the Long key it hands to IdOnlyBean.
 */
package com.zalratec.qmzs.free.bean;

import org.greenrobot.greendao.annotation.Entity;

@Entity
public class BookHelpfulBean extends IdOnlyBean {
    public BookHelpfulBean(Long _id) {
        super(_id);
    }
}
