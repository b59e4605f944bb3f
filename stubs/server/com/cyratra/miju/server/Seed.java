// Stand-in for the broker service: the starting data of the stand-in server (see BrokerServer).
package com.cyratra.miju.server;

/**
 * The few rows the server starts with: base data (a city, its zones and districts, companies,
 * estates), the product's version, the service team's user, and the listing site's agents with
 * their houses. The field names are those of the app's classes (CityVo, CityzoneVo,
 * PropertyDistrictVo, CompanyVo, domain.Property); an agent whose phone is a registered broker's
 * is that broker's account on the listing site. Everything else is made by what the app sends.
 */
final class Seed {

    private Seed() {
    }

    static final String JSON = """
        {
          "cities": [{"id": 2, "name": "深圳"}],
          "cityzones": [
            {"id": 21, "cityId": 2, "name": "福田", "address": "深圳市福田区", "locationX": 114.055, "locationY": 22.541, "summary": "中心城区"},
            {"id": 22, "cityId": 2, "name": "南山", "address": "深圳市南山区", "locationX": 113.930, "locationY": 22.533, "summary": "滨海城区"}
          ],
          "districts": [
            {"id": 211, "cityId": 2, "cityzoneId": 21, "name": "香蜜湖"},
            {"id": 212, "cityId": 2, "cityzoneId": 21, "name": "车公庙"},
            {"id": 221, "cityId": 2, "cityzoneId": 22, "name": "蛇口"}
          ],
          "companies": [
            {"id": 31, "name": "深圳市安家房产经纪有限公司", "alias": "安家房产", "pinyin": "anjiafangchan", "type": 1},
            {"id": 32, "name": "深圳市乐居地产代理有限公司", "alias": "乐居地产", "pinyin": "lejudichan", "type": 0}
          ],
          "properties": [
            {"id": 301, "name": "香蜜花园", "pinyin": "xiangmihuayuan", "alias": "香蜜", "cityId": 2, "cityzoneId": 21, "propertyDistrictId": 211,
             "address": "福田区香蜜湖路18号", "averagePrice": 52000, "averageRent": 65, "totalHouse": 860, "propertyType": "1", "propertyTypeName": "普通住宅",
             "finishDate": 1104508800000, "locationX": 114.031, "locationY": 22.548, "developerName": "香蜜置业", "propertyFee": "3.2元/平米·月",
             "buildingArea": 120000, "greenaryRate": "35%", "manageCompanyName": "香蜜物业", "summary": "临湖小区，配套成熟"},
            {"id": 302, "name": "车公庙公寓", "pinyin": "chegongmiaogongyu", "alias": "车公庙", "cityId": 2, "cityzoneId": 21, "propertyDistrictId": 212,
             "address": "福田区深南大道6009号", "averagePrice": 61000, "averageRent": 90, "totalHouse": 420, "propertyType": "2", "propertyTypeName": "公寓",
             "finishDate": 1262304000000, "locationX": 114.024, "locationY": 22.537, "developerName": "深南发展", "propertyFee": "5.8元/平米·月",
             "buildingArea": 45000, "greenaryRate": "20%", "manageCompanyName": "深南物业", "summary": "地铁口公寓"},
            {"id": 303, "name": "海湾明珠", "pinyin": "haiwanmingzhu", "alias": "海湾", "cityId": 2, "cityzoneId": 22, "propertyDistrictId": 221,
             "address": "南山区蛇口工业八路", "averagePrice": 68000, "averageRent": 80, "totalHouse": 1200, "propertyType": "1", "propertyTypeName": "普通住宅",
             "finishDate": 1325376000000, "locationX": 113.918, "locationY": 22.489, "developerName": "海湾地产", "propertyFee": "4.5元/平米·月",
             "buildingArea": 210000, "greenaryRate": "40%", "manageCompanyName": "海湾物业", "summary": "海景大盘"}
          ],
          "versions": {
            "ba": {"versionName": "1.0.1", "minVersion": "1.0.0", "versionDesc": "修复若干问题", "publishDate": 1388534400000}
          },
          "service": {"id": 1, "name": "客服小聚", "phone": "4000000000"},
          "agents": [
            {"id": 70001, "phone": "13800000001", "name": "王经纪", "houses": [
              {"id": 501, "type": 1, "title": "香蜜花园 南北通透三房 满五唯一", "price": "300", "huxing": "3室2厅1卫", "area": "89.5",
               "orientation": "南北", "floor": "6/19", "structure": "平层", "fitment": "精装修", "tags": "满五唯一;近地铁", "propertyId": 301,
               "desc": "业主诚心出售，随时看房。", "photos": 2},
              {"id": 502, "type": 1, "title": "海湾明珠 海景两房", "price": "420", "huxing": "2室1厅1卫", "area": "76",
               "orientation": "东南", "floor": "21/32", "structure": "平层", "fitment": "普通装修", "tags": "海景", "propertyId": 303,
               "desc": "高层海景，采光好。", "photos": 1},
              {"id": 503, "type": 2, "title": "车公庙公寓 精装一房出租", "price": "4500", "payway": "押一付三", "huxing": "1室1厅1卫", "area": "45",
               "orientation": "南", "floor": "12/28", "structure": "平层", "fitment": "精装修", "tags": "拎包入住", "propertyId": 302,
               "desc": "家电齐全，近地铁。", "photos": 2}
            ]}
          ]
        }
        """;
}
