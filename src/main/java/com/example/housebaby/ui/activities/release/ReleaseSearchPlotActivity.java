/*
 * Lets the user pick a residential estate for a listing. The presenter loads the current city's
 * estates into a list. A tapped estate is reverse-geocoded through the AMap GeocodeSearch service,
 * and the activity finishes with result code 101 carrying the estate's name, coordinates, address
 * and the province, city, district and street the lookup returned. A typed name can be sent to the
 * presenter as a search, or passed to SelectMapPointActivity to choose a point on a map. A 101
 * result from that screen is handed straight back to this screen's caller. The presenter is
 * created and attached in init and stopped in onDestroy.
 */
package com.example.housebaby.ui.activities.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.model.EstateReleaseSearchEntity;
import com.example.housebaby.service.model.HouseDetailEntity;
import com.example.housebaby.service.model.HouseListEntity;
import com.example.housebaby.service.model.HouseMapEntity;
import com.example.housebaby.service.model.HouseOrderEntity;
import com.example.housebaby.service.model.LoginEntity;
import com.example.housebaby.service.model.PayParamEntity;
import com.example.housebaby.service.model.SearchListEntity;
import com.example.housebaby.service.model.TypeNameEntity;
import com.example.housebaby.service.presenter.HousePresenter;
import com.example.housebaby.service.view.HouseView;
import com.example.housebaby.utils.KeyboardUtils;
import com.example.housebaby.utils.ToastUtil;

import java.util.List;

/**
 * 选择小区: 列出当前城市的小区, 按名称搜索, 或去地图选点; 以结果码101返回小区
 */
public class ReleaseSearchPlotActivity extends BaseActivity implements HouseView {

    /**
     * Holds the estate name used by both the search and the map-point button; both trim it and
     * reject it when empty.
     */
    @BindView(R.id.edt_input_name)
    EditText mEdtInputName;
    @BindView(R.id.rv_plot)
    RecyclerView mRvPlot;
    private HousePresenter mHousePresenter;
    private PlotAdapter mPlotAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_search_plot;
    }

    /**
     * Sets up the list before attaching the presenter, so the estate list that
     * houseSearchEstateList delivers to houseSearchEstateListSuccess always has an adapter to go
     * into.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mRvPlot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPlotAdapter = new PlotAdapter(R.layout.item_map_address);
        mRvPlot.setAdapter(mPlotAdapter);
        // The keyboard's search key runs the same search() as the tv_search button; returning true
        // consumes the action, and any other action falls through to the default handling.
        mEdtInputName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // The presenter is attached before the first request so that its callbacks reach this
        // view.
        mHousePresenter = new HousePresenter(this);
        mHousePresenter.onCreate();
        mHousePresenter.attachView(this);
        //当前城市的小区
        mHousePresenter.houseSearchEstateList("", ConstantInfo.city);
    }

    /**
     * Trims the input, so a name of only spaces counts as empty and shows the prompt instead of
     * calling searchPointName.
     */
    private void search() {
        String name = mEdtInputName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入小区名称");
            return;
        }
        // The keyboard is hidden only once the name has passed the empty check.
        KeyboardUtils.hideKeyboard(mEdtInputName);
        mHousePresenter.searchPointName(name);
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_map_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            // Needs a non-empty name as well, which goes to SelectMapPointActivity as the "name"
            // extra under request code 200; onActivityResult matches that code.
            case R.id.tv_map_point:
                String name = mEdtInputName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入小区名称");
                    return;
                }
                startActivityForResult(new Intent(this, SelectMapPointActivity.class).putExtra("name", name), 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 200 with result 101 is forwarded; a cancelled or different result leaves
        // this screen open.
        super.onActivityResult(requestCode, resultCode, data);
        //地图选点的结果原样返回
        if (requestCode == 200 && resultCode == 101) {
            setResult(101, data);
            finish();
        }
    }

    /**
     * 选中的小区: 逆地理编码取省市区后返回
     */
    private void selectPlot(EstateReleaseSearchEntity item) {
        // Each call builds its own GeocodeSearch and listener, and the listener captures the
        // tapped item so the reply is matched to it.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
                // 1000 is the geocoder's success code; after a failed lookup the plot can be picked
                // again.
                if (code != 1000) {
                    return;
                }
                // The result carries the item's own name, coordinates and address together with
                // the administrative areas the geocoder returned for its point.
                RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                Intent intent = new Intent();
                intent.putExtra("name", item.getName());
                intent.putExtra("lat", item.getLatitude());
                intent.putExtra("lng", item.getLongitude());
                intent.putExtra("province", address.getProvince());
                intent.putExtra("city", address.getCity());
                intent.putExtra("region", address.getDistrict());
                // Strips the word 街道 from the township name, so a township ending in 街道 goes back
                // without that suffix.
                intent.putExtra("street", address.getTownship().replace("街道", ""));
                intent.putExtra("address", item.getAddress());
                // Uses the same result code 101 as the map-point route, so the caller sees one
                // code whichever way the estate was chosen.
                setResult(101, intent);
                finish();
            }

            // Only reverse geocoding is requested here, so the forward-geocode callback has
            // nothing to do.
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {

            }
        });
        // Latitude and longitude are stored as strings and parsed here; a non-numeric value throws
        // NumberFormatException before any lookup starts.
        LatLonPoint point = new LatLonPoint(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
        // The query uses a search radius of 200 and the "autonavi" coordinate type, and its answer
        // arrives later in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, "autonavi"));
    }

    /**
     * Replaces the whole list with the presenter's result rather than appending to it.
     */
    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> estateList) {
        mPlotAdapter.setList(estateList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the activity's own teardown.
        mHousePresenter.onStop();
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * HouseView is also implemented by other house screens; this one only uses the estate list and
     * progress callbacks, so the rest are left empty.
     */
    @Override
    public void getHouseListDataSuccess(HouseListEntity houseListEntity) {

    }

    @Override
    public void getHouseTypePageSuccess(TypeNameEntity typeNameEntity) {

    }

    @Override
    public void getHouseDetailSuccess(HouseDetailEntity houseDetailEntity) {

    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity houseMapEntity) {

    }

    @Override
    public void createHouseOrderSuccess(HouseOrderEntity houseOrderEntity) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void refreshInfoSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> searchListEntities) {

    }

    @Override
    public void updateImagesSuccess(int type, String imgUrl) {

    }

    private class PlotAdapter extends BaseQuickAdapter<EstateReleaseSearchEntity, BaseViewHolder> {

        public PlotAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Each bound row sets a click listener that hands its item to selectPlot.
         */
        @Override
        protected void convert(BaseViewHolder helper, EstateReleaseSearchEntity item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_address, item.getAddress());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPlot(item);
                }
            });
        }
    }
}
