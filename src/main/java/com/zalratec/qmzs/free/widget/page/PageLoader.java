/*
 * Turns a book's chapters into screen-sized pages and draws the current one, tracking chapter and
 * page position across turns. refreshChapterList builds the chapter list and, on its first run,
 * opens the saved position. openChapter then loads the chapter's text, paginates it for the view
 * size and reports the page count and position to the listener. A network book whose chapter text
 * is not cached stays in STATUS_LOADING after asking the listener to fetch it, so openChapter must
 * be called again once the text is saved. Local books are sliced from the whole txt file by stored
 * offsets.
 */
package com.zalratec.qmzs.free.widget.page;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.activity.BookNotEndActivity;
import com.zalratec.qmzs.free.bean.BookChapterBean;
import com.zalratec.qmzs.free.bean.BookRecordBean;
import com.zalratec.qmzs.free.bean.CollBookBean;
import com.zalratec.qmzs.free.utils.DensityUtil;
import com.zalratec.qmzs.free.utils.FileUtils;
import com.zalratec.qmzs.free.utils.StringUtils;
import com.zalratec.qmzs.free.utils.local.BookRepository;
import com.zalratec.qmzs.free.utils.local.ReadSettingManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 章节排版与翻页：把当前章节的正文排成页交给 PageView 显示。网络书籍的正文来自章节缓存，缺少时通过
 * OnPageChangeListener.requestChapters 请求；本地书籍的正文直接从 txt 文件中读取。
 */
public class PageLoader {
    /**
     * Values of pageStatus. draw shows a status message instead of a page for every status except
     * FINISH with at least one page.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_EMPTY = 4;
    /**
     * How many chapters after the current one are fetched along with it.
     */
    private static final int PRE_LOAD = 1;
    /**
     * Target page that means "last": openChapter clamps targetPage to pages.size() - 1, so this
     * lands on the final page, however long the chapter is.
     */
    private static final int LAST_PAGE = Integer.MAX_VALUE;
    /**
     * Multiline, so ^ and $ match each line. A title line is optional spaces, tabs or full-width
     * spaces, then 第, a number in digits or Chinese numerals, then one of 章节回卷, as in "第十二章 归来";
     * the whole line becomes the title.
     */
    private static final Pattern CHAPTER_TITLE = Pattern.compile("(?m)^[ \\t　]*第[0-9零一二三四五六七八九十百千万]+[章节回卷].*$");

    private final PageView pageView;
    private final CollBookBean collBook;
    private final ReadSettingManager settings = ReadSettingManager.getInstance();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Page margin in px on every side, shared by paginate and draw so both agree on the text area.
     */
    private final int margin = DensityUtil.dp2px(16);
    private OnPageChangeListener listener;
    private String bookListTag;
    private List<TxtChapter> chapters = new ArrayList<>();
    private List<TxtPage> pages = new ArrayList<>();
    private int chapterPos;
    private int pagePos;
    /**
     * The page to land on at the next openChapter, unless reloading keeps pagePos.
     */
    private int targetPage;
    /**
     * The chapter whose text is currently in pages, or -1 when none is. openChapter skips paging
     * again when this equals chapterPos, the status is FINISH and no reload is forced.
     */
    private int loadedChapterPos = -1;
    private int pageStatus = STATUS_LOADING;
    /**
     * Both stay 0 until prepareDisplay runs; openChapter does not paginate while width is 0.
     */
    private int width;
    private int height;
    private int battery = 100;
    private boolean nightMode;
    private PageMode pageMode;
    private PageStyle pageStyle;
    /**
     * Set by the first openChapter that finds chapters. Once set, refreshChapterList no longer
     * jumps to the saved position, and prepareDisplay pages the chapter again.
     */
    private boolean chapterOpen;
    private boolean chapterLocked;
    private boolean reloading;
    private boolean forceLoad;
    /**
     * The whole text of a local txt file, read once and then sliced for every chapter.
     */
    private String localText;

    PageLoader(PageView pageView, CollBookBean collBook) {
        this.pageView = pageView;
        this.collBook = collBook;
        nightMode = settings.isNightMode();
        pageMode = settings.getPageMode();
        pageStyle = settings.getPageStyle();
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        tipPaint.setTextSize(DensityUtil.dp2px(12));
        // The paints must be sized before any pagination, because breakLines and lineHeight
        // measure with them.
        applyTextSize(settings.getTextSize());
    }

