package com.zalratec.qmzs.free.bean;

/**
 * An entity whose table, registered in DaoSession, holds nothing but its key; nothing reads or writes
 * these tables yet.
 */
public abstract class IdOnlyBean {
    private Long _id;

    protected IdOnlyBean(Long _id) {
        this._id = _id;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
