/*
 * A greenDAO entity whose only state is the Long key passed to IdOnlyBean.
 */
package com.zalratec.qmzs.free.bean;

import org.greenrobot.greendao.annotation.Entity;

@Entity
public class AuthorBean extends IdOnlyBean {
    public AuthorBean(Long _id) {
        super(_id);
    }
}