    public void setBookListTag(String bookListTag) {
        this.bookListTag = bookListTag;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public CollBookBean getCollBook() {
        return collBook;
    }

    public List<TxtChapter> getChapterCategory() {
        return chapters;
    }

    public int getChapterPos() {
        return chapterPos;
    }

    public int getPagePos() {
        return pagePos;
    }

    public int getPageStatus() {
        return pageStatus;
    }

    public void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
    }

    public PageStyle getPageStyle() {
        return pageStyle;
    }

    PageMode getPageMode() {
        return pageMode;
    }

    public void setChapterOpen(boolean chapterOpen) {
        this.chapterOpen = chapterOpen;
    }

    /**
     * While set, pages are not shown: the chapter has to be bought first.
     */
    public void setChapterLocked(boolean chapterLocked) {
        this.chapterLocked = chapterLocked;
        // Stays set through a locked call, because openChapter returns before clearing it; the
        // first unlocked call, after a purchase for example, therefore reads and pages the text
        // again.
        forceLoad = true;
        openChapter();
    }

    /**
     * With reloading set, the next openChapter keeps the current page.
     */
    public void setReloading(boolean reloading) {
        this.reloading = reloading;
    }

    /**
     * With forceLoad set, the next openChapter reads the chapter again even if it is already paged.
     */
    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    /**
     * Takes the chapter list from the book (parsing a local txt file that has none yet) and, the
     * first time, opens the chapter of the saved reading position.
     */
    public void refreshChapterList() {
        List<BookChapterBean> beans = collBook.getBookChapters();
        // A local book with no chapter list yet is parsed here, and the result is stored on the
        // book and in the database, so later opens reuse that list.
        if (collBook.isLocal() && (beans == null || beans.isEmpty())) {
            beans = parseLocalChapters();
            collBook.setBookChapters(beans);
            BookRepository.getInstance().saveBookChapters(beans);
        }
        List<TxtChapter> list = new ArrayList<>();
        if (beans != null) {
            for (BookChapterBean bean : beans) {
                TxtChapter chapter = new TxtChapter();
                chapter.setBookId(collBook.get_id());
                chapter.setTitle(bean.getTitle());
                chapter.setLink(bean.getLink());
                chapter.setAuth(bean.getAuth());
                chapter.setStart(bean.getStart());
                chapter.setEnd(bean.getEnd());
                list.add(chapter);
            }
        }
        // Replaced with a new list rather than cleared, so a list handed to the listener earlier
        // is not changed underneath it.
        chapters = list;
        if (listener != null) {
            listener.onCategoryFinish(chapters);
        }
        // The saved position applies only before the first open; later refreshes keep the reader
        // on their current chapter.
        if (!chapterOpen) {
            BookRecordBean record = BookRepository.getInstance().getBookRecord(collBook.get_id());
            // A non-negative index set on the book wins over the saved record and opens at page 0.
            // Without one, the record supplies both chapter and page; with neither, the current
            // chapterPos and targetPage stay.
            if (collBook.getIndex() >= 0) {
                chapterPos = collBook.getIndex();
                targetPage = 0;
            } else if (record != null) {
                chapterPos = record.getChapter();
                targetPage = record.getPagePos();
            }
            // Clamped into the list: a record at chapter 30 of a 25-chapter list opens chapter 24.
            // With no chapters, size - 1 is -1 and max makes it 0, and openChapter then reports
            // the book as empty.
            chapterPos = Math.max(0, Math.min(chapterPos, chapters.size() - 1));
            if (listener != null) {
                listener.onChapterChange(chapterPos);
            }
            openChapter();
        }
    }

