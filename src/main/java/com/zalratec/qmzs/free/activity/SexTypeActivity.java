/*
 * Lets the user set a reading preference in two steps: first a male or female choice, then any
 * number of book types from a list the server returns for that choice. The saved "preference"
 * value decides which choice is highlighted on entry. Picking one stores it, hides both choices
 * and requests the type list, and a successful reply builds the two-column grid. The confirm
 * button joins the names of the selected types and submits them with the gender; a successful
 * reply posts an EventBus message and closes the screen. gender, typeList and typeAdapter carry
 * state from one step to the next.
 */
package com.zalratec.qmzs.free.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratec.qmzs.free.R;
import com.zalratec.qmzs.free.adapter.BookTypeChoiceAdapter;
import com.zalratec.qmzs.free.base.BaseActivity;
import com.zalratec.qmzs.free.base.BaseSubscriber;
import com.zalratec.qmzs.free.base.adapter.BaseListAdapter;
import com.zalratec.qmzs.free.bean.BookClassifyEntity;
import com.zalratec.qmzs.free.bean.EventBusMessage;
import com.zalratec.qmzs.free.bean.ReplyEntity;
import com.zalratec.qmzs.free.network.RetrofitHelper;
import com.zalratec.qmzs.free.utils.SharedPreUtils;
import com.zalratec.qmzs.free.utils.SystemUtils;
import com.zalratec.qmzs.free.utils.ToastUtil;
import com.zalratec.qmzs.free.widget.GridSpacingItemDecoration;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 阅读偏好
 */
