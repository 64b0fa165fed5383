/*
 * Robolectric tests of book comments: writing them from the details screen of book 2002, then the
 * preview and hot lists there, the full list, and the single-comment detail in CommentsActivity,
 * with replies and likes. Each test logs in as a guest and sends text through the write() helper's
 * dialog, then waits for the 发送成功 toast. It resets toasts between sends so an old toast cannot end
 * a wait early. Later steps call details() again to get a screen that shows what the server now
 * holds, and they read rows by view id through text().
 */
package com.zalratec.qmzs.free;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalratec.qmzs.free.activity.BookDetailsActivity;
import com.zalratec.qmzs.free.activity.CommentsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Comments written from the details screen, and the comment screens: detail, replies, likes, list.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    @Rule
    public final AppRunner app = new AppRunner();

    /**
     * Each call starts a new details screen for book 2002, which is how later checks see comments
     * sent earlier. The wait on tv_like_other shows the screen has loaded.
     */
    private BookDetailsActivity details() {
        BookDetailsActivity details = app.start(BookDetailsActivity.class,
                new Intent(AppRunner.application(), BookDetailsActivity.class).putExtra("book_id", "2002"));
        app.runUntil(() -> details.findViewById(R.id.tv_like_other).isShown());
        return details;
    }

    /** Types text into the comment dialog that tapping button opened and sends it. */
    private void write(View button, String text) {
        button.performClick();
        // Relies on the click having just opened a dialog, since getLatestDialog returns the
        // newest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_your_comments)).setText(text);
        dialog.findViewById(R.id.tv_commit).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aCommentTooLongOrEmptyIsNotSent() {
        app.loginAsGuest();
        BookDetailsActivity details = details();
        // The comment is 501 characters. The last send, tooLong.substring(1) at 500 characters, is
        // accepted, so 501 is one over the limit.
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 501; i++) {
            tooLong.append('字');
        }
        write(details.findViewById(R.id.tv_write_comments), tooLong.toString());
        app.runUntil(() -> "字数超出，请重新编辑".equals(ShadowToast.getTextOfLatestToast()));
        // A refused comment leaves its dialog open for editing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog is dismissed and the toast reset so the empty case is judged alone; an empty
        // comment gets the same 字数超出 toast.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowToast.reset();
        write(details.findViewById(R.id.tv_write_comments), "");
        app.runUntil(() -> "字数超出，请重新编辑".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        write(details.findViewById(R.id.tv_write_comments), tooLong.substring(1));
        app.runUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSentCommentGetsRepliesAndOneLikePerUser() {
        app.loginAsGuest();
        // This first screen only sends; a second details() screen loads the comment back.
        write(details().findViewById(R.id.tv_write_comments), "宫灯写得真好");
        app.runUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        BookDetailsActivity details = details();
        RecyclerView preview = details.findViewById(R.id.recycler_third_comments);
        // The preview holds the one sent comment, and tapping it opens CommentsActivity on that
        // comment.
        app.runUntil(() -> preview.getChildCount() == 1);
        assertEquals("宫灯写得真好", text(preview.getChildAt(0), R.id.tv_comments));
        preview.getChildAt(0).performClick();
        app.runUntil(() -> app.top() instanceof CommentsActivity);
        CommentsActivity detail = (CommentsActivity) app.top();
        RecyclerView list = detail.findViewById(R.id.recyclerview_comments);
        app.runUntil(() -> list.getChildCount() == 1);

        ShadowToast.reset();
        // Writing from lin_comments replies to the comment, and the reply list lv_comments appears
        // inside the row with one entry.
        write(detail.findViewById(R.id.lin_comments), "同意");
        app.runUntil(() -> list.findViewById(R.id.lv_comments).isShown() && ((RecyclerView) list.findViewById(R.id.lv_comments)).getChildCount() == 1);
        String nick = text(list, R.id.tv_nick_name);
        // A reply reads as the nickname, " : ", then the text, and the nickname is the one shown
        // on the row, the same guest user.
        assertEquals(nick + " : 同意", AppRunner.visibleTexts(list.findViewById(R.id.lv_comments)).get(0));
        // Tapping a reply opens the dialog again and adds a second entry to the same reply list.
        write(((RecyclerView) list.findViewById(R.id.lv_comments)).getChildAt(0), "再说一句");
        app.runUntil(() -> ((RecyclerView) list.findViewById(R.id.lv_comments)).getChildCount() == 2);
        assertEquals(nick + " : 再说一句", AppRunner.visibleTexts(list.findViewById(R.id.lv_comments)).get(1));
        // tv_comment_second shows the reply count, here 2.
        assertEquals("2", text(list, R.id.tv_comment_second));

        // Likes toggle per user: the first tap shows 1, the second takes it back and shows an
        // empty text rather than 0, and the third likes again.
        TextView like = list.findViewById(R.id.tv_comment_support);
        like.performClick();
        app.runUntil(() -> "1".equals(like.getText().toString()));
        like.performClick();
        app.runUntil(() -> "".equals(like.getText().toString()));
        like.performClick();
        app.runUntil(() -> "1".equals(like.getText().toString()));
        detail.finish();

        // A reopened details screen lists the comment among hot comments, with the single like
        // kept by the server.
        BookDetailsActivity again = details();
        RecyclerView hot = again.findViewById(R.id.recycler_hot_comments);
        app.runUntil(() -> hot.getChildCount() == 1);
        assertEquals("1", text(hot.getChildAt(0), R.id.tv_comment_support));
    }

    @Test
    public void moreThanThreeCommentsOpenTheListWhereEachOpensItsDetail() {
        app.loginAsGuest();
        // Four comments are one more than the preview shows, so tv_all_comments appears and the
        // preview stops at three.
        for (int i = 1; i <= 4; i++) {
            ShadowToast.reset();
            write(details().findViewById(R.id.tv_write_comments), "第" + i + "条");
            app.runUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        BookDetailsActivity details = details();
        View all = details.findViewById(R.id.tv_all_comments);
        app.runUntil(all::isShown);
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.recycler_third_comments)).getChildCount());
        all.performClick();
        app.runUntil(() -> app.top() instanceof CommentsActivity);
        RecyclerView list = app.top().findViewById(R.id.recyclerview_comments);
        // The full list is newest first: 第4条 is at row 0, so row 1 is 第3条.
        app.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && list.getChildCount() > 1);
        assertEquals("第4条", text(list.getChildAt(0), R.id.tv_comments));

        list.getChildAt(1).performClick();
        // The detail screen is told apart by its top_title_type extra 评论详情, since it is also a
        // CommentsActivity.
        app.runUntil(() -> "评论详情".equals(app.top().getIntent().getStringExtra("top_title_type")));
        RecyclerView one = app.top().findViewById(R.id.recyclerview_comments);
        app.runUntil(() -> one.getChildCount() == 1);
        assertEquals("第3条", text(one.getChildAt(0), R.id.tv_comments));
        // The single row on the detail screen hides its separator line.
        assertFalse(one.getChildAt(0).findViewById(R.id.line).isShown());
        // A pull on the detail ends when it has loaded again.
        ViewGroup refresh = app.top().findViewById(R.id.refresh_comments);
        // The drag pulls the refresh layout down; its first child must show at once and hide again
        // once the reload is done.
        AppRunner.drag(refresh, 100, 600);
        assertTrue(refresh.getChildAt(0).isShown());
        app.runUntil(() -> !refresh.getChildAt(0).isShown());
    }

    @Test
    public void rowsOfTheListShowOnlyTheirOwnCommentsLikesAndReplies() {
        app.loginAsGuest();
        BookDetailsActivity details = details();
        // Eight comments, enough that the list has to scroll and rebind rows.
        for (int i = 1; i <= 8; i++) {
            ShadowToast.reset();
            write(details.findViewById(R.id.tv_write_comments), "第" + i + "条");
            app.runUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        details.finish();
        details = details();
        View all = details.findViewById(R.id.tv_all_comments);
        app.runUntil(all::isShown);
        all.performClick();
        app.runUntil(() -> app.top() instanceof CommentsActivity);
        RecyclerView list = app.top().findViewById(R.id.recyclerview_comments);
        app.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8 && list.getChildCount() > 1);
        // The newest gets a like and a reply, then the list turns to its oldest.
        TextView like = list.getChildAt(0).findViewById(R.id.tv_comment_support);
        like.performClick();
        app.runUntil(() -> "1".equals(like.getText().toString()));
        // Tapping tv_comments on a row writes a reply to that comment.
        write(list.getChildAt(0).findViewById(R.id.tv_comments), "同意");
        app.runUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.lv_comments).isShown());
        // Rows that leave go straight back to the pool, to be bound again to other comments.
        list.setItemViewCacheSize(0);
        // Scrolling to position 7 brings the oldest comment, 第1条, to the bottom row.
        list.smoothScrollToPosition(7);
        app.runUntil(() -> "第1条".equals(text(list.getChildAt(list.getChildCount() - 1), R.id.tv_comments)));
        // Each row now on screen was rebound from the pool, so each must show no like count, no
        // reply count and no reply list. Values left over from the newest comment's row would fail
        // here.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals("", text(row, R.id.tv_comment_support));
            assertEquals("", text(row, R.id.tv_comment_second));
            assertFalse(row.findViewById(R.id.lv_comments).isShown());
        }
    }
}
