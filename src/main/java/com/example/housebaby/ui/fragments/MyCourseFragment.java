/*
 * Shows the signed-in user's own published house listings as a paged, pull-to-refresh list, with
 * filter bars for price, status, category and room details. Search and the filter popups write
 * into shared fields (name, priceStr, status, houseShi, orientation, distance, facilityIds,
 * typeId) and then call autoRefresh. The refresh listener resets page to 1 and asks HousePresenter
 * for that page with all of those fields. Results come back through the HouseView callbacks:
 * getHouseListDataSuccess appends rows, and getHouseTypePageSuccess fills the category list that
 * the category popup shows. The presenter and event registration are created in initView and
 * released in onDestroy, so every callback relies on initView having run first.
 */
package com.example.housebaby.ui.fragments;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.example.housebaby.base.BaseFragment;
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
import com.example.housebaby.ui.activities.release.ReleaseHouseActivity;
import com.example.housebaby.utils.EventMessage;
import com.example.housebaby.utils.KeyboardUtils;
import com.example.housebaby.utils.PermissionUtils;
import com.example.housebaby.utils.PopDialogUtils;
import com.example.housebaby.utils.StringToListUtil;
import com.example.housebaby.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 描述：我的发布
 */
public class MyCourseFragment extends BaseFragment implements HouseView {
    /**
     * Drives both pull-to-refresh and load-more. Every filter and the search box reload through
     * autoRefresh on this layout, so they all pass through the same refresh listener set in
     * initData.
     */
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.rv_course_list)
    RecyclerView mRvCourseList;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.tv_zj_money)
    TextView tv_zj_money;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_fl)
    TextView tv_fl;
    /**
     * Toggled as a pair with mLlNoRelease by getHouseListDataSuccess. After the first list
     * response, only one of the two is visible.
     */
    @BindView(R.id.ll_have_release)
    LinearLayout mLlHaveRelease;
    @BindView(R.id.ll_no_release)
    LinearLayout mLlNoRelease;
    @BindView(R.id.ll_house_filter)
    LinearLayout mLlHouseFilter;
    /**
     * Categories for the category popup. It is null until the first getHouseTypePageSuccess and is
     * replaced on each later success, always with the "全部" entry at index 0.
     */
    List<TypeNameEntity.ListBean> mTypeNameList;
    /**
     * page is the 1-based page to request next, and totalPage is copied from each list response to
     * bound load-more. Because totalPage starts at 1, a load-more before any response moves page
     * to 2 and stops without a request.
     */
    private int page = 1, totalPage = 1;
    /**
     * Filter values are passed unchanged to getFirstMyHouse, and null means nothing was chosen.
     * Tapping an option whose text is "不限" stores that text itself, not null; only the reset
     * button in the type popup nulls houseShi, orientation and distance.
     */
    private String name, priceStr, houseShi, orientation, distance;
    /**
     * Boxed so that null can mean no filter. status becomes null from the "全部" state option, and
     * typeId becomes null from the "全部" category inserted in getHouseTypePageSuccess.
     */
    private Integer status, typeId;//状态，类型id
    private HouseAdapter mHouseAdapter;
    /**
     * Backing list handed to the adapter. Refresh clears it and each response appends to it, so it
     * holds every page loaded since the last refresh, in request order.
     */
    private List<HouseListEntity.ListBean> mListBeanList;
    /**
     * Stays true until the first list response that reaches the visibility check. It is the only
     * case in which an empty result switches to the no-release layout.
     */
    private boolean isFirst = true;
    /**
     * The popups are kept in fields so that the row adapters can dismiss their own popup after a
     * pick. Each opening of a popup overwrites its field with the new layer.
     */
    private Layer mAnyLayerDown, mAnyLayerType, mAnyLayerZj, mAnyLayerFl;
    private HousePresenter mHousePresenter;
    /**
     * Selected row index for each popup list. These live on the fragment rather than on the
     * adapters, so a reopened popup, which builds new adapters, still highlights the last choice.
     * Index 0 is the "不限" or "全部" row at the top of each list.
     */
    private int currentClassifyPos, currentDirectionPos, currentLocationPos, currentPartsPos, currentZjsPos, currentFlPos,
            currentStatePos;
    /**
     * Facility ids sent with every list request. The list starts empty, the type popup's reset
     * button sets it to null, and the filter button recreates it and fills it with exactly one id.
     */
    private List<Integer> facilityIds;

    @Override
    public int initLayout() {
        return R.layout.fragment_my_course;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Event registration, list setup and presenter attachment all come before initData.
        // initData starts the first refresh, and the refresh listener uses mListBeanList and
        // mHousePresenter.
        registerEvent();
        mListBeanList = new ArrayList<>();
        facilityIds = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRvCourseList.setLayoutManager(manager);
        mHouseAdapter = new HouseAdapter(R.layout.item_house_recommend);
        mRvCourseList.setAdapter(mHouseAdapter);

        // The presenter is created, started and given this fragment as its view. onDestroy calls
        // onStop on it, pairing with onCreate here.
        mHousePresenter = new HousePresenter(getActivity());
        mHousePresenter.onCreate();
        mHousePresenter.attachView(this);

        //监听点击搜索事件
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Reacts to the search key or to enter (IME_NULL), and acts only when a KeyEvent
                // comes with the action. name is assigned before the emptiness check, so an empty
                // box still sets name to "" for later refreshes, even though it only shows a toast
                // now.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent != null) {
                        name = mEdtSearch.getText().toString();
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.showToast("请输入搜索内容");
                        } else {
                            // The search reuses the refresh path, so the query combines with
                            // whatever price, status, category and room filters are currently set.
                            mSmartLayout.autoRefresh();
                            //收起键盘
                            KeyboardUtils.hideKeyboard(mEdtSearch);
                        }
                    }
                }
                // Returning false tells the editor that the action was not consumed, so the
                // default handling still runs after this listener.
                return false;
            }
        });
        //初始化数据
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // ConstantInfo.isReleaseSuccess is a shared static flag. Reading and then clearing it here
        // turns one successful release into one reload when this screen resumes, rather than a
        // reload on every resume.
        if (ConstantInfo.isReleaseSuccess) {
            mSmartLayout.autoRefresh();
            ConstantInfo.isReleaseSuccess = false;
        }

        // The type list is fetched again on every resume, and each success replaces
        // mTypeNameList.
        mHousePresenter.getHouseTypePage();
    }

    @OnClick({R.id.sll_release_house, R.id.stv_release_house, R.id.ll_zj, R.id.ll_fl, R.id.ll_lx, R.id.ll_zt})
    public void onViewClicked(View v) {
        // Maps each filter bar to its popup. Price (ll_zj) and status (ll_zt) share popZjSelect
        // and differ only in the type argument, 1 or 2. Every popup is anchored to mLlHouseFilter,
        // so it opens below the whole filter bar rather than below the tapped item.
        switch (v.getId()) {
            case R.id.sll_release_house:
            case R.id.stv_release_house:
                //检查拍照权限
                PermissionUtils.checkSavePermissionThreeOne(getActivity(), "拍照权限使用说明",
                        "用于拍照和查看本地图库照片，上传房屋图像。"
                );
                break;
            case R.id.ll_zj:
                popZjSelect(mLlHouseFilter, 1);
                break;
            case R.id.ll_zt:
                popZjSelect(mLlHouseFilter, 2);
                break;
            case R.id.ll_fl:
                popFlSelect(mLlHouseFilter);
                break;
            case R.id.ll_lx:
                popTypeSelect(mLlHouseFilter);
                break;
        }
    }

    //初始化数据
    private void initData() {
        // The first load goes through the same refresh listener as a manual pull, so the first
        // page is requested with whatever filter fields are set at that moment.
        mSmartLayout.autoRefresh();
        //下拉刷新
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 and clearing the backing list before the request makes
                // getHouseListDataSuccess stop the refresh spinner and rebuild the rows from
                // scratch, instead of appending to stale results.
                page = 1;
                mListBeanList.clear();
                //获取房屋列表
                mHousePresenter.getFirstMyHouse(page, name, priceStr, status, houseShi, orientation, distance, facilityIds, typeId);
            }
        });
        //上啦加载
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the bound check. With totalPage 3 and page 3, the next
                // pull makes page 4, which exceeds the bound, so it stops the spinner and shows
                // the no-more toast without calling the presenter.
                page++;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多内容了！");
                } else {
                    mHousePresenter.getFirstMyHouse(page, name, priceStr, status, houseShi, orientation, distance, facilityIds, typeId);
                }
            }
        });
    }

    @Override
    public void getHouseListDataSuccess(HouseListEntity houseListEntity) {
        // The current page decides which spinner to stop: page 1 ends a refresh, and any other
        // page ends a load-more. The new rows are appended to mListBeanList, and the whole list is
        // then handed to the adapter again.
        mHouseAdapter.setEmptyView(R.layout.layout_empty_no_data);
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // totalPage is taken from every response, so a filter change that shrinks the result also
        // tightens the load-more bound.
        totalPage = houseListEntity.getTotalPage();
        mListBeanList.addAll(houseListEntity.getList());

        // Worked cases: if the first response is empty, the no-release layout is shown and isFirst
        // is cleared. Any non-empty response shows the have-release layout. A later empty response
        // changes neither layout, so after a filtered search with no hits the have-release layout
        // stays visible and the adapter's empty view fills the list.
        if (mListBeanList.size() == 0) {
            if (isFirst) {
                mLlNoRelease.setVisibility(View.VISIBLE);
                mLlHaveRelease.setVisibility(View.GONE);
                isFirst = false;
            }
        } else {
            isFirst = false;
            mLlNoRelease.setVisibility(View.GONE);
            mLlHaveRelease.setVisibility(View.VISIBLE);
        }

        mHouseAdapter.setList(mListBeanList);
    }

    //房源分类列表，首项为"全部"
    @Override
    public void getHouseTypePageSuccess(TypeNameEntity typeNameEntity) {
        // The response's list is used directly, and a "全部" entry with a null id is inserted at
        // index 0. Choosing it therefore sets typeId to null, and the default currentFlPos of 0
        // highlights it.
        mTypeNameList = typeNameEntity.getList();
        TypeNameEntity.ListBean allBean = new TypeNameEntity.ListBean();
        allBean.setId(null);
        allBean.setName("全部");
        mTypeNameList.add(0, allBean);
    }

    //房屋列表适配器
    private class HouseAdapter extends BaseQuickAdapter<HouseListEntity.ListBean, BaseViewHolder> {

        public HouseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HouseListEntity.ListBean item) {
            ImageView ivHousePic = helper.getView(R.id.iv_house_pic);
            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvTag = helper.getView(R.id.tv_tag);
            TextView tvMoney = helper.getView(R.id.tv_money);
            ShapeTextView stvDown = helper.getView(R.id.stv_down);
            ShapeTextView stvEditor = helper.getView(R.id.stv_editor);
            ShapeTextView stvState = helper.getView(R.id.stv_state);

            // images is one string that StringToListUtil turns into a list, and only its first
            // entry is loaded as the cover. When images is null or empty, no image load is started
            // for this row.
            if (item.getImages() != null && !TextUtils.isEmpty(item.getImages())) {
                List<String> stringList = StringToListUtil.strToList(item.getImages());
                loadImage(stringList.get(0), ivHousePic);
            }

            // Each address part gets a trailing "-" only when it is present. Building 5, unit 2
            // and number 301 render as "5-2-301", while a null building with the same unit and
            // number gives "2-301".
            String houseBuilde = "";
            if (item.getHouseBuilde() != null) {
                houseBuilde = item.getHouseBuilde() + "-";
            }
            String houseUnit = "";
            if (item.getHouseUnit() != null) {
                houseUnit = item.getHouseUnit() + "-";
            }
            String houseNumber = "";
            if (item.getHouseNumber() != null) {
                houseNumber = item.getHouseNumber();
            }
            // A type of 1 is labelled 整租 and any other type 合租, followed by the name, a space and
            // the joined address parts.
            if (item.getType() == 1) {
                tvTitle.setText("整租·" + item.getName() + " " + houseBuilde + houseUnit + houseNumber);
            } else {
                tvTitle.setText("合租·" + item.getName() + " " + houseBuilde + houseUnit + houseNumber);
            }

            tvMoney.setText(item.getMoney() + "");
            // The tag joins houseShi and houseWei with no separator, then the area with a ㎡
            // suffix, then the orientation, with "|" between the three groups.
            tvTag.setText(item.getHouseShi() + item.getHouseWei() + "|" + item.getHouseAcreage() + "㎡" + "|" + item.getOrientation());

            // The badge, its colour, the title colour and the two action buttons follow the review
            // state. Only an approved listing that is on sale (status 2) shows take-down. Approved
            // off-sale (status 3) and rejected listings show edit, and listings under review show
            // neither button.
            stvState.setVisibility(View.VISIBLE);

            //审核状态:1-审核中 2-通过 3-驳回
            if (item.getReviewStatus() == 2) {
                //上架状态:2-上架中 3-已下架
                if (item.getStatus() == 2) {
                    stvState.setText("上架中");
                    stvState.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.color_sjz)).into(stvState);
                    tvTitle.setTextColor(getResources().getColor(R.color.textColor));
                    stvDown.setVisibility(View.VISIBLE);
                    stvEditor.setVisibility(View.GONE);
                } else if (item.getStatus() == 3) {
                    stvState.setText("已下架");
                    stvState.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.color_yxj)).into(stvState);
                    tvTitle.setTextColor(getResources().getColor(R.color.textColorTwo));
                    stvDown.setVisibility(View.GONE);
                    stvEditor.setVisibility(View.VISIBLE);
                }
            } else if (item.getReviewStatus() == 1) {
                stvState.setText("审核中");
                stvState.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.color_shz)).into(stvState);
                tvTitle.setTextColor(getResources().getColor(R.color.textColor));
                stvDown.setVisibility(View.GONE);
                stvEditor.setVisibility(View.GONE);
            } else if (item.getReviewStatus() == 3) {
                stvState.setText("已驳回");
                stvState.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.color_yxj)).into(stvState);
                tvTitle.setTextColor(getResources().getColor(R.color.textColorTwo));
                stvDown.setVisibility(View.GONE);
                stvEditor.setVisibility(View.VISIBLE);
            }

            stvDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Take-down asks for confirmation first. Only the confirm callback calls the
                    // presenter, so cancelling leaves the listing unchanged.
                    PopDialogUtils.popCommonDialog(getActivity(), "确定要下架该房源吗？",
                            "确定", new PopDialogUtils.OnConfirmClick() {
                                @Override
                                public void OnConfirmClickListener() {
                                    // Requests status 3, the off-sale value used in the badge
                                    // logic above, for this item's id. mSmartLayout is handed to
                                    // the presenter along with the request.
                                    mHousePresenter.updateHouseStatus(3, item.getId(), mSmartLayout);
                                }
                            });
                }
            });

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail screen for this listing, passing isShow as true and the
                    // listing id.
                    startActivity(new Intent(getActivity(), HouseDetailActivity.class)
                            .putExtra("isShow", true)
                            .putExtra("id", item.getId()));
                }
            });

            //编辑
            stvEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Editing reuses the release screen, given the id of the listing to edit. The
                    // new-listing path in onMessageEvent opens the same screen without an id.
                    startActivity(new Intent(getActivity(), ReleaseHouseActivity.class)
                            .putExtra("id", item.getId()));
                }
            });
        }
    }

    @Override
    public void getHouseDetailSuccess(HouseDetailEntity houseDetailEntity) {

    }

    @Override
    public void getHouseAtlasDataSuccess(HouseMapEntity houseMapEntity) {

    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void createHouseOrderSuccess(HouseOrderEntity houseOrderEntity) {

    }

    @Override
    public void getHouseEstateListSuccess(List<SearchListEntity> searchEstateList) {

    }

    @Override
    public void houseSearchEstateListSuccess(List<EstateReleaseSearchEntity> estateList) {

    }

    @Override
    public void refreshInfoSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    //更新图片成功
    @Override
    public void updateImagesSuccess(int type, String url) {

    }

    /**
     * 下架确认弹窗
     */
    public void popLayerDown() {
        // Builds a centred dialog that slides in from and out to the bottom over the dialog_bg
        // backdrop. Its buttons are looked up in onShow on the layer's own content view, and
        // cancel simply dismisses the layer.
        mAnyLayerDown = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_down_house)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView confirm = layer.getView(R.id.confirm_down);
                        TextView cancel = layer.getView(R.id.cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });

                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerDown.show();
    }

    /**
     * 房源类型选择
     */
    public void popTypeSelect(View v) {
        // Opens below the filter bar with four grids: room type, orientation, distance and
        // facilities. Each grid starts with a "不限" entry, so position 0 means no choice. Taps in
        // the grids only record choices; nothing is requested until the filter button runs
        // autoRefresh.
        mAnyLayerType = AnyLayer.popup(v)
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
                    public void onShow(Layer layer) {
                        RecyclerView rvClassify = layer.getView(R.id.rv_house_classify);
                        RecyclerView rvDirection = layer.getView(R.id.rv_house_direction);
                        RecyclerView rvLocation = layer.getView(R.id.rv_house_location);
                        RecyclerView rvParts = layer.getView(R.id.rv_house_parts);
                        ShapeTextView stvReset = layer.getView(R.id.stv_reset);
                        ShapeTextView stvFiltrate = layer.getView(R.id.stv_filtrate_house);
                        //房屋分类
                        rvClassify.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        // All four grid lists are rebuilt from ConstantInfo each time the popup
                        // opens. The highlighted rows come from the current*Pos fields, which
                        // survive between openings.
                        HouseClassifyAdapter houseClassifyAdapter = new HouseClassifyAdapter(R.layout.item_house_type);
                        rvClassify.setAdapter(houseClassifyAdapter);
                        List<String> classifyList = new ArrayList<>();
                        classifyList.add("不限");
                        classifyList.addAll(ConstantInfo.houseShi);
                        houseClassifyAdapter.setNewInstance(classifyList);
                        //房屋朝向
                        rvDirection.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        HouseDirectionAdapter houseDirectionAdapter = new HouseDirectionAdapter(R.layout.item_house_type);
                        rvDirection.setAdapter(houseDirectionAdapter);
                        List<String> directionList = new ArrayList<>();
                        directionList.add("不限");
                        directionList.addAll(ConstantInfo.orientations);
                        houseDirectionAdapter.setNewInstance(directionList);
                        //房屋距离
                        rvLocation.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        HouseLocationAdapter houseLocationAdapter = new HouseLocationAdapter(R.layout.item_house_type);
                        rvLocation.setAdapter(houseLocationAdapter);
                        List<String> locationList = new ArrayList<>();
                        locationList.add("不限");
                        locationList.addAll(ConstantInfo.searchDistance);
                        houseLocationAdapter.setNewInstance(locationList);
                        //房屋配套设施
                        rvParts.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        HousePartsAdapter housePartsAdapter = new HousePartsAdapter(R.layout.item_house_type);
                        rvParts.setAdapter(housePartsAdapter);
                        List<HouseConfigEntity.FacilitiesBean> partsList = new ArrayList<>();

                        // The "不限" facility has id 0, so pressing the filter button with it
                        // selected sends facilityIds containing 0 rather than an empty list.
                        HouseConfigEntity.FacilitiesBean facilitiesBean = new HouseConfigEntity.FacilitiesBean();
                        facilitiesBean.setSelect(false);
                        facilitiesBean.setId(0);
                        facilitiesBean.setName("不限");
                        facilitiesBean.setShow(false);
                        partsList.add(facilitiesBean);

                        partsList.addAll(ConstantInfo.houseConfigEntityList);
                        housePartsAdapter.setNewInstance(partsList);

                        // Reset clears the four stored values and moves each highlight back to row
                        // 0 without closing the popup or reloading. The cleared values take effect
                        // on the next refresh from any path.
                        stvReset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //重置
                                houseShi = null;
                                orientation = null;
                                distance = null;
                                facilityIds = null;

                                currentClassifyPos = 0;
                                houseClassifyAdapter.notifyDataSetChanged();

                                currentDirectionPos = 0;
                                houseDirectionAdapter.notifyDataSetChanged();

                                currentLocationPos = 0;
                                houseLocationAdapter.notifyDataSetChanged();

                                currentPartsPos = 0;
                                housePartsAdapter.notifyDataSetChanged();
                            }
                        });

                        stvFiltrate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //重置后列表为空，需重新创建
                                if (facilityIds == null) {
                                    facilityIds = new ArrayList<>();
                                }
                                facilityIds.clear();
                                // Only the one highlighted facility is sent. For example, with
                                // currentPartsPos 2, facilityIds becomes a one-element list
                                // holding partsList.get(2).getId(). The popup closes after the
                                // refresh has been started.
                                facilityIds.add(partsList.get(currentPartsPos).getId());
                                mSmartLayout.autoRefresh();
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerType.show();
    }

    /**
     * 价格/状态筛选
     */
    public void popZjSelect(View v, int type) {
        // A type of 1 fills the list with "不限" followed by ConstantInfo.searchMoney, and any other
        // type shows the four fixed status options. Both modes share the pop_zj_filter layout and
        // the mAnyLayerZj field, which the row click handlers dismiss.
        mAnyLayerZj = AnyLayer.popup(v)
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
                    public void onShow(Layer layer) {
                        RecyclerView rvFilter = layer.getView(R.id.rv_zj_filter);
                        // Each mode uses its own adapter and its own position field (currentZjsPos
                        // or currentStatePos), so the price and status selections are highlighted
                        // independently even though they share one popup.
                        if (type == 1) {
                            rvFilter.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                            HouseZjAdapter houseZjAdapter = new HouseZjAdapter(R.layout.item_house_zj);
                            rvFilter.setAdapter(houseZjAdapter);
                            List<String> zjList = new ArrayList<>();
                            zjList.add("不限");
                            zjList.addAll(ConstantInfo.searchMoney);
                            houseZjAdapter.setNewInstance(zjList);

                        } else {
                            rvFilter.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                            HouseStateAdapter houseStateAdapter = new HouseStateAdapter(R.layout.item_house_zj);
                            rvFilter.setAdapter(houseStateAdapter);
                            List<String> stateList = new ArrayList<>();
                            stateList.add("全部");
                            stateList.add("上架中");
                            stateList.add("已下架");
                            stateList.add("审核中");
                            houseStateAdapter.setNewInstance(stateList);
                        }

                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerZj.show();
    }

    /**
     * 分类筛选
     */
    public void popFlSelect(View v) {
        // Shows the categories from mTypeNameList in a two-column grid. A pick here closes the
        // popup and reloads at once, unlike the type popup, which waits for its filter button.
        mAnyLayerFl = AnyLayer.popup(v)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_fl_filter)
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
                    public void onShow(Layer layer) {
                        RecyclerView rvFilter = layer.getView(R.id.rv_zj_filter);
                        rvFilter.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                        HouseFlAdapter houseFlAdapter = new HouseFlAdapter(R.layout.item_house_type);
                        rvFilter.setAdapter(houseFlAdapter);
                        // mTypeNameList is still null until getHouseTypePageSuccess has run
                        // once.
                        houseFlAdapter.setNewInstance(mTypeNameList);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerFl.show();
    }

    /**
     * Highlights the row at currentFlPos. A tap stores that position, redraws every row, stores
     * the category id in typeId (null for 全部), writes the name into the filter bar label, closes
     * the popup and starts a refresh from page 1.
     */
    private class HouseFlAdapter extends BaseQuickAdapter<TypeNameEntity.ListBean, BaseViewHolder> {

        public HouseFlAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeNameEntity.ListBean item) {
            ShapeLinearLayout sllSelect = helper.getView(R.id.sll_select);
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getName());

            if (currentFlPos == helper.getAdapterPosition()) {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(sllSelect);
                tvTitle.setTextColor(getResources().getColor(R.color.blue));
            } else {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sllSelect);
                tvTitle.setTextColor(getResources().getColor(R.color.textColor));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentFlPos = helper.getAdapterPosition();
                    notifyDataSetChanged();
                    typeId = item.getId();
                    tv_fl.setText(item.getName());
                    mAnyLayerFl.dismiss();
                    mSmartLayout.autoRefresh();
                }
            });
        }
    }

    /**
     * Highlights the row at currentZjsPos. A tap stores the row text in priceStr exactly as shown,
     * including "不限", and also uses it as the price bar label before closing the popup and
     * refreshing.
     */
    private class HouseZjAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HouseZjAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvValue = helper.getView(R.id.tv_value);
            tvValue.setText(item);

            if (currentZjsPos == helper.getAdapterPosition()) {
                tvValue.setTextColor(getResources().getColor(R.color.blue));
            } else {
                tvValue.setTextColor(getResources().getColor(R.color.textColor));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentZjsPos = helper.getAdapterPosition();
                    notifyDataSetChanged();
                    priceStr = item;
                    tv_zj_money.setText(priceStr);
                    mAnyLayerZj.dismiss();
                    mSmartLayout.autoRefresh();
                }
            });
        }
    }

    /**
     * Highlights the row at currentStatePos. A tap converts the row text into a status code,
     * labels the status bar with the text, closes the shared popup and refreshes.
     */
    private class HouseStateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HouseStateAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvValue = helper.getView(R.id.tv_value);
            tvValue.setText(item);

            if (currentStatePos == helper.getAdapterPosition()) {
                tvValue.setTextColor(getResources().getColor(R.color.blue));
            } else {
                tvValue.setTextColor(getResources().getColor(R.color.textColor));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentStatePos = helper.getAdapterPosition();
                    notifyDataSetChanged();

                    // Maps text to status: 上架中 gives 2, 已下架 gives 3, 审核中 gives 1, and anything
                    // else (the 全部 row) gives null, which sends no status filter.
                    if (item.equals("上架中")) {
                        status = 2;
                    } else if (item.equals("已下架")) {
                        status = 3;
                    } else if (item.equals("审核中")) {
                        status = 1;
                    } else {
                        status = null;
                    }

                    tv_state.setText(item);
                    mAnyLayerZj.dismiss();
                    mSmartLayout.autoRefresh();
                }
            });
        }
    }

    /**
     * A tap only records currentDirectionPos and orientation and redraws the grid. No request is
     * made until the filter button in popTypeSelect is pressed.
     */
    private class HouseDirectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HouseDirectionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ShapeLinearLayout sllSelect = helper.getView(R.id.sll_select);
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item);

            if (currentDirectionPos == helper.getAdapterPosition()) {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(sllSelect);
                tvTitle.setTextColor(getResources().getColor(R.color.blue));
            } else {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sllSelect);
                tvTitle.setTextColor(getResources().getColor(R.color.textColor));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentDirectionPos = helper.getAdapterPosition();
                    orientation = item;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * A tap only records currentClassifyPos and houseShi and redraws the grid. The value is sent
     * on the next refresh started by the type popup's filter button.
     */
    private class HouseClassifyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HouseClassifyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ShapeLinearLayout sllSelect = helper.getView(R.id.sll_select);
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item);

            if (currentClassifyPos == helper.getAdapterPosition()) {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(sllSelect);
                tvTitle.setTextColor(getResources().getColor(R.color.blue));
            } else {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sllSelect);
                tvTitle.setTextColor(getResources().getColor(R.color.textColor));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentClassifyPos = helper.getAdapterPosition();
                    houseShi = item;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * A tap only records currentLocationPos and distance and redraws the grid, leaving the request
     * to the filter button.
     */
    private class HouseLocationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HouseLocationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ShapeLinearLayout sllSelect = helper.getView(R.id.sll_select);
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item);

            if (currentLocationPos == helper.getAdapterPosition()) {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(sllSelect);
                tvTitle.setTextColor(getResources().getColor(R.color.blue));
            } else {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sllSelect);
                tvTitle.setTextColor(getResources().getColor(R.color.textColor));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentLocationPos = helper.getAdapterPosition();
                    distance = item;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Only the position is recorded here. The facility id is read from partsList at that position
     * when the filter button in popTypeSelect is pressed.
     */
    private class HousePartsAdapter extends BaseQuickAdapter<HouseConfigEntity.FacilitiesBean, BaseViewHolder> {

        public HousePartsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HouseConfigEntity.FacilitiesBean item) {
            ShapeLinearLayout sllSelect = helper.getView(R.id.sll_select);

            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getName());

            if (currentPartsPos == helper.getAdapterPosition()) {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_back)).into(sllSelect);
                tvTitle.setTextColor(getResources().getColor(R.color.blue));
            } else {
                sllSelect.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sllSelect);
                tvTitle.setTextColor(getResources().getColor(R.color.textColor));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentPartsPos = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    //接收EventBus发送过来的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // Delivered on the main thread. Only state CAMERA_RECORD_ONE acts, opening the release
        // screen with no id, which is the new-listing path; every other state is ignored.
        switch (message.getState()) {
            case CAMERA_RECORD_ONE:
                startActivity(new Intent(getActivity(), ReleaseHouseActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // unRegisterEvent pairs with registerEvent in initView, and onStop on the presenter pairs
        // with the onCreate and attachView calls made there.
        super.onDestroy();
        unRegisterEvent();
        mHousePresenter.onStop();
    }
}
