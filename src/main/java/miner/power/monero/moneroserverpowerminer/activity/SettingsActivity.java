/*
 * Settings screen that opens outside links and an email composer, and hosts a GDPR widget. The
 * site and privacy URLs come from AwsApp's server config, and the string resources are used when
 * that config value is empty. The FAQ link depends on LocalHelper's region check, and the wallet
 * link points to the store page of the package named in Constants.PACK. Window setup happens in
 * inflateLayout before setContentView, and view binding happens in onCreate after super.onCreate.
 */
package miner.power.monero.moneroserverpowerminer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import miner.power.monero.moneroserverpowerminer.helper.Constants;
import miner.power.monero.moneroserverpowerminer.helper.UIHelper;
import miner.power.monero.moneroserverpowerminer.helper.Utility;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.helper.LocalHelper;
import serverconfig.great.app.serverconfig.helper.TextUtil;

import solution.great.lib.helper.GDPRWidget;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.space)
    protected View space;
    @BindView(R.id.ivGo)
    protected ImageView ivGo;
    @BindView(R.id.ivGo1)
    protected ImageView ivGo1;
    @BindView(R.id.ivGo2)
    protected ImageView ivGo2;
    @BindView(R.id.ivGo3)
    protected ImageView ivGo3;
    @BindView(R.id.ivGo4)
    protected ImageView ivGo4;

    @BindView(R.id.tvHelper)
    protected TextView tvHelper;

    @BindView(R.id.flGdpr)
    protected FrameLayout flGdpr;

    @Override
    protected void inflateLayout() {

        // Same order as on the referral screen: window features on API 21 and above must be
        // requested before setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        JunkProvider.f();
        setContentView(R.layout.activity_settings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        JunkProvider.f();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Assumes space sits in a RelativeLayout. Its height is set in place to the status bar
            // height before the first layout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) space.getLayoutParams();
            params.height = UIHelper.getStatusBarHeight();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // The GDPR widget is built inside flGdpr, which must already be bound at this point.
        GDPRWidget.create(flGdpr)
                .build();
        // All five arrow icons get the same primary-colour tint.
        Utility.setDrawableColor(ivGo, App.getContext().getResources().getColor(R.color.colorPrimary));
        Utility.setDrawableColor(ivGo1, App.getContext().getResources().getColor(R.color.colorPrimary));
        Utility.setDrawableColor(ivGo2, App.getContext().getResources().getColor(R.color.colorPrimary));
        Utility.setDrawableColor(ivGo3, App.getContext().getResources().getColor(R.color.colorPrimary));
        Utility.setDrawableColor(ivGo4, App.getContext().getResources().getColor(R.color.colorPrimary));

        // The site URL comes from the server config, with R.string.site_url used when
        // TextUtil.isEmpty reports it empty. onsiteFaqClick uses the same rule, so the text shown
        // matches the page that is opened.
        String configSiteUrl = AwsApp.getServerConfig().getSiteUrl();
        String siteUrl = TextUtil.isEmpty(configSiteUrl)?getResources().getString(R.string.site_url):configSiteUrl;
        tvHelper.setText(siteUrl);
    }

    @OnClick(R.id.ivBack)
    public void onivBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.cardFaq)
    public void oncardFaqClick() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Regions reported by isRuRegion get faq_ru_url, and every other region gets faq_url.
        i.setData(Uri.parse(LocalHelper.isRuRegion() ? App.getStringById(R.string.faq_ru_url)
                : App.getStringById(R.string.faq_url)));
        startActivity(i);
        JunkProvider.f();
    }

    @OnClick(R.id.wallet)
    public void onWalletClick() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // An ACTION_VIEW https link to the store details page for Constants.PACK opens in
        // whichever app handles that URL.
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + Constants.PACK));
        startActivity(i);
    }

    @OnClick(R.id.siteFaq)
    public void onsiteFaqClick() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        String configSiteUrl = AwsApp.getServerConfig().getSiteUrl();
        String siteUrl = TextUtil.isEmpty(configSiteUrl)?getResources().getString(R.string.site_url):configSiteUrl;
        i.setData(Uri.parse(siteUrl));
        startActivity(i);

    }

    @OnClick(R.id.privacyFaq)
    public void onprivacyFaqClick() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Same fallback rule as the site URL: the config value is used unless empty, then
        // R.string.privacy_url.
        String configPrivacyUrl = AwsApp.getServerConfig().getPrivacyPolicyUrl();
        String privacyUrl = TextUtil.isEmpty(configPrivacyUrl)?getResources().getString(R.string.privacy_url):configPrivacyUrl;
        i.setData(Uri.parse(privacyUrl));
        startActivity(i);
        JunkProvider.f();
    }

    @OnClick(R.id.SupportFaq)
    public void onSupportFaqClick() {
        // ACTION_SENDTO with a mailto: URI limits handlers to email apps. The address is also put
        // in EXTRA_EMAIL, and the subject carries the current user's userId. createChooser shows
        // the send_via title and makes the picker appear on every send.
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"+getResources().getString(R.string.support_email)));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.support_email)});
        i.putExtra(Intent.EXTRA_SUBJECT, "Request user num " + App.getCurrentUser().userId);
        JunkProvider.f();
        startActivity(Intent.createChooser(i, getResources().getString(R.string.send_via)));

    }
}
