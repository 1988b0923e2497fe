/*
 * Base for the onboarding pages; holds the root view each subclass inflates in onCreateView, and
 * getRootView returns null until then.
 */
package miner.power.monero.moneroserverpowerminer.tutorial;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

public abstract class TutorialItemFragment extends Fragment {
	protected ViewGroup mRootView;

	public View getRootView() {
		return mRootView;
	}
}
