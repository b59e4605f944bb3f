/*
 * Screen setup for one client requirement, built on ClientDetailFragment. onCreate first copies
 * the customerId argument into requirementId and fetches four services from the activity, and only
 * then runs the parent's onCreate. onCreateView keeps the root view, inflating a fallback layout
 * when the parent returns none. After the view exists, initViews resolves each widget field
 * against that root and attaches click listeners to eight views. It then refreshes the services
 * and ends with populateViews, so populateViews runs with fields, arguments and services all set.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ApiManager;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.NotificationService;

/**
 * Binds every requirement view by id and routes clicks to the handlers in ClientDetailFragment.
 */
public final class CustomerRequirementFragment extends ClientDetailFragment
{
    /**
     * Root from onCreateView, and the only place findViewById2 looks; it stays null until
     * onCreateView has run.
     */
    private View rootView3;

    /**
     * With no arguments bundle or no customerId key, requirementId keeps its default. A
     * ClassCastException while reading is logged and not rethrown, so creation continues with the
     * default.
     */
    private void readArguments()
    {
        Bundle arguments = getArguments();
        if ((arguments != null) && (arguments.containsKey("customerId")))
        {
            try
            {
                // For example, setCustomerId(42) on the builder stores 42 under customerId, and
                // this line copies that 42 into requirementId.
                this.requirementId = arguments.getLong("customerId");
            }
            catch (ClassCastException e)
            {
                Log.e("MyClientRequirementFragment_", "Could not cast argument to the expected type, the field is left to its default value", e);
            }
        }
    }

    /**
     * Must run before super.onCreate and before populateViews. The services come from
     * getActivity(), so the fragment has to be attached; the saved state is ignored.
     */
    private void initServices(Bundle savedInstanceState)
    {
        readArguments();

        this.restClientProxy = ApiManager.getInstance(getActivity());
        this.accountService = AccountServiceImpl.getInstance(getActivity());
        this.brokerClientService = ConfigService.getInstance(getActivity());
        this.requirementService = NotificationService.getInstance(getActivity());
    }

    public static CustomerRequirementFragmentBuilder createBuilder()
    {
        return new CustomerRequirementFragmentBuilder();
    }

