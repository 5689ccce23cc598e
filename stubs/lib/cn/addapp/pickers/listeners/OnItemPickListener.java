// Stand-in for the android-pickers library (not served): reports the submitted item.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
