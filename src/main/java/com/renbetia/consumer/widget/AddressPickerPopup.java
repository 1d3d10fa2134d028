/*
 * Shows a full-screen popup with three linked wheels for picking a province, city and district
 * read from a bundled XML asset, then reports the choice to a listener. The constructor inflates
 * the layout and wires the wheels and buttons. setupWheels loads the data into three name-keyed
 * maps. Moving the province wheel rebuilds the city wheel, and that in turn rebuilds the district
 * wheel. Province and city fields are reset from the wheels on each rebuild. District and zip
 * change only when the district wheel moves or when data first loads.
 */
package com.renbetia.consumer.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.renbetia.consumer.model.CityModel;
import com.renbetia.consumer.model.DistrictModel;
import com.renbetia.consumer.model.ProvinceModel;
import com.renbetia.consumeriw.R;
import com.fenbetec.widget.OnWheelChangedListener;
import com.fenbetec.widget.WheelView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import velvalia.obfuscated.ArrayWheelAdapter;
import velvalia.obfuscated.RegionXmlHandler;

/**
 * Serves as its own click and wheel-change listener; the view tags "submit" and "cancel" decide
 * which click action runs.
 */
public class AddressPickerPopup extends PopupWindow implements
        View.OnClickListener, OnWheelChangedListener {
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    private Button submitButton;
    private Button cancelButton;
    private FrameLayout bgLayout;

    /**
     * Selection state read by onClick when the user submits.
     */
    protected String currentProvince;
    protected String currentCity;
    /**
     * District and zip first take the first district of the first city when the data loads.
     */
    protected String currentDistrict = "";
    protected String currentZipCode = "";
    /**
     * Province names in asset order; wheel item i shows provinces[i].
     */
    protected String[] provinces;
    /**
     * Keys are names alone, so two cities with the same name in different provinces share one
     * cityDistrictMap entry, and the later one read wins.
     */
    protected Map provinceCityMap = new HashMap();
    protected Map cityDistrictMap = new HashMap();
    /**
     * District name to zip code; a repeated district name keeps the last zip read.
     */
    protected Map districtZipMap = new HashMap();
    private OnAddressSelectedListener listener;

    private View contentView;
    private Context context;

    public AddressPickerPopup(Context context)
    {
        super(context);

        this.context = context;

        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        // Translucent backdrop; with both sizes at MATCH_PARENT the popup covers the whole window.
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#88000000")));
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.timepopwindow_anim_style);
        contentView = View.inflate(context, R.layout.layout_popwindow_addr, null);

        bgLayout = (FrameLayout)contentView.findViewById(R.id.mFLayoutBg);
        // The backdrop shares the "cancel" tag, so tapping it dismisses just like the cancel
        // button.
        bgLayout.setTag("cancel");
        bgLayout.setOnClickListener(this);

        submitButton = (Button) contentView.findViewById(R.id.btnSubmit);
        submitButton.setTag("submit");
        cancelButton = (Button) contentView.findViewById(R.id.btnCancel);
        cancelButton.setTag("cancel");

        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The wheels must be looked up here, before setupWheels configures them.
        initWheels();

        this.setContentView(contentView);
        setupWheels();
    }

    private void initWheels()
    {
        provinceWheel = (WheelView) contentView.findViewById(R.id.mWheelProvince);
        provinceWheel.addChangingListener(this);

        cityWheel = (WheelView) contentView.findViewById(R.id.mWheelCity);
        cityWheel.addChangingListener(this);

        districtWheel = (WheelView) contentView.findViewById(R.id.mWheelDistrict);
        districtWheel.addChangingListener(this);
    }

    private void setupWheels()
    {
        // Data must load first because the province adapter and updateCityWheel read provinces.
        loadProvinceData();
        provinceWheel.setViewAdapter(new ArrayWheelAdapter(context, provinces));
        provinceWheel.setVisibleItems(7);
        provinceWheel.setShadowColor(Color.parseColor("#EFE9E9E9"), Color.parseColor("#CCFFFFFF"), Color.parseColor("#88FFFFFF"));
        cityWheel.setVisibleItems(7);
        cityWheel.setShadowColor(Color.parseColor("#EFE9E9E9"), Color.parseColor("#CCFFFFFF"), Color.parseColor("#88FFFFFF"));
        districtWheel.setVisibleItems(7);
        districtWheel.setShadowColor(Color.parseColor("#EFE9E9E9"), Color.parseColor("#CCFFFFFF"), Color.parseColor("#88FFFFFF"));
        // updateCityWheel sets currentProvince from the province wheel's current item and rebuilds
        // the city and district wheels.
        updateCityWheel();
        updateDistrictWheel();
    }

    /**
     * Resolves currentCity from the city wheel's index within the current province's city array,
     * then loads that city's districts. If the lookup throws, the exception is only logged and
     * currentCity keeps its previous value.
     */
    private void updateDistrictWheel()
    {
        int districtCurrent = cityWheel.getCurrentItem();
        try
        {
            currentCity = ((String[]) provinceCityMap.get(currentProvince))[districtCurrent];
        } catch (Exception ex)
        {
            Log.i(AddressPickerPopup.class.getSimpleName(), "mCurrentProviceName : " + currentProvince);
        }

        String[] areas = (String[]) cityDistrictMap.get(currentCity);

        // A city with no district entry gets a one-item array holding an empty string, so the
        // wheel always has an item.
        if (areas == null)
        {
            areas = new String[] { "" };
        }
        districtWheel.setViewAdapter(new ArrayWheelAdapter(context, areas));
        districtWheel.setCurrentItem(0);
    }

    /**
     * Example: province wheel at item 3 selects provinces[3] and shows that province's cities from
     * provinceCityMap.
     */
    private void updateCityWheel()
    {
        int pCurrent = provinceWheel.getCurrentItem();
        currentProvince = provinces[pCurrent];
        String[] cities = (String[]) provinceCityMap.get(currentProvince);

        if (cities == null)
        {
            cities = new String[] { "" };
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter(context, cities));
        cityWheel.setCurrentItem(0);
        // Runs after setCurrentItem(0), so the district lookup uses the first city of the new
        // province.
        updateDistrictWheel();
    }

    /**
     * 解析xml文件
     */
    protected void loadProvinceData()
    {
        // Parses the asset with a SAX handler into province models and takes the first province,
        // city and district as the default selection. It then flattens the tree into the three
        // maps and the provinces array.
        AssetManager asset = context.getAssets();
        try
        {
            InputStream input = asset.open("province_data.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            RegionXmlHandler handler = new RegionXmlHandler();
            // The stream is closed only after a successful parse; an exception skips the close and
            // goes to the catch below.
            parser.parse(input, handler);
            input.close();

            List<ProvinceModel> provinceList = handler.getProvinces();
            if (provinceList != null && !provinceList.isEmpty())
            {
                currentProvince = provinceList.get(0).getProvinceName();
                List<CityModel> cityList = provinceList.get(0).getCities();
                if (cityList != null && !cityList.isEmpty())
                {
                    currentCity = cityList.get(0).getCityName();
                    List<DistrictModel> districtList = cityList.get(0).getDistricts();
                    // If the first city has no districts, get(0) throws here, and the catch ends
                    // loading before the provinces array or any map is filled.
                    currentDistrict = districtList.get(0).getDistrictName();
                    currentZipCode = districtList.get(0).getZipCode();
                }
            }

            // The array holds one slot per parsed province.
            provinces = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++)
            { // 遍历所有省的数据
                provinces[i] = provinceList.get(i).getProvinceName();
                List<CityModel> cityList = provinceList.get(i).getCities();
                String[] cities = new String[cityList.size()];

                for (int j = 0; j < cityList.size(); j++)
                {// 遍历省下面的所有市的数据
                    cities[j] = cityList.get(j).getCityName();
                    List<DistrictModel> districtList = cityList.get(j).getDistricts();

                    String[] distrinctNameArray = new String[districtList.size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];

                    for (int k = 0; k < districtList.size(); k++)
                    {// 遍历市下面所有区/县的数据
                        DistrictModel districtModel = new DistrictModel(
                                districtList.get(k).getDistrictName(),
                                districtList.get(k).getZipCode()
                        );
                        // Filled so onWheelChanged can turn a selected district name into its zip
                        // code.
                        districtZipMap.put(
                                districtList.get(k).getDistrictName(),
                                districtList.get(k).getZipCode()
                        );
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getDistrictName();
                    }
                    cityDistrictMap.put(cities[j], distrinctNameArray);
                }
                provinceCityMap.put(provinceList.get(i).getProvinceName(), cities);
            }
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue)
    {
        // Province and city changes cascade down to the wheels below them.
        if(wheel == provinceWheel)
            updateCityWheel();
        else if(wheel == cityWheel)
            updateDistrictWheel();
        else if(wheel == districtWheel)
        {
            // Example: with currentCity mapped to three districts and newValue 2, the third name
            // becomes currentDistrict and its zip comes from districtZipMap.
            currentDistrict = ((String[])cityDistrictMap.get(currentCity))[newValue];
            currentZipCode = (String)districtZipMap.get(currentDistrict);
        }
    }

    @Override
    public void onClick(View v) {
        // The action depends on the view tag, not the view; any tag other than "cancel" is handled
        // as submit.
        if (((String) v.getTag()).equals("cancel"))
        {
            AddressPickerPopup.this.dismiss();
        }else
        {
            // Arguments follow the interface order: province, city, zip code, then district. The
            // popup dismisses whether or not a listener is set.
            if(listener != null)
                listener.onAddressSelected(
                        currentProvince,
                        currentCity,
                        currentZipCode,
                        currentDistrict
                );
            AddressPickerPopup.this.dismiss();
        }
    }
}
