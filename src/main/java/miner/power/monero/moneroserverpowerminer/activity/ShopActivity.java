/*
 * Shows a shop screen that lists twelve fixed power packages in a vertical RecyclerView, each
 * marked bought or not from flags on App's current user. inflateLayout requests a full-screen
 * window on Lollipop and later, then sets the layout. onCreate binds the views, sizes the top
 * spacer, builds the list and shows the user's power and balance. When the adapter reports a
 * purchase through onBuyPowers, the package id picks a one-time flag. If that flag is still false,
 * the power is added, the price is taken from the balance, the flag is set and App.update is
 * called, and the header text is then redrawn.
 */
package miner.power.monero.moneroserverpowerminer.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.junker.JunkProvider;

import java.util.ArrayList;
import java.util.List;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;
import miner.power.monero.moneroserverpowerminer.adapter.MainAdapter;
import miner.power.monero.moneroserverpowerminer.adapter.MainAdapter.MainAdapterCallback;
import miner.power.monero.moneroserverpowerminer.adapter.MainAdapter.MainModel;
import miner.power.monero.moneroserverpowerminer.helper.Constants;
import miner.power.monero.moneroserverpowerminer.helper.UIHelper;
import miner.power.monero.moneroserverpowerminer.helper.Utility;

import serverconfig.great.app.serverconfig.helper.AwsAppPreferenceManager;

/**
 * Implements MainAdapterCallback so the adapter, which is given this activity in initShopList,
 * reports buy actions back to onBuyPowers.
 */
public class ShopActivity extends BaseActivity implements MainAdapterCallback {
    /**
     * Created once in initShopList with items built once; this class does not rebuild the items
     * after a purchase, it only refreshes the header text.
     */
    private MainAdapter adapter;

    /**
     * Spacer whose height is set to the status bar height on Lollipop and above, so the content
     * below starts under the status bar area.
     */
    @BindView(R.id.space)
    protected View space;

    @BindView(R.id.rvItems)
    protected RecyclerView rvItems;

    @BindView(R.id.tvCurPowers)
    protected TextView tvCurPowers;

    @BindView(R.id.tvBalance)
    protected TextView tvBalance;

