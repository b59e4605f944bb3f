package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.api.result.GetPropertyResult;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.model.PropertyModel;
import com.cyratra.miju.util.DaoUtils;

import java.util.List;

import org.androidannotations.annotations.EBean;

/**
 * Estates (properties) and districts: the ones the broker's active houses lie in, the estates of
 * a district, and the estate details from the server.
 */
@EBean(scope = EBean.Scope.Singleton)
public class PropertyService extends BaseService {

    /**
     * Page size of getPropertiesBySaleRentType: page 2 reads rows 40 to 59.
     */
    static final int PAGE_SIZE = 20;

    /**
     * The active houses of a user for one trade type; a house type of 4, 5 or 6 is not listed,
     * as in the house lists.
     */
    static final String ACTIVE_HOUSES = "from broker_house t1 left join house t on t1.house_info_id=t._id"
            + " where t1.house_type<>6 and t1.house_type<>5 and t1.house_type<>4 and t1.status=0 and t1.is_delete<>1"
            + " and t.user_id=?";

    public PropertyService(Context context) {
        super(context);
    }

    /**
     * RENT reads is_rent and every other trade type reads is_sale. The column name goes into the
     * SQL text, so it comes only from this fixed pair.
     */
    private static String tradeColumn(TradeType type) {
        return type == TradeType.RENT ? "is_rent" : "is_sale";
    }

    /**
     * The estates holding the user's active houses of the trade type, by name; page counts from
     * 0 in pages of PAGE_SIZE, and a negative page gives them all.
     */
    public List<Property> getPropertiesBySaleRentType(long userId, TradeType type, int page) {
        // ACTIVE_HOUSES holds the first placeholder, so the user id is always the first argument.
        String sql = "select p._id from property p where p._id in (select t.property_id " + ACTIVE_HOUSES
                + " and t." + tradeColumn(type) + "=1) order by p.pinyin";
        String[] args = {String.valueOf(userId)};
        // Arguments follow the placeholders: user id, limit, offset. For example, page 3 gives
        // limit 20 and offset 60.
        if (page >= 0) {
            sql += " limit ? offset ?";
            args = new String[]{String.valueOf(userId), String.valueOf(PAGE_SIZE), String.valueOf(page * PAGE_SIZE)};
        }
        return queryInOrder(Property.class, sql, args);
    }

    /**
     * The estates holding any of the user's active houses.
     */
    public List<Property> getPropertiesByUserId(long userId) {
        return queryInOrder(Property.class,
                "select p._id from property p where p._id in (select t.property_id " + ACTIVE_HOUSES + ") order by p.pinyin",
                new String[]{String.valueOf(userId)});
    }

    /**
     * The districts holding the user's active houses of the trade type.
     */
    public List<District> getDistrictsBySaleRentType(long userId, TradeType type) {
        return DaoUtils.queryByRawCondition(dbHelper, District.class,
                "select d._id from district d where d._id in (select t.district_id " + ACTIVE_HOUSES
                        + " and t." + tradeColumn(type) + "=1)",
                new String[]{String.valueOf(userId)});
    }

    /**
     * size estates of a district, by name, skipping the first offset; a district id of 0 or
     * below takes every district.
     */
    public List<Property> getPropertiesPage(int size, int offset, long districtId) {
        // A district id of 0 or below drops the district filter. For example, size 20 and offset
        // 40 return the third block of 20.
        if (districtId > 0) {
            return queryInOrder(Property.class,
                    "select p._id from property p where p.property_district_id=? order by p.pinyin limit ? offset ?",
                    new String[]{String.valueOf(districtId), String.valueOf(size), String.valueOf(offset)});
        }
        return queryInOrder(Property.class,
                "select p._id from property p order by p.pinyin limit ? offset ?",
                new String[]{String.valueOf(size), String.valueOf(offset)});
    }

    public Property getPropertyById(long id) {
        return DaoUtils.queryById(dbHelper, Property.class, id);
    }

    /**
     * The estate's details from the server.
     */
    public PropertyModel getPropertyDetail(long id) {
        GetPropertyResult result = apiClient.getPropertyById(id, buildToken());
        result.validateOrThrow();
        return result.getData().property;
    }

    public void saveProperty(Property property) {
        // ORMLite's createOrUpdate inserts when no row has this id and updates the row otherwise.
        dbHelper.getRuntimeExceptionDao(Property.class).createOrUpdate(property);
    }

}
