/*
 * Stand-in for the city picker library (com.ss.citylib), which no registry here serves: a dialog
 * with one list for each level of the region tree (province, city, district as the wheel type
 * asks), starting at the configured names; confirm reports the chosen levels, cancel reports none.
 */
package com.ss.citylib.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ss.citylib.callback.OnCityItemClickListener;
import com.ss.citylib.config.CityConfig;
import com.ss.citylib.model.CityModel;
import com.ss.citylib.model.DistrictModel;
import com.ss.citylib.model.ProvinceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityPickerView {

    private Context context;
    private List<ProvinceModel> provinces = new ArrayList<>();
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private final ListView[] lists = new ListView[3];

    public void init(Context context, List<ProvinceModel> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(config.title);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        LinearLayout row = new LinearLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        root.addView(row, new LinearLayout.LayoutParams(-1, (int) (config.visibleItems * 40 * density)));
        java.util.Arrays.fill(lists, null);
        int levels = config.wheelType.ordinal() + 1;
        for (int i = 0; i < levels; i++) {
            final int level = i;
            lists[i] = new ListView(context);
            lists[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    fill(level + 1, null);
                }
            });
            row.addView(lists[i], new LinearLayout.LayoutParams(0, -1, 1));
        }
        List<ProvinceModel> shown = new ArrayList<>();
        for (ProvinceModel province : provinces) {
            String name = province.getName();
            if (config.showGAT || !(name.startsWith("香港") || name.startsWith("澳门") || name.startsWith("台湾"))) {
                shown.add(province);
            }
        }
        set(0, shown, config.province);
        fill(1, config.city);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onCancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected((ProvinceModel) chosen(0), (CityModel) chosen(1), (DistrictModel) chosen(2));
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    /** Fills the list of that level with the children of the one chosen above it. */
    private void fill(int level, String start) {
        if (level > 2 || lists[level] == null) return;
        Object parent = chosen(level - 1);
        List<?> items = Collections.emptyList();
        if (parent instanceof ProvinceModel) items = ((ProvinceModel) parent).getCityList();
        if (parent instanceof CityModel) items = ((CityModel) parent).getDistrictList();
        set(level, items, start);
        fill(level + 1, level == 1 ? config.district : null);
    }

    private void set(int level, List<?> items, String start) {
        ListView list = lists[level];
        list.setAdapter(new ArrayAdapter<Object>(context, config.customItemLayout, config.customItemTextViewId,
                new ArrayList<Object>(items)));
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (String.valueOf(items.get(i)).equals(start)) position = i;
        }
        if (!items.isEmpty()) {
            list.setItemChecked(position, true);
            list.setSelection(position);
        }
    }

    private Object chosen(int level) {
        ListView list = lists[level];
        if (list == null || list.getAdapter() == null) return null;
        int position = list.getCheckedItemPosition();
        return position >= 0 && position < list.getAdapter().getCount() ? list.getAdapter().getItem(position) : null;
    }
}