    /**
     * Pages the current chapter. Without its text, the chapter (and the next ones) are requested and
     * the loader waits in STATUS_LOADING until openChapter is called again.
     */
    public void openChapter() {
        if (chapters.isEmpty()) {
            pageStatus = STATUS_EMPTY;
            pageView.invalidate();
            return;
        }
        // Marked open before the early returns, so prepareDisplay re-runs this once a size is
        // known; a locked chapter stays unpaged, and draw shows the purchase message.
        chapterOpen = true;
        if (width == 0 || chapterLocked) {
            pageView.invalidate();
            return;
        }
        // The text is paged again only when forced, when the chapter changed, or when the last
        // load did not finish; otherwise only the page position below changes.
        if (forceLoad || loadedChapterPos != chapterPos || pageStatus != STATUS_FINISH) {
            String content = loadContent(chapters.get(chapterPos));
            // Text not cached yet: pages and loadedChapterPos are cleared so the next call loads
            // again, the loading message is drawn, and this chapter and the following one are
            // requested.
            if (content == null) {
                pageStatus = STATUS_LOADING;
                pages = new ArrayList<>();
                loadedChapterPos = -1;
                pageView.invalidate();
                requestChapters();
                return;
            }
            pages = paginate(chapters.get(chapterPos).getTitle(), content);
            loadedChapterPos = chapterPos;
            // A chapter whose text has only blank lines produces no pages and is shown as empty.
            pageStatus = pages.isEmpty() ? STATUS_EMPTY : STATUS_FINISH;
        }
        // A reload keeps the current page index instead of the target. The clamp then fits it to
        // the new page count: page index 9 in a chapter that now has 6 pages becomes 5.
        if (!reloading) {
            pagePos = targetPage;
        }
        // With no pages, min gives -1 and max raises it to 0; draw does not read pages in that
        // case, because a status message is shown instead.
        pagePos = Math.max(0, Math.min(pagePos, pages.size() - 1));
        // Both flags last for one completed open only.
        reloading = false;
        forceLoad = false;
        if (listener != null) {
            // The page count is reported before the page, so the listener can size its page range
            // before it moves to the page.
            listener.onPageCountChange(pages.size());
            listener.onPageChange(pagePos);
        }
        pageView.invalidate();
    }

    public void chapterError() {
        // Shows the failure message. Because the status is no longer FINISH, the next openChapter
        // tries to load the chapter again.
        pageStatus = STATUS_ERROR;
        pageView.invalidate();
    }

    public void skipToChapter(int pos) {
        // Positions outside the list are ignored; a valid one opens at its first page.
        if (pos < 0 || pos >= chapters.size()) {
            return;
        }
        openAt(pos, 0);
    }

    public boolean skipPreChapter() {
        if (chapterPos <= 0) {
            return false;
        }
        openAt(chapterPos - 1, 0);
        return true;
    }

    public boolean skipNextChapter() {
        if (chapterPos + 1 >= chapters.size()) {
            return false;
        }
        openAt(chapterPos + 1, 0);
        return true;
    }

    public void skipToPage(int pos) {
        // Only moves within a fully paged chapter; in any other status it neither notifies the
        // listener nor redraws.
        if (pageStatus != STATUS_FINISH) {
            return;
        }
        pagePos = Math.max(0, Math.min(pos, pages.size() - 1));
        if (listener != null) {
            listener.onPageChange(pagePos);
        }
        pageView.invalidate();
    }

    public boolean skipToPrePage() {
        if (pageStatus == STATUS_FINISH && pagePos > 0) {
            skipToPage(pagePos - 1);
            return true;
        }
        // From the first page, turning back opens the previous chapter on its last page. This is
        // refused while a chapter is loading and at chapter 0, but allowed after an error or an
        // empty chapter.
        if (pageStatus == STATUS_LOADING || chapterPos <= 0) {
            return false;
        }
        openAt(chapterPos - 1, LAST_PAGE);
        return true;
    }

    public boolean skipToNextPage() {
        if (pageStatus == STATUS_FINISH && pagePos < pages.size() - 1) {
            skipToPage(pagePos + 1);
            return true;
        }
        // At the last page of the last chapter with a list tag set, this opens the recommendation
        // screen; the method still returns false below, since there is no next chapter.
        if (pageStatus == STATUS_FINISH && chapterPos + 1 >= chapters.size() && bookListTag != null) {
            // 读完最后一章：推荐同标签的书
            pageView.getContext().startActivity(new Intent(pageView.getContext(), BookNotEndActivity.class)
                    .putExtra(BookNotEndActivity.EXTRA_BOOK_NAME, collBook.getTitle())
                    .putExtra(BookNotEndActivity.EXTRA_IS_UPDATE, collBook.isUpdate())
                    .putExtra("tag_book_list", bookListTag));
        }
        if (pageStatus == STATUS_LOADING || chapterPos + 1 >= chapters.size()) {
            return false;
        }
        openAt(chapterPos + 1, 0);
        return true;
    }

