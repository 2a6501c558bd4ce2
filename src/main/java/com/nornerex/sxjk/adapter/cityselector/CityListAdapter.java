/*
 * Builds the city picker list. Positions 0 to 3 are header rows, each inflated fresh with a title
 * and a grid. Later positions are city rows reused through convertView, with a letter label shown
 * only at the first city of each letter. The constructor fills the caller's letterIndex map so a
 * side index can jump to a header or letter. Picking a city from a grid or a row goes through
 * pick, which hands it back to CitySelectActivity and closes it.
 */
package com.nornerex.sxjk.adapter.cityselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornerex.sxjk.R;
import com.nornerex.sxjk.activity.CitySelectActivity;
import com.nornerex.sxjk.mvp.model.CityModel;
import com.nornerex.sxjk.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 城市列表：0-3 为定位、最近、热门、全部四个分组，之后是按字母分组的城市。
 * 构造时填好 letterIndex（分组名或字母 → 位置）。
 */
public class CityListAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CITY = 1;
    /**
     * Number of leading allCities entries treated as group headers; their titles come from those
     * entries' names.
     */
    private static final int HEADER_COUNT = 4;

    private final Context context;
    private final List<CityModel> allCities;
    /**
     * Only names are kept, because the grid adapter shows and returns plain strings.
     */
    private final List<String> hotCities = new ArrayList<>();
    private final List<String> historyCities;

    public CityListAdapter(Context context, List<CityModel> allCities, List<CityModel> hotCities,
                           List<String> historyCities, Map<String, Integer> letterIndex) {
        this.context = context;
        this.allCities = allCities;
        this.historyCities = historyCities;
        for (CityModel city : hotCities) {
            this.hotCities.add(city.getName());
        }
        // Headers are indexed by their name; for cities only the first position of each
        // upper-cased letter is kept. With cities from position 4 lettered a, a, b, the map gets A
        // → 4 and B → 6.
        for (int i = 0; i < allCities.size(); i++) {
            if (i < HEADER_COUNT) {
                letterIndex.put(allCities.get(i).getName(), i);
            } else {
                String letter = allCities.get(i).getLetter().toUpperCase();
                if (!letterIndex.containsKey(letter)) {
                    letterIndex.put(letter, i);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return allCities.size();
    }

    @Override
    public CityModel getItem(int position) {
        return allCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < HEADER_COUNT ? TYPE_HEADER : TYPE_CITY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CityModel city = getItem(position);
        if (getItemViewType(position) == TYPE_HEADER) {
            // Header rows are inflated each time rather than reused, since each builds its own
            // grid.
            View view = LayoutInflater.from(context).inflate(R.layout.item_city_header, parent, false);
            ((TextView) view.findViewById(R.id.tv_city_header)).setText(city.getName());
            // Position 1 shows the recent cities and position 2 the hot cities; other headers get
            // an empty grid.
            final List<String> names = position == 1 ? historyCities : position == 2 ? hotCities : new ArrayList<String>();
            MyGridView grid = view.findViewById(R.id.gv_city_header);
            grid.setAdapter(new ArrayAdapter<>(context, R.layout.item_city, R.id.item_city_name_tv, names));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View itemView, int i, long id) {
                    pick(names.get(i));
                }
            });
            // The first header shows its empty-state text view.
            if (position == 0) {
                view.findViewById(R.id.tv_city_empty).setVisibility(View.VISIBLE);
            }
            return view;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_row, parent, false);
        }
        TextView letter = convertView.findViewById(R.id.tv_city_letter);
        // The letter label is hidden when this city's letter equals the previous one, ignoring
        // case; the first city row, at position 4, compares with an empty string, so its label
        // shows for any non-empty letter.
        String previous = position > HEADER_COUNT ? getItem(position - 1).getLetter() : "";
        letter.setVisibility(city.getLetter().equalsIgnoreCase(previous) ? View.GONE : View.VISIBLE);
        letter.setText(city.getLetter().toUpperCase());
        TextView name = convertView.findViewById(R.id.tv_city_name);
        name.setText(city.getName());
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(city.getName());
            }
        });
        return convertView;
    }

    /**
     * 选中城市：记入最近访问，并作为 "city" 返回给打开城市选择的页面
     */
    private void pick(String name) {
        // The context must be the CitySelectActivity itself; any other context makes this cast
        // throw.
        CitySelectActivity activity = (CitySelectActivity) context;
        activity.addHistoryCity(name);
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("city", name));
        activity.finish();
    }
}
