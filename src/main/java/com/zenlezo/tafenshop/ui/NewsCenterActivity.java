/*
 * A message centre with two tabs over a ViewPager: page 0 holds NewsPersonFragment and page 1
 * holds NewsActFragment. Tapping a tab header moves the pager, and the page-change listener
 * recolors the headers. Swipes and taps therefore both end with setHomeColor highlighting the
 * selected tab.
 */
package com.zenlezo.tafenshop.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.FragmentAdapter;
import com.zenlezo.tafenshop.ui.fragment.NewsActFragment;
import com.zenlezo.tafenshop.ui.fragment.NewsPersonFragment;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */

public class NewsCenterActivity extends FragmentActivity {
	@InjectView(R.id.news_title)
	ActivityTitleView newsTitle;
	@InjectView(R.id.tab)
	LinearLayout tab;
	@InjectView(R.id.relat_msg_gg)
	RelativeLayout relatMsgGg;
	@InjectView(R.id.text_left)
	TextView textLeft;
	@InjectView(R.id.view_system)
	View viewSystem;
	@InjectView(R.id.relat_msg_act)
	RelativeLayout relatMsgAct;
	@InjectView(R.id.text_right)
	TextView textRight;
	@InjectView(R.id.view_act)
	View viewAct;
	@InjectView(R.id.activity_viewPager_main)
	ViewPager activityViewPagerMain;

	List<Fragment> fragmentList;   //fragment集合
	private FragmentAdapter mFragmentAdapter;
	NewsActFragment newsActFragment;
	NewsPersonFragment newsPersonFragment;
	private FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_center);
		ButterKnife.inject(this);
		// initView runs after ButterKnife.inject because it uses the injected pager and title
		// view.
		initView();
	}
	public void initView() {
		fragmentList = new ArrayList<Fragment>();
		newsActFragment = new NewsActFragment();
		newsPersonFragment = new NewsPersonFragment();
		fragmentManager = getSupportFragmentManager();
		// The order of the adds fixes the page indices: the person fragment is at 0 and the act
		// fragment at 1. Both onViewClicked and onPageSelected rely on this.
		fragmentList.add(newsPersonFragment);
		fragmentList.add(newsActFragment);

		setFragmentAdapter();
		newsTitle.setReturnListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@OnClick({R.id.relat_msg_gg, R.id.relat_msg_act})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.relat_msg_gg:
				setHomeColor(view);
				// setCurrentItem also fires onPageSelected when the page changes, which applies
				// the same colors again.
				activityViewPagerMain.setCurrentItem(0);
				break;
			case R.id.relat_msg_act:
				setHomeColor(view);
				activityViewPagerMain.setCurrentItem(1);
				break;
		}
	}
	/**
	 * 绑定Adapter
	 */
	private void setFragmentAdapter() {
		mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
		// With only two pages, a limit of 4 keeps both fragments attached at all times.
		activityViewPagerMain.setOffscreenPageLimit(4);// 保持Fragment不被释放
		activityViewPagerMain.setAdapter(mFragmentAdapter);// 适配器
		activityViewPagerMain.setCurrentItem(0);
		// The colors are set directly here because the listener is attached only after the initial
		// setCurrentItem(0) and does not see it.
		setHomeColor(relatMsgGg);
		activityViewPagerMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Positions other than 0 and 1 leave the colors unchanged.
				switch (position) {
					case 0:
						setHomeColor(relatMsgGg);
						break;
					case 1:
						setHomeColor(relatMsgAct);
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	//设置选项卡文字和指示条颜色
	private void setHomeColor(View view) {
		Resources resource = getBaseContext().getResources();
		// Paints the selected tab's underline and label in theme_red, the other tab's underline in
		// ivory and its label in message_funt. A null view or any other id changes nothing.
		if (view != null) {
			if (view.getId() == R.id.relat_msg_gg) {
				viewSystem.setBackground(resource.getDrawable(R.color.theme_red));
				viewAct.setBackground(resource.getDrawable(R.color.ivory));
				textLeft.setTextColor(resource.getColor(R.color.theme_red));
				textRight.setTextColor(resource.getColor(R.color.message_funt));
			} else if (view.getId() == R.id.relat_msg_act) {
				viewSystem.setBackground(resource.getDrawable(R.color.ivory));
				viewAct.setBackground(resource.getDrawable(R.color.theme_red));
				textLeft.setTextColor(resource.getColor(R.color.message_funt));
				textRight.setTextColor(resource.getColor(R.color.theme_red));
			}
		}
	}
}
