// Stand-in for the android-pickers library (not served): offers the items in a single-choice AlertDialog; moving the choice reports onWheeled, the submit button onItemPicked.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private String cancelText = "取消";
    private String submitText = "确定";
    private int selectedIndex;
    private OnSingleWheelListener onSingleWheelListener;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    // 以下为滚轮外观设置，列表对话框不用
    public void setCanLoop(boolean canLoop) {
    }

    public void setLineVisible(boolean lineVisible) {
    }

    public void setTextSize(int textSize) {
    }

    public void setWheelModeEnable(boolean enable) {
    }

    public void setWeightEnable(boolean enable) {
    }

    public void setWeightWidth(float weightWidth) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setUnSelectedTextColor(int color) {
    }

    public void setOnSingleWheelListener(OnSingleWheelListener listener) {
        onSingleWheelListener = listener;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // Shows a plain single-choice list dialog with cancel and submit buttons, unlike
        // android-pickers, which shows a scrolling wheel; tapping a row reports onWheeled at once,
        // and only the submit button reports onItemPicked.
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedIndex = which;
                        if (onSingleWheelListener != null) {
                            onSingleWheelListener.onWheeled(which, labels[which]);
                        }
                    }
                })
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onItemPickListener != null) {
                            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
                        }
                    }
                })
                .setNegativeButton(cancelText, null)
                .show();
    }
}
