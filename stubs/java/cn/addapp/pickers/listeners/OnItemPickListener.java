// Stands in for AndroidPicker's listeners.OnItemPickListener (cn.addapp.pickers).
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