    /**
     * Returns null instead of throwing while rootView3 is unset or the id is absent. The casts in
     * initViews store those nulls unchanged, and the listener block checks for them.
     */
    public View findViewById2(int id)
    {
        if (this.rootView3 == null)
        {
            return null;
        }
        return this.rootView3.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        initServices(savedInstanceState);
        // Arguments and services are in place before the parent's creation logic runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.rootView3 = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView3 == null)
        {
            // Fallback layout inflated without attaching to container, since the fragment's
            // returned view is attached by its container.
            this.rootView3 = inflater.inflate(2130903102, container, false);
        }
        return this.rootView3;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
    
    private void initViews()
    {
        // Each lookup is cast to the widget type the fragment's fields declare. If the layout uses
        // a different widget class for one of these ids, the cast throws ClassCastException here.
        this.rentRemarkText = (TextView) findViewById2(R.id.rent_remark_text);
        this.phoneIcon = (ImageView) findViewById2(R.id.phone_icon);
        this.saleReqLayout = (LinearLayout) findViewById2(R.id.sale_req_layout);
        this.nameText = (TextView) findViewById2(R.id.name_text);
        this.saleRequirementIcon = (ImageView) findViewById2(R.id.sale_requirement_icon);
        this.salePropertyName = (TextView) findViewById2(R.id.sale_property_name);
        this.saleLocationText = (TextView) findViewById2(R.id.sale_location_text);
        this.rentDetailText = (TextView) findViewById2(R.id.rent_detail_text);
        this.saleDelegateButton = (Button) findViewById2(R.id.sale_delegate_button);
        this.emptyLayout = (LinearLayout) findViewById2(R.id.empty_layout);
        this.rentLocationText = (TextView) findViewById2(R.id.rent_location_text);
        this.saleHouseLayout = (LinearLayout) findViewById2(R.id.sale_house_layout);
        this.rentDelegateButton = (Button) findViewById2(R.id.rent_delegate_button);
        this.salePropertyIcon = (ImageView) findViewById2(R.id.sale_property_icon);
        this.sendRentButton = (Button) findViewById2(R.id.send_rent_button);
        this.sendSaleButton = (Button) findViewById2(R.id.send_sale_button);
        this.rentRequirementText = (TextView) findViewById2(R.id.rent_requirement_text);
        this.saleTagsIcon = (ImageView) findViewById2(R.id.sale_tags_icon);
        this.salePriceText = (TextView) findViewById2(R.id.sale_price_text);
        this.remarkText = (TextView) findViewById2(R.id.remark_text);
        this.saleDetailText = (TextView) findViewById2(R.id.sale_detail_text);
        this.genderIcon = (ImageView) findViewById2(R.id.gender_icon);
        this.saleTagsLabel = (TextView) findViewById2(R.id.sale_tags_label);
        this.rentPropertyIcon = (ImageView) findViewById2(R.id.rent_property_icon);
        this.saleRequirementLabel = (TextView) findViewById2(R.id.sale_requirement_label);
        // This field and the ones bound from extra_space, avatar_icon, rent_detail_label,
        // rent_detail_icon and sale_house_picture have names that differ from their ids. Keep each
        // field paired with its id when the layout changes.
        this.rentHouseImage = (ImageView) findViewById2(R.id.rent_house_picture);
        this.rentTagsLabel = (TextView) findViewById2(R.id.rent_tags_label);
        this.starIcon = (ImageView) findViewById2(R.id.star_icon);
        this.salePaymentText = (TextView) findViewById2(R.id.sale_payment_text);
        this.rentPropertyText = (TextView) findViewById2(R.id.rent_property_text);
        this.signatureIcon = (ImageView) findViewById2(R.id.signature_icon);
        this.remarkIcon = (ImageView) findViewById2(R.id.remark_icon);
        this.rentRemarkLabel = (TextView) findViewById2(R.id.rent_remark_label);
        this.salePropertyText = (TextView) findViewById2(R.id.sale_property_text);
        this.signatureText = (TextView) findViewById2(R.id.signature_text);
        this.clientPicture = (ImageView) findViewById2(R.id.client_picture);
        this.extraLayout = (LinearLayout) findViewById2(R.id.extra_space);
        this.rentReqLayout = (LinearLayout) findViewById2(R.id.rent_req_layout);
        this.rentHouseLayout = (LinearLayout) findViewById2(R.id.rent_house_layout);
        this.saleTagsText = (TextView) findViewById2(R.id.sale_tags_text);
        this.livenessIcon = (ImageView) findViewById2(R.id.avatar_icon);
        this.livenessText = (TextView) findViewById2(R.id.liveness_text);
        this.saleRemarkLabel = (TextView) findViewById2(R.id.sale_remark_label);
        this.saleRequirementText = (TextView) findViewById2(R.id.sale_requirement_text);
        this.rentPriceText = (TextView) findViewById2(R.id.rent_price_text);
        this.rentTagsIcon = (ImageView) findViewById2(R.id.rent_tags_icon);
        this.salePaymentIcon = (ImageView) findViewById2(R.id.sale_payment_icon);
        this.phoneLayout = (LinearLayout) findViewById2(R.id.phone_layout);
        this.saleHouseImage = (ImageView) findViewById2(R.id.sale_house_picture);
        this.salePropertyLabel = (TextView) findViewById2(R.id.sale_property_label);
        this.phoneText = (TextView) findViewById2(R.id.phone_text);
        this.saleRemarkText = (TextView) findViewById2(R.id.sale_remark_text);
        this.salePaymentLabel = (TextView) findViewById2(R.id.sale_payment_label);
        this.userNumText = (TextView) findViewById2(R.id.user_num_text);
        this.reservedLayout = (LinearLayout) findViewById2(R.id.reserved_layout);
        this.rentRequirementLabel = (TextView) findViewById2(R.id.rent_detail_label);
        this.registeredDaysText = (TextView) findViewById2(R.id.registered_days_text);
        this.rentDateText = (TextView) findViewById2(R.id.rent_date_text);
        this.saleDateText = (TextView) findViewById2(R.id.sale_date_text);
        this.signatureLayout = (LinearLayout) findViewById2(R.id.signature_layout);
        this.remarkLayout = (LinearLayout) findViewById2(R.id.remark_layout);
        this.rentPropertyLabel = (TextView) findViewById2(R.id.rent_property_label);
        this.rentRequirementIcon = (ImageView) findViewById2(R.id.rent_detail_icon);
        this.rentTagsText = (TextView) findViewById2(R.id.rent_tags_text);
        this.contentLayout = (LinearLayout) findViewById2(R.id.content_layout);
        this.rentPropertyName = (TextView) findViewById2(R.id.rent_property_name);

        // Each listener is attached only if its view exists. rent_delegate_button calls
        // onRentDelegateClick, extra_space calls onRentHouseClick, sale_house_layout calls
        // onPlaceholderClick and sale_delegate_button calls onSaleDelegateClick.
        View rentDelegateView = findViewById2(R.id.rent_delegate_button);
        if (rentDelegateView != null)
            rentDelegateView.setOnClickListener(new RequirementSaveClickListener(this));
        View extraView = findViewById2(R.id.extra_space);
        if (extraView != null)
            extraView.setOnClickListener(new RequirementCallClickListener(this));
        View saleHouseView = findViewById2(R.id.sale_house_layout);
        if (saleHouseView != null)
            saleHouseView.setOnClickListener(new RequirementRefreshClickListener(this));
        View saleDelegateView = findViewById2(R.id.sale_delegate_button);
        if (saleDelegateView != null)
            saleDelegateView.setOnClickListener(new RequirementEditClickListener(this));
        // reserved_layout calls onSaleHouseClick, send_sale_button calls onSaleSendClick,
        // phone_layout calls showDialog and send_rent_button calls onRentSendClick.
        View reservedView = findViewById2(R.id.reserved_layout);
        if (reservedView != null)
            reservedView.setOnClickListener(new RequirementDeleteClickListener(this));
        View sendSaleView = findViewById2(R.id.send_sale_button);
        if (sendSaleView != null)
            sendSaleView.setOnClickListener(new RequirementShareClickListener(this));
        View phoneView = findViewById2(R.id.phone_layout);
        if (phoneView != null)
            phoneView.setOnClickListener(new RequirementMapClickListener(this));
        View sendRentView = findViewById2(R.id.send_rent_button);
        if (sendRentView != null)
            sendRentView.setOnClickListener(new RequirementPhoneClickListener(this));
        
        ((ApiManager) this.restClientProxy).refresh();
        ((AccountServiceImpl) this.accountService).onViewsBound();
        ((ConfigService) this.brokerClientService).refresh();
        ((NotificationService) this.requirementService).refresh();

        // Called last, after every widget field is bound and the API, account, client and
        // requirement services are refreshed. Moving it earlier would let it read unset fields.
        populateViews();
    }
}
