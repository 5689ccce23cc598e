/*
 * Province, city and county picker. execute must get three default names, for province, city and
 * county, because each dialog indexes selected[0], [1] or [2]; setCallback and the hide flags must
 * be set before execute. doInBackground parses city.json off the main thread into Province, City
 * and County lists. onPostExecute then chains single-choice dialogs from province to pickCity to
 * pickCounty, each dismissing itself and opening the next, and the last step calls
 * onAddressPicked; a parse failure or empty data calls onAddressInitFailed instead.
 */
package com.zenlezo.tafenshop.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

/**
 * 省市区选择：后台读取assets/city.json，再依次弹出省、市、区列表，execute(省, 市, 区)传入默认选中项
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    private static final String TAG = "AddressPickTask";
    private Activity activity;
    private Callback callback;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private String[] selected;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Runs on the background thread; selected is read only later, in onPostExecute and the
        // dialogs.
        selected = params;
        // city.json: {"省": {"市": ["区", ...], ...}, ...}
        try (InputStream in = activity.getAssets().open("city.json")) {
            // The \A delimiter makes next() return the whole stream as one token, so the file is
            // parsed into a single JSONObject.
            JSONObject provinces = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            ArrayList<Province> data = new ArrayList<>();
            Iterator<String> pi = provinces.keys();
            while (pi.hasNext()) {
                Province province = new Province(pi.next());
                // Each province name is also the key for its city object, and each city name the
                // key for its county array.
                JSONObject cities = provinces.getJSONObject(province.getAreaName());
                Iterator<String> ci = cities.keys();
                while (ci.hasNext()) {
                    City city = new City(ci.next());
                    JSONArray counties = cities.getJSONArray(city.getAreaName());
                    for (int i = 0; i < counties.length(); i++) {
                        city.getCounties().add(new County(counties.getString(i)));
                    }
                    province.getCities().add(city);
                }
                data.add(province);
            }
            return data;
        } catch (Exception e) {
            Logger.e(TAG, "地址数据读取失败:" + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(final ArrayList<Province> result) {
        // callback is used without a null check, so setCallback must be called before execute.
        if (result == null || result.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        String[] names = new String[result.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = result.get(i).getAreaName();
        }
        if (hideProvince) {
            // With the province list hidden, the default province is matched by prefix, the first
            // province is used when none matches, and the city dialog opens directly.
            pickCity(result.get(Math.max(0, indexOf(names, selected[0]))));
            return;
        }
        show("选择省份", names, selected[0], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The names array was built in list order, so the tapped row index picks the
                // matching Province.
                pickCity(result.get(which));
            }
        });
    }

    private void pickCity(final Province province) {
        final List<City> cities = province.getCities();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getAreaName();
        }
        show("选择城市", names, selected[1], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                City city = cities.get(which);
                // The county passed to onAddressPicked is null when counties are hidden or the
                // chosen city has none.
                if (hideCounty || city.getCounties().isEmpty()) {
                    callback.onAddressPicked(province, city, null);
                } else {
                    pickCounty(province, city);
                }
            }
        });
    }

    private void pickCounty(final Province province, final City city) {
        final List<County> counties = city.getCounties();
        String[] names = new String[counties.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).getAreaName();
        }
        show("选择区县", names, selected[2], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callback.onAddressPicked(province, city, counties.get(which));
            }
        });
    }

    private void show(String title, String[] names, String selectedName, DialogInterface.OnClickListener listener) {
        // The preselected row is the first name starting with selectedName; -1 leaves no row
        // checked.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(names, indexOf(names, selectedName), listener)
                .show();
    }

    /**
     * 第一个以name开头的项，没有时返回-1
     */
    private int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            // Prefix match: a default of 广东 selects 广东省, while a null or empty default matches
            // nothing and yields -1.
            if (!TextUtils.isEmpty(name) && names[i].startsWith(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * onAddressInitFailed is called when data cannot be loaded; onAddressPicked is called once
     * with the final choice.
     */
    public interface Callback {

        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
