// Stand-in for the android-pickers library (not served): reports the item the choice moved to.
package cn.addapp.pickers.listeners;

public interface OnSingleWheelListener {
    void onWheeled(int index, String item);
}
