// Stand-in for CityPicker (com.lljjcoder): the picker's answer, written from the app's callers.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * Told once per showing of the picker: the chosen province, city and district on confirm, or
 * cancel when the picker is closed without a choice.
 */
public abstract class OnCityItemClickListener {

    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
