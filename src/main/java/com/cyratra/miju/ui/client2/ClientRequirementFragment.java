/*
 * Concrete ClientRequirementFragment2 that supplies arguments, services, views and threading for
 * the client requirement screen. onCreate fills settings, the arguments and four service fields
 * before the parent's onCreate runs. onCreateView keeps the root view, and onViewCreated binds
 * every widget and click listener, refreshes the services and then calls the parent's initViews.
 * The two load methods run the parent's implementation on BackgroundExecutor, while the three show
 * methods post it to a Handler, so loading leaves the caller's thread and display runs on the
 * handler's thread. Instances come from builder().
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ClientResultResult;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ApiManager;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.NotificationService;

import org.androidannotations.api.BackgroundExecutor;

public final class ClientRequirementFragment
    extends ClientRequirementFragment2
{
    /**
     * Root view returned from onCreateView; findViewById searches only inside it and yields null
     * while it is unset.
     */
    private View rootView2;
    /**
     * Created during construction with no Looper argument, so posted work runs on the Looper of
     * the thread that constructs the fragment, and that thread must have a Looper or construction
     * throws.
     */
    private Handler handler = new Handler();

    /**
     * Runs from onCreate before super.onCreate, so settings, clientArg, clientId and the four
     * service fields are already set when the parent's onCreate runs. Each service comes from its
     * class's getInstance with the host activity. initViews3 later casts the fields back to
     * exactly these classes to call refresh, so assigning a different type here would make that
     * cast throw.
     */
    private void initServices(Bundle savedInstanceState) {
        settings = new MijuPreferences(getActivity());
        readArguments();
        requirementService = ConfigService.getInstance(getActivity());
        regionService = AccountServiceImpl.getInstance(getActivity());
        brokerHouseService = NotificationService.getInstance(getActivity());
        houseService = ApiManager.getInstance(getActivity());
    }

    /**
     * The builder's constructor is package-private, so code outside the package gets a builder
     * only through this method; the builder then returns a ClientRequirementFragment with its
     * arguments attached.
     */
    public static ClientRequirementFragmentBuilder builder() {
        return new ClientRequirementFragmentBuilder();
    }

    /**
     * Called from onViewCreated, after onCreateView has stored rootView2, so the lookups below
     * search the inflated layout; an id the layout lacks gives null and leaves that field null.
     */
    private void initViews3() {
        saleDetailsIcon = ((ImageView) findViewById(R.id.saleDetailsIcon));
        rentHouseNameText = ((TextView) findViewById(R.id.rentHouseNameText));
        saleHouseButton = ((Button) findViewById(R.id.saleHouseButton));
        rentTagsLabel = ((TextView) findViewById(R.id.rentTagsLabel));
        clientInfoLayout = ((LinearLayout) findViewById(R.id.clientInfoLayout));
        phoneIcon = ((ImageView) findViewById(R.id.phoneIcon));
        rentPriceText = ((TextView) findViewById(R.id.rentPriceText));
        saleHouseDetailText = ((TextView) findViewById(R.id.saleHouseDetailText));
        saleRemarkText = ((TextView) findViewById(R.id.saleRemarkText));
        rentTagsIcon = ((ImageView) findViewById(R.id.rentTagsIcon));
        houseBlockLayout = ((LinearLayout) findViewById(R.id.houseBlockLayout));
        livenessText = ((TextView) findViewById(R.id.livenessText));
        emptyLayout = ((LinearLayout) findViewById(R.id.emptyLayout));
        saleTagsIcon = ((ImageView) findViewById(R.id.saleTagsIcon));
        tagBlockLayout = ((LinearLayout) findViewById(R.id.tagBlockLayout));
        rentFollowingText = ((TextView) findViewById(R.id.rentFollowingText));
        rentDetailsIcon = ((ImageView) findViewById(R.id.rentDetailsIcon));
        saleFollowingText = ((TextView) findViewById(R.id.saleFollowingText));
        rentDetailsText = ((TextView) findViewById(R.id.rentDetailsText));
        clientNameText = ((TextView) findViewById(R.id.clientNameText));
        phoneLayout = ((LinearLayout) findViewById(R.id.phoneLayout));
        saleRemarkLabel = ((TextView) findViewById(R.id.saleRemarkLabel));
        salePaymentText = ((TextView) findViewById(R.id.salePaymentText));
        salePaymentLabel = ((TextView) findViewById(R.id.salePaymentLabel));
        registeredText = ((TextView) findViewById(R.id.registeredText));
        rentHouseImage = ((ImageView) findViewById(R.id.rentHouseImage));
        salePriceText = ((TextView) findViewById(R.id.salePriceText));
        saleHouseLayout = ((LinearLayout) findViewById(R.id.saleHouseLayout));
        saleTagsText = ((TextView) findViewById(R.id.saleTagsText));
        contentLayout = ((LinearLayout) findViewById(R.id.contentLayout));
        rentHouseDetailText = ((TextView) findViewById(R.id.rentHouseDetailText));
        rentTagsText = ((TextView) findViewById(R.id.rentTagsText));
        rentDetailsLabel = ((TextView) findViewById(R.id.rentDetailsLabel));
        saleFollowIcon = ((ImageView) findViewById(R.id.saleFollowIcon));
        remarkLayout = ((LinearLayout) findViewById(R.id.remarkLayout));
        remarkText = ((TextView) findViewById(R.id.remarkText));
        saleTagsLabel = ((TextView) findViewById(R.id.saleTagsLabel));
        phoneText = ((TextView) findViewById(R.id.phoneText));
        saleDetailsText = ((TextView) findViewById(R.id.saleDetailsText));
        rentActionButton = ((Button) findViewById(R.id.rentActionButton));
        rentCityzoneText = ((TextView) findViewById(R.id.rentCityzoneText));
        saleCityzoneText = ((TextView) findViewById(R.id.saleCityzoneText));
        rentFollowLabel = ((TextView) findViewById(R.id.rentFollowLabel));
        avatarImage = ((ImageView) findViewById(R.id.avatarImage));
        rentDateText = ((TextView) findViewById(R.id.rentDateText));
        saleHouseImage = ((ImageView) findViewById(R.id.saleHouseImage));
        saleDateText = ((TextView) findViewById(R.id.saleDateText));
        rentRemarkLabel = ((TextView) findViewById(R.id.rentRemarkLabel));
        rentRequirementLayout = ((LinearLayout) findViewById(R.id.rentRequirementLayout));
        rentRemarkText = ((TextView) findViewById(R.id.rentRemarkText));
        rentFollowIcon = ((ImageView) findViewById(R.id.rentFollowIcon));
        rentHouseLayout = ((LinearLayout) findViewById(R.id.rentHouseLayout));
        saleFollowingLabel = ((TextView) findViewById(R.id.saleFollowingLabel));
        rentHouseButton = ((Button) findViewById(R.id.rentHouseButton));
        saleHouseNameText = ((TextView) findViewById(R.id.saleHouseNameText));
        livenessIcon = ((ImageView) findViewById(R.id.livenessIcon));
        signatureLayout = ((LinearLayout) findViewById(R.id.signatureLayout));
        signatureIcon = ((ImageView) findViewById(R.id.signatureIcon));
        saleDetailsLabel = ((TextView) findViewById(R.id.saleDetailsLabel));
        saleRequirementLayout = ((LinearLayout) findViewById(R.id.saleRequirementLayout));
        genderIcon = ((ImageView) findViewById(R.id.genderIcon));
        starIcon = ((ImageView) findViewById(R.id.starIcon));
        salePaymentIcon = ((ImageView) findViewById(R.id.salePaymentIcon));
        remarkIcon = ((ImageView) findViewById(R.id.remarkIcon));
        saleActionButton = ((Button) findViewById(R.id.saleActionButton));
        signatureText = ((TextView) findViewById(R.id.signatureText));
        {
            // Each listener block looks its view up again and skips wiring when it is absent, so a
            // layout without that id leaves the click unhandled instead of throwing.
            // rentHouseButton sends the rent requirement while rentActionButton calls
            // onRentButtonClick, and the sale buttons split the same way.
            View view = findViewById(R.id.rentHouseButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendRentRequirement();
                    }
                }
                );
            }
        }
        {
            View view = findViewById(R.id.saleActionButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSaleButtonClick();
                    }
                }
                );
            }
        }
        {
            View view = findViewById(R.id.rentActionButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRentButtonClick();
                    }
                }
                );
            }
        }
        {
            View view = findViewById(R.id.saleHouseButton);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendSaleRequirement();
                    }
                }
                );
            }
        }
        {
            // tagBlockLayout opens the rent house, and houseBlockLayout further down opens the
            // sale house.
            View view = findViewById(R.id.tagBlockLayout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRentHouseClick();
                    }
                }
                );
            }
        }
        {
            View view = findViewById(R.id.phoneLayout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showActionMenu();
                    }
                }
                );
            }
        }
        {
            View view = findViewById(R.id.houseBlockLayout);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSaleHouseClick();
                    }
                }
                );
            }
        }
        ((ConfigService) requirementService).refresh();
        ((AccountServiceImpl) regionService).refresh();
        ((NotificationService) brokerHouseService).refresh();
        ((ApiManager) houseService).refresh();
        // Runs last, after every widget is bound and each service has been refreshed, so the
        // parent's initViews can use both.
        initViews();
    }

    /**
     * Copies the builder's arguments into clientArg (key brokerClient) and clientId (key
     * customerId). A null bundle or a missing key leaves the field at its default, and a value of
     * the wrong type is logged and skipped instead of failing onCreate. Example:
     * builder().withCustomerId(42).build() gives a fragment whose clientId becomes 42 here while
     * clientArg keeps its default.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("brokerClient")) {
                try {
                    clientArg = (SelectCustomByPhoneVo.Client) args.getSerializable("brokerClient");
                } catch (ClassCastException e) {
                    Log.e("ClientRequirementFragment_", "Could not cast argument to the expected type, the field is left to its default value", e);
                }
            }
            if (args.containsKey("customerId")) {
                try {
                    clientId = args.getLong("customerId");
                } catch (ClassCastException e) {
                    Log.e("ClientRequirementFragment_", "Could not cast argument to the expected type, the field is left to its default value", e);
                }
            }
        }
    }

    /**
     * Lookup scoped to rootView2, so it returns null until onCreateView has stored the root view.
     */
    public View findViewById(int id) {
        if (rootView2 == null) {
            return null;
        }
        return rootView2.findViewById(id);
    }

    /**
     * Returns at once and runs the parent's loadClient on a BackgroundExecutor thread; a
     * RuntimeException there is logged and swallowed, so the caller gets neither a result nor the
     * exception.
     */
    @Override
    public void loadClient(final long clientId) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ClientRequirementFragment.super.loadClient(clientId);
                } catch (RuntimeException e) {
                    Log.e("ClientRequirementFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Same background hand-off as loadClient, with clientId and client captured as finals for the
     * runnable; callers cannot wait on it or observe its exceptions.
     */
    @Override
    public void loadRequirements(final long clientId, final SelectCustomByPhoneVo.Client client) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ClientRequirementFragment.super.loadRequirements(clientId, client);
                } catch (RuntimeException e) {
                    Log.e("ClientRequirementFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Queues the parent's showRequirements on handler instead of running it now, so it may be
     * called from a background thread. The widget work then happens on the handler's thread, and a
     * RuntimeException there is logged instead of propagating out of the runnable.
     */
    @Override
    public void showRequirements(final ClientResultResult result, final SelectCustomByPhoneVo.Client client) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ClientRequirementFragment.super.showRequirements(result, client);
                } catch (RuntimeException e) {
                    Log.e("ClientRequirementFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Posted to handler like showRequirements, so it runs after any work already queued there.
     */
    @Override
    public void showClient(final SelectCustomByPhoneVo.Client client) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ClientRequirementFragment.super.showClient(client);
                } catch (RuntimeException e) {
                    Log.e("ClientRequirementFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Also posted, so an error reported from background loading reaches the UI in posting order
     * relative to the other show calls.
     */
    @Override
    public void showError(final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ClientRequirementFragment.super.showError(error);
                } catch (RuntimeException e) {
                    Log.e("ClientRequirementFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * initServices must come before super.onCreate so the parent's onCreate runs with services and
     * arguments already in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Prefers a view from the parent's onCreateView and inflates the fixed layout only when the
     * parent returns null; attachToRoot is false because the fragment manager adds the returned
     * view to container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView2 = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView2 == null) {
            rootView2 = inflater.inflate(2130903102, container, false);
        }
        return rootView2;
    }

    /**
     * Binding waits until the parent's onViewCreated has finished, and rootView2 is already set by
     * then, so findViewById inside initViews3 sees the created view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews3();
    }

}
