// Stands in for AndroidPicker's adapter.WheelAdapter (cn.addapp.pickers): the items a WheelView shows.
package cn.addapp.pickers.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
