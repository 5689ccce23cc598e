/*
 * Binds a list of saved shipping addresses to list rows, reusing inflated rows through a
 * ViewHolder kept in the view's tag. Each row shows the consignee, the phone and the full address.
 * A default badge appears when the entry's default flag is 1, and an edit/delete panel appears
 * only when the entry's click flag is set. Taps on edit or delete go to the two callback
 * interfaces given to the constructor, along with the entry and its position. The list is a static
 * field, so every instance reads the list from the latest four-argument constructor call.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.AddressBean;

import java.util.List;

/**
 * 收货地址Apter
 */
public class AddressAdapter extends BaseAdapter {
    private Context context;
    /**
     * Static, so it is shared by every instance and by any code that reads it; getCount, getItem
     * and getView all index into it by row position.
     */
    public static List<AddressBean.DataBeanX.DataBean> adData;

    private LayoutInflater mInflater;
    /**
     * Callbacks for the delete and edit buttons; each is called with the tapped entry and its row
     * position.
     */
    private DeleteInterface deleteInterface;

    private EditInterface editInterface;


    public AddressAdapter(Context context, List<AddressBean.DataBeanX.DataBean> list, DeleteInterface deleteInterface, EditInterface editInterface) {
        this.context = context;
        adData = list;
        mInflater = LayoutInflater.from(context);
        this.editInterface = editInterface;
        this.deleteInterface = deleteInterface;
    }

    /**
     * Leaves the context, inflater and callbacks unset; getView recovers only the inflater from
     * the parent, and getCount needs adData to be set already.
     */
    public AddressAdapter() {
        super();

    }

    @Override
    public int getCount() {
        return adData.size();
    }

    @Override
    public Object getItem(int position) {
        return adData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an entry's id changes if entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its child views are looked up once; a recycled row already
        // carries its ViewHolder in the tag.
        if (null == convertView) {

            // Covers the no-argument constructor, which never creates an inflater.
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = mInflater.inflate(R.layout.adapter_address, parent, false);
            ViewHolder viewHolder = new ViewHolder();

            viewHolder.txtName = (TextView) convertView.findViewById(R.id.txt_name);//用户名
            viewHolder.txtDefalut = (TextView) convertView.findViewById(R.id.txt_defalut);//是否默认
            viewHolder.txtPhone = (TextView) convertView.findViewById(R.id.txt_phone);//手机号码
            viewHolder.txtAddress = (TextView) convertView.findViewById(R.id.txt_address);//地址
            viewHolder.linear_delete_address = (LinearLayout) convertView.findViewById(R.id.linear_delete_address);//删除
            viewHolder.linear_edit_address = (LinearLayout) convertView.findViewById(R.id.linear_edit_address);//编辑
            viewHolder.rela_address_manage = (RelativeLayout) convertView.findViewById(R.id.rela_address_manage);//含有删除/编辑操作

            convertView.setTag(viewHolder);
        }
        // Every field below is rewritten on each call, because a recycled row still shows the
        // previous entry's values; the address is province, city, district and street joined with
        // no separator.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        // 设置地址
        viewHolder.txtAddress.setText(adData.get(position).getProvince() + adData.get(position).getCity() + adData.get(position).getDistrict() + adData.get(position).getAddress());
        //手机号码
        viewHolder.txtPhone.setText(adData.get(position).getMobile());
        //姓名
        viewHolder.txtName.setText(adData.get(position).getConsignee());

        // Only the value 1 marks the default address; any other value hides the badge with GONE,
        // so it takes no space.
        if (adData.get(position).getId_default() == 1) {
            //默认收货地址
            viewHolder.txtDefalut.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtDefalut.setVisibility(View.GONE);
        }

        //被点击时显示删除/编辑操作
        if (adData.get(position).isCLick()) {
            // The panel follows the entry's click flag on every redraw, so changing the flag and
            // refreshing the list is what shows or hides it.
            viewHolder.rela_address_manage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rela_address_manage.setVisibility(View.GONE);
        }


        //删除
        viewHolder.linear_delete_address.setTag(position);
        // The tag holds this row's position; the listener reads it at click time to find the entry
        // it reports.
        viewHolder.linear_delete_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                deleteInterface.delete(adData.get(pos), pos);
            }
        });


        //编辑
        viewHolder.linear_edit_address.setTag(position);
        viewHolder.linear_edit_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                editInterface.edit(adData.get(pos), pos);
            }
        });

        return convertView;
    }

    class ViewHolder {
        public TextView txtName;//用户名

        public TextView txtDefalut;//是否默认
        public TextView txtPhone;//手机号码
        public TextView txtAddress;//地址

        public LinearLayout linear_delete_address;//删除

        public LinearLayout linear_edit_address;//编辑

        public RelativeLayout rela_address_manage;//含有删除/编辑操作
    }


    /**
     * The adapter only reports the tap; it does not remove the entry from adData itself.
     */
    public interface DeleteInterface {

        public void delete(AddressBean.DataBeanX.DataBean dataBean, int postion);
    }


    public interface EditInterface {

        public void edit(AddressBean.DataBeanX.DataBean dataBean, int postion);
    }


}