    /**
     * The listener hears the chapter change first, then, if the chapter opens, the page count and
     * the page.
     */
    private void openAt(int chapter, int page) {
        chapterPos = chapter;
        targetPage = page;
        if (listener != null) {
            listener.onChapterChange(chapterPos);
        }
        openChapter();
    }

    public void saveRecord() {
        if (chapters.isEmpty()) {
            return;
        }
        // Saves the current chapter and page under the book id; nothing is saved while the chapter
        // list is empty, for example after closeBook.
        BookRepository.getInstance().saveBookRecord(new BookRecordBean(collBook.get_id(), chapterPos, pagePos));
    }

    public void closeBook() {
        // After this, the listener is no longer notified and saveRecord does nothing, until
        // refreshChapterList fills the chapters again.
        chapters = new ArrayList<>();
        pages = new ArrayList<>();
        listener = null;
    }

    public void updateBattery(int level) {
        // Shown as a percentage in the footer at the next draw.
        battery = level;
        pageView.invalidate();
    }

    public void updateTime() {
        // Only redraws; draw reads the time from the clock each time.
        pageView.invalidate();
    }

    public void setNightMode(boolean nightMode) {
        // Saved to the settings as well; colors are picked in draw, so a redraw is all that is
        // needed.
        this.nightMode = nightMode;
        settings.setNightMode(nightMode);
        pageView.invalidate();
    }

    /**
     * In px; the chapter is paged again and stays on a page in range.
     */
    public void setTextSize(int textSize) {
        settings.setTextSize(textSize);
        applyTextSize(textSize);
        // reloading keeps the reader's page index, and forceLoad pages the text again with the
        // resized paints.
        reloading = true;
        forceLoad = true;
        openChapter();
    }

    public void setPageMode(PageMode pageMode) {
        // Stored only; nothing is redrawn here.
        this.pageMode = pageMode;
        settings.setPageMode(pageMode);
    }

    public void setPageStyle(PageStyle pageStyle) {
        this.pageStyle = pageStyle;
        settings.setPageStyle(pageStyle);
        pageView.invalidate();
    }

    /**
     * Called with the view's size. A chapter opened before the size was known is paged now. The
     * current page is kept only if the earlier paging finished; otherwise targetPage applies.
     */
    void prepareDisplay(int width, int height) {
        this.width = width;
        this.height = height;
        if (chapterOpen) {
            reloading = pageStatus == STATUS_FINISH;
            forceLoad = true;
            openChapter();
        }
    }

