/*
 * Base fragment that inflates layoutId, binds ButterKnife to that view, and runs the init hooks in
 * a fixed order once the view exists. InitData gets the arguments, or an empty Bundle when there
 * are none. The fragment stays on the default EventBus from onCreate to onDestroy and hands every
 * EventBusTool.Event to EventMessage on the main thread. visibleToUser fires both when a pager
 * shows the fragment and when a hidden fragment is shown again.
 */
package com.cn.ql.frame.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.cn.ql.frame.tool.event.EventBusTool;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类: onCreate 注册EventBus, onCreateView 加载layoutId并绑定ButterKnife,
 * onViewCreated 依次 InitData -> InitSettring -> InitView -> Init
 */
public abstract class BaseFragment extends RxFragment {

    /**
     * Set in onAttach. The toast, keyboard and result helpers do nothing while it is null.
     */
    protected Activity act;
    /** 根布局, onCreateView 起不为空 */
    protected View view;
    private Unbinder unbinder;

    public abstract int layoutId();

    public abstract void InitView();

    public abstract void Init();

    protected void InitData(Bundle bundle) {
    }

    protected void InitSettring() {
    }

    protected void EventMessage(int code, Bundle bundle) {
    }

    protected void onActResult(int requestCode, int resultCode, Intent data) {
    }

    protected void visibleToUser() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        act = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check stops a repeated onCreate on the same instance from registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InitData(getArguments() != null ? getArguments() : new Bundle());
        InitSettring();
        InitView();
        Init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onActResult(requestCode, resultCode, data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible calls visibleToUser, and becoming invisible calls nothing.
        if (isVisibleToUser) visibleToUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) visibleToUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusTool.Event event) {
        // Every registered fragment receives every event, so subclasses filter by code. A null
        // payload becomes an empty Bundle.
        EventMessage(event.getCode(), event.getData() != null ? event.getData() : new Bundle());
    }

    public void showToast(String msg) {
        // 用application的context, 页面关闭后仍显示
        if (act != null) Toast.makeText(act.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void hideKeyboard() {
        if (act == null) return;
        View focus = act.getCurrentFocus();
        // Falls back to the root view when nothing has focus, because any view attached to the
        // window supplies the window token.
        View v = focus != null ? focus : view;
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /** 返回结果并关闭页面 */
    public void setActResult(Intent data) {
        if (act == null) return;
        // The result code is always RESULT_OK, whatever data holds.
        act.setResult(Activity.RESULT_OK, data);
        act.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the ButterKnife view fields, so the fragment instance does not hold a
        // destroyed view hierarchy while it outlives its view, for example on the back stack.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so events keep arriving after onDestroyView until
        // the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