public class SexTypeActivity extends BaseActivity {
    private static final String PREFERENCE_TITLE = "阅读偏好";

    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview_choice_type)
    RecyclerView recyclerviewChoiceType;
    @BindView(R.id.tv_start_main)
    TextView tvChoiceType;//选好了
    @BindView(R.id.lin_boy_book)
    LinearLayout linBoyBook;//男性
    @BindView(R.id.lin_girl_book)
    LinearLayout linGirlBook;//女性
    @BindView(R.id.tv_now_boy)
    TextView tvNowBoy;
    @BindView(R.id.tv_now_girl)
    TextView tvNowGirl;
    /**
     * Read from the "preference" key. Only "male" or "female" highlights a button, and any other
     * value, including a missing one, highlights neither. chooseGender writes the new choice back.
     */
    private String gender;//male--男性  female--女性
    /**
     * Replaced by the server's list on each successful request, so selected positions index into
     * the list the adapter was last given.
     */
    private List<BookClassifyEntity.TypeListBean> typeList;
    /**
     * Type names each ended by ";" and sent on submit; empty when nothing is selected.
     */
    private String selectedTypeNames;
    private BookTypeChoiceAdapter typeAdapter;
    /**
     * Positions as reported by the adapter; read again on each item click and on confirm.
     */
    private List<Integer> selectedPositions;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_sex_book;
    }

    @Override
    protected void preInit(Bundle savedInstanceState) {
        super.preInit(savedInstanceState);
        gender = SharedPreUtils.getInstance().getString("preference");
        typeList = new ArrayList<>();
        selectedTypeNames = "";
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(PREFERENCE_TITLE);
        ivBack.setVisibility(View.VISIBLE);
        if ("female".equals(gender)) {
            linGirlBook.setBackgroundResource(R.drawable.tv_round_red_pink_style);
            tvNowGirl.setVisibility(View.VISIBLE);
        } else if ("male".equals(gender)) {
            linBoyBook.setBackgroundResource(R.drawable.tv_round_red_pink_style);
            tvNowBoy.setVisibility(View.VISIBLE);
        }
        // The confirm button starts with the style used for an empty selection.
        tvChoiceType.setBackgroundResource(R.drawable.button_pink);

    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarColor(this, R.color.top_red, true, 0f);
    }

    @OnClick({R.id.iv_back, R.id.tv_start_main, R.id.lin_boy_book, R.id.lin_girl_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.lin_boy_book://选择男性
                //选择后刷新 列表
                gender = "male";
                chooseGender();
                break;
            case R.id.lin_girl_book://选择女性
                //选择后刷新 列表
                gender = "female";
                chooseGender();
                break;
            case R.id.tv_start_main: //选择 完成
                MobclickAgent.onEvent(context, "type_choice_select_ok");
                selectedTypeNames = "";
                // typeAdapter exists only after requestTypeList has succeeded with a non-empty
                // list; before that no types are sent.
                if (typeAdapter != null && typeAdapter.getSelectedPositions().size() > 0) {
                    selectedPositions = typeAdapter.getSelectedPositions();
                    for (int i = 0; i < selectedPositions.size(); i++) {
                        // Each name gets a trailing ";", so positions 0 and 2 of types A, B, C
                        // give "A;C;".
                        selectedTypeNames = selectedTypeNames + typeList.get(selectedPositions.get(i)).getType() + ";";
                    }
                }
                // Submits even with no selection, sending an empty string for the types.
                submitTypeSelection();
                break;
        }
    }

    private void chooseGender() {
        //选择偏好后 的点击事件
        MobclickAgent.onEvent(context, "type_choice_click", gender);
        SharedPreUtils.getInstance().putString("preference", gender);
        // Both choices are hidden here, so the gender can be picked only once per visit to this
        // screen.
        linBoyBook.setVisibility(View.GONE);
        linGirlBook.setVisibility(View.GONE);
        recyclerviewChoiceType.setVisibility(View.VISIBLE);
        tvChoiceType.setVisibility(View.VISIBLE);
        requestTypeList();
    }

    private void setupTypeList(RecyclerView typeListView) {
        // Two columns; setupTypeList runs after each successful type request and installs a new
        // adapter each time.
        typeListView.setLayoutManager(new GridLayoutManager(context, 2));
        typeListView.addItemDecoration(new GridSpacingItemDecoration(10, 2));
        typeListView.setHasFixedSize(true);
        typeListView.setNestedScrollingEnabled(false);
        typeAdapter = new BookTypeChoiceAdapter();
        typeListView.setAdapter(typeAdapter);
        typeAdapter.replaceAll(typeList);
        typeAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // After each tap the confirm button switches between the empty-selection style and
                // the has-selection style.
                selectedPositions = typeAdapter.getSelectedPositions();
                if (selectedPositions.size() == 0) {
                    tvChoiceType.setBackgroundResource(R.drawable.button_pink);
                } else {
                    tvChoiceType.setBackgroundResource(R.drawable.bg_top_red);
                }
            }
        });
    }

    //偏好-获取偏好分类
    private void requestTypeList() {
        RetrofitHelper.getBookService().getBookTypes(SystemUtils.getUid(), gender)
                .map(new RetrofitHelper.HttpResultFunc<BookClassifyEntity>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BookClassifyEntity>(context, TAG) {
                    @Override
                    public void onSuccess(BookClassifyEntity classifyEntity) {
                        super.onSuccess(classifyEntity);
                        if (classifyEntity != null) {
                            if (classifyEntity.getTypeList() != null && classifyEntity.getTypeList().size() > 0) {
                                // The old list is cleared before the field is pointed at the
                                // server's list.
                                if (typeList != null && typeList.size() > 0) {
                                    typeList.clear();
                                }
                                typeList = classifyEntity.getTypeList();
                                setupTypeList(recyclerviewChoiceType);
                            } else {
                                ToastUtil.show("加载分类错误");
                            }
                        } else {
                            ToastUtil.show("加载分类错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("加载分类错误");
                    }
                });
    }

    //阅读偏好-提交
    private void submitTypeSelection() {
        // Sends the user id, the chosen gender and the joined type names.
        RetrofitHelper.getBookService().getReadPrefer(SystemUtils.getUid(), gender, selectedTypeNames)
                .map(new RetrofitHelper.HttpResultFunc<ReplyEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ReplyEntity>(context, TAG) {
                    @Override
                    public void onSuccess(ReplyEntity replyEntity) {
                        super.onSuccess(replyEntity);
                        // Only business code "0" counts as success; for any other code or a null
                        // reply this handler shows nothing and the screen stays open.
                        if (replyEntity != null && replyEntity.getBusCode().equals("0")) {
                            ToastUtil.show("设置成功");
                            //提交成功后通知并关闭页面
                            EventBus.getDefault().post(new EventBusMessage(EventBusMessage.PERSONAL_TYPE, null));
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("出错了");
                    }
                });
    }

}
