/*
 * Holds one plain-text book in memory, read from a ".nb" file under the book cache directory, and
 * walks it line by line for a reader. openAt picks the book and the start offset, and loadContent
 * caches the book's characters. readNextLine and readPrevLine then move a shared character
 * position forward or back, each reading the array through getContent. The character array is held
 * only by a WeakReference, so getContent reloads it from disk whenever the garbage collector has
 * cleared it, while the cached length stays. All of this state lives in the single instance
 * returned by getInstance.
 */
package com.zalratec.qmzs.free.utils;

import com.zalratec.qmzs.free.constant.Constants;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class BookManager {

    private static final String tag = "BookManager";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BookManager instance;
    private String bookDir;
    private String bookName;
    private long position;
    private long length;

    /**
     * Keyed by bookDir + separator + bookName, with one entry per book opened since the last
     * clear.
     */
    private Map<String, Cache> caches = new HashMap<>();

    public static BookManager getInstance() {
        if (instance == null) {
            synchronized (BookManager.class) {
                if (instance == null) {
                    instance = new BookManager();
                }
            }
        }
        return instance;
    }

    /**
     * 从头打开
     *
     * @param bookDir
     * @param bookName
     * @return
     */
    public boolean open(String bookDir,String bookName) {
        return openAt(bookDir, bookName, 0);
    }

    /**
     * The position is a character offset into the decoded text. A missing file returns false and
     * leaves the previously selected book, position and length untouched.
     */
    public boolean openAt(String bookDir, String bookName, long position) {
        File f = new File(Constants.bookCacheDir + bookDir + File.separator +
            bookName + ".nb");
        if (!f.exists()) {
            return false;
        }
        this.bookDir = bookDir;
        this.bookName = bookName;
        this.position = position;
        loadContent();
        return true;
    }

    private void loadContent() {
        // Only the first open of a book reads the file; later opens take the length from the
        // existing entry.
        if (!caches.containsKey(this.bookDir + File.separator + this.bookName)) {
            Cache cache = new Cache();

            char[] chars = FileUtils.readFile(getBookFile(this.bookDir, this.bookName)).toCharArray();
            cache.setLength(chars.length);
            cache.setRef(new WeakReference<>(chars));
            this.caches.put(this.bookDir + File.separator + this.bookName, cache);
            this.length = cache.getLength();
        } else {
            this.length = caches.get(this.bookDir + File.separator + this.bookName).getLength();
        }
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }

    /**
     * 读取前一行(上翻)
     *
     * @return
     */
    public String readPrevLine() {
        // A position of -1 marks that the first line has already been returned.
        long pos = position;
        if (pos < 0)//已到首行
        {
            return null;
        }
        String line = null;
        int start, end = (int) pos;

        char[] chars = getContent();
        // At the end of the content the line ends at its last character.
        if (end >= chars.length) {
            end = chars.length - 1;
        }
        for (start = end; start >= 0; start--) {
            String c = chars[start] + "";
            // A newline at end belongs to the line being read, so only an earlier newline closes
            // it. Example with "ab\ncd\n" and position 6: end is clamped to 5, the scan stops at
            // the newline at 2, the position becomes 2 and "cd\n" is returned. The next call
            // returns "ab\n" and sets the position to -1.
            if (c.equals("\n") && start != end) {
                this.position = start;
                start++;
                break;
            }
        }
        if (start < 0) {
            start = 0;
            this.position = -1;
        }
        line = new String(chars, start, end - start + 1);
        return line;
    }

    /**
     * 读取下一行(下翻)
     *
     * @return
     */
    public String readNextLine() {
        long pos = position;
        // The bound here is the cached length field, while readPrevLine bounds by the array
        // length.
        if (pos >= this.length)//已到尾行
        {
            return null;
        }
        String line = null;
        int start = (int) pos, end;

        char[] chars = getContent();

        for (end = start; end < length; end++) {
            String c = chars[end] + "";
            // Example with "ab\ncd\n" from position 0: the newline at 2 ends the line, end becomes
            // 3 and "ab\n" is returned. The next call returns "cd\n" and leaves the position at 6,
            // after which this method returns null.
            if (c.equals("\n") && start != end) {
                end++;
                this.position = end;
                break;
            }
        }
        // A last line without a newline also moves the position, to the end.
        this.position = end;
        line = new String(chars, start, end - start);
        return line;
    }

    public char[] getContent() {
        // With nothing cached, a one-element array is returned instead of null.
        if (caches.size() == 0) {
            return new char[1];
        } else {
            char[] chars =
                caches.get(this.bookDir + File.separator + this.bookName).getRef().get();
            if (chars == null) {
                //为空的时候重新加载
                chars = FileUtils.readFile(getBookFile(this.bookDir, this.bookName)).toCharArray();
                // The reloaded array is stored under the existing entry, so the cached length is
                // not recomputed.
                caches.get(this.bookDir + File.separator + this.bookName).setRef(new WeakReference<>(chars));
            }
            return chars;
        }
    }

    public long getLength() {
        return length;
    }

    /**
     * Dropping every entry means the next open of any book reads its file again.
     */
    public void clear() {
        this.caches.clear();
        this.position = 0;
        this.length = 0;
    }

    public static File getBookFile(String bookDir, String bookName) {
        return FileUtils.getFile(Constants.bookCacheDir + bookDir + File.separator + bookName + ".nb");
    }

    public static long getFolderSize(String bookDir) {
        return FileUtils.getFolderSize(
            FileUtils.getFolder(Constants.bookCacheDir + bookDir));
    }

    public static boolean exists(String bookDir, String bookName) {
        File f = new File(Constants.bookCacheDir + bookDir + File.separator +
            bookName + ".nb");
        return f.exists();
    }

    public class Cache {
        private WeakReference<char[]> contentRef;
        private long length;

        public WeakReference<char[]> getRef() {
            return contentRef;
        }

        public void setRef(WeakReference<char[]> ref) {
            this.contentRef = ref;
        }

        public long getLength() {
            return length;
        }

        public void setLength(long length) {
            this.length = length;
        }

    }

}
