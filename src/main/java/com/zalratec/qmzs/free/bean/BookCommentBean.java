/*
 * A greenDAO entity with no state beyond the Long key given to IdOnlyBean.
 */
package com.zalratec.qmzs.free.bean;

import org.greenrobot.greendao.annotation.Entity;

@Entity
public class BookCommentBean extends IdOnlyBean {
    public BookCommentBean(Long _id) {
        super(_id);
    }
}
