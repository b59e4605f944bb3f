/*
 * Fills a house detail screen from brokerHouse.houseInfo, covering tags, title, area, price, room
 * layout, floor, enum-based labels, fees, dates and description. AndroidAnnotations injects the
 * @ViewById fields and then calls initSpans, which colours part of the price label and calls
 * bindHouse. Subclasses that bind the fields themselves must call initSpans afterwards. bindHouse
 * picks sale or rent wording from the isSale and isRent flags, and brokerHouse must be set before
 * the views are bound.
 */
package com.cyratra.miju.ui.client2;

import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.enums.DecorationText;
import com.cyratra.miju.enums.Direction;
import com.cyratra.miju.enums.HouseStateText;
import com.cyratra.miju.enums.PropertyType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.activity_customer_house_deail_no_map)
public class HouseInfoFragment extends Fragment
{

	public BrokerHouse brokerHouse;

	@ViewById
	public TextView tag1, tag2, tag3, titleText, priceText, areaText, unitPriceText, floorText, orientationText,
	fitmentText, certText, propertyTypeText, managementFeeText, certDateText, ageText,
			lifeText, descriptionText, roomLayoutText;
	@ViewById
	TextView totalPriceTitle, sideLabel, priceLabel, paymentLabel, rentLabel;
	@ViewById
	LinearLayout extraLayout;


	@AfterViews
	void initSpans() {
		CharSequence tmp = priceLabel.getText();
		Spannable sp = new SpannableString(tmp);
		// Colours characters 1 and 2 of the label red (end index 3 is exclusive); setSpan throws
		// if the text is shorter than 3 characters.
		sp.setSpan(new ForegroundColorSpan(0xFFFF0000), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		priceLabel.setText(sp);

		bindHouse();
	}

	public void bindHouse()
	{
		if (brokerHouse != null && brokerHouse.houseInfo != null) {
			House h = brokerHouse.houseInfo;
			if (h.tags != null) {
				String[] tag = null;
				// Any 、 makes it the only separator, so "a、b,c" gives ["a", "b,c"]; an empty
				// string leaves tag null and hides all three tag views.
				if (h.tags.indexOf("、") > -1) {
					tag = h.tags.split("、");
				} else if (!h.tags.equals("")) {
					tag = h.tags.split(",");
				}
				// A string of only commas splits to length 0 and hides all three; four or more
				// parts match no branch, so the tag views keep their layout text.
				if (tag != null && tag.length > 0) {
					if (tag.length == 3) {
						tag1.setText(tag[0]);
						tag2.setText(tag[1]);
						tag3.setText(tag[2]);
					} else if (tag.length == 2) {
						tag1.setText(tag[0]);
						tag2.setText(tag[1]);
						tag3.setVisibility(View.GONE);
					} else if (tag.length == 1) {
						tag1.setText(tag[0]);
						tag2.setVisibility(View.GONE);
						tag3.setVisibility(View.GONE);
					}
				} else {
					tag1.setVisibility(View.GONE);
					tag2.setVisibility(View.GONE);
					tag3.setVisibility(View.GONE);
				}
			} else {
				tag1.setVisibility(View.GONE);
				tag2.setVisibility(View.GONE);
				tag3.setVisibility(View.GONE);
			}
			if (h.title != null) {
				titleText.setText(h.title);
			}

			double area = h.constructionArea;
			if (area > 0) {
				areaText.setText(area + "平米");
			}
			// isSale is tested first, so a house flagged as both sale and rent shows sale wording
			// only.
			if (h.isSale) {
				double t = h.saleTotalPrice;
				if (t > 0) {
					priceText.setText(t + "万");
				}
				if (area > 0) {
					// The total is in 万 (ten thousand), so 150 over 100 square metres gives
					// 1500000 / 100 = 15000 元/平米; the int cast truncates.
					unitPriceText.setText((int) (t * 10000 / area) + "元/平米");
				}
				totalPriceTitle.setText("总价 : ");
				rentLabel.setVisibility(View.GONE);
				lifeText.setVisibility(View.GONE);
				extraLayout.setVisibility(View.GONE);
			} else if (h.isRent) {
				double t = h.rentTotalPrice;
				if (t > 0) {
					priceText.setText(t + "元/月");
				}
				totalPriceTitle.setText("租金 : ");
				paymentLabel.setText("付款 : ");
				if (h.rentPaymentPay>0) {
					// For example, rentPaymentMortgage 1 and rentPaymentPay 3 give 押1付3; a pay
					// count of 0 or less shows 暂无.
					unitPriceText.setText("押" + h.rentPaymentMortgage + "付" + h.rentPaymentPay);
				}else {
					unitPriceText.setText("暂无");
				}
				sideLabel.setVisibility(View.GONE);
				certText.setVisibility(View.GONE);
				CharSequence tmp = rentLabel.getText();
				Spannable sp = new SpannableString(tmp);
				// Uses the same red span as the price label, so this label also needs at least 3
				// characters.
				sp.setSpan(new ForegroundColorSpan(0xFFFF0000), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				rentLabel.setText(sp);
				if (h.houseSupport != null && !h.houseSupport.equals("")) {
					// The houseLife text below is skipped when this is set, so this value stays.
					lifeText.setText(h.houseSupport);
				}
			}
			// Always written, so zero counts appear too: 3, 2, 1 and 0 give 3房2厅1卫0阳台.
			roomLayoutText.setText(h.bedroom+"房"+h.liveroom+"厅"+h.washroom+"卫"+h.balcony+"阳台");
			if (h.floor>0&&h.totalFloor>0) {
				floorText.setText(h.floor+"/"+h.totalFloor);
			}
			fitmentText.setText(DecorationText.getDecorationText(h.fitment));
			orientationText.setText(Direction.DIRECTIONS[Direction.indexOfCode(h.orientation)].name);
			certText.setText(HouseStateText.getStatusText(h.certState));
			propertyTypeText.setText(PropertyType.getDesc(h.propertyType));
			if (h.propertyManagementFee>0) {
				managementFeeText.setText(h.propertyManagementFee+"元/月.平米");
			} else {
				managementFeeText.setText("暂无");
			}
			String certDate = h.certRegDate;
			if (certDate != null && !certDate.equals("")) {
				certDateText.setText(certDate);
			} else {
				certDateText.setText("暂无");
			}
			if (h.age>0) {
				ageText.setText(h.age+"年");
			} else {
				ageText.setText("暂无");
			}
			// For a sale house, lifeText still gets houseLife or 暂无 even though the sale branch
			// hid it.
			if (h.isRent && h.houseSupport != null && !h.houseSupport.equals("")) {
			} else if (h.houseLife>0) {
				lifeText.setText(h.houseLife+"年");
			} else {
				lifeText.setText("暂无");
			}

			if (h.description != null) {
				descriptionText.setText(h.description);
			}

		} else {
			// The views keep their layout text, and only this toast tells the user the house data
			// has not arrived.
			Toast.makeText(getActivity(), "正在进行网络同步，请稍后再试", Toast.LENGTH_SHORT).show();
		}
	}
}
