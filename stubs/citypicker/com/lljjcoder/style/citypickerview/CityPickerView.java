// Stand-in for CityPicker (com.lljjcoder): a province/city/district picker on a small shipped data file, written from the app's callers.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows three columns, province, city and district, in a dialog at the bottom of the screen. The
 * places come from city_data.json beside this class (a few provinces), read as a class path
 * resource by {@link #init(Context)}. The listener is told once per showing: onSelected on
 * confirm, onCancel on cancel, back or a tap outside.
 */
public class CityPickerView {

    private static final String DATA_FILE = "city_data.json";

    private Context context;
    private List<ProvinceBean> provinces;
    private CityConfig config;
    private OnCityItemClickListener listener;

    public CityPickerView() {
    }

    /**
     * Keeps the context the dialog is shown in and reads the shipped places.
     */
    public void init(Context context) {
        this.context = context;
        provinces = loadProvinces();
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the picker on the config's default names. Needs {@link #init(Context)} first.
     */
    public void showCityPicker() {
        if (context == null || provinces == null) {
            throw new IllegalStateException("CityPickerView.init(Context) was not called");
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = barButton("取消", Color.parseColor("#666666"), density);
        int confirmColor = Color.parseColor("#0000FF");
        if (config != null && config.getConfirmTextColorStr() != null) {
            confirmColor = Color.parseColor(config.getConfirmTextColorStr());
        }
        TextView confirmView = barButton("确定", confirmColor, density);
        View space = new View(context);
        bar.addView(cancelView);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirmView);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker provinceColumn = column(columns);
        final NumberPicker cityColumn = column(columns);
        final NumberPicker districtColumn = column(columns);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        int provinceIndex = indexOf(provinces, config == null ? null : config.getDefaultProvinceName());
        fill(provinceColumn, names(provinces), provinceIndex);
        List<CityBean> cities = provinces.get(provinceIndex).getCityList();
        int cityIndex = indexOf(cities, config == null ? null : config.getDefaultCityName());
        fill(cityColumn, names(cities), cityIndex);
        List<DistrictBean> districts = cities.get(cityIndex).getDistrictList();
        fill(districtColumn, names(districts), indexOf(districts, config == null ? null : config.getDefaultDistrict()));

        provinceColumn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                List<CityBean> cityList = provinces.get(newVal).getCityList();
                fill(cityColumn, names(cityList), 0);
                fill(districtColumn, names(cityList.get(0).getDistrictList()), 0);
            }
        });
        cityColumn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                CityBean city = provinces.get(provinceColumn.getValue()).getCityList().get(newVal);
                fill(districtColumn, names(city.getDistrictList()), 0);
            }
        });

        final OnCityItemClickListener answer = listener;
        final boolean[] answered = {false};
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answered[0] = true;
                dialog.dismiss();
                ProvinceBean province = provinces.get(provinceColumn.getValue());
                CityBean city = province.getCityList().get(cityColumn.getValue());
                DistrictBean district = city.getDistrictList().get(districtColumn.getValue());
                if (answer != null) {
                    answer.onSelected(province, city, district);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!answered[0]) {
                    answered[0] = true;
                    if (answer != null) {
                        answer.onCancel();
                    }
                }
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    private TextView barButton(String text, int color, float density) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        int padding = (int) (14 * density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private NumberPicker column(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Plain platform NumberPicker columns here; the library draws its own wheel views, whose
        // look, such as the count of visible items, comes from CityConfig.
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static void fill(NumberPicker picker, String[] values, int selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(selected);
    }

    private static String[] names(List<?> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
        }
        return names;
    }

    /**
     * Position of the entry with the given name, or 0 when there is none.
     */
    private static int indexOf(List<?> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toString().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static List<ProvinceBean> loadProvinces() {
        InputStream in = CityPickerView.class.getResourceAsStream(DATA_FILE);
        if (in == null) {
            throw new IllegalStateException(DATA_FILE + " is not on the class path beside CityPickerView");
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            JSONArray provinceArray = new JSONArray(out.toString("UTF-8"));
            List<ProvinceBean> result = new ArrayList<>();
            for (int p = 0; p < provinceArray.length(); p++) {
                JSONObject province = provinceArray.getJSONObject(p);
                JSONArray cityArray = province.getJSONArray("city");
                List<CityBean> cities = new ArrayList<>();
                for (int c = 0; c < cityArray.length(); c++) {
                    JSONObject city = cityArray.getJSONObject(c);
                    JSONArray areaArray = city.getJSONArray("area");
                    List<DistrictBean> districts = new ArrayList<>();
                    for (int d = 0; d < areaArray.length(); d++) {
                        districts.add(new DistrictBean(areaArray.getString(d)));
                    }
                    cities.add(new CityBean(city.getString("name"), districts));
                }
                result.add(new ProvinceBean(province.getString("name"), cities));
            }
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
