package com.zalratec.qmzs.free.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Table registered in DaoSession; nothing reads or writes it yet.
 */
@Entity
public class AuthorBean {
    @Id(autoincrement = true)
    private Long _id;

    public AuthorBean(Long _id) {
        this._id = _id;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
