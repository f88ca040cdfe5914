/*
 * Builds picker option lists from a type code. Type 1 lists cities from JSON text read through
 * ResourceUtils, loadDistricts lists one city's districts, and types 3 to 7 give fixed or
 * year-based choices. All results go into the single list items, which getOptions returns by
 * reference. A later call that clears or refills it therefore also changes a list a caller still
 * holds.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.app.utils.ResourceUtils;
import com.pelvavex.student.mvp.contract.ScheduleContract;
import com.pelvavex.student.mvp.model.entity.BaseInfoEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@com.jess.arms.di.scope.ActivityScope
public class RegionPresenter extends com.jess.arms.mvp.BasePresenter<ScheduleContract.ScheduleModel, ScheduleContract.ScheduleView> {

    private RxErrorHandler errorHandler;
    private com.jess.arms.integration.AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;
    /**
     * parseCities, loadDistricts and cases 3 to 7 of getOptions clear this list before filling
     * it.
     */
    private List<BaseInfoEntity> items = new ArrayList<>();
    /**
     * Set, together with selectedCity, from an itemName of the form city•district in getOptions
     * case 1. Both keep their values across calls until another such name arrives.
     */
    private String selectedDistrict = "";
    private String selectedCity;
    /**
     * Loaded on the first type-1 request and reused after that. loadDistricts parses it too, so a
     * type-1 getOptions call must come first.
     */
    private String cityJson;

    @Inject
    public RegionPresenter(ScheduleContract.ScheduleModel model, ScheduleContract.ScheduleView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);

        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    public List<BaseInfoEntity> getOptions(BaseInfoEntity entity) {
        // Only types 3 to 7 clear here, and type 1 clears inside parseCities. Any other type,
        // including 2, leaves the previous list in place and only re-marks it.
        if (entity.type >= 3 && entity.type <= 7) {
            items.clear();
        }
        switch (entity.type) {
            case 1: //选择城市
                if (TextUtils.isEmpty(cityJson)) {
                    cityJson = ResourceUtils.readCityJson(this.application);
                }

                // Splits at the first •: for "A•B", indexOf gives 1, so selectedCity becomes "A"
                // and selectedDistrict "B". A name without • leaves both unchanged.
                if (!TextUtils.isEmpty(entity.itemName) && entity.itemName.contains("•")) {
                    selectedCity = entity.itemName.substring(0, entity.itemName.indexOf("•"));
                    selectedDistrict = entity.itemName.substring(entity.itemName.indexOf("•") + 1);
                }
                parseCities(cityJson);
                break;
            case 3:
               BaseInfoEntity simpleItem = new BaseInfoEntity("公务员1",3);
               BaseInfoEntity simpleItem2 = new BaseInfoEntity("公务员2",3);
               BaseInfoEntity simpleItem3 = new BaseInfoEntity("公务员3",3);
               items.add(simpleItem);
               items.add(simpleItem2);
               items.add(simpleItem3);
                break;
            case 4:
                BaseInfoEntity simpleItem4 = new BaseInfoEntity("研究生及以上学历",4);
                BaseInfoEntity simpleItem5 = new BaseInfoEntity("本科",4);
                BaseInfoEntity simpleItem6 = new BaseInfoEntity("专科",4);
                items.add(simpleItem4);
                items.add(simpleItem5);
                items.add(simpleItem6);
                break;
            case 5:
                BaseInfoEntity simpleItem7 = new BaseInfoEntity("是",5);
                BaseInfoEntity simpleItem8 = new BaseInfoEntity("否",5);
                items.add(simpleItem7);
                items.add(simpleItem8);
                break;
            case 6:
                // Counts down from two years ahead: if currentYear() returns Y, the 15 entries run
                // Y+2, Y+1 and on down to Y-12.
                int year = DateUtils.currentYear() + 2;
                for (int i = 0; i < 15; i++) {
                    BaseInfoEntity entity7 = new BaseInfoEntity(year - i + "年", 6);
                    items.add(entity7);
                }
                break;
            case 7:
                // Gives 16 entries: "无" first, then "1年" through "15年".
                BaseInfoEntity entityTmp = new BaseInfoEntity("无",7);
                items.add(entityTmp);
                for (int i = 1; i <= 15; i++) {
                    BaseInfoEntity entity9 = new BaseInfoEntity(i + "年",7);
                    items.add(entity9);
                }
                break;
        }
        // This loop only sets flags, so on a list that was not cleared, marks from earlier calls
        // stay. entity.itemName must be non-null whenever the list is non-empty.
        for (int i = 0; i < items.size(); i++) {//设置已选项
            if (entity.itemName.equals(items.get(i).itemName)) {
                items.get(i).isSelected = true;
            }
        }
        return items;
    }

    public void parseCities(String cities) {
        items.clear();
        try {
            JSONArray cityArray = new JSONArray(cities);
            // Reads exactly the first 34 entries as cities. A shorter array makes getJSONObject
            // throw, and the catch leaves the entries read so far in items.
            for (int i = 0; i < 34; i++) {
                JSONObject cityObj = cityArray.getJSONObject(i);
                String guid = cityObj.getString("guid");
                String countName = cityObj.getString("cityName");

                BaseInfoEntity item = new BaseInfoEntity();
                item.type = 1;
                item.itemName = countName;
                item.id = guid;
                if (countName.equals(selectedCity)) {
                    item.isSelected = true;
                }
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans from index 33 to the end, adding each entry whose fGuid matches guid as a type-2 item
     * with cityNo as its id. Once a match is found, each later non-match increments next, and the
     * sixth one ends the scan. With matches at 40 and 41 followed by non-matches, the scan returns
     * at 47; with no match it reads to the end.
     */
    public void loadDistricts(String guid) {//某城市的区域
        boolean hasNext = false;
        //删除不必要的选项
        items.clear();
        try {
            JSONArray cityArray = new JSONArray(cityJson);
            int next = 0;
            for (int i = 33, count = cityArray.length(); i < count; i++) {
                JSONObject cityObj = cityArray.getJSONObject(i);
                String fGuid = cityObj.getString("fGuid");
                String cityName = cityObj.getString("cityName");
                String cityNo = cityObj.getString("cityNo");

                if (fGuid.equals(guid)) {
                    BaseInfoEntity item = new BaseInfoEntity();
                    item.type = 2;
                    item.itemName = cityName;
                    item.id = cityNo;

                    if (cityName.equals(selectedDistrict)) {
                        item.isSelected = true;
                    }
                    items.add(item);
                    hasNext = true;
                } else {
                    if (hasNext) { //已进入区域列表
                        if (++next > 5) {  //多余的数据,已没有此城市的区域
                            return;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
