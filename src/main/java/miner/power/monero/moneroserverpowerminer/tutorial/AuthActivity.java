/*
 * Shows a three-page onboarding pager whose arrow buttons and Done label change with the visible
 * page. The first page's privacy checkbox can lock paging through onActivatePaging. MyAdapter
 * creates and caches the three page fragments. Finishing records that the first launch is over and
 * opens MainActivity with EXTRA set to true.
 */
package miner.power.monero.moneroserverpowerminer.tutorial;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import code.junker.JunkProvider;

import miner.power.monero.moneroserverpowerminer.App;
import miner.power.monero.moneroserverpowerminer.R;
import miner.power.monero.moneroserverpowerminer.activity.MainActivity;
import miner.power.monero.moneroserverpowerminer.helper.AppPreferenceManager;
import miner.power.monero.moneroserverpowerminer.helper.CustomViewPager;
import miner.power.monero.moneroserverpowerminer.helper.IndicatorController;
import miner.power.monero.moneroserverpowerminer.helper.MagicDrawable;
import miner.power.monero.moneroserverpowerminer.helper.UIHelper;

public class AuthActivity extends AppCompatActivity {
	public static final String EXTRA = "EXTRA";

	@BindView(R.id.viewpager) public CustomViewPager mViewPager;
	@BindView(R.id.activity_tutorial) public View activity_tutorial;
	@BindView(R.id.ivLeft) public ImageView ivLeft;
	@BindView(R.id.ivRight) public ImageView ivRight;
	@BindView(R.id.tvDone) public TextView tvDone;

	private MyAdapter pagerAdapter;
	private MagicDrawable rightDrawable;
	private IndicatorController indicatorController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Makes the window title-less and full-screen on Lollipop and later. requestWindowFeature
	    // must run before setContentView, or it throws.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		    requestWindowFeature(Window.FEATURE_NO_TITLE);
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		    JunkProvider.f();setContentView(R.layout.activity_auth);
	    ButterKnife.bind(this);
	    // Created after bind, because it needs the bound root view.
	    indicatorController = new IndicatorController(activity_tutorial);
	    // Both arrows get the same pair of disabled and white colors.
	    ivLeft.setImageDrawable(MagicDrawable.createEnabled(App.getContext().getResources().getDrawable(R.drawable.ic_left),
			    getResources().getColor(R.color.disabled_color),
			    getResources().getColor(R.color.white)));

	    rightDrawable = MagicDrawable.createEnabled(App.getContext().getResources().getDrawable(R.drawable.ic_right),
			    getResources().getColor(R.color.disabled_color),
			    getResources().getColor(R.color.white));
	    ivRight.setImageDrawable(rightDrawable);

	    pagerAdapter = new MyAdapter(getSupportFragmentManager());

	    mViewPager.setAdapter(pagerAdapter);
	    // A limit of 3 covers the other pages of the 3, so every fragment stays attached and
	    // swiping normally does not reach destroyItem.
	    mViewPager.setOffscreenPageLimit(3);

	    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

		    // position is the index of the leftmost visible page, so during a drag between two
		    // pages the buttons follow the left page: 0 shows only the right arrow, 1 shows both
		    // arrows, 2 swaps the right arrow for Done.
		    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			    indicatorController.onPageScrolled(positionOffset, position);

			    switch (position) {
				    case 0: {
					    // The keyboard is hidden on pages 0 and 2; page 1 leaves it as it is.
					    UIHelper.hideKeyboard(AuthActivity.this);
					    tvDone.setVisibility(View.GONE);
					    ivRight.setVisibility(View.VISIBLE);
					    ivLeft.setVisibility(View.GONE);
					    break;
				    }
				    case 1: {
					    tvDone.setVisibility(View.GONE);
					    ivRight.setVisibility(View.VISIBLE);
					    ivLeft.setVisibility(View.VISIBLE);
					    break;
				    }
				    case 2: {
					    UIHelper.hideKeyboard(AuthActivity.this);
					    tvDone.setVisibility(View.VISIBLE);
					    ivRight.setVisibility(View.GONE);
					    ivLeft.setVisibility(View.VISIBLE);
				    }
			    }
		    }

		    @Override public void onPageSelected(int position) {

		    }

		    @Override public void onPageScrollStateChanged(int state) {

		    }
	    });

	    mViewPager.setCurrentItem(0);
	}

	@OnClick(R.id.tvDone)
	public void onDoneClicked() {
    	onExitTutorial();
	}

	public void onExitTutorial() {
		// Marks onboarding as done before leaving, so the next launch can skip it.
		JunkProvider.f();AppPreferenceManager.getInstance().setNotFirstLaunch();

		Intent intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP clears any activities above an existing MainActivity in the task instead of
		// stacking a new one on them.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(EXTRA, true);
		startActivity(intent);
		finish();
	}

	@OnClick(R.id.ivLeft)
	public void onLeftClicked() {
		// On page 0 this asks for index -1, which ViewPager clamps to 0. It also turns paging and
		// the right arrow back on.
		mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
		onActivatePaging(true);

	}

	@OnClick(R.id.ivRight)
	public void onRightClicked() {
		JunkProvider.f();mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
	}

	/**
	 * Controls both swiping and the right arrow; the first page's checkbox calls it.
	 */
	public void onActivatePaging(boolean isActive) {
		ivRight.setEnabled(isActive);
		mViewPager.setPagingEnabled(isActive);

	}

	/**
	 * Keeps its own position-to-fragment map alongside the superclass's state, so getItem returns
	 * the cached fragment for a position when one exists.
	 */
	public static class MyAdapter extends FragmentStatePagerAdapter {

		private SparseArray<TutorialItemFragment> fragments = new SparseArray<>(3);

		public MyAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		/**
		 * Also records fragments that the superclass restores from saved state without calling
		 * getItem.
		 */
		@Override public Object instantiateItem(ViewGroup container, int position) {
			JunkProvider.f();TutorialItemFragment fragment = (TutorialItemFragment) super.instantiateItem(container, position);
			fragments.put(position, fragment);
			return fragment;
		}

		/**
		 * Forgets the page, so a later getItem builds a new fragment.
		 */
		@Override public void destroyItem(ViewGroup container, int position, Object object) {
			fragments.remove(position);
			super.destroyItem(container, position, object);
		}

		@Override public Fragment getItem(int position) {
			switch (position) {
				case 0: {
					if(fragments.get(0) == null) {
						fragments.put(0, TutorialZeroItem.newInstance());
					}
					return fragments.get(0);
				}
				case 1: {
					if(fragments.get(1) == null) {
						fragments.put(1, TutorialFirstItem.newInstance());
					}
					return fragments.get(1);
				}
				case 2: {
					if(fragments.get(2) == null) {
						fragments.put(2, TutorialSecondItem.newInstance());
					}
					return fragments.get(2);
				}
			}
			// Reached only for positions outside 0..2, which a getCount of 3 rules out.
			return null;
		}

		@Override
		public int getCount() {
			return 3;
		}



	}

}
