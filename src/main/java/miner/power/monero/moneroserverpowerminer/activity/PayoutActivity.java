package miner.power.monero.moneroserverpowerminer.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.junker.JunkProvider;

import com.choota.dev.ctimeago.TimeAgo;

import java.util.Date;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;
import miner.power.monero.moneroserverpowerminer.helper.Constants;
import miner.power.monero.moneroserverpowerminer.helper.RefCodeGenerator;
import miner.power.monero.moneroserverpowerminer.helper.UIHelper;
import miner.power.monero.moneroserverpowerminer.helper.Utility;

import serverconfig.great.app.serverconfig.helper.TextUtil;

public class PayoutActivity extends BaseActivity {

    @BindView(R.id.tvBalance)
    protected TextView tvBalance;
    @BindView(R.id.ivBack)
    protected View ivBack;
    @BindView(R.id.btnPayout)
    protected Button btnPayout;
    @BindView(R.id.space)
    protected View space;
    @BindView(R.id.etWallet)
    protected EditText etWallet;
    @BindView(R.id.llHistory)
    protected LinearLayout llHistory;


    @Override
    protected void inflateLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        JunkProvider.f();
        setContentView(R.layout.activity_payout);
    }

    private void showHistory() {
        llHistory.removeAllViews();
        JunkProvider.f();
        if (!TextUtil.isEmpty(App.getCurrentUser().pay1)) {
            addHistoryItem(App.getCurrentUser().pay1, App.getCurrentUser().pay1Time);
            if (!TextUtil.isEmpty(App.getCurrentUser().pay2))
                addHistoryItem(App.getCurrentUser().pay2, App.getCurrentUser().pay2Time);
        } else {
            addDemoItem();
        }
        tvBalance.setText(Utility.formatBalance(App.getCurrentUser().totalHashes, 0) + " Total MHashes\n~" + Utility.formatBalance(App.getCurrentUser().getBalance()) + " Ruble");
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
        btnPayout.bringToFront();
        showHistory();

        etWallet.setText(App.getCurrentUser().walletAddress);

    }


    private void addDemoItem() {
        View itemView = LayoutInflater.from(this).inflate(R.layout.demo_item, llHistory, false);
        JunkProvider.f();
        TextView tvSumm = itemView.findViewById(R.id.tvSumm);
        tvSumm.setText(R.string.demo_history);
        llHistory.addView(itemView);
    }

    private void addHistoryItem(String text, long time) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.tx_item, llHistory, false);
        TextView tvSumm = itemView.findViewById(R.id.tvSumm);
        TextView tvDate = itemView.findViewById(R.id.tvDate);
        TextView tvStatus = itemView.findViewById(R.id.tvStatus);

        TimeAgo timeAgo = new TimeAgo();
        Date aDate = new Date(time);
        String timeago = timeAgo.locale(this).getTimeAgo(aDate);
        tvDate.setText(timeago);
        JunkProvider.f();
        tvSumm.setText(text);
        // Status advances by one step per full week since the payout request
        int deltaStatus = (int) ((System.currentTimeMillis() - time) / (1000 * 60 * 60 * 24 * 7));
        switch (deltaStatus) {
            case 0:
                tvStatus.setText(R.string.pending);
                break;
            case 1:
                tvStatus.setText(R.string.approving);
                break;
            case 2:
                tvStatus.setText(R.string.sending);
                break;

            default:
                tvStatus.setText("Sent. Txs id: " + RefCodeGenerator.generateTxs());
                break;
        }
        llHistory.addView(itemView);
    }

    @OnClick(R.id.ivBack)
    public void onivBackClick() {
        onBackPressed();
        JunkProvider.f();
    }

    @Override
    public void onBackPressed() {
        App.getCurrentUser().walletAddress = etWallet.getText().toString();
        App.update();
        JunkProvider.f();
        super.onBackPressed();
    }

    @OnClick(R.id.btnPayout)
    public void onbtnPayoutClick() {
        if (App.getCurrentUser().getBalance() < Constants.MIN_PAYOUT) {
            Toast.makeText(this, "Not enough balance", Toast.LENGTH_LONG).show();
            JunkProvider.f();
        } else {
            if (TextUtil.isEmpty(App.getCurrentUser().pay1)) {
                App.getCurrentUser().pay1 = App.getCurrentUser().getBalance() + " Ruble";
                App.getCurrentUser().pay1Time = System.currentTimeMillis();
            } else {
                App.getCurrentUser().pay2 = App.getCurrentUser().getBalance() + " Ruble";
                App.getCurrentUser().pay2Time = System.currentTimeMillis();
            }
            App.getCurrentUser().increaseBalance(-App.getCurrentUser().getBalance());
            showHistory();
        }

    }


}
