// Stands in for AndroidPicker's picker.AddressPicker (cn.addapp.pickers): linked province/city/county wheels in a bottom dialog.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.addapp.pickers.adapter.ArrayWheelAdapter;
import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnLinkageListener;
import cn.addapp.pickers.widget.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressPicker {
    private final Activity activity;
    private final ArrayList<Province> data;
    private boolean canLoop = true, wheelMode = true;
    private int province, city, county;
    private OnLinkageListener onLinkageListener;
    private WheelView cityWheel, countyWheel;

    public AddressPicker(Activity activity, ArrayList<Province> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setWheelModeEnable(boolean enable) {
        wheelMode = enable;
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        onLinkageListener = listener;
    }

    /** Preselects by name; a name not found leaves that wheel at its first item. */
    public void setSelectedItem(String provinceName, String cityName, String countyName) {
        province = indexOf(data, provinceName);
        city = indexOf(cities(), cityName);
        county = indexOf(counties(), countyName);
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName().equals(name)) return i;
        }
        return 0;
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    private static <T> T at(List<T> list, int i) {
        return i < list.size() ? list.get(i) : null;
    }

    private List<City> cities() {
        Province p = at(data, province);
        return p == null ? Collections.<City>emptyList() : orEmpty(p.getCities());
    }

    private List<County> counties() {
        City c = at(cities(), city);
        return c == null ? Collections.<County>emptyList() : orEmpty(c.getCounties());
    }

    private WheelView wheel(List<? extends Area> areas, int index) {
        WheelView w = new WheelView(activity);
        w.setCanLoop(canLoop);
        w.setWheelModeEnable(wheelMode);
        fill(w, areas, index);
        w.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return w;
    }

    private static void fill(WheelView w, List<? extends Area> areas, int index) {
        List<String> names = new ArrayList<>();
        for (Area a : areas) names.add(a.getAreaName());
        w.setAdapter(new ArrayWheelAdapter<>(names));
        w.setCurrentItem(index);
    }

    private TextView button(String text) {
        TextView t = new TextView(activity);
        t.setText(text);
        t.setTextSize(16);
        t.setTextColor(0xff333333);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消"), submit = button("确定");
        View space = new View(activity);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(activity);
        WheelView provinceWheel = wheel(data, province);
        cityWheel = wheel(cities(), city);
        countyWheel = wheel(counties(), county);
        wheels.addView(provinceWheel);
        wheels.addView(cityWheel);
        wheels.addView(countyWheel);
        root.addView(wheels);

        // A new province starts its first city and county; a new city its first county.
        provinceWheel.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                province = index;
                city = county = 0;
                fill(cityWheel, cities(), 0);
                fill(countyWheel, counties(), 0);
            }
        });
        cityWheel.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                city = index;
                county = 0;
                fill(countyWheel, counties(), 0);
            }
        });
        countyWheel.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                county = index;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onLinkageListener != null && at(data, province) != null) {
                    onLinkageListener.onAddressPicked(data.get(province), at(cities(), city), at(counties(), county));
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
