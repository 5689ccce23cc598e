/*
 * Shows a two-pane category screen: a RecyclerView of top-level groups on the left and the
 * selected group's children in a list on the right. initView registers on the default EventBus,
 * binds the views and sets the left layout manager. initData asks CategoryManager to fetch
 * categories, and the result arrives through onEvent rather than as a return value. onEvent builds
 * both adapters from the posted CategoryBean, and clicks on the left adapter swap the right list
 * in place. selectPos is shared between the first fill and later clicks, and onDestroyView unbinds
 * the views and unregisters from the bus.
 */
package com.zenlezo.tafenshop.ui.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.CategoryLeftAdapter;
import com.zenlezo.tafenshop.adapter.CategoryRightAdapter;
import com.zenlezo.tafenshop.base.BaseFragment;
import com.zenlezo.tafenshop.bean.CategoryBean;
import com.zenlezo.tafenshop.ui.manager.CategoryManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.view.ListViewForScrollView;

import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CategoryFragment extends BaseFragment {

    private static final String TAG = CategoryFragment.class.getSimpleName();
    @InjectView(R.id.rv_category_left)
    RecyclerView rvCategoryLeft;
    @InjectView(R.id.rv_category_right)
    ListViewForScrollView rvCategoryRight;
    private PromptDialog promptDialog = null;
    private EventBus eventBus = EventBus.getDefault();
    private String userId = "";
    private CategoryLeftAdapter categoryLeftAdapter;
    private CategoryRightAdapter categoryRightAdapter;
    private List<CategoryBean.DataBean.ActivityListBean> leftBean;
    private List<CategoryBean.DataBean.ActivityListBean.ChildListBeanX> rightBean;
    /**
     * Index of the highlighted group whose children fill the right pane; kept across events, so a
     * repeated CATEGORY event reuses the last clicked group.
     */
    private int selectPos = 0; //默认一次选中第一条

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initView(View v) {
        // Pairs with the unregister in onDestroyView; the fetch result reaches this fragment only
        // as a bus event.
        eventBus.register(this);
        ButterKnife.inject(this, v);
        userId = SPUtil.getString("user_id");
        promptDialog = new PromptDialog(getActivity());
        rvCategoryLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        // The manager gets this fragment's tag and promptDialog; its response comes back to
        // onEvent, not to this method.
        CategoryManager categoryManager = new CategoryManager(TAG, getActivity(), promptDialog);
        categoryManager.getCategoryServer();
    }

    @Override
    protected void setListener(View v) {

    }


    @Subscribe
    public void onEvent(MyEvents event) {
        // Only status 1 with type CATEGORY is handled, and event.something is then cast to
        // CategoryBean; other statuses are ignored.
        switch (event.status) {
            case 1:
                if (event.status_type == "CATEGORY") {
                    CategoryBean categoryBean = (CategoryBean) event.something;
                    // A missing or empty group list leaves both panes and the click listener
                    // unset, so nothing is shown.
                    if (categoryBean.getData() != null && categoryBean.getData().getActivityList() != null && categoryBean.getData().getActivityList().size() > 0) {
                        leftBean = categoryBean.getData().getActivityList();
                        categoryLeftAdapter = new CategoryLeftAdapter(getActivity(), leftBean, R.layout.adapter_category_left);
                        //默认初始选中状态为0
                        categoryLeftAdapter.setSelectPos(selectPos);
                        rvCategoryLeft.setItemAnimator(new DefaultItemAnimator());
                        rvCategoryLeft.setAdapter(categoryLeftAdapter);
                        // If the selected group has no children, no right adapter is created here.
                        // A later click creates it when it is still missing.
                        if (categoryBean.getData().getActivityList().get(selectPos) != null && categoryBean.getData().getActivityList().get(selectPos).getChildList().size() > 0) {
                            // The right pane shows the children of the group at selectPos; with
                            // selectPos 2 it shows the third group's children.
                            rightBean = categoryBean.getData().getActivityList().get(selectPos).getChildList();
                            categoryRightAdapter = new CategoryRightAdapter(getActivity(), rightBean);
                            rvCategoryRight.setAdapter(categoryRightAdapter);
                        }
                        categoryLeftAdapter.setOnItemClickListener(new CategoryLeftAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, int position, List<CategoryBean.DataBean.ActivityListBean> list) {
                                // The right pane keeps its adapter and only swaps the list field,
                                // creating the adapter first if it does not exist yet.
                                rightBean = list.get(position).getChildList();
                                selectPos = position; //记录选中状态
                                categoryLeftAdapter.setSelectPos(position);  //记录点击的状态
                                // Redrawing every left row lets the adapter move the highlight
                                // from the old position to the new one.
                                categoryLeftAdapter.notifyDataSetChanged();
                                if (categoryRightAdapter != null) {
                                    // Assigning the list field and notifying reuses the same
                                    // adapter instance instead of rebuilding it.
                                    categoryRightAdapter.list = rightBean;
                                    categoryRightAdapter.notifyDataSetChanged();
                                } else {
                                    categoryRightAdapter = new CategoryRightAdapter(getActivity(), rightBean);
                                    rvCategoryRight.setAdapter(categoryRightAdapter);
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound list fields and then stops event delivery, so a late CATEGORY event no
        // longer reaches these views.
        ButterKnife.reset(this);
        eventBus.unregister(this);
    }
}
