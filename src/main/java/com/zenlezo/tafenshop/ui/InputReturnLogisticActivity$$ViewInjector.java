/*
 * Binds the twelve view fields of InputReturnLogisticActivity to the views in a source and clears
 * them again. For each field, inject looks up one resource id through the ButterKnife finder and
 * casts the view. The fields cover the title bar, a goods summary (image, description, type,
 * arrow), three label-and-input pairs for logistics number, contact number and return
 * instructions, and a commit button. reset nulls every one of them so the activity can drop its
 * view references.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class InputReturnLogisticActivity$$ViewInjector {

    /**
     * Every lookup is required, so the layout set by the activity must contain all twelve ids.
     * Each quoted field name labels the failure if one is absent. Each view must match its field
     * type, or the cast fails.
     */
    public static void inject(final ButterKnife.Finder finder, final InputReturnLogisticActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = (ActivityTitleView) view;

        view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
        target.imgGoods = (ImageView) view;

        view = finder.findRequiredView(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
        target.tvGoodsDesc = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType'");
        target.tvGoodsType = (TextView) view;

        view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
        target.imgRight = (ImageView) view;

        view = finder.findRequiredView(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'");
        target.tvLogisticsNumber = (TextView) view;

        view = finder.findRequiredView(source, R.id.et_logistics_number, "field 'etLogisticsNumber'");
        // The three EditText fields hold the user's return entries; the matching TextView fields
        // just before each are their labels.
        target.etLogisticsNumber = (EditText) view;

        view = finder.findRequiredView(source, R.id.tv_contact_number, "field 'tvContactNumber'");
        target.tvContactNumber = (TextView) view;

        view = finder.findRequiredView(source, R.id.et_contact_number, "field 'etContactNumber'");
        target.etContactNumber = (EditText) view;

        view = finder.findRequiredView(source, R.id.tv_return_instructions, "field 'tvReturnInstructions'");
        target.tvReturnInstructions = (TextView) view;

        view = finder.findRequiredView(source, R.id.et_return_instructions, "field 'etReturnInstructions'");
        target.etReturnInstructions = (EditText) view;

        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
        target.tvCommit = (TextView) view;

    }

    /**
     * Clears exactly the fields set in inject. The class itself never calls this.
     */
    public static void reset(InputReturnLogisticActivity target) {
        target.headTitle = null;
        target.imgGoods = null;
        target.tvGoodsDesc = null;
        target.tvGoodsType = null;
        target.imgRight = null;
        target.tvLogisticsNumber = null;
        target.etLogisticsNumber = null;
        target.tvContactNumber = null;
        target.etContactNumber = null;
        target.tvReturnInstructions = null;
        target.etReturnInstructions = null;
        target.tvCommit = null;
    }
}
