package com.zalratec.qmzs.free;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalratec.qmzs.free.adapter.MainFragmentPageAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.dialog.ExitDialog;
import com.zalratec.qmzs.free.dialog.GoodPraiseDialog;
import com.zalratec.qmzs.free.fragment.BookShopFragment;
import com.zalratec.qmzs.free.fragment.BookshelfFragment;
import com.zalratec.qmzs.free.fragment.HandPickFragment;
import com.zalratec.qmzs.free.fragment.MyFragment;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.widget.UnrollViewPager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: a pager of the four tabs 书库, 精选, 书架 and 我的, switched from the bottom bar.
 */
public class MainActivity extends BaseActivity {
    private static final int TAB_BOOK_SHOP = 0;
    private static final int TAB_HANDPICK = 1;
    private static final int TAB_BOOKSHELF = 2;
    private static final int TAB_MYSELF = 3;
    UnrollViewPager mViewPager;
    RadioButton mainTabBookShop;
    RadioButton mainTabHandpick;
    RadioGroup radioGroup;
    RadioButton mainTabBookshelf;
    private final List<Fragment> fragments = new ArrayList<>();
    private ExitDialog exitDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        fragments.add(BookShopFragment.newInstance(true));
        fragments.add(HandPickFragment.newInstance(false));
        fragments.add(BookshelfFragment.newInstance(false));
        MyFragment myFragment = MyFragment.newInstance();
        fragments.add(myFragment);
        mViewPager.setOffscreenPageLimit(TAB_MYSELF);
        mViewPager.setAdapter(new MainFragmentPageAdapter(getSupportFragmentManager(), fragments));
        selectHandpickTab();
        // Once the pager has laid out its tabs, so the fragment can show the popup.
        mViewPager.post(myFragment::loadPersonInfo);
    }

    /**
     * Back leaves the shelf's edit mode first. Otherwise it asks before leaving: once, while the app
     * has not been rated, with the rating prompt; else with the one exit dialog, whose 退出
     * finishes this screen.
     */
    @Override
    public void onBackPressed() {
        BookshelfFragment bookshelf = (BookshelfFragment) fragments.get(TAB_BOOKSHELF);
        if (bookshelf.isEditMode()) {
            bookshelf.cancelEditMode();
        } else if (!SharedPreUtils.getInstance().getBoolean("good_praise", false)
                && SharedPreUtils.getInstance().getInt("exit_praise_dialog", 0) == 0) {
            new GoodPraiseDialog(this).show();
        } else {
            if (exitDialog == null) {
                exitDialog = new ExitDialog(this);
            }
            exitDialog.show();
        }
    }

    /**
     * 3004 (返回书架) shows the shelf tab.
     */
    @Override
    public void onEvent(EventBusMessage event) {
        if (event.getMsgId() == EventBusMessage.BACK_SHELF) {
            mainTabBookshelf.setChecked(true);
            showPage(TAB_BOOKSHELF);
        }
    }

    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.main_tab_book_shop:
                showPage(TAB_BOOK_SHOP);
                break;
            case R.id.main_tab_handpick:
                // A tap on the tab already shown brings the feed back to the top.
                if (mViewPager.getCurrentItem() == TAB_HANDPICK) {
                    EventBus.getDefault().postSticky(new EventBusMessage(EventBusMessage.SEND_CHOICE_SCROLL));
                }
                showPage(TAB_HANDPICK);
                break;
            case R.id.main_tab_bookshelf:
                showPage(TAB_BOOKSHELF);
                break;
            case R.id.main_tab_book_myself:
                showPage(TAB_MYSELF);
                break;
            default:
                break;
        }
    }

    private void showPage(int tab) {
        if (tab < fragments.size()) {
            mViewPager.setCurrentItem(tab);
        }
    }

    public void selectHandpickTab() {
        mainTabHandpick.setChecked(true);
        showPage(TAB_HANDPICK);
    }

    public void showTabs() {
        radioGroup.setVisibility(View.VISIBLE);
    }

    public void hideTabs() {
        radioGroup.setVisibility(View.GONE);
    }
}
