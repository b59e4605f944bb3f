/*
 * Serves a broker's house data, mixing local SQLite queries through ORMLite with calls to a remote
 * API. The local reads follow one pattern: raw SQL selects only row ids, and each row is then
 * loaded through its DAO, so the SQL's order by clause sets the result order. The API writes check
 * the response with validateOrThrow and then usually ask the injected SyncManager to pull newer
 * server data through syncIfBehind. A few operations check the network first. When offline they
 * write the change locally instead, giving new rows negative ids, marking them dirty, and keeping
 * per-tag sale and rent counts in step.
 */
package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.api.result.AcceptDelegateHouseData;
import com.cyratra.miju.api.result.AcceptDelegateHouseResult;
import com.cyratra.miju.api.result.DateBooleanResult;
import com.cyratra.miju.api.result.DelegateHouseData;
import com.cyratra.miju.api.result.DelegateHouseResult;
import com.cyratra.miju.api.result.HouseIdResult;
import com.cyratra.miju.api.result.HouseSendingListData;
import com.cyratra.miju.api.result.HousesendingListResult;
import com.cyratra.miju.api.result.SofangAccountResult;
import com.cyratra.miju.api.result.SofangHouseResult;
import com.cyratra.miju.api.result.UpdateCountResult;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.BrokerClientRequirement;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.BrokerHouseRequirement;
import com.cyratra.miju.domain.BrokerHousesending;
import com.cyratra.miju.domain.BrokerWorkmate;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.HousePhotoType;
import com.cyratra.miju.domain.HouseTag;
import com.cyratra.miju.domain.MoveRecord;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.domain.UserHouseTagStatistics;
import com.cyratra.miju.enums.PhotoCategory;
import com.cyratra.miju.enums.SortType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.model.RequirementModel;
import com.cyratra.miju.util.Preconditions;
import com.cyratra.miju.util.DaoUtils;
import com.cyratra.miju.util.NetworkUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Application-wide singleton service. Local reads go through the inherited dbHelper, remote calls
 * through the inherited apiClient, and stored values through prefs. Most local house queries skip
 * broker houses whose house_type is 4, 5 or 6, keep only status 0, and skip rows where is_delete
 * is 1.
 */
@EBean(scope = EBean.Scope.Singleton)
public class BrokerHouseService extends BaseService {

    /**
     * Injected collaborator that finds a broker house by its local id, resolves users and house
     * references, and pulls server changes after remote writes. Its syncIfBehind result decides
     * success in some methods and is ignored in others.
     */
    @Bean
    SyncManager houseSync;

    public BrokerHouseService(Context context) {
        super(context);
    }

    /**
     * Maps a trade type to the house table's flag column: SALE gives is_sale and RENT gives
     * is_rent. Any other value throws, so the count queries that use this helper fail fast instead
     * of building SQL with no column.
     */
    private String saleRentFlagColumn(TradeType id) {
        String columnName;
        switch (id) {
            case SALE:
                columnName = "is_sale";
                break;
            case RENT:
                columnName = "is_rent";
                break;
            default:
                throw new RuntimeException("Sale rent type is error.");
        }
        return columnName;
    }

    /**
     * Runs an id-only query and then loads each id with queryForId, one lookup per row. The list
     * keeps the order in which the SQL returned the ids, so any order by or limit in the SQL
     * carries through to the result. An empty id list gives an empty list.
     */
    private ArrayList<BrokerHouse> queryBrokerHouses(String sql, String[] arguments) {
        RuntimeExceptionDao<BrokerHouse, Long> houseDao = this.dbHelper.getRuntimeExceptionDao(BrokerHouse.class);
        List<Long> ids = DaoUtils.queryIds(houseDao, sql, arguments);
        ArrayList<BrokerHouse> brokerHouses = new ArrayList<BrokerHouse>();
        for (int i = 0; i < ids.size(); ++i) {
            BrokerHouse brokerHouse = houseDao.queryForId(ids.get(i));
            brokerHouses.add(brokerHouse);
        }
        return brokerHouses;
    }

