package miner.power.monero.moneroserverpowerminer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.junker.JunkProvider;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;
import miner.power.monero.moneroserverpowerminer.adapter.OfferAdapter;
import miner.power.monero.moneroserverpowerminer.event.MineStartedEvent;
import miner.power.monero.moneroserverpowerminer.event.MineStoppedEvent;
import miner.power.monero.moneroserverpowerminer.event.MinedEvent;
import miner.power.monero.moneroserverpowerminer.event.OnInternetEvent;
import miner.power.monero.moneroserverpowerminer.helper.AppRecyclerView;
import miner.power.monero.moneroserverpowerminer.helper.UIHelper;
import miner.power.monero.moneroserverpowerminer.helper.Utility;
import miner.power.monero.moneroserverpowerminer.model.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import serverconfig.great.app.serverconfig.model.Offer;
import serverconfig.great.app.serverconfig.model.modelhelper.OffersHelper;

import solution.great.lib.helper.GreatSmartBanner;

public class OffersActivity extends BaseActivity implements OfferAdapter.OfferAdapterCallback {
    private GreatSmartBanner smartBanner;

    @BindView(R.id.rvItems)
    public AppRecyclerView rvItems;
    @BindView(R.id.abBack)
    protected ImageView abBack;
    @BindView(R.id.tvBalance)
    protected TextView tvBalance;
    @BindView(R.id.space)
    protected View space;
    @BindView(R.id.flAdLayout)
    protected FrameLayout flAdLayout;

    private long lastOfferClickTime = -1;
    private int rewardDelaySeconds = 5;

    private boolean showingBalanceGain = false;

    @Override
    protected void inflateLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        JunkProvider.f();
        setContentView(R.layout.offrers_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        JunkProvider.f();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) space.getLayoutParams();
            lp.height = UIHelper.getStatusBarHeight();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        smartBanner = GreatSmartBanner.createBanner(flAdLayout);
        initOfferList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        JunkProvider.f();
        App.getUIHandler().removeCallbacks(refreshRunnable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        JunkProvider.f();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MinedEvent event) {
        if (!showingBalanceGain) {
            showBalance();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineStartedEvent event) {
        if (!showingBalanceGain) {
            showBalance();
            JunkProvider.f();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MineStoppedEvent event) {
        if (!showingBalanceGain) {
            showBalance();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnInternetEvent event) {
    }

    private OfferAdapter offerAdapter;


    @Override
    protected void onResume() {
        super.onResume();
        smartBanner.onResume();
        JunkProvider.f();
        // Reward the user on return if the clicked offer stayed open long enough
        if (lastOfferClickTime != -1) {
            if ((System.currentTimeMillis() - lastOfferClickTime) > (rewardDelaySeconds * 1000)) {
                User user = App.getCurrentUser();
                user.increaseBalance(30);
                App.setCurrentUser(user);
                showBalanceIncrease(user.getBalance(), 30);
            }
            lastOfferClickTime = -1;
        }
    }

    private void initOfferList() {
        Utility.setDrawableColor(abBack, getResources().getColor(R.color.white));
        showBalance();
        JunkProvider.f();
        offerAdapter = new OfferAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(layoutManager);
        rvItems.setHasFixedSize(true);
        rvItems.setAdapter(offerAdapter);
        offerAdapter.networkAvailable(Utility.hasInternet(this));
    }

    private void showBalance() {
        tvBalance.setText(Utility.formatBalance(App.getCurrentUser().totalHashes, 0) + " Total " + "Hashes" + "\n~" + Utility.formatBalance(App.getCurrentUser().getBalance()) + " Ruble");
    }

    private void showBalanceIncrease(float fBalance, int add) {
        tvBalance.setText(Utility.formatBalance(fBalance) + " + " + add + " Ruble");
        JunkProvider.f();
        showingBalanceGain = true;
        App.getUIHandler().postDelayed(refreshRunnable, 3000);
    }

    @OnClick(R.id.abBack)
    public void abBackClick() {
        onBackPressed();
    }


    @Override
    public void onOfferClicked(Offer offer) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(offer.url));
        startActivity(intent);
        JunkProvider.f();
        try {
            offer.setIsClicked(true);
            OffersHelper.update(offer);
        } catch (Throwable ignored) {
        }
        rewardDelaySeconds = 5;
        lastOfferClickTime = System.currentTimeMillis();
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            showingBalanceGain = false;
            showBalance();
        }
    };
}
