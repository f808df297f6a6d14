/*
 * Shows a two-level picker of fund areas, with region names in one list and the selected region's
 * areas in a second list. onCreateView inflates the layout, finds both lists, builds their
 * adapters and sends a crawler-list request for "FUND". The response handler parses the JSON with
 * Gson, groups the entries by region name, fills the region list and preloads the first region's
 * areas. Tapping a region swaps the child list, and tapping an enabled area writes its id and the
 * type "FUND" into the page parameter and opens login. The host must be a FundAreaListActivity,
 * which shows loading and errors.
 */
package com.lorrorio.android.auth.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.common.AccessApi;
import com.lorrorio.android.auth.common.ActivityNavigator;
import com.lorrorio.android.auth.common.Logger;
import com.lorrorio.android.auth.common.ResponseHandler;
import com.lorrorio.android.auth.bean.PageParameter;
import com.lorrorio.android.auth.bean.area.AreaConfig;
import com.lorrorio.android.auth.bean.area.AreaListResult;
import com.lorrorio.android.auth.ui.activity.FundAreaListActivity;
import com.lorrorio.android.auth.ui.adapter.DefaultTextAdapter;
import com.lorrorio.android.auth.ui.adapter.TextListAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AreaFragment extends BaseFragment {
    public static final String TAG = AreaFragment.class.getName();

    /**
     * Stores the parameter under the key that BaseFragment.onCreate reads back, so
     * getPageParameter and getToken work once the fragment is created.
     */
    public static AreaFragment newInstance(PageParameter pageParameter) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_page_parameter", pageParameter);

        AreaFragment fragment = new AreaFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private View rootView;
    /**
     * Set in onCreateView; the response handler and click listeners call into it, so they rely on
     * the view having been created.
     */
    private FundAreaListActivity activity;
    private ListView parentList;
    private ListView childList;

    private DefaultTextAdapter parentAdapter;
    private DefaultTextAdapter childAdapter;

    private Map<String, List<AreaConfig>> areaMap; // 以regionName为key
    /**
     * Distinct non-empty region names in first-seen order; their positions match the parent list
     * rows, so a click position indexes this list directly.
     */
    private List<String> regionNames;

    /**
     * Fills the region list, then shows the first region's areas in the child list before any tap.
     */
    private void handleResult(AreaListResult result) {
        groupByRegion(result.getList());
        parentAdapter.setItems(regionNames);
        if (regionNames != null && !regionNames.isEmpty()) {
            String region = regionNames.get(0);
            List<AreaConfig> areas = areaMap.get(region);
            if (areas != null && !areas.isEmpty()) {
                childAdapter.setItemsAndReset(areas, false);
            }
        }
    }

    private ResponseHandler resultCallback = new ResponseHandler() {
        public void onStart() {
            activity.showLoading(null);
        }

        public void onError(String error) {
            activity.dismissLoading();
            activity.showError(error);
        }

        public void onData(JSONObject json) {
            Logger.debugLog(TAG, "onFinish " + json.toString());
            activity.dismissLoading();

            try {
                AreaListResult result = new Gson().fromJson(json.toString(), AreaListResult.class);
                String code = result.getReturnCode();
                // Only a return code of "0" counts as success; any other code shows the server's
                // message, and a parse failure or an exception inside handleResult shows a generic
                // list-fetch failure message.
                if ("0".equals(code)) {
                    handleResult(result);
                } else {
                    activity.showError(result.getReturnMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.showError("列表数据获取失败");
            }
        }

    };

    /**
     * 数据按照地域分组
     */
    private void groupByRegion(List<AreaConfig> areas) {

        // Works in two passes: first it collects distinct non-empty region names, then it gathers
        // each region's entries in server order. For example, entries with regions A, B, A and ""
        // give names [A, B], A mapped to the first and third entries, B to the second, and the
        // unnamed entry dropped.
        areaMap = new HashMap<>();

        regionNames = new ArrayList<>();
        for(AreaConfig config : areas) {
            String region = config.getRegionName();
            if(TextUtils.isEmpty(region) || regionNames.contains(region)) {
                continue;
            }
            regionNames.add(region);
        }

        for(String region : regionNames) {
            List<AreaConfig> regionAreas = new ArrayList<>();
            for(AreaConfig config : areas) {
                String areaRegion = config.getRegionName();
                if(!region.equals(areaRegion)) {
                    continue;
                }
                regionAreas.add(config);
            }
            areaMap.put(region, regionAreas);
        }
    }

    private void bindViews() {
        parentList = (ListView) rootView.findViewById(R.id.ListView_Parent);
        childList = (ListView) rootView.findViewById(R.id.ListView_Child);
    }

    private AdapterView.OnItemClickListener parentClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped row is highlighted even if its region has no areas; the child list is
            // replaced only when areas exist.
            parentAdapter.setSelectedPosition(position);

            String region = regionNames.get(position);
            if(!TextUtils.isEmpty(region)) {
                List<AreaConfig> areas = areaMap.get(region);
                if(areas != null && !areas.isEmpty()) {
                    childAdapter.setItemsAndReset(areas, false);
                }
            }
        }
    };

    private AdapterView.OnItemClickListener childClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AreaConfig item = (AreaConfig) childAdapter.getItem(position);
            Logger.debugLog("AreaFragment", item == null ? " item is null" :  item.toString());
            // Null and non-"ENABLE" areas ignore the tap without changing the child selection.
            if(null == item) {
                return;
            }
            if(!"ENABLE".equals(item.getStatus())) {
                return;
            }
            childAdapter.setSelectedPosition(position);

            // Writes into the object returned by getPageParameter, so a later tap overwrites the
            // same id and type fields before login opens again.
            PageParameter param = getPageParameter();
            param.setOrganizationId(item.getId());
            param.setOrganizationType("FUND");
            ActivityNavigator.openLogin(activity, param);

        }
    };

    /**
     * Must run after bindViews. The crawler request is sent last because its response handler
     * writes into both adapters, which must already exist.
     */
    private void setupLists() {
        // 顶级列表
        parentAdapter = new DefaultTextAdapter(activity, R.layout.lorrorio_list_item_simple_text_view_height_49dp, R.id.TextView_Item_Name) {
            @Override
            public boolean bindHolder(TextListAdapter.TextViewHolder holder, Object item) {
                // This region binder returns true for every row, whereas the area binder below
                // returns the area's enabled state.
                super.bindHolder(holder, item);
                String text = (String) item;
                holder.setText(text);
                return true;
            }
        };
        parentList.setAdapter(parentAdapter);
        parentList.setOnItemClickListener(parentClickListener);

        // 二级列表
        childAdapter = new DefaultTextAdapter(activity, R.layout.lorrorio_list_item_simple_text_view_height_40dp, R.id.TextView_Item_Name) {
            @Override
            public boolean bindHolder(TextListAdapter.TextViewHolder holder, Object item) {
                super.bindHolder(holder, item);
                AreaConfig config = (AreaConfig) item;
                holder.setText(config.getName());

                // Disabled areas get the disabled text and background colors; enabled ones keep
                // the normal color with background 0, which is a fully transparent color int.
                Resources resources = AreaFragment.this.getResources();
                int normalColor = resources.getColor(R.color.fuColorClickNormal);
                int bgColor = 0;
                boolean enable = "ENABLE".equals(config.getStatus());
                if(!enable) {
                    normalColor = resources.getColor(R.color.fuColorListItemTitleLightDisable);
                    bgColor = resources.getColor(R.color.fuColorListItemBackgroundDisable);
                }
                holder.setColors(normalColor, bgColor);

                return enable;
            }
        };
        childList.setAdapter(childAdapter);

        childList.setOnItemClickListener(childClickListener);

        // 发送查询
        AccessApi.requestCrawlerList(activity, resultCallback, getToken(), "FUND");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.lorrorio_fragment_gjj_area_list_view, container, false);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (FundAreaListActivity) getActivity();
        bindViews();
        setupLists();

        return rootView;
    }
}
