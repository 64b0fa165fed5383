/*
 * Base fragment that stays registered with the default EventBus from onCreate to onDestroy. It
 * also merges the pager visibility hint with resume and pause into one callback. Both the register
 * and unregister steps are guarded by isRegistered, so a repeated call does nothing. onResume,
 * onPause and setUserVisibleHint all go through onVisibilityChanged, which passes its final answer
 * to onFragmentVisibleChange for subclasses to override.
 */
package com.zalratec.qmzs.free.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.zalratec.qmzs.free.bean.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class NewBaseFragment extends Fragment {
    public static final String TAG = "BaseFragment";
    protected Context context;
    protected LayoutInflater inflater;
    protected View rootView;
    protected Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View findViewById(int viewId) {
        // rootView is not assigned in this class, so this returns null unless a subclass sets it.
        if (rootView != null) {
            return rootView.findViewById(viewId);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a fragment whose visibility hint is true reports a change here, so hidden pages
        // stay silent across resume and pause.
        if (getUserVisibleHint()) {
            onVisibilityChanged(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChanged(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the fragment is resumed is not reported here; onResume
        // reports it later.
        if (isResumed()) {
            onVisibilityChanged(isVisibleToUser, true);
        }
    }

    /**
     * 可见性变化时调用，父 Fragment 不可见时当作不可见处理
     *
     * @param visible: 可见性变化标志
     * @param fromUserVisibleHint: 是否由 setUserVisibleHint 触发
     */
    public void onVisibilityChanged(boolean visible, boolean fromUserVisibleHint) {
        if (visible) {
            Fragment parentFragment = getParentFragment();
            // A visible child of a hidden parent is reported as hidden: with the parent hint false
            // and the child hint true, the call is onFragmentVisibleChange(false).
            if (parentFragment != null && !parentFragment.getUserVisibleHint()) {
                visible = false;
            }
        }
        onFragmentVisibleChange(visible);
    }

    public void onFragmentVisibleChange(boolean isVisible) {

    }

    protected void onInitData(Bundle savedInstanceState) {

    }

    protected void onInitView(Bundle savedInstanceState) {
    }

    protected void onLoadData(Bundle savedInstanceState) {

    }

    protected void onInitListener() {
    }

    /**
     * Because it is sticky, the latest sticky EventBusMessage reaches the fragment as soon as it
     * registers. The method also gives every subclass a subscriber method, so register() in
     * onCreate succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBusMessage event) {

    }
}
