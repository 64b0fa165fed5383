/*
 * Lets the user pick book categories after the preference is chosen. The categories for the stored
 * preference are fetched and shown in a two-column grid whose selection the adapter tracks, and
 * the start button's background changes with whether anything is selected. Both the skip icon and
 * the start button post the preference and the selectedTypes string to the server. Only a reply
 * with busCode "0" opens MainActivity and finishes this screen.
 */
package com.zalratec.qmzs.free;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.adapter.BookTypeChoiceAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.bean.BookClassifyEntity;
import com.zalratec.qmzs.free.bean.ReplyEntity;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TypeChoiceActivity extends BaseActivity {
    @BindView(R.id.recyclerview_choice_personal)
    RecyclerView recyclerviewChoicePersonal;
    @BindView(R.id.tv_start_main)
    TextView tvStartMain;
    private BookTypeChoiceAdapter typeAdapter;
    /**
     * Replaced by the server's list once loaded; adapter positions index into it, so the adapter
     * must be filled from this same list.
     */
    private List<BookClassifyEntity.TypeListBean> typeList;
    private String preference;
    /**
     * Latest selection read from the adapter, refreshed on each grid click and on a start tap.
     */
    private List<Integer> selectedPositions;
    /**
     * Semicolon-terminated list of type values sent by savePreference; starts empty in preInit and
     * is rebuilt only by the start button.
     */
    private String selectedTypes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_choice;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
        // Written by SexChoiceActivity; sent with both the category request and the save request.
        preference = SharedPreUtils.getInstance().getString("preference");
        typeList = new ArrayList<>();
        selectedTypes = "";
    }

    @Override
    protected void initView() {
        super.initView();
        // The grid and adapter are created only after the categories arrive, so typeAdapter stays
        // null until a load succeeds.
        loadTypes();
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void setupTypeGrid(RecyclerView recyclerView) {
        // Two columns, matching the span count given to the spacing decoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(10, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        typeAdapter = new BookTypeChoiceAdapter();
        recyclerView.setAdapter(typeAdapter);
        // Called after onTypesLoaded has replaced typeList, so adapter positions line up with the
        // entries that the start button reads.
        typeAdapter.replaceAll(typeList);
        typeAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the button's look changes here; the selection itself is read again when
                // start is tapped.
                selectedPositions = typeAdapter.getSelectedPositions();
                if (selectedPositions.size() == 0) {
                    tvStartMain.setBackgroundResource(R.drawable.button_pink);
                } else {
                    tvStartMain.setBackgroundResource(R.drawable.bg_top_red);
                }
            }
        });
    }

    @OnClick({R.id.iv_skip, R.id.tv_start_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_skip:
                // Skip sends selectedTypes as it stands, without rebuilding it from the grid.
                savePreference();

                break;
            case R.id.tv_start_main:
                // With no adapter or no selection, the save still goes out and no types are added.
                // Reset on every tap, so a tap after a failed save does not send the types twice.
                selectedTypes = "";
                if (typeAdapter != null)
                    if (typeAdapter.getSelectedPositions() != null && typeAdapter.getSelectedPositions().size() > 0) {
                        selectedPositions = typeAdapter.getSelectedPositions();
                        // Selected types are sent as a ";"-terminated list.
                        for (int i = 0; i < selectedPositions.size(); i++) {
                            // Order follows selectedPositions; for example, positions [2, 0] with
                            // types "x" at 0 and "z" at 2 give "" then "z;" then "z;x;".
                            selectedTypes = selectedTypes + typeList.get(selectedPositions.get(i)).getType() + ";";
                        }
                    }
                savePreference();
                break;
        }
    }

    private void loadTypes() {
        // Asks for the categories of this uid and preference on the io scheduler and delivers the
        // result on the main thread, where the grid is built.
        RetrofitHelper.getBookService().getBookTypes(SystemUtils.getUid(), preference)
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BookClassifyEntity>(context, TAG) {

                    @Override
                    public void onSuccess(BookClassifyEntity bookTypeEntity) {
                        onTypesLoaded(bookTypeEntity);
                    }

                    public void onTypesLoaded(BookClassifyEntity bookTypeEntity) {
                        // Runs the base subscriber's success handling before using the result.
                        super.onSuccess(bookTypeEntity);
                        if (bookTypeEntity != null) {
                            // Only a non-empty list replaces typeList and builds the grid; a null
                            // entity or an empty list shows an error toast and leaves typeAdapter
                            // null.
                            if (bookTypeEntity.getTypeList() != null && bookTypeEntity.getTypeList().size() > 0) {
                                if (typeList != null && typeList.size() > 0) {
                                    typeList.clear();
                                }
                                typeList = bookTypeEntity.getTypeList();
                                setupTypeGrid(recyclerviewChoicePersonal);
                            } else {
                                ToastUtil.show("加载分类错误");
                            }
                        } else {
                            ToastUtil.show("加载分类错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error only shows a toast and no retry is made, so the grid stays
                        // empty; both buttons still send the save request.
                        ToastUtil.show("加载分类错误");
                    }
                });
    }

    private void savePreference() {
        // Sends the uid, the stored preference and whatever selectedTypes holds at this moment.
        RetrofitHelper.getBookService().getReadPrefer(SystemUtils.getUid(), preference, selectedTypes)
                .map(new RetrofitHelper.HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ReplyEntity>(context, TAG) {
                    @Override
                    public void onSuccess(ReplyEntity replyEntity) {
                        onPreferenceSaved(replyEntity);
                    }

                    public void onPreferenceSaved(ReplyEntity replyEntity) {
                        super.onSuccess(replyEntity);
                        // Only busCode "0" counts as saved and leads to MainActivity; any other
                        // reply leaves the user here to tap again.
                        if (replyEntity != null && replyEntity.getBusCode().equals("0")) {
                            ToastUtil.show("设置成功");
                            goToMain();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling a toast is shown and the screen stays, so
                        // the user can tap skip or start again.
                        super.onError(e);
                        ToastUtil.show("出错了");
                    }
                });
    }
}
