// Stand-in for an offerwall, whose server can't be had: open() shows nothing and keeps the
// builder, so that a caller can reach the app's reward callback.
package serverconfig.great.app.serverconfig.helper.loco;

import android.app.Activity;

public class LocoMotif {
    public static LocoMotif opened;

    public final Builder builder;

    private LocoMotif(Builder builder) {
        this.builder = builder;
    }

    public static LocoMotif create(Builder builder) {
        return new LocoMotif(builder);
    }

    public void open(Activity activity) {
        opened = this;
    }

    public interface LocoRewardCallback {
        float getMyBalance();

        void onTotalReward(float totalReward, float newReward);
    }

    public static class Builder {
        public int colorAccent, colorAccentPressed;
        public LocoRewardCallback rewardCallback;

        public static Builder create() {
            return new Builder();
        }

        public Builder setCurrencyName(String currencyName) {
            return this;
        }

        public Builder setWithOffers(boolean withOffers) {
            return this;
        }

        public Builder setColorAcent(int color) {
            colorAccent = color;
            return this;
        }

        public Builder setColorAcentPressed(int color) {
            colorAccentPressed = color;
            return this;
        }

        public Builder setRewardMultiplier(float multiplier) {
            return this;
        }

        public Builder setLocoRewardCallback(LocoRewardCallback callback) {
            rewardCallback = callback;
            return this;
        }
    }
}
