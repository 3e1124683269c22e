/*
 * Base activity that adds itself to AppManager's list on create and removes itself on destroy, so
 * that list follows the live activities. Because of the hook order in onCreate, InitSetting runs
 * before the layout is set, and InitView runs after ButterKnife has bound the fields. It also
 * passes the results of requests the activity started down to every added fragment, nested ones
 * included.
 */
package com.cn.ql.frame.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cn.ql.frame.mgr.AppManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Activity基类: InitSetting -> setContentView(layoutId) -> ButterKnife -> InitView
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    public abstract int layoutId();

    public abstract void InitView();

    public void InitSetting() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        InitSetting();
        setContentView(layoutId());
        ButterKnife.bind(this);
        InitView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 由Activity发起的请求(高16位为0)分发给所有页面, Fragment发起的由support库自己分发
        if ((requestCode >> 16) == 0) dispatchResult(getSupportFragmentManager().getFragments(), requestCode, resultCode, data);
    }

    /**
     * Recurses depth first, so each fragment gets the result before its child fragments. Null or
     * detached entries are skipped along with their children.
     */
    private void dispatchResult(List<Fragment> fragments, int requestCode, int resultCode, Intent data) {
        for (Fragment f : fragments) {
            if (f == null || !f.isAdded()) continue;
            f.onActivityResult(requestCode, resultCode, data);
            dispatchResult(f.getChildFragmentManager().getFragments(), requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
