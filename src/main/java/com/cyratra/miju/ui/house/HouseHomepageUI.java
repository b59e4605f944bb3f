/*
 * Shows one house in a three-tab pager for a broker, with chat, save and delegate actions. After
 * the views are bound, setup creates three fragments, picks the house data, and gives all three
 * the same BrokerHouse. It then shows either the blacklist notice, the action bar or the
 * requirement hint, attaches the pager adapter, and sets the title. The house comes from the
 * houseInfo extra (converted by buildHouse), the house extra, or, if neither is given, a house
 * requirement looked up for the current user and customerId. The click handlers read the extras
 * and that shared BrokerHouse to start chat, save or delegate flows.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.HouseInfo;
import com.cyratra.miju.api.vo.PhotoTextGroupVo;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.BrokerHouseRequirement;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.HouseRequirement;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.broker.BaseFragmentUI;
import com.cyratra.miju.ui.chat.ChattingUIIntentBuilder;
import com.cyratra.miju.ui.chat.ChattingUI_;
import com.cyratra.miju.ui.client2.HouseDetailFragment;
import com.cyratra.miju.ui.client2.HouseInfoFragment;
import com.cyratra.miju.ui.client2.PhotoGroupFragment;
import com.cyratra.miju.ui.client2.PhotoSeeHouseFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.broker_house)
public class HouseHomepageUI extends BaseFragmentUI {

    @ViewById(R.id.pager)
    ViewPager viewPager;
    @ViewById(R.id.indicator)
    TabPageIndicator tabIndicator;

    /**
     * Three fixed tab labels: basic info, photo tour of the house, and neighbourhood introduction.
     */
    static final String[] TAB_TITLES = { "基本信息", "照片说房", "小区介绍" };

    @Extra
    House house; //房源
    @Extra
    HouseInfo houseInfo; //房源
    @Extra
    SelectCustomByPhoneVo.Client client;
    /**
     * When neither house nor houseInfo is passed, loadHouseData replaces this with the id of the
     * looked-up requirement.
     */
    @Extra
    long reqId;

    @Extra
    long customerId; //客户Id
    /**
     * A value of 1 makes loadHouseData look up requirement kind 2. Any other value, including the
     * default 0, looks up kind 4.
     */
    @Extra
    int requireType;
    /**
     * When true (and the client is not blacklisting), the action bar is hidden and the hint text
     * is shown instead.
     */
    @Extra
    boolean isRequirement;
    /**
     * When true, the save text reads as already saved and is not clickable, which also stops
     * onSaveClicked from saving again.
     */
    @Extra
    boolean isSaved; //是否已保存经纪人房源
    /**
     * Blocks both saving and delegating with a toast.
     */
    @Extra
    boolean isBlack;
    @Extra
    BrokerClient brokerClient;
    /**
     * When true, the chat button goes back instead of opening a new chat.
     */
    @Extra
    boolean isChatting;
    @Extra
    HouseRequirement houseRequirement;

    @ViewById
    TextView titleText;
    @ViewById
    TextView blacklistHintLayoutText;
    @ViewById
    ImageView photoView;
    @ViewById
    LinearLayout actionLayout;
    @ViewById
    TextView saveText; //保存房源
    @ViewById
    LinearLayout blacklistLayout;
    @ViewById
    TextView blacklistText; //被拉黑提示
    @ViewById
    Button chatButton;
    @ViewById
    TextView actionText;
    /**
     * Filled only by loadHouseData when requireType is 1. The Alt field below is used for every
     * other value.
     */
    BrokerHouseRequirement brokerHouseRequirement;
    BrokerHouseRequirement brokerHouseRequirementAlt;
    /**
     * The one instance handed to all three fragments, so they all read the same house data.
     */
    BrokerHouse brokerHouse;
    /**
     * Provides the current user, the current account and property lookups.
     */
    @Bean
    AccountService houseService;
    /**
     * Provides findHouseRequirement for the fallback case in loadHouseData.
     */
    @Bean
    BrokerHouseService requirementService;
    PhotoGroupFragment houseEditPresenter;
    HouseInfoFragment requirementPresenter;
    @Pref
    public MijuPreferences prefs;

    PropertyCharacterFragment holder;

    TradeType saleRentType = TradeType.SALE;

    /**
     * 当打开新的UI的结果
     */
    @OnActivityResult(1414)
    void onRequirementResult(int resultCode, Intent data) {
        // Only an OK result passes its data back to this screen's caller and closes it. Any other
        // result leaves the page open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }

    }

    /**
     * 当创建时
     * 把其他几个页面框架架好
     */
    @AfterViews
    void setup() {
        // The fragments must exist before loadHouseData, which writes the shared BrokerHouse into
        // them.
        initPresenters();
        loadHouseData(); //加载房源内容
        // The blacklist view needs brokerClient.clientInfo.user to be non-null to build the
        // message.
        if (brokerClient != null && brokerClient.beingBlacklist) {
            actionLayout.setVisibility(View.GONE);
            blacklistHintLayoutText.setVisibility(View.GONE);
            blacklistLayout.setVisibility(View.VISIBLE);
            blacklistText.setText("您被客户" + brokerClient.clientInfo.user.name + "拉黑");
        } else {
            blacklistLayout.setVisibility(View.GONE);
            if (!isRequirement) {
                blacklistHintLayoutText.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
                if (isSaved) {
                    saveText.setText("已保存");
                    saveText.setClickable(false);
                } else {
                    saveText.setText("保存");
                }
            } else {
                blacklistHintLayoutText.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.GONE);
                blacklistHintLayoutText.setVisibility(View.VISIBLE);
            }

        }
        // The adapter is attached only after the fragments have their data, and the indicator
        // follows the pager's pages.
        HouseHomepagePagerAdapter adapter = new HouseHomepagePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabIndicator.setViewPager(viewPager);
        // Needs brokerHouse.houseInfo, which loadHouseData set in every branch that ran.
        updateTitle();
    }

    /**
     * 回退
     */
    @Click
    void onBackClicked() {
        onBackPressed();
    }

    /**
     * Converts the houseInfo extra into a House. id, userId and rentTotalPrice are read without
     * null checks, so they must be present. Most other fields are copied only when non-null, so
     * House keeps its own defaults for missing values. Numeric ids are narrowed with intValue.
     */
    House buildHouse() {
        House house = new House();
        house.id = houseInfo.id.intValue();
        house.userId = houseInfo.userId.intValue();
        if (houseInfo.saleRentType != null) {
            house.type = houseInfo.saleRentType;
        }
        if (houseInfo.title != null) {
            house.title = houseInfo.title;
        }
        house.saleTotalPrice = houseInfo.saleTotalPrice;
        // Keeps the whole part of the rent, e.g. "3500.0" and "3500" both become 3500.
        String price = houseInfo.rentTotalPrice.toString();
        // 去掉小数点后转为整数
        house.rentTotalPrice = (int) Double.parseDouble(price);
        if (houseInfo.propertyId != null) {
            house.propertyId = houseInfo.propertyId.intValue();
        }
        if (houseInfo.liveroom != null) {
            house.liveroom = houseInfo.liveroom;
        }
        if (houseInfo.bedroom != null) {
            house.bedroom = houseInfo.bedroom;
        }
        if (houseInfo.washroom != null) {
            house.washroom = houseInfo.washroom;
        }
        if (houseInfo.balcony != null) {
            house.balcony = houseInfo.balcony;
        }
        if (houseInfo.constructionArea != null) {
            house.constructionArea = houseInfo.constructionArea;
        }
        if (houseInfo.fitment != null) {
            house.fitment = houseInfo.fitment;
        }
        if (houseInfo.fitmentName != null) {
            house.fitmentName = houseInfo.fitmentName;
        }
        if (houseInfo.orientation != null) {
            house.orientation = houseInfo.orientation;
        }
        if (houseInfo.floor != null) {
            house.floor = houseInfo.floor;
        }
        if (houseInfo.totalFloor != null) {
            house.totalFloor = houseInfo.totalFloor;
        }
        if (houseInfo.description != null) {
            house.description = houseInfo.description;
        }
        if (houseInfo.tags != null) {
            house.tags = houseInfo.tags;
        }
        if (houseInfo.age != null) {
            house.age = houseInfo.age;
        }
        if (houseInfo.propertyType != null) {
            house.propertyType = houseInfo.propertyType;
        }
        if (houseInfo.certState != null) {
            house.certState = houseInfo.certState;
        }
        if (houseInfo.certRegDate != null) {
            house.certRegDate = houseInfo.certRegDate;
        }
        // houseLife comes as text. For example "20" becomes 20, while a non-numeric value throws
        // NumberFormatException.
        if (houseInfo.houseLife != null) {
            house.houseLife = Integer.parseInt(houseInfo.houseLife);
        }
        if (houseInfo.houseUsage != null) {
            house.houseUsage = houseInfo.houseUsage;
        }
        if (houseInfo.rentPaymentMortgage != null) {
            house.rentPaymentMortgage = houseInfo.rentPaymentMortgage;
        }
        if (houseInfo.rentPaymentPay != null) {
            house.rentPaymentPay = houseInfo.rentPaymentPay;
        }
        if (houseInfo.houseSupport != null) {
            house.houseSupport = houseInfo.houseSupport;
        }
        if (houseInfo.propertyManagementFee != null) {
            house.propertyManagementFee = houseInfo.propertyManagementFee;
        }
        if (houseInfo.defaultImg != null) {
            house.defaultImg = houseInfo.defaultImg;
        }
        if (houseInfo.isSale != null) {
            house.isSale = houseInfo.isSale;
        }
        if (houseInfo.isRent != null) {
            house.isRent = houseInfo.isRent;
        }
        if (houseInfo.status != null) {
            house.status = houseInfo.status;
        }
        if (houseInfo.cityName != null) {
            house.cityName = houseInfo.cityName;
        }
        if (houseInfo.cityId != null) {
            house.cityId = houseInfo.cityId.intValue();
        }
        if (houseInfo.cityzoneId != null) {
            house.cityzoneId = houseInfo.cityzoneId.intValue();
        }
        if (houseInfo.cityzoneName != null) {
            house.cityzoneName = houseInfo.cityzoneName;
        }
        if (houseInfo.districtId != null) {
            house.districtId = houseInfo.districtId.intValue();
        }
        if (houseInfo.districtName != null) {
            house.districtName = houseInfo.districtName;
        }
        if (houseInfo.propertyName != null) {
            house.propertyName = houseInfo.propertyName;
        }
        // A new list is made only when there is at least one source group. Each group's photos
        // field is a comma-separated list of guids: "a,b," splits into two Pics, because split
        // drops trailing empty strings. If every group is skipped, the list stays empty but not
        // null.
        if (houseInfo.photoTextList != null && houseInfo.photoTextList.size() > 0) {
            house.photoTextList = new ArrayList<PhotoTextGroup>();
            for (PhotoTextGroupVo photoTextGroupvo : houseInfo.photoTextList) {
                PhotoTextGroup photoTextGroup = new PhotoTextGroup();
                photoTextGroup.pics = new ArrayList<Pic>();
                if (photoTextGroupvo.photos != null && !photoTextGroupvo.photos.equals("")) {
                    String[] picArray = photoTextGroupvo.photos.split(",");
                    for (int i = 0; i < picArray.length; i++) {
                        Pic pic = new Pic();
                        pic.guid = picArray[i];
                        photoTextGroup.pics.add(pic);
                    }
                    house.photoTextList.add(photoTextGroup);
                } else {
                    // A group with null or empty photos is left out; the groups after it are
                    // still converted.
                    continue;
                }
            }
        }
        return house;
    }

    /**
     * Picks the house source in priority order and passes one shared BrokerHouse to all three
     * fragments.
     */
    void loadHouseData() { //加载房源内容
        // A new BrokerHouse on each call. Branches are checked in order: houseInfo wins when both
        // houseInfo and house are given.
        brokerHouse = new BrokerHouse();
        if (houseInfo == null && house == null) {
            User user = houseService.getCurrentUser(); //获取当前是哪位用户在使用本客户端
            // Looks up the requirement for the current user and customerId and takes both its
            // house and its id. The lookup result and its houseRequirement must not be null.
            if (requireType == 1) {
                brokerHouseRequirement = requirementService.findHouseRequirement(user.id, customerId, 2);
                reqId = brokerHouseRequirement.houseRequirement.id;
                house = brokerHouseRequirement.houseRequirement.houseInfo;
            } else {
                brokerHouseRequirementAlt = requirementService.findHouseRequirement(user.id, customerId, 4);
                house = brokerHouseRequirementAlt.houseRequirement.houseInfo;
                reqId = brokerHouseRequirementAlt.houseRequirement.id;
            }
            brokerHouse.houseInfo = house;
            // photoCount is 1 for a looked-up requirement and 2 when the house came from the
            // extras.
            houseEditPresenter.photoCount = 1;
        } else if (houseInfo != null) {
            brokerHouse.houseInfo = buildHouse();
            houseEditPresenter.photoCount = 2;
        } else if (house != null) {
            brokerHouse.houseInfo = house;
            houseEditPresenter.photoCount = 2;
        }
        // The same instance goes to all three fragments, so a change made through one is seen by
        // the others.
        houseEditPresenter.house = brokerHouse;
        requirementPresenter.brokerHouse = brokerHouse;
        holder.brokerHouse = brokerHouse;
    }

    /**
     * Builds new fragment instances each call. Calling this again would break the link to the
     * BrokerHouse that loadHouseData handed out.
     */
    void initPresenters() {
        houseEditPresenter = PhotoSeeHouseFragment.builder().build();
        requirementPresenter = HouseDetailFragment.newInstance().build();

        holder = PropertyCharacterFragment_.builder().build();

    }

    /**
     * Uses the property name when the house has one. Otherwise it looks up the property by
     * houseInfo.property.id, so property must be set, and appends a label by type. For example, a
     * house of type 2 in a property named "Sunrise" shows "Sunrise[写字楼]". Types other than 1 to 3
     * get no label.
     */
    void updateTitle() {

        if (brokerHouse.houseInfo.propertyName != null) {
            titleText.setText(brokerHouse.houseInfo.propertyName);
        } else {

            String label = "";
            switch (brokerHouse.houseInfo.type) {
                case 1:
                    label = "[住宅]";
                    break;
                case 2:
                    label = "[写字楼]";
                    break;
                case 3:
                    label = "[商用]";
            }
            long propertyId = brokerHouse.houseInfo.property.id;
            Property property = houseService.getProperty(propertyId);
            titleText.setText(property.name + label);
        }
    }

    /**
     * 聊天
     */
    @Click
    void onChatClicked() {
        // Opened from a chat already, so going back returns to that chat instead of stacking a
        // second one.
        if (isChatting) {
            onBackPressed();
        } else {
            //跳到聊天界面
            prefs.clientHousePageNum().put(8);
            // The related user comes from brokerClient if it has clientInfo, otherwise from
            // client's account. If neither is available, no related user id is set.
            ChattingUIIntentBuilder builder = ChattingUI_.builder(asActivity());
            builder.putHouseRequirementId(reqId);
            if (brokerClient != null && brokerClient.clientInfo != null) {
                builder.putRelUserId(brokerClient.clientInfo.user.id);
            } else {
                if (client != null && client.clientAccount != null) {
                    builder.putRelUserId(client.clientAccount.clientInfo.user.getId());
                }
            }
            builder.putMsgType(202);
            builder.putHouseRequirement(houseRequirement);
            builder.start();
        }
    }

    /**
     * 保存
     */
    @Click
    void onSaveClicked() {
        // Blacklisted customers get a toast and nothing is saved.
        if (isBlack) {
            showToast("该客户已被拉黑，不能执行此操作！");
        } else {
            // Saves only while the text reads "保存". After setup with isSaved the text is "已保存", so
            // this does nothing.
            if (saveText.getText().equals("保存")) {
                new HouseSaveTask(this, asActivity()).execute();
            }
        }
    }

    /**
     * 代理
     */
    @Click
    void onDelegateClicked() {
        // The account is read before the blacklist check, so getCurrentAccount runs even for a
        // blacklisted customer.
        Account curAccount = houseService.getCurrentAccount(); //本地经纪人账户信息
        if (isBlack) {
            showToast("该客户已被拉黑，不能执行此操作！");
        } else {
            // Delegating needs apply status 1. Any other status shows a toast saying the integrity
            // check has not been passed.
            if (curAccount.getApplyStatus() == 1) {
                SendDelegateBuilder builder = SendHouseDelegateRequestUI_.newBuilder(asActivity());
                // Customer id comes from customerId when it is non-zero, otherwise from client's
                // account, otherwise from brokerClient. In that last case brokerClient must be
                // non-null.
                if (customerId != 0) {
                    builder.withCustomerId(customerId);
                } else {
                    if (client != null) {
                        builder.withCustomerId(client.clientAccount.id);
                    } else {
                        builder.withCustomerId(brokerClient.id);
                    }
                }
                // The requirement id from reqId is sent as the house id.
                builder.withHouseId(reqId);
                // A house for sale is sent as type 1 and a house for rent as type 2. If it is
                // neither, no type is set.
                if (brokerHouse.houseInfo.isSale) {
                    builder.withHouseType(1);
                } else if (brokerHouse.houseInfo.isRent) {
                    builder.withHouseType(2);
                }
                builder.start();
            } else {
                showToast("尚未通过诚信认证，不能操作该功能!");
            }
        }

    }
}
