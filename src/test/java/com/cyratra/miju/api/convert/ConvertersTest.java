/*
 * Two plain JUnit tests build value objects or rows by hand, run them through the converters and
 * check that chosen fields arrive unchanged. The list converters get one-element lists, so their
 * results are checked for size or read at index 0.
 */
package com.cyratra.miju.api.convert;

import static org.junit.Assert.assertEquals;

import com.cyratra.miju.api.vo.CompanyVo;
import com.cyratra.miju.api.vo.PropertyDistrictVo;
import com.cyratra.miju.domain.Company;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.domain.HouseTag;
import com.cyratra.miju.ui.common.SelectableHouseTag;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The converters copy the server's fields into the local rows, one row per value object.
 */
public class ConvertersTest {

    @Test
    public void baseDataBecomesRows() {
        CompanyVo companyVo = new CompanyVo();
        companyVo.id = 7L;
        companyVo.name = "某某地产";
        companyVo.alias = "某某";
        companyVo.type = 1;
        // A one-element input must give exactly one Company.
        List<Company> companies = new CompanyVoToCompany().convert(Arrays.asList(companyVo));
        assertEquals(1, companies.size());
        assertEquals(7L, companies.get(0).id);
        assertEquals("某某", companies.get(0).alias);
        assertEquals(1, companies.get(0).type);

        PropertyDistrictVo districtVo = new PropertyDistrictVo();
        districtVo.id = 3;
        districtVo.name = "科技园";
        districtVo.cityId = 1;
        districtVo.cityzoneId = 2;
        District district = new PropertyDistrictVoToDistrict().convert(Arrays.asList(districtVo)).get(0);
        assertEquals("科技园", district.name);
        // cityzoneId is 2 and cityId is 1, so this check also catches a converter that copies one
        // into the other.
        assertEquals(2, district.cityzoneId);
    }

    @Test
    public void houseTagKeepsItsUsnAndStartsUnchecked() {
        HouseTag tag = new HouseTag();
        tag.usn = 42;
        tag.createDate = 1400000000000L;
        tag.name = "学位房";
        // A stored tag becomes a selectable one. Its createDate is set, but only usn and name are
        // checked.
        SelectableHouseTag selectable = new HouseTagToHouseTagVo().convert(tag);
        assertEquals(42, selectable.usn);
        assertEquals("学位房", selectable.name);
        // A freshly converted tag starts unchecked but enabled.
        assertEquals(false, selectable.isChecked);
        assertEquals(true, selectable.isEnable);
    }
}
