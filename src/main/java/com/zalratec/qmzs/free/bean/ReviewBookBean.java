/*
 * A greenDAO entity that adds no fields; its Long id goes to IdOnlyBean.
 */
package com.zalratec.qmzs.free.bean;

import org.greenrobot.greendao.annotation.Entity;

@Entity
public class ReviewBookBean extends IdOnlyBean {
    public ReviewBookBean(Long _id) {
        super(_id);
    }
}
