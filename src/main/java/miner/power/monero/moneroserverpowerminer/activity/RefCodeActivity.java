/*
 * Shows the user's own referral code, lets them copy or share it, and takes another user's code
 * once to add power to the current user. inflateLayout sets window flags and the content view, and
 * onCreate then binds views with ButterKnife and fills them from App.getCurrentUser().
 * ButterKnife.bind looks views up in the layout, so the layout must already be set when
 * super.onCreate returns. The user fields refCodeMy, refCodeOtherUser and currentPower are shared
 * with the rest of the app, and the apply handler calls App.update() after changing them.
 */
package miner.power.monero.moneroserverpowerminer.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.junker.JunkProvider;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;
import miner.power.monero.moneroserverpowerminer.helper.RefCodeGenerator;
import miner.power.monero.moneroserverpowerminer.helper.UIHelper;
import miner.power.monero.moneroserverpowerminer.helper.Utility;

import serverconfig.great.app.serverconfig.helper.TextUtil;

public class RefCodeActivity extends BaseActivity {
    @BindView(R.id.llCode)
    protected LinearLayout llCode;
    @BindView(R.id.space)
    protected View space;
    @BindView(R.id.tvRefCode)
    protected TextView tvRefCode;
    @BindView(R.id.tvInvite)
    protected TextView tvInvite;

    @BindView(R.id.tvReferralHelper)
    protected TextView tvReferralHelper;

    @BindView(R.id.etRefCode)
    protected EditText etRefCode;

    @BindView(R.id.ivCopy)
    protected ImageView ivCopy;

    @Override
    protected void inflateLayout() {
        // requestWindowFeature must run before setContentView or Android throws, so the title and
        // fullscreen flags are set first, and only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Keeps the soft keyboard closed on entry even though the screen holds an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        JunkProvider.f();
        setContentView(R.layout.activity_ref_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        JunkProvider.f();
        Utility.setDrawableColor(ivCopy, App.getContext().getResources().getColor(R.color.colorAccent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast needs space's parent to be a RelativeLayout, or it throws
            // ClassCastException. The params are changed in place before the first layout pass, so
            // the new height (the status bar height) applies without a separate setLayoutParams
            // call.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) space.getLayoutParams();
            params.height = UIHelper.getStatusBarHeight();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        tvRefCode.setText(App.getCurrentUser().refCodeMy);

        setupInviteText();
        setupReferralHelperText();
        // Pre-fills the input with the code already applied, if there is one, so the user sees
        // what they entered earlier.
        etRefCode.setText(App.getCurrentUser().refCodeOtherUser);
    }

    /**
     * Builds one string "part1 part2" and colours it in two spans. For example, "Invite" plus
     * "friends" gives "Invite friends": black covers 0 to 6 and fabcolor covers 6 to 14, so the
     * joining space takes the second colour. SPAN_EXCLUSIVE_INCLUSIVE would stretch a span over
     * text inserted at its end.
     */
    private void setupInviteText() {
        String promoText1 = App.getContext().getResources().getString(R.string.invite_friend_1);
        String promoText2 = App.getContext().getResources().getString(R.string.invite_friend_2);
        JunkProvider.f();
        final ForegroundColorSpan span1 = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.black));
        final ForegroundColorSpan span2 = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.fabcolor));
        final int len1 = promoText1.length();
        promoText1 = promoText1 + " " + promoText2;
        final Spannable spannable = new SpannableString(promoText1);
        spannable.setSpan(span1, 0, len1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(span2, len1, promoText1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvInvite.setText(spannable);
    }

    /**
     * Same two-colour layout as setupInviteText, applied to tvReferralHelper.
     */
    private void setupReferralHelperText() {
        String promoText1 = App.getContext().getResources().getString(R.string.ref_code_1);
        String promoText2 = App.getContext().getResources().getString(R.string.ref_code_2);

        JunkProvider.f();
        final ForegroundColorSpan span1 = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.black));
        final ForegroundColorSpan span2 = new ForegroundColorSpan(App.getContext().getResources().getColor(R.color.fabcolor));
        // The length is taken before promoText1 is reassigned to the joined string, so it still
        // marks where the first part ends.
        final int len1 = promoText1.length();
        promoText1 = promoText1 + " " + promoText2;
        final Spannable spannable = new SpannableString(promoText1);
        spannable.setSpan(span1, 0, len1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(span2, len1, promoText1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvReferralHelper.setText(spannable);
    }


    @OnClick(R.id.ivBack)
    public void onivBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.ivShare)
    public void onivShareClick() {
        Utility.share(this, true);
    }

    @OnClick(R.id.btnApply)
    public void onbtnApplyClick() {
        JunkProvider.f();
        if (TextUtil.isEmpty(etRefCode.getText().toString())) {
            Toast.makeText(this, R.string.ref_code_empty, Toast.LENGTH_LONG).show();
        } else if (etRefCode.getText().toString().length() != RefCodeGenerator.REF_CODE_LEN) {
            Toast.makeText(this, R.string.ref_code_error, Toast.LENGTH_LONG).show();
        } else if (etRefCode.getText().toString().equalsIgnoreCase(App.getCurrentUser().refCodeMy)) {
            Toast.makeText(this, R.string.ref_code_error, Toast.LENGTH_LONG).show();
        } else if (TextUtil.isEmpty(App.getCurrentUser().refCodeOtherUser)) {
            Toast.makeText(this, R.string.applied, Toast.LENGTH_LONG).show();
            // The code is stored exactly as typed, keeping its case and with no trimming. Only the
            // self-check above ignores case.
            App.getCurrentUser().refCodeOtherUser = etRefCode.getText().toString();
            // Applying a code adds a fixed 50 to currentPower, and App.update() is then called
            // with the changed user.
            App.getCurrentUser().currentPower += 50;
            App.update();
        }
    }

    @OnClick(R.id.llCode)
    public void onllCodeClick() {
        // Copies the code shown in tvRefCode, trimmed, as plain text with a null label. Tapping
        // anywhere in llCode triggers it, not only the copy icon.
        String copyText = tvRefCode.getText().toString();
        JunkProvider.f();
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, copyText.trim());
        clipboard.setPrimaryClip(clip);

        Toast.makeText(this, R.string.toast_copy_successful, Toast.LENGTH_SHORT).show();
    }

}
