/*
 * Lists rental houses page by page and lets the user narrow the list with a rent popup and a
 * multi-section filter popup. Launch extras pick the title and whether the list is scoped to one
 * estate or one user; a search screen can set that scope later through onActivityResult. Every
 * change of page or filter goes through SmartRefreshLayout: the refresh listener resets to page 1
 * and calls HousePresenter.getHouseListData with the current filter fields, and
 * getHouseListDataSuccess appends the result to mListBeanList. The filter fields, the
 * selected-position indices and facilityIds are shared state between the popups' adapters and the
 * refresh and load-more listeners.
 */
package com.example.housebaby.ui.activities.first;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.ConstantInfo;
import com.example.housebaby.service.model.EstateReleaseSearchEntity;
import com.example.housebaby.service.model.HouseConfigEntity;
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
import com.example.housebaby.ui.activities.house.HouseDetailActivity;
import com.example.housebaby.utils.StringToListUtil;
import com.example.housebaby.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 整租
 *
 */
public class WholeTenancyActivity extends BaseActivity implements HouseView {


    /**
     * Declared as an ImageView despite its name; tapping it opens the house search screen, and it
     * is hidden when the screen is opened with isJump.
     */
    @BindView(R.id.tv_right)
    ImageView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_house_filter)
    LinearLayout ll_house_filter;
    @BindView(R.id.rv_house)
    RecyclerView mRvHouse;
    /**
     * The estate search bar, hidden whenever the list is already scoped by map search, by isJump
     * or by a search result.
     */
    @BindView(R.id.ll_search_xq)
    LinearLayout ll_search_xq;
    @BindView(R.id.tv_xq_name)
    TextView tv_xq_name;
    @BindView(R.id.tv_xq_house_num)
    TextView tv_xq_house_num;
    @BindView(R.id.tv_zj_money)
    TextView tv_zj_money;

    private HouseAdapter mHouseAdapter;
    private HousePresenter mHousePresenter;
    /**
     * Current page number and the last page reported by the server; load-more compares the two to
     * decide whether to request again.
     */
    private int page = 1;
    private int totalPage = 1;
    private Layer mAnyLayerType;
    private Layer mAnyLayerZj;
    /**
     * Highlighted row in each single-choice popup list. Index 0 is always the "不限" row prepended
     * in onShow, so the default of 0 highlights it.
     */
    private int currentClassifyPos;
    private int currentDirectionPos;
    private int currentLocationPos;
    private int currentZjsPos;
    /**
     * Filter values sent to the presenter. They are null until a row is picked; picking "不限"
     * stores that literal text rather than null, and only the reset button sets them back to null.
     */
    private String houseShi;
    private String orientation;
    private String distance;
    private boolean isMapSearch;
    /**
     * Only one of houseEstateId and userId is set at a time; every place that assigns one sets the
     * other to null.
     */
    private Integer houseEstateId;
    /**
     * Boxed so it can be null, which map search uses to send no type with the query.
     */
    private Integer type;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * Facility choices shown in the filter popup, rebuilt on each showing with a new "不限" entry at
     * index 0 followed by the shared entries from ConstantInfo.houseConfigEntityList.
     */
    List<HouseConfigEntity.FacilitiesBean> mHouseConfigEntityList;
    private Integer userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_whole_tenancy;
    }

    private List<HouseListEntity.ListBean> mListBeanList;
    private boolean isJump;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created before any refresh is triggered, because the refresh listener clears it and the
        // success callback appends to it.
        mListBeanList = new ArrayList<>();
        // A missing extra gives 0, which takes the shared-tenancy title below.
        type = getIntent().getIntExtra("type", 0);
        mHousePresenter = new HousePresenter(this);
        mHousePresenter.onCreate();
        mHousePresenter.attachView(this);

        if (type == 1) {
            tv_title.setText("整租房源");
        } else {
            tv_title.setText("合租房源");
        }
        isMapSearch = getIntent().getBooleanExtra("isMapSearch", false);
        // Map search clears type, so the query carries null for it. The "type" extra is read again
        // from the Intent because the field has just been set to null and comparing it to 1 would
        // unbox null.
        if (isMapSearch) {
            type = null;
            ll_search_xq.setVisibility(View.GONE);
            if (getIntent().getIntExtra("type", 0) == 1) {
                houseEstateId = getIntent().getIntExtra("id", 0);
                userId = null;
            }else {
                userId = getIntent().getIntExtra("userId", 0);
                houseEstateId = null;
            }

            tv_xq_name.setText(getIntent().getStringExtra("name"));
            tv_xq_house_num.setText("在租" + getIntent().getIntExtra("num", 0) + "套");

            tv_title.setText(getIntent().getStringExtra("name"));
        }

        isJump = getIntent().getBooleanExtra("isJump", false);

        // Same scoping as map search, but the estate-or-user choice comes from the "mType" extra,
        // type is kept, and the search button is hidden as well.
        if (isJump) {
            ll_search_xq.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
            if (getIntent().getIntExtra("mType", 0) == 1) {
                houseEstateId = getIntent().getIntExtra("id", 0);
                userId = null;
            }else {
                userId = getIntent().getIntExtra("userId", 0);
                houseEstateId = null;
            }

            tv_xq_name.setText(getIntent().getStringExtra("name"));
            tv_xq_house_num.setText("在租" + getIntent().getIntExtra("num", 0) + "套");

            tv_title.setText(getIntent().getStringExtra("name"));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvHouse.setLayoutManager(layoutManager);
        mHouseAdapter = new HouseAdapter(R.layout.item_house_recommend);
        mRvHouse.setAdapter(mHouseAdapter);
        initData();
    }

    /**
     * Stays null until the filter popup's confirm button builds it, so early queries carry no
     * facility filter.
     */
    private List<Integer> facilityIds = null;

    private void initData() {

        // autoRefresh only starts the refresh; the request itself is sent by the refresh listener
        // registered just below.
        mSmartLayout.autoRefresh();//第一次进入触发自动刷新

        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and empties the accumulated list, so the
                // success callback's append starts over.
                page = 1;
                mListBeanList.clear();
                mHousePresenter.getHouseListData(type, 20, page, priceStr, houseShi, orientation, distance, houseEstateId, facilityIds, userId);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, after page 3 has loaded the next pull makes page 4,
                // which is over 3, so no request is sent and the spinner is closed with a toast.
                // page stays at 4 until the next refresh resets it to 1.
                page++;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多内容了！");
                } else {
                    mHousePresenter.getHouseListData(type, 20, page, priceStr, houseShi, orientation, distance, houseEstateId, facilityIds, userId);
                }
            }
        });
    }

    /**
     * Routes the four bound clicks: the type filter popup, back, search, and the rent popup. Both
     * popups anchor below the filter bar.
     */
    @OnClick({R.id.ll_lx, R.id.iv_back, R.id.tv_right, R.id.ll_zj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lx:
                popTypeSelect(ll_house_filter);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Request code 100 is matched in onActivityResult together with result code 101.
                startActivityForResult(new Intent(WholeTenancyActivity.this, HouseSearchActivity.class).putExtra("type", type), 100);
                break;
            case R.id.ll_zj:
                popZjSelect(ll_house_filter);
                break;
        }
    }

    /**
     * The HouseView callbacks that are left empty here are not used by this screen; only
     * getHouseListDataSuccess acts on a result.
     */
    @Override
    public void refreshInfoSuccess(LoginEntity entity) {

    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity entity) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the activity goes away, after the base class has done its own
        // teardown.
        mHousePresenter.onStop();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getHouseTypePageSuccess(TypeNameEntity typeNameEntity) {

    }

    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> list) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity entity) {

    }

    @Override
    public void getHouseDetailSuccess(HouseDetailEntity entity) {

    }

    @Override
    public void updateImagesSuccess(int type, String imgUrl) {

    }

    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> list) {

    }

    /**
     * page tells which spinner to stop: 1 means this answer came from a refresh, anything higher
     * from load-more. Example: page 2 with 20 new items on top of 20 already held gives 40 rows;
     * totalPage is overwritten with every response.
     */
    @Override
    public void getHouseListDataSuccess(HouseListEntity entity) {
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        totalPage = entity.getTotalPage();
        mListBeanList.addAll(entity.getList());
        mHouseAdapter.setList(mListBeanList);
    }

    @Override
    public void createHouseOrderSuccess(HouseOrderEntity entity) {

    }

    /**
     * Rent filter sent with each query; it holds the text of the chosen rent row, "不限" included.
     */
    private String priceStr;

    /**
     * Builds and shows the rent popup under the filter bar; choosing a row refreshes the list at
     * once.
     */
    public void popZjSelect(View view) {
        mAnyLayerZj = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_zj_filter)
                .backgroundColorRes(R.color.dialog_bg)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        // The list is rebuilt on every showing: row 0 is "不限" and the rows after
                        // it come from ConstantInfo.searchMoney, so currentZjsPos indexes this
                        // combined list.
                        RecyclerView rv_zj_filter = layer.getView(R.id.rv_zj_filter);
                        rv_zj_filter.setLayoutManager(new LinearLayoutManager(WholeTenancyActivity.this, LinearLayoutManager.VERTICAL, false));
                        HouseZjAdapter houseZjAdapter = new HouseZjAdapter(R.layout.item_house_zj);
                        rv_zj_filter.setAdapter(houseZjAdapter);
                        List<String> zjs = new ArrayList<>();
                        zjs.add("不限");
                        zjs.addAll(ConstantInfo.searchMoney);
                        houseZjAdapter.setNewInstance(zjs);

                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                });
        mAnyLayerZj.show();
    }

    /**
     * Single-choice rent list; the row whose adapter position equals currentZjsPos is drawn blue.
     */
    private class HouseZjAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HouseZjAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, final String s) {
            TextView tv_value = holder.getView(R.id.tv_value);
            tv_value.setText(s);
            if (currentZjsPos == holder.getAdapterPosition()) {
                tv_value.setTextColor(getResources().getColor(R.color.blue));
            } else {
                tv_value.setTextColor(getResources().getColor(R.color.textColor));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the position, redraws to move the highlight, shows the chosen text in
                    // the filter bar, closes the popup and refreshes, which sends the query from
                    // page 1 with the new priceStr.
                    currentZjsPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    priceStr = s;
                    tv_zj_money.setText(priceStr);
                    mAnyLayerZj.dismiss();
                    mSmartLayout.autoRefresh();
                }
            });
        }
    }

    /**
     * Builds the popup with room-type, orientation, distance and facility grids of four columns.
     * Picks are only held in fields; the list is queried again only when the confirm button is
     * tapped.
     */
    public void popTypeSelect(View view) {
        mAnyLayerType = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_house_type)
                .backgroundColorRes(R.color.dialog_bg)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {

                        RecyclerView rv_house_classify = layer.getView(R.id.rv_house_classify);
                        RecyclerView rv_house_direction = layer.getView(R.id.rv_house_direction);
                        RecyclerView rv_house_location = layer.getView(R.id.rv_house_location);
                        RecyclerView rv_house_parts = layer.getView(R.id.rv_house_parts);

                        ShapeTextView stv_reset = layer.getView(R.id.stv_reset);
                        ShapeTextView stv_filtrate_house = layer.getView(R.id.stv_filtrate_house);

                        rv_house_classify.setLayoutManager(new GridLayoutManager(WholeTenancyActivity.this, 4));
                        HouseClassifyAdapter houseClassifyAdapter = new HouseClassifyAdapter(R.layout.item_house_type);
                        rv_house_classify.setAdapter(houseClassifyAdapter);
                        List<String> houseShis = new ArrayList<>();
                        houseShis.add("不限");
                        houseShis.addAll(ConstantInfo.houseShi);
                        houseClassifyAdapter.setNewInstance(houseShis);

                        rv_house_direction.setLayoutManager(new GridLayoutManager(WholeTenancyActivity.this, 4));
                        HouseDirectionAdapter houseDirectionAdapter = new HouseDirectionAdapter(R.layout.item_house_type);
                        rv_house_direction.setAdapter(houseDirectionAdapter);
                        List<String> directions = new ArrayList<>();
                        directions.add("不限");
                        directions.addAll(ConstantInfo.orientations);
                        houseDirectionAdapter.setNewInstance(directions);

                        rv_house_location.setLayoutManager(new GridLayoutManager(WholeTenancyActivity.this, 4));
                        HouseLocationAdapter houseLocationAdapter = new HouseLocationAdapter(R.layout.item_house_type);
                        rv_house_location.setAdapter(houseLocationAdapter);
                        List<String> distances = new ArrayList<>();
                        distances.add("不限");
                        distances.addAll(ConstantInfo.searchDistance);
                        houseLocationAdapter.setNewInstance(distances);

                        rv_house_parts.setLayoutManager(new GridLayoutManager(WholeTenancyActivity.this, 4));
                        HousePartsAdapter housePartsAdapter = new HousePartsAdapter(R.layout.item_house_type);
                        rv_house_parts.setAdapter(housePartsAdapter);
                        // The "不限" bean is new on each showing and starts selected, but the
                        // facility beans are the same objects as in
                        // ConstantInfo.houseConfigEntityList, so their select flags carry over
                        // from earlier showings.
                        mHouseConfigEntityList = new ArrayList<>();

                        HouseConfigEntity.FacilitiesBean noLimit = new HouseConfigEntity.FacilitiesBean();
                        noLimit.setSelect(true);
                        noLimit.setId(0);
                        noLimit.setName("不限");
                        noLimit.setShow(false);
                        mHouseConfigEntityList.add(noLimit);
                        mHouseConfigEntityList.addAll(ConstantInfo.houseConfigEntityList);

                        // Index 0 is skipped; if any facility kept a selected flag from before,
                        // "不限" is unselected so that both are never shown as chosen.
                        for (int i = 0; i < mHouseConfigEntityList.size(); i++) {
                            if (i > 0) {
                                if (mHouseConfigEntityList.get(i).isSelect()) {
                                    mHouseConfigEntityList.get(0).setSelect(false);
                                }
                            }
                        }
                        housePartsAdapter.setNewInstance(mHouseConfigEntityList);
                        stv_reset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clears the three single-choice filters, moves every highlight
                                // back to row 0 and leaves only "不限" selected in the facility
                                // grid. It does not touch priceStr or facilityIds and does not
                                // refresh the list.
                                houseShi = null;
                                orientation = null;
                                distance = null;
                                currentClassifyPos = 0;
                                houseClassifyAdapter.notifyDataSetChanged();
                                currentDirectionPos = 0;
                                houseDirectionAdapter.notifyDataSetChanged();
                                currentLocationPos = 0;
                                houseLocationAdapter.notifyDataSetChanged();

                                for (int i = 0; i < mHouseConfigEntityList.size(); i++) {

                                    if (i == 0) {
                                        mHouseConfigEntityList.get(i).setSelect(true);
                                    } else {
                                        mHouseConfigEntityList.get(i).setSelect(false);
                                    }
                                }
                                housePartsAdapter.notifyDataSetChanged();
                            }
                        });
                        stv_filtrate_house.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Rebuilt from every selected entry, "不限" included. Example: with
                                // only "不限" selected the list is [0]; with two facilities picked
                                // it holds their two ids.
                                facilityIds = new ArrayList<>();
                                for (int i = 0; i < mHouseConfigEntityList.size(); i++) {
                                    if (mHouseConfigEntityList.get(i).isSelect()) {
                                        facilityIds.add(mHouseConfigEntityList.get(i).getId());
                                    }
                                }
                                // The refresh sends the query with the new facilityIds and the
                                // single-choice fields set by the grids, then the popup is closed.
                                mSmartLayout.autoRefresh();
                                layer.dismiss();
                            }
                        });


                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                });
        mAnyLayerType.show();
    }

    /**
     * Multi-choice facility grid in which "不限" is exclusive: choosing it clears all others, and
     * choosing any other entry clears it.
     */
    private class HousePartsAdapter extends BaseQuickAdapter<HouseConfigEntity.FacilitiesBean, BaseViewHolder> {

        public HousePartsAdapter(int layoutResId) {
            super(layoutResId);
        }
        @Override
        protected void convert(@NonNull BaseViewHolder holder, final HouseConfigEntity.FacilitiesBean s) {
            ShapeLinearLayout sllSelect = holder.getView(R.id.sll_select);
            TextView tv_title = holder.getView(R.id.tv_title);
            tv_title.setText(s.getName());
            if (s.isSelect()) {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(sllSelect);
                tv_title.setTextColor(getResources().getColor(R.color.blue));
            } else {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sllSelect);
                tv_title.setTextColor(getResources().getColor(R.color.textColor));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Matched by its display name, not by position.
                    if (s.getName().equals("不限")) {
                        // Both the adapter's data and mHouseConfigEntityList are updated, so the
                        // confirm button, which reads mHouseConfigEntityList, sees the same flags
                        // the grid shows.
                        for (int i = 0; i < getData().size(); i++) {
                            if (i == 0) {
                                getData().get(i).setSelect(true);
                                mHouseConfigEntityList.get(i).setSelect(true);
                            } else {
                                getData().get(i).setSelect(false);
                                mHouseConfigEntityList.get(i).setSelect(false);
                            }
                        }
                    } else {
                        // Toggles this entry and always clears "不限". Example: tapping a selected
                        // facility unselects it; if it was the last one, nothing in the grid stays
                        // selected.
                        s.setSelect(!s.isSelect());
                        getData().get(0).setSelect(false);
                        mHouseConfigEntityList.get(0).setSelect(false);
                        // The adapter position indexes mHouseConfigEntityList, which holds the
                        // same order the adapter was given in onShow.
                        mHouseConfigEntityList.get(holder.getAdapterPosition()).setSelect(s.isSelect());
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Single-choice distance grid; a tap stores the row text in distance and moves the highlight,
     * with no query until confirm.
     */
    private class HouseLocationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HouseLocationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, final String s) {
            ShapeLinearLayout sllSelect = holder.getView(R.id.sll_select);
            TextView tv_title = holder.getView(R.id.tv_title);
            tv_title.setText(s);
            if (currentLocationPos == holder.getAdapterPosition()) {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(sllSelect);
                tv_title.setTextColor(getResources().getColor(R.color.blue));
            } else {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sllSelect);
                tv_title.setTextColor(getResources().getColor(R.color.textColor));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentLocationPos = holder.getAdapterPosition();
                    distance = s;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Single-choice orientation grid that works like the distance grid but writes orientation and
     * currentDirectionPos.
     */
    private class HouseDirectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HouseDirectionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, final String s) {
            ShapeLinearLayout sllSelect = holder.getView(R.id.sll_select);
            TextView tv_title = holder.getView(R.id.tv_title);
            tv_title.setText(s);
            if (currentDirectionPos == holder.getAdapterPosition()) {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(sllSelect);
                tv_title.setTextColor(getResources().getColor(R.color.blue));
            } else {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sllSelect);
                tv_title.setTextColor(getResources().getColor(R.color.textColor));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentDirectionPos = holder.getAdapterPosition();
                    orientation = s;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Single-choice room-type grid that works like the distance grid but writes houseShi and
     * currentClassifyPos.
     */
    private class HouseClassifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HouseClassifyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, final String s) {
            ShapeLinearLayout sllSelect = holder.getView(R.id.sll_select);
            TextView tv_title = holder.getView(R.id.tv_title);
            tv_title.setText(s);
            if (currentClassifyPos == holder.getAdapterPosition()) {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(sllSelect);
                tv_title.setTextColor(getResources().getColor(R.color.blue));
            } else {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sllSelect);
                tv_title.setTextColor(getResources().getColor(R.color.textColor));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentClassifyPos = holder.getAdapterPosition();
                    houseShi = s;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Binds one house row: the first picture, a title with the tenancy kind and address, the rent,
     * and a tag line; tapping the row opens the house detail.
     */
    private class HouseAdapter extends BaseQuickAdapter<HouseListEntity.ListBean, BaseViewHolder> {

        public HouseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, final HouseListEntity.ListBean s) {
            ImageView mIvHousePic = holder.getView(R.id.iv_house_pic);
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvTag = holder.getView(R.id.tv_tag);
            TextView tvMoney = holder.getView(R.id.tv_money);
            // The images field is one string that StringToListUtil splits into a list; only the
            // first picture is loaded.
            if (s.getImages() != null) {
                if (!TextUtils.isEmpty(s.getImages())) {
                    List<String> images = StringToListUtil.strToList(s.getImages());
                    loadImage(images.get(0), mIvHousePic);
                }
            }

            // Each address part brings its own dash only when present. Example: building "3", unit
            // "2", number "501" gives "3-2-501"; with no unit it gives "3-501".
            String houseBuilde = s.getHouseBuilde() != null ? s.getHouseBuilde() + "-" : "";
            String houseUnit = s.getHouseUnit() != null ? s.getHouseUnit() + "-" : "";
            String houseNumber = s.getHouseNumber() != null ? s.getHouseNumber() : "";
            // Entity type 1 is labelled 整租 and any other value 合租, whatever filter the screen
            // itself is using.
            if (s.getType() == 1) {
                tvTitle.setText("整租·" + s.getName() + " " + houseBuilde + houseUnit + houseNumber);
            } else {
                tvTitle.setText("合租·" + s.getName() + " " + houseBuilde + houseUnit + houseNumber);
            }

            tvMoney.setText(s.getMoney() + "");
            // Joins rooms and bathrooms, then area with ㎡, then orientation, separated by "|".
            tvTag.setText(s.getHouseShi() + s.getHouseWei() + "|" + s.getHouseAcreage() + "㎡|" + s.getOrientation());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen is given only the house id.
                    startActivity(new Intent(WholeTenancyActivity.this, HouseDetailActivity.class).putExtra("id", s.getId()));
                }
            });
        }
    }


    /**
     * Only a search result (request 100, result 101) is handled. It scopes the list to the chosen
     * estate or user just as the launch extras do, with "mType" choosing which id to use, then
     * refreshes from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            ll_search_xq.setVisibility(View.GONE);
            if (data.getIntExtra("mType", 0) == 1) {
                houseEstateId = data.getIntExtra("id", 0);
                userId = null;
            }else {
                userId = data.getIntExtra("userId", 0);
                houseEstateId = null;
            }
            tv_xq_name.setText(data.getStringExtra("name"));
            tv_xq_house_num.setText("在租" + data.getIntExtra("num", 0) + "套");
            tv_title.setText(data.getStringExtra("name"));
            mSmartLayout.autoRefresh();
        }
    }
}