    private void applyTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        // Titles are 1.2 times the body size, so 57 px body text gives 68.4 px titles.
        titlePaint.setTextSize(textSize * 1.2f);
    }

    /**
     * Asks for the current chapter and the next PRE_LOAD ones whose text is not cached.
     */
    private void requestChapters() {
        // Local books never fetch, and without a listener there is nobody to ask.
        if (listener == null || collBook.isLocal()) {
            return;
        }
        List<TxtChapter> missing = new ArrayList<>();
        // Checks chapterPos through chapterPos + PRE_LOAD, stopping at the end of the list: at
        // chapter 10 of 20 that is chapters 10 and 11, and at the last chapter only that one.
        for (int i = chapterPos; i < chapters.size() && i <= chapterPos + PRE_LOAD; i++) {
            TxtChapter chapter = chapters.get(i);
            // Uses the same cache-file existence test as loadContent, so a chapter is requested
            // exactly when it would not load.
            if (!BookRepository.getInstance().getChapterFile(chapter.getBookId(), chapter.getTitle()).exists()) {
                missing.add(chapter);
            }
        }
        if (!missing.isEmpty()) {
            listener.requestChapters(missing);
        }
    }

    /**
     * The chapter's text, or null when it is not available yet.
     */
    private String loadContent(TxtChapter chapter) {
        if (collBook.isLocal()) {
            String text = localText();
            // Local chapters are slices of the whole text by the character offsets recorded when
            // the file was parsed.
            return text.substring((int) chapter.getStart(), (int) chapter.getEnd());
        }
        File file = BookRepository.getInstance().getChapterFile(chapter.getBookId(), chapter.getTitle());
        // null only when no cache file exists; openChapter treats that as loading.
        return file.exists() ? FileUtils.readFile(file) : null;
    }

    private String localText() {
        if (localText == null) {
            // For a local book, the book id is the path of its txt file.
            localText = FileUtils.readFile(new File(collBook.get_id()));
        }
        return localText;
    }

    /**
     * Splits a local txt file at its "第…章" lines; text before the first of them (or a file without
     * them) is a chapter titled with the book's name.
     */
    private List<BookChapterBean> parseLocalChapters() {
        String text = localText();
        List<BookChapterBean> list = new ArrayList<>();
        List<Integer> titleStarts = new ArrayList<>();
        List<Integer> starts = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        Matcher matcher = CHAPTER_TITLE.matcher(text);
        while (matcher.find()) {
            // titleStarts is where each title line begins and starts is just past it, so the
            // chapter text does not repeat its title.
            titleStarts.add(matcher.start());
            starts.add(matcher.end());
            titles.add(matcher.group().trim());
        }
        // When there are no title lines, or non-blank text comes before the first one, that
        // leading text becomes chapter 0, named after the book and starting at offset 0.
        if (starts.isEmpty() || !text.substring(0, titleStarts.get(0)).trim().isEmpty()) {
            titleStarts.add(0, 0);
            starts.add(0, 0);
            titles.add(0, collBook.getTitle());
        }
        for (int i = 0; i < starts.size(); i++) {
            BookChapterBean bean = new BookChapterBean();
            // The book id, "#" and the index, so parsing the same file again gives the same ids.
            bean.setId(collBook.get_id() + "#" + i);
            bean.setBookId(collBook.get_id());
            bean.setTitle(titles.get(i));
            bean.setAuth("1");
            bean.setStart(starts.get(i));
            // Each chapter ends where the next title line begins, and the last one ends at the end
            // of the text. For "序\n第一章 A\nxx", chapter 0 spans 0 to 2, and 第一章 A spans 7 to 10.
            bean.setEnd(i + 1 < starts.size() ? titleStarts.get(i + 1) : text.length());
            list.add(bean);
        }
        return list;
    }

    private float lineHeight(Paint paint) {
        return paint.getTextSize() * 1.5f;
    }

    /**
     * Fills pages line by line. The first page starts with the title lines and one blank body-line
     * gap, so it holds fewer body lines; later pages start empty.
     */
    private List<TxtPage> paginate(String title, String content) {
        int textWidth = width - margin * 2;
        // Six tip-text heights are kept for the header and footer: with a height of 1920, a margin
        // of 48 and 36 px tips, the text area is 1920 - 96 - 216 = 1608 px.
        float textHeight = height - margin * 2 - tipPaint.getTextSize() * 6;
        List<TxtPage> result = new ArrayList<>();
        TxtPage page = new TxtPage();
        float used = 0;
        for (String line : breakLines(titlePaint, title, textWidth)) {
            page.titleLines.add(line);
            used += lineHeight(titlePaint);
        }
        used += lineHeight(textPaint);
        // Each non-blank paragraph is trimmed and indented with two full-width spaces; blank lines
        // are dropped, so no empty lines appear between paragraphs.
        for (String paragraph : content.split("\n")) {
            String text = paragraph.trim();
            if (text.isEmpty()) {
                continue;
            }
            for (String line : breakLines(textPaint, "　　" + text, textWidth)) {
                // A new page starts when the next line would overflow, except that a page with no
                // body lines yet always takes the line, so a long title or a tiny view cannot
                // stall. With 1608 px and 85.5 px lines, a continuation page holds 18 lines.
                if (used + lineHeight(textPaint) > textHeight && !page.lines.isEmpty()) {
                    result.add(page);
                    page = new TxtPage();
                    used = 0;
                }
                page.lines.add(line);
                used += lineHeight(textPaint);
            }
        }
        // A final partial page is kept, but a page with only title lines is dropped, so a chapter
        // with no body text has no pages.
        if (!page.lines.isEmpty()) {
            result.add(page);
        }
        return result;
    }

    private List<String> breakLines(Paint paint, String text, int textWidth) {
        List<String> lines = new ArrayList<>();
        String rest = StringUtils.nullToEmpty(text);
        while (!rest.isEmpty()) {
            // breakText returns how many characters fit in textWidth. Forcing at least 1 means a
            // character wider than the line still advances, and the loop ends.
            int n = Math.max(1, paint.breakText(rest, true, textWidth, null));
            lines.add(rest.substring(0, n));
            rest = rest.substring(n);
        }
        return lines;
    }

    void draw(Canvas canvas) {
        // Night mode overrides both the text color and the page style's background.
        int textColor = ContextCompat.getColor(pageView.getContext(), nightMode ? R.color.nb_read_font_night : R.color.wordcolor);
        canvas.drawColor(ContextCompat.getColor(pageView.getContext(), nightMode ? R.color.nb_category_font_night : pageStyle.getBgColor()));
        textPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        tipPaint.setColor(textColor);
        // The header baseline sits one tip height below the top margin.
        float tipBaseline = margin + tipPaint.getTextSize();
        if (!chapters.isEmpty()) {
            canvas.drawText(chapters.get(chapterPos).getTitle(), margin, tipBaseline, tipPaint);
        }
        String status = statusText();
        if (status != null) {
            // Centered, but never starting left of the margin when the message is wider than the
            // page.
            float x = (width - textPaint.measureText(status)) / 2;
            canvas.drawText(status, Math.max(margin, x), height / 2f, textPaint);
        } else {
            // Reached only when the status is FINISH and pages is not empty, and pagePos has
            // already been clamped into range.
            TxtPage page = pages.get(pagePos);
            // The body starts two tip heights below the header. Each line adds its height before
            // being drawn, so y is always that line's baseline.
            float y = tipBaseline + tipPaint.getTextSize() * 2;
            for (String line : page.titleLines) {
                y += lineHeight(titlePaint);
                canvas.drawText(line, margin, y, titlePaint);
            }
            if (!page.titleLines.isEmpty()) {
                // Matches the one-line gap that paginate counts after the title.
                y += lineHeight(textPaint);
            }
            for (String line : page.lines) {
                y += lineHeight(textPaint);
                canvas.drawText(line, margin, y, textPaint);
            }
            String progress = (pagePos + 1) + "/" + pages.size();
            // Right-aligned, so the right edge of text such as "3/12" sits at one margin from the
            // right.
            canvas.drawText(progress, width - margin - tipPaint.measureText(progress), height - margin, tipPaint);
        }
        // Drawn in every status, with the time formatted from the clock at each draw.
        canvas.drawText("电量 " + battery + "%  " + StringUtils.formatDate(System.currentTimeMillis(), "HH:mm"),
                margin, height - margin, tipPaint);
    }

    private String statusText() {
        // The purchase message takes priority over any loading status.
        if (chapterLocked) {
            return "本章需要购买后阅读";
        }
        switch (pageStatus) {
            case STATUS_FINISH:
                return pages.isEmpty() ? "文章内容为空" : null;
            case STATUS_ERROR:
                return "加载失败";
            case STATUS_EMPTY:
                return "文章内容为空";
            // Covers STATUS_LOADING, the initial status.
            default:
                return "正在拼命加载中...";
        }
    }

    /**
     * Only a chapter's first page has title lines.
     */
    private static class TxtPage {
        final List<String> titleLines = new ArrayList<>();
        final List<String> lines = new ArrayList<>();
    }

    /**
     * Every callback runs synchronously on the thread that called into the loader.
     */
    public interface OnPageChangeListener {
        /**
         * Called with the new index before that chapter is opened.
         */
        void onChapterChange(int pos);

        /**
         * The chapters whose text has to be fetched before they can be shown.
         */
        void requestChapters(List<TxtChapter> chapters);

        /**
         * Called after each refreshChapterList with the new list, before any chapter opens.
         */
        void onCategoryFinish(List<TxtChapter> chapters);

        /**
         * Called after each completed open, just before onPageChange.
         */
        void onPageCountChange(int count);

        /**
         * Called after each completed open and after each skipToPage within a paged chapter.
         */
        void onPageChange(int pos);
    }
}