    @Override
    protected void inflateLayout() {
        // Android requires requestWindowFeature to run before setContentView, which is why these
        // calls come before the layout is set below.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        JunkProvider.f();
        setContentView(R.layout.activity_shop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any use of space or rvItems below, otherwise those fields are
        // still null.
        ButterKnife.bind(this);
        JunkProvider.f();
        // The cast assumes space sits inside a RelativeLayout; any other parent would throw
        // ClassCastException here.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            ((RelativeLayout.LayoutParams) space.getLayoutParams()).height = UIHelper.getStatusBarHeight();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        // Builds and attaches the list, then fills the power and balance text from the current
        // user.
        initShopList();
    }

    private void initShopList() {
        // Passing this as the callback is what routes buy actions to onBuyPowers.
        adapter = new MainAdapter(this);
        adapter.setItems(buildItems());
        JunkProvider.f();
        // Vertical and not reversed, so rows appear in the order buildItems adds them.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(mLayoutManager);
        // Declares that item changes do not alter the RecyclerView's own size, letting it skip a
        // full relayout when rows change.
        rvItems.setHasFixedSize(true);
        rvItems.setAdapter(adapter);
        showPowerAndBalance();
    }

    private void showPowerAndBalance(){
        JunkProvider.f();
        // Concatenates the user's current power with a unit suffix, for example a power of 700 is
        // shown as "700 MegaH/sec".
        tvCurPowers.setText(App.getCurrentUser().currentPower+ " MegaH/sec");
        tvBalance.setText("Balance: "+Utility.formatBalance(App.getCurrentUser().getBalance(),5)+" Ruble");
    }



    /**
     * Wired to the back image by ShopActivity_ViewBinding, which calls this on a click.
     */
    @OnClick(R.id.ivBack)
    public void onivBackClick(){
        onBackPressed();
    }

    /**
     * The order of the add calls is the display order, and each id set here is the value
     * onBuyPowers switches on, so ids 0 to 10 must match the cases there.
     */
    private List<MainModel> buildItems() {
        List<MainModel> models = new ArrayList<>();
        JunkProvider.f();

        // The base package is always shown as bought at price 0 with id -1; onBuyPowers has no
        // case for -1, so a buy report for it changes nothing but redraws the header.
        MainModel model0 = new MainModel();
        model0.isBought = true;
        model0.color = Color.parseColor("#165685");
        model0.descr = App.getStringById(R.string.item_50_0_descr);
        model0.title = App.getStringById(R.string.item_50_0_title);
        model0.powersInHash = 700;
        model0.price = 0;
        model0.id = -1;
        models.add(model0);

        MainModel modelDemo = new MainModel();
        // The limit is DEMO_TIME, 20 hours. Inside that window the entry shows as bought while
        // isDemoBought may still be false.
        modelDemo.isBought = App.getCurrentUser().isDemoBought ||
                (System.currentTimeMillis() - AwsAppPreferenceManager.getInstance().getTimeInstalled() <Constants.DEMO_TIME) ;//менее 20 ч с установки
        // The demo package uses id 0, which maps to the isDemoBought branch in onBuyPowers.
        modelDemo.color = Color.parseColor("#1d738a");
        modelDemo.descr = App.getStringById(R.string.item_50_demo_descr);
        modelDemo.title = App.getStringById(R.string.item_50_demo_title);
        modelDemo.powersInHash = 800;
        modelDemo.price = 450;
        modelDemo.id = 0;
        models.add(modelDemo);


        // Packages 1 to 4 each give 300 power for 150, and each reads its own flag on the user, so
        // buying one does not mark the others.
        MainModel model1 = new MainModel();
        model1.isBought = App.getCurrentUser().is50Bought;
        model1.color = Color.parseColor("#20878e");
        model1.descr = App.getStringById(R.string.item_50_1_descr);
        model1.title = App.getStringById(R.string.item_50_1_title);
        model1.powersInHash = 300;
        model1.price = 150;
        model1.id = 1;
        models.add(model1);

        MainModel model2 = new MainModel();
        model2.isBought = App.getCurrentUser().is50Bought2;
        model2.color = Color.parseColor("#269d92");
        model2.descr = App.getStringById(R.string.item_50_2_descr);
        model2.title = App.getStringById(R.string.item_50_2_title);
        model2.powersInHash = 300;
        model2.price = 150;
        model2.id = 2;
        models.add(model2);

        MainModel model3 = new MainModel();
        model3.isBought = App.getCurrentUser().is50Bought3;
        model3.color = Color.parseColor("#279d92");
        model3.descr = App.getStringById(R.string.item_50_3_descr);
        model3.title = App.getStringById(R.string.item_50_3_title);
        model3.powersInHash = 300;
        model3.price = 150;
        model3.id = 3;
        models.add(model3);

        MainModel model4 = new MainModel();
        model4.isBought = App.getCurrentUser().is50Bought4;
        model4.color = Color.parseColor("#28a694");
        model4.descr = App.getStringById(R.string.item_50_4_descr);
        model4.title = App.getStringById(R.string.item_50_4_title);
        model4.powersInHash = 300;
        model4.price = 150;
        model4.id = 4;
        models.add(model4);

        // Packages 5 and 6 each give 500 power for 300.
        MainModel model5 = new MainModel();
        model5.isBought = App.getCurrentUser().is50Bought5;
        model5.color = Color.parseColor("#2bb296");
        model5.descr = App.getStringById(R.string.item_50_5_descr);
        model5.title = App.getStringById(R.string.item_50_5_title);
        model5.powersInHash = 500;
        model5.price = 300;
        model5.id = 5;
        models.add(model5);

        MainModel model6 = new MainModel();
        model6.isBought = App.getCurrentUser().is50Bought6;
        model6.color = Color.parseColor("#2dbb98");
        model6.descr = App.getStringById(R.string.item_50_6_descr);
        model6.title = App.getStringById(R.string.item_50_6_title);
        model6.powersInHash = 500;
        model6.price = 300;
        model6.id = 6;
        models.add(model6);

        // Packages 7 and 8 each give 750 power for 400 and share the same color.
        MainModel model7 = new MainModel();
        model7.isBought = App.getCurrentUser().is50Bought7;
        model7.color = Color.parseColor("#FFC56A");
        model7.descr = App.getStringById(R.string.item_50_7_descr);
        model7.title = App.getStringById(R.string.item_50_7_title);
        model7.powersInHash = 750;
        model7.price = 400;
        model7.id = 7;
        models.add(model7);

        MainModel model8 = new MainModel();
        model8.isBought = App.getCurrentUser().is50Bought8;
        model8.color = Color.parseColor("#FFC56A");
        model8.descr = App.getStringById(R.string.item_50_8_descr);
        model8.title = App.getStringById(R.string.item_50_8_title);
        model8.powersInHash = 750;
        model8.price = 400;
        model8.id = 8;
        models.add(model8);

        // Package 9 gives 1500 power for 750.
        MainModel model9 = new MainModel();
        model9.isBought = App.getCurrentUser().is50Bought9;
        model9.color = Color.parseColor("#FF986D");
        model9.descr = App.getStringById(R.string.item_50_9_descr);
        model9.title = App.getStringById(R.string.item_50_9_title);
        model9.powersInHash = 1500;
        model9.price = 750;
        model9.id = 9;
        models.add(model9);

        MainModel model10 = new MainModel();
        model10.isBought = App.getCurrentUser().is50Bought10;
        model10.color = Color.parseColor("#F95B36");
        model10.descr = App.getStringById(R.string.item_50_10_descr);
        model10.title = App.getStringById(R.string.item_50_10_title);
        model10.powersInHash = 3000;
        // 1_200 is the int literal 1200; the underscore only groups digits.
        model10.price = 1_200;
        model10.id = 10;
        models.add(model10);

        return models;
    }

    /**
     * The price, power and id come from the adapter. The id alone picks which flag guards the
     * purchase; price and powers are applied as passed.
     */
    @Override
    public void onBuyPowers(float price, int powers, int id) {
        JunkProvider.f();
        // An id with no case, such as -1 for the base package, skips every branch and only the
        // header refresh below runs.
        switch (id){
            case 0:
                // The flag check makes each package one-time. For id 1 with price 150 and power
                // 300, the first call adds 300 power, subtracts 150 and sets the flag; a second
                // call finds the flag true and changes nothing.
                if(!App.getCurrentUser().isDemoBought) {
                    App.getCurrentUser().currentPower += powers;
                    App.getCurrentUser().increaseBalance(-price);
                    App.getCurrentUser().isDemoBought = true;
                    // Called after the power, balance and flag are all changed, so it sees the
                    // three updates together.
                    App.update();
                }
                break;
            case 1:
                if(!App.getCurrentUser().is50Bought) {
                    // Case 1 sets its flag before changing balance and power, unlike the other
                    // cases; all steps still finish before App.update, so the result is the same.
                    App.getCurrentUser().is50Bought = true;
                    App.getCurrentUser().increaseBalance(-price);
                    App.getCurrentUser().currentPower += powers;
                    App.update();
                }
                break;
            case 2:
                if(!App.getCurrentUser().is50Bought2) {
                    App.getCurrentUser().currentPower += powers;
                    App.getCurrentUser().increaseBalance(-price);
                    App.getCurrentUser().is50Bought2 = true;
                    App.update();
                }
                break;
            case 3:
                if(!App.getCurrentUser().is50Bought3) {
                    App.getCurrentUser().currentPower += powers;
                    App.getCurrentUser().increaseBalance(-price);
                    App.getCurrentUser().is50Bought3 = true;
                    App.update();
                }
                break;
            case 4:
                if(!App.getCurrentUser().is50Bought4) {
                    App.getCurrentUser().currentPower += powers;
                    App.getCurrentUser().increaseBalance(-price);
                    App.getCurrentUser().is50Bought4 = true;
                    App.update();
                }
                break;
            case 5:
                if(!App.getCurrentUser().is50Bought5) {
                    App.getCurrentUser().currentPower += powers;
                    App.getCurrentUser().increaseBalance(-price);
                    App.getCurrentUser().is50Bought5 = true;
                    App.update();
                }
                break;
            case 6:
                if(!App.getCurrentUser().is50Bought6) {
                    App.getCurrentUser().currentPower += powers;
                    App.getCurrentUser().increaseBalance(-price);
                    App.getCurrentUser().is50Bought6 = true;
                    App.update();
                }
                break;
            case 7:
                if(!App.getCurrentUser().is50Bought7) {
                    App.getCurrentUser().currentPower += powers;
                    App.getCurrentUser().increaseBalance(-price);
                    App.getCurrentUser().is50Bought7 = true;
                    App.update();
                }
                break;
            case 8:
                if(!App.getCurrentUser().is50Bought8) {
                    App.getCurrentUser().currentPower += powers;
                    App.getCurrentUser().increaseBalance(-price);
                    App.getCurrentUser().is50Bought8 = true;
                    App.update();
                }
                break;
            case 9:
                if(!App.getCurrentUser().is50Bought9) {
                    App.getCurrentUser().currentPower += powers;
                    App.getCurrentUser().increaseBalance(-price);
                    App.getCurrentUser().is50Bought9 = true;
                    App.update();
                }
                break;
            case 10:
                if(!App.getCurrentUser().is50Bought10) {
                    App.getCurrentUser().currentPower += powers;
                    App.getCurrentUser().increaseBalance(-price);
                    App.getCurrentUser().is50Bought10 = true;
                    App.update();
                }
                break;
        }
        // Runs for every id, including ones that changed nothing, so the header always reflects
        // the user's current values.
        showPowerAndBalance();
    }
}
