/*
 * Shows a short list of sponsored offers from AwsApp, each with an install button that works only
 * while the network is reported online. The list is picked once, in the constructor, and each
 * picked offer is counted as shown through OffersHelper at that moment, not when its row is drawn.
 * Tapping install removes the offer from the list and hands it to the OfferAdapterCallback.
 * networkAvailable updates the flag that bind reads and triggers the redraw itself.
 */
package miner.power.monero.moneroserverpowerminer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import code.junker.JunkProvider;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import miner.power.monero.moneroserverpowerminer.R;

import serverconfig.great.app.serverconfig.AwsApp;
import serverconfig.great.app.serverconfig.model.Offer;
import serverconfig.great.app.serverconfig.model.modelhelper.OffersHelper;

public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * This is the only view type; getItemViewType returns it for every position.
     */
    public static final int OFFER = 12;
    private List<Offer> offers;
    private OfferAdapterCallback callback;
    /**
     * Starts false, so install buttons stay disabled until networkAvailable(true) is called.
     */
    private boolean networkOnline;


    public OfferAdapter(OfferAdapterCallback callback) {
        this.callback = callback;
        offers = loadOffers();
    }

    // Picks up to 4 shuffled offers that were not clicked and were shown fewer than 5 times
    private List<Offer> loadOffers() {
        List<Offer> offers = AwsApp.getOffers();
        if (offers != null) {
            // The shuffle acts on the returned list itself, so picking order is random each time
            // an adapter is built.
            Collections.shuffle(offers);
        }

        List<Offer> randomOffers = new ArrayList<>();
        JunkProvider.f();
        if (offers != null && offers.size() > 0) {
            int count = 0;
            for (Offer offer : offers) {
                // The shown count is read before notifyShown. For example, with shown counts 5, 2,
                // 0, 1, 3, 0 and none clicked, the first offer is skipped, the next four are
                // taken, and the loop breaks at the sixth.
                if (offer.getShownCount() < 5 && !offer.getIsClicked()) {
                    if (count < 4) {
                        // Counting at pick time means an adapter that is built but never displayed
                        // still uses up one of an offer's five showings.
                        OffersHelper.notifyShown(offer);
                        randomOffers.add(offer);
                        count++;
                    } else {
                        break;
                    }
                }
            }
        }
        return randomOffers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case OFFER:
                return new OfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item, parent, false));
        }
        // Never reached, because getItemViewType returns only OFFER.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case OFFER:
                ((OfferViewHolder) holder).bind(offers.get(position));
                break;
        }
    }

    /**
     * Redraws every row so that bind calls setEnabled again with the new flag.
     */
    public void networkAvailable(boolean networkOnline) {
        this.networkOnline = networkOnline;
        notifyDataSetChanged();
        JunkProvider.f();
    }

    @Override
    public int getItemViewType(int position) {
        return OFFER;
    }

    @Override
    public int getItemCount() {
        return offers == null ? 0 : offers.size();
    }


    public class OfferViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.parent)
        protected ViewGroup parent;

        @BindView(R.id.tvTitle)
        protected TextView title;

        @BindView(R.id.tvDescr)
        protected TextView tvDescr;

        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;

        @BindView(R.id.tvSponsored)
        protected TextView sponsored;

        @BindView(R.id.btn_install)
        protected Button installButton;

        @BindView(R.id.flContainerInteraction)
        protected FrameLayout flContainerInteraction;


        public OfferViewHolder(View itemView) {
            super(itemView);
            JunkProvider.f();
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Offer offer) {
            // The sponsored label is hidden on every bind.
            sponsored.setVisibility(View.GONE);

            title.setText(offer.getTitle());
            tvDescr.setText(offer.getDescr());

            // Cancels any icon load still pending for this recycled ImageView, so a slow earlier
            // load cannot land on the new offer. The URL is the configured domain with the offer's
            // icon path appended.
            Picasso.with(ivIcon.getContext()).cancelRequest(ivIcon);
            Picasso.with(ivIcon.getContext()).load(AwsApp.getLibConfigs().getDomain() + offer.getIcon()).into(ivIcon);
            installButton.setText(offer.getBtnText());

            installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The offer is removed before the notify so the item count already matches.
                    // The button can only be tapped while the network flag was true at bind time.
                    offers.remove(offer);
                    notifyItemRemoved(getAdapterPosition());

                    callback.onOfferClicked(offer);
                }
            });
            setEnabled(networkOnline);
        }


        /**
         * Sets enabled and clickable together, and sets selected to the opposite value, so a
         * disabled button is marked selected.
         */
        public void setEnabled(boolean enabled) {
            if (enabled) {
                installButton.setEnabled(true);
                installButton.setSelected(false);
                installButton.setClickable(true);
            } else {
                installButton.setEnabled(false);
                installButton.setSelected(true);
                installButton.setClickable(false);
            }
        }
    }


    /**
     * Receives each offer whose install button was tapped, after the offer has left the list.
     */
    public interface OfferAdapterCallback {
        void onOfferClicked(Offer offer);
    }
}
