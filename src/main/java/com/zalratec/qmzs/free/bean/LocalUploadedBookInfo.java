/*
 * greenDAO entity that stores the local file path of a book, keyed by an auto-increment id.
 */
package com.zalratec.qmzs.free.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Local Uploaded Book Info
 */

@Entity
public class LocalUploadedBookInfo {

    /**
     * Leave _id null on insert and greenDAO assigns the next id.
     */
    @Id(autoincrement = true)
    private Long _id;

    private String localBookPath;     //书籍在本地的存储路径

    public String getLocalBookPath() {
        return localBookPath;
    }

    public void setLocalBookPath(String localBookPath) {
        this.localBookPath = localBookPath;
    }

    public LocalUploadedBookInfo(Long _id, String localBookPath) {
        this._id = _id;
        this.localBookPath = localBookPath;
    }

    /**
     * The empty constructor leaves both fields null.
     */
    public LocalUploadedBookInfo() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