    /**
     * Builds the requirement filter on top of the base house query. A null requirement leaves
     * every optional part empty, so the result is all of the user's active houses with the given
     * sale or rent flag. Any failure, including one from the helper query, is printed and rethrown
     * as a RuntimeException.
     */
    private List<BrokerHouse> queryHousesForRequirement(long userId, RequirementModel requirement, String saleRentColumn, String orderClause) {
        try {
            String conditionPartForBedroomCount = "";
            String conditionPartForBuildingArea = "";
            String conditionPartForBuildingPrice = "";
            String conditionPartForZone = "";
            String districtId = null;
            if (requirement != null) {
                ArrayList<Integer> bedrooms = requirement.bedrooms;
                // The bedroom filter is added only for a non-empty list. An empty list means no
                // bedroom limit, not a match on nothing.
                if (bedrooms != null && bedrooms.size() > 0) {
                    String tableName = "t";
                    String columnName = "bedroom";
                    conditionPartForBedroomCount = DaoUtils.buildInCollectionCondition(tableName, columnName, bedrooms);
                }
                String m_DistrictIds = requirement.districtIds;
                // An empty districtIds value or "-1" means any district. Otherwise the value is
                // bound as a parameter instead of being placed in the SQL text.
                if (m_DistrictIds != null && !m_DistrictIds.equals("") && !m_DistrictIds.equals("-1")) {
                    conditionPartForZone = "and t.district_id=?";
                    districtId = m_DistrictIds;
                }
                Double minBuildingArea = requirement.minArea;
                Double maxBuildingArea = requirement.maxArea;
                // The area filter, like the price filter below, needs both bounds. If only one of
                // min or max is set, that dimension is not filtered at all.
                if (requirement.minArea != null && requirement.maxArea != null) {
                    String tableName = "t";
                    String columnName = "construction_area";
                    conditionPartForBuildingArea = DaoUtils.buildBetweenCondition(tableName, columnName, minBuildingArea, maxBuildingArea);
                }
                Double minPrice = requirement.minPrice;
                Double maxPrice = requirement.maxPrice;

                // The price column follows the flag column. An is_rent query filters
                // rent_total_price, and every other column, including is_sale, filters
                // sale_total_price.
                if (saleRentColumn.equals("is_rent")) {
                    if (requirement.minPrice != null && requirement.maxPrice != null) {
                        String tableName = "t";
                        String columnName = "rent_total_price";
                        conditionPartForBuildingPrice = DaoUtils.buildBetweenCondition(tableName, columnName, minPrice, maxPrice);
                    }
                } else {
                    if (requirement.minPrice != null && requirement.maxPrice != null) {
                        String tableName = "t";
                        String columnName = "sale_total_price";
                        conditionPartForBuildingPrice = DaoUtils.buildBetweenCondition(tableName, columnName, minPrice, maxPrice);
                    }
                }
            }

            String sql = "select t1._id from broker_house t1 left join house t on t1.house_info_id=t._id where 1=1 and t1.is_delete<>1 and t1.house_type<>6 and t1.house_type<>5 and t1.house_type<>4 and t1.status=0 and t1.user_id=? and t." + saleRentColumn + "=1";
            // The first format slot is always filled with an empty string, and the four condition
            // parts fill slots two to five in this order. Any part that was not built adds only a
            // space.
            sql = String.format(sql + " %1$s %2$s %3$s %4$s %5$s",
                    "",
                    conditionPartForBedroomCount,
                    conditionPartForZone,
                    conditionPartForBuildingArea,
                    conditionPartForBuildingPrice);
            log("sql:" + sql);

            // The order clause is added after the logged SQL, so the log line shows the statement
            // without its ordering.
            sql += orderClause;
            // The argument count follows the placeholders in the SQL built here. userId fills
            // t1.user_id, and districtId fills the zone condition only when that condition was
            // added.
            String[] arguments = districtId != null
                    ? new String[]{String.valueOf(userId), districtId}
                    : new String[]{String.valueOf(userId)};
            return queryBrokerHouses(sql, arguments);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Applies new tags and the urgent flag to a house locally and updates the per-user tag
     * statistics. The house row is looked up first by id and then through SyncManager's local-id
     * lookup. If neither finds it, nothing changes.
     */
    private void updateHouseTags(long userId, BrokerHouse houseOfClient, boolean isUrgent, String tags) {
        RuntimeExceptionDao<BrokerHouse, Long> houseDao = this.dbHelper.getRuntimeExceptionDao(BrokerHouse.class);
        RuntimeExceptionDao<House, Long> generalHouseDao = this.dbHelper.getRuntimeExceptionDao(House.class);
        BrokerHouse brokerHouse = houseDao.queryForId(houseOfClient.id);
        if (brokerHouse == null) {
            brokerHouse = this.houseSync.findBrokerHouseByLocalId(houseOfClient.id);
        }
        if (brokerHouse != null) {
            // The old tags are read before being overwritten because the decrement pass at the end
            // needs them.
            String oldTags = brokerHouse.houseInfo.tags;
            brokerHouse.houseInfo.isUrgent = isUrgent;
            brokerHouse.houseInfo.tags = tags;
            generalHouseDao.update(brokerHouse.houseInfo);

            // mark broker house as changed
            brokerHouse.isDirty = 1;
            houseDao.update(brokerHouse);

            // insert tag
            String[] arrTag = tags.split(",");
            RuntimeExceptionDao<UserHouseTagStatistics, Long> houseTagDao = this.dbHelper.getRuntimeExceptionDao(UserHouseTagStatistics.class);
            for (String tag : arrTag) {
                UserHouseTagStatistics storedTag = findTagStatistic(userId, tag);
                if (storedTag == null) {
                    UserHouseTagStatistics newHouseTag = new UserHouseTagStatistics();
                    newHouseTag.user = getCurrentUser();
                    newHouseTag.tag = tag;
                    newHouseTag.isDelete = false;
                    newHouseTag.isDirty = 1;

                    UserHouseTagStatistics firstTag = findFirstTagStatistic();
                    if (firstTag != null) {
                        // New local rows take an id two below the smallest id in the whole table,
                        // made negative if needed. For example, a smallest id of -5 gives -7, a
                        // smallest id of 10 gives 8 and then -8, and an empty table gives -1.
                        newHouseTag.id = firstTag.id - 2;
                        if (newHouseTag.id > 0) {
                            newHouseTag.id *= -1;
                        }
                    } else {
                        newHouseTag.id = -1;
                    }

                    // A house whose type is 1 counts toward sale statistics, and every other type
                    // counts toward rent.
                    if(houseOfClient.houseInfo.type == 1) {
                        newHouseTag.saleHouseCount = 1;
                    } else {
                        newHouseTag.rentHouseCount = 1;
                    }

                    newHouseTag.creationDate = new Date().getTime();
                    houseTagDao.create(newHouseTag);
                } else {
                    storedTag.isDirty = 1;
                    if(houseOfClient.houseInfo.type == 1) {
                        storedTag.saleHouseCount++;
                    } else {
                        storedTag.rentHouseCount++;
                    }
                    houseTagDao.update(storedTag);
                }
            }

            // Decrements run after the increments, so a tag in both the old and new lists ends
            // unchanged. For example, old "a、b" and new "b,c" gives a minus 1, b plus 1 then minus
            // 1, and c plus 1 or a new row with count 1. Old tags with no statistics row are
            // skipped.
            if (oldTags != null && !oldTags.equals("")) {
                // remove old tag: tags saved here use ",", tags from the server use "、"
                String[] oldArrTag = oldTags.split("[,、]");
                for (String tag : oldArrTag) {
                    UserHouseTagStatistics storedTag = findTagStatistic(userId, tag);
                    if (storedTag != null) {
                        storedTag.isDirty = 1;
                        if(houseOfClient.houseInfo.type == 1) {
                            storedTag.saleHouseCount--;
                        } else {
                            storedTag.rentHouseCount--;
                        }
                        houseTagDao.update(storedTag);
                    }
                }
            }
        }
    }

    /* 获取二手房、出租房数量 总数 */
    public long countHouses(long userId, TradeType id) {
        // Both t1.user_id and t.user_id must equal the user, so the same id is bound twice.
        // saleRentFlagColumn throws for a trade type other than SALE or RENT.
        String sql = "select count(1) from broker_house t1 left join house t on t1.house_info_id=t._id where t1.house_type<>5 and t1.house_type<>4 and t1.house_type<>6 and t1.status=0 and t1.user_id=? and t.user_id=? and t." + saleRentFlagColumn(id) + "=1 and t1.is_delete<>1";
        String arguments[] = {String.valueOf(userId), String.valueOf(userId)};
        return DaoUtils.queryRawValue2(this.dbHelper,House.class,sql,arguments);
    }

    /* 保存开放房源接口 */
    public long saveOpenHouse(long hid, boolean visitFlag, String visitTime) {
        // visitFlag is sent as the isOpen field, and visitTime is passed through unchanged as a
        // string.
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        params.add("brHouseId", String.valueOf(hid));
        params.add("visitTime", visitTime);
        params.add("isOpen", String.valueOf(visitFlag));

        HouseIdResult result = this.apiClient.savaHouse(params);
        result.validateOrThrow();

        // Returns 0 when the server sends no data, so a caller cannot tell that case apart from a
        // house id of 0.
        return result.getData() == null ? 0 : result.getData().houseId;
    }

    /* 查询委托房源接口 */
    public DelegateHouseData getDelegateHouseList(int isRent, int customerId, int pageNo) {
        // isRent, customerId and pageNo go to the API as given. The result is the response data,
        // or null when there is none.
        DelegateHouseResult result = this.apiClient.getDelegateHouseList(isRent, customerId, pageNo, this.buildToken());
        result.validateOrThrow();

        return result.getData() != null ? result.getData() : null;
    }

    public HouseSendingListData getHouseSendingList(long houseId, int ownerId, int isRent, int pageNo, int pageSize) {
        // A thin pass-through to the API. validateOrThrow raises on a failed response, and
        // otherwise the data is returned as is, possibly null.
        HousesendingListResult result = this.apiClient.getHousesendingList(houseId, ownerId, isRent, this.buildToken(), pageNo, pageSize);
        result.validateOrThrow();

        return result.getData();
    }

    public BrokerHouse getBrokerHouse(long brokerHouseId) {
        return DaoUtils.queryById(this.dbHelper, BrokerHouse.class, brokerHouseId);
    }

    /**
     * customerId is sent in the "type" field and hid in "houseId". A null token stops the call
     * through Preconditions before any request is made.
     */
    public BrokerHouse acceptHouse(String token, int customerId, long hid) {
        Preconditions.checkNotNull(token);
        MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
        params.add("token", token);
        params.add("type", String.valueOf(customerId));
        params.add("houseId", String.valueOf(hid));
        return acceptHouseFromMap(params);
    }

    /**
     * Turns an accepted delegation into a local record. It fills the original user, copies the
     * broker-level status onto the house info, resolves the house's references, makes the current
     * user the owner, and then saves or updates by id. When the response has no house, nothing is
     * saved and null is returned.
     */
    public BrokerHouse acceptHouseFromMap(MultiValueMap<String, String> options) {
        AcceptDelegateHouseResult result = this.apiClient.acceptHouse(options);
        result.validateOrThrow();
        AcceptDelegateHouseData data = result.getData();
        BrokerHouse brokerHouse = null;
        if (data.house != null) {
            brokerHouse = data.house;
            brokerHouse.originalUser = this.houseSync.getUser(brokerHouse.originalUserId);
            brokerHouse.houseInfo.status = brokerHouse.status;
            // The status is copied before the references are resolved, and the result of
            // resolveHouseRefs replaces houseInfo, so that result is what gets saved.
            brokerHouse.houseInfo = this.houseSync.resolveHouseRefs(brokerHouse.houseInfo);
            brokerHouse.user = this.houseSync.getCurrentUser();
            DaoUtils.saveOrUpdate(this.dbHelper, brokerHouse, brokerHouse.id);
            brokerHouse = data.house;
        }
        return brokerHouse;
    }

    public BrokerHouseRequirement findHouseRequirement(long decoratedUserId, long clientId, int requirementType) {
        // The SQL already drops deleted broker requirement rows. The loop below also checks the
        // deleted flag on the nested house requirement and returns the first match whose flag is
        // clear, or null.
        String sql = "select t2._id from broker_house_requirement t2 where 1=1 and t2.is_delete<>1 and t2.user_id=? and t2.client_id=? and  t2.house_requirement_type=?";
        String[] arguments = {String.valueOf(decoratedUserId),
                String.valueOf(clientId),
                String.valueOf(requirementType)};
        List<BrokerHouseRequirement> houseRequirements = DaoUtils.queryByRawCondition(this.dbHelper, BrokerHouseRequirement.class, sql, arguments);
        if (houseRequirements == null || houseRequirements.size() == 0) {
            return null;
        }
        for(int i = 0; i < houseRequirements.size(); i++) {
            if(!houseRequirements.get(i).houseRequirement.isDelete) {
                return houseRequirements.get(i);
            }
        }
        return null;
    }

    public House convertSofangHouse(String houseId) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", this.buildToken());
        params.add("house", houseId);

        // The house id is sent in the "house" field. The converted house is returned only when
        // both the data and its shouse value are present, and null otherwise.
        SofangHouseResult result = this.apiClient.sofangHouseConvert(params);
        result.validateOrThrow();
        return result.getData() != null && result.getData().shouse != null ? result.getData().shouse : null;
    }

    public HousePhotoType findHousePhotoType(long hid, PhotoCategory photoType) {
        // query photo type
        String sqlFormat = "select t._id from house_photo_type t where 1=1 and t.[photo_type]=? and t.[house_id]=(select t2._id from broker_house t1 left join house t2 on t1.[house_info_id]=t2._id where t1._id=?)";
        log("Finding house photo types by broker house id and photo type.");
        log("Sql - " + sqlFormat);
        String arguments[] = new String[2];
        arguments[0] = String.valueOf(photoType.value);
        arguments[1] = String.valueOf(hid);

        List<HousePhotoType> photoTypes = DaoUtils.queryByRawCondition(this.dbHelper, HousePhotoType.class, sqlFormat, arguments);
        int resultCount = photoTypes.size();
        log("Result count - " + resultCount);
        return resultCount > 0 ? photoTypes.get(0) : null;
    }

    /**
     * With a network connection the tag is created only on the server and nothing is stored
     * locally. Without one, a local row is created that has a negative id and is marked dirty.
     * Either way the caller gets a new HouseTag that has only its name set, read from the tagName
     * option.
     */
    public HouseTag createHouseTag(long userId, MultiValueMap<String, Object> options) {
        log("Create house tag on server.");
        log("=====INPUT=====");
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(MBApplication.getInstance().getApplicationContext(), true);
        HouseTag result;
        String tag = (String) options.getFirst("tagName");
        if (isNetworkAvailable) {
            this.apiClient.createHouseTag(options).validateOrThrow();
        } else {
            RuntimeExceptionDao<HouseTag, Long> houseTagDao = this.dbHelper.getRuntimeExceptionDao(HouseTag.class);
            List<HouseTag> houseTags = getUnsyncedHouseTags();
            HouseTag newHouseTag = new HouseTag();

            // save new house tag
            if(houseTags != null && houseTags.size() > 0) {
                newHouseTag.id = houseTags.get(0).id - 2;
                if(newHouseTag.id > 0) {
                    newHouseTag.id *= -1;
                }
            } else {
                newHouseTag.id = -1;
            }
            newHouseTag.isDelete = false;
            newHouseTag.isDirty = 1;
            newHouseTag.name = tag;
            newHouseTag.user = getCurrentUser();
            houseTagDao.create(newHouseTag);
        }
        result = new HouseTag();
        result.name = tag;
        log("=====OUTPUT=====");
        log("result:" + result);
        return result;
    }

    /**
     * Returns an order clause that starts with a space, ready to append to a where clause. A sort
     * or trade type not handled here gives an empty string, so the database's default row order
     * applies.
     */
    public String buildOrderClause(TradeType saleRentType, SortType sort) {
        String orderPart = "";
        switch(saleRentType) {
            case SALE:
                switch (sort) {
                    case LAST_UPDATE:
                        orderPart = " order by t1.modification_date desc";
                        break;
                    case PRICE_UP_TO_DOWN:
                        orderPart = " order by t.sale_total_price desc";
                        break;
                    case PRICE_DOWN_TO_UP:
                        orderPart = " order by t.sale_total_price asc";
                        break;
                    case AREA_LARGE_TO_SMALL:
                        orderPart = " order by t.construction_area desc";
                        break;
                    case AREA_SMALL_TO_LARGE:
                        orderPart = " order by t.construction_area asc";
                        break;
                    default:
                        break;
                }
                break;
            case RENT:
                switch (sort) {
                    case LAST_UPDATE:
                        orderPart = " order by t1.modification_date desc";
                        break;
                    case PRICE_UP_TO_DOWN:
                        orderPart = " order by t.rent_total_price desc";
                        break;
                    case PRICE_DOWN_TO_UP:
                        orderPart = " order by t.rent_total_price asc";
                        break;
                    case AREA_LARGE_TO_SMALL:
                        orderPart = " order by t.construction_area desc";
                        break;
                    case AREA_SMALL_TO_LARGE:
                        orderPart = " order by t.construction_area asc";
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return orderPart;
    }

    public List<HouseTag> getUnsyncedHouseTags() {
        // Only rows with a negative id and is_dirty equal to 1 count as unsynced. The ascending
        // order puts the most negative id first, which createHouseTag relies on when it picks the
        // next id.
        String sql = "SELECT t._id FROM house_tag t WHERE t._id < 0 and t.is_dirty=? ORDER BY t._id ASC";
        String arguments[] = {String.valueOf(1)};
        return DaoUtils.queryByRawCondition(this.dbHelper, HouseTag.class, sql, arguments);
    }

    /* 获取二手房、出租房 根据type：只包含等于该类型的 */
    public List<BrokerHouse> getHousesByType(long userId, int type) {
        // Unlike the listing queries, this one applies no delete, status or sale/rent filter. It
        // matches house_type exactly.
        String sql = "select t2._id from broker_house t2 where t2.user_id=? and t2.house_type=?";
        String arguments[] = {String.valueOf(userId), String.valueOf(type)};
        return queryBrokerHouses(sql, arguments);
    }

    public List<MoveRecord> getMoveRecords(long userId, int saleType, int syncState) {
        String sql = "SELECT t._id FROM move_record t WHERE t.user_id=? ";
        String saleTypeClause = "";
        String syncStateClause = "";
        // A saleType that matches neither SALE nor RENT adds no type filter. Likewise, a syncState
        // other than 0 or 1, for example -1, returns records in every state.
        if (saleType == TradeType.SALE.value) {
            saleTypeClause = "and t.house_type=1 ";
        } else if (saleType == TradeType.RENT.value) {
            saleTypeClause = "and t.house_type=2 ";
        }
        if (syncState == 0) {
            syncStateClause = "and t.state=0 ";
        } else if (syncState == 1) {
            syncStateClause = "and t.state=1 ";
        }
        sql += saleTypeClause + syncStateClause;
        String arguments[] = {String.valueOf(userId)};
        return DaoUtils.queryByRawCondition(this.dbHelper, MoveRecord.class, sql, arguments);
    }

    public List<BrokerHouse> getColleagueShareHouses(long colleagureUserId, long accessUserId) {
        try {
            log("Finding colleagure share house by user id.");
            RuntimeExceptionDao<BrokerHouse, Long> houseDao = this.dbHelper.getRuntimeExceptionDao(BrokerHouse.class);
            // Selects houses that the colleague originally owned and that were shared to the
            // accessing user as house_type 3, skipping deleted ones.
            String sql = "select t._id from broker_house t where t.original_user_id=? and t.house_type = 3 and t.user_id=? and t.is_delete<>1";
            String arguments[] = {String.valueOf(colleagureUserId), String.valueOf(accessUserId)};
            List<Long> ids = DaoUtils.queryIds(houseDao, sql, arguments);

            // The ids are loaded again through a QueryBuilder so the rows come back newest first
            // by modification_date. The limit of 10000 caps the result.
            QueryBuilder<BrokerHouse, Long> queryBuilder = houseDao.queryBuilder();
            queryBuilder.orderBy("modification_date", false).limit(10000L).offset(0L);
            queryBuilder.where().in("_id", ids);
            List<BrokerHouse> result = queryBuilder.query();
            log("Find colleagure share house Finished.");
            return result;
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public List<BrokerHouse> getHousesByProperty(long userId, long propertyId, TradeType id, SortType sort) {
        log("Finding broker houses by property.");
        // A trade type other than SALE or RENT falls back to is_sale, and buildOrderClause then
        // adds no ordering.
        String saleRentColumn = "is_sale";
        switch (id) {
            case SALE:
                saleRentColumn = "is_sale";
                break;
            case RENT:
                saleRentColumn = "is_rent";
                break;
            default:
                break;
        }
        // userId fills both the house's and the broker house's user_id, and propertyId fills the
        // third placeholder. The argument order must match this sequence.
        String sql = "select t1._id from broker_house t1 left join house t on t1.house_info_id=t._id where 1=1 and t." + saleRentColumn + "=1 and t.user_id=? and t1.house_type<>6 and t1.house_type<>5 and t1.house_type<>4 and t1.status=0 and t1.user_id=? and t.property_id=? and t1.is_delete<>1" + buildOrderClause(id, sort);
        log("Sql - " + sql);
        String[] arguments = {String.valueOf(userId), String.valueOf(userId), String.valueOf(propertyId)};
        List<BrokerHouse> brokerHouses = queryBrokerHouses(sql, arguments);
        log("Result count - " + brokerHouses.size());
        return brokerHouses;
    }

    public List<UserHouseTagStatistics> getHouseTagStatistics(long userId, TradeType id, int order) {
        String sqlFormat = "select t._id from user_house_tag_statistics t where 1=1 and t.user_id=? and t.is_delete<>1";
        log("Finding tags.");

        // Only tags with a positive count for the requested trade type are listed. A trade type
        // other than SALE or RENT lists by sale count.
        String sqlSaleRentColumn = "sale_house_count";
        String sqlTagColumn = "order by t.tag asc";
        switch (id) {
            case SALE:
                sqlSaleRentColumn = "sale_house_count";
                // An order of 1 sorts tags in descending order, and any other value keeps the
                // ascending default.
                switch (order) {
                    case 1:
                        sqlTagColumn = "order by t.tag desc";
                        break;
                }
                break;
            case RENT:
                sqlSaleRentColumn = "rent_house_count";
                switch (order) {
                    case 1:
                        sqlTagColumn = "order by t.tag desc";
                        break;
                }
                break;
        }
        sqlFormat += " and t." + sqlSaleRentColumn + ">0 " + sqlTagColumn;
        log("Sql - " + sqlFormat);
        String[] arguments = {String.valueOf(userId)};
        List<UserHouseTagStatistics> userHouseTagStatisticsList = DaoUtils.queryByRawCondition(this.dbHelper, UserHouseTagStatistics.class, sqlFormat, arguments);
        log("Result count - " + userHouseTagStatisticsList.size());
        return userHouseTagStatisticsList;
    }

    public List<BrokerHouse> getBrokerHouses(long userId, TradeType id, SortType sort, int pageNo, int pageSize) {
        // Always requests houses with no urgent filter.
        return getBrokerHousesPaged(userId, id, sort, false, pageNo, pageSize);
    }

    /**
     * Pages a user's active houses for one trade type, optionally only urgent ones. A null trade
     * type is rejected up front. A trade type other than SALE or RENT keeps is_rent and adds no
     * ordering.
     */
    public List<BrokerHouse> getBrokerHousesPaged(long userId, TradeType id, SortType sort, boolean isUrgent, int pageNo, int pageSize) {
        Preconditions.checkNotNull(id);
        String sql;
        String saleRentColumn = "is_rent";
        String urgentPart = isUrgent ? " and t.is_urgent=1" : "";
        String orderPart = "";
        switch (id) {
            case SALE:
                saleRentColumn = "is_sale";
                switch (sort) {
                    case LAST_UPDATE:
                        orderPart = " order by t1.modification_date desc";
                        break;
                    case PRICE_UP_TO_DOWN:
                        orderPart = " order by t.sale_total_price desc";
                        break;
                    case PRICE_DOWN_TO_UP:
                        orderPart = " order by t.sale_total_price asc";
                        break;
                    case AREA_LARGE_TO_SMALL:
                        orderPart = " order by t.construction_area desc";
                        break;
                    case AREA_SMALL_TO_LARGE:
                        orderPart = " order by t.construction_area asc";
                        break;
                    default:
                        break;
                }
                break;
            case RENT:
                saleRentColumn = "is_rent";
                switch (sort) {
                    case LAST_UPDATE:
                        orderPart = " order by t1.modification_date desc";
                        break;
                    case PRICE_UP_TO_DOWN:
                        orderPart = " order by t.rent_total_price desc";
                        break;
                    case PRICE_DOWN_TO_UP:
                        orderPart = " order by t.rent_total_price asc";
                        break;
                    case AREA_LARGE_TO_SMALL:
                        orderPart = " order by t.construction_area desc";
                        break;
                    case AREA_SMALL_TO_LARGE:
                        orderPart = " order by t.construction_area asc";
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        sql = "select t1._id from broker_house t1 left join house t on t1.house_info_id=t._id ";
        sql += " where t1.house_type<>5 and t1.house_type<>4 and t1.house_type<>6 and t1.status=0 and t1.user_id=? and t.user_id=? ";
        sql += urgentPart + " and t." + saleRentColumn + "=1";
        // pageNo goes straight into the offset, so it counts rows to skip and not pages. For
        // example, pageSize 20 with pageNo 40 returns rows 41 to 60 of the ordered list.
        sql += " and t1.is_delete<>1 " + orderPart + " limit " + pageSize + " offset " + pageNo;
        String arguments[] = {String.valueOf(userId), String.valueOf(userId)};
        log("Finding all houses for sale.");
        List<BrokerHouse> brokerHouses = queryBrokerHouses(sql, arguments);
        log("Result count - " + brokerHouses.size());
        log("Find all houses for sale finished.");
        return brokerHouses;
    }

    public List<BrokerHouse> getHousesByRequirement(long userId, RequirementModel requirement, TradeType id, SortType sort) {
        log("Finding broker houses by requirement.");
        // Picks the flag column the same way as getHousesByProperty and then hands the whole query
        // to queryHousesForRequirement with the matching order clause.
        String saleRentColumn = "is_sale";
        switch (id) {
            case SALE:
                saleRentColumn = "is_sale";
                break;
            case RENT:
                saleRentColumn = "is_rent";
                break;
            default:
                break;
        }

        List<BrokerHouse> brokerHouses = queryHousesForRequirement(userId, requirement, saleRentColumn, buildOrderClause(id, sort));
        log("Result count - " + brokerHouses.size());
        log("Find broker houses by requirement finished.");
        return brokerHouses;
    }

    public List<BrokerHouse> getHousesByTag(long userId, String tag, TradeType id, SortType sort) {
        log("Finding broker houses by tag.");
        String saleRentColumn = "is_sale";
        switch (id) {
            case SALE:
                saleRentColumn = "is_sale";
                break;
            case RENT:
                saleRentColumn = "is_rent";
                break;
            default:
                break;
        }
        // the tag is bound as a parameter so it cannot alter the statement
        String sqlFormat = "select t1._id from broker_house t1 left join house t on t1.house_info_id=t._id where 1=1 and t1.house_type<>6 and t1.house_type<>5 and t1.house_type<>4 and t1.status=0 and t." + saleRentColumn + "=1 and t1.user_id=? and t.user_id=? and t.tags like ? and t1.is_delete<>1" + buildOrderClause(id, sort);
        String arguments[] = new String[3];
        arguments[0] = String.valueOf(userId);
        arguments[1] = String.valueOf(userId);
        // The tag is wrapped in % wildcards, so it matches anywhere in the stored tags text. For
        // example, "sea" also matches a house tagged "seaside".
        arguments[2] = "%" + tag + "%";
        List<BrokerHouse> brokerHouses = queryBrokerHouses(sqlFormat, arguments);
        log("Result count - " + brokerHouses.size());
        return brokerHouses;
    }

    /* 根据名称查询该经纪人的标签 */
    public List<HouseTag> getHouseTagsByNames(long userId, List<String> names) {
        log("Finding broker house tags by names.");
        log("=====INPUT=====");
        log("userId:" + userId);
        String sql = "select t._id from house_tag t where 1=1 and t.is_delete=0 and t.user_id=? ";
        // The name filter comes from DaoUtils, and only the user id is bound here. The rows are
        // then sorted by name.
        sql += DaoUtils.buildInConditionForClass(this.dbHelper, HouseTag.class, "t", "name", names);
        sql += " order by t.name asc";
        log("sql:" + sql);
        String arguments[] = {String.valueOf(userId)} ;
        List<HouseTag> houseTags = DaoUtils.queryByRawCondition(this.dbHelper, HouseTag.class, sql, arguments);

        log("=====OUTPUT=====");
        log("result:" + houseTags);
        return houseTags;
    }

    public void updateBrokerHouse(BrokerHouse brokerHouse) {
        // Writes the given entity over its existing row. It does not set the dirty flag.
        this.dbHelper.getRuntimeExceptionDao(BrokerHouse.class).update(brokerHouse);
    }

    public void saveMoveRecord(MoveRecord moveRecord) {
        RuntimeExceptionDao<MoveRecord, Long> moveRecordDao = this.dbHelper.getRuntimeExceptionDao(MoveRecord.class);
        // An id of 0 marks a new record, and the current time in milliseconds becomes its id.
        // createOrUpdate then inserts or replaces the row with that id.
        if(moveRecord.id == 0) {
            moveRecord.id = System.currentTimeMillis();
        }
        moveRecordDao.createOrUpdate(moveRecord);
    }

    public boolean saveSchedule(int type, boolean webFlag, boolean appFlag) {
        // The web flag is sent as "start" and the app flag as "end". The stored ids below change
        // only after the server accepts the request.
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", this.buildToken());
        params.add("saleRentType", String.valueOf(type));
        params.add("start", String.valueOf(webFlag));
        params.add("end", String.valueOf(appFlag));

        DateBooleanResult result = this.apiClient.savaSch(params);
        result.validateOrThrow();
        // Schedule ids are derived from a stored base: base plus 1 for web and base plus 2 for
        // app. For example, a base of 100 with type 1 and appFlag true stores 102 as the sale
        // schedule id.
        int webId = (int)(this.prefs.scheduleIdBase().get() + 1L);
        int appId = (int)(this.prefs.scheduleIdBase().get() + 2L);
        // Type 2 updates the rent id and type 1 the sale id. The app flag wins over the web flag,
        // and when both flags are false the stored id is left unchanged.
        if(type == 2 && appFlag) {
            this.prefs.rentScheduleId().put(appId);
        } else if(type == 2 && !appFlag && webFlag){
            this.prefs.rentScheduleId().put(webId);
        }

        if(type == 1 && appFlag) {
            this.prefs.saleScheduleId().put(appId);
        } else if(type == 1 && !appFlag && webFlag){
            this.prefs.saleScheduleId().put(webId);
        }
        return result.getData();
    }

    public boolean requestDelegate(long id, long customerId, Double price, String request) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("clientId", String.valueOf(customerId));
        params.add("houseId", String.valueOf(id));
        params.add("token", this.buildToken());
        // price.toString requires a non-null price. The result of syncIfBehind is ignored, so the
        // method returns true whenever the server accepted the request.
        params.add("quotedPrice", price.toString());
        params.add("requestContent", request);

        UpdateCountResult result = this.apiClient.delegateRequest(params);
        result.validateOrThrow();
        houseSync.syncIfBehind(result.getData().updateCount);

        return true;
    }

    /**
     * Chooses between a server update and a local update. The server path needs a network
     * connection and a positive id, either on the given house or on its local copy found through
     * SyncManager. Every other case updates the tags locally through updateHouseTags with isUrgent
     * set to false.
     */
    public boolean syncHouseTags(long userId, BrokerHouse originalHouse) {
        int itemCount = 0;
        log("Updating house tag on server.");
        log("=====INPUT=====");
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(MBApplication.getInstance().getApplicationContext(), true);
        String tags = originalHouse.houseInfo.tags.trim();
        BrokerHouse localHouse = this.houseSync.findBrokerHouseByLocalId(originalHouse.id);
        if (isNetworkAvailable && tags != null && (originalHouse.id > 0 || localHouse != null && localHouse.id > 0)) {
            long houseId = 0;
            // The given house's own positive id takes priority. The local copy's id is used only
            // when the given id is not positive.
            if (originalHouse.id > 0) {
                houseId = originalHouse.id;
            } else if (localHouse != null && localHouse.id > 0) {
                houseId = localHouse.id;
            }
            if (tags != null) {
                MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
                params.add("houseId", String.valueOf(houseId));
                params.add("tags", tags);
                params.add("token", this.buildToken());
                UpdateCountResult result = this.apiClient.updateHouseTag(params);
                result.validateOrThrow();

                itemCount = result.getData().updateCount;
            }
            // A failed sync after a successful server update raises an exception, so a true return
            // means the server update and the sync both succeeded.
            if (!this.houseSync.syncIfBehind(itemCount)) {
                throw new RuntimeException("同步失败");
            }
        } else {
            updateHouseTags(userId, originalHouse, false, tags);
        }
        log("=====OUTPUT=====");
        return true;
    }

    public boolean deleteHouseImage(long hid, String photo) {
        // A photo whose name contains ".jpg" is deleted only from the local Pic table, and true is
        // returned without contacting the server. If that local delete throws SQLException, the
        // exception is printed and the method continues to the server call below.
        if (photo.indexOf(".jpg") != -1) {
            RuntimeExceptionDao<Pic, Long> picDao = this.dbHelper.getRuntimeExceptionDao(Pic.class);
            try {
                DeleteBuilder<Pic, Long> picDeleteBuilder = picDao.deleteBuilder();
                picDeleteBuilder.where().eq("file_name", photo);
                picDeleteBuilder.delete();
                picDeleteBuilder.prepare();
                return true;
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        UpdateCountResult result = this.apiClient.deleteHouseImage(hid, photo, this.buildToken());
        result.validateOrThrow();
        // For other photos the result of the method is whatever the follow-up sync returns.
        return this.houseSync.syncIfBehind(result.getData().updateCount);
    }

    public boolean sendHousesToCustomer(String houseIds, long customerId) {
        // houseIds is sent as one string in houseIdList. The sync result is ignored, so the method
        // returns true whenever the server accepted the request.
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", this.buildToken());
        params.add("houseIdList", houseIds);
        params.add("clientId", String.valueOf(customerId));
        UpdateCountResult result = this.apiClient.sendHousesToCustomer(params);
        result.validateOrThrow();
        houseSync.syncIfBehind(result.getData().updateCount);

        return true;
    }

    public boolean editDelegateHouse(String title, String description, long id, int price) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("houseId", String.valueOf(id));
        params.add("price", String.valueOf(price));
        params.add("token", this.buildToken());
        params.add("title", title);
        params.add("description", description);
        UpdateCountResult result = this.apiClient.editCustomerDelegateHouse(params);
        result.validateOrThrow();

        // The server save has already succeeded when this exception is thrown, so a failure here
        // means the local data is behind and not that the edit was lost.
        if(!this.houseSync.syncIfBehind(result.getData().updateCount)) {
            throw new RuntimeException("保存房源信息成功，同步失败!");
        }
        return true;
    }

    public long countMoveRecords(long userId, int type, int state) {
        // Uses the same filter rules as getMoveRecords. Values other than SALE or RENT, or states
        // other than 0 or 1, add no condition.
        String sql = "SELECT count(1) FROM move_record t WHERE t.user_id=? ";
        String saleRent = "";
        String stateVlaue = "";
        if (type == TradeType.SALE.value) {
            saleRent = "and t.house_type=1 ";
        } else if (type == TradeType.RENT.value) {
            saleRent = "and t.house_type=2 ";
        }
        if (state == 0) {
            stateVlaue = "and t.state=0 ";
        } else if (state == 1) {
            stateVlaue = "and t.state=1 ";
        }
        sql += saleRent + stateVlaue;
        String args[] = {String.valueOf(userId)};
        return DaoUtils.queryRawValue2(this.dbHelper,MoveRecord.class,sql,args);

    }

    public long countPropertiesByType(long userId, TradeType id) {
        // The inner select groups by property_id, so each property with at least one matching
        // active house counts once. For example, three houses in two properties give 2.
        String sql = "select count(1) from property t2 where t2._id in (select t.property_id from broker_house t1 left join house t on t1.house_info_id=t._id where 1=1 and t1.house_type<>6 and t1.house_type<>5 and t1.house_type<>4 and t1.status=0 and t." + saleRentFlagColumn(id) + "=1 and t.user_id=? and t1.is_delete<>1 group by t.property_id)";
        String arguments[] = {String.valueOf(userId)} ;
        return DaoUtils.queryRawValue2(this.dbHelper,House.class,sql,arguments);
    }

    public BrokerHouseRequirement findRequirementByHouseRequirementId(long houseRequirementId) {
        // Returns the first non-deleted broker requirement linked to the given house requirement
        // id, or null.
        String sql = "select t._id from broker_house_requirement t where house_requirement_id=? and t.is_delete=0";
        String[] arguments = {String.valueOf(houseRequirementId)};
        List<BrokerHouseRequirement> brokerHouseRequirements = DaoUtils.queryByRawCondition(this.dbHelper, BrokerHouseRequirement.class, sql, arguments);
        if(brokerHouseRequirements != null && brokerHouseRequirements.size() > 0){
            return brokerHouseRequirements.get(0);
        } else{
            return null;
        }
    }

    public List<BrokerWorkmate> getRecentWorkmates() {
        // Lists at most 30 workmates the current user has sent to, most recent first. Ids whose
        // row cannot be loaded are skipped instead of added as null.
        long userId = getCurrentUser().id;
        String sql = "select b._id from broker_workmate b ";
        sql += "where 1=1 and b.send_count>0 and b.is_delete<>1 and user_id=? order by b.last_send_date desc limit 30 offset 0";
        String arguments[] = {String.valueOf(userId)};
        RuntimeExceptionDao<BrokerWorkmate, Long> workmateDao = this.dbHelper.getRuntimeExceptionDao(BrokerWorkmate.class);
        List<Long> ids = DaoUtils.queryIds(workmateDao, sql, arguments);
        List<BrokerWorkmate> workmates = new ArrayList<BrokerWorkmate>();
        if (ids != null && ids.size() > 0) {
            for (Long id : ids) {
                BrokerWorkmate workmate = workmateDao.queryForId(id);
                if (workmate != null) {
                    workmates.add(workmate);
                }
            }
            return workmates;
        }
        return workmates;
    }

    public List<BrokerHouse> getDelegatedHouses(long userId, int saleRentType) {
        try {
            log("Finding delegate house by user id.");
            // house_type 2 selects delegated houses. A saleRentType of 1 filters IS_SALE and any
            // other value filters IS_RENT. The upper-case column names still match, because SQLite
            // column names are case-insensitive.
            String sqlFormat = "select t1._id from broker_house t1 left join house t on t1.house_info_id=t._id  where t1.house_type=2 and t1.user_id=? and t.IS_" + (saleRentType==1?"SALE":"RENT") + "=1 and t1.is_delete<>1 order by t1.modification_date desc";
            String[] arguments = {String.valueOf(userId)};
            List<BrokerHouse> brokerHouses = queryBrokerHouses(sqlFormat, arguments);
            log("Find colleagure share house Finished.");
            return brokerHouses;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public boolean sendHouseToBroker(long hid, String userIds) {
        // userIds is sent unchanged in brokerIdList. The sync result is ignored, and true is
        // returned whenever the server accepted the request.
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", this.buildToken());
        params.add("houseId", String.valueOf(hid));
        params.add("brokerIdList", userIds);

        UpdateCountResult result = this.apiClient.sendHouseToBroker(params);
        result.validateOrThrow();
        houseSync.syncIfBehind(result.getData().updateCount);

        return true;
    }

    public BrokerClientRequirement findClientRequirement(long clientId, int requirementType) {
        // Returns the first non-deleted client requirement of the given type, or null.
        String sql = "select t2._id from broker_client_requirement t2 where 1=1 and t2.is_delete<>1 and t2.client_id=? and t2.requirement_type=?";
        String[] arguments = {String.valueOf(clientId), String.valueOf(requirementType)};
        List<BrokerClientRequirement> clientRequirements = DaoUtils.queryByRawCondition(this.dbHelper, BrokerClientRequirement.class, sql, arguments);

        if (clientRequirements == null || clientRequirements.size() == 0) {
            return null;
        }
        return clientRequirements.get(0);
    }

    public BrokerHousesending getHouseSending(long id) {
        return DaoUtils.queryById(this.dbHelper, BrokerHousesending.class, id);
    }

    public UserHouseTagStatistics findFirstTagStatistic() {
        // Applies no user or delete filter and sorts ascending, so the result is the row with the
        // smallest id in the whole table. updateHouseTags counts down from it to give new local
        // rows an unused negative id.
        String sqlFormat = "select t._id from user_house_tag_statistics t order by t._id asc";

        log("Sql - " + sqlFormat);
        String[] arguments = {};
        List<UserHouseTagStatistics> userHouseTagStatisticsList = DaoUtils.queryByRawCondition(this.dbHelper, UserHouseTagStatistics.class, sqlFormat, arguments);
        if (userHouseTagStatisticsList == null || userHouseTagStatisticsList.size() == 0) {
            return null;
        }
        return userHouseTagStatisticsList.get(0);
    }

    public List<BrokerHouse> getOpenHousesByType(long userId, TradeType local) {
        String sql = "select t2._id from broker_house t2 ";
        String clause = "";
        // A value of 1 joins to houses flagged for sale, and 2 to houses flagged for rent. Any
        // other value adds no join, so every open house of the user is returned.
        switch(local.value) {
            case 1:
                clause = "join (select bh._id from broker_house bh join house hou on bh.house_info_id=hou._id where hou.is_sale=1) h on t2._id= h._id";
                break;
            case 2:
                clause = "join (select bh._id from broker_house bh join house hou on bh.house_info_id=hou._id where hou.is_rent=1) h on t2._id= h._id";
                break;
        }
        sql += clause + " where t2.user_id=? and t2.house_type=6 and is_open=1";
        String arguments[] = {String.valueOf(userId)};
        return queryBrokerHouses(sql, arguments);
    }

    /**
     * Counts the user's open houses, the ones getOpenHousesByType lists.
     */
    public long countOpenHouses(long userId) {
        // Unlike getOpenHousesByType, this count applies no sale or rent flag.
        String sql = "select count(1) from broker_house t2 where t2.user_id=? and t2.house_type=6 and t2.is_open=1";
        return DaoUtils.queryRawValue2(this.dbHelper, BrokerHouse.class, sql, new String[]{String.valueOf(userId)});
    }

    /**
     * Counts the user's photo groups.
     */
    public long countPhotoTextGroups(long userId) {
        String sql = "select count(1) from photo_text_group t where t.user_id=?";
        return DaoUtils.queryRawValue2(this.dbHelper, PhotoTextGroup.class, sql, new String[]{String.valueOf(userId)});
    }

    public boolean setDefaultHouseImage(long hid, String photo) {
        // The photo is sent as defaultImg. The sync result is ignored, so true means only that the
        // server accepted the change.
        MultiValueMap options = new LinkedMultiValueMap<Object, Object>();
        options.add("defaultImg", photo);
        options.add("houseId", String.valueOf(hid));
        options.add("token", this.buildToken());

        UpdateCountResult result = this.apiClient.settingHouseDefaultImage(options);
        result.validateOrThrow();
        this.houseSync.syncIfBehind(result.getData().updateCount);

        return true;
    }

    public long getSofangUserId() {
        SofangAccountResult result = this.apiClient.getSofangUser(this.buildToken());
        result.validateOrThrow();

        // A missing response or a non-positive id both give 0.
        return (result.getData() != null && result.getData().sofunUserId > 0) ? result.getData().sofunUserId : 0;
    }

    public UserHouseTagStatistics findTagStatistic(long userId, String tag) {
        // The tag must match exactly and the row must not be deleted. If several rows match, the
        // first one returned is used.
        String sqlFormat = "select t._id from user_house_tag_statistics t where 1=1 and t.user_id=? and t.is_delete<>1 and t.tag=?";
        log("Sql - " + sqlFormat);
        String[] arguments = {String.valueOf(userId), tag};
        List<UserHouseTagStatistics> userHouseTagStatisticsList = DaoUtils.queryByRawCondition(this.dbHelper, UserHouseTagStatistics.class, sqlFormat, arguments);
        if (userHouseTagStatisticsList == null || userHouseTagStatisticsList.size() == 0) {
            return null;
        }
        return userHouseTagStatisticsList.get(0);
    }

    public List<HouseTag> getHouseTags(long userId) {
        // Lists the user's non-deleted tags sorted by name.
        String sqlFormat = "select t._id from house_tag t where 1=1 and t.is_delete=0 and t.user_id=? order by t.name asc";
        log("Finding broker house tags.");
        log("sql - " + sqlFormat);
        String[] arguments = {String.valueOf(userId)};
        log("arguments - " + arguments);

        List<HouseTag> houseTags = DaoUtils.queryByRawCondition(this.dbHelper, HouseTag.class, sqlFormat, arguments);
        log("Result count - " + houseTags.size());
        return houseTags;
    }

    public void deleteMoveRecords(long userId, int type) {
        RuntimeExceptionDao<MoveRecord, Long> moveRecordDao = this.dbHelper.getRuntimeExceptionDao(MoveRecord.class);
        DeleteBuilder<MoveRecord, Long> moveRecordDeleteBuilder = moveRecordDao.deleteBuilder();
        try {
            // Deletes every move record of the user with the given house_type, whatever its state.
            // A SQLException is printed and not rethrown, so the caller cannot see the failure.
            moveRecordDeleteBuilder.where().eq("user_id",userId).and().eq("house_type",type);
            moveRecordDeleteBuilder.delete();
            moveRecordDeleteBuilder.prepare();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public long countSaleTagStatistics(long userId) {
        // Counts the user's non-deleted tags with a positive sale count. The rent version below
        // mirrors this on rent_house_count.
        String sqlFormat = "select count(1) from user_house_tag_statistics t where 1=1 and t.sale_house_count>0 and t.user_id=? and t.is_delete<>1";
        String[] arguments = {String.valueOf(userId)};
        return DaoUtils.queryRawValue2(this.dbHelper,House.class,sqlFormat,arguments);
    }

    public boolean updateOpenHouseTime(long houseId, String visitTime) {
        // Sends the new visit time for an open house and returns the server's boolean data after
        // validation.
        MultiValueMap options = new LinkedMultiValueMap<Object, Object>();
        options.add("brHouseId", String.valueOf(houseId));
        options.add("token", this.buildToken());
        options.add("visitTime", visitTime);

        DateBooleanResult result = this.apiClient.updateOpenHouseTime(options);
        result.validateOrThrow();
        return result.getData();
    }

    public long countRentTagStatistics(long userId) {
        // Counts the user's non-deleted tags with a positive rent count.
        String sqlFormat = "select count(1) from user_house_tag_statistics t where 1=1 and t.rent_house_count>0 and t.user_id=? and t.is_delete<>1";
        String[] arguments = {String.valueOf(userId)};
        return DaoUtils.queryRawValue2(this.dbHelper,House.class,sqlFormat,arguments);
    }

    /**
     * With a network connection the server delete must succeed before the local row is marked.
     * Without one, only the local row is marked, and its dirty flag records the change.
     */
    public boolean deleteHouse(long houseId) {
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(MBApplication.getInstance().getApplicationContext(), true);
        if(isNetworkAvailable) {
            this.apiClient.deleteHouse(this.buildToken(), houseId).validateOrThrow();
        }
        markBrokerHouseDeleted(houseId);
        return true;
    }

    /**
     * Marks the house deleted, dirty and closed in one update instead of removing the row, so
     * later queries that skip is_delete rows stop listing it.
     */
    public void markBrokerHouseDeleted(long brHouseId) {
        RuntimeExceptionDao<BrokerHouse, Long> houseDao = this.dbHelper.getRuntimeExceptionDao(BrokerHouse.class);
        BrokerHouse bh = houseDao.queryForId(brHouseId);
        bh.isDelete = true;
        bh.isDirty = 1;
        bh.isOpen = false;
        houseDao.update(bh);
    }

    /**
     * The local row is marked deleted and closed only after the server accepts the stop request.
     */
    public boolean stopOpenHouse(long hid) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("houseId", String.valueOf(hid));
        params.add("token", this.buildToken());
        this.apiClient.stopOpenHouse(params).validateOrThrow();
        markBrokerHouseDeleted(hid);
        return true;
    }
}
