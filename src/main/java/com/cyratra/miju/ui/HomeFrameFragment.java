/*
 * Binds the home screen's views, wires their clicks to inherited HomeFragment actions, and moves
 * many HomeFragment methods onto other threads. The lifecycle sets the order. onCreate stores
 * service singletons into inherited fields before the superclass runs. onCreateView keeps the root
 * view that findView searches. onViewCreated binds the views, attaches listeners, refreshes the
 * services and then calls onViewsReady. loadPendingCounts, onTabSelected and syncHouses run the
 * superclass body on BackgroundExecutor. The other wrapped overrides post it to a Handler. Each
 * wrapper returns at once and logs, rather than throws, any RuntimeException from that body.
 */
package com.cyratra.miju.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ConfigService;
import com.cyratra.miju.service.MessageSyncService;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.service.ServiceHub;
import com.cyratra.miju.service.ServiceManager;

import org.androidannotations.api.BackgroundExecutor;

/**
 * The only state it adds is the root view and the handler; every other field it sets is inherited
 * from HomeFragment.
 */
public final class HomeFrameFragment extends HomeFragment {
    /**
     * Set in onCreateView and null before that. While it is null, findView returns null for every
     * id, so bindViews would leave every view field null and attach no listener.
     */
    private View rootView;
    /**
     * Handler() with no Looper argument binds to the constructing thread's Looper, so posted
     * runnables run on the thread that built the fragment; construction throws if that thread has
     * no Looper.
     */
    private Handler handler;

    public HomeFrameFragment() {
        this.handler = new Handler();
    }

    /**
     * Called from onCreate before super.onCreate, so these fields are set before the superclass
     * creation code runs. Each value comes from a service class called with the fragment's current
     * activity, and initRepositories runs only after all six are assigned.
     */
    private void injectServices(Bundle bundle) {
        // Field names do not match the assigned types; for example, pendingCounter holds a
        // ConfigService. bindViews casts each field back to exactly the type assigned here.
        this.pendingCounter = ConfigService.getInstance(this.getActivity());
        this.settingsStore = ServiceHub.getInstance(this.getActivity());
        this.syncRepository = ServiceManager.getInstance(this.getActivity());
        this.houseRepository = NotificationService.getInstance(this.getActivity());
        this.session = AccountServiceImpl.getInstance(this.getActivity());
        this.brokerRepository = MessageSyncService.create(this.getActivity());
        // Runs after all six assignments above, so any of them it reads is already set.
        this.initRepositories();
    }

    /**
     * Returns a builder whose build() attaches an empty argument Bundle to a new instance.
     */
    public static HomeFrameFragmentBuilder builder() {
        return new HomeFrameFragmentBuilder();
    }

