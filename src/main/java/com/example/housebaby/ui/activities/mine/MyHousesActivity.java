/*
 * Shows the user's own houses in three tabs, selected by state 1, 2 or 3, as a paged list with
 * pull-to-refresh and load-more. A refresh resets page to 1 and clears mListBeanList, then asks
 * FirstPresenter for that page. getMyHouseListSuccess appends the result, stores totalPage and
 * hands the list to MyHouseAdapter. The adapter reads the same state field to choose which buttons
 * each row shows. Row actions open other screens or call the presenter to change or delete a
 * house, passing mSmartLayout along. Swiping a row left reveals a delete item, which is refused on
 * tab 2.
 */
package com.example.housebaby.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.housebaby.R;
import com.example.housebaby.base.BaseActivity;
import com.example.housebaby.constants.MyApplication;
import com.example.housebaby.service.model.FirstBannerEntity;
import com.example.housebaby.service.model.HouseConfigEntity;
import com.example.housebaby.service.model.HouseListEntity;
import com.example.housebaby.service.presenter.FirstPresenter;
import com.example.housebaby.service.view.FirstView;
import com.example.housebaby.ui.activities.house.HouseDetailActivity;
import com.example.housebaby.ui.activities.release.HouseOrderActivity;
import com.example.housebaby.ui.activities.release.ReleaseHouseActivity;
import com.example.housebaby.utils.PopDialogUtils;
import com.example.housebaby.utils.StringToListUtil;
import com.example.housebaby.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyHousesActivity extends BaseActivity implements FirstView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_dfb)
    TextView mTvDfb;
    @BindView(R.id.stv_dfb)
    ShapeTextView mStvDfb;
    @BindView(R.id.tv_yfb)
    TextView mTvYfb;
    @BindView(R.id.stv_yfb)
    ShapeTextView mStvYfb;
    @BindView(R.id.tv_yxj)
    TextView mTvYxj;
    @BindView(R.id.stv_yxj)
    ShapeTextView mStvYxj;
    @BindView(R.id.rv_my_house)
    SwipeRecyclerView mRvMyHouse;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Created, started and attached in init before the first load. It is stopped in onDestroy.
     */
    private FirstPresenter mFirstPresenter;
    /**
     * Rows gathered across all loaded pages of the current tab. The same list instance is handed
     * to the adapter after each page arrives.
     */
    private List<HouseListEntity.ListBean> mListBeanList;
    /**
     * Selected tab: 1, 2 or 3. It is sent with every list request and read by the adapter when
     * binding rows, so a tab change needs a reload to keep the rows and buttons consistent.
     */
    private int state = 1;
    /**
     * Page to request next. It is reset to 1 by a refresh and raised by one before each load-more.
     */
    private int page = 1;
    /**
     * Page count from the latest response. It starts at 1, so load-more stops at once until the
     * first result arrives.
     */
    private int totalPage = 1;
    private MyHouseAdapter mMyHouseAdapter;
    private boolean releaseSuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_houses;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的房源");
        // When the caller passes releaseSuccess as true, the screen opens on tab 2 rather than tab
        // 1. The tab look and state are set here before the first refresh uses state.
        releaseSuccess = getIntent().getBooleanExtra("releaseSuccess", false);
        if (releaseSuccess) {
            mTvDfb.setTextColor(getResources().getColor(R.color.textColorTwo));
            mStvDfb.setVisibility(View.GONE);
            mTvYfb.setTextColor(getResources().getColor(R.color.blue));
            mStvYfb.setVisibility(View.VISIBLE);
            mTvYxj.setTextColor(getResources().getColor(R.color.textColorTwo));
            mStvYxj.setVisibility(View.GONE);
            state = 2;
        }

        mListBeanList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvMyHouse.setLayoutManager(manager);
        //删除item
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Only the right-side menu gets an item, so the delete button appears when a row
                // is swiped toward the left. Its height and width are given in dp and converted to
                // pixels.
                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(MyHousesActivity.this);
                swipeMenuItem.setBackgroundColor(getResources().getColor(R.color.orange_three));
                swipeMenuItem.setHeight(MyApplication.getPxFromDp(159.0F));
                swipeMenuItem.setWidth(MyApplication.getPxFromDp(80.0F));
                swipeMenuItem.setText("删除");
                swipeMenuItem.setTextColor(getResources().getColor(R.color.white));
                rightMenu.addMenuItem(swipeMenuItem);
            }
        };
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            /**
             * Item的Menu被点击的时候，该方法会被调用。
             *
             * @param menuBridge menu的操作，包含关闭，和获取某个position上的item，详见
             *                   {@link SwipeMenuBridge}。
             **/
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // 关闭菜单，不关闭会一直开启
                menuBridge.closeMenu();

                menuBridge.getDirection();

                menuBridge.getPosition();

                // Tab 2 rows cannot be deleted. Other tabs delete by the id of the row the adapter
                // shows at adapterPosition; mListBeanList is empty while a refresh runs.
                if (state == 2) {
                    ToastUtil.showToast("已发布的不可删除！");
                } else {
                    // The id is read from the adapter's item at the swiped position, not from
                    // mListBeanList.
                    mFirstPresenter.houseDeleted(mMyHouseAdapter.getItem(adapterPosition).getId(), mSmartLayout);
                }
            }
        };
        mRvMyHouse.setSwipeMenuCreator(swipeMenuCreator);
        mRvMyHouse.setOnItemMenuClickListener(mItemMenuClickListener);
        mMyHouseAdapter = new MyHouseAdapter(R.layout.item_my_house);
        mRvMyHouse.setAdapter(mMyHouseAdapter);

        // The presenter must be attached before getDataList, because the refresh started there
        // calls getMyHouseList.
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);

        getDataList();
    }

    private void getDataList() {
        // Starts a refresh in code. The listener set just below does the actual request, so the
        // first load follows the same path as a pull-down.
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 plus a cleared list makes the next result replace the rows instead of
                // adding to them.
                page = 1;
                mListBeanList.clear();
                mFirstPresenter.getMyHouseList(state, page);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the check. With totalPage 3 and page 3, page becomes
                // 4, which is more than 3, so no request is made and the load-more spinner is
                // ended. page stays past the end until the next refresh sets it back to 1.
                page++;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多内容了！");
                } else {
                    mFirstPresenter.getMyHouseList(state, page);
                }
            }
        });
    }

    /**
     * Each tab branch highlights its own label and indicator, hides the other two, sets state, and
     * calls autoRefresh. The refresh then clears the old tab's rows and loads page 1 for the new
     * state.
     */
    @OnClick({R.id.iv_back, R.id.ll_click_dfb, R.id.ll_click_yfb, R.id.ll_click_yxj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_click_dfb:
                mTvDfb.setTextColor(getResources().getColor(R.color.blue));
                mStvDfb.setVisibility(View.VISIBLE);
                mTvYfb.setTextColor(getResources().getColor(R.color.textColorTwo));
                mStvYfb.setVisibility(View.GONE);
                mTvYxj.setTextColor(getResources().getColor(R.color.textColorTwo));
                mStvYxj.setVisibility(View.GONE);
                state = 1;
                mSmartLayout.autoRefresh();
                break;
            case R.id.ll_click_yfb:
                mTvDfb.setTextColor(getResources().getColor(R.color.textColorTwo));
                mStvDfb.setVisibility(View.GONE);
                mTvYfb.setTextColor(getResources().getColor(R.color.blue));
                mStvYfb.setVisibility(View.VISIBLE);
                mTvYxj.setTextColor(getResources().getColor(R.color.textColorTwo));
                mStvYxj.setVisibility(View.GONE);
                state = 2;
                mSmartLayout.autoRefresh();
                break;
            case R.id.ll_click_yxj:
                mTvDfb.setTextColor(getResources().getColor(R.color.textColorTwo));
                mStvDfb.setVisibility(View.GONE);
                mTvYfb.setTextColor(getResources().getColor(R.color.textColorTwo));
                mStvYfb.setVisibility(View.GONE);
                mTvYxj.setTextColor(getResources().getColor(R.color.blue));
                mStvYxj.setVisibility(View.VISIBLE);
                state = 3;
                mSmartLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void showProgress() {
        // Uses the dialog inherited from BaseActivity. The presenter calls this and hideProgress
        // around its requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Not needed by this screen. This and the next two empty callbacks exist only because
     * FirstView requires them.
     */
    @Override
    public void getFirstBannerDataSuccess(List<FirstBannerEntity> bannerEntityList) {

    }

    @Override
    public void getHouseConfigDataSuccess(HouseConfigEntity configEntity) {

    }

    @Override
    public void getHouseListDataSuccess(HouseListEntity houseListEntity) {

    }

    @Override
    public void getMyHouseListSuccess(HouseListEntity houseListEntity) {
        // page tells which gesture asked for this result. If page is 1, it came from a refresh.
        // Any higher page came from load-more, so that spinner is ended instead.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // Refreshed from every response, so the load-more limit follows the latest count reported
        // by the server.
        totalPage = houseListEntity.getTotalPage();
        // Appends to the rows already shown. The refresh cleared the list earlier, so page 1
        // starts from empty.
        mListBeanList.addAll(houseListEntity.getList());
        // The empty-state view is shown only when no rows have been loaded for the current tab.
        if (mListBeanList.size() == 0) {
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.GONE);
        }
        mMyHouseAdapter.setList(mListBeanList);
    }

    /**
     * Binds each house row in item_my_house. It reads the activity's state, so rows bound after a
     * tab change show that tab's buttons.
     */
    private class MyHouseAdapter extends BaseQuickAdapter<HouseListEntity.ListBean, BaseViewHolder> {

        public MyHouseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, HouseListEntity.ListBean listBean) {
            //设置数据
            ImageView iv_house_pic = baseViewHolder.getView(R.id.iv_house_pic);
            TextView tv_title = baseViewHolder.getView(R.id.tv_title);
            TextView tv_tag = baseViewHolder.getView(R.id.tv_tag);
            TextView tv_money = baseViewHolder.getView(R.id.tv_money);
            TextView tv_order_number = baseViewHolder.getView(R.id.tv_order_number);
            TextView tv_order_time = baseViewHolder.getView(R.id.tv_order_time);
            ShapeTextView stv_pay_release = baseViewHolder.getView(R.id.stv_pay_release);
            ShapeTextView stv_down = baseViewHolder.getView(R.id.stv_down);
            ShapeTextView stv_editor = baseViewHolder.getView(R.id.stv_editor);
            ShapeTextView stv_state = baseViewHolder.getView(R.id.stv_state);
            RelativeLayout rl_order_show = baseViewHolder.getView(R.id.rl_order_show);
            // On tab 1, order status 1 shows the pay button. Order status 2 with review status 1
            // shows the state label. Both start hidden, as a recycled row may show either.
            stv_state.setVisibility(View.GONE);
            stv_pay_release.setVisibility(View.GONE);
            // Tab 1 hides the take-down and edit buttons. Tab 2 shows only take-down, and tab 3
            // shows only edit. On tab 1, a row whose order status is 2 but whose review status is
            // not 1 shows neither the pay button nor the state label.
            if (state == 1) {
                stv_down.setVisibility(View.GONE);
                stv_editor.setVisibility(View.GONE);
                if (listBean.getOrderStatus() == 1) {
                    stv_state.setVisibility(View.GONE);
                    stv_pay_release.setVisibility(View.VISIBLE);
                } else if (listBean.getOrderStatus() == 2) {
                    if (listBean.getReviewStatus() == 1) {//审核中
                        stv_state.setVisibility(View.VISIBLE);
                        stv_pay_release.setVisibility(View.GONE);
                    }
                }
            } else if (state == 2) {
                stv_pay_release.setVisibility(View.GONE);
                stv_down.setVisibility(View.VISIBLE);
                stv_editor.setVisibility(View.GONE);
            } else if (state == 3) {
                stv_pay_release.setVisibility(View.GONE);
                stv_down.setVisibility(View.GONE);
                stv_editor.setVisibility(View.VISIBLE);
            }

            // Images are kept as one string. It is split into a list, and only the first entry is
            // shown as the cover.
            if (listBean.getImages() != null && !TextUtils.isEmpty(listBean.getImages())) {
                List<String> imageList = StringToListUtil.strToList(listBean.getImages());
                loadImage(imageList.get(0), iv_house_pic);
            }

            // Building, unit and number are joined with dashes, and a missing piece drops out
            // together with its dash. For example, building 3, unit 2 and number 501 give
            // "3-2-501". With no building, the result is "2-501".
            String houseBuilde = listBean.getHouseBuilde() != null ? listBean.getHouseBuilde() + "-" : "";
            String houseUnit = listBean.getHouseUnit() != null ? listBean.getHouseUnit() + "-" : "";
            String houseNumber = listBean.getHouseNumber() != null ? listBean.getHouseNumber() : "";
            // Type 1 gets one rental prefix, and every other type value gets the other prefix.
            if (listBean.getType() == 1) {
                tv_title.setText("整租·" + listBean.getName() + " " + houseBuilde + houseUnit + houseNumber);
            } else {
                tv_title.setText("合租·" + listBean.getName() + " " + houseBuilde + houseUnit + houseNumber);
            }
            // Adding an empty string turns the money value into text before it is set.
            tv_money.setText(listBean.getMoney() + "");
            // Builds the tag line as rooms and bathrooms, then "|", then the area with the ㎡ unit,
            // then "|", then the orientation, for example "3室1卫|89㎡|南".
            tv_tag.setText(listBean.getHouseShi() + listBean.getHouseWei() + "|" + listBean.getHouseAcreage() + "㎡|" + listBean.getOrientation());
            // The order number and time are shown only when the row has an order, and the block is
            // hidden again for rows without one.
            if (listBean.getOrder() != null) {
                rl_order_show.setVisibility(View.VISIBLE);
                tv_order_number.setText(listBean.getOrder().getOrderNo());
                tv_order_time.setText(listBean.getOrder().getCreateTime());
            } else {
                rl_order_show.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind, so a recycled row always acts on the house it
            // currently shows.
            stv_pay_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MyHousesActivity.this, HouseOrderActivity.class)
                            .putExtra("id", listBean.getId())
                    );
                }
            });

            // Tapping anywhere else on the row opens the detail screen with isShow set to true for
            // this house.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MyHousesActivity.this, HouseDetailActivity.class)
                            .putExtra("isShow", true)
                            .putExtra("id", listBean.getId())
                    );
                }
            });

            // Taking a house down needs a confirmation first. After the user confirms, the
            // presenter is asked to set status 3 for this house's id.
            stv_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopDialogUtils.popCommonDialog(MyHousesActivity.this, "下架后的商品不可直接上架，需重新支付上架费用！", "确定", new PopDialogUtils.OnConfirmClick() {
                        @Override
                        public void OnConfirmClickListener() {
                            mFirstPresenter.updateHouseStatus(3, listBean.getId(), mSmartLayout);
                        }
                    });
                }
            });

            // Editing opens the release screen with this house's id.
            stv_editor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MyHousesActivity.this, ReleaseHouseActivity.class)
                            .putExtra("id", listBean.getId())
                    );
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the activity's own teardown.
        mFirstPresenter.onStop();
    }
}
