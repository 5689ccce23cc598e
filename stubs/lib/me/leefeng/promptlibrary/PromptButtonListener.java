// Stand-in for the PromptDialog library (not served): click callback of a PromptButton.
package me.leefeng.promptlibrary;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