    /**
     * Run from onViewCreated, after rootView is set. Each cast assumes the id resolves to the
     * declared widget type: a mismatch throws ClassCastException, while a missing id only leaves
     * the field null.
     */
    private void bindViews() {
        // Each field keeps whatever findView returns, so later code that uses these fields has to
        // tolerate null when an id is absent from the layout.
        this.rentHouseInfo = (TextView) this.findView(0x7f0601fc);
        this.nameText = (TextView) this.findView(0x7f0601de);
        this.workFrame = (LinearLayout) this.findView(0x7f0601e6);
        this.rentInfoFrame = (LinearLayout) this.findView(0x7f0601f2);
        this.messageFrame = (LinearLayout) this.findView(0x7f0601e2);
        this.saleInfoFrame = (LinearLayout) this.findView(0x7f0601f4);
        this.saleListFrame = (LinearLayout) this.findView(0x7f0601ff);
        this.avatarImage = (ImageView) this.findView(0x7f0601dd);
        this.syncPanel = (LinearLayout) this.findView(0x7f060204);
        this.rentNewBadge = (TextView) this.findView(0x7f0601ee);
        this.saleHouseText = (TextView) this.findView(0x7f0601ef);
        this.authIcon = (ImageView) this.findView(0x7f0601df);
        this.saleFrame = (LinearLayout) this.findView(0x7f0601eb);
        this.saleHouseInfo = (TextView) this.findView(0x7f0601f1);
        this.statusPanel = (LinearLayout) this.findView(0x7f060202);
        this.saleNewBadge = (TextView) this.findView(0x7f0601f9);
        this.profileText = (TextView) this.findView(0x7f0601e1);
        this.rentHouseText = (TextView) this.findView(0x7f0601fa);
        this.syncProgress = (ProgressBar) this.findView(0x7f060205);
        this.clientQuestionFrame = (LinearLayout) this.findView(0x7f0601f3);
        this.clientFrame = (LinearLayout) this.findView(0x7f0601e4);
        this.counterText = (TextView) this.findView(0x7f0601e5);
        this.badgeText = (TextView) this.findView(0x7f0601e3);
        this.syncStatusText = (TextView) this.findView(0x7f060206);
        this.authStatusText = (TextView) this.findView(0x7f0601e0);
        this.saleCountText = (TextView) this.findView(0x7f0601ec);
        this.rentFrame = (LinearLayout) this.findView(0x7f0601f6);
        this.rentCountText = (TextView) this.findView(0x7f0601f7);
        this.syncInfoText = (TextView) this.findView(0x7f060203);
        this.clientCallFrame = (LinearLayout) this.findView(0x7f0601fe);
        this.rentListFrame = (LinearLayout) this.findView(0x7f0601fd);
        // Clickable views that need no field are looked up only to attach a listener. Each
        // listener calls an inherited action, and attaching is skipped when the id is not found.
        View clientCallsView = this.findView(0x7f0601e7);
        if(clientCallsView != null) {
            clientCallsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openClientCalls();
                }
            });
        }

        View settingsView = this.findView(0x7f060201);
        if (settingsView != null) {
            settingsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSettings();
                }
            });
        }

        View editSaleView = this.findView(0x7f0601f8);
        if(editSaleView != null) {
            editSaleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editSaleHouse();
                }
            });
        }

        View syncPhase3View = this.findView(0x7f0601e9);
        if (syncPhase3View != null) {
            syncPhase3View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startSyncPhase3();
                }
            });
        }

        View rentListView = this.findView(0x7f0601fb);
        if(rentListView != null) {
            rentListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRentList();
                }
            });
        }

        View clientQuestionsView = this.findView(0x7f0601e8);
        if(clientQuestionsView != null) {
            clientQuestionsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openClientQuestions();
                }
            });
        }

        View addRentView = this.findView(0x7f060200);
        if (addRentView != null) {
            addRentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addRentHouse();
                }
            });
        }

        View addSaleView = this.findView(0x7f0601f5);
        if(addSaleView != null) {
            addSaleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addSaleHouse();
                }
            });
        }

        View syncPhase1View = this.findView(0x7f060096);
        if(syncPhase1View != null) {
            syncPhase1View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startSyncPhase1();
                }
            });
        }

        View syncPhase4View = this.findView(0x7f0601ea);
        if(syncPhase4View != null) {
            syncPhase4View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startSyncPhase4();
                }
            });
        }

        View saleListView = this.findView(0x7f0601f0);
        if (saleListView != null) {
            saleListView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   openSaleList();
                }
            });
        }

        // Same id as nameText, so the name text bound above is also the click target for
        // openBrokerProfileAlt.
        View nameView = this.findView(0x7f0601de);
        if(nameView != null) {
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openBrokerProfileAlt();
                }
            });
        }

        // Same id as avatarImage: tapping the avatar calls openBrokerProfile, while tapping the
        // name calls the Alt variant.
        View avatarView = this.findView(0x7f0601dd);
        if (avatarView != null) {
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openBrokerProfile();
                }
            });
        }

        View syncPhase2View = this.findView(0x7f060098);
        if(syncPhase2View != null) {
            syncPhase2View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startSyncPhase2();
                }
            });
        }

        View editRentView = this.findView(0x7f0601ed);
        if (editRentView != null) {
            editRentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editRentHouse();
                }
            });
        }

        // Same id as statusPanel, so tapping that panel calls onSyncClicked.
        View statusView = this.findView(0x7f060202);
        if (statusView != null) {
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSyncClicked();
                }
            });
        }

        ((ConfigService) this.pendingCounter).refresh();
        ((ServiceHub) this.settingsStore).refresh();
        ((ServiceManager) this.syncRepository).upSync();
        ((NotificationService) this.houseRepository).refresh();
        ((AccountServiceImpl) this.session).initServices();
        ((MessageSyncService) this.brokerRepository).refresh();
        // Called only after all view fields, the listeners and the six service calls just above,
        // so it sees bound views and refreshed services. Those service calls throw
        // NullPointerException if injectServices has not run first.
        this.onViewsReady();
    }

    /**
     * Posting moves the superclass update onto the handler's thread whichever thread calls this.
     * The three ints are captured at call time, so later changes by the caller do not affect the
     * queued update.
     */
    @Override  // com.cyratra.miju.ui.HomeFragment
    public void showSyncProgress(int progress, int secondaryProgress, int max) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A RuntimeException here is logged and dropped, so the caller never sees it;
                    // every wrapper in this class handles failures the same way.
                    HomeFrameFragment.super.showSyncProgress(progress, secondaryProgress, max);
                }
                catch(RuntimeException e) {
                    Log.e("HomeFrame_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * The superclass load runs on BackgroundExecutor rather than the handler's thread. This method
     * returns before loading finishes, so a caller cannot read a result from it.
     */
    @Override  // com.cyratra.miju.ui.HomeFragment
    public void loadPendingCounts(final long timestamp) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HomeFrameFragment.super.loadPendingCounts(timestamp);
                }
                catch(RuntimeException e) {
                    Log.e("HomeFrame_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Queued on the handler. Two calls made in a row display in call order, because posts without
     * delay run first in, first out.
     */
    @Override  // com.cyratra.miju.ui.HomeFragment
    public void showCounts(final long firstCount, final long secondCount) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    HomeFrameFragment.super.showCounts(firstCount, secondCount);
                }
                catch(RuntimeException e) {
                    Log.e("HomeFrame_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * The superclass body runs on a background thread here, not on the handler's thread, even
     * though it is given a View.
     */
    @Override  // com.cyratra.miju.ui.HomeFragment
    public void onTabSelected(final View view) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HomeFrameFragment.super.onTabSelected(view);
                }
                catch(RuntimeException e) {
                    Log.e("HomeFrame_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Receives the value from HomeFrameSyncReceiver's progress broadcast; for example, a count
     * extra of 5 arrives as Integer 5. It is passed to the superclass on the handler's thread.
     */
    @Override  // com.cyratra.miju.ui.HomeFragment
    public void updateSyncProgress(final Integer count) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    HomeFrameFragment.super.updateSyncProgress(count);
                }
                catch(RuntimeException e) {
                    Log.e("HomeFrame_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * The superclass shows the message on the handler's thread, so this can be called from
     * BackgroundExecutor work.
     */
    @Override  // com.cyratra.miju.ui.HomeFragment
    public void showToast(final String msg) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    HomeFrameFragment.super.showToast(msg);
                }
                catch(RuntimeException e) {
                    Log.e("HomeFrame_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Searches only inside rootView. It returns null before onCreateView has run, or when the id
     * is absent from that view tree.
     */
    public View findView(int rid) {
        View view = this.rootView == null ? null : this.rootView.findViewById(rid);
        return view;
    }

    /**
     * Posted even when the caller is already on the handler's thread, so the selection takes
     * effect only after the current message finishes.
     */
    @Override  // com.cyratra.miju.ui.HomeFragment
    public void selectFrameItem(final View view) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    HomeFrameFragment.super.selectFrameItem(view);
                }
                catch(RuntimeException e) {
                    Log.e("HomeFrame_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Like selectFrameItem, always deferred through the handler rather than run inline.
     */
    @Override  // com.cyratra.miju.ui.HomeFragment
    public void refreshData() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    HomeFrameFragment.super.refreshData();
                }
                catch(RuntimeException e) {
                    Log.e("HomeFrame_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Also reached from HomeFrameSyncReceiver's main-UI update broadcast when this fragment is the
     * owner, which is why the post is needed.
     */
    @Override  // com.cyratra.miju.ui.HomeFragment
    public void refreshProfile() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    HomeFrameFragment.super.refreshProfile();
                }
                catch(RuntimeException e) {
                    Log.e("HomeFrame_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Services are injected before super.onCreate, so the fields are already set when the
     * superclass creation code runs.
     */
    @Override
    public void onCreate(Bundle bundle) {
        this.injectServices(bundle);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Prefers a view supplied by the superclass; the layout is inflated here only when that
        // returns null.
        this.rootView = super.onCreateView(inflater, container, bundle);
        if(this.rootView == null) {
            // attachToRoot is false because the framework adds the returned view to container
            // itself.
            this.rootView = inflater.inflate(0x7f03008f, container, false);
        }

        return this.rootView;
    }

    /**
     * bindViews waits until here, when rootView is set and the view hierarchy exists.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.bindViews();
    }

    /**
     * Returns immediately. The superclass sync runs on BackgroundExecutor, and any
     * RuntimeException it throws is only logged.
     */
    @Override  // com.cyratra.miju.ui.HomeFragment
    public void syncHouses() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HomeFrameFragment.super.syncHouses();
                }
                catch(RuntimeException e) {
                    Log.e("HomeFrame_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Posted like the other display methods, so it can be called from background work such as
     * syncHouses.
     */
    @Override  // com.cyratra.miju.ui.HomeFragment
    public void showUpToDate() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    HomeFrameFragment.super.showUpToDate();
                }
                catch(RuntimeException e) {
                    Log.e("HomeFrame_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }
}
