/*
 * Search screen that sends a typed or tapped keyword to GoodsListActivity and keeps a recent
 * search list. initData creates the prompt dialog and asks UserHotKeywordManager to fetch hot
 * keywords. The result arrives on the event bus registered in initView, and onEvent passes it to
 * initHotKeywords. Recent searches are stored under the SPUtil key "RECENTSEACH" as one
 * comma-separated string. saveHistore moves the current query to the front of that string and then
 * calls initRecent, which reads the string back and rebuilds the recent tags. onDestroy
 * unregisters from the bus and resets the views.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.UserHotKeywordsBean;
import com.zenlezo.tafenshop.ui.manager.UserHotKeywordManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SeachGoodsActivity extends BaseActivity {

    private static final String TAG = "SeachGoodsActivity";
    @InjectView(R.id.linear_seach)
    AutoLinearLayout linearSeach;
    @InjectView(R.id.seacher)
    EditText seacher;
    @InjectView(R.id.txt_cancle)
    TextView txtCancle;
    @InjectView(R.id.txt_recent_seache)
    TextView txtRecentSeache;
    @InjectView(R.id.fl_hot_keyword)
    TagFlowLayout flHotKeyword;
    @InjectView(R.id.txt_hot_seache)
    TextView txtHotSeache;
    @InjectView(R.id.fl_recent_keyword)
    TagFlowLayout flRecentKeyword;
    @InjectView(R.id.img_delete)
    ImageView img_delete;
    /**
     * The shared default bus: register in initView and unregister in onDestroy must stay paired,
     * or the bus keeps delivering to a destroyed activity.
     */
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Stays null until initRecent finds a non-empty stored string; from then on it is the list
     * backing tagAdapter.
     */
    private ArrayList<String> history;
    private String str;
    /**
     * Replaced each time initRecent finds stored history, so it always wraps the current history
     * list.
     */
    private TagAdapter<String> tagAdapter;
    private PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seach_goods;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);
    }

    @Override
    protected void initData() {
        promptDialog = new PromptDialog(this);
        // The "SeachGoodsActivity" tag and the dialog are passed to the manager; the fetched
        // keywords come back later through onEvent, not as a return value.
        UserHotKeywordManager userHotKeywordManager = new UserHotKeywordManager("SeachGoodsActivity", this, promptDialog);
        userHotKeywordManager.getUserHotKeyword();
        // Recent tags are drawn from local storage straight away, without waiting for the hot
        // keyword request.
        initRecent();
    }

    @Override
    protected void setListener() {
        txtCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        seacher.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 0 is EditorInfo.IME_NULL, which is sent for the Enter key, and 3 is
                // EditorInfo.IME_ACTION_SEARCH.
                if (actionId == 0 || actionId == 3) {
                    // Only acts on the key-down event; with a null event the method returns
                    // false and default handling applies (it sends the Enter key down and up).
                    if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The trimmed text is both saved to history and sent as the keyword, so a
                        // blank query still opens the list with an empty keyword.
                        String str = v.getText().toString().trim();
                        saveHistore(str);
                        Intent intent = new Intent(SeachGoodsActivity.this, GoodsListActivity.class);
                        intent.putExtra("keyword", str);
                        startActivity(intent);
                        return true;
                    }

                }
                return false;
            }
        });
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored string, then empties the in-memory list in place so the
                // existing adapter redraws with no tags. Both null checks cover the case where
                // nothing was stored when initRecent ran.
                SPUtil.remove("RECENTSEACH");
                if (history != null) {
                    history.clear();
                }
                if (tagAdapter != null) {
                    tagAdapter.notifyDataChanged();
                }
            }
        });
    }

    /**
     * 初始化最近搜索
     */
    private void initRecent() {
        // The value is used directly with length(), so it must not be null here.
        String longhistory = SPUtil.getString("RECENTSEACH");
        // An empty string sets no adapter, so the recent area keeps whatever it showed before.
        if (longhistory.length() > 0) {
            // Trailing empty strings are dropped by split, so "b,a," gives the two entries "b" and
            // "a".
            String[] tmpHistory = longhistory.split(",");
            history = new ArrayList<>(Arrays.asList(tmpHistory));
            // Each tag inflates adapter_seach_hot_keyword with the layout as parent but not
            // attached, and the adapter then adds it.
            tagAdapter =new TagAdapter<String>(history) {
                @Override
                public View getView(FlowLayout parent, int position, String data) {

                    LayoutInflater mInflater = LayoutInflater.from(SeachGoodsActivity.this);
                    TextView tv = (TextView) mInflater.inflate(R.layout.adapter_seach_hot_keyword, flRecentKeyword, false);
                    tv.setText(data);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SeachGoodsActivity.this, GoodsListActivity.class);
                            intent.putExtra("keyword", data);
                            startActivity(intent);
                        }
                    });
                    return tv;
                }


            };
            flRecentKeyword.setAdapter(tagAdapter);
            // Reads the keyword by position from history, the same list the adapter draws from.
            flRecentKeyword.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Intent intent = new Intent(SeachGoodsActivity.this, GoodsListActivity.class);
                    intent.putExtra("keyword", history.get(position));
                    startActivity(intent);
                    return false;
                }
            });
        }

    }

    /**
     * 初始化热门搜索关键字
     */
    private void initHotKeywords(final UserHotKeywordsBean.DataBean keywordsListBean) {

        // The adapter draws from the keyword list inside the DataBean, and each tag shows that
        // entry's getKeyword().
        flHotKeyword.setAdapter(new TagAdapter<UserHotKeywordsBean.DataBean.KeywordsListBean>(keywordsListBean.getKeywordsList()) {
            @Override
            public View getView(FlowLayout parent, int position, final UserHotKeywordsBean.DataBean.KeywordsListBean data) {
                LayoutInflater mInflater = LayoutInflater.from(SeachGoodsActivity.this);
                TextView tv = (TextView) mInflater.inflate(R.layout.adapter_seach_hot_keyword, flHotKeyword, false);
                tv.setText(data.getKeyword());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SeachGoodsActivity.this, GoodsListActivity.class);
                        intent.putExtra("keyword", data.getKeyword());
                        startActivity(intent);
                    }
                });
                return tv;
            }

        });
        flHotKeyword.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(SeachGoodsActivity.this, GoodsListActivity.class);
                // Position indexes the same getKeywordsList() list that the adapter was given.
                intent.putExtra("keyword", keywordsListBean.getKeywordsList().get(position).getKeyword());
                startActivity(intent);
                return false;
            }
        });

    }

    /**
     * 保存到本地
     */
    private void saveHistore(String str) {
        // Blank input after trim is not saved, though the shown tags are still rebuilt.
        if (str.length() > 0) {
            // Example: stored "b,a," and query "a" split into ["b","a"]. The loop removes "a" and
            // add(0) gives ["a","b"], which is written back as "a,b,". Only the first equal entry
            // is removed, so a query seen before appears once and moves to the front.
            String longhistory = SPUtil.getString("RECENTSEACH");
            String[] tmpHistory = longhistory.split(",");
            ArrayList<String> tmpList = new ArrayList<>(Arrays.asList(tmpHistory));



            if (tmpList.size() > 0) {
                for (int i = 0; i < tmpList.size(); i++) {
                    if (str.equals(tmpList.get(i))) {
                        tmpList.remove(i);
                        break;
                    }
                }

                tmpList.add(0, str);
                StringBuilder _s = new StringBuilder();
                for (int j = 0; j < tmpList.size(); j++) {
                    _s.append(tmpList.get(j) + ",");
                }
                SPUtil.put("RECENTSEACH", _s.toString());
            } else {
                // Stored with a trailing comma so it matches the format written by the loop above.
                SPUtil.put("RECENTSEACH", str + ",");
            }
        }
        // The shown tags are rebuilt from what is stored, so history and the adapter's list stay one.
        initRecent();
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        // Only status 1 is handled. The type and null checks gate the cast of something to
        // UserHotKeywordsBean.
        switch (event.status) {
            case 1:
                if (event.status_type == "HOTKEYWORDS") {
                    if (event.something != null) {
                        UserHotKeywordsBean userHotKeywordsBean = (UserHotKeywordsBean) event.something;
                        initHotKeywords(userHotKeywordsBean.getData());
                    }
                }

                break;

        }

    }

    /**
     * Unregisters from the bus, nulls the injected views and dismisses the dialog if initData
     * created one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        ButterKnife.reset(this);
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
    }
}
