/*
 * Represents a book on the shelf both as a greenDAO row keyed by _id and as a Parcelable that can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must write and read the
 * same nine values in the same order, and bookChapters belongs to neither the table nor the
 * parcel.
 */
package com.zalratec.qmzs.free.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

/**
 * 书架上的书；本地书籍的 _id 是文件路径
 */
@Entity
public class CollBookBean implements Parcelable {
    @Id
    private String _id;
    private String title;
    private String author;
    private String shortIntro;
    private String cover;
    private boolean isUpdate;
    private String lastRead;
    private boolean isLocal;
    /**
     * The chapter to open at, or -1 for the saved reading position.
     */
    private int index = -1;
    @Transient
    private List<BookChapterBean> bookChapters;

    /**
     * index keeps its -1 initializer here, while the nine-argument constructor overwrites it with
     * whatever is passed.
     */
    public CollBookBean() {
    }

    public CollBookBean(String _id, String title, String author, String shortIntro, String cover, boolean isUpdate,
                        String lastRead, boolean isLocal, int index) {
        this._id = _id;
        this.title = title;
        this.author = author;
        this.shortIntro = shortIntro;
        this.cover = cover;
        this.isUpdate = isUpdate;
        this.lastRead = lastRead;
        this.isLocal = isLocal;
        this.index = index;
    }

    /**
     * Reads in the exact order writeToParcel writes: five Strings, a byte for isUpdate, lastRead,
     * a byte for isLocal, then index; each byte becomes a boolean by != 0, so 1 gives true and 0
     * gives false.
     */
    protected CollBookBean(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readByte() != 0, in.readString(), in.readByte() != 0, in.readInt());
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild single objects and arrays
     * from a Parcel.
     */
    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel in) {
            return new CollBookBean(in);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            return new CollBookBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing, adding or reordering a write here needs the same change in the Parcel
        // constructor, or later values are read into the wrong fields.
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(shortIntro);
        dest.writeString(cover);
        dest.writeByte((byte) (isUpdate ? 1 : 0));
        dest.writeString(lastRead);
        dest.writeByte((byte) (isLocal ? 1 : 0));
        dest.writeInt(index);
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getLastRead() {
        return lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }

    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }
}
