// Stands in for AndroidPicker's adapter.ArrayWheelAdapter (cn.addapp.pickers).
package cn.addapp.pickers.adapter;

import java.util.List;

/**
 * Serves the given list's size and elements as wheel items, reading the list itself rather than a
 * copy.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }
}
